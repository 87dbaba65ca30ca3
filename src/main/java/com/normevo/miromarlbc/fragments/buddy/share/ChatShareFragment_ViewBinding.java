/*
 * Connects the fragment's four @BindView fields to views found by id under the given root, and
 * clears them on unbind. Every lookup is required, so a layout that lacks one of these ids or
 * holds a different view type fails in the constructor.
 */
package com.normevo.miromarlbc.fragments.buddy.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class ChatShareFragment_ViewBinding implements Unbinder {
  private ChatShareFragment target;

  @UiThread
  public ChatShareFragment_ViewBinding(ChatShareFragment target, View source) {
    this.target = target;

    target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatShareFragment target = this.target;
    // target is cleared before the fields are, so this instance can release its bindings only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContainerSection = null;
    target.listRecyclerSettings = null;
    target.imgEmpty = null;
    target.linRoot = null;
  }
}
