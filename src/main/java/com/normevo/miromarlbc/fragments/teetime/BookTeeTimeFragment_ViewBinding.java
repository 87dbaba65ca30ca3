/*
 * Fills the view fields of a BookTeeTimeFragment from its inflated layout and later clears them.
 * The constructor looks up each view by resource id under the given root, casts it to the expected
 * class and stores it in the fragment field of the same name. unbind sets every one of those
 * fields back to null and drops the link to the fragment. The constructor must run before the
 * fragment reads any bound field, and unbind works once per binding object. A second call throws
 * instead of silently doing nothing.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;

public class BookTeeTimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object filled. It becomes null in unbind, and that null is how
   * a repeated unbind call is detected.
   */
  private BookTeeTimeFragment target;

  /**
   * source is the root view of the inflated booking layout. Every lookup below is required: if an
   * id is missing from the layout, or the view there is a different class, findRequiredViewAsType
   * throws with the quoted field name in the message. A layout edit that drops or retypes one of
   * these views therefore fails at binding time rather than at first use.
   */
  public BookTeeTimeFragment_ViewBinding(BookTeeTimeFragment target, View source) {
    // Saved before the lookups so that unbind can reach the same fragment to clear it.
    this.target = target;

    // Each assignment is independent of the others, so their order has no effect. Adding a new
    // bound view needs a line here and a matching null assignment in unbind.
    target.linGolfers = Utils.findRequiredViewAsType(source, R.id.linGolfers, "field 'linGolfers'", LinearLayout.class);
    target.txtPlayer7 = Utils.findRequiredViewAsType(source, R.id.txtPlayer7, "field 'txtPlayer7'", AnyTextView.class);
    target.txtPlayer8 = Utils.findRequiredViewAsType(source, R.id.txtPlayer8, "field 'txtPlayer8'", AnyTextView.class);
    target.btnInviteBuddies = Utils.findRequiredViewAsType(source, R.id.btnInviteBuddies, "field 'btnInviteBuddies'", AnyButtonView.class);
    target.linInviteBuddies = Utils.findRequiredViewAsType(source, R.id.linInviteBuddies, "field 'linInviteBuddies'", LinearLayout.class);
    target.btnTbd = Utils.findRequiredViewAsType(source, R.id.btnTbd, "field 'btnTbd'", AnyButtonView.class);
    target.linBtnLastPlay = Utils.findRequiredViewAsType(source, R.id.linBtnLastPlay, "field 'linBtnLastPlay'", LinearLayout.class);
    target.txtLbGolfCourse = Utils.findRequiredViewAsType(source, R.id.txtLbGolfCourse, "field 'txtLbGolfCourse'", AnyTextView.class);
    target.txtCourseTimingInfo = Utils.findRequiredViewAsType(source, R.id.txtCourseTimingInfo, "field 'txtCourseTimingInfo'", AnyTextView.class);
    target.txtLableSelectGolfers = Utils.findRequiredViewAsType(source, R.id.txtLableSelectGolfers, "field 'txtLableSelectGolfers'", AnyTextView.class);
    target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txtPlayer1, "field 'txtPlayer1'", AnyTextView.class);
    target.txtPlayer2 = Utils.findRequiredViewAsType(source, R.id.txtPlayer2, "field 'txtPlayer2'", AnyTextView.class);
    target.txtPlayer3 = Utils.findRequiredViewAsType(source, R.id.txtPlayer3, "field 'txtPlayer3'", AnyTextView.class);
    target.txtPlayer4 = Utils.findRequiredViewAsType(source, R.id.txtPlayer4, "field 'txtPlayer4'", AnyTextView.class);
    target.txtLableSelectHoles = Utils.findRequiredViewAsType(source, R.id.txtLableSelectHoles, "field 'txtLableSelectHoles'", AnyTextView.class);
    target.txtHole1 = Utils.findRequiredViewAsType(source, R.id.txtHole1, "field 'txtHole1'", AnyTextView.class);
    target.txtHole2 = Utils.findRequiredViewAsType(source, R.id.txtHole2, "field 'txtHole2'", AnyTextView.class);
    target.txtHole9 = Utils.findRequiredViewAsType(source, R.id.txtHole9, "field 'txtHole9'", AnyTextView.class);
    target.txtHole18 = Utils.findRequiredViewAsType(source, R.id.txtHole18, "field 'txtHole18'", AnyTextView.class);
    target.txtSelectPlayers = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayers, "field 'txtSelectPlayers'", AnyTextView.class);
    // The field is bound as an AnyButtonView even though its name starts with txt. The fragment
    // field and the layout view must both use that class, or the cast check fails.
    target.txtSelectPlayerPop = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayerPop, "field 'txtSelectPlayerPop'", AnyButtonView.class);
    target.linH2Members = Utils.findRequiredViewAsType(source, R.id.linH2Members, "field 'linH2Members'", LinearLayout.class);
    target.txtAddMembers = Utils.findRequiredViewAsType(source, R.id.txtAddMembers, "field 'txtAddMembers'", AnyTextView.class);
    target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
    target.linAddMembersName = Utils.findRequiredViewAsType(source, R.id.linAddMembersName, "field 'linAddMembersName'", LinearLayout.class);
    // Bound as AnyEditTextView, the only editable input among these fields.
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
    target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", AnyButtonView.class);
    target.txtPlayer5 = Utils.findRequiredViewAsType(source, R.id.txtPlayer5, "field 'txtPlayer5'", AnyTextView.class);
    target.txtPlayer6 = Utils.findRequiredViewAsType(source, R.id.txtPlayer6, "field 'txtPlayer6'", AnyTextView.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
    target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
    target.txtLottery = Utils.findRequiredViewAsType(source, R.id.txtLottery, "field 'txtLottery'", AnyTextView.class);
    target.linLottery = Utils.findRequiredViewAsType(source, R.id.linLottery, "field 'linLottery'", LinearLayout.class);
    target.txtHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To9, "field 'txtHoles1To9'", AnyTextView.class);
    target.txtHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To18, "field 'txtHoles1To18'", AnyTextView.class);
    target.linCrossOver = Utils.findRequiredViewAsType(source, R.id.linCrossOver, "field 'linCrossOver'", LinearLayout.class);
    target.linH2Golfers = Utils.findRequiredViewAsType(source, R.id.linH2Golfers, "field 'linH2Golfers'", LinearLayout.class);
    target.txtCrossOverDetails = Utils.findRequiredViewAsType(source, R.id.txtCrossOverDetails, "field 'txtCrossOverDetails'", AnyTextView.class);
    target.txtLblHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To9, "field 'txtLblHoles1To9'", AnyTextView.class);
    target.txtLblHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To18, "field 'txtLblHoles1To18'", AnyTextView.class);
    target.linH2SelectHoles = Utils.findRequiredViewAsType(source, R.id.linH2SelectHoles, "field 'linH2SelectHoles'", LinearLayout.class);
    target.linH2SelectLastPlay = Utils.findRequiredViewAsType(source, R.id.linH2SelectLastPlay, "field 'linH2SelectLastPlay'", LinearLayout.class);
    // The resource id picker_generic differs from the field name pickerGeneric. The quoted
    // description names the field so that an error message points at the Java side.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    // The scroll container is bound directly so the fragment can use it without searching the view
    // tree again.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to the views bound in the constructor, so the fragment no
   * longer holds them after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the fragment's view fields are
    // nulled.
    BookTeeTimeFragment target = this.target;
    // A binding can be cleared only once. Calling unbind again after the field was nulled throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call on this object hits the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here. If one is left out, the fragment
    // keeps a reference to that view after unbind.
    target.linGolfers = null;
    target.txtPlayer7 = null;
    target.txtPlayer8 = null;
    target.btnInviteBuddies = null;
    target.linInviteBuddies = null;
    target.btnTbd = null;
    target.linBtnLastPlay = null;
    target.txtLbGolfCourse = null;
    target.txtCourseTimingInfo = null;
    target.txtLableSelectGolfers = null;
    target.txtPlayer1 = null;
    target.txtPlayer2 = null;
    target.txtPlayer3 = null;
    target.txtPlayer4 = null;
    target.txtLableSelectHoles = null;
    target.txtHole1 = null;
    target.txtHole2 = null;
    target.txtHole9 = null;
    target.txtHole18 = null;
    target.txtSelectPlayers = null;
    target.txtSelectPlayerPop = null;
    target.linH2Members = null;
    target.txtAddMembers = null;
    target.imgAddGuests = null;
    target.linAddMembersName = null;
    target.txtComments = null;
    target.txtBookNow = null;
    target.txtPlayer5 = null;
    target.txtPlayer6 = null;
    target.txtLblComments = null;
    target.linComments = null;
    target.txtLottery = null;
    target.linLottery = null;
    target.txtHoles1To9 = null;
    target.txtHoles1To18 = null;
    target.linCrossOver = null;
    target.linH2Golfers = null;
    target.txtCrossOverDetails = null;
    target.txtLblHoles1To9 = null;
    target.txtLblHoles1To18 = null;
    target.linH2SelectHoles = null;
    target.linH2SelectLastPlay = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.scrollView = null;
    target.pickerGeneral = null;
  }
}
