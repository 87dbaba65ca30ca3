/*
 * Connects ReportBugFragment's three view fields to views in its inflated layout and sends submit
 * taps to the fragment's no-argument onClick. The constructor looks up each view by id and fails
 * if a view is missing or has the wrong type. unbind nulls the fields and detaches the listener,
 * and it may run only once.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;

public class ReportBugFragment_ViewBinding implements Unbinder {
  private ReportBugFragment target;

  /**
   * Holds the submit button so unbind can still remove its click listener after the fragment's own
   * field has been nulled.
   */
  private View view2131361938;

  public ReportBugFragment_ViewBinding(final ReportBugFragment target, View source) {
    this.target = target;

    View view;
    target.edtBugSubject = Utils.findRequiredViewAsType(source, R.id.edtBugSubject, "field 'edtBugSubject'", AnyEditTextView.class);
    target.edtBugDescription = Utils.findRequiredViewAsType(source, R.id.edtBugDescription, "field 'edtBugDescription'", AnyEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AnyButtonView.class);
    view2131361938 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, which limits double submissions from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportBugFragment target = this.target;
    // Makes a second unbind throw instead of quietly doing nothing; ReportBugFragment avoids this
    // by nulling its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtBugSubject = null;
    target.edtBugDescription = null;
    target.btnSubmit = null;

    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
