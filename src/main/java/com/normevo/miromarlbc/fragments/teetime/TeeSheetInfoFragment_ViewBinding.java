/*
 * Connects TeeSheetInfoFragment to its layout: the constructor looks up each view by resource id
 * under the given root view and stores it in the matching fragment field, and unbind later sets
 * those same fields back to null. The constructor must run after the layout is inflated and before
 * the fragment reads any of these fields. unbind must run at most once, when the view is gone, so
 * the fragment stops holding views of a layout that no longer exists. Both methods cover the same
 * set of fields, so a field added to one has to be added to the other.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

/**
 * Implements Butterknife's Unbinder, so the fragment can keep this object and release all its
 * bound views through one unbind call.
 */
public class TeeSheetInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is also how a second unbind call
   * is detected.
   */
  private TeeSheetInfoFragment target;

  /**
   * source is the root of the inflated layout, and every lookup searches below it, so it must
   * contain every id used here.
   */
  public TeeSheetInfoFragment_ViewBinding(TeeSheetInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is not of the given
    // class, Butterknife throws an exception that quotes the field description string. A layout
    // change that drops or retypes a view therefore fails here rather than later in the fragment.
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    // Field txtAll is filled from the view with id txtTime, not from an id named after the field,
    // so the layout and this line must agree on txtTime.
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtAll'", TextView.class);
    target.txtMorning = Utils.findRequiredViewAsType(source, R.id.txtMorning, "field 'txtMorning'", TextView.class);
    target.txtAfterNoon = Utils.findRequiredViewAsType(source, R.id.txtAfterNoon, "field 'txtAfterNoon'", TextView.class);
    target.txtAvailable = Utils.findRequiredViewAsType(source, R.id.txtAvailable, "field 'txtAvailable'", TextView.class);
    // Project-specific list view class; the layout must declare this type or a subclass of it for
    // the lookup to succeed.
    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", ScrollListenerListView.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.linCourseTimeSlots = Utils.findRequiredViewAsType(source, R.id.linCourseTimeSlots, "field 'linCourseTimeSlots'", LinearLayout.class);
    target.linCourseView = Utils.findRequiredViewAsType(source, R.id.linCourseView, "field 'linCourseView'", LinearLayout.class);
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", NumberPicker.class);
    // Two separate RecyclerViews are bound, one under listViewDates and one under recycler_view,
    // and each needs its own adapter in the fragment.
    target.listViewDates = Utils.findRequiredViewAsType(source, R.id.listViewDates, "field 'listViewDates'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.linCourse = Utils.findRequiredViewAsType(source, R.id.linCourse, "field 'linCourse'", LinearLayout.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", TextView.class);
    target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    target.linMemberRule = Utils.findRequiredViewAsType(source, R.id.linMemberRule, "field 'linMemberRule'", LinearLayout.class);
    target.linDates = Utils.findRequiredViewAsType(source, R.id.linDates, "field 'linDates'", LinearLayout.class);
    target.txtLabelCourse = Utils.findRequiredViewAsType(source, R.id.txtLabelCourse, "field 'txtLabelCourse'", TextView.class);
    target.txtLabelCourseCondition = Utils.findRequiredViewAsType(source, R.id.txtLabelCourseCondition, "field 'txtLabelCourseCondition'", TextView.class);
    target.txtCourseCondition = Utils.findRequiredViewAsType(source, R.id.txtCourseCondition, "field 'txtCourseCondition'", TextView.class);
    target.linCourseViewRestriction = Utils.findRequiredViewAsType(source, R.id.linCourseViewRestriction, "field 'linCourseViewRestriction'", LinearLayout.class);
    target.txtCourseRestriction = Utils.findRequiredViewAsType(source, R.id.txtCourseRestriction, "field 'txtCourseRestriction'", TextView.class);
    target.linCourseViewCondition = Utils.findRequiredViewAsType(source, R.id.linCourseViewCondition, "field 'linCourseViewCondition'", LinearLayout.class);
    target.linCourseCondition = Utils.findRequiredViewAsType(source, R.id.linCourseCondition, "field 'linCourseCondition'", LinearLayout.class);
    target.linConditionRoot = Utils.findRequiredViewAsType(source, R.id.linConditionRoot, "field 'linConditionRoot'", LinearLayout.class);
    target.linRootCourse = Utils.findRequiredViewAsType(source, R.id.linRootCourse, "field 'linRootCourse'", LinearLayout.class);
    target.listHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.listHorizontalLocations, "field 'listHorizontalLocations'", RecyclerView.class);
    target.linHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.linHorizontalLocations, "field 'linHorizontalLocations'", LinearLayout.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.imgArrowRight, "field 'imgArrowRight'", ImageView.class);
    target.btnBookMultipleSlots = Utils.findRequiredViewAsType(source, R.id.btnBookMultipleSlots, "field 'btnBookMultipleSlots'", Button.class);
    target.linMultiSelectionSlots = Utils.findRequiredViewAsType(source, R.id.linMultiSelectionSlots, "field 'linMultiSelectionSlots'", LinearLayout.class);
    target.txtSlotInformation = Utils.findRequiredViewAsType(source, R.id.txtSlotInformation, "field 'txtSlotInformation'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.cardViewMemberSearch = Utils.findRequiredViewAsType(source, R.id.cardViewMemberSearch, "field 'cardViewMemberSearch'", CardView.class);
    // pickerGeneral is a LinearLayout, distinct from both the NumberPicker pickerGeneric and the
    // LinearLayout genericSinglePicker bound above.
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be cleared before the fragment's views
    // are released.
    TeeSheetInfoFragment target = this.target;
    // A second unbind finds target already null and fails with an exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of the old layout; code that
    // reads these fields after unbind sees null.
    target.txtLocation = null;
    target.txtAll = null;
    target.txtMorning = null;
    target.txtAfterNoon = null;
    target.txtAvailable = null;
    target.listData = null;
    target.genericSinglePicker = null;
    target.linCourseTimeSlots = null;
    target.linCourseView = null;
    target.pickerGeneric = null;
    target.listViewDates = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.linCourse = null;
    target.txtSection = null;
    target.linSectionInfo = null;
    target.linMemberRule = null;
    target.linDates = null;
    target.txtLabelCourse = null;
    target.txtLabelCourseCondition = null;
    target.txtCourseCondition = null;
    target.linCourseViewRestriction = null;
    target.txtCourseRestriction = null;
    target.linCourseViewCondition = null;
    target.linCourseCondition = null;
    target.linConditionRoot = null;
    target.linRootCourse = null;
    target.listHorizontalLocations = null;
    target.linHorizontalLocations = null;
    target.imgCross = null;
    target.imgArrowRight = null;
    target.btnBookMultipleSlots = null;
    target.linMultiSelectionSlots = null;
    target.txtSlotInformation = null;
    target.linTop = null;
    target.cardViewMemberSearch = null;
    target.pickerGeneral = null;
  }
}
