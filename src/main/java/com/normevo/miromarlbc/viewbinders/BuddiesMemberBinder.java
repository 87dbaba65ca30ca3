/*
 * Renders MemberBuddy rows with a picture, a styled name and one action button whose label and
 * colours depend on the buddy's reference type. The button carries the buddy as its tag and sends
 * clicks to the listener given at construction, so that listener can find the tapped buddy through
 * the view's tag. Whether pictures are shown is decided by the MemberProfileProperties passed in.
 * That field is public and can be replaced after construction, and each bind reads its current
 * value.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class BuddiesMemberBinder extends ViewBinder<MemberBuddy> {
    private Context context;
    private View.OnClickListener listener;
    /**
     * Read on every bindView. If it is null and the buddy has a picture, the check throws, and the
     * catch block skips the rest of that row's binding.
     */
    public MemberProfileProperties properties;


    public BuddiesMemberBinder(Context context, View.OnClickListener listener,MemberProfileProperties properties) {
        super(R.layout.list_item_buddies);
        this.context = context;
        this.listener = listener;
        this.properties=properties;

    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView)
                ;
    }

    @Override
    public void bindView(final MemberBuddy buddy, int type, int position, View baseView, Activity activity) {
        ViewHolder holder = (ViewHolder) baseView.getTag();

        // The tag and listener are set before the try block, so the button still identifies this
        // buddy even if a later step throws.
        holder.btnAdd.setTag(buddy);
        holder.btnAdd.setOnClickListener(listener);
        try{

            // The picture is loaded only when the buddy has one and the properties allow pictures.
            // Otherwise the default profile icon is set, which also replaces any image left from
            // an earlier binding of this view.
            if(buddy.getPicture()!=null && properties.isShowPicture()){
                Utilities.displayImage(context,buddy.getPicture().getImageInfo(),holder.imgViewBuddies, R.drawable.ic_menu_profile);
            }else{
                holder.imgViewBuddies.setImageResource(R.drawable.ic_menu_profile);
            }

            holder.txtName.setText(buddy.getName());



            BaseApplication.themeManager.applyBoldStyle(holder.txtName);
            BaseApplication.themeManager.applyB1TextStyle(holder.txtName);

            // Reference types 0 to 4 each show the button with a fixed label. Only 0 and 1 set the
            // background: type 0 passes primary then accent colour, and type 1 passes the same two
            // swapped, each with the palette's divider colour. Any other value hides the button
            // with INVISIBLE, so it still keeps its space in the row.
            switch (buddy.getReferenceType()){
                case 0:
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setText("Add buddy");
                    BaseApplication.themeManager.setButtonBackground(holder.btnAdd,BaseApplication.theme.getPrimaryColor(),BaseApplication.theme.getAccentColor(),BaseApplication.theme.getPalette().getDividerColor().getColorCode());
                    break;
                case 1:
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setText("Remove");
                    BaseApplication.themeManager.setButtonBackground(holder.btnAdd,BaseApplication.theme.getAccentColor(),BaseApplication.theme.getPrimaryColor(),BaseApplication.theme.getPalette().getDividerColor().getColorCode());
                    break;
                case 2:
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setText("Unblock");
                    break;
                case 3:
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setText("Cancel");
                    break;
                case 4:
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setText("Accept");
                    break;
                default:
                    holder.btnAdd.setVisibility(View.INVISIBLE);
                    break;
            }


        }catch (Exception ex){
            // Any exception while binding is printed and swallowed. The row keeps whatever was set
            // before the failure, and the list goes on rendering.
            ex.printStackTrace();
        }
    }

    /**
     * Holds the row's child views, looked up once when the holder is created, so bindView does not
     * call findViewById on each bind.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgViewBuddies;
        TextView txtName;
        LinearLayout linParentA;
        AnyButtonView btnAdd;

        ViewHolder(View view) {
            imgViewBuddies = (ImageView) view.findViewById(R.id.imgViewBuddies);
            txtName = (TextView) view.findViewById(R.id.txtName);
            linParentA = (LinearLayout) view.findViewById(R.id.linParentA);
            btnAdd = (AnyButtonView) view.findViewById(R.id.btnAdd);

        }
    }

}
