/*
 * Binds sixteen views from PayStatementFragment's layout by id and drops them again in unbind.
 * They include the due-payments list, the date and amount labels, the security code input, the
 * payment button and several layout containers. The constructor's lookups and unbind's clearing
 * cover the same sixteen fields, so a new bound field needs a line in both places.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ExpandedListview;

public class PayStatementFragment_ViewBinding implements Unbinder {
  private PayStatementFragment target;

  public PayStatementFragment_ViewBinding(PayStatementFragment target, View source) {
    this.target = target;

    // ExpandedListview is a custom list class; the lookup fails if the view with this id is of any
    // other type.
    target.listDuePayments = Utils.findRequiredViewAsType(source, R.id.listDuePayments, "field 'listDuePayments'", ExpandedListview.class);
    target.txtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txtCurrentDate, "field 'txtCurrentDate'", AnyTextView.class);
    target.txtLblReceiveType = Utils.findRequiredViewAsType(source, R.id.txtLblReceiveType, "field 'txtLblReceiveType'", AnyTextView.class);
    target.txtLblAmountDue = Utils.findRequiredViewAsType(source, R.id.txtLblAmountDue, "field 'txtLblAmountDue'", AnyTextView.class);
    target.txtLblPaymentAmt = Utils.findRequiredViewAsType(source, R.id.txtLblPaymentAmt, "field 'txtLblPaymentAmt'", AnyTextView.class);
    target.txtLblTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtLblTotalAmount, "field 'txtLblTotalAmount'", AnyTextView.class);
    target.txtAmountReceived = Utils.findRequiredViewAsType(source, R.id.txtAmountReceived, "field 'txtAmountReceived'", AnyTextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", AnyTextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", AnyTextView.class);
    // This is the only editable field bound here, typed as AnyEditTextView rather than
    // AnyTextView.
    target.txtSecurityCode = Utils.findRequiredViewAsType(source, R.id.txtSecurityCode, "field 'txtSecurityCode'", AnyEditTextView.class);
    // Bound as AnyButtonView; only the reference is set here, and this class attaches no click
    // handling.
    target.txtMakePayment = Utils.findRequiredViewAsType(source, R.id.txtMakePayment, "field 'txtMakePayment'", AnyButtonView.class);
    // The LinearLayout containers come next; the lookups run in order, so the first missing id
    // stops binding and leaves the later fields unset.
    target.linPaymentDetailsH1Bg = Utils.findRequiredViewAsType(source, R.id.linPaymentDetailsH1Bg, "field 'linPaymentDetailsH1Bg'", LinearLayout.class);
    target.linDetailsH1Bg = Utils.findRequiredViewAsType(source, R.id.linDetailsH1Bg, "field 'linDetailsH1Bg'", LinearLayout.class);
    target.linPaymentInfoH1 = Utils.findRequiredViewAsType(source, R.id.linPaymentInfoH1, "field 'linPaymentInfoH1'", LinearLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.linParentList = Utils.findRequiredViewAsType(source, R.id.linParentList, "field 'linParentList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayStatementFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null each field the constructor bound, in the same order.
    target.listDuePayments = null;
    target.txtCurrentDate = null;
    target.txtLblReceiveType = null;
    target.txtLblAmountDue = null;
    target.txtLblPaymentAmt = null;
    target.txtLblTotalAmount = null;
    target.txtAmountReceived = null;
    target.txtInfo = null;
    target.txtPaymentDate = null;
    target.txtSecurityCode = null;
    target.txtMakePayment = null;
    target.linPaymentDetailsH1Bg = null;
    target.linDetailsH1Bg = null;
    target.linPaymentInfoH1 = null;
    target.linParent = null;
    target.linParentList = null;
  }
}
