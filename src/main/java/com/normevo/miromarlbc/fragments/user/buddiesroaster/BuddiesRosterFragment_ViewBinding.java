/*
 * Binds the views of a BuddiesRosterFragment layout to that fragment's fields and later clears
 * them. The constructor looks up each view by id under the given root and assigns it straight into
 * the fragment. unbind sets the same fields back to null so the fragment stops holding those
 * views. The binding keeps its own fragment reference only until unbind drops it, so unbind can
 * succeed just once.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound field with one unbind
 * call.
 */
public class BuddiesRosterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private BuddiesRosterFragment target;

    /**
     * Each lookup is required: a view missing from source, or not of the expected class, makes
     * findRequiredViewAsType throw, so the layout must contain all fifteen ids.
     */
    public BuddiesRosterFragment_ViewBinding(BuddiesRosterFragment target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
        target.listSearch = Utils.findRequiredViewAsType(source, R.id.listSearch, "field 'listSearch'", ScrollListenerListView.class);
        // The listMembers field is filled from the view with id listMenu, not from an id named
        // after the field.
        target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
        target.recyclerMembers = Utils.findRequiredViewAsType(source, R.id.recyclerMembers, "field 'recyclerMembers'", RecyclerView.class);
        target.linHorizontal = Utils.findRequiredViewAsType(source, R.id.linHorizontal, "field 'linHorizontal'", LinearLayout.class);
        target.btnAddFriends = Utils.findRequiredViewAsType(source, R.id.btnAddFriends, "field 'btnAddFriends'", AnyButtonView.class);
        target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btnCreateGroup, "field 'btnCreateGroup'", AnyButtonView.class);
        target.viewScroll2 = Utils.findRequiredViewAsType(source, R.id.viewScroll2, "field 'viewScroll2'", ImageView.class);
        target.innerLinearRoot = Utils.findRequiredViewAsType(source, R.id.innerLinearRoot, "field 'innerLinearRoot'", LinearLayout.class);
        target.linScrollhorizontal = Utils.findRequiredViewAsType(source, R.id.linScrollhorizontal, "field 'linScrollhorizontal'", HorizontalScrollView.class);
        target.txtLblContactInformation = Utils.findRequiredViewAsType(source, R.id.txtLblContactInformation, "field 'txtLblContactInformation'", AnyTextView.class);
        target.linTags = Utils.findRequiredViewAsType(source, R.id.linTags, "field 'linTags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuddiesRosterFragment target = this.target;
        // A second call finds target null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field set in the constructor releases the fragment's views; a field added
        // to one method needs a matching line in the other.
        target.edtSearch = null;
        target.imgSearch = null;
        target.listSearch = null;
        target.listMembers = null;
target.viewScroll = null;
        target.linSearch = null;
        target.recyclerMembers = null;
        target.linHorizontal = null;
        target.btnAddFriends = null;
        target.btnCreateGroup = null;
        target.viewScroll2 = null;
        target.innerLinearRoot = null;
        target.linScrollhorizontal = null;
        target.txtLblContactInformation = null;
        target.linTags = null;
    }
}
