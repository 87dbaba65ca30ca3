/*
 * Looks up six views in the fragment's inflated layout by resource id, stores each in the matching
 * fragment field, and unbind later sets all six back to null. The binding keeps the fragment only
 * from construction until the first unbind.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class EventWaiverFragment_ViewBinding implements Unbinder {
  private EventWaiverFragment target;

  public EventWaiverFragment_ViewBinding(EventWaiverFragment target, View source) {
    this.target = target;

    target.txtHtmlContent = Utils.findRequiredViewAsType(source, R.id.txtHtmlContent, "field 'txtHtmlContent'", WebView.class);
    target.txtPageNumber = Utils.findRequiredViewAsType(source, R.id.txtPageNumber, "field 'txtPageNumber'", AnyTextView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'btnPrevious'", AnyTextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AnyTextView.class);
    // This divider is looked up without a type check, so any kind of view with that id is
    // accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.linBackground = Utils.findRequiredViewAsType(source, R.id.linBackground, "field 'linBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventWaiverFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared the stored fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHtmlContent = null;
    target.txtPageNumber = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.viewDivider = null;
    target.linBackground = null;
  }
}
