/*
 * Lists venues grouped under venue type headings and marks selected entries with a tick. Each
 * Venue is either a header, identified by venue id 0 and shown by its type name, or a real venue
 * shown by its name. The tick reflects the entity's own selected flag, so changing a selection
 * means updating the Venue and rebinding its row.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.tracker.model.Venue;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ClubActivitesModuleBinder extends ViewBinder<Venue> {


    Venue lastVenue = null;
    private Context context;

    private View.OnClickListener listener;

    public ClubActivitesModuleBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_club_activities);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(final Venue entity, int type, int position, View baseView, Activity activity) {
        final ClubActivitesModuleBinder.ViewHolder holder = (ClubActivitesModuleBinder.ViewHolder) baseView.getTag();

        // Both branches set the visibility, so a reused view never keeps a tick from a previously
        // bound selected entry.
        if (entity.isSelected()) {
            holder.imgClick.setVisibility(View.VISIBLE);
            holder.imgClick.setImageResource(R.drawable.blue_tick);
        } else {
            holder.imgClick.setVisibility(View.INVISIBLE);
        }

        // Venue id 0 marks a venue type header; actual venues are indented
        if (entity.getVenue() == 0) {
            holder.txtClientName.setText(entity.getVenueTypeName());
        } else {
            // Four leading spaces indent real venues under their header; a venue named Pool shows
            // as "    Pool".
            holder.txtClientName.setText("    " + entity.getVenueName());
        }




    }

    protected static class ViewHolder extends BaseViewHolder {

        ImageView imgClick;
        TextView txtClientName;

        ViewHolder(View view) {
            imgClick = (ImageView) view.findViewById(R.id.imgClick);
            txtClientName = (TextView) view.findViewById(R.id.txtClientName);

        }
    }


}
