/*
 * Looks up the dialog's three views in the inflated layout by id and writes them into its
 * @BindView fields, failing if any is absent or of another type. unbind clears those fields so the
 * dialog stops holding the views.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ActivitiesDependantsDialog_ViewBinding implements Unbinder {
  private ActivitiesDependantsDialog target;

  @UiThread
  public ActivitiesDependantsDialog_ViewBinding(ActivitiesDependantsDialog target, View source) {
    this.target = target;

    target.listDependants = Utils.findRequiredViewAsType(source, R.id.listDependants, "field 'listDependants'", RecyclerView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AnyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesDependantsDialog target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listDependants = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}
