/*
 * Binds DateHandler items in list_item_double_picker to a single text view. The selected item is
 * highlighted with the theme's accent color, and every other item gets a fully transparent
 * background. The background is set on both branches, so a reused row loses the highlight from its
 * previous item.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.DateHandler;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class YearsAndDaysBinder extends ViewBinder<DateHandler> {

    private Context context;
    private View.OnClickListener listener;

    public YearsAndDaysBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_double_picker);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(DateHandler dateHandler, int position, int itemViewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The text is set before the color try block, so it shows even if the color step fails.
        holder.txtInfo.setText(dateHandler.getText());
        try {
            // #00000000 is ARGB with zero alpha, which means fully transparent. Color.parseColor
            // throws IllegalArgumentException for an accent code it cannot parse. The catch prints
            // it and leaves the background as it was; a null anywhere in the theme chain ends up
            // there too.
            if (dateHandler.isSelected()) {
                holder.txtInfo.setBackgroundColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));
            } else
                holder.txtInfo.setBackgroundColor(Color.parseColor("#00000000"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;

        ViewHolder(View convertView) {
            super();
            this.txtInfo = convertView.findViewById(R.id.txtInfo);
        }
    }
}
