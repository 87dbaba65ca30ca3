/*
 * Connects each annotated field of ChatSettingsFragment to its view in the inflated layout and
 * clears those fields again on unbind. ButterKnife.bind in the fragment creates this binder. Its
 * constructor finds every view by id and fails if one is missing or of the wrong type. unbind sets
 * every field back to null and may run only once per binder.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;

public class ChatSettingsFragment_ViewBinding implements Unbinder {
  private ChatSettingsFragment target;

  /**
   * Views are looked up under source, the layout root inflated in onCreateView; the description
   * string names the field in the error if a lookup fails.
   */
  public ChatSettingsFragment_ViewBinding(ChatSettingsFragment target, View source) {
    this.target = target;

    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.txtToneSettings = Utils.findRequiredViewAsType(source, R.id.txtToneSettings, "field 'txtToneSettings'", AnyTextView.class);
    // The dividers are plain View fields, so no type check is made.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    target.switchDisableOffline = Utils.findRequiredViewAsType(source, R.id.switchDisableOffline, "field 'switchDisableOffline'", SwitchPlus.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    target.txtNotificationsAllowed = Utils.findRequiredViewAsType(source, R.id.txtNotificationsAllowed, "field 'txtNotificationsAllowed'", AnyTextView.class);
    target.switchNotifications = Utils.findRequiredViewAsType(source, R.id.switchNotifications, "field 'switchNotifications'", SwitchPlus.class);
  }

  @Override
  public void unbind() {
    ChatSettingsFragment target = this.target;
    // A second call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must not run once
    // unbound.
    target.listRecyclerSettings = null;
    target.imgEmpty = null;
    target.linRoot = null;
    target.txtToneSettings = null;
    target.divider1 = null;
    target.txtImage = null;
    target.switchDisableOffline = null;
    target.divider2 = null;
    target.linContainerSection = null;
    target.txtNotificationsAllowed = null;
    target.switchNotifications = null;
  }
}
