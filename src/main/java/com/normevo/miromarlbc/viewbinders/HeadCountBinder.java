/*
 * Fills a head-count row for an EventSaleItem. The row shows the menu item name, the price after
 * its discount, and a tick image only when the item is selected. The tick is tinted with the
 * theme's background font colour on every bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.event.EventSaleItem;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class HeadCountBinder extends ViewBinder<EventSaleItem> {

    private Context context;
    private View.OnClickListener listener;

    public HeadCountBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_head_count);
        this.context = context;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(EventSaleItem item, int position, int itemType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Price of the item after its discount
        // =========================================
        double originalPrice = item.getPrice();
        // The discount is subtracted as an amount, not a percentage. For example, a price of 25.0
        // with a discount of 5.0 gives 20.0 before currency formatting. A null discount leaves the
        // full price.
        double discountedAmount = 0;
        if (item.getDiscount() != null) {
            discountedAmount = originalPrice - item.getDiscount();
        } else {
            discountedAmount = originalPrice;
        }

        holder.txtClientName.setText(item.getMenuItemName());
        holder.txtPrice.setText(Utilities.getCurrencyWithAmountInt(discountedAmount));

        if (item.isSelected()) {
            holder.imgClick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tick's space in the layout, so the name and price keep their
            // positions whether or not the item is selected.
            holder.imgClick.setVisibility(View.INVISIBLE);
        }

        BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * The ids looked up here must exist in list_item_head_count; a missing one leaves a null
     * field, and bindView then throws.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtClientName;
        TextView txtPrice;
        ImageView imgClick;

        ViewHolder(View view) {
            txtClientName = view.findViewById(R.id.txtClientName);
            txtPrice = view.findViewById(R.id.txtPrice);
            imgClick = view.findViewById(R.id.imgClick);
        }
    }
}
