/*
 * Binds an extended tee-time reservation to a player row. The row shows the players' display names
 * joined into one line, and a filled or empty circle icon for whether the reservation is selected.
 * No theme text style is applied here.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class AddLastPlayersBinderExtended extends ViewBinder<ReservationTeeTimeExtended> {
    private Context context;
    private View.OnClickListener listener;

    public AddLastPlayersBinderExtended(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_players);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new AddLastPlayersBinderExtended.ViewHolder(view);
    }

    @Override
    public void bindView(ReservationTeeTimeExtended item, int position, int bottomPadding, View view, Activity activity) {
        final AddLastPlayersBinderExtended.ViewHolder viewHolder = (AddLastPlayersBinderExtended.ViewHolder) view.getTag();
        viewHolder.txtNameOfPlayer.setText(getNamesOfPlayers(item));
        if (item.isSelected()) {
            viewHolder.imgSelect.setImageResource(R.drawable.ic_circle_active);

        } else {
            viewHolder.imgSelect.setImageResource(R.drawable.ic_circle_inactive);
        }

    }

    /**
     * Joins names with " / " and drops the final three characters, so players P1 and P2 give "P1 /
     * P2". The list must hold at least one player for the cut to be valid.
     */
    private String getNamesOfPlayers(ReservationTeeTimeExtended item) {
        StringBuilder strNames = new StringBuilder();
        for (PlayerTeeTime player : item.getPlayers()) {
            strNames.append(player.getDisplayName() + " / ");
        }
        String temp = strNames.toString();
        return temp.substring(0, temp.length() - 3);
    }





    /**
     * Caches the icon and name views of one row layout, so each bind reuses them.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgSelect;
        TextView txtNameOfPlayer;

        ViewHolder(View view) {
            imgSelect = (ImageView) view.findViewById(R.id.imgSelect);
            txtNameOfPlayer = (TextView) view.findViewById(R.id.txtNameOfPlayer);
        }
    }
}
