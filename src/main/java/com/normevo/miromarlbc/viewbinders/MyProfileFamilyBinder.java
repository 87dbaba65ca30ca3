/*
 * Fills one member row of a roster list, using one of two sets of display rules. When the binder
 * is not in family mode and has its own MemberProfileProperties, those shared settings decide what
 * shows; otherwise each Member's own properties decide. The row view arrives holding the
 * ViewHolder from createViewHolder in its tag, and bindView resets visibility, text, tags and
 * click handlers on it. One click listener is shared by the email, phone and picture views, and
 * each of those views carries the Member as its tag. Theme text styles are applied last on every
 * bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class MyProfileFamilyBinder extends ViewBinder<Member> {

    /**
     * Fixed at construction; true sends every bind through the per-member properties branch.
     */
    private final boolean isFamily;
    private View.OnClickListener listener;
    private Context context;
    /**
     * Shared display settings for non-family rows; when null, binds go to the per-member branch
     * even with isFamily false.
     */
    public MemberProfileProperties memberRoasterProperties;


    public MyProfileFamilyBinder(Context context, View.OnClickListener listener, boolean isFamily, MemberProfileProperties memberRoasterProperties) {
        super(R.layout.list_item_member_roasters);
        this.context = context;
        this.listener = listener;
        this.isFamily = isFamily;
        this.memberRoasterProperties = memberRoasterProperties;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Member model, int position, int viewType, View view, Activity activity) {
        // Relies on the row view's tag holding the ViewHolder built by createViewHolder; any other
        // tag fails the cast.
        ViewHolder vh = (ViewHolder) view.getTag();
        vh.txtFamilyMemberName.setText(model.getFullName());
        vh.txtFamilyMemberEmail.setText(Utilities.getSpannableString(model.getEmail()));
        // The tag gives the shared listener the Member behind the tapped email; phone and picture
        // get the same tag below.
        vh.txtFamilyMemberEmail.setTag(model);
        vh.txtFamilyMemberEmail.setOnClickListener(listener);
        if (!isFamily() && memberRoasterProperties != null) {
            // The name stays visible if either part is non-empty, so a blank first name with a
            // last name still shows the name view.
            if ((model.getLastName() != null && !model.getLastName().isEmpty()) || (model.getFirstName() != null && !model.getFirstName().isEmpty())) {
                (vh.txtFamilyMemberName).setVisibility(View.VISIBLE);
            } else {
                (vh.txtFamilyMemberName).setVisibility(View.GONE);

            }


            if (memberRoasterProperties.isShowPicture()) {
                // Only a member with picture image info gets a loaded photo and a clickable
                // picture.
                if (Utilities.picasso(context) != null && model.getPicture() != null && model.getPicture().getImageInfo() != null) {
                    Utilities.picasso(context).load(model.getPicture().getImageInfo()).placeholder(R.drawable.image_placeholder).into(vh.profilePicture);

                    vh.profilePicture.setOnClickListener(listener);
                    vh.profilePicture.setTag(model);

                } else {
                    // Clearing the click listener means a row view bound earlier to a member with
                    // a photo does not keep that member's handler.
                    Utilities.picasso(context).load(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).into(vh.profilePicture);
                    vh.profilePicture.setOnClickListener(null);

                }
            } else {
                (vh.profilePicture).setVisibility(View.GONE);
            }

            // Here modes 1, 2 and 3 all show the same general phone number; only the per-member
            // branch picks home, cell or business by mode.
            if (memberRoasterProperties.getShowPhone() == 3 || memberRoasterProperties.getShowPhone() == 2 || memberRoasterProperties.getShowPhone() == 1) {
                if (model.getPhone() != null && !model.getPhone().isEmpty()) {
                    (vh.txtPhone).setVisibility(View.VISIBLE);
                    (vh.txtPhone).setTag(model);
                    (vh.txtPhone).setText(model.getPhone());
                    (vh.txtPhone).setOnClickListener(listener);
                    (vh.txtPhone).setText(Utilities.getSpannableString(model.getPhone()));
                } else {
                    (vh.txtPhone).setVisibility(View.GONE);
                }
            } else {
                (vh.txtPhone).setVisibility(View.GONE);

            }
            // Email needs both a non-empty address and the shared show-email flag.
            if (model.getEmail() != null && !model.getEmail().isEmpty() && memberRoasterProperties.isShowEmail()) {
                (vh.txtFamilyMemberEmail).setVisibility(View.VISIBLE);

            } else {
                (vh.txtFamilyMemberEmail).setVisibility(View.GONE);
            }
        } else {
            // This reads into a local, not the field. Later binds keep the binder-level properties,
            // including binds that take the first branch.
            MemberProfileProperties memberRoasterProperties = model.getMemberProfileProperties();
            // The delete icon is hidden on every bind through this branch.
            vh.imgDeleteDependant.setVisibility(View.GONE);
            // Without per-member properties only email and phone change: email is shown and phone
            // is hidden.
            if (memberRoasterProperties != null) {
                if (memberRoasterProperties.isShowName()) {
                    (vh.txtFamilyMemberName).setVisibility(View.VISIBLE);
                } else {
                    (vh.txtFamilyMemberName).setVisibility(View.GONE);
                }
                if (memberRoasterProperties.isShowEmail()) {
                    (vh.txtFamilyMemberEmail).setVisibility(View.VISIBLE);

                } else {
                    (vh.txtFamilyMemberEmail).setVisibility(View.GONE);
                }

                // Mode 1 shows the home number, 2 the cell number, 3 the business number; any
                // other value hides the phone view.
                if (memberRoasterProperties.getShowPhone() == 1) {
                    (vh.txtPhone).setVisibility(View.VISIBLE);
                    (vh.txtPhone).setText(model.getHomePhone());
                    (vh.txtPhone).setOnClickListener(listener);
                    (vh.txtPhone).setTag(model);
                } else if (memberRoasterProperties.getShowPhone() == 2) {
                    (vh.txtPhone).setVisibility(View.VISIBLE);
                    (vh.txtPhone).setText(model.getCellPhone());
                    (vh.txtPhone).setOnClickListener(listener);
                    (vh.txtPhone).setTag(model);

                } else if (memberRoasterProperties.getShowPhone() == 3) {
                    (vh.txtPhone).setVisibility(View.VISIBLE);
                    (vh.txtPhone).setText(model.getBusinessPhone());
                    (vh.txtPhone).setOnClickListener(listener);
                    (vh.txtPhone).setTag(model);
                } else {
                    (vh.txtPhone).setVisibility(View.GONE);

                }
                if (memberRoasterProperties.isShowPicture() && model.getPictureImage() != null) {
                    (vh.profilePicture).setVisibility(View.VISIBLE);
                    // A photo loads only when Picasso is available, the member profile image info
                    // is non-null and the member's properties allow pictures; otherwise the
                    // placeholder resource is set directly without Picasso.
                    if (Utilities.picasso(context) != null && model.getPictureImage().getMemberProfileImageInfo() != null && model.getMemberProfileProperties().isShowPicture()) {
                        Utilities.picasso(context).load(model.getPictureImage().getMemberProfileImageInfo()).placeholder(R.drawable.image_placeholder).into(vh.profilePicture);

                    } else {
                        vh.profilePicture.setImageResource(R.drawable.image_placeholder);
                    }
                } else {
                    (vh.profilePicture).setVisibility(View.GONE);

                }

            } else {
                (vh.txtFamilyMemberEmail).setVisibility(View.VISIBLE);
                (vh.txtPhone).setVisibility(View.GONE);
            }
        }


        // These run after both branches, so the name gets bold plus B1 styling and the email B1
        // styling whichever rules were used.
        BaseApplication.themeManager.applyBoldStyle(vh.txtFamilyMemberName);
        BaseApplication.themeManager.applyB1TextStyle(vh.txtFamilyMemberName);
        BaseApplication.themeManager.applyB1TextStyle(vh.txtFamilyMemberEmail);

    }

    public boolean isFamily() {
        return isFamily;
    }

    /**
     * Caches the five child views once per row view so each bind reuses them instead of searching
     * the layout again.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView profilePicture;
        ImageView imgDeleteDependant;
        TextView txtFamilyMemberName;
        private final TextView txtFamilyMemberEmail;
        TextView txtPhone;

        ViewHolder(View view) {
            profilePicture = (ImageView) view.findViewById(R.id.profilePicture);
            imgDeleteDependant = (ImageView) view.findViewById(R.id.imgDeleteDependant);
            txtFamilyMemberName = (TextView) view.findViewById(R.id.txtFamilyMemberName);
            txtFamilyMemberEmail = (TextView) view.findViewById(R.id.txtFamilyMemberEmail);
            txtPhone = (TextView) view.findViewById(R.id.txtPhone);
        }
    }
}
