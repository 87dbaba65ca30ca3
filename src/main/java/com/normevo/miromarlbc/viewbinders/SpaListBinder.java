/*
 * Binds one spa time slot into a row of the list_item_old_dining layout, showing the provider
 * name, the start time in 12-hour form and a request button. The button carries the slot itself as
 * its tag, so the single click listener passed in at construction can tell which slot was tapped.
 * Theme styling from BaseApplication.themeManager is reapplied on every bind. setBackground is a
 * separate helper that switches a view between the outlined and filled circled shapes.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.spa.SpaTimeSlot;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class SpaListBinder extends ViewBinder<SpaTimeSlot> {
    private Context context;
    private View.OnClickListener listener;

    public SpaListBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_old_dining);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(SpaTimeSlot spaListWrapper, int position, int itemViewType, View view, Activity activity) {
        // The cast needs the view's tag to be the ViewHolder that createViewHolder built for this
        // layout; any other tag type throws ClassCastException.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.txtDiningName.setText(spaListWrapper.getProviderName());
        // The patterns HH:mm and hh:mm a mean a start time of 14:30 is shown as 02:30 PM.
        holder.txtDiningTime.setText(Utilities.getFormattedDate(spaListWrapper.getStartTime(), "HH:mm", "hh:mm a"));
        // The listener can call getTag() on the clicked view to get the SpaTimeSlot back.
        // Resetting the tag on every bind keeps a reused row from pointing at the slot it showed
        // before.
        holder.txtRequest.setTag(spaListWrapper);
        holder.txtRequest.setOnClickListener(listener);
        BaseApplication.themeManager.setShapeBackgroundColor(holder.txtRequest.getBackground());
        BaseApplication.themeManager.applyB1TextStyle(holder.txtRequest);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningTime);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningName);
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.txtRequest);
        BaseApplication.themeManager.applyPrimaryFontColor(holder.txtRequest);
    }

    /**
     * This method sets the selected view state by changing the background of the provided
     * View.
     *
     * @param view
     * @param selected
     */
    public void setBackground(TextView view, boolean selected) {
        if (!selected) {
            // setBackground only exists from API 16 (Jelly Bean), so older versions use the
            // deprecated setBackgroundDrawable with Resources.getDrawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners));
            }
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));

            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners_filled));
            }
        }
    }

    /**
     * This is read once per binder instance and compared against Jelly Bean in setBackground.
     */
    final int sdk = Build.VERSION.SDK_INT;
    StringTokenizer stringTokenizer;
    String timeToken[] = null;
    String finalTime = "";

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtDiningName;
        TextView txtDiningTime;
        TextView txtRequest;

        ViewHolder(View convertView) {
            super();
            this.txtDiningName = convertView.findViewById(R.id.txtDiningName);
            this.txtDiningTime = convertView.findViewById(R.id.txtDiningTime);
            this.txtRequest = convertView.findViewById(R.id.txtDiningRequest);
        }
    }

}
