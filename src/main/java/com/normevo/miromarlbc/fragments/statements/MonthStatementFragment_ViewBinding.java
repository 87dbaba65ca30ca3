/*
 * Links eight view fields of MonthStatementFragment to views found by id in the inflated root
 * view, and releases them on unbind. The constructor sets every field at once, and unbind sets the
 * same eight back to null, so the fragment keeps no view references afterwards.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class MonthStatementFragment_ViewBinding implements Unbinder {
  private MonthStatementFragment target;

  public MonthStatementFragment_ViewBinding(MonthStatementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // named class; the quoted field name appears in that error message.
    target.txtPreviousDate = Utils.findRequiredViewAsType(source, R.id.txtPreviousDate, "field 'txtPreviousDate'", AnyTextView.class);
    target.txtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txtCurrentDate, "field 'txtCurrentDate'", AnyTextView.class);
    target.txtNextDate = Utils.findRequiredViewAsType(source, R.id.txtNextDate, "field 'txtNextDate'", AnyTextView.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", RecyclerView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.relParent, "field 'relParent'", RelativeLayout.class);
    target.linPicker = Utils.findRequiredViewAsType(source, R.id.linPicker, "field 'linPicker'", LinearLayout.class);
    target.txtPickerDate = Utils.findRequiredViewAsType(source, R.id.txtPickerDate, "field 'txtPickerDate'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    MonthStatementFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null exactly the eight fields the constructor set, in the same order.
    target.txtPreviousDate = null;
    target.txtCurrentDate = null;
    target.txtNextDate = null;
    target.listData = null;
    target.viewScroll = null;
    target.relParent = null;
    target.linPicker = null;
    target.txtPickerDate = null;
  }
}
