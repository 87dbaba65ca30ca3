/*
 * Connects SpaDetailsFragment's six view fields to views found by id in a given root, and clears
 * them again on unbind.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class SpaDetailsFragment_ViewBinding implements Unbinder {
  private SpaDetailsFragment target;

  /**
   * Each lookup throws if the id is missing from source. The typed lookups also throw if the view
   * has another class. The quoted text names the field in that error.
   */
  public SpaDetailsFragment_ViewBinding(SpaDetailsFragment target, View source) {
    this.target = target;

    target.txtServiceTab = Utils.findRequiredViewAsType(source, R.id.txtServiceTab, "field 'txtServiceTab'", AnyTextView.class);
    target.viewServiceTab = Utils.findRequiredView(source, R.id.viewServiceTab, "field 'viewServiceTab'");
    target.txtProviderTab = Utils.findRequiredViewAsType(source, R.id.txtProviderTab, "field 'txtProviderTab'", AnyTextView.class);
    target.viewProviderTab = Utils.findRequiredView(source, R.id.viewProviderTab, "field 'viewProviderTab'");
    target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpaDetailsFragment target = this.target;
    // Unbinding works once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object lives on.
    target.txtServiceTab = null;
    target.viewServiceTab = null;
    target.txtProviderTab = null;
    target.viewProviderTab = null;
    target.linH1Bg = null;
    target.frameChildContent = null;
  }
}
