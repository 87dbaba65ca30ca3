/*
 * Connects each view field of ClubActivityFragment to the view with the matching id in a given
 * layout, checking its type, and later clears those fields. The constructor fills all twenty-one
 * fields in one pass. unbind sets each field back to null and can run only once, because it drops
 * its target reference first.
 */
package com.normevo.miromarlbc.fragments.clubactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class ClubActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it becomes null once unbind has run.
   */
  private ClubActivityFragment target;

  @UiThread
  public ClubActivityFragment_ViewBinding(ClubActivityFragment target, View source) {
    this.target = target;

    // The quoted name only feeds the error message that identifies the field when a lookup fails.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    // Field names and ids need not match: listMembers comes from listMenu, and txtLocation below
    // comes from txtEventLocation.
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.txtSearchQuery = Utils.findRequiredViewAsType(source, R.id.txtSearchQuery, "field 'txtSearchQuery'", AnyTextView.class);
    target.linSeach = Utils.findRequiredViewAsType(source, R.id.linSeach, "field 'linSeach'", LinearLayout.class);
    target.btnRemoveFilter = Utils.findRequiredViewAsType(source, R.id.btnRemoveFilter, "field 'btnRemoveFilter'", AnyButtonView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtLocation'", AnyTextView.class);
    target.imgCrossLocation = Utils.findRequiredViewAsType(source, R.id.imgCrossLocation, "field 'imgCrossLocation'", ImageView.class);
    target.linEventLocations = Utils.findRequiredViewAsType(source, R.id.linEventLocations, "field 'linEventLocations'", RelativeLayout.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", AnyTextView.class);
    target.imgCrossFrom = Utils.findRequiredViewAsType(source, R.id.imgCrossFrom, "field 'imgCrossFrom'", ImageView.class);
    target.linFrom = Utils.findRequiredViewAsType(source, R.id.linFrom, "field 'linFrom'", RelativeLayout.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", AnyTextView.class);
    target.imgCrossTo = Utils.findRequiredViewAsType(source, R.id.imgCrossTo, "field 'imgCrossTo'", ImageView.class);
    target.linTo = Utils.findRequiredViewAsType(source, R.id.linTo, "field 'linTo'", RelativeLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AnyButtonView.class);
    target.linH2Dialog = Utils.findRequiredViewAsType(source, R.id.linH2Dialog, "field 'linH2Dialog'", LinearLayout.class);
    target.linUpComingEventsSearch = Utils.findRequiredViewAsType(source, R.id.linUpComingEventsSearch, "field 'linUpComingEventsSearch'", LinearLayout.class);
    target.linSearchBar = Utils.findRequiredViewAsType(source, R.id.linSearchBar, "field 'linSearchBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivityFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;

    target.txtInfo = null;
    target.listMembers = null;
    target.swipeToRefresh = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.txtSearchQuery = null;
    target.linSeach = null;
    target.btnRemoveFilter = null;
    target.txtLocation = null;
    target.imgCrossLocation = null;
    target.linEventLocations = null;
    target.txtFrom = null;
    target.imgCrossFrom = null;
    target.linFrom = null;
    target.txtTo = null;
    target.imgCrossTo = null;
    target.linTo = null;
    target.txtSearch = null;
    target.linH2Dialog = null;
    target.linUpComingEventsSearch = null;
    target.linSearchBar = null;
  }
}
