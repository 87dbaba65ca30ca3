/*
 * Fills a generic list row for an EventSchedule. The schedule date goes into txtInfo, and the
 * selection image is shown only for a selected date that has not yet passed. The theme's secondary
 * font colour is applied to both the icon and the text on every bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class EventScheduleBinder extends ViewBinder<EventSchedule> {

    private Context context;
    private View.OnClickListener listener;

    public EventScheduleBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(EventSchedule item, int position, int itemType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.txtInfo.setText(item.getScheduleDate());

        // Both conditions must hold, so a date that has passed stays unmarked even when isSelected
        // is true. INVISIBLE rather than GONE keeps the icon's space in the layout, so the text
        // keeps its position in either state.
        if (!item.isDatePassed() && item.isSelected()) {
            holder.imgSelection.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelection.setVisibility(View.INVISIBLE);
        }
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgSelection, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtInfo);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        /**
         * bindView expects the row's tag to hold this ViewHolder; any other tag makes the cast
         * throw ClassCastException.
         */
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = view.findViewById(R.id.txtInfo);
            imgSelection = view.findViewById(R.id.imgSelection);
        }
    }
}
