/*
 * Connects a MemberShipCardFragment's view fields to the views of its inflated layout, and later
 * lets them go. The constructor runs once per bound view and looks up each id in source with
 * Butter Knife's Utils helpers. A missing view stops binding with an exception that names the
 * field. unbind() reverses the work by nulling every field. It must be called at most once for
 * each binding object.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.customviews.SlowRecyclerView;

public class MemberShipCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MemberShipCardFragment target;

  public MemberShipCardFragment_ViewBinding(MemberShipCardFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class. If the id is absent, or the view has another type, it throws, and the message
    // includes the quoted field description.
    target.txtCheckInInfo = Utils.findRequiredViewAsType(source, R.id.txtCheckInInfo, "field 'txtCheckInInfo'", AnyTextView.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txtLine1, "field 'txtLine1'", AnyTextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txtLine2, "field 'txtLine2'", AnyTextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txtLine3, "field 'txtLine3'", AnyTextView.class);
    target.txtLine4 = Utils.findRequiredViewAsType(source, R.id.txtLine4, "field 'txtLine4'", AnyTextView.class);
    target.listMemberCards = Utils.findRequiredViewAsType(source, R.id.listMemberCards, "field 'listMemberCards'", ScrollListenerListView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    target.txtLine5 = Utils.findRequiredViewAsType(source, R.id.txtLine5, "field 'txtLine5'", AnyTextView.class);
    target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btnCheckIn, "field 'btnCheckIn'", AnyButtonView.class);
    target.relRightSide = Utils.findRequiredViewAsType(source, R.id.relRightSide, "field 'relRightSide'", RelativeLayout.class);
    // Unlike the other lookups, this one passes no class, so the view is assigned without a cast
    // to a specific widget type.
    target.imgShadow = Utils.findRequiredView(source, R.id.imgShadow, "field 'imgShadow'");
    target.listViewMemberCards = Utils.findRequiredViewAsType(source, R.id.listViewMemberCards, "field 'listViewMemberCards'", SlowRecyclerView.class);
    target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
    target.linCards = Utils.findRequiredViewAsType(source, R.id.linCards, "field 'linCards'", LinearLayout.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.relPicture, "field 'relPicture'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberShipCardFragment target = this.target;
    // A second unbind on the same object fails here, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding object also stops
    // referencing the fragment.
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views, so they can be
    // collected once the view hierarchy is gone.
    target.txtCheckInInfo = null;
    target.imgCross = null;
    target.profilePicture = null;
    target.txtLblWelcome = null;
    target.txtUserName = null;
    target.linTop = null;
    target.linContent = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
    target.txtLine4 = null;
    target.listMemberCards = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.txtLine5 = null;
    target.btnCheckIn = null;
    target.relRightSide = null;
    target.imgShadow = null;
    target.listViewMemberCards = null;
    target.centerIndicator = null;
    target.linCards = null;
    target.relPicture = null;
  }
}
