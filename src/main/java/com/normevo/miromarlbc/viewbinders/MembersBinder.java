/*
 * Shows each Member's full name in the same generic listener row used for schedules, and always
 * hides the selection image.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class MembersBinder extends ViewBinder<Member> {

    private Context context;
    private View.OnClickListener listener;

    public MembersBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(Member item, int position, int itemType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.txtInfo.setText(item.getFullName());
        // GONE rather than INVISIBLE removes the icon's space, because this binder never shows a
        // selection.
        holder.imgSelection.setVisibility(View.GONE);
    }

    /**
     * list_item_generic_listener must contain txtInfo and imgSelection; a missing id leaves a null
     * field, and bindView then throws.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        LinearLayout linRoot;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = view.findViewById(R.id.txtInfo);
            linRoot = view.findViewById(R.id.linRoot);
            imgSelection = view.findViewById(R.id.imgSelection);
        }
    }
}
