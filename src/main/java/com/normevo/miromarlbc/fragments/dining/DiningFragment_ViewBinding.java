/*
 * Attaches nine views of the dining screen to a DiningFragment: layout containers, the
 * reservations list, the scroll indicator image, info and book-now texts, the add-guests image and
 * the comments field. The constructor fills the fields from the inflated layout, and unbind clears
 * them so the fragment no longer holds views after they are torn down.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class DiningFragment_ViewBinding implements Unbinder {
  private DiningFragment target;

  public DiningFragment_ViewBinding(DiningFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is of another type, so every
    // id here must exist in the layout passed as source.
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.linGuests = Utils.findRequiredViewAsType(source, R.id.linGuests, "field 'linGuests'", LinearLayout.class);
    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", AnyTextView.class);
    target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", AnyTextView.class);
    target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
    target.linDatesPicker = Utils.findRequiredViewAsType(source, R.id.linDatesPicker, "field 'linDatesPicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiningFragment target = this.target;
    // target is cleared before the fields are, so a repeated unbind always hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.linGuests = null;
    target.listReservations = null;
    target.viewScroll = null;
    target.txtInfo = null;
    target.txtBookNow = null;
    target.imgAddGuests = null;
    target.txtComments = null;
    target.linDatesPicker = null;
  }
}
