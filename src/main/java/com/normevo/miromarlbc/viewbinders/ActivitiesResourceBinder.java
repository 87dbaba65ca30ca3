/*
 * Binds rows of a grouped activity-resource list into the generic list item layout, with the
 * selection image hidden on every row. A wrapper is either a parent header or a child row. A
 * parent header shows the resource type name on the theme's primary colour. A child row shows a
 * resource name, followed by an available/total count when the activity properties ask for counts.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.miromarlbc.dao.activities.ActivityProperties;
import com.normevo.miromarlbc.dao.activities.ActivityResource;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ActivitiesResourceBinder extends ViewBinder<ActivitiesResourcesWrapper> {
    private Context context;
    private View.OnClickListener listener;
    private final ActivityProperties activityProperties;
    /**
     * Kept between binds and reassigned only while counts are shown; it stays empty otherwise.
     */
    String resourceCount = "";

    public ActivitiesResourceBinder(Context context, View.OnClickListener listener, ActivityProperties properties) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
        this.activityProperties = properties;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ActivitiesResourcesWrapper item, int position, int bottomPadding, View view, Activity activity) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.imgSelection.setVisibility(View.GONE);
        if (item.isParent()) {
            viewHolder.txtInfo.setText(item.getResourceTypeName());
            BaseApplication.themeManager.setBackgroundColor(viewHolder.txtInfo, BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtInfo);
            viewHolder.txtInfo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            // Rewritten for every child row while counts are on, so a value from an earlier row is
            // replaced before use.
            if (activityProperties.isShowResourcesCount())
                resourceCount = getAvailableCount(item.getResource());
            viewHolder.txtInfo.setText(item.getResource().getResourceName() + " " + resourceCount);
            BaseApplication.themeManager.applySecondaryFontColor(viewHolder.txtInfo);
            // A fully transparent background, so a reused view that was bound earlier as a parent
            // header loses the header colour.
            viewHolder.txtInfo.setBackgroundColor(Color.parseColor("#00000000"));
            viewHolder.txtInfo.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Formats available over total, so 3 available of 10 gives "3/10". A total of zero or less
     * gives an empty string, so no count is shown.
     */
    private String getAvailableCount(ActivityResource activityResource) {
        if (activityResource.getCount() > 0) {
            return activityResource.getAvailableCount() + "/" + activityResource.getCount();
        } else {
            return "";
        }

    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
