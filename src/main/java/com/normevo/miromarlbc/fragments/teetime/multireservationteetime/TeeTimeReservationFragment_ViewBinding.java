/*
 * Wires the views in a TeeTimeReservationFragment's layout to that fragment's fields and cuts them
 * loose again, under ButterKnife's Unbinder contract. The constructor finds each view by resource
 * id under source and casts it to the field's type, so the fields are usable only after
 * construction. unbind() reverses this by nulling every field and the stored target; a second call
 * on the same instance throws. Both methods list the same fields in the same order, so adding or
 * removing a view means editing both.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;

public class TeeTimeReservationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private TeeTimeReservationFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from source
     * or the view has the wrong type, and the quoted field text names the field in that message. A
     * layout missing any of these ids therefore fails here at bind time, not later with a null
     * field.
     */
    public TeeTimeReservationFragment_ViewBinding(TeeTimeReservationFragment target, View source) {
        // Stored before any lookup so that unbind can find the fragment again.
        this.target = target;

        target.txtLbGolfCourse = Utils.findRequiredViewAsType(source, R.id.txtLbGolfCourse, "field 'txtLbGolfCourse'", AnyTextView.class);
        target.txtCourseTimingInfo = Utils.findRequiredViewAsType(source, R.id.txtCourseTimingInfo, "field 'txtCourseTimingInfo'", AnyTextView.class);
        target.txtLableSelectGolfers = Utils.findRequiredViewAsType(source, R.id.txtLableSelectGolfers, "field 'txtLableSelectGolfers'", AnyTextView.class);
        target.linH2Golfers = Utils.findRequiredViewAsType(source, R.id.linH2Golfers, "field 'linH2Golfers'", LinearLayout.class);
        target.txtLableSelectHoles = Utils.findRequiredViewAsType(source, R.id.txtLableSelectHoles, "field 'txtLableSelectHoles'", AnyTextView.class);
        // The four hole labels txtHole1, txtHole2, txtHole9 and txtHole18 each bind to the id of
        // the same name.
        target.txtHole1 = Utils.findRequiredViewAsType(source, R.id.txtHole1, "field 'txtHole1'", AnyTextView.class);
        target.txtHole2 = Utils.findRequiredViewAsType(source, R.id.txtHole2, "field 'txtHole2'", AnyTextView.class);
        target.txtHole9 = Utils.findRequiredViewAsType(source, R.id.txtHole9, "field 'txtHole9'", AnyTextView.class);
        target.txtHole18 = Utils.findRequiredViewAsType(source, R.id.txtHole18, "field 'txtHole18'", AnyTextView.class);
        target.linH2SelectHoles = Utils.findRequiredViewAsType(source, R.id.linH2SelectHoles, "field 'linH2SelectHoles'", LinearLayout.class);
        target.txtLottery = Utils.findRequiredViewAsType(source, R.id.txtLottery, "field 'txtLottery'", AnyTextView.class);
        target.linLottery = Utils.findRequiredViewAsType(source, R.id.linLottery, "field 'linLottery'", LinearLayout.class);
        target.txtSelectPlayers = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayers, "field 'txtSelectPlayers'", AnyTextView.class);
        target.btnInviteBuddies = Utils.findRequiredViewAsType(source, R.id.btnInviteBuddies, "field 'btnInviteBuddies'", AnyButtonView.class);
        target.linInviteBuddies = Utils.findRequiredViewAsType(source, R.id.linInviteBuddies, "field 'linInviteBuddies'", LinearLayout.class);
        // Field name and id differ here: btnLastReservations is bound to R.id.txtSelectPlayerPop,
        // so renaming either side must keep this pairing.
        target.btnLastReservations = Utils.findRequiredViewAsType(source, R.id.txtSelectPlayerPop, "field 'btnLastReservations'", AnyButtonView.class);
        target.linBtnLastPlay = Utils.findRequiredViewAsType(source, R.id.linBtnLastPlay, "field 'linBtnLastPlay'", LinearLayout.class);
        target.linH2SelectLastPlay = Utils.findRequiredViewAsType(source, R.id.linH2SelectLastPlay, "field 'linH2SelectLastPlay'", LinearLayout.class);
        // The crossover block: a details label, the 1–9 and 1–18 label/value pairs, and their
        // container.
        target.txtCrossOverDetails = Utils.findRequiredViewAsType(source, R.id.txtCrossOverDetails, "field 'txtCrossOverDetails'", AnyTextView.class);
        target.txtLblHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To9, "field 'txtLblHoles1To9'", AnyTextView.class);
        target.txtHoles1To9 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To9, "field 'txtHoles1To9'", AnyTextView.class);
        target.txtLblHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtLblHoles1To18, "field 'txtLblHoles1To18'", AnyTextView.class);
        target.txtHoles1To18 = Utils.findRequiredViewAsType(source, R.id.txtHoles1To18, "field 'txtHoles1To18'", AnyTextView.class);
        target.linCrossOver = Utils.findRequiredViewAsType(source, R.id.linCrossOver, "field 'linCrossOver'", LinearLayout.class);
        target.txtAddMembers = Utils.findRequiredViewAsType(source, R.id.txtAddMembers, "field 'txtAddMembers'", AnyTextView.class);
        target.btnTbd = Utils.findRequiredViewAsType(source, R.id.btnTbd, "field 'btnTbd'", AnyButtonView.class);
        target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
        target.linH2Members = Utils.findRequiredViewAsType(source, R.id.linH2Members, "field 'linH2Members'", LinearLayout.class);
        target.linAddMembersName = Utils.findRequiredViewAsType(source, R.id.linAddMembersName, "field 'linAddMembersName'", LinearLayout.class);
        target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
        // The only editable text field in the binding; its neighbours are AnyTextView labels.
        target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
        target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", AnyButtonView.class);
        target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Cast to the custom CustomNumberPicker type; the id uses an underscore, picker_generic,
        // unlike the camel-case field name.
        target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
        target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
        target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
        target.recyclerPlayerTeeTimes = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerTeeTimes, "field 'recyclerPlayerTeeTimes'", RecyclerView.class);
        // Eight fixed player labels, txtPlayer1 to txtPlayer8, each bound to the id of the same
        // name; the layout must define all eight even if fewer players are shown.
        target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txtPlayer1, "field 'txtPlayer1'", AnyTextView.class);
        target.txtPlayer2 = Utils.findRequiredViewAsType(source, R.id.txtPlayer2, "field 'txtPlayer2'", AnyTextView.class);
        target.txtPlayer3 = Utils.findRequiredViewAsType(source, R.id.txtPlayer3, "field 'txtPlayer3'", AnyTextView.class);
        target.txtPlayer4 = Utils.findRequiredViewAsType(source, R.id.txtPlayer4, "field 'txtPlayer4'", AnyTextView.class);
        target.txtPlayer5 = Utils.findRequiredViewAsType(source, R.id.txtPlayer5, "field 'txtPlayer5'", AnyTextView.class);
        target.txtPlayer6 = Utils.findRequiredViewAsType(source, R.id.txtPlayer6, "field 'txtPlayer6'", AnyTextView.class);
        target.txtPlayer7 = Utils.findRequiredViewAsType(source, R.id.txtPlayer7, "field 'txtPlayer7'", AnyTextView.class);
        target.txtPlayer8 = Utils.findRequiredViewAsType(source, R.id.txtPlayer8, "field 'txtPlayer8'", AnyTextView.class);
        target.linGolfers = Utils.findRequiredViewAsType(source, R.id.linGolfers, "field 'linGolfers'", LinearLayout.class);
        // The only CheckBox fields, the link-group and break-link toggles, inside linLinkBreak.
        target.checkLinkGroups = Utils.findRequiredViewAsType(source, R.id.checkLinkGroups, "field 'checkLinkGroups'", CheckBox.class);
        target.checkBreakLinkAllow = Utils.findRequiredViewAsType(source, R.id.checkBreakLinkAllow, "field 'checkBreakLinkAllow'", CheckBox.class);
        target.linLinkBreak = Utils.findRequiredViewAsType(source, R.id.linLinkBreak, "field 'linLinkBreak'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AnyButtonView.class);
        target.linAllGolfers = Utils.findRequiredViewAsType(source, R.id.linAllGolfers, "field 'linAllGolfers'", LinearLayout.class);
        target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    }

    /**
     * Releases the view references so the fragment does not hold onto the layout after it is gone.
     */
    @Override
    public void unbind() {
        // Copied to a local first, so this.target can be cleared before the field loop while the
        // fields stay reachable.
        TeeTimeReservationFragment target = this.target;
        // Guards against a second call: once target is null the bindings are gone and there is
        // nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a call made while this loop is running sees null and
        // throws rather than clearing twice.
        this.target = null;

        // Mirrors the constructor's list. Any field bound there but missed here stays pointing at
        // its view after unbind.
        target.txtLbGolfCourse = null;
        target.txtCourseTimingInfo = null;
        target.txtLableSelectGolfers = null;
        target.linH2Golfers = null;
        target.txtLableSelectHoles = null;
        target.txtHole1 = null;
        target.txtHole2 = null;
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
        // The eight player labels, cleared in the same order they were bound.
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
    }
}
