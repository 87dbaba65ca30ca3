/*
 * Binds EventSeating items into generic list rows, showing each seating's time range and a
 * selection mark and applying the disabled font color to disabled seatings.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.event.EventSeating;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class SeatingScheduleBinder extends ViewBinder<EventSeating> {
    private Context context;
    private View.OnClickListener listener;

    public SeatingScheduleBinder(Context context,View.OnClickListener onClickListener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = onClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SeatingScheduleBinder.ViewHolder(view);
    }

    @Override
    public void bindView(EventSeating data, int position, int viewType, View view, Activity baseActivity) {

        SeatingScheduleBinder.ViewHolder holder = (SeatingScheduleBinder.ViewHolder) view.getTag();

        // Joins start and end with a hyphen; for example, a start of "10:00" and an end of "11:00"
        // give "10:00-11:00".
        holder.txtInfo.setText(data.getStartTime()+"-"+data.getEndTime());
        Utilities.applyMarquee(holder.txtInfo);
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgSelection, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        // The secondary font color is applied on every bind, before the disabled check. A recycled
        // row that once showed a disabled seating therefore gets the normal color back when
        // rebound to an enabled one.
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtInfo);
        // The check icon shows only for a selected seating, and GONE removes its space otherwise.
        if (data.isSelected()) {
            holder.imgSelection.setVisibility(View.VISIBLE);

        } else {
            holder.imgSelection.setVisibility(View.GONE);
        }
        if(data.isSeatingDisabled()){
            // A clickable text view takes the touch itself, so a tap on a disabled seating is not
            // passed on to the row behind it.
            holder.txtInfo.setClickable(true);
            BaseApplication.themeManager.applyFontDisbledColor(holder.txtInfo);
        }else{
            holder.txtInfo.setClickable(false);
        }

    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View v) {
            txtInfo = (TextView) v.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) v.findViewById(R.id.imgSelection);
        }
    }

}
