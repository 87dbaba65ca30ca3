/*
 * Fills the nine view fields of a SettingsNotificationsTutorialFragment from a layout root and
 * clears them again. Each lookup is by resource id with a required class, so a missing view or a
 * view of another class makes construction fail rather than leave a null field. unbind drops the
 * stored target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class SettingsNotificationsTutorialFragment_ViewBinding implements Unbinder {
  private SettingsNotificationsTutorialFragment target;

  public SettingsNotificationsTutorialFragment_ViewBinding(SettingsNotificationsTutorialFragment target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when its id is not found in
    // source.
    target.txtInfo1 = Utils.findRequiredViewAsType(source, R.id.txtInfo1, "field 'txtInfo1'", AnyTextView.class);
    target.txtInfo2 = Utils.findRequiredViewAsType(source, R.id.txtInfo2, "field 'txtInfo2'", AnyTextView.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", AnyTextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtStep1Info = Utils.findRequiredViewAsType(source, R.id.txtStep1Info, "field 'txtStep1Info'", AnyTextView.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", AnyTextView.class);
    target.imgStep2 = Utils.findRequiredViewAsType(source, R.id.imgStep2, "field 'imgStep2'", ImageView.class);
    target.txtStep2Info = Utils.findRequiredViewAsType(source, R.id.txtStep2Info, "field 'txtStep2Info'", AnyTextView.class);
    target.txtGoToDetails = Utils.findRequiredViewAsType(source, R.id.txtGoToDetails, "field 'txtGoToDetails'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    SettingsNotificationsTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no fragment, and once the lines below run the fragment holds no
    // views.
    this.target = null;

    target.txtInfo1 = null;
    target.txtInfo2 = null;
    target.txtStep1 = null;
    target.imgEmpty = null;
    target.txtStep1Info = null;
    target.txtStep2 = null;
    target.imgStep2 = null;
    target.txtStep2Info = null;
    target.txtGoToDetails = null;
  }
}
