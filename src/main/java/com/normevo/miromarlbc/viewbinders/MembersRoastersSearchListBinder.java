/*
 * Ties Alphabets items to the list_item_custom_filter row layout through the ViewBinder base.
 * createViewHolder builds the holder, and bindView reads it back from the row's tag.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.Alphabets;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class MembersRoastersSearchListBinder extends ViewBinder<Alphabets> {

    private Context context;
    private View.OnClickListener listener;

    public MembersRoastersSearchListBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_custom_filter);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(Alphabets item, int position, int itemType, View view, Activity activity) {
        // The cast requires the row's tag to be this binder's ViewHolder; a holder of another type
        // throws ClassCastException.
        ViewHolder holder = (ViewHolder) view.getTag();

    }

    protected static class ViewHolder extends BaseViewHolder {

        /**
         * A TextView field on the holder; the constructor below performs no lookups.
         */
        TextView txtLblAlphabets;

        ViewHolder(View view) {

        }
    }
}
