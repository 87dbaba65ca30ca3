/*
 * Shows one string per row in list_item_verbose by putting it into the single txtVerbose text
 * view. No click listener is attached to the row.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class VerboseBinder extends ViewBinder<String> {

    private Context context;
    private View.OnClickListener listener;

    public VerboseBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_verbose);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(String object, int position, int itemViewType, View view, Activity activity) {
        // The tag must be the ViewHolder created by createViewHolder for this layout, or the cast
        // throws.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.txtVerbose.setText(object);

    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtVerbose;
        /**
         * Finds the text view once per inflated row so bindView can set it directly.
         */
        ViewHolder(View convertView) {
            super();
            this.txtVerbose = convertView.findViewById(R.id.txtVerbose);
        }
    }

    String date = null;
    String splittedDate[] = null;
}
