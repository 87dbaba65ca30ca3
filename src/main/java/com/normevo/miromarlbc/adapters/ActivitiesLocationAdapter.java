/*
 * Shows a list of activities as tappable text chips and highlights the ones marked selected.
 * onBindViewHolder takes each Activity from the caller's list and colours the chip through the
 * shared theme manager. It stores the Activity as the view tag, so the single click listener
 * passed in can tell which chip was tapped. addAll swaps the list contents in place and redraws
 * every row.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class ActivitiesLocationAdapter extends RecyclerView.Adapter<ActivitiesLocationAdapter.TeeSheetLocationHolder>{
    private final Context context;
    /**
     * Holds the caller's list itself, not a copy, so addAll's clear and refill also change that
     * list.
     */
    ArrayList<Activity> mData;
    private final View.OnClickListener onClickListener;



    public ActivitiesLocationAdapter(ArrayList<Activity> data, Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.mData = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public TeeSheetLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_text_view, parent, false);
        return new TeeSheetLocationHolder(view);
    }

    /**
     * Colours are set in both branches because holders are recycled. A chip last bound as selected
     * must be repainted when it is reused for an unselected activity, and the other way round.
     */
    @Override
    public void onBindViewHolder(final TeeSheetLocationHolder holder, final int pos) {

        // Any failure while binding is printed and swallowed, so a row may show a partly applied
        // style instead of crashing the list.
        try {
            Activity data = mData.get(pos);
            // Selected chips keep their current background drawable; only its colours are changed
            // through the theme manager, using the accent colour for the fill.
            if (data.isSelected()) {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(),BaseApplication.theme.getPalette().getAccentColor().getColorCode());
                BaseApplication.themeManager.setShapeBackgroundColorEditText(holder.txtInfo.getBackground(),BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                BaseApplication.themeManager.applyPrimaryFontColor(holder.txtInfo);
            } else {
                // The unselected drawable is set first because createWhiteBorderShape then
                // recolours whatever getBackground returns.
                setBackgroundDrawable(holder.txtInfo,
                        Utilities.getDrawableForViews(context, R.drawable.shape_cornered_white_transparent), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                createWhiteBorderShape(holder.txtInfo);
            }
            holder.txtInfo.setText(data.getActivityName());
            // The shared click listener can read this tag to learn which Activity the chip stands
            // for.
            holder.txtInfo.setTag(data);
            holder.txtInfo.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null only when there is no list; a position outside 0 to size minus one throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public Activity getItem(int position) {
        if (mData == null)
            return null;

        return mData.get(position);
    }

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them all.
     */
    public void addAll(ArrayList<Activity> ActivityList) {
        try {
            if (ActivityList != null) {
                mData.clear();
                mData.addAll(ActivityList);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TeeSheetLocationHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        LinearLayout linParentContainer;

        public TeeSheetLocationHolder(View itemView) {
            super(itemView);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }

    }

    /**
     * Does nothing for a null view. Color.parseColor throws IllegalArgumentException for a code it
     * cannot parse, such as one without the leading hash.
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable, String fontColor){
        if(textView!=null) {
            // setBackground exists only from API 16, so older devices go through the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(drawable);
            } else {
                textView.setBackground(drawable);
            }
            textView.setTextColor(Color.parseColor(fontColor));
        }
    }

    /**
     * Passes a zero-alpha colour code as the shape fill and the theme's font background colour to
     * the edit-text shape setter, all through the theme manager. Errors are printed, so a bad
     * theme value cannot break binding.
     */
    private void createWhiteBorderShape(TextView textView) {
        try {
            BaseApplication.themeManager.setShapeBackgroundColor(textView.getBackground(),"#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(textView.getBackground(),
                    BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.applyBackgroundFontColor(textView);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
