/*
 * Shows one State per row in list_item_generic_listener. The row's text is the state's name, and
 * the selection image is always hidden.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class StatesBinder extends ViewBinder<State> {

    private Context context;
    private View.OnClickListener listener;

    public StatesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(State object, int position, int itemViewType, View view, Activity activity) {
        // The tag must be the ViewHolder built by createViewHolder for this layout, or the cast
        // throws.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.txtInfo.setText(object.getStateName());
        // GONE removes the image from layout entirely. Setting it on every bind also covers a
        // reused row whose image was visible.
        holder.imgSelection.setVisibility(View.GONE);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        /**
         * Finds the text and image views once per inflated row so each bind can reach them
         * directly.
         */
        ViewHolder(View convertView) {
            super();
            this.txtInfo = convertView.findViewById(R.id.txtInfo);
            this.imgSelection = convertView.findViewById(R.id.imgSelection);
        }
    }
}
