/*
 * Shows each string as-is in the generic list row and hides the row's selection image on every
 * bind; no theme styling or click handler is applied here.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class PaymentDatesBinder extends ViewBinder<String> {
    private View.OnClickListener listener;
    private Context context;


    public PaymentDatesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(String model, int position, int viewType, View view, Activity activity) {
        // The cast relies on the row's tag holding the ViewHolder from createViewHolder.
        ViewHolder vh = (ViewHolder) view.getTag();

        (vh.txtInfo).setText(model);
        (vh.imgSelection).setVisibility(View.GONE);

    }

    /**
     * Caches the text view and the selection image once per row view.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
