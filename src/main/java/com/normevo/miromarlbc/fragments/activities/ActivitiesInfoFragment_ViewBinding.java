/*
 * Wires the activities list screen: a horizontal date strip with a centre indicator, location and
 * activity texts, and morning, midday and evening text views. It also binds a scroll-aware list
 * and a recycler view under a swipe-to-refresh layout, section and member-rule panels, a
 * horizontal locations list and a number picker panel. The constructor copies twenty-two views
 * from the root view into ActivitiesInfoFragment's fields. Unbind, allowed once, sets every one of
 * them back to null.
 */
package com.normevo.miromarlbc.fragments.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class ActivitiesInfoFragment_ViewBinding implements Unbinder {
  private ActivitiesInfoFragment target;

  /**
   * Every lookup is required, so source must contain all twenty-two ids with matching view
   * classes. Otherwise construction throws before the fragment can use any field.
   */
  public ActivitiesInfoFragment_ViewBinding(ActivitiesInfoFragment target, View source) {
    this.target = target;

    target.linHorizontalDatePicker = Utils.findRequiredViewAsType(source, R.id.linHorizontalDatePicker, "field 'linHorizontalDatePicker'", LinearLayout.class);
    target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
    target.linDates = Utils.findRequiredViewAsType(source, R.id.linDates, "field 'linDates'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", AnyTextView.class);
    target.linCourseView = Utils.findRequiredViewAsType(source, R.id.linCourseView, "field 'linCourseView'", LinearLayout.class);
    target.txtActivity = Utils.findRequiredViewAsType(source, R.id.txtActivity, "field 'txtActivity'", AnyTextView.class);
    target.linActivityView = Utils.findRequiredViewAsType(source, R.id.linActivityView, "field 'linActivityView'", LinearLayout.class);
    target.txtMorning = Utils.findRequiredViewAsType(source, R.id.txtMorning, "field 'txtMorning'", AnyTextView.class);
    target.txtMidday = Utils.findRequiredViewAsType(source, R.id.txtMidday, "field 'txtMidday'", AnyTextView.class);
    target.txtEvening = Utils.findRequiredViewAsType(source, R.id.txtEvening, "field 'txtEvening'", AnyTextView.class);
    target.linCourseTimeSlots = Utils.findRequiredViewAsType(source, R.id.linCourseTimeSlots, "field 'linCourseTimeSlots'", LinearLayout.class);
    // listData uses the custom ScrollListenerListView, so the layout must declare that class for
    // the type check to pass.
    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", ScrollListenerListView.class);
    // recyclerView is bound from the id recycler_view. The snake-case id, not the field name, is
    // what the layout must provide.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // SwipeRefreshLayout is the AndroidX class, so the layout element must be that class for the
    // type check to pass.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", AnyTextView.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
    target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    target.linMemberRule = Utils.findRequiredViewAsType(source, R.id.linMemberRule, "field 'linMemberRule'", LinearLayout.class);
    // Two RecyclerView fields exist, listHorizontalLocations and recyclerView, each tied to its
    // own id, so changing one id leaves the other binding alone.
    target.listHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.listHorizontalLocations, "field 'listHorizontalLocations'", RecyclerView.class);
    target.linHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.linHorizontalLocations, "field 'linHorizontalLocations'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesInfoFragment target = this.target;
    // Calling unbind again finds target null and throws, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment be kept while its views are released. A new binding in
    // the constructor needs a matching clearing line here.
    target.linHorizontalDatePicker = null;
    target.centerIndicator = null;
    target.linDates = null;
    target.txtLocation = null;
    target.linCourseView = null;
    target.txtActivity = null;
    target.linActivityView = null;
    target.txtMorning = null;
    target.txtMidday = null;
    target.txtEvening = null;
    target.linCourseTimeSlots = null;
    target.listData = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.txtAll = null;
    target.txtSection = null;
    target.linSectionInfo = null;
    target.linMemberRule = null;
    target.listHorizontalLocations = null;
    target.linHorizontalLocations = null;
  }
}
