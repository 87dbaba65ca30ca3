/*
 * Shows each due Payment as a row with its receivable type, the formatted amount due, the client's
 * unit and an editable payment amount. Text typed into the amount field is parsed and written back
 * into that Payment with setEdtTextAmount, so the entity list holds the entered amounts. The
 * optional callback is invoked after each edit. A fresh watcher is installed on every bind, so a
 * reused row writes only into the payment it currently shows.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.model.payment.Payment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class DuePaymentsBinder extends ViewBinder<Payment> {
    private Context context;
    private View.OnClickListener listener;
    private OnItemClickCallback onItemClickCallback;
    private Payment entityTemp;

    public DuePaymentsBinder(Context context, View.OnClickListener listener,OnItemClickCallback onItemClickCallback) {
        super(R.layout.list_item_due_payments);
        this.context = context;
        this.onItemClickCallback=onItemClickCallback;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(final Payment entity, int type, int position, View baseView, Activity activity) {
        ViewHolder holder = (ViewHolder) baseView.getTag();

        holder.txtReceiveType.setText(entity.getReceivableType().getName());
        holder.txtAmountDue.setText(Utilities.getCurrencyWithAmount((entity.getAmount().toString())));
        // The unit comes from the global Configuration client, so every row shows the same unit.
        holder.txtUnit.setText(Configuration.getInstance().getClient().getUnit());

        // The old watcher is removed before the field text is set; otherwise setting the text
        // would fire it and overwrite the previously bound payment's amount with this row's value.
        if (holder.paymentWatcher != null) {
            holder.txtPaymentAmt.removeTextChangedListener(holder.paymentWatcher);
        }

        // An entered amount of 0.0 shows as an empty field rather than "0.0"; 12.5 shows as
        // "12.5".
        if (entity.getEdtTextAmount() != 0.0) {
            holder.txtPaymentAmt.setText(Double.toString(entity.getEdtTextAmount()));
        } else {
            holder.txtPaymentAmt.setText("");
        }

        holder.txtPaymentAmt.setTag(entity);
        // The watcher captures this bind's entity, so a new one is built on each bind instead of
        // being reused across payments.
        holder.paymentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field stores 0.0. Any other text goes through Double.parseDouble, and
                // non-numeric text such as "." also stores 0.0.
                if(!s.toString().equalsIgnoreCase("")) {
                    double amountRemaining;
                    try {
                        amountRemaining = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        amountRemaining = 0.0;
                    }
                    entity.setEdtTextAmount(amountRemaining);

                }else{
                    entity.setEdtTextAmount(0.0);
            }
                // The callback receives null rather than the payment, so it signals only that some
                // amount changed.
                if(onItemClickCallback!=null){
                    onItemClickCallback.onItemClicked(null);
            }
        }
        };
        holder.txtPaymentAmt.addTextChangedListener(holder.paymentWatcher);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtReceiveType;
        TextView txtAmountDue;
        TextView txtUnit;
        TextView txtPaymentAmt;
        /**
         * Kept on the holder so the next bind of the same view can find and remove it before
         * setting new text.
         */
        TextWatcher paymentWatcher;

        ViewHolder(View view) {
            txtReceiveType = (TextView) view.findViewById(R.id.txtReceiveType);
            txtAmountDue = (TextView) view.findViewById(R.id.txtAmountDue);
            txtUnit = (TextView) view.findViewById(R.id.txtUnit);
            txtPaymentAmt = (AnyEditTextView) view.findViewById(R.id.txtPaymentAmt);
        }
    }
}
