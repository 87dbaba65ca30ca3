/*
 * Connects a CreateNewRequestFragment to the views in its layout. The constructor looks up each
 * view by resource id under the given root and stores it in the fragment's matching field, and
 * unbind later sets those same fields back to null. The constructor must run before the fragment
 * reads any of these fields. unbind works only once per binding, because it nulls the stored
 * target and a second call finds it gone.
 */
package com.normevo.miromarlbc.fragments.myrequests;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;

public class CreateNewRequestFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment whose fields are filled; non-null from construction until unbind
   * clears it.
   */
  private CreateNewRequestFragment target;

  /**
   * Every lookup is a required one. If an id is absent under source, or the view found is not of
   * the requested class, construction stops with an exception whose message carries the quoted
   * field name. So the layout must contain all nineteen ids.
   */
  public CreateNewRequestFragment_ViewBinding(CreateNewRequestFragment target, View source) {
    this.target = target;

    target.linImages = Utils.findRequiredViewAsType(source, R.id.linImages, "field 'linImages'", LinearLayout.class);
    target.txtRequestAreaName = Utils.findRequiredViewAsType(source, R.id.txtRequestAreaName, "field 'txtRequestAreaName'", AnyTextView.class);
    target.linRequestArea = Utils.findRequiredViewAsType(source, R.id.linRequestArea, "field 'linRequestArea'", LinearLayout.class);
    target.pickerRequestArea = Utils.findRequiredViewAsType(source, R.id.picker_request_area, "field 'pickerRequestArea'", CustomNumberPicker.class);
    target.linRequestAreaPicker = Utils.findRequiredViewAsType(source, R.id.linRequestAreaPicker, "field 'linRequestAreaPicker'", LinearLayout.class);
    target.txtRequestTypeName = Utils.findRequiredViewAsType(source, R.id.txtRequestTypeName, "field 'txtRequestTypeName'", AnyTextView.class);
    target.linRequestType = Utils.findRequiredViewAsType(source, R.id.linRequestType, "field 'linRequestType'", LinearLayout.class);
    target.pickerRequestTypePicker = Utils.findRequiredViewAsType(source, R.id.picker_request_type_picker, "field 'pickerRequestTypePicker'", CustomNumberPicker.class);
    target.linRequestTypePicker = Utils.findRequiredViewAsType(source, R.id.linRequestTypePicker, "field 'linRequestTypePicker'", LinearLayout.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
    target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.imgCaptureImage = Utils.findRequiredViewAsType(source, R.id.imgCaptureImage, "field 'imgCaptureImage'", ImageView.class);
    // The two dividers are looked up without a class, so any View at these ids is accepted and
    // stored as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.viewCameraDivider = Utils.findRequiredView(source, R.id.viewCameraDivider, "field 'viewCameraDivider'");
    target.scrollHorizontal = Utils.findRequiredViewAsType(source, R.id.scrollHorizontal, "field 'scrollHorizontal'", HorizontalScrollView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgCaptured = Utils.findRequiredViewAsType(source, R.id.imgCaptured, "field 'imgCaptured'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the binding can be marked cleared before its fields
    // are nulled through that local.
    CreateNewRequestFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views bound above; code that
    // reads these fields after unbind sees null.
    target.linImages = null;
    target.txtRequestAreaName = null;
    target.linRequestArea = null;
    target.pickerRequestArea = null;
    target.linRequestAreaPicker = null;
    target.txtRequestTypeName = null;
    target.linRequestType = null;
    target.pickerRequestTypePicker = null;
    target.linRequestTypePicker = null;
    target.txtLblComments = null;
    target.txtComments = null;
    target.linComments = null;
    target.btnConfirm = null;
    target.imgCaptureImage = null;
    target.viewDivider = null;
    target.viewCameraDivider = null;
    target.scrollHorizontal = null;
    target.imgDelete = null;
    target.imgCaptured = null;
  }
}
