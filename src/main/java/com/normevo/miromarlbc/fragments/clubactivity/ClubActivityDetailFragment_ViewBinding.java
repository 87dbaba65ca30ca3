/*
 * Copies eight views from an inflated layout into a ClubActivityDetailFragment's fields and clears
 * them on unbind. The constructor must run on a layout holding every id below, because each
 * required lookup throws when a view is missing or of another type. unbind nulls the stored target
 * first, so a second call throws IllegalStateException, then clears each field.
 */
package com.normevo.miromarlbc.fragments.clubactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class ClubActivityDetailFragment_ViewBinding implements Unbinder {
  private ClubActivityDetailFragment target;

  public ClubActivityDetailFragment_ViewBinding(ClubActivityDetailFragment target, View source) {
    this.target = target;

    // The view is cast to the library's RoundedImageView, so the layout element must be of that
    // type.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.lblFamilyMembers = Utils.findRequiredViewAsType(source, R.id.lblFamilyMembers, "field 'lblFamilyMembers'", AnyTextView.class);
    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled before clearing, so a later call sees null and throws.
    ClubActivityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the constructor needs a matching line here, or the fragment keeps that view
    // after unbind.
    target.profilePicture = null;
    target.txtUserName = null;
    target.txtMemberType = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.linParent = null;
    target.lblFamilyMembers = null;
    target.listReservations = null;
  }
}
