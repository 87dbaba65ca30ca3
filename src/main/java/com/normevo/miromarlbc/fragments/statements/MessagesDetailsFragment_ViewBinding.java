/*
 * Links MessagesDetailsFragment's listAllMessages field to the ScrollListenerListView with that id
 * in the given root view, and sets it back to null on unbind.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class MessagesDetailsFragment_ViewBinding implements Unbinder {
  private MessagesDetailsFragment target;

  public MessagesDetailsFragment_ViewBinding(MessagesDetailsFragment target, View source) {
    this.target = target;

    target.listAllMessages = Utils.findRequiredViewAsType(source, R.id.listAllMessages, "field 'listAllMessages'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    MessagesDetailsFragment target = this.target;
    // Only the first unbind works; after it, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAllMessages = null;
  }
}
