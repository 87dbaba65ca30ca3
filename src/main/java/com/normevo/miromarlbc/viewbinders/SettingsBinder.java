/*
 * Binds Client items into settings list rows, showing each client's name and a mark on the default
 * client.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class SettingsBinder extends ViewBinder<Client> {
    private Context context;
    private View.OnClickListener listener;

    public SettingsBinder(Context context, View.OnClickListener onClickListener) {
        super(R.layout.list_item_settings);
        this.context = context;
        this.listener = onClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SettingsBinder.ViewHolder(view);
    }

    @Override
    public void bindView(Client data, int position, int viewType, View view, Activity baseActivity) {

        SettingsBinder.ViewHolder holder = (SettingsBinder.ViewHolder) view.getTag();

        holder.txtClientName.setText(data.getClientName());
        // Only a getIsDefault() value of exactly 1 counts as default, and any other value, such as
        // 0 or 2, hides the mark. INVISIBLE keeps the mark's space, so the row layout does not
        // shift between default and other clients.
        if(data.getIsDefault()==1){
            holder.imgClick.setVisibility(View.VISIBLE);
        }else{
            holder.imgClick.setVisibility(View.INVISIBLE);
        }



    }

    /**
     * Holds the name text and the mark image, found once per inflated row and read back in
     * bindView from the view's tag.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtClientName;
        ImageView imgClick;

        ViewHolder(View v) {
            txtClientName = (TextView) v.findViewById(R.id.txtClientName);
            imgClick = (ImageView) v.findViewById(R.id.imgClick);
        }
    }



}
