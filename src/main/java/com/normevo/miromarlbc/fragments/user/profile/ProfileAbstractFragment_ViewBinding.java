/*
 * Binds the views of a profile screen layout to fields of a ProfileAbstractFragment and releases
 * them again. The constructor looks up each view under the given root by its resource id and
 * assigns it to the matching target field. unbind later sets every one of those fields back to
 * null. The binding holds the target only between these two calls, so unbind must follow
 * construction and can succeed only once.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ProfileAbstractFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private ProfileAbstractFragment target;

  /**
   * source is the root view to search. Each Butter Knife required lookup throws an exception
   * naming the field if the id is not found under source, so a layout missing any of these ids
   * stops the binding here rather than leaving a null field.
   */
  public ProfileAbstractFragment_ViewBinding(ProfileAbstractFragment target, View source) {
    this.target = target;

    target.txtPersonal = Utils.findRequiredViewAsType(source, R.id.txtPersonal, "field 'txtPersonal'", AnyTextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    // Bound through findRequiredView with no type, so the field receives a plain View and no cast
    // is checked.
    target.viewPerosonalTab = Utils.findRequiredView(source, R.id.viewPerosonalTab, "field 'viewPerosonalTab'");
    target.relPersonalTab = Utils.findRequiredViewAsType(source, R.id.relPersonalTab, "field 'relPersonalTab'", RelativeLayout.class);
    target.imgDependants = Utils.findRequiredViewAsType(source, R.id.imgDependants, "field 'imgDependants'", ImageView.class);
    target.viewDependantsTab = Utils.findRequiredView(source, R.id.viewDependantsTab, "field 'viewDependantsTab'");
    target.relDependantsTab = Utils.findRequiredViewAsType(source, R.id.relDependantsTab, "field 'relDependantsTab'", RelativeLayout.class);
    target.viewTab = Utils.findRequiredView(source, R.id.viewTab, "field 'viewTab'");
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AnyTextView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
    target.viewAddressTab = Utils.findRequiredView(source, R.id.viewAddressTab, "field 'viewAddressTab'");
    target.relAddresses = Utils.findRequiredViewAsType(source, R.id.relAddresses, "field 'relAddresses'", RelativeLayout.class);
    target.viewDividerCommittees = Utils.findRequiredView(source, R.id.viewDividerCommittees, "field 'viewDividerCommittees'");
    target.txtCommettees = Utils.findRequiredViewAsType(source, R.id.txtCommettees, "field 'txtCommettees'", AnyTextView.class);
    target.imgCommittees = Utils.findRequiredViewAsType(source, R.id.imgCommittees, "field 'imgCommittees'", ImageView.class);
    target.viewCommittees = Utils.findRequiredView(source, R.id.viewCommittees, "field 'viewCommittees'");
    target.relCommittees = Utils.findRequiredViewAsType(source, R.id.relCommittees, "field 'relCommittees'", RelativeLayout.class);
    target.viewDividerEducation = Utils.findRequiredView(source, R.id.viewDividerEducation, "field 'viewDividerEducation'");
    target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txtEducation, "field 'txtEducation'", AnyTextView.class);
    target.imgEducation = Utils.findRequiredViewAsType(source, R.id.imgEducation, "field 'imgEducation'", ImageView.class);
    target.viewEducations = Utils.findRequiredView(source, R.id.viewEducations, "field 'viewEducations'");
    target.relEducation = Utils.findRequiredViewAsType(source, R.id.relEducation, "field 'relEducation'", RelativeLayout.class);
    target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
    // viewScroll is looked up and cast as an ImageView, so the layout element with this id must be
    // an ImageView.
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.txtDependants = Utils.findRequiredViewAsType(source, R.id.txtDependants, "field 'txtDependants'", AnyTextView.class);
    target.viewProfile = Utils.findRequiredView(source, R.id.viewProfile, "field 'viewProfile'");
    target.txtTabDescription = Utils.findRequiredViewAsType(source, R.id.txtTabDescription, "field 'txtTabDescription'", AnyTextView.class);
    // The resource id frame_child_content differs from the field name. The description string
    // carries the field name, so a failure message points at frameChildContent.
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the fragment's fields
    // are reset. A second call finds it null and throws instead of running again.
    ProfileAbstractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference set in the constructor is nulled here, so the fragment keeps no views from
    // this source after unbind.
    target.txtPersonal = null;
    target.imgProfile = null;
    target.viewPerosonalTab = null;
    target.relPersonalTab = null;
    target.imgDependants = null;
    target.viewDependantsTab = null;
    target.relDependantsTab = null;
    target.viewTab = null;
    target.txtAddress = null;
    target.imgAddress = null;
    target.viewAddressTab = null;
    target.relAddresses = null;
    target.viewDividerCommittees = null;
    target.txtCommettees = null;
    target.imgCommittees = null;
    target.viewCommittees = null;
    target.relCommittees = null;
    target.viewDividerEducation = null;
    target.txtEducation = null;
    target.imgEducation = null;
    target.viewEducations = null;
    target.relEducation = null;
    target.linH1Bg = null;
    target.viewScroll = null;
    target.txtDependants = null;
    target.viewProfile = null;
    target.txtTabDescription = null;
    target.frameChildContent = null;
    target.pickerGeneral = null;
  }
}
