/*
 * Binds each BankAccountType to a row of the shared generic list layout, showing only the account
 * type name. createViewHolder caches the row's text and image views, and bindView expects that
 * holder to already be stored as the row view's tag when it runs.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.BankAccountType;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class BankAccountTypesBinder extends ViewBinder<BankAccountType> {
    private Context context;
    private View.OnClickListener listener;

    public BankAccountTypesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    @Override
    public void bindView(BankAccountType entity, int type, int position, View baseView, Activity activity) {
        // The holder is read back from the tag and cast, so a view whose tag is not this binder's
        // ViewHolder makes the cast throw ClassCastException.
        ViewHolder holder = (ViewHolder) baseView.getTag();
        holder.txtInfo.setText(entity.getBankAccountTypeName());
        // The generic layout's selection icon is hidden with GONE on every bind, so it takes no
        // layout space in this list.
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
