/*
 * Connects the fields of the group creation fragment to views in its inflated layout, and releases
 * them again. The constructor resolves each view id against the supplied root and stores the view
 * in the matching fragment field. unbind clears the saved fragment reference before nulling the
 * same fields. As a result the fragment keeps no view references after release, and each binding
 * can be released only once.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup;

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

public class CreateBuddyGroupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CreateBuddyGroupFragment target;

  public CreateBuddyGroupFragment_ViewBinding(CreateBuddyGroupFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the stated class.
    // Otherwise the library throws with the quoted field description, so a layout change that
    // drops or retypes one of these views fails here at bind time.
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.imgGroup, "field 'imgGroup'", ImageView.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", AnyEditTextView.class);
    target.linGroupName = Utils.findRequiredViewAsType(source, R.id.linGroupName, "field 'linGroupName'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.linGroupName1 = Utils.findRequiredViewAsType(source, R.id.linGroupName1, "field 'linGroupName1'", LinearLayout.class);
    target.recyclerMembers = Utils.findRequiredViewAsType(source, R.id.recyclerMembers, "field 'recyclerMembers'", RecyclerView.class);
    target.linHorizontal = Utils.findRequiredViewAsType(source, R.id.linHorizontal, "field 'linHorizontal'", LinearLayout.class);
    target.linSecondHeader = Utils.findRequiredViewAsType(source, R.id.linSecondHeader, "field 'linSecondHeader'", LinearLayout.class);
    target.linMembers = Utils.findRequiredViewAsType(source, R.id.linMembers, "field 'linMembers'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.linBackground = Utils.findRequiredViewAsType(source, R.id.linBackground, "field 'linBackground'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
    target.scrollHorizontal = Utils.findRequiredViewAsType(source, R.id.scrollHorizontal, "field 'scrollHorizontal'", HorizontalScrollView.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btnCreateGroup, "field 'btnCreateGroup'", AnyButtonView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first while the lines below still reach the
    // fragment.
    CreateBuddyGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a newly bound field needs a line
    // in both places.
    target.imgGroup = null;
    target.edtGroupName = null;
    target.linGroupName = null;
    target.rootView = null;
    target.linGroupName1 = null;
    target.recyclerMembers = null;
    target.linHorizontal = null;
    target.linSecondHeader = null;
    target.linMembers = null;
    target.edtSearch = null;
    target.linBackground = null;
    target.txtDescription = null;
    target.scrollHorizontal = null;
    target.btnCreateGroup = null;
  }
}
