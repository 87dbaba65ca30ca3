/*
 * Shows the signed-in member's notifications from NotificationManagerNS in a list whose rows are
 * drawn by NotificationsBinder. listItems is the one list the adapter draws; loadNotifications
 * clears and refills it, then sets the empty image, the bottom button bar and the unread badge.
 * Each read or delete action shows the loader, sends its request and passes the callback from
 * reloadAfterChange, which on success leaves select mode and loads the list again. selectMode
 * decides both which rows show checkboxes and whether the buttons act on the checked rows or on
 * all of them.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.notification.Notification;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.dao.notification.NotificationWrapper;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.viewbinders.NotificationsBinder;

import java.util.ArrayList;

/**
 * The member's notifications, newest first. A tap opens one (and marks it read), a row's cancel
 * icon deletes it, and the bottom buttons mark all read or delete all. The top bar's Select shows
 * a checkbox on every row; the buttons then act on the checked ones only. After every change the
 * top bar's unread badge is refreshed.
 */
public class NotificationsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * NotificationsBinder shows the date only for 1; this screen shows date and time.
     */
    private static final int DATE_AND_TIME = 2;

    @BindView(R.id.listAnnouncements)
    ScrollListenerListView listNotifications;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.btnDeleteAll)
    AnyButtonView btnDeleteAll;
    @BindView(R.id.btnReadAll)
    AnyButtonView btnReadAll;
    @BindView(R.id.linBottomDelete)
    RelativeLayout linBottomDelete;

    View view;
    private NotificationManagerNS notificationManagerNS;
    /**
     * Created once in onCreate and handed to the adapter in onViewCreated; it is refilled in place
     * and never replaced, so notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<Notification> listItems;
    private ArrayListAdapter<Notification> adapterNotifications;
    /**
     * True while the rows show checkboxes and the buttons act on the checked rows.
     */
    private boolean selectMode;

    public static BaseFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManagerNS = new NotificationManagerNS(getActivity());
        listItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view always starts outside select mode.
        selectMode = false;
        // This fragment is the binder's click listener; onClick tells the row views apart by their
        // ids, imgCancel and checkBox.
        adapterNotifications = new ArrayListAdapter<>(getActivity(), listItems, new NotificationsBinder(getActivity(), this, DATE_AND_TIME));
        listNotifications.setAdapter(adapterNotifications);
        listNotifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Opens the tapped row's notification; openNotification ignores a null item.
                openNotification(adapterNotifications.getItem(position));
            }
        });
        loadNotifications();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(NotificationsFragment.class.getSimpleName());
    }

    @Override
    protected void setEventListeners() {
        btnReadAll.setOnClickListener(this);
        btnDeleteAll.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.setButtonBackground(btnReadAll);
        themeManager.setButtonBackground(btnDeleteAll);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle(getString(R.string.notifications_title));
        // The right-hand label follows selectMode, showing Select or Done; setSelectMode calls
        // this again so the label changes with the mode.
        customTopBar.setRightMenuTextViewClickListener(getString(selectMode ? R.string.notifications_done : R.string.notifications_select),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectMode(!selectMode);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCancel:
                // The binder tags the icon with its row's notification.
                confirmDeleteNotification((Notification) v.getTag());
                break;
            // The check state is kept on the Notification itself, so getSelectedNotifications
            // reads the model rather than the row views.
            case R.id.checkBox:
                ((Notification) v.getTag()).setCheckBoxSelected(((CheckBox) v).isChecked());
                break;
            case R.id.btnReadAll:
                // The same button acts on the checked rows in select mode and on every
                // notification otherwise.
                if (selectMode) {
                    readSelectedNotifications();
                } else {
                    readAllNotifications();
                }
                break;
            case R.id.btnDeleteAll:
                if (selectMode) {
                    confirmDeleteSelectedNotifications();
                } else {
                    confirmDeleteAllNotifications();
                }
                break;
        }
    }

    /**
     * The main screen keeps the notification; its page reads it from there, shows it and marks it
     * read.
     */
    private void openNotification(Notification notification) {
        // Nothing happens without a main activity or with a null item.
        if (getMainActivity() == null || notification == null) {
            return;
        }
        getMainActivity().setNotification(notification);
        replaceFragment(WPageNotificationDetailFragment.newInstance());
    }

    private void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Entering and leaving select mode both clear every check, so a selection always starts
        // empty.
        for (Notification notification : listItems) {
            notification.setShowCheckBox(selectMode);
            notification.setCheckBoxSelected(false);
        }
        adapterNotifications.notifyDataSetChanged();
        // The button labels switch between the all and selected wording with the mode.
        btnReadAll.setText(selectMode ? R.string.notifications_read_selected : R.string.notifications_read_all);
        btnDeleteAll.setText(selectMode ? R.string.notifications_delete_selected : R.string.notifications_delete_all);
        // Setting the top bar again redraws its right-hand label for the new mode.
        if (getCustomTopBar() != null) {
            setCustomTopBar(getCustomTopBar());
        }
    }

    private void loadNotifications() {
        showLoader();
        notificationManagerNS.loadNotifications(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden before the view check, so it comes down even when the view
                // is gone.
                hideLoader();
                // If the view has been destroyed, the reply is dropped and nothing on screen is
                // touched.
                if (getView() == null) {
                    return;
                }
                // The list is emptied before the response is checked. A failed load therefore
                // leaves an empty list, the empty image and the server's message. A valid reply
                // that is not an ArrayList also leaves the list empty but shows no message.
                listItems.clear();
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    for (Object item : (ArrayList<?>) response.getResponse()) {
                        Notification notification = (Notification) item;
                        // Each row takes the current mode, so rows loaded while selecting still
                        // show checkboxes.
                        notification.setShowCheckBox(selectMode);
                        listItems.add(notification);
                    }
                } else if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage());
                }
                adapterNotifications.notifyDataSetChanged();
                // The empty image and the bottom buttons take turns; for example, zero items shows
                // the image and hides the buttons.
                imgEmpty.setVisibility(listItems.isEmpty() ? View.VISIBLE : View.GONE);
                linBottomDelete.setVisibility(listItems.isEmpty() ? View.GONE : View.VISIBLE);
                // Runs after every load, so each change that reloads the list also updates the
                // badge.
                refreshNotificationsCounter();
            }
        });
    }

    /**
     * The top bar's badge asks the server for the unread count again.
     */
    private void refreshNotificationsCounter() {
        if (getMainActivity() != null) {
            getMainActivity().refreshNotificationsCounter();
        }
    }

    /**
     * Collects the checked rows in list order; the result is empty when none is checked.
     */
    private ArrayList<Notification> getSelectedNotifications() {
        ArrayList<Notification> selected = new ArrayList<>();
        for (Notification notification : listItems) {
            if (notification.isCheckBoxSelected()) {
                selected.add(notification);
            }
        }
        return selected;
    }

    /**
     * Every change ends the same way: the list is read again (leaving select mode), or the
     * server's message is shown.
     */
    private OnFetchData reloadAfterChange() {
        return new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (getView() == null) {
                    return;
                }
                if (response.isValid()) {
                    // Leaving select mode first matters: loadNotifications gives each new row the
                    // current selectMode, so the reloaded rows come without checkboxes.
                    setSelectMode(false);
                    loadNotifications();
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        };
    }

    /**
     * Marks every notification of the member read; select mode is not consulted here.
     */
    private void readAllNotifications() {
        showLoader();
        notificationManagerNS.readAllNotifications(getMemberId(), reloadAfterChange());
    }

    private void readSelectedNotifications() {
        ArrayList<Notification> selected = getSelectedNotifications();
        // With nothing checked, only a message is shown and no request is sent.
        if (selected.isEmpty()) {
            showInfoDialog(getString(R.string.notifications_none_selected));
            return;
        }
        showLoader();
        // The checked notifications go to the server wrapped in one NotificationWrapper.
        notificationManagerNS.readSpecificNotificaitons(new NotificationWrapper(selected), reloadAfterChange());
    }

    private void confirmDeleteNotification(final Notification notification) {
        // The delete request is sent only from the dialog's Delete callback; the notification is
        // the one taken from the tapped icon's tag.
        confirmDelete(getString(R.string.notifications_delete_one_confirm), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                showLoader();
                notificationManagerNS.deleteNotification(notification, reloadAfterChange());
            }
        });
    }

    private void confirmDeleteSelectedNotifications() {
        // The selection is fixed here, before the dialog opens, and the Delete callback deletes
        // exactly that list; an empty selection never reaches the dialog.
        final ArrayList<Notification> selected = getSelectedNotifications();
        if (selected.isEmpty()) {
            showInfoDialog(getString(R.string.notifications_none_selected));
            return;
        }
        confirmDelete(getString(R.string.notifications_delete_selected_confirm), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                showLoader();
                notificationManagerNS.deleteCustomNotifications(new NotificationWrapper(selected), reloadAfterChange());
            }
        });
    }

    private void confirmDeleteAllNotifications() {
        confirmDelete(getString(R.string.notifications_delete_all_confirm), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                showLoader();
                // Only the member id is sent, not the loaded items.
                notificationManagerNS.deleteAllNotifications(getMemberId(), reloadAfterChange());
            }
        });
    }

    /**
     * Cancel on the left, Delete on the right; only Delete runs the action.
     */
    private void confirmDelete(String message, OnItemClickCallback onDelete) {
        showInfoDialog(getString(R.string.confirmation_title), message, getString(R.string.dialog_cancel),
                getString(R.string.notifications_delete), null, onDelete);
    }
}
