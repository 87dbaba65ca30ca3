/*
 * Looks up the recycler view, dismiss icon and label in the inflated layout by id and stores them
 * in the dialog's @BindView fields, failing if any is absent or has another type. unbind nulls
 * them so the dialog no longer holds the views.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class BookTeePlayersDialog_ViewBinding implements Unbinder {
  private BookTeePlayersDialog target;

  @UiThread
  public BookTeePlayersDialog_ViewBinding(BookTeePlayersDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgDismiss = Utils.findRequiredViewAsType(source, R.id.imgDismiss, "field 'imgDismiss'", ImageView.class);
    target.txtBookTeeTimeLable = Utils.findRequiredViewAsType(source, R.id.txtBookTeeTimeLable, "field 'txtBookTeeTimeLable'", AnyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTeePlayersDialog target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgDismiss = null;
    target.txtBookTeeTimeLable = null;
  }
}
