/*
 * Connects RecentStatementFragment's listData and viewScroll fields to views found by id in the
 * inflated layout, failing if either is absent or has the wrong type. unbind clears both fields
 * and its own target reference.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class RecentStatementFragment_ViewBinding implements Unbinder {
    private RecentStatementFragment target;

    public RecentStatementFragment_ViewBinding(RecentStatementFragment target, View source) {
        this.target = target;

        target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", RecyclerView.class);
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecentStatementFragment target = this.target;
        // A second unbind call finds the target already cleared and throws rather than nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listData = null;
        target.viewScroll = null;
    }
}
