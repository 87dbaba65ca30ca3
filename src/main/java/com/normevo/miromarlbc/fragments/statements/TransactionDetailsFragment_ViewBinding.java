/*
 * Looks up linTransactionDetailsRoot by id in the inflated view and assigns it to the fragment,
 * then clears that field on unbind. Each instance can be unbound only once.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class TransactionDetailsFragment_ViewBinding implements Unbinder {
  private TransactionDetailsFragment target;

  public TransactionDetailsFragment_ViewBinding(TransactionDetailsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a LinearLayout, naming the field in the message.
    target.linTransactionDetailsRoot = Utils.findRequiredViewAsType(source, R.id.linTransactionDetailsRoot, "field 'linTransactionDetailsRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTransactionDetailsRoot = null;
  }
}
