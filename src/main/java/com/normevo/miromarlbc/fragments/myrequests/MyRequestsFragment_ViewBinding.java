/*
 * Binds MyRequestsFragment's RecyclerView field by id on construction, failing at once if the id
 * is missing or the view is not a RecyclerView. unbind nulls that field and may run only once per
 * binding.
 */
package com.normevo.miromarlbc.fragments.myrequests;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class MyRequestsFragment_ViewBinding implements Unbinder {
  private MyRequestsFragment target;

  public MyRequestsFragment_ViewBinding(MyRequestsFragment target, View source) {
    this.target = target;

    target.listRecyclerRequests = Utils.findRequiredViewAsType(source, R.id.listRecyclerRequests, "field 'listRecyclerRequests'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerRequests = null;
  }
}
