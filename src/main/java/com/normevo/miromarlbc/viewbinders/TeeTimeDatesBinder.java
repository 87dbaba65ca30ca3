/*
 * Ties TempClass items to the list_item_dates layout. createViewHolder looks up the day, date and
 * month text views and two containers for each inflated row. bindView only fetches that holder and
 * changes no view, so each row shows what the layout itself defines.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.events.TempClass;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class TeeTimeDatesBinder extends ViewBinder<TempClass> {

    int height;
    private Context context;
    private View.OnClickListener listener;

    public TeeTimeDatesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_dates);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(TempClass object, int position, int itemViewType, View view, Activity activity) {
        // The view's tag must be the ViewHolder created by createViewHolder, or the cast throws
        // ClassCastException.
        ViewHolder holder = (ViewHolder) view.getTag();
    }

    protected static class ViewHolder extends BaseViewHolder {

        ImageView imgView;
        TextView txtDay;
        TextView txtDate;
        TextView txtMonth;
        LinearLayout linRoot;
        LinearLayout layoutReservationStatus;

        /**
         * Finds three text views and two layouts. The field layoutReservationStatus is bound to
         * the viewGeneric id, not an id with a matching name.
         */
        ViewHolder(View convertView) {
            super();
            this.txtDay = convertView.findViewById(R.id.txtDay);
            this.txtDate = convertView.findViewById(R.id.txtDate);
            this.txtMonth = convertView.findViewById(R.id.txtMonth);
            this.linRoot = convertView.findViewById(R.id.linRoot);
            this.layoutReservationStatus = convertView.findViewById(R.id.viewGeneric);
        }
    }

}
