/*
 * Binds a tee-time reservation to a player row. The row shows the players' display names joined
 * into one line, and a filled or empty circle icon depending on whether the reservation is
 * selected. The name text then gets the theme's B1 text style.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class AddLastPlayersBinder extends ViewBinder<ReservationTeeTime> {
    private Context context;
    private View.OnClickListener listener;

    public AddLastPlayersBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_players);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new AddLastPlayersBinder.ViewHolder(view);
    }

    @Override
    public void bindView(ReservationTeeTime item, int position, int bottomPadding, View view, Activity activity) {
        final AddLastPlayersBinder.ViewHolder viewHolder = (AddLastPlayersBinder.ViewHolder) view.getTag();
        viewHolder.txtNameOfPlayer.setText(getNamesOfPlayers(item));
        if (item.isSelected()) {
            viewHolder.imgSelect.setImageResource(R.drawable.ic_circle_active);

        } else {
            viewHolder.imgSelect.setImageResource(R.drawable.ic_circle_inactive);
        }

        BaseApplication.themeManager.applyB1TextStyle(viewHolder.txtNameOfPlayer);
    }

    /**
     * Appends each name followed by " / ", then cuts the last three characters, so two players
     * give "P1 / P2". It expects at least one player, since the cut assumes a trailing separator
     * exists.
     */
    private String getNamesOfPlayers(ReservationTeeTime item) {
        StringBuilder strNames = new StringBuilder();
        for (PlayerTeeTime player : item.getPlayers()) {
            strNames.append(player.getDisplayName() + " / ");
        }
        String temp = strNames.toString();
        return temp.substring(0, temp.length() - 3);
    }





    /**
     * Looks up the selection icon and the name text once per row view, so rebinding needs no
     * further findViewById calls.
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
