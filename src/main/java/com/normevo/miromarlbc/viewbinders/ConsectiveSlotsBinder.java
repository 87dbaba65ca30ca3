/*
 * Lists plain integers, one per row, using the players layout. The number goes into the name text
 * view and the selection image is hidden. createViewHolder caches both views, and bindView reads
 * them back from the view's tag.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ConsectiveSlotsBinder extends ViewBinder<Integer> {

    private Context context;
    private View.OnClickListener listener;

    public ConsectiveSlotsBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_players_bigger);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(Integer entity, int type, int position, View baseView, Activity activity) {
        ViewHolder holder = (ViewHolder) baseView.getTag();
        // Integer.toString unboxes the entity, so a null entry throws NullPointerException; the
        // value 3 is shown as "3".
        holder.txtNameOfPlayer.setText(Integer.toString(entity));
        holder.imgSelect.setVisibility(View.GONE);
    }

    protected static class ViewHolder extends BaseViewHolder {

        ImageView imgSelect;
        TextView txtNameOfPlayer;

        ViewHolder(View view) {
            imgSelect = (ImageView) view.findViewById(R.id.imgSelect);
            txtNameOfPlayer = (TextView) view.findViewById(R.id.txtNameOfPlayer);
        }
    }


}
