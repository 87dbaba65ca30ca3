/*
 * Binds the six header and list views of EventReservationsListFragment to its inflated layout and
 * clears them again. The constructor looks up each id under source with a type check and writes
 * the view into the matching fragment field. unbind nulls the stored fragment first, so a second
 * call throws, and then nulls those fields.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class EventReservationsListFragment_ViewBinding implements Unbinder {
    private EventReservationsListFragment target;

    /**
     * Each lookup throws, naming the field, when its id is missing below source or the view has
     * another type. listResrvations must be declared as a ScrollListenerListView.
     */
    public EventReservationsListFragment_ViewBinding(EventReservationsListFragment target, View source) {
        this.target = target;
        target.txtLblWelcome = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
        target.txtLblDate = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblDate, "field 'txtLblDate'", AnyTextView.class);
        target.txtLblname = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblname, "field 'txtLblname'", AnyTextView.class);
        target.txtLblStatus = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblStatus, "field 'txtLblStatus'", AnyTextView.class);
        target.listResrvations = (ScrollListenerListView) Utils.findRequiredViewAsType(source, R.id.listResrvations, "field 'listResrvations'", ScrollListenerListView.class);
        target.linHeader = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The null target is the marker of a finished unbind. After it, the fragment's six fields
        // are null until a new binding is made.
        EventReservationsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtLblWelcome = null;
        target.txtLblDate = null;
        target.txtLblname = null;
        target.txtLblStatus = null;
        target.listResrvations = null;
        target.linHeader = null;
    }
}
