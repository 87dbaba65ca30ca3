/*
 * Renders dining slots as rows with a location name, a start time and a request button. Clicks on
 * the button go to the supplied listener, with the slot as the button's tag. A party size stored
 * through setCurrentSelectedAttendees decides at bind time which slots are usable: a slot whose
 * capacity range excludes that size gets its button disabled and an overlay view shown. The value
 * is read only inside bindView, so rows must be rebound after it changes. An optional label
 * replaces the button text on every row.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.dining.model.DiningSlot;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.StringTokenizer;

public class DiningUnReservationsOldBinder extends ViewBinder<DiningSlot> {

    private final Animation animFadeIn;
    private final Animation animFadeOut;
    StringTokenizer stringTokenizer;
    String[] timeToken = null;
    String finalTime = "";

    final int sdk = android.os.Build.VERSION.SDK_INT;
    private Context context;
    private View.OnClickListener listener;
    /**
     * Stays 0 until setCurrentSelectedAttendees is called, so any slot with a minimum capacity
     * above 0 is disabled until a party size is set.
     */
    private int currentSelectedAttendees;
    private final String label;


    public DiningUnReservationsOldBinder(Context context, View.OnClickListener listener, String label) {
        super(R.layout.list_item_old_dining);
        this.context = context;
        this.listener = listener;
        this.label = label;
        // Both animations are loaded once, here, from the given context, so that context must be
        // able to load resources when the binder is constructed.
        animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(DiningSlot entity, int type, int position, View baseView, Activity activity) {
        ViewHolder holder = (ViewHolder) baseView.getTag();

        holder.txtDiningName.setText(entity.getLocationName());
        holder.txtDiningTime.setText(entity.getStartTime());


        holder.txtDiningRequest.setTag(entity);
        holder.txtDiningRequest.setOnClickListener(listener);
        // A null or empty label leaves the button text as it was, either from the layout or from
        // an earlier bind of this view.
        if(label != null && !label.isEmpty()) {
            holder.txtDiningRequest.setText(label);
        }
        BaseApplication.themeManager.setShapeBackgroundColor(holder.txtDiningRequest.getBackground());

        BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningRequest);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningTime);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtDiningName);
        BaseApplication.themeManager.setCircledViewClickableBackground(holder.txtDiningRequest);
        BaseApplication.themeManager.applyPrimaryFontColor(holder.txtDiningRequest);

        // Slots whose capacity range excludes the selected party size are disabled
        if (!(currentSelectedAttendees >= entity.getMinCapacity()) || !(currentSelectedAttendees <= entity.getMaxCapacity())) {

            // For a slot with minimum 2 and maximum 6, party sizes 2 to 6 enable the button and
            // hide viewDisable. A party size of 1 or 7 disables the button and shows viewDisable.
            holder.txtDiningRequest.setEnabled(false);
            holder.viewDisable.setVisibility(View.VISIBLE);
        } else {
            holder.txtDiningRequest.setEnabled(true);
            holder.viewDisable.setVisibility(View.GONE);
        }

    }

    /**
     * Switches the text view's background between the outlined and filled circled-corner shapes.
     * Below Jelly Bean it uses setBackgroundDrawable, because setBackground only exists from API
     * 16.
     */
    public void setBackground(TextView textView, boolean filled) {

        if (!filled) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners));
            }
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners_filled));
            }
        }
    }

    /**
     * Only stores the value; rows already bound keep their enabled state until they are bound
     * again.
     */
    public void setCurrentSelectedAttendees(int currentSelectedAttendees) {
        this.currentSelectedAttendees = currentSelectedAttendees;
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtDiningName;
        TextView txtDiningTime;
        TextView txtDiningRequest;
        LinearLayout parentView;
        View viewDisable;


        ViewHolder(View view) {
            txtDiningName = (TextView) view.findViewById(R.id.txtDiningName);
            txtDiningTime = (TextView) view.findViewById(R.id.txtDiningTime);
            txtDiningRequest = (TextView) view.findViewById(R.id.txtDiningRequest);
            parentView = (LinearLayout) view.findViewById(R.id.parentView);
            viewDisable = view.findViewById(R.id.viewDisable);

        }
    }


}
