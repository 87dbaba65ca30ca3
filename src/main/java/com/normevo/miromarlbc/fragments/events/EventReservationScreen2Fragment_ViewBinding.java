/*
 * Connects each view field of EventReservationScreen2Fragment to its view in an inflated layout
 * and later releases them. The constructor stores the fragment as target and fills every listed
 * field by looking up its id under the given source view and checking it against the field's
 * declared type. unbind clears the target reference first and then nulls those same fields. The
 * constructor must run after the layout is inflated. unbind may run only once per binding, because
 * a second call finds the target already cleared and throws.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class EventReservationScreen2Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are being bound. It becomes null after unbind, and that null is
     * the flag unbind checks to reject a second call.
     */
    private EventReservationScreen2Fragment target;

    /**
     * source must be the root of the inflated layout, or an ancestor of all these views. Each
     * lookup throws an exception naming the field when its id is absent below source or the view
     * has a different type. A layout that drops one of these views therefore stops binding at that
     * field, with the earlier fields already assigned.
     */
    public EventReservationScreen2Fragment_ViewBinding(EventReservationScreen2Fragment target, View source) {
        this.target = target;
        target.txtEventName = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", AnyTextView.class);
        target.txtSelectDays = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtSelectDays, "field 'txtSelectDays'", AnyTextView.class);
        target.lblSelectDays = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.lblSelectDays, "field 'lblSelectDays'", AnyTextView.class);
        target.linParent = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
        target.linRoot = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
        target.txtLblName = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblName, "field 'txtLblName'", AnyTextView.class);
        target.txtLblType = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblType, "field 'txtLblType'", AnyTextView.class);
        target.txtLblCharges = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblCharges, "field 'txtLblCharges'", AnyTextView.class);
        target.linPanel = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linPanel, "field 'linPanel'", LinearLayout.class);
        target.scrollView = (ScrollView) Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.scrollBottom = (ScrollView) Utils.findRequiredViewAsType(source, R.id.scrollBottom, "field 'scrollBottom'", ScrollView.class);
        target.linBottom = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        // The guest list must be declared in the layout as the scroll-aware ScrollListenerListView
        // subclass. A plain ListView at this id fails the type check.
        target.listMyGuests = (ScrollListenerListView) Utils.findRequiredViewAsType(source, R.id.listMyGuests, "field 'listMyGuests'", ScrollListenerListView.class);
        target.txtTotalCharges = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtTotalCharges, "field 'txtTotalCharges'", AnyTextView.class);
        target.txtCharges = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtCharges, "field 'txtCharges'", AnyTextView.class);
        target.linPanelBottom = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linPanelBottom, "field 'linPanelBottom'", LinearLayout.class);
        target.linPanelSecond = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linPanelSecond, "field 'linPanelSecond'", LinearLayout.class);
        // Unlike the surrounding text views, the comments field is editable, so the layout must
        // supply an AnyEditTextView here.
        target.txtComments = (AnyEditTextView) Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
        target.linCheckBox = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linCheckBox, "field 'linCheckBox'", LinearLayout.class);
        target.linCheckBoxPublish = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linCheckBoxPublish, "field 'linCheckBoxPublish'", LinearLayout.class);
        target.checkBoxPublish = (CheckBox) Utils.findRequiredViewAsType(source, R.id.checkBoxPublish, "field 'checkBoxPublish'", CheckBox.class);
        target.checkBox = (CheckBox) Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        // The add, create and cancel controls are typed as AnyButtonView even though their ids
        // begin with txt. The layout views must be that class for the cast check to pass.
        target.txtAddNew = (AnyButtonView) Utils.findRequiredViewAsType(source, R.id.txtAddNew, "field 'txtAddNew'", AnyButtonView.class);
        target.txtCreateBtn = (AnyButtonView) Utils.findRequiredViewAsType(source, R.id.txtCreateBtn, "field 'txtCreateBtn'", AnyButtonView.class);
        target.txtCancel = (AnyButtonView) Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyButtonView.class);
        target.linBottomButtons = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linBottomButtons, "field 'linBottomButtons'", LinearLayout.class);
        target.imgBtnAddGuests = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
        target.txtLabelInfo = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLabelInfo, "field 'txtLabelInfo'", AnyTextView.class);
        target.lblComments = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
        // This one container is a RelativeLayout. Declaring it as a LinearLayout in the layout
        // would fail the type check here.
        target.linH2QuickSelect = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.linH2QuickSelect, "field 'linH2QuickSelect'", RelativeLayout.class);
        target.txtPublishLabelInfo = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtPublishLabelInfo, "field 'txtPublishLabelInfo'", AnyTextView.class);
        target.imgShadown = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgShadown, "field 'imgShadown'", ImageView.class);
        target.txtLblAddonCharges = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtLblAddonCharges, "field 'txtLblAddonCharges'", AnyTextView.class);
        target.txtAddonCharges = (AnyTextView) Utils.findRequiredViewAsType(source, R.id.txtAddonCharges, "field 'txtAddonCharges'", AnyTextView.class);
        target.linPanelBottomOne = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linPanelBottomOne, "field 'linPanelBottomOne'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The field is copied to a local so the instance field can be nulled before the fragment's
        // fields are cleared.
        EventReservationScreen2Fragment target = this.target;
        if (target == null) {
            // A second unbind is rejected with an exception instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the fragment reference means this binding object no longer keeps the fragment
        // reachable.
        this.target = null;
        // Once every view field is nulled, fragment code that touches these views after unbind
        // meets null rather than views of a discarded layout.
        target.txtEventName = null;
        target.txtSelectDays = null;
        target.lblSelectDays = null;
        target.linParent = null;
        target.linRoot = null;
        target.txtLblName = null;
        target.txtLblType = null;
        target.txtLblCharges = null;
        target.linPanel = null;
        target.scrollView = null;
        target.scrollBottom = null;
        target.linBottom = null;
        target.listMyGuests = null;
        target.txtTotalCharges = null;
        target.txtCharges = null;
        target.linPanelBottom = null;
        target.linPanelSecond = null;
        target.txtComments = null;
        target.linCheckBox = null;
        target.linCheckBoxPublish = null;
        target.checkBoxPublish = null;
        target.checkBox = null;
        target.txtAddNew = null;
        target.txtCreateBtn = null;
        target.txtCancel = null;
        target.linBottomButtons = null;
        target.imgBtnAddGuests = null;
        target.txtLabelInfo = null;
        target.lblComments = null;
        target.linH2QuickSelect = null;
        target.txtPublishLabelInfo = null;
        target.imgShadown = null;
        target.txtLblAddonCharges = null;
        target.txtAddonCharges = null;
        target.linPanelBottomOne = null;
    }
}
