/*
 * Looks up each of the eight views of ChatFileDialog by id in the inflated layout and stores it in
 * the matching field, and unbind clears them again. The constructor runs when ButterKnife.bind is
 * called in onCreateView. findRequiredViewAsType fails with an exception naming the field if an id
 * is missing or the view has another type, so layout and fields must stay in step.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ChatFileDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ChatFileDialog target;

  public ChatFileDialog_ViewBinding(ChatFileDialog target, View source) {
    this.target = target;

    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    target.edtCaption = Utils.findRequiredViewAsType(source, R.id.edtCaption, "field 'edtCaption'", AnyEditTextView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", AnyButtonView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AnyButtonView.class);
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txtReceiverName, "field 'txtReceiverName'", AnyTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgVideoPreview = Utils.findRequiredViewAsType(source, R.id.imgVideoPreview, "field 'imgVideoPreview'", ImageView.class);
    target.txtDocument = Utils.findRequiredViewAsType(source, R.id.txtDocument, "field 'txtDocument'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    ChatFileDialog target = this.target;
    // Guards against clearing twice, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop the destroyed view hierarchy while it stays alive.
    target.imgPreview = null;
    target.edtCaption = null;
    target.btnUpload = null;
    target.btnCancel = null;
    target.txtReceiverName = null;
    target.progressBar = null;
    target.imgVideoPreview = null;
    target.txtDocument = null;
  }
}
