/*
 * Binds five views of SuperModeVerboseLogFragment from the given layout root: a list, an
 * empty-state image, a text view, a scroll view and a pause button. Each lookup must find a view
 * of the declared type, or binding fails. unbind reverses the binding by nulling every field, and
 * it throws if called a second time.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class SuperModeVerboseLogFragment_ViewBinding implements Unbinder {
  private SuperModeVerboseLogFragment target;

  /**
   * This binding sets no listeners; it only assigns fields. Each lookup reads the same source view
   * on its own, so the order of the lookups has no effect.
   */
  public SuperModeVerboseLogFragment_ViewBinding(SuperModeVerboseLogFragment target, View source) {
    this.target = target;

    target.listVerbose = Utils.findRequiredViewAsType(source, R.id.listVerbose, "field 'listVerbose'", ScrollListenerListView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txtData, "field 'txtData'", AnyTextView.class);
    target.scrollFull = Utils.findRequiredViewAsType(source, R.id.scrollFull, "field 'scrollFull'", ScrollView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.btnPause, "field 'btnPause'", Button.class);
  }

  @Override
  public void unbind() {
    SuperModeVerboseLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listVerbose = null;
    target.imgEmpty = null;
    target.txtData = null;
    target.scrollFull = null;
    target.btnPause = null;
  }
}
