/*
 * Binds one SpaListWrapper row, which holds up to four time slots, into four AnyButtonView buttons
 * in list_item_spa_time_slots. Each non-null slot becomes a visible, enabled button showing its
 * start time in 12-hour form. The button is tagged with that slot, so the single click listener
 * can tell which slot was picked. A null slot makes its button disabled, labelled NA and
 * INVISIBLE, so the button keeps its place in the row. setBackground is a helper that switches a
 * view between the outlined and filled circled shapes.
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
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.dao.spa.SpaListWrapper;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class SpaTimeSlotsBinder extends ViewBinder<SpaListWrapper> {
    private Context context;
    private View.OnClickListener listener;

    public SpaTimeSlotsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_spa_time_slots);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(SpaListWrapper spaListWrapper, int position, int itemViewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Themed backgrounds go on all four buttons first, whether or not each slot is filled, so
        // every reused row gets the same styling.
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot1);
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot2);
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot3);
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.spaSlot4);

        // Each branch sets visibility, enabled state and text, because the row may be reused from
        // one where this slot was in the opposite state. Without the reset, old times or
        // clickability would carry over. For example, a wrapper with time1 and time2 set and time3
        // and time4 null shows two buttons followed by two invisible gaps.
        if (spaListWrapper.getTime1() != null) {
            holder.spaSlot1.setVisibility(View.VISIBLE);
            holder.spaSlot1.setEnabled(true);
            // With HH:mm in and hh:mm a out, a start time of 09:15 reads as 09:15 AM.
            holder.spaSlot1.setText(Utilities.getFormattedDate(spaListWrapper.getTime1().getStartTime(), "HH:mm", "hh:mm a"));
            holder.spaSlot1.setTag(spaListWrapper.getTime1());
            holder.spaSlot1.setOnClickListener(listener);
        } else {
            holder.spaSlot1.setEnabled(false);
            holder.spaSlot1.setText("NA");
            // INVISIBLE rather than GONE keeps the button's space, so the filled slots stay in
            // fixed positions.
            holder.spaSlot1.setVisibility(View.INVISIBLE);
        }

        if (spaListWrapper.getTime2() != null) {
            holder.spaSlot2.setVisibility(View.VISIBLE);
            holder.spaSlot2.setEnabled(true);
            holder.spaSlot2.setText(Utilities.getFormattedDate(spaListWrapper.getTime2().getStartTime(), "HH:mm", "hh:mm a"));
            holder.spaSlot2.setTag(spaListWrapper.getTime2());
            holder.spaSlot2.setOnClickListener(listener);
        } else {
            holder.spaSlot2.setEnabled(false);
            holder.spaSlot2.setText("NA");
            holder.spaSlot2.setVisibility(View.INVISIBLE);
        }

        if (spaListWrapper.getTime3() != null) {
            // For slots 3 and 4, text, tag and listener are set before the button is made visible
            // and enabled. The final state is the same as for slots 1 and 2.
            holder.spaSlot3.setText(Utilities.getFormattedDate(spaListWrapper.getTime3().getStartTime(), "HH:mm", "hh:mm a"));
            holder.spaSlot3.setTag(spaListWrapper.getTime3());
            holder.spaSlot3.setOnClickListener(listener);
            holder.spaSlot3.setVisibility(View.VISIBLE);
            holder.spaSlot3.setEnabled(true);
        } else {
            holder.spaSlot3.setEnabled(false);
            holder.spaSlot3.setText("NA");
            holder.spaSlot3.setVisibility(View.INVISIBLE);
        }

        if (spaListWrapper.getTime4() != null) {
            holder.spaSlot4.setText(Utilities.getFormattedDate(spaListWrapper.getTime4().getStartTime(), "HH:mm", "hh:mm a"));
            holder.spaSlot4.setTag(spaListWrapper.getTime4());
            holder.spaSlot4.setOnClickListener(listener);
            holder.spaSlot4.setVisibility(View.VISIBLE);
            holder.spaSlot4.setEnabled(true);
        } else {
            holder.spaSlot4.setEnabled(false);
            holder.spaSlot4.setText("NA");
            holder.spaSlot4.setVisibility(View.INVISIBLE);
        }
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
            // Below API 16, setBackground does not exist, so setBackgroundDrawable with
            // Resources.getDrawable is used. Newer versions go through ContextCompat.getDrawable.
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

    final int sdk = Build.VERSION.SDK_INT;
    StringTokenizer stringTokenizer;
    String timeToken[] = null;
    String finalTime = "";

    /**
     * Holds the four slot buttons, matched one-to-one in bindView with getTime1 through getTime4.
     */
    protected static class ViewHolder extends BaseViewHolder {
        AnyButtonView spaSlot1;
        AnyButtonView spaSlot2;
        AnyButtonView spaSlot3;
        AnyButtonView spaSlot4;

        /**
         * Looks up the four buttons once per inflated row so bindView does not have to search the
         * view hierarchy on every bind.
         */
        ViewHolder(View convertView) {
            super();
            this.spaSlot1 = convertView.findViewById(R.id.spaSlot1);
            this.spaSlot2 = convertView.findViewById(R.id.spaSlot2);
            this.spaSlot3 = convertView.findViewById(R.id.spaSlot3);
            this.spaSlot4 = convertView.findViewById(R.id.spaSlot4);
        }
    }

}
