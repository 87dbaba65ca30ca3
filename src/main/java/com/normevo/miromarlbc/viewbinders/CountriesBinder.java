/*
 * Binds each Country to a row of the shared generic list layout, showing the country name and
 * hiding the selection icon. bindView reads back and casts the holder from the row view's tag, so
 * the tag must hold the holder that createViewHolder built.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class CountriesBinder extends ViewBinder<Country> {
    private Context context;
    private View.OnClickListener listener;

    public CountriesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(Country entity, int type, int position, View baseView, Activity activity) {
        CountriesBinder.ViewHolder holder = (CountriesBinder.ViewHolder) baseView.getTag();
        // The name is set on every bind, so a reused row view shows the current country rather
        // than keeping an earlier one.
        holder.txtInfo.setText(entity.getCountryName());
        holder.imgSelection.setVisibility(View.GONE);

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
