/*
 * Looks up the fragment's five bound views in the inflated layout by id and assigns them to its
 * fields; unbind clears them again. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain all five ids.
 */
package com.normevo.miromarlbc.fragments.compaign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class CampaignCategoryFragment_ViewBinding implements Unbinder {
    private CampaignCategoryFragment target;

    public CampaignCategoryFragment_ViewBinding(CampaignCategoryFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
        target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CampaignCategoryFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.scrollView = null;
        target.parentView = null;
        target.txtSection = null;
        target.linSectionInfo = null;
    }
}
