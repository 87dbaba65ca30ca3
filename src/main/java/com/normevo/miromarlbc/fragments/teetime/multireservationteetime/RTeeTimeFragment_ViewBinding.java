/*
 * Binds the view fields of an RTeeTimeFragment to views found by id in a given root view, and
 * clears them again on unbind. Only the two-argument constructor exists, so the caller must supply
 * the inflated root explicitly; the fragment itself is not searched. Its fields overlap the
 * RTeeTimeFragmentView binding but mostly use platform view types such as TextView and
 * NumberPicker, and it adds the divider and top-view fields bound below. Lookups and clearing must
 * list the same fields.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;

/**
 * Keeps a reference to the fragment it filled so unbind can reach the same fields. Because it
 * implements Unbinder, the caller can hold it only as an undo handle.
 */
public class RTeeTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind. A null value means the bindings are
   * already cleared.
   */
  private RTeeTimeFragment target;

  /**
   * source is the root of the fragment's inflated layout. Each required id is resolved under it in
   * the order written, and the first missing or wrongly typed view throws before the constructor
   * completes.
   */
  public RTeeTimeFragment_ViewBinding(RTeeTimeFragment target, View source) {
    // Assigned first, so a lookup that throws partway leaves the earlier fields populated on the
    // fragment with no binding object to unbind them.
    this.target = target;

    // findRequiredViewAsType searches source for the id, casts the result to the named class and
    // uses the quoted field text in its error message. A failure therefore names the field to
    // check in the layout.
    target.txtLbGolfCourse = Utils.findRequiredViewAsType(source, R.id.txtLbGolfCourse, "field 'txtLbGolfCourse'", TextView.class);
    target.txtCourseTimingInfo = Utils.findRequiredViewAsType(source, R.id.txtCourseTimingInfo, "field 'txtCourseTimingInfo'", TextView.class);
    target.txtLableSelectGolfers = Utils.findRequiredViewAsType(source, R.id.txtLableSelectGolfers, "field 'txtLableSelectGolfers'", TextView.class);
    // Divider views use findRequiredView, which skips the cast and yields a plain View, so their
    // layout elements may be of any view type.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.dividerlastPlay = Utils.findRequiredView(source, R.id.dividerlastPlay, "field 'dividerlastPlay'");
    target.linH2Golfers = Utils.findRequiredViewAsType(source, R.id.linH2Golfers, "field 'linH2Golfers'", LinearLayout.class);
    target.txtLableSelectHoles = Utils.findRequiredViewAsType(source, R.id.txtLableSelectHoles, "field 'txtLableSelectHoles'", TextView.class);
    target.txtHole9 = Utils.findRequiredViewAsType(source, R.id.txtHole9, "field 'txtHole9'", TextView.class);
    target.txtHole18 = Utils.findRequiredViewAsType(source, R.id.txtHole18, "field 'txtHole18'", TextView.class);
    target.linH2SelectHoles = Utils.findRequiredViewAsType(source, R.id.linH2SelectHoles, "field 'linH2SelectHoles'", LinearLayout.class);
    target.txtLottery = Utils.findRequiredViewAsType(source, R.id.txtLottery, "field 'txtLottery'", TextView.class);
    target.linLottery = Utils.findRequiredViewAsType(source, R.id.linLottery, "field 'linLottery'", LinearLayout.class);
    target.txtSelectPlayers = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayers, "field 'txtSelectPlayers'", TextView.class);
    target.btnInviteBuddies = Utils.findRequiredViewAsType(source, R.id.btnInviteBuddies, "field 'btnInviteBuddies'", AnyButtonView.class);
    target.linInviteBuddies = Utils.findRequiredViewAsType(source, R.id.linInviteBuddies, "field 'linInviteBuddies'", LinearLayout.class);
    // btnLastReservations is taken from the id txtSelectPlayerPop and cast to Button here. That id
    // must stay in the layout and remain a Button or subclass for this fragment.
    target.btnLastReservations = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayerPop, "field 'btnLastReservations'", Button.class);
    target.linBtnLastPlay = Utils.findRequiredViewAsType(source, R.id.linBtnLastPlay, "field 'linBtnLastPlay'", LinearLayout.class);
    target.linH2SelectLastPlay = Utils.findRequiredViewAsType(source, R.id.linH2SelectLastPlay, "field 'linH2SelectLastPlay'", LinearLayout.class);
    target.txtCrossOverDetails = Utils.findRequiredViewAsType(source, R.id.txtCrossOverDetails, "field 'txtCrossOverDetails'", TextView.class);
    target.txtLblHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To9, "field 'txtLblHoles1To9'", TextView.class);
    target.txtHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To9, "field 'txtHoles1To9'", TextView.class);
    target.txtLblHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To18, "field 'txtLblHoles1To18'", TextView.class);
    target.txtHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To18, "field 'txtHoles1To18'", TextView.class);
    target.linCrossOver = Utils.findRequiredViewAsType(source, R.id.linCrossOver, "field 'linCrossOver'", LinearLayout.class);
    target.txtAddMembers = Utils.findRequiredViewAsType(source, R.id.txtAddMembers, "field 'txtAddMembers'", TextView.class);
    target.btnTbd = Utils.findRequiredViewAsType(source, R.id.btnTbd, "field 'btnTbd'", AnyButtonView.class);
    target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
    target.linH2Members = Utils.findRequiredViewAsType(source, R.id.linH2Members, "field 'linH2Members'", LinearLayout.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", EditText.class);
    target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", Button.class);
    target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Cast to the platform NumberPicker here, so the element under picker_generic in this
    // fragment's layout must be a NumberPicker or subclass.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", NumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.recyclerPlayerTeeTimes = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerTeeTimes, "field 'recyclerPlayerTeeTimes'", RecyclerView.class);
    // All eight player slots are required, so a layout with fewer slots fails at this point.
    target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txtPlayer1, "field 'txtPlayer1'", TextView.class);
    target.txtPlayer2 = Utils.findRequiredViewAsType(source, R.id.txtPlayer2, "field 'txtPlayer2'", TextView.class);
    target.txtPlayer3 = Utils.findRequiredViewAsType(source, R.id.txtPlayer3, "field 'txtPlayer3'", TextView.class);
    target.txtPlayer4 = Utils.findRequiredViewAsType(source, R.id.txtPlayer4, "field 'txtPlayer4'", TextView.class);
    target.txtPlayer5 = Utils.findRequiredViewAsType(source, R.id.txtPlayer5, "field 'txtPlayer5'", TextView.class);
    target.txtPlayer6 = Utils.findRequiredViewAsType(source, R.id.txtPlayer6, "field 'txtPlayer6'", TextView.class);
    target.txtPlayer7 = Utils.findRequiredViewAsType(source, R.id.txtPlayer7, "field 'txtPlayer7'", TextView.class);
    target.txtPlayer8 = Utils.findRequiredViewAsType(source, R.id.txtPlayer8, "field 'txtPlayer8'", TextView.class);
    target.linGolfers = Utils.findRequiredViewAsType(source, R.id.linGolfers, "field 'linGolfers'", LinearLayout.class);
    target.checkLinkGroups = Utils.findRequiredViewAsType(source, R.id.checkLinkGroups, "field 'checkLinkGroups'", CheckBox.class);
    target.checkBreakLinkAllow = Utils.findRequiredViewAsType(source, R.id.checkBreakLinkAllow, "field 'checkBreakLinkAllow'", CheckBox.class);
    target.linLinkBreak = Utils.findRequiredViewAsType(source, R.id.linLinkBreak, "field 'linLinkBreak'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.linAllGolfers = Utils.findRequiredViewAsType(source, R.id.linAllGolfers, "field 'linAllGolfers'", RelativeLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.linGolfInfo = Utils.findRequiredViewAsType(source, R.id.linGolfInfo, "field 'linGolfInfo'", LinearLayout.class);
    // viewDividerSpace and linTopView are bound only for this fragment. Its layout must carry
    // these ids as well as the ones shared with the view binding.
    target.viewDividerSpace = Utils.findRequiredView(source, R.id.viewDividerSpace, "field 'viewDividerSpace'");
    target.linTopView = Utils.findRequiredViewAsType(source, R.id.linTopView, "field 'linTopView'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.cardViewMemberSearch = Utils.findRequiredViewAsType(source, R.id.cardViewMemberSearch, "field 'cardViewMemberSearch'", CardView.class);
  }

  /**
   * Drops the fragment's references to the bound views. It is meant for one call, once the views
   * are no longer needed.
   */
  @Override
  public void unbind() {
    RTeeTimeFragment target = this.target;
    // Throws on a repeated call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, with the local copy used to finish, so the binding counts as
    // spent from here on.
    this.target = null;

    // Each field assigned in the constructor is reset to null, in the same order. Code in the
    // fragment that reads these fields after this point sees null.
    target.txtLbGolfCourse = null;
    target.txtCourseTimingInfo = null;
    target.txtLableSelectGolfers = null;
    target.viewDivider = null;
    target.dividerlastPlay = null;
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
    target.viewDividerSpace = null;
    target.linTopView = null;
    target.txtDate = null;
    target.cardViewMemberSearch = null;
  }
}
