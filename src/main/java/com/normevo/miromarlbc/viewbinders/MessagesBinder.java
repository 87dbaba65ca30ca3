/*
 * Shows each message string as the text of a list_item_messages row and applies the theme's B1
 * text style on every bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class MessagesBinder extends ViewBinder<String> {

    private Context context;
    private View.OnClickListener listener;

    public MessagesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_messages);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(String item, int position, int itemType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // A null string shows as empty text, since TextView.setText treats null as an empty
        // sequence.
        holder.txtMessage.setText(item);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMessage);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtMessage;

        /**
         * txtMessage is found once per row, so each bind only reads the field.
         */
        ViewHolder(View view) {
            txtMessage = view.findViewById(R.id.txtMessage);
        }
    }
}
