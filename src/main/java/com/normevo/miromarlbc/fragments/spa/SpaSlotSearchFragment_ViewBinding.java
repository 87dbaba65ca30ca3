/*
 * Fills thirty-two view fields of SpaSlotSearchFragment from an inflated layout and releases them
 * again. Construction does all the lookups at once: each ID is found under the root view, checked
 * against the field's class, and assigned directly into the fragment. That direct assignment
 * requires the fields to be visible within this package. unbind then clears the same fields and
 * forgets the fragment, so it belongs after construction and may be called successfully only once.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

/**
 * Implements ButterKnife's Unbinder so that whoever holds it can release the views without knowing
 * the fragment type.
 */
public class SpaSlotSearchFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and reset to null by unbind; that null is the only marker that
     * the bindings were already released.
     */
    private SpaSlotSearchFragment target;

    /**
     * Every ID below must exist under source with a matching class. The first failing lookup
     * throws IllegalStateException, whose message names the field through the quoted description.
     * The fields bound before it keep their views, and no Unbinder is handed back.
     */
    public SpaSlotSearchFragment_ViewBinding(SpaSlotSearchFragment target, View source) {
        this.target = target;

        // Each call takes the view ID, a description that appears only in error messages, and the
        // expected class. The class argument must agree with both the field's declared type and
        // the layout element's class.
        target.txtSelectProvider = Utils.findRequiredViewAsType(source, R.id.txtSelectProvider, "field 'txtSelectProvider'", AnyTextView.class);
        target.linSelectProvider = Utils.findRequiredViewAsType(source, R.id.linSelectProvider, "field 'linSelectProvider'", LinearLayout.class);
        // Picker IDs use underscores, as in picker_provider, while the matching fields use camel
        // case, so the two names do not follow each other on a rename.
        target.pickerProvider = Utils.findRequiredViewAsType(source, R.id.picker_provider, "field 'pickerProvider'", CustomNumberPicker.class);
        target.linProviderPicker = Utils.findRequiredViewAsType(source, R.id.linProviderPicker, "field 'linProviderPicker'", LinearLayout.class);
        target.txtSelectService = Utils.findRequiredViewAsType(source, R.id.txtSelectService, "field 'txtSelectService'", AnyTextView.class);
        target.linServices = Utils.findRequiredViewAsType(source, R.id.linServices, "field 'linServices'", LinearLayout.class);
        target.pickerService = Utils.findRequiredViewAsType(source, R.id.picker_service, "field 'pickerService'", CustomNumberPicker.class);
        target.linServicePicker = Utils.findRequiredViewAsType(source, R.id.linServicePicker, "field 'linServicePicker'", LinearLayout.class);
        target.txtSelectDateTime = Utils.findRequiredViewAsType(source, R.id.txtSelectDateTime, "field 'txtSelectDateTime'", AnyTextView.class);
        target.linDateTime = Utils.findRequiredViewAsType(source, R.id.linDateTime, "field 'linDateTime'", LinearLayout.class);
        target.pickerDate = Utils.findRequiredViewAsType(source, R.id.picker_date, "field 'pickerDate'", CustomNumberPicker.class);
        target.linDatePicker = Utils.findRequiredViewAsType(source, R.id.linDatePicker, "field 'linDatePicker'", LinearLayout.class);
        target.pickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'pickerTime'", CustomNumberPicker.class);
        target.linRootProvider = Utils.findRequiredViewAsType(source, R.id.linRootProvider, "field 'linRootProvider'", LinearLayout.class);
        target.linRootService = Utils.findRequiredViewAsType(source, R.id.linRootService, "field 'linRootService'", LinearLayout.class);
        target.linRootDateTime = Utils.findRequiredViewAsType(source, R.id.linRootDateTime, "field 'linRootDateTime'", LinearLayout.class);
        // These two bindings expect a ScrollListenerListView and a RecyclerView rather than the
        // LinearLayout or custom text and picker types used elsewhere, so a change to either
        // layout element must be mirrored here.
        target.listSpaTimeSlots = Utils.findRequiredViewAsType(source, R.id.listSpaTimeSlots, "field 'listSpaTimeSlots'", ScrollListenerListView.class);
        target.recyclerSpaSites = Utils.findRequiredViewAsType(source, R.id.recyclerSpaSites, "field 'recyclerSpaSites'", RecyclerView.class);
        target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
        target.txtSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtSelectSpaType, "field 'txtSelectSpaType'", AnyTextView.class);
        target.linSpaTypes = Utils.findRequiredViewAsType(source, R.id.linSpaTypes, "field 'linSpaTypes'", LinearLayout.class);
        target.pickerSpaTypes = Utils.findRequiredViewAsType(source, R.id.picker_spa_types, "field 'pickerSpaTypes'", CustomNumberPicker.class);
        target.linSpaTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPicker, "field 'linSpaTypesPicker'", LinearLayout.class);
        target.linRootSpaTypes = Utils.findRequiredViewAsType(source, R.id.linRootSpaTypes, "field 'linRootSpaTypes'", LinearLayout.class);
        // The last eight lookups bind a label AnyTextView and a child LinearLayout for each of the
        // picker containers bound earlier. A layout missing any of them fails at bind time, not at
        // first use.
        target.txtLblSelectDateTime = Utils.findRequiredViewAsType(source, R.id.txtLblSelectDateTime, "field 'txtLblSelectDateTime'", AnyTextView.class);
        target.linDatePickerChild = Utils.findRequiredViewAsType(source, R.id.linDatePickerChild, "field 'linDatePickerChild'", LinearLayout.class);
        target.txtLblSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtLblSelectSpaType, "field 'txtLblSelectSpaType'", AnyTextView.class);
        target.linSpaTypesPickerChild = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPickerChild, "field 'linSpaTypesPickerChild'", LinearLayout.class);
        target.txtLblServices = Utils.findRequiredViewAsType(source, R.id.txtLblServices, "field 'txtLblServices'", AnyTextView.class);
        target.linServicePickerChild = Utils.findRequiredViewAsType(source, R.id.linServicePickerChild, "field 'linServicePickerChild'", LinearLayout.class);
        target.txtLblProvider = Utils.findRequiredViewAsType(source, R.id.txtLblProvider, "field 'txtLblProvider'", AnyTextView.class);
        target.linProviderPickerChild = Utils.findRequiredViewAsType(source, R.id.linProviderPickerChild, "field 'linProviderPickerChild'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy first lets this.target be cleared at once, so a second call hits the
        // guard while the fields are still released through the local.
        SpaSlotSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each assignment releases one view reference so the old view tree can be freed while the
        // fragment outlives it. Any field added to the constructor also has to be nulled here.
        target.txtSelectProvider = null;
        target.linSelectProvider = null;
        target.pickerProvider = null;
        target.linProviderPicker = null;
        target.txtSelectService = null;
        target.linServices = null;
        target.pickerService = null;
        target.linServicePicker = null;
        target.txtSelectDateTime = null;
        target.linDateTime = null;
        target.pickerDate = null;
        target.linDatePicker = null;
        target.pickerTime = null;
        target.linRootProvider = null;
        target.linRootService = null;
        target.linRootDateTime = null;
        target.listSpaTimeSlots = null;
        target.recyclerSpaSites = null;
        target.linHorizontalSpaSite = null;
        target.txtSelectSpaType = null;
        target.linSpaTypes = null;
        target.pickerSpaTypes = null;
        target.linSpaTypesPicker = null;
        target.linRootSpaTypes = null;
        // These eight releases pair with the label and child container bindings; leaving one out
        // keeps that view alive through the fragment after unbind.
        target.txtLblSelectDateTime = null;
        target.linDatePickerChild = null;
        target.txtLblSelectSpaType = null;
        target.linSpaTypesPickerChild = null;
        target.txtLblServices = null;
        target.linServicePickerChild = null;
        target.txtLblProvider = null;
        target.linProviderPickerChild = null;
    }
}
