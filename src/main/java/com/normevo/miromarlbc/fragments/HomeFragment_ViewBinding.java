/*
 * Connects HomeFragment's view fields to views in an inflated layout and releases them again. The
 * constructor looks up each id in the source view and assigns the result straight into the
 * fragment's fields. unbind nulls the same fields and may run only once. A field added to one
 * method needs a matching line in the other, or the fragment keeps a view reference after unbind.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view is not of the given
   * class, and the quoted field name appears in that error message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Rows zero to three each bind an ImageView, an AnyTextView and a LinearLayout, in that order.
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.imgZero, "field 'imgZero'", ImageView.class);
    target.txtZero = Utils.findRequiredViewAsType(source, R.id.txtZero, "field 'txtZero'", AnyTextView.class);
    target.linZero = Utils.findRequiredViewAsType(source, R.id.linZero, "field 'linZero'", LinearLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.imgOne, "field 'imgOne'", ImageView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'txtOne'", AnyTextView.class);
    target.linOne = Utils.findRequiredViewAsType(source, R.id.linOne, "field 'linOne'", LinearLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txtTwo, "field 'txtTwo'", AnyTextView.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.linTwo, "field 'linTwo'", LinearLayout.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtThree'", AnyTextView.class);
    target.linThree = Utils.findRequiredViewAsType(source, R.id.linThree, "field 'linThree'", LinearLayout.class);
    target.linWelcomeNote = Utils.findRequiredViewAsType(source, R.id.linWelcomeNote, "field 'linWelcomeNote'", LinearLayout.class);
    target.txtWelcomeNote = Utils.findRequiredViewAsType(source, R.id.txtWelcomeNote, "field 'txtWelcomeNote'", AnyTextView.class);
    target.imgDefaultBanner = Utils.findRequiredViewAsType(source, R.id.imgDefaultBanner, "field 'imgDefaultBanner'", ImageView.class);
    target.relBanners = Utils.findRequiredViewAsType(source, R.id.relBanners, "field 'relBanners'", RelativeLayout.class);
    target.imgProgressBar = Utils.findRequiredViewAsType(source, R.id.imgProgressBar, "field 'imgProgressBar'", ProgressBar.class);
    target.imgMic = Utils.findRequiredViewAsType(source, R.id.imgMic, "field 'imgMic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the fragment's fields, so a second call meets the null check and
    // throws rather than nulling again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code reading any of these fields gets null, so it must not use them
    // after unbind.
    target.imgZero = null;
    target.txtZero = null;
    target.linZero = null;
    target.imgOne = null;
    target.txtOne = null;
    target.linOne = null;
    target.imgTwo = null;
    target.txtTwo = null;
    target.linTwo = null;
    target.imgThree = null;
    target.txtThree = null;
    target.linThree = null;
    target.linWelcomeNote = null;
    target.txtWelcomeNote = null;
    target.imgDefaultBanner = null;
    target.relBanners = null;
    target.imgProgressBar = null;
    target.imgMic = null;
  }
}
