/*
 * Binds SideMenuItem entries into side-menu rows. It sets each row's background from the item's
 * enabled and selected state, loads the menu icon with Picasso from either a drawable resource or
 * a URL, then applies theme text and icon colors. The background is set on every bind because rows
 * are reused. The context kept here, exposed through getContext and setContext, is the one used
 * both for the background drawables and for Picasso.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class SideMenuBinder extends ViewBinder<SideMenuItem> {
    private Context context;
    private View.OnClickListener listener;


    public SideMenuBinder(Context context, View.OnClickListener onClickListener) {
        super(R.layout.list_item_side_menu);
        this.context = context;
        this.listener = onClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(SideMenuItem data, int position, int viewType, View view, Activity baseActivity) {

        SideMenuBinder.ViewHolder holder = (SideMenuBinder.ViewHolder) view.getTag();
        // Disabled items get the semi-transparent dark background whatever their selected state,
        // because this check comes first. setBackground exists only from API 16 (Jelly Bean), so
        // older devices use setBackgroundDrawable.
        if(!data.isStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.linDisabledParent.setBackground(ContextCompat.getDrawable(getContext(), R.color.colorSemiTransparentBlackDark));
            } else {
                holder.linDisabledParent.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.colorSemiTransparentBlackDark));
            }
        }
        // Selected enabled items take the theme's side-menu color. Other enabled items get a transparent
        // background, so a reused view drops an earlier highlight.
        else if(data.isSelected()){
           if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
               BaseApplication.themeManager.applySideMenuColor(holder.linDisabledParent);
           }else{
               BaseApplication.themeManager.applySideMenuColor(holder.linDisabledParent);
           }
        }else{
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
                holder.linDisabledParent.setBackground(ContextCompat.getDrawable(getContext(), R.color.colorTransparent));
            }else{
                holder.linDisabledParent.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.colorTransparent));
            }
        }

        // Icon loading is wrapped so a failure is printed and the name and colors below are still
        // applied.
        try {

            // When Utilities.picasso returns null, no load is started and the icon view keeps
            // whatever it showed before.
            if(Utilities.picasso(context)!=null) {
                // A positive resource id wins. Zero or a negative value means no local drawable,
                // so the item's image URL is loaded instead. Either way, ic_min_circle shows until
                // the load completes.
                if (data.getImageResource() > 0) {
                    Utilities.picasso(context).load(data.getImageResource()).placeholder(R.drawable.ic_min_circle).into(holder.iconsLeftMenu);
                } else {
                    Utilities.picasso(context).load(data.getImageUrl()).placeholder(R.drawable.ic_min_circle).into(holder.iconsLeftMenu);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        holder.txtMenuName.setText(data.getAppMenuItemName());
        BaseApplication.themeManager.applySideMenuTextStyle(holder.txtMenuName);

        // The icon is tinted with the theme's side-menu font color, matching the side-menu font
        // color applied to the text.
        BaseApplication.themeManager.applyIconsColorFilter(holder.iconsLeftMenu, BaseApplication.theme.getTypography().getFontColor().getFontSideMenuColor().getColorCode());
        BaseApplication.themeManager.applySideMenuFontColor(holder.txtMenuName);

    }

    protected static class ViewHolder extends BaseViewHolder {
        ImageView iconsLeftMenu;
        TextView txtMenuName;
        LinearLayout linRoot, linDisabledParent;

        ViewHolder(View v) {
            iconsLeftMenu = (ImageView) v.findViewById(R.id.iconsLeftMenu);
            txtMenuName = (TextView) v.findViewById(R.id.txtMenuName);
            linRoot = (LinearLayout) v.findViewById(R.id.linRoot);
            linDisabledParent = (LinearLayout) v.findViewById(R.id.linDisabledParent);

        }
    }

    /**
     * Returns the context used for the background drawables in bindView.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Replaces the context that later binds use for both background drawables and Picasso loads.
     * Rows already bound keep what they got.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
