/*
 * Shows a list of Course objects as one text view per row, giving the selected course the tee
 * sheet top bar colour as background with white text and unselected ones the reverse. Each row's
 * text view carries its Course as a tag and shares a single click listener, so the listener finds
 * the tapped course from the view's tag. Selection lives in each Course's isSelected flag, so the
 * caller changes those flags and then refreshes the adapter to recolour the rows.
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
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.dao.teetime.Course;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class TeeSheetLocationAdapter extends RecyclerView.Adapter<TeeSheetLocationAdapter.TeeSheetLocationHolder> {

    private final Context context;
    ArrayList<Course> mData;
    private final View.OnClickListener onClickListener;
    private final TeeSheetNewTheme teeSheetNewTheme;

    public TeeSheetLocationAdapter(ArrayList<Course> data, Context context, View.OnClickListener onClickListener, TeeSheetNewTheme teeSheetNewTheme) {
        this.context = context;
        this.mData = data;
        this.onClickListener = onClickListener;
        this.teeSheetNewTheme = teeSheetNewTheme;
    }

    @Override
    public TeeSheetLocationAdapter.TeeSheetLocationHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_view, parent, false);
        return new TeeSheetLocationAdapter.TeeSheetLocationHolder(view);
    }

    @Override
    public void onBindViewHolder(final TeeSheetLocationAdapter.TeeSheetLocationHolder holder, int position) {

        try {
            Course course = mData.get(position);
            // Both branches set background and text colour, so a recycled row never keeps the
            // colours of the course it showed before.
            if (course.isSelected()) {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, "#ffffff");
            } else {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), "#ffffff");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, teeSheetNewTheme.getTeeSheetTopBarColor());
            }
            holder.txtInfo.setText(course.getCourseName());
            // The tag is what the shared click listener reads to know which course was tapped.
            holder.txtInfo.setTag(course);
            holder.txtInfo.setOnClickListener(onClickListener);
            // With fewer than three courses, stretch the items to share the available width
            if (mData != null && mData.size() > 0) {
                // With one or two courses the item width is derived from the count; with three or
                // more the layout's own width is kept.
                if (mData.size() < 3)
                    Utilities.convertTOWidth(context, mData.size(), holder.txtInfo);
            }
        } catch (Exception e) {
            // Any failure is only printed, leaving the row partly bound rather than stopping the
            // list.
            e.printStackTrace();
        }
    }

    public Course getItem(int position) {
        // A null list gives null, but a position outside the list still throws
        // IndexOutOfBoundsException.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Applies the drawable with the call the running API level offers (setBackgroundDrawable below
     * Jelly Bean, setBackground from it on), then the text colour. colorCode must be a string
     * Color.parseColor accepts, such as "#ffffff", or it throws IllegalArgumentException. A null
     * view is ignored.
     */
    public void setBackgroundDrawable(TextView textView, Drawable selectorDrawable, String colorCode) {
        if (textView != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(selectorDrawable);
            } else {
                textView.setBackground(selectorDrawable);
            }
            textView.setTextColor(Color.parseColor(colorCode));
        }
    }

    /**
     * Sets the shape fill to fully transparent ("#00000000" has zero alpha), then applies the
     * theme's font background colour through the edit-text shape call and the theme's text colour;
     * failures are only printed.
     */
    private void createWhiteBorderShape(TextView textView) {
        try {
            //Background

            BaseApplication.themeManager.setShapeBackgroundColor(textView.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(textView.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

            //Text
            BaseApplication.themeManager.applyBackgroundFontColor(textView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class TeeSheetLocationHolder extends RecyclerView.ViewHolder {

        TextView txtInfo;
        LinearLayout linParentContainer;

        public TeeSheetLocationHolder(View view) {
            super(view);
            txtInfo = view.findViewById(R.id.txtInfo);
        }
    }
}
