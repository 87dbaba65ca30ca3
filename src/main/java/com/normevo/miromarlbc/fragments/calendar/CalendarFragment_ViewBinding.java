/*
 * Copies views out of an inflated layout into the matching fields of a CalendarFragment, and later
 * clears them. The constructor looks up each id under the given root view and assigns the result
 * straight to the fragment's field. The fragment's fields are therefore only usable after this
 * constructor has run on an inflated layout. unbind releases every one of those references and can
 * run only once per binding.
 */
package com.normevo.miromarlbc.fragments.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.calendar.CalendarSideView;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CalendarFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent under
   * source or the view cannot be cast to the stated type. The layout must therefore contain every
   * id listed here. The quoted field name is only used in that error message.
   */
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", RelativeLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.txtMonthInfo = Utils.findRequiredViewAsType(source, R.id.txtMonthInfo, "field 'txtMonthInfo'", AnyTextView.class);
    target.linToolBar = Utils.findRequiredViewAsType(source, R.id.linToolBar, "field 'linToolBar'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.txtSite = Utils.findRequiredViewAsType(source, R.id.txtSite, "field 'txtSite'", AnyEditTextView.class);
    target.linSearchContainer = Utils.findRequiredViewAsType(source, R.id.linSearchContainer, "field 'linSearchContainer'", LinearLayout.class);
    target.calendarSideView = Utils.findRequiredViewAsType(source, R.id.calendarSideView, "field 'calendarSideView'", CalendarSideView.class);
    target.linSideView = Utils.findRequiredViewAsType(source, R.id.linSideView, "field 'linSideView'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AnyButtonView.class);
    target.listRecyclerEvents = Utils.findRequiredViewAsType(source, R.id.listRecyclerEvents, "field 'listRecyclerEvents'", RecyclerView.class);
    // The layout id picker_generic is spelled differently from the field pickerGeneric, so the
    // layout must keep this id spelling.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
    target.linRecycler = Utils.findRequiredViewAsType(source, R.id.linRecycler, "field 'linRecycler'", LinearLayout.class);
    target.linSectionDate = Utils.findRequiredViewAsType(source, R.id.linSectionDate, "field 'linSectionDate'", LinearLayout.class);
    target.btnRemoveFilter = Utils.findRequiredViewAsType(source, R.id.btnRemoveFilter, "field 'btnRemoveFilter'", AnyButtonView.class);
    // Looked up without a type, so the divider stays a plain View. Its layout id
    // viewDividerCalendar does not match the field name.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDividerCalendar, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything is cleared. A second
    // call then finds null and throws instead of repeating the work.
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no reference to
    // the layout's views. A field added to the constructor needs a matching line here.
    target.linRoot = null;
    target.imgSearch = null;
    target.imgMenu = null;
    target.txtMonthInfo = null;
    target.linToolBar = null;
    target.edtSearch = null;
    target.txtSite = null;
    target.linSearchContainer = null;
    target.calendarSideView = null;
    target.linSideView = null;
    target.btnSearch = null;
    target.listRecyclerEvents = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.txtSection = null;
    target.linRecycler = null;
    target.linSectionDate = null;
    target.btnRemoveFilter = null;
    target.viewDivider = null;
  }
}
