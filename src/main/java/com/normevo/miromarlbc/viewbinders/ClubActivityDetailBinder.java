/*
 * Shows one ConciergeReservation per row as its club activity text, in a layout with a single text
 * view. createViewHolder builds the holder for that view, and bindView reads it back from the row
 * view's tag and casts it, so the tag must hold this binder's ViewHolder.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ClubActivityDetailBinder extends ViewBinder<ConciergeReservation> {

    private Context context;
    private View.OnClickListener listener;


    public ClubActivityDetailBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_club_activity_details);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ClubActivityDetailBinder.ViewHolder(baseView);
    }

    @Override
    public void bindView(ConciergeReservation entity, int type, int position, View baseView, Activity activity) {
        ClubActivityDetailBinder.ViewHolder holder = (ClubActivityDetailBinder.ViewHolder) baseView.getTag();

        // The text is replaced on every bind, so a reused row never shows the previous
        // reservation's activity text.
        holder.txtReservationText.setText(entity.getClubActivityText());

    }

    protected static class ViewHolder extends BaseViewHolder {

        private final TextView txtReservationText;

        ViewHolder(View view) {
            txtReservationText = (TextView) view.findViewById(R.id.txtReservationText);
        }
    }


}
