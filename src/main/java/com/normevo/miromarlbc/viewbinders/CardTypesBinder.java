/*
 * Binds each CreditCardType to a row of the shared generic list layout, showing the card type's
 * name with the selection icon hidden. createViewHolder caches the row's views, and bindView reads
 * that holder back from the view's tag.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.CreditCardType;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class CardTypesBinder extends ViewBinder<CreditCardType> {
    private Context context;
    private View.OnClickListener listener;

    public CardTypesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(CreditCardType entity, int type, int position, View baseView, Activity activity) {
        // If the tag is not this binder's ViewHolder, for example a view built by another binder,
        // the cast throws ClassCastException.
        CardTypesBinder.ViewHolder holder = (CardTypesBinder.ViewHolder) baseView.getTag();
        holder.txtInfo.setText(entity.getCreditCardTypeName());
        // GONE rather than INVISIBLE, so the unused selection icon takes no layout space in the
        // row.
        holder.imgSelection.setVisibility(View.GONE);
    }

    protected static class ViewHolder extends BaseViewHolder {

        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);

        }
    }



}
