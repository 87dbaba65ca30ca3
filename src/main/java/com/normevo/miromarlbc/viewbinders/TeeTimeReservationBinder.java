/*
 * Binds TimeSlotTeeTime rows in list_item_single_tee and wires only click behaviour. The row's
 * outer layout gets the listener and is tagged with the row's reservation-status layout, not with
 * the data item. The listener therefore gets that layout from getTag() on the clicked view and can
 * change it directly. The TimeSlotTeeTime itself is not attached to any view.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class TeeTimeReservationBinder extends ViewBinder<TimeSlotTeeTime> {

    int height;
    private Context context;
    private View.OnClickListener listener;

    public TeeTimeReservationBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_single_tee);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(TimeSlotTeeTime object, int position, int itemViewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.linSimpleReservation.setOnClickListener(listener);
        // The tag is a LinearLayout, so a listener has to cast getTag() to a view type. Casting it
        // to TimeSlotTeeTime throws ClassCastException.
        holder.linSimpleReservation.setTag(holder.layoutReservationStatus);
    }

    protected static class ViewHolder extends BaseViewHolder {

        ImageView imgView;
        TextView txtName;
        TextView txtCount;
        TextView txtPrice;
        LinearLayout linSimpleReservation;
        LinearLayout layoutReservationStatus;

        /**
         * Only the outer layout (linParentSingleTeeTime) and the status layout (viewGeneric) are
         * looked up.
         */
        ViewHolder(View convertView) {
            super();
            this.linSimpleReservation = convertView.findViewById(R.id.linParentSingleTeeTime);
            this.layoutReservationStatus = convertView.findViewById(R.id.viewGeneric);
        }
    }

}
