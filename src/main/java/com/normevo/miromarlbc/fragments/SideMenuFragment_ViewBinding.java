/*
 * Assigns eight view fields of SideMenuFragment from its layout and clears them again on unbind.
 * The constructor looks up each id in the source view with findRequiredViewAsType, which fails if
 * a view is missing or cannot be cast to the field's type, so the layout must contain every one of
 * them. No listeners are attached here, so unbind only drops the target and nulls the fields.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class SideMenuFragment_ViewBinding implements Unbinder {
  private SideMenuFragment target;

  /**
   * The fields are written directly on the target, so in SideMenuFragment they must be reachable
   * from this package and cannot be private.
   */
  public SideMenuFragment_ViewBinding(SideMenuFragment target, View source) {
    this.target = target;

    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.listMenu = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMenu'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.relSideMenu = Utils.findRequiredViewAsType(source, R.id.relSideMenu, "field 'relSideMenu'", RelativeLayout.class);
    target.imgMemberCard = Utils.findRequiredViewAsType(source, R.id.imgMemberCard, "field 'imgMemberCard'", ImageView.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SideMenuFragment target = this.target;
    // The target is cleared before the fields, so a repeated call reaches this check and throws
    // instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicture = null;
    target.txtLblWelcome = null;
    target.txtUserName = null;
    target.listMenu = null;
    target.viewScroll = null;
    target.relSideMenu = null;
    target.imgMemberCard = null;
    target.linHeader = null;
  }
}
