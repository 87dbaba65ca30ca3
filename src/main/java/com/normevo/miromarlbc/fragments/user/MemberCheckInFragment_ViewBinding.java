/*
 * Connects the fragment's view fields to the views in its inflated layout and later clears them
 * again. The constructor looks up each id in the source view and assigns the result, type-checked,
 * to the matching field. unbind nulls every field and drops the fragment reference, so a second
 * call throws. The fragment receives this object as the Unbinder returned by ButterKnife.bind in
 * onCreateView and releases it from onDestroyView.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class MemberCheckInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MemberCheckInFragment target;

  public MemberCheckInFragment_ViewBinding(MemberCheckInFragment target, View source) {
    this.target = target;

    // Fails when the id is absent from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.txtCheckInInfo = Utils.findRequiredViewAsType(source, R.id.txtCheckInInfo, "field 'txtCheckInInfo'", AnyTextView.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txtLine1, "field 'txtLine1'", AnyTextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txtLine2, "field 'txtLine2'", AnyTextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txtLine3, "field 'txtLine3'", AnyTextView.class);
    target.txtLine4 = Utils.findRequiredViewAsType(source, R.id.txtLine4, "field 'txtLine4'", AnyTextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.txtCheckIn = Utils.findRequiredViewAsType(source, R.id.txtCheckIn, "field 'txtCheckIn'", AnyTextView.class);
    target.txtCLubInfo = Utils.findRequiredViewAsType(source, R.id.txtCLubInfo, "field 'txtCLubInfo'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after the stored reference is reset.
    MemberCheckInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy go rather than being held by the
    // fragment.
    target.txtCheckInInfo = null;
    target.imgCross = null;
    target.profilePicture = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.txtLblWelcome = null;
    target.txtUserName = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
    target.txtLine4 = null;
    target.linTop = null;
    target.linContent = null;
    target.txtCheckIn = null;
    target.txtCLubInfo = null;
  }
}
