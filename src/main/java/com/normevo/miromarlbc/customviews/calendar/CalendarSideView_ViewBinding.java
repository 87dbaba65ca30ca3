/*
 * Binds the top bar of a CalendarSideView to the view with id linRootTopBar found under a source
 * view, and clears that field on unbind.
 */
package com.normevo.miromarlbc.customviews.calendar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class CalendarSideView_ViewBinding implements Unbinder {
    private CalendarSideView target;

    public CalendarSideView_ViewBinding(CalendarSideView target) {
        this(target, target);
    }

    public CalendarSideView_ViewBinding(CalendarSideView target, View source) {
        this.target = target;

        target.linRootTopBar = Utils.findRequiredViewAsType(source, R.id.linRootTopBar, "field 'linRootTopBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CalendarSideView target = this.target;
        // A second unbind fails because the first one nulls target, so each binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linRootTopBar = null;
    }
}
