/*
 * Binds the roster fragment's search field, search icon, two lists, scroll hint and search
 * container from the inflated layout, and clears them on unbind. A missing or mistyped view throws
 * while binding. The constructor is called once and unbind at most once.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class MembersRoastersFragment_ViewBinding implements Unbinder {
  private MembersRoastersFragment target;

  public MembersRoastersFragment_ViewBinding(MembersRoastersFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.listSearch, "field 'listSearch'", ScrollListenerListView.class);
    // The listMembers field is bound to the layout id listMenu, not to an id of the same name.
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MembersRoastersFragment target = this.target;
    // A repeated unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views of the destroyed layout.
    target.edtSearch = null;
    target.imgSearch = null;
    target.listSearch = null;
    target.listMembers = null;
    target.viewScroll = null;
    target.linSearch = null;
  }
}
