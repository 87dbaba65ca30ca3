/*
 * Binds one payment instrument into a generic list row, styled either as a section header or as an
 * ordinary entry. Section rows get the theme's primary colour on the root layout and the primary
 * font colour on the text; other rows get the background colour and background font colour. The
 * text is always the instrument name, and the selection image is hidden on every bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class PaymentCardsBinder extends ViewBinder<PaymentInstrument> {
    private View.OnClickListener listener;
    private Context context;


    public PaymentCardsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(PaymentInstrument model, int position, int viewType, View view, Activity activity) {
        ViewHolder vh = (ViewHolder) view.getTag();
        // The SDK check picks the same call in both branches, so the root layout colour depends
        // only on whether the model is a section.
        if (model.isSection()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                BaseApplication.themeManager.applyPrimaryColor(vh.linRoot);
            } else {
                BaseApplication.themeManager.applyPrimaryColor(vh.linRoot);
            }
            BaseApplication.themeManager.applyPrimaryFontColor(vh.txtInfo);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                BaseApplication.themeManager.applyBackgroundColor(vh.linRoot);
            } else {
                BaseApplication.themeManager.applyBackgroundColor(vh.linRoot);
            }
            BaseApplication.themeManager.applyBackgroundFontColor(vh.txtInfo);
        }
        (vh.txtInfo).setText(model.getInstrumentName());
        (vh.imgSelection).setVisibility(View.GONE);

    }

    /**
     * Caches the text, root layout and selection image once per row view.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        LinearLayout linRoot;
        ImageView imgSelection;

        ViewHolder(View view) {
            (txtInfo) = (TextView) view.findViewById(R.id.txtInfo);
            (linRoot) = (LinearLayout) view.findViewById(R.id.linRoot);
            (imgSelection) = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
