/*
 * Binds the fragment's annotated view fields to views in its inflated layout for ButterKnife. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it
 * into the fragment. unbind sets every one of those fields back to null and may run only once per
 * binding.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class EventReservationSalesItemFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks a binding that has already been cleared.
     */
    private EventReservationSalesItemFragment target;

    public EventReservationSalesItemFragment_ViewBinding(EventReservationSalesItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another view type, naming
        // the field in the message. listHeadCount is bound to R.id.listMenu, matching its
        // annotation.
        target.listHeadCount = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listHeadCount'", ScrollListenerListView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
        target.listOptionalItems = Utils.findRequiredViewAsType(source, R.id.listOptionalItems, "field 'listOptionalItems'", ScrollListenerListView.class);
        target.txtGuestType = Utils.findRequiredViewAsType(source, R.id.txtGuestType, "field 'txtGuestType'", TextView.class);
        target.txtTotalCharges = Utils.findRequiredViewAsType(source, R.id.txtTotalCharges, "field 'txtTotalCharges'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.txtTotalChargesAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalChargesAmount, "field 'txtTotalChargesAmount'", TextView.class);
        target.edtFieldComments = Utils.findRequiredViewAsType(source, R.id.edtFieldComments, "field 'edtFieldComments'", AnyEditTextView.class);
        target.linHeadCountH2 = Utils.findRequiredViewAsType(source, R.id.linHeadCountH2, "field 'linHeadCountH2'", LinearLayout.class);
        target.linOptionalItems = Utils.findRequiredViewAsType(source, R.id.linOptionalItems, "field 'linOptionalItems'", LinearLayout.class);
        target.linPanelBottom = Utils.findRequiredViewAsType(source, R.id.linPanelBottom, "field 'linPanelBottom'", LinearLayout.class);
        target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
        target.linSearchBottom = Utils.findRequiredViewAsType(source, R.id.linSearchBottom, "field 'linSearchBottom'", LinearLayout.class);
        target.txtHeadCounts = Utils.findRequiredViewAsType(source, R.id.txtHeadCounts, "field 'txtHeadCounts'", AnyTextView.class);
        target.linHeadCount = Utils.findRequiredViewAsType(source, R.id.linHeadCount, "field 'linHeadCount'", LinearLayout.class);
        target.txtLblOptionalItems = Utils.findRequiredViewAsType(source, R.id.txtLblOptionalItems, "field 'txtLblOptionalItems'", AnyTextView.class);
    }

    @Override
    public void unbind() {
        EventReservationSalesItemFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the fragment even while
        // its fields are being cleared.
        this.target = null;

        target.listHeadCount = null;
        target.linBottom = null;
        target.linParent = null;
        target.listOptionalItems = null;
        target.txtGuestType = null;
        target.txtTotalCharges = null;
        target.scrollView = null;
        target.txtTotalChargesAmount = null;
        target.edtFieldComments = null;
        target.linHeadCountH2 = null;
        target.linOptionalItems = null;
        target.linPanelBottom = null;
        target.txtLblComments = null;
        target.linSearchBottom = null;
        target.txtHeadCounts = null;
        target.linHeadCount = null;
        target.txtLblOptionalItems = null;
    }
}
