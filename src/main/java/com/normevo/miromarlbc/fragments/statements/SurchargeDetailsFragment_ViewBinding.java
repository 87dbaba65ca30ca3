/*
 * Sets the fragment's two view fields from views found by id in a source view, and sets both
 * fields to null again on unbind.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class SurchargeDetailsFragment_ViewBinding implements Unbinder {
  private SurchargeDetailsFragment target;

  public SurchargeDetailsFragment_ViewBinding(SurchargeDetailsFragment target, View source) {
    this.target = target;

    target.linTransactionDetailsRoot = Utils.findRequiredViewAsType(source, R.id.linTransactionDetailsRoot, "field 'linTransactionDetailsRoot'", LinearLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scrollRoot, "field 'scrollRoot'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SurchargeDetailsFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTransactionDetailsRoot = null;
    target.scrollRoot = null;
  }
}
