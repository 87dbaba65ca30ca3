/*
 * Binds the fragment's event list and search screen: the constructor looks up thirty-one views in
 * the inflated layout by resource id, casts each to the type its field declares and stores it on
 * the fragment, and unbind sets every one of those fields back to null. The fragment's fields are
 * written directly, so they must be non-private and keep these names and types. Construction has
 * to happen after the layout is inflated, and unbind may be called only once per binding.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class UpComingEventsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null so that a second call can be
   * detected.
   */
  private UpComingEventsFragment target;

  public UpComingEventsFragment_ViewBinding(UpComingEventsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so the layout must contain every id below.
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.listUpComingEvents = Utils.findRequiredViewAsType(source, R.id.listUpComingEvents, "field 'listUpComingEvents'", ScrollListenerListView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    // This title field is an editable view rather than a plain text view, so the layout element
    // with this id must be of that editable type.
    target.txtEventTitle = Utils.findRequiredViewAsType(source, R.id.txtEventTitle, "field 'txtEventTitle'", AnyEditTextView.class);
    target.txtEventLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtEventLocation'", AnyTextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", AnyTextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", AnyTextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AnyButtonView.class);
    target.txtSearchQuery = Utils.findRequiredViewAsType(source, R.id.txtSearchQuery, "field 'txtSearchQuery'", AnyTextView.class);
    target.linUpComingEventsSearch = Utils.findRequiredViewAsType(source, R.id.linUpComingEventsSearch, "field 'linUpComingEventsSearch'", LinearLayout.class);
    target.linSeach = Utils.findRequiredViewAsType(source, R.id.linSeach, "field 'linSeach'", LinearLayout.class);
    target.imgCrossLocation = Utils.findRequiredViewAsType(source, R.id.imgCrossLocation, "field 'imgCrossLocation'", ImageView.class);
    target.imgCrossFrom = Utils.findRequiredViewAsType(source, R.id.imgCrossFrom, "field 'imgCrossFrom'", ImageView.class);
    target.imgCrossTo = Utils.findRequiredViewAsType(source, R.id.imgCrossTo, "field 'imgCrossTo'", ImageView.class);
    target.linEventLocations = Utils.findRequiredViewAsType(source, R.id.linEventLocations, "field 'linEventLocations'", RelativeLayout.class);
    target.linFrom = Utils.findRequiredViewAsType(source, R.id.linFrom, "field 'linFrom'", RelativeLayout.class);
    target.linTo = Utils.findRequiredViewAsType(source, R.id.linTo, "field 'linTo'", RelativeLayout.class);
    // Field name and resource id differ here and in the next three lookups, so renaming either
    // side means updating this line, not just the matching name.
    target.linLocationPicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'linLocationPicker'", LinearLayout.class);
    target.pickerMonths = Utils.findRequiredViewAsType(source, R.id.picker_months, "field 'pickerMonths'", NumberPicker.class);
    target.pickerDays = Utils.findRequiredViewAsType(source, R.id.picker_days, "field 'pickerDays'", NumberPicker.class);
    target.pickerYears = Utils.findRequiredViewAsType(source, R.id.picker_years, "field 'pickerYears'", NumberPicker.class);
    target.linDatePicker = Utils.findRequiredViewAsType(source, R.id.linDatePicker, "field 'linDatePicker'", LinearLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.linH2Dialog = Utils.findRequiredViewAsType(source, R.id.linH2Dialog, "field 'linH2Dialog'", LinearLayout.class);
    // Unlike the three platform NumberPicker fields above, this picker must be a
    // CustomNumberPicker in the layout.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.txtEventType = Utils.findRequiredViewAsType(source, R.id.txtEventType, "field 'txtEventType'", AnyTextView.class);
    target.linEventType = Utils.findRequiredViewAsType(source, R.id.linEventType, "field 'linEventType'", RelativeLayout.class);
    target.imgCrossType = Utils.findRequiredViewAsType(source, R.id.imgCrossType, "field 'imgCrossType'", ImageView.class);
    target.btnRemoveFilter = Utils.findRequiredViewAsType(source, R.id.btnRemoveFilter, "field 'btnRemoveFilter'", AnyButtonView.class);
    target.imgHideSearchBar = Utils.findRequiredViewAsType(source, R.id.imgHideSearchBar, "field 'imgHideSearchBar'", ImageView.class);
    // relativeRoot and relRoot are bound from two different ids, so the layout must provide both.
    target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relativeRoot, "field 'relativeRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpComingEventsFragment target = this.target;
    // A second unbind finds the stored fragment already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a view added above
    // needs a matching line here, or the fragment keeps holding that view after unbind.
    target.viewScroll = null;
    target.listUpComingEvents = null;
    target.imgEmpty = null;
    target.txtEventTitle = null;
    target.txtEventLocation = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtSearch = null;
    target.txtSearchQuery = null;
    target.linUpComingEventsSearch = null;
    target.linSeach = null;
    target.imgCrossLocation = null;
    target.imgCrossFrom = null;
    target.imgCrossTo = null;
    target.linEventLocations = null;
    target.linFrom = null;
    target.linTo = null;
    target.linLocationPicker = null;
    target.pickerMonths = null;
    target.pickerDays = null;
    target.pickerYears = null;
    target.linDatePicker = null;
    target.relRoot = null;
    target.linH2Dialog = null;
    target.pickerGeneric = null;
    target.txtEventType = null;
    target.linEventType = null;
    target.imgCrossType = null;
    target.btnRemoveFilter = null;
    target.imgHideSearchBar = null;
    target.relativeRoot = null;
  }
}
