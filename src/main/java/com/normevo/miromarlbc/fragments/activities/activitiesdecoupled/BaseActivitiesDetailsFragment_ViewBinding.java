/*
 * Binds the views of the activity reservation detail layout to BaseActivitiesDetailsFragment
 * fields with Butter Knife, and releases them again. The constructor looks up each view by
 * resource id under the given root and assigns it to the fragment field of the declared type.
 * unbind nulls the same fields and drops the fragment reference. Binding needs an inflated layout,
 * and unbind may run only once per binding object.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.view.View;
import android.widget.CheckBox;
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
import com.normevo.miromarlbc.customviews.SwitchPlus;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object can release all bound views
 * with one call.
 */
public class BaseActivitiesDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null in unbind, and that is how a repeated
     * unbind is detected.
     */
    private BaseActivitiesDetailsFragment target;

    /**
     * source is the root view to search. Every lookup here is required. If the layout lacks one of
     * these ids, or holds a view of another type under it, construction fails with an exception
     * that names the quoted field.
     */
    public BaseActivitiesDetailsFragment_ViewBinding(BaseActivitiesDetailsFragment target, View source) {
        this.target = target;

        // Each lookup checks against the declared class, such as AnyTextView. The layout must
        // therefore use these custom widgets, or subclasses of them, at these ids.
        target.txtReservationDetails = Utils.findRequiredViewAsType(source, R.id.txtReservationDetails, "field 'txtReservationDetails'", AnyTextView.class);
        target.lblLocation = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
        // Field name and id differ here: txtArea is bound to the txtAreaValue id. A rename on
        // either side must keep this pairing.
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txtAreaValue, "field 'txtArea'", AnyTextView.class);
        target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
        target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", AnyTextView.class);
        target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.lblStartTime, "field 'lblStartTime'", AnyTextView.class);
        target.txtStartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtStartTimeValue, "field 'txtStartTimeValue'", AnyTextView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
        target.linOneH1 = Utils.findRequiredViewAsType(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
        target.lblDuration = Utils.findRequiredViewAsType(source, R.id.lblDuration, "field 'lblDuration'", AnyTextView.class);
        target.txtDurationValue = Utils.findRequiredViewAsType(source, R.id.txtDurationValue, "field 'txtDurationValue'", AnyTextView.class);
        target.lblType = Utils.findRequiredViewAsType(source, R.id.lblType, "field 'lblType'", AnyTextView.class);
        target.txtTypeValue = Utils.findRequiredViewAsType(source, R.id.txtTypeValue, "field 'txtTypeValue'", AnyTextView.class);
        target.linReservationType = Utils.findRequiredViewAsType(source, R.id.linReservationType, "field 'linReservationType'", LinearLayout.class);
        target.lblLookingForPartner = Utils.findRequiredViewAsType(source, R.id.lblLookingForPartner, "field 'lblLookingForPartner'", AnyTextView.class);
        // The switch must be the SwitchPlus custom view; a plain platform switch at this id fails
        // the type check.
        target.switchLookingForPartner = Utils.findRequiredViewAsType(source, R.id.switchLookingForPartner, "field 'switchLookingForPartner'", SwitchPlus.class);
        target.linLookingForPartner = Utils.findRequiredViewAsType(source, R.id.linLookingForPartner, "field 'linLookingForPartner'", LinearLayout.class);
        target.linContent3 = Utils.findRequiredViewAsType(source, R.id.linContent3, "field 'linContent3'", LinearLayout.class);
        target.lblTrainers = Utils.findRequiredViewAsType(source, R.id.lblTrainers, "field 'lblTrainers'", AnyTextView.class);
        target.lblTrainerName = Utils.findRequiredViewAsType(source, R.id.lblTrainerName, "field 'lblTrainerName'", AnyTextView.class);
        target.txtTrainerNameValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerNameValue, "field 'txtTrainerNameValue'", AnyTextView.class);
        target.lblTrainerFrom = Utils.findRequiredViewAsType(source, R.id.lblTrainerFrom, "field 'lblTrainerFrom'", AnyTextView.class);
        target.txtTrainerFromValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerFromValue, "field 'txtTrainerFromValue'", AnyTextView.class);
        target.lblTrainerDuration = Utils.findRequiredViewAsType(source, R.id.lblTrainerDuration, "field 'lblTrainerDuration'", AnyTextView.class);
        target.txtTrainerDurationValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerDurationValue, "field 'txtTrainerDurationValue'", AnyTextView.class);
        target.linOne1Content = Utils.findRequiredViewAsType(source, R.id.linOne1Content, "field 'linOne1Content'", LinearLayout.class);
        target.linOne1H1 = Utils.findRequiredViewAsType(source, R.id.linOne1H1, "field 'linOne1H1'", LinearLayout.class);
        target.lblAddGuestDetails = Utils.findRequiredViewAsType(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
        // Only a plain ImageView is required here, and no click listener is attached by this
        // binding.
        target.imgBtnAddGuests = Utils.findRequiredViewAsType(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
        target.linGuestFields = Utils.findRequiredViewAsType(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
        target.linTwoH1 = Utils.findRequiredViewAsType(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
        target.lblComments = Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
        // The comments input must be an AnyEditTextView, the only editable field bound here.
        target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
        target.linThreeH1 = Utils.findRequiredViewAsType(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
        target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
        target.txtWaiverContent = Utils.findRequiredViewAsType(source, R.id.txtWaiverContent, "field 'txtWaiverContent'", AnyTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
        // The scrolling root of the form is bound like any other view, so the layout must give it
        // this id.
        target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);


        // The resource picker container is bound together with the generic picker views below it.
        target.linResourcePicker = Utils.findRequiredViewAsType(source, R.id.linResourcePicker, "field 'linResourcePicker'", LinearLayout.class);

        // The id is picker_generic, with an underscore, while the field is pickerGeneric.
        target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
        target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
        // pickerRoot is bound to the pickerGeneral id, another place where field and id names do
        // not match.
        target.pickerRoot = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerRoot'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BaseActivitiesDetailsFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes the check above reject any later call.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment keeps no
        // reference to the old view tree. A field added to the constructor must be added to this
        // list too.
        target.txtReservationDetails = null;
        target.lblLocation = null;
        target.txtArea = null;
        target.lblDate = null;
        target.txtDateValue = null;
        target.lblStartTime = null;
        target.txtStartTimeValue = null;
        target.linContent = null;
        target.linOneH1 = null;
        target.lblDuration = null;
        target.txtDurationValue = null;
        target.lblType = null;
        target.txtTypeValue = null;
        target.linReservationType = null;
        target.lblLookingForPartner = null;
        target.switchLookingForPartner = null;
        target.linLookingForPartner = null;
        target.linContent3 = null;
        target.lblTrainers = null;
        target.lblTrainerName = null;
        target.txtTrainerNameValue = null;
        target.lblTrainerFrom = null;
        target.txtTrainerFromValue = null;
        target.lblTrainerDuration = null;
        target.txtTrainerDurationValue = null;
        target.linOne1Content = null;
        target.linOne1H1 = null;
        target.lblAddGuestDetails = null;
        target.imgBtnAddGuests = null;
        target.linGuestFields = null;
        target.linTwoH1 = null;
        target.lblComments = null;
        target.edtComments = null;
        target.linThreeH1 = null;
        target.checkBoxAgree = null;
        target.txtWaiverContent = null;
        target.btnConfirm = null;
        target.scrollParent = null;
        target.linResourcePicker = null;
        target.pickerGeneric = null;
        target.genericSinglePicker = null;
        target.pickerRoot = null;
    }
}
