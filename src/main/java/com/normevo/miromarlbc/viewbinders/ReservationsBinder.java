/*
 * Binds one dining location row with up to three reservation time slots. Each slot is shown only
 * when its time is non-null, and it carries the whole row model as its tag for the shared click
 * listener. setBackground then gives it an outlined or filled background according to the model's
 * selected flag for that slot. The SDK level is read once into a field and decides which
 * background API setBackground uses.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.dining.model.UnReservedDiningLocal;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ReservationsBinder extends ViewBinder<UnReservedDiningLocal> {

    private View.OnClickListener listener;
    /**
     * Captured when the binder is built; setBackground compares it against JELLY_BEAN.
     */
    final int sdk = android.os.Build.VERSION.SDK_INT;
    private final Animation animFadeIn;
    private final Animation animFadeOut;
    private Context context;


    public ReservationsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_available_dining_reservations);
        this.context = context;
        this.listener = listener;
        animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(UnReservedDiningLocal model, int position, int viewType, View view, Activity activity) {
        ViewHolder vh = (ViewHolder) view.getTag();


        // A null time makes the slot INVISIBLE rather than GONE, so it keeps its space and the
        // other slots stay in place.
        if (model.getTime1() != null) {
            (vh.txtItem0).setVisibility(View.VISIBLE);
            vh.txtItem0.setText(model.getTime1());

            // The tag is the whole row model, not the slot, so only the clicked view itself tells
            // which time was tapped.
            vh.txtItem0.setTag(model);
        } else {
            (vh.txtItem0).setVisibility(View.INVISIBLE);
        }
        if (model.getTime2() != null) {
            (vh.txtItem1).setVisibility(View.VISIBLE);
            vh.txtItem1.setText(model.getTime2());

            vh.txtItem1.setTag(model);
        } else {
            (vh.txtItem1).setVisibility(View.INVISIBLE);
        }
        if (model.getTime3() != null) {
            (vh.txtItem2).setVisibility(View.VISIBLE);
            (vh.txtItem2).setText(model.getTime3());
            (vh.txtItem2).setTag(model);
        } else {
            (vh.txtItem2).setVisibility(View.INVISIBLE);
        }
        (vh.txtItem0).setOnClickListener(listener);
        (vh.txtItem1).setOnClickListener(listener);
        (vh.txtItem2).setOnClickListener(listener);
        (vh.txtLocationName).setText(model.getLocationName());
        // Backgrounds are set for all three slots even when they are hidden, so each reused view
        // reflects the current model's selection flags.
        setBackground(vh.txtItem0, model.isTime1Selected());
        setBackground(vh.txtItem1, model.isTime2Selected());
        setBackground(vh.txtItem2, model.isTime3Selected());


    }


    /**
     * Unselected slots get the outlined shape and selected ones the filled shape; below JELLY_BEAN
     * the deprecated setBackgroundDrawable is used because setBackground arrived in API 16.
     */
    public void setBackground(TextView view, boolean time1) {

        if (!time1) {

            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners));
            }
        } else {

            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_circled_corners_filled));
            } else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circled_corners_filled));
            }
        }
    }


    /**
     * Caches the location name, the three slot views and the button once per row view.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtLocationName;
        TextView txtItem0;
        TextView txtItem1;
        TextView txtItem2;
        Button btnReserve;

        ViewHolder(View view) {
            txtLocationName = (TextView) view.findViewById(R.id.txtLocationName);
            txtItem0 = (TextView) view.findViewById(R.id.txtItem0);
            txtItem1 = (TextView) view.findViewById(R.id.txtItem1);
            txtItem2 = (TextView) view.findViewById(R.id.txtItem2);
            btnReserve = (Button) view.findViewById(R.id.btnReserve);
        }
    }
}
