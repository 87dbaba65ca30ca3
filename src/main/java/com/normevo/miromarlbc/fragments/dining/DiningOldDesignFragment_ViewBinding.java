/*
 * Attaches the older dining layout's views to a DiningOldDesignFragment, and detaches them again.
 * The views are the reservations list and scroll image, number pickers for persons, day, time,
 * site type and location type, and the labels and containers for date/time, site, location,
 * section information and additional details. The constructor fills every field from the inflated
 * layout in one pass, so the fragment can use any of them once binding returns. unbind reverses
 * this by nulling each field.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class DiningOldDesignFragment_ViewBinding implements Unbinder {
  private DiningOldDesignFragment target;

  public DiningOldDesignFragment_ViewBinding(DiningOldDesignFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at once, so nothing
    // is left half-bound without notice.
    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    // The field names for these pickers differ from their ids (pickerPersons against
    // picker_persons), so renaming either side means updating both this line and its partner in
    // unbind.
    target.pickerPersons = Utils.findRequiredViewAsType(source, R.id.picker_persons, "field 'pickerPersons'", NumberPicker.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", NumberPicker.class);
    target.pickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'pickerTime'", NumberPicker.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", AnyTextView.class);
    target.linDateTime = Utils.findRequiredViewAsType(source, R.id.linDateTime, "field 'linDateTime'", LinearLayout.class);
    target.txtLblLocation = Utils.findRequiredViewAsType(source, R.id.txtLblLocation, "field 'txtLblLocation'", AnyTextView.class);
    target.txtLblTime = Utils.findRequiredViewAsType(source, R.id.txtLblTime, "field 'txtLblTime'", AnyTextView.class);
    target.txtSiteName = Utils.findRequiredViewAsType(source, R.id.txtSiteName, "field 'txtSiteName'", AnyTextView.class);
    // The site-type and location-type groups each have a container, a picker and a label, bound
    // separately so each part can be shown or changed on its own.
    target.linModuleTypes = Utils.findRequiredViewAsType(source, R.id.linModuleTypes, "field 'linModuleTypes'", LinearLayout.class);
    target.pickerSitesTypes = Utils.findRequiredViewAsType(source, R.id.picker_sites_types, "field 'pickerSitesTypes'", NumberPicker.class);
    target.linSitesTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSitesTypesPicker, "field 'linSitesTypesPicker'", LinearLayout.class);
    target.linRootSites = Utils.findRequiredViewAsType(source, R.id.linRootSites, "field 'linRootSites'", LinearLayout.class);
    target.linLocationTypes = Utils.findRequiredViewAsType(source, R.id.linLocationTypes, "field 'linLocationTypes'", LinearLayout.class);
    target.txtLocationName = Utils.findRequiredViewAsType(source, R.id.txtLocationName, "field 'txtLocationName'", AnyTextView.class);
    target.pickerLocationTypes = Utils.findRequiredViewAsType(source, R.id.picker_location_types, "field 'pickerLocationTypes'", NumberPicker.class);
    target.linLocationsTypesPicker = Utils.findRequiredViewAsType(source, R.id.linLocationsTypesPicker, "field 'linLocationsTypesPicker'", LinearLayout.class);
    // Section text, the read-more link and their container come next, followed by the inner layout
    // and the additional-detail text and container.
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
    target.txtReadMore = Utils.findRequiredViewAsType(source, R.id.txtReadMore, "field 'txtReadMore'", AnyTextView.class);
    target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    target.innerLL = Utils.findRequiredViewAsType(source, R.id.innerLL, "field 'innerLL'", LinearLayout.class);
    target.txtAdditionalDetail = Utils.findRequiredViewAsType(source, R.id.txtAdditionalDetail, "field 'txtAdditionalDetail'", AnyTextView.class);
    target.linAdditionalDetail = Utils.findRequiredViewAsType(source, R.id.linAdditionalDetail, "field 'linAdditionalDetail'", LinearLayout.class);
    target.linDatesPicker = Utils.findRequiredViewAsType(source, R.id.linDatesPicker, "field 'linDatesPicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets this method clear the shared reference first and still null the
    // fragment's fields afterwards.
    DiningOldDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above, even
    // though the fields are already null.
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there must also be
    // added to this list.
    target.listReservations = null;
    target.viewScroll = null;
    target.pickerPersons = null;
    target.pickerDay = null;
    target.pickerTime = null;
    target.txtInfo = null;
    target.linDateTime = null;
    target.txtLblLocation = null;
    target.txtLblTime = null;
    target.txtSiteName = null;
    target.linModuleTypes = null;
    target.pickerSitesTypes = null;
    target.linSitesTypesPicker = null;
    target.linRootSites = null;
    target.linLocationTypes = null;
    target.txtLocationName = null;
    target.pickerLocationTypes = null;
    target.linLocationsTypesPicker = null;
    target.txtSection = null;
    target.txtReadMore = null;
    target.linSectionInfo = null;
    target.innerLL = null;
    target.txtAdditionalDetail = null;
    target.linAdditionalDetail = null;
    target.linDatesPicker = null;
  }
}
