/*
 * Fills EventDetailsFragment's seventeen view fields from its inflated layout and nulls all of
 * them on unbind. Every lookup except viewDivider checks both the id and the view class, and
 * throws if either does not match. The fields are assigned directly, so they cannot be private in
 * EventDetailsFragment.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
    target.txtEventLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtEventLocation'", AnyTextView.class);
    // viewScroll is looked up as an ImageView and is a different view from scrollView, which is
    // the ScrollView bound further down.
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", AnyTextView.class);
    target.edtEventDetails = Utils.findRequiredViewAsType(source, R.id.edtEventDetails, "field 'edtEventDetails'", AnyTextView.class);
    target.txtFullTextView = Utils.findRequiredViewAsType(source, R.id.txtFullTextView, "field 'txtFullTextView'", AnyTextView.class);
    target.txtSchedule = Utils.findRequiredViewAsType(source, R.id.txtSchedule, "field 'txtSchedule'", AnyTextView.class);
    target.txtSeatings = Utils.findRequiredViewAsType(source, R.id.txtSeatings, "field 'txtSeatings'", AnyTextView.class);
    target.txtAvailable = Utils.findRequiredViewAsType(source, R.id.txtAvailable, "field 'txtAvailable'", AnyTextView.class);
    target.txtViewReservations = Utils.findRequiredViewAsType(source, R.id.txtViewReservations, "field 'txtViewReservations'", AnyButtonView.class);
    // btnReserve is bound to the view with id txtLoadReservationDetails, so the layout id and
    // field name differ; the quoted text names the field.
    target.btnReserve = Utils.findRequiredViewAsType(source, R.id.txtLoadReservationDetails, "field 'btnReserve'", AnyButtonView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linTwoButtons = Utils.findRequiredViewAsType(source, R.id.linTwoButtons, "field 'linTwoButtons'", LinearLayout.class);
    target.txtLblStatus = Utils.findRequiredViewAsType(source, R.id.txtLblStatus, "field 'txtLblStatus'", AnyTextView.class);
    target.linH2 = Utils.findRequiredViewAsType(source, R.id.linH2, "field 'linH2'", LinearLayout.class);
    target.linH2InfoBackgorund = Utils.findRequiredViewAsType(source, R.id.linH2InfoBackgorund, "field 'linH2InfoBackgorund'", LinearLayout.class);
    // viewDivider is bound as a plain View with no class check.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    EventDetailsFragment target = this.target;
    // The binding releases its target only once; calling unbind again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment's views are unusable
    // after this.
    target.imgEvent = null;
    target.txtEventLocation = null;
    target.viewScroll = null;
    target.txtEventName = null;
    target.edtEventDetails = null;
    target.txtFullTextView = null;
    target.txtSchedule = null;
    target.txtSeatings = null;
    target.txtAvailable = null;
    target.txtViewReservations = null;
    target.btnReserve = null;
    target.scrollView = null;
    target.linTwoButtons = null;
    target.txtLblStatus = null;
    target.linH2 = null;
    target.linH2InfoBackgorund = null;
    target.viewDivider = null;
  }
}
