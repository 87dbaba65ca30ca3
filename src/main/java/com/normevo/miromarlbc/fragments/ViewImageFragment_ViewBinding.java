/*
 * Fills ViewImageFragment's four view fields from its layout and clears them on unbind. Each
 * lookup fails when the id is missing or the view has another type. The layout must therefore
 * provide a CircleGestureImageView, a text view, a RelativeLayout and a button under those ids. No
 * click listener is set here; the fragment attaches one to btnReset in setEventListeners.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alexvasilkov.gestures.commons.circle.CircleGestureImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ViewImageFragment_ViewBinding implements Unbinder {
  private ViewImageFragment target;

  public ViewImageFragment_ViewBinding(ViewImageFragment target, View source) {
    this.target = target;

    target.imageFull = Utils.findRequiredViewAsType(source, R.id.imageFull, "field 'imageFull'", CircleGestureImageView.class);
    target.txtImageDescription = Utils.findRequiredViewAsType(source, R.id.txtImageDescription, "field 'txtImageDescription'", AnyTextView.class);
    target.linViewImageRoot = Utils.findRequiredViewAsType(source, R.id.linViewImageRoot, "field 'linViewImageRoot'", RelativeLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", AnyButtonView.class);
  }

  @Override
  public void unbind() {
    ViewImageFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFull = null;
    target.txtImageDescription = null;
    target.linViewImageRoot = null;
    target.btnReset = null;
  }
}
