/*
 * ButterKnife binding for the chat screen. The constructor looks up each required view by resource
 * id in the inflated source and assigns it to the matching field on ChatFragment. unbind sets the
 * same fields to null and drops the target, so the fragment stops holding views once its view is
 * torn down. It must be constructed after inflation and unbound only once, because a second unbind
 * throws IllegalStateException.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the layout or the view has a different type, so a layout missing any of these ids fails at
    // bind time rather than on first use.
    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recyclerMessages, "field 'recyclerMessages'", RecyclerView.class);
    target.edtChatBox = Utils.findRequiredViewAsType(source, R.id.edtChatBox, "field 'edtChatBox'", AnyEditTextView.class);
    target.btnSendChat = Utils.findRequiredViewAsType(source, R.id.btnSendChat, "field 'btnSendChat'", ImageView.class);
    target.linInner = Utils.findRequiredViewAsType(source, R.id.linInner, "field 'linInner'", LinearLayout.class);
    target.layoutChatbox = Utils.findRequiredViewAsType(source, R.id.layout_chatbox, "field 'layoutChatbox'", LinearLayout.class);
    target.txtTyping = Utils.findRequiredViewAsType(source, R.id.txtTyping, "field 'txtTyping'", AnyTextView.class);
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    target.picImage = Utils.findRequiredViewAsType(source, R.id.picImage, "field 'picImage'", ImageView.class);
    target.txtSectionHeading = Utils.findRequiredViewAsType(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // Dividers are looked up without a cast and kept as plain View, so any view type in the layout
    // is accepted for them.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    // From here to linDocument the field names differ from the ids they hold: txtCamera and
    // linCamera bind the contact-info views, txtPhotoGallery and linPhotoGallery the mute views,
    // txtRecordVideo and linRecordVideo the unfriend views, txtImportVideo and linImportVideo the
    // block views, and txtDocument and linDocument the delete-group views. To change which view a
    // field holds, change the id here, not the field name.
    target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtCamera'", AnyTextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.linCamera = Utils.findRequiredViewAsType(source, R.id.linContainerContactInfo, "field 'linCamera'", LinearLayout.class);
    target.txtPhotoGallery = Utils.findRequiredViewAsType(source, R.id.txtMute, "field 'txtPhotoGallery'", AnyTextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.linPhotoGallery = Utils.findRequiredViewAsType(source, R.id.linContainerMute, "field 'linPhotoGallery'", LinearLayout.class);
    target.txtRecordVideo = Utils.findRequiredViewAsType(source, R.id.txtUnfriend, "field 'txtRecordVideo'", AnyTextView.class);
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.linRecordVideo = Utils.findRequiredViewAsType(source, R.id.linContainerUnFriend, "field 'linRecordVideo'", LinearLayout.class);
    target.txtImportVideo = Utils.findRequiredViewAsType(source, R.id.txtBlock, "field 'txtImportVideo'", AnyTextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.linImportVideo = Utils.findRequiredViewAsType(source, R.id.linContainerBlock, "field 'linImportVideo'", LinearLayout.class);
    target.txtDocument = Utils.findRequiredViewAsType(source, R.id.txtDeleteGroup, "field 'txtDocument'", AnyTextView.class);
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteGroup, "field 'linDocument'", LinearLayout.class);
    // From this point each field name matches its id again.
    target.txtDeleteChat = Utils.findRequiredViewAsType(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.linContainerDeleteChat = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // viewGeneric is cast to LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass of it.
    target.viewGeneric = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'viewGeneric'", LinearLayout.class);
    target.txtNothingToType = Utils.findRequiredViewAsType(source, R.id.txtNothingToType, "field 'txtNothingToType'", AnyTextView.class);
    target.linSecondRoot = Utils.findRequiredViewAsType(source, R.id.linSecondRoot, "field 'linSecondRoot'", LinearLayout.class);
    // Kept as plain View, so the element with this id can be of any type.
    target.disabledView = Utils.findRequiredView(source, R.id.disabledView, "field 'disabledView'");
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so its fields can still be
    // cleared below.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the destroyed view hierarchy; a field added to the constructor needs a matching line in this
    // list.
    target.recyclerMessages = null;
    target.edtChatBox = null;
    target.btnSendChat = null;
    target.linInner = null;
    target.layoutChatbox = null;
    target.txtTyping = null;
    target.relBackground = null;
    target.picImage = null;
    target.txtSectionHeading = null;
    target.divider1 = null;
    target.linContainerSection = null;
    target.txtCamera = null;
    target.divider2 = null;
    target.linCamera = null;
    target.txtPhotoGallery = null;
    target.divider3 = null;
    target.linPhotoGallery = null;
    target.txtRecordVideo = null;
    target.divider4 = null;
    target.linRecordVideo = null;
    target.txtImportVideo = null;
    target.divider5 = null;
    target.linImportVideo = null;
    target.txtDocument = null;
    target.divider6 = null;
    target.linDocument = null;
    target.txtDeleteChat = null;
    target.linContainerDeleteChat = null;
    target.txtCancel = null;
    target.linRoot = null;
    target.viewGeneric = null;
    target.txtNothingToType = null;
    target.linSecondRoot = null;
    target.disabledView = null;
    target.divider7 = null;
  }
}
