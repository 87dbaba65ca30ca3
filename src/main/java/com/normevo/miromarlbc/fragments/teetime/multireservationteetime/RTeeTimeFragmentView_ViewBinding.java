/*
 * Wires each view field of an RTeeTimeFragmentView to the view with the matching id in a layout
 * tree, and later clears those fields again. The constructor performs every lookup at once through
 * ButterKnife's Utils, so the target's fields are usable as soon as it returns. unbind is the
 * single teardown step and may run only once per binding. The lookup list and the clearing list
 * cover the same fields, so a field added to one must be added to the other.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPickerTeeTime;

/**
 * Holds the one target it fills, and serves as the handle a caller keeps so it can undo the wiring
 * later through the Unbinder interface.
 */
public class RTeeTimeFragmentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value afterwards marks the bindings as
   * cleared, which is what the check in unbind relies on.
   */
  private RTeeTimeFragmentView target;

  /**
   * Convenience form for when the target is itself the root of the layout to search.
   */
  public RTeeTimeFragmentView_ViewBinding(RTeeTimeFragmentView target) {
    // Passing target as the source compiles only because RTeeTimeFragmentView is a View, so the
    // lookups run against its own child hierarchy.
    this(target, target);
  }

  /**
   * Looks up each required view under source by id and assigns it to the matching field on target,
   * in the order written. source must already contain the inflated layout.
   */
  public RTeeTimeFragmentView_ViewBinding(RTeeTimeFragmentView target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already assigned stay set on
    // target, and this binding is never returned to the caller.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class. The quoted text names the field in the exception raised when the id is absent
    // or the view has another type, so a layout that drops or retypes any of these ids fails here
    // rather than at first use.
    target.txtLbGolfCourse = Utils.findRequiredViewAsType(source, R.id.txtLbGolfCourse, "field 'txtLbGolfCourse'", AnyTextView.class);
    target.txtCourseTimingInfo = Utils.findRequiredViewAsType(source, R.id.txtCourseTimingInfo, "field 'txtCourseTimingInfo'", AnyTextView.class);
    target.txtLableSelectGolfers = Utils.findRequiredViewAsType(source, R.id.txtLableSelectGolfers, "field 'txtLableSelectGolfers'", AnyTextView.class);
    target.linH2Golfers = Utils.findRequiredViewAsType(source, R.id.linH2Golfers, "field 'linH2Golfers'", LinearLayout.class);
    target.txtLableSelectHoles = Utils.findRequiredViewAsType(source, R.id.txtLableSelectHoles, "field 'txtLableSelectHoles'", AnyTextView.class);
    target.txtHole9 = Utils.findRequiredViewAsType(source, R.id.txtHole9, "field 'txtHole9'", AnyTextView.class);
    target.txtHole18 = Utils.findRequiredViewAsType(source, R.id.txtHole18, "field 'txtHole18'", AnyTextView.class);
    target.linH2SelectHoles = Utils.findRequiredViewAsType(source, R.id.linH2SelectHoles, "field 'linH2SelectHoles'", LinearLayout.class);
    target.txtLottery = Utils.findRequiredViewAsType(source, R.id.txtLottery, "field 'txtLottery'", AnyTextView.class);
    target.linLottery = Utils.findRequiredViewAsType(source, R.id.linLottery, "field 'linLottery'", LinearLayout.class);
    target.txtSelectPlayers = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayers, "field 'txtSelectPlayers'", AnyTextView.class);
    target.btnInviteBuddies = Utils.findRequiredViewAsType(source, R.id.btnInviteBuddies, "field 'btnInviteBuddies'", AnyButtonView.class);
    target.linInviteBuddies = Utils.findRequiredViewAsType(source, R.id.linInviteBuddies, "field 'linInviteBuddies'", LinearLayout.class);
    // The field name and the layout id differ here: btnLastReservations is filled from
    // txtSelectPlayerPop. Renaming that id in the layout must be matched on this line, which a
    // search for the field name will not find.
    target.btnLastReservations = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayerPop, "field 'btnLastReservations'", AnyButtonView.class);
    target.linBtnLastPlay = Utils.findRequiredViewAsType(source, R.id.linBtnLastPlay, "field 'linBtnLastPlay'", LinearLayout.class);
    target.linH2SelectLastPlay = Utils.findRequiredViewAsType(source, R.id.linH2SelectLastPlay, "field 'linH2SelectLastPlay'", LinearLayout.class);
    target.txtCrossOverDetails = Utils.findRequiredViewAsType(source, R.id.txtCrossOverDetails, "field 'txtCrossOverDetails'", TextView.class);
    target.txtLblHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To9, "field 'txtLblHoles1To9'", TextView.class);
    target.txtHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To9, "field 'txtHoles1To9'", TextView.class);
    target.txtLblHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To18, "field 'txtLblHoles1To18'", TextView.class);
    target.txtHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To18, "field 'txtHoles1To18'", TextView.class);
    target.linCrossOver = Utils.findRequiredViewAsType(source, R.id.linCrossOver, "field 'linCrossOver'", LinearLayout.class);
    target.txtAddMembers = Utils.findRequiredViewAsType(source, R.id.txtAddMembers, "field 'txtAddMembers'", AnyTextView.class);
    target.btnTbd = Utils.findRequiredViewAsType(source, R.id.btnTbd, "field 'btnTbd'", AnyButtonView.class);
    target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
    target.linH2Members = Utils.findRequiredViewAsType(source, R.id.linH2Members, "field 'linH2Members'", LinearLayout.class);
    target.linAddMembersName = Utils.findRequiredViewAsType(source, R.id.linAddMembersName, "field 'linAddMembersName'", LinearLayout.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", EditText.class);
    target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", Button.class);
    target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The picker is cast to CustomNumberPickerTeeTime, so the layout element under picker_generic
    // must be that class or a subclass, not a plain NumberPicker.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPickerTeeTime.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.recyclerPlayerTeeTimes = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerTeeTimes, "field 'recyclerPlayerTeeTimes'", RecyclerView.class);
    // The eight player slots are bound one by one, and each id must exist in the layout even when
    // the screen shows fewer players.
    target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txtPlayer1, "field 'txtPlayer1'", AnyTextView.class);
    target.txtPlayer2 = Utils.findRequiredViewAsType(source, R.id.txtPlayer2, "field 'txtPlayer2'", AnyTextView.class);
    target.txtPlayer3 = Utils.findRequiredViewAsType(source, R.id.txtPlayer3, "field 'txtPlayer3'", AnyTextView.class);
    target.txtPlayer4 = Utils.findRequiredViewAsType(source, R.id.txtPlayer4, "field 'txtPlayer4'", AnyTextView.class);
    target.txtPlayer5 = Utils.findRequiredViewAsType(source, R.id.txtPlayer5, "field 'txtPlayer5'", AnyTextView.class);
    target.txtPlayer6 = Utils.findRequiredViewAsType(source, R.id.txtPlayer6, "field 'txtPlayer6'", AnyTextView.class);
    target.txtPlayer7 = Utils.findRequiredViewAsType(source, R.id.txtPlayer7, "field 'txtPlayer7'", AnyTextView.class);
    target.txtPlayer8 = Utils.findRequiredViewAsType(source, R.id.txtPlayer8, "field 'txtPlayer8'", AnyTextView.class);
    target.linGolfers = Utils.findRequiredViewAsType(source, R.id.linGolfers, "field 'linGolfers'", LinearLayout.class);
    target.checkLinkGroups = Utils.findRequiredViewAsType(source, R.id.checkLinkGroups, "field 'checkLinkGroups'", CheckBox.class);
    target.checkBreakLinkAllow = Utils.findRequiredViewAsType(source, R.id.checkBreakLinkAllow, "field 'checkBreakLinkAllow'", CheckBox.class);
    target.linLinkBreak = Utils.findRequiredViewAsType(source, R.id.linLinkBreak, "field 'linLinkBreak'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.linAllGolfers = Utils.findRequiredViewAsType(source, R.id.linAllGolfers, "field 'linAllGolfers'", RelativeLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.linGolfInfo = Utils.findRequiredViewAsType(source, R.id.linGolfInfo, "field 'linGolfInfo'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // findRequiredView returns a plain View with no cast, so any view type may sit under
    // viewDivider in the layout.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.cardViewMemberSearch = Utils.findRequiredViewAsType(source, R.id.cardViewMemberSearch, "field 'cardViewMemberSearch'", CardView.class);
  }

  /**
   * Clears the target's view fields so it no longer holds references to the views of this layout.
   * Call it once; after that the binding is spent.
   */
  @Override
  public void unbind() {
    RTeeTimeFragmentView target = this.target;
    // A second call finds target already null and throws, so callers must not unbind the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as spent while the local copy is
    // still used to reach the fields.
    this.target = null;

    // Every field set in the constructor is set back to null here. After this, the target's view
    // fields must not be dereferenced until a new binding is made.
    target.txtLbGolfCourse = null;
    target.txtCourseTimingInfo = null;
    target.txtLableSelectGolfers = null;
    target.linH2Golfers = null;
    target.txtLableSelectHoles = null;
    target.txtHole9 = null;
    target.txtHole18 = null;
    target.linH2SelectHoles = null;
    target.txtLottery = null;
    target.linLottery = null;
    target.txtSelectPlayers = null;
    target.btnInviteBuddies = null;
    target.linInviteBuddies = null;
    target.btnLastReservations = null;
    target.linBtnLastPlay = null;
    target.linH2SelectLastPlay = null;
    target.txtCrossOverDetails = null;
    target.txtLblHoles1To9 = null;
    target.txtHoles1To9 = null;
    target.txtLblHoles1To18 = null;
    target.txtHoles1To18 = null;
    target.linCrossOver = null;
    target.txtAddMembers = null;
    target.btnTbd = null;
    target.imgAddGuests = null;
    target.linH2Members = null;
    target.linAddMembersName = null;
    target.txtLblComments = null;
    target.txtComments = null;
    target.txtBookNow = null;
    target.linComments = null;
    target.scrollView = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.pickerGeneral = null;
    target.recyclerPlayerTeeTimes = null;
    target.txtPlayer1 = null;
    target.txtPlayer2 = null;
    target.txtPlayer3 = null;
    target.txtPlayer4 = null;
    target.txtPlayer5 = null;
    target.txtPlayer6 = null;
    target.txtPlayer7 = null;
    target.txtPlayer8 = null;
    target.linGolfers = null;
    target.checkLinkGroups = null;
    target.checkBreakLinkAllow = null;
    target.linLinkBreak = null;
    target.btnCancel = null;
    target.linAllGolfers = null;
    target.relRoot = null;
    target.linGolfInfo = null;
    target.txtDate = null;
    target.viewDivider = null;
    target.cardViewMemberSearch = null;
  }
}
