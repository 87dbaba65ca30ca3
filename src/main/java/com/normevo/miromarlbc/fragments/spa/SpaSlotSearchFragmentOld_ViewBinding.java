/*
 * Fills the view fields of SpaSlotSearchFragmentOld from a layout and later clears them. The
 * constructor looks up twenty-four view IDs under the given root view, checks each one against the
 * field's declared class, and writes it straight into the fragment. The fragment's fields must
 * therefore be reachable from this package. unbind nulls the same twenty-four fields and the
 * stored target, so it can only follow construction and can succeed only once.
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
 * Keeps the one fragment it filled so that unbind can reach it later, while callers hold it only
 * as a ButterKnife Unbinder.
 */
public class SpaSlotSearchFragmentOld_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; the null left afterwards is what makes a
     * repeated unbind fail.
     */
    private SpaSlotSearchFragmentOld target;

    /**
     * source has to be the root of a hierarchy that contains every listed ID. If an ID is missing,
     * or its view has another class, findRequiredViewAsType throws IllegalStateException and the
     * quoted field description goes into the message. Fields assigned before that point stay set,
     * and the caller never gets an Unbinder.
     */
    public SpaSlotSearchFragmentOld_ViewBinding(SpaSlotSearchFragmentOld target, View source) {
        this.target = target;

        // Every lookup passes the ID to find, a description used only for the error text, and the
        // class to cast to. Changing a view's class in the layout means changing it here too, or
        // binding fails.
        target.txtSelectProvider = Utils.findRequiredViewAsType(source, R.id.txtSelectProvider, "field 'txtSelectProvider'", AnyTextView.class);
        target.linSelectProvider = Utils.findRequiredViewAsType(source, R.id.linSelectProvider, "field 'linSelectProvider'", LinearLayout.class);
        // The resource ID name picker_provider and the field name pickerProvider are spelled
        // differently, so renaming one leaves the other untouched.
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
        // Unlike the surrounding LinearLayout, AnyTextView and CustomNumberPicker bindings, this
        // view must be a ScrollListenerListView and the next one a RecyclerView.
        target.listSpaTimeSlots = Utils.findRequiredViewAsType(source, R.id.listSpaTimeSlots, "field 'listSpaTimeSlots'", ScrollListenerListView.class);
        target.recyclerSpaSites = Utils.findRequiredViewAsType(source, R.id.recyclerSpaSites, "field 'recyclerSpaSites'", RecyclerView.class);
        target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
        target.txtSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtSelectSpaType, "field 'txtSelectSpaType'", AnyTextView.class);
        target.linSpaTypes = Utils.findRequiredViewAsType(source, R.id.linSpaTypes, "field 'linSpaTypes'", LinearLayout.class);
        target.pickerSpaTypes = Utils.findRequiredViewAsType(source, R.id.picker_spa_types, "field 'pickerSpaTypes'", CustomNumberPicker.class);
        target.linSpaTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPicker, "field 'linSpaTypesPicker'", LinearLayout.class);
        target.linRootSpaTypes = Utils.findRequiredViewAsType(source, R.id.linRootSpaTypes, "field 'linRootSpaTypes'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the guard below
        // catches every later call while the fields can still be nulled through the local.
        SpaSlotSearchFragmentOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's hold on the old view tree, so those views can be
        // freed while the fragment lives on. This list must match the constructor's list one for
        // one, or a view stays referenced.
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
    }
}
