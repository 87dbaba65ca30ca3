package com.normevo.miromarlbc.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnDrawerOpen;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnPermissionsCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivitySlot;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberPreferences;
import com.normevo.miromarlbc.dao.notification.Notification;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.dao.parking.Parking;
import com.normevo.miromarlbc.dao.parking.ParkingLot;
import com.normevo.miromarlbc.dao.parking.ParkingManager;
import com.normevo.miromarlbc.dao.parking.ParkingRequest;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.dialogs.LoadingDialog;
import com.normevo.miromarlbc.fragments.HomeFragment;
import com.normevo.miromarlbc.fragments.NotificationsFragment;
import com.normevo.miromarlbc.fragments.SideMenuFragment;
import com.normevo.miromarlbc.fragments.ViewImageFragment;
import com.normevo.miromarlbc.fragments.WPageNotificationDetailFragment;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.miromarlbc.fragments.events.EventDetailsFragment;
import com.normevo.miromarlbc.fragments.reservations.ReservationDetailsFragment;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;
import com.normevo.miromarlbc.model.BookTeeTimeDataHolder;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.service.EddyStoneBeaconMonitorService;
import com.normevo.miromarlbc.services.FirebaseInstanceIDService;
import com.normevo.miromarlbc.services.WebSocketConnector;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The signed-in member's main screen: a top bar, the content frame where the screens are shown,
 * a bottom tab menu from the club's server, and the side menu in a drawer. Screens reach the
 * shared dialogs, the side menu, permissions and the member's cached data through it.
 */
public class MainActivity extends DockActivity {

    public static final String[] PERMISSIONS_LOCATIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final int REQUEST_CONTACT = 101;

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    DrawerLayout drawerLayout;
    CustomTopBar customTopBar;
    LinearLayout linBottomMenu;

    public Animation animSlideInBottom;
    public Animation animSlideOutBottom;
    /**
     * Told when the side menu opens; a screen sets itself here to close its pop-ups.
     */
    public OnDrawerOpen callBackOnDrawerOpen;
    /**
     * The tee sheet's course, date sheet, tapped slot and rules, read by the tee-time booking screen.
     */
    public BookTeeTimeDataHolder bookTeeTimeDataHolder;
    /**
     * A picker shared by screens without their own (the lottery's alternate timings); it shows in
     * the bottom container "pickerGeneral". A screen sets itself as its callback before use.
     */
    public NextGenPicker nextGenPicker;

    private BasePreferenceHelper prefHelper;
    private MemberManager memberManager;
    private ChatConfigurations chatConfigurations;
    /** Keeps the member connected to the chat socket (buddies and chat). */
    private WebSocketConnector webSocketConnector;
    private MemberPreferences memberPreferences;
    private Notification notification;
    /**
     * The unread count the top bar's badge shows, and the screen that shows the badge (null when
     * none does).
     */
    private int unreadCount;
    private Fragment badgeScreen;
    private final Observer badgeObserver = new Observer() {
        @Override
        public void update(Observable observable, final Object badge) {
            // A push arrives on a background thread; the bar is changed on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUnreadCount(badge);
                }
            });
        }
    };
    private String titleText;
    private Object activeChat;
    private boolean chatActive;
    private int diffMinutes;
    private final SparseArray<OnPermissionsCallBack> permissionCallbacks = new SparseArray<>();
    private OnItemClickCallback contactCallback;

    /**
     * Bottom tabs by the screen their segue opens (a screen's class name), as the side menu's
     * routing names it; the home tab by the home screen the main screen starts with.
     */
    private final Map<String, View> tabsByScreen = new HashMap<>();
    private String currentScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        BaseApplication.mainActivity = this;
        BaseApplication.dockActivity = this;
        drawerLayout = findViewById(R.id.drawerLayout);
        customTopBar = findViewById(R.id.customTopBar);
        linBottomMenu = findViewById(R.id.linBottomMenu);
        LinearLayout pickerGeneral = findViewById(R.id.pickerGeneral);
        nextGenPicker = new NextGenPicker(this, null, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        prefHelper = new BasePreferenceHelper(this);
        memberManager = new MemberManager(this);
        animSlideInBottom = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                Utilities.hideKeyboard(MainActivity.this);
                if (callBackOnDrawerOpen != null) {
                    callBackOnDrawerOpen.onDrawerOpen();
                }
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sideMenuFrame, SideMenuFragment.newInstance(), SideMenuFragment.class.getSimpleName())
                    .replace(getContentFrameId(), HomeFragment.newInstance(), HomeFragment.class.getSimpleName())
                    .commit();
        }
        loadBottomMenu();
        loadChatConfigurations();
        webSocketConnector = new WebSocketConnector(this);
        if (Configuration.getInstance().getMember() != null
                && Configuration.getInstance().getMember().getMemberId() != null) {
            webSocketConnector.start(Configuration.getInstance().getMember().getMemberId());
        }
        if (prefHelper.getDeviceToken() != null) {
            FirebaseInstanceIDService.sendRegistrationToServer(this, prefHelper.getDeviceToken());
        }
        ((BaseApplication) getApplication()).getBadgeCounterObservable().addObserver(badgeObserver);
        if (savedInstanceState == null) {
            openNotificationFromIntent();
        }
        startBeaconMonitorService();
        loadParkingFences();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((BaseApplication) getApplication()).getBadgeCounterObservable().deleteObserver(badgeObserver);
        stopWatchingParkingRegions();
        if (webSocketConnector != null) {
            webSocketConnector.stop();
        }
        if (BaseApplication.mainActivity == this) {
            BaseApplication.mainActivity = null;
        }
    }

    @Override
    public int getContentFrameId() {
        return R.id.mainFrameLayout;
    }

    @Override
    public void onBackStackChanged() {
        Utilities.hideKeyboard(this);
    }

    /**
     * An open side menu closes first; otherwise the last screen is left (or the app, from home).
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSideMenu();
        } else {
            super.onBackPressed();
        }
    }

    public CustomTopBar getCustomTopBar() {
        return customTopBar;
    }

    public BasePreferenceHelper getPrefHelper() {
        return prefHelper;
    }

    /**
     * Shows the fragment in the content frame, on the back stack under the tag.
     */
    public void replaceDockableFragment(Fragment fragment, String tag) {
        closeSideMenu();
        getSupportFragmentManager().beginTransaction()
                .replace(getContentFrameId(), fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Goes back until only the first entryCount screens are left on the back stack.
     */
    public void popBackStackTillEntry(int entryCount) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > entryCount) {
            manager.popBackStack(manager.getBackStackEntryAt(entryCount).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Opens the side menu at once (no slide), so its listeners hear of it straight away.
     */
    public void openSideMenu() {
        drawerLayout.openDrawer(GravityCompat.START, false);
    }

    public void closeSideMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    /**
     * The title of the menu item that opened the current screen; screens without a title of their
     * own show it.
     */
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Fills the bottom bar with the club's tab items.
     */
    private void loadBottomMenu() {
        new SideMenuItemManager(this).loadMenuItemsTab(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!response.isValid() || !(response.getResponse() instanceof ArrayList)) {
                    return;
                }
                linBottomMenu.removeAllViews();
                tabsByScreen.clear();
                for (Object item : (ArrayList<?>) response.getResponse()) {
                    SideMenuItem menuItem = (SideMenuItem) item;
                    TextView tab = new TextView(MainActivity.this);
                    tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    tab.setGravity(Gravity.CENTER);
                    tab.setText(menuItem.getAppMenuItemName());
                    tab.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBottomMenuText));
                    tab.setBackgroundResource(R.drawable.bg_bottom_menu_tab);
                    tab.setTag(menuItem);
                    tab.setEnabled(menuItem.isStatus());
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBottomMenuItem(v);
                        }
                    });
                    linBottomMenu.addView(tab);
                    if (SideMenuFragment.SEGUE_HOME.equals(menuItem.getSegue())) {
                        tabsByScreen.put(HomeFragment.class.getSimpleName(), tab);
                    }
                }
                if (currentScreen != null) {
                    handleBottomMenu(currentScreen);
                }
            }
        });
    }

    /**
     * A tab routes like a side menu item: through the side menu observable.
     */
    private void openBottomMenuItem(View tab) {
        if (tab.isSelected()) {
            return;
        }
        ((BaseApplication) getApplication()).getSideMenuObserver().notifyOthers((SideMenuItem) tab.getTag());
    }

    /**
     * Highlights the bottom tab of the screen now shown, or none when it has no tab.
     */
    public void handleBottomMenu(String fragmentName) {
        currentScreen = fragmentName;
        View current = tabsByScreen.get(fragmentName);
        for (int i = 0; i < linBottomMenu.getChildCount(); i++) {
            View tab = linBottomMenu.getChildAt(i);
            tab.setSelected(tab == current);
        }
    }

    /**
     * The side menu's routing opened the item's screen: the item's tab is keyed by that screen
     * (which a web page's tab shares with other pages), then the screen's tab is highlighted.
     */
    public void handleBottomMenu(SideMenuItem item, String fragmentName) {
        tabsByScreen.remove(fragmentName);
        for (int i = 0; i < linBottomMenu.getChildCount(); i++) {
            if (((SideMenuItem) linBottomMenu.getChildAt(i).getTag()).getAppMenuItemId() == item.getAppMenuItemId()) {
                tabsByScreen.put(fragmentName, linBottomMenu.getChildAt(i));
            }
        }
        handleBottomMenu(fragmentName);
    }

    private void loadChatConfigurations() {
        memberManager.getChatConfigurations(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid() && response.getResponse() instanceof ChatConfigurations) {
                    chatConfigurations = (ChatConfigurations) response.getResponse();
                }
            }
        });
    }

    /**
     * The club's chat settings (bucket, message length), or null until the server has answered.
     */
    public ChatConfigurations getChatConfigurations() {
        return chatConfigurations;
    }

    /**
     * The member's preferences once a screen has fetched them; null before.
     */
    public MemberPreferences getMemberPreferences() {
        return memberPreferences;
    }

    public void setMemberPreferences(MemberPreferences memberPreferences) {
        this.memberPreferences = memberPreferences;
    }

    /**
     * Asks the server for the signed-in member's preferences; the caller keeps them with
     * setMemberPreferences.
     */
    public void getMemberPreferenceFromServer(MemberManager memberManager, OnFetchData callback) {
        memberManager.getMemberPreferences(getMemberId(), callback);
    }

    /**
     * The notification the app was opened from, or null.
     */
    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Opened from a tapped push (through the launcher, which hands on its extras): the push's data
     * (a GCMNotification as JSON, whose fields are Notification's) becomes the notification whose
     * page opens.
     */
    private void openNotificationFromIntent() {
        if (!getIntent().getBooleanExtra("FROM_NOTIFICATION", false)
                || getIntent().getStringExtra("BUNDLE_NOTIFICATION_DATA") == null) {
            return;
        }
        try {
            setNotification(new Gson().fromJson(getIntent().getStringExtra("BUNDLE_NOTIFICATION_DATA"), Notification.class));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        replaceDockableFragment(WPageNotificationDetailFragment.newInstance(), WPageNotificationDetailFragment.class.getSimpleName());
    }

    /**
     * The screen in front shows the notification badge with the unread count on the top bar;
     * tapping the count opens the notifications. The count is then asked of the server again.
     */
    public void showNotificationsCounter(Fragment screen) {
        badgeScreen = screen;
        showNotificationsCounterText();
        refreshNotificationsCounter();
    }

    /**
     * Asks the server for the member's unread notifications; their number goes to the app's
     * badge observable, as a push's badge does.
     */
    public void refreshNotificationsCounter() {
        new NotificationManagerNS(this).getUnreadNotifications(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    ((BaseApplication) getApplication()).getBadgeCounterObservable()
                            .notifyOthers(Integer.toString(((ArrayList<?>) response.getResponse()).size()));
                }
            }
        });
    }

    /**
     * Keeps the count (a number as text; anything else is ignored) and shows it while the screen
     * that shows the badge is the one in front.
     */
    private void showUnreadCount(Object badge) {
        try {
            unreadCount = Integer.parseInt(String.valueOf(badge).trim());
        } catch (NumberFormatException ex) {
            return;
        }
        if (badgeScreen != null && badgeScreen.isResumed()
                && badgeScreen == getSupportFragmentManager().findFragmentById(getContentFrameId())) {
            showNotificationsCounterText();
        }
    }

    private void showNotificationsCounterText() {
        customTopBar.setNotificationsCounter(unreadCount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDockableFragment(NotificationsFragment.newInstance(), NotificationsFragment.class.getSimpleName());
            }
        });
    }

    /**
     * Minutes the device clock runs ahead of the club's; 0 while they are taken to agree.
     */
    public int getDiffMinutes() {
        return diffMinutes;
    }

    /**
     * The buddy or group whose chat is open, or null.
     */
    public Object getActiveChat() {
        return activeChat;
    }

    public void setActiveChat(Object activeChat) {
        this.activeChat = activeChat;
    }

    public boolean isChatActive() {
        return chatActive;
    }

    public void setChatActive(boolean chatActive) {
        this.chatActive = chatActive;
    }

    private int getMemberId() {
        Member member = Configuration.getInstance().getMember();
        return member != null && member.getMemberId() != null ? member.getMemberId() : 0;
    }

    /**
     * Shows a web image full screen.
     */
    public void showImageView(ImageInfo imageInfo) {
        showImage(imageInfo, false);
    }

    /**
     * Shows an image kept on the device (a chat file or a group picture) full screen.
     */
    public void showImageViewVideo(ImageInfo imageInfo) {
        showImage(imageInfo, true);
    }

    private void showImage(ImageInfo imageInfo, boolean localFile) {
        Fragment fragment = ViewImageFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_IMAGE_INFO, new Gson().toJson(imageInfo));
        bundle.putBoolean("receiver_file_path", localFile);
        fragment.setArguments(bundle);
        replaceDockableFragment(fragment, ViewImageFragment.class.getSimpleName());
    }

    /**
     * An alert with a single Ok button.
     */
    public void showDialog(String message) {
        showDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
            }
        });
    }

    /**
     * A question with two answers: the callback gets true for the first button, false for the
     * second.
     */
    public void showDialog(String message, String firstButton, String secondButton, final OnItemClickCallback callback) {
        showDialog("", message, firstButton, secondButton, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                callback.onItemClicked(true);
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                callback.onItemClicked(false);
            }
        }, null);
    }

    /**
     * A dialog with a left and a right button and a cross; each tells its callback, which may be
     * null.
     */
    public void showDialog(String title, String message, String leftButton, String rightButton,
                           final OnItemClickCallback leftCallback, final OnItemClickCallback rightCallback,
                           final OnItemClickCallback crossCallback) {
        GenericConfirmationDialog dialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(GenericConfirmationDialog.KEY_TITLE, title);
        bundle.putString(GenericConfirmationDialog.KEY_INFO, message);
        bundle.putString(GenericConfirmationDialog.KEY_BTN_CANCEL_TEXT, leftButton);
        bundle.putString(GenericConfirmationDialog.KEY_BTN_OKAY_TEXT, rightButton);
        dialog.setArguments(bundle);
        dialog.setCallBack(new OnClickListener() {
            @Override
            public void onCrossClicked() {
                if (crossCallback != null) crossCallback.onItemClicked(null);
            }

            @Override
            public void onOkayPressed() {
                if (rightCallback != null) rightCallback.onItemClicked(null);
            }

            @Override
            public void onCancelledPressed() {
                if (leftCallback != null) leftCallback.onItemClicked(null);
            }
        });
        dialog.show(getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());
    }

    /**
     * Closes the alert shown last, if one is open.
     */
    public void hideInfoDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(GenericConfirmationDialog.class.getSimpleName());
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /**
     * A prompt with one text field; okay hands back the trimmed text.
     */
    public void showWarningWithEditText(String title, String message, String hint, String cancelText, String okayText,
                                        final OnClickListenerWithData callback) {
        final EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setSingleLine(true);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setNegativeButton(cancelText, (d, which) -> callback.onCancelledPressed())
                .setPositiveButton(okayText, (d, which) -> callback.onOkayPressed(editText.getText().toString().trim()))
                .setOnCancelListener(d -> callback.onCrossClicked())
                .create();
        dialog.show();
    }

    /**
     * True while the loading dialog is up.
     */
    public boolean isLoading() {
        Fragment loader = getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName());
        return loader instanceof DialogFragment && ((DialogFragment) loader).getDialog() != null
                && ((DialogFragment) loader).getDialog().isShowing();
    }

    public void setViewDrawablesLTRB(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    /**
     * Asks for the permissions the callback needs; it hears whether all were granted.
     */
    public void requestPermission(int requestCode, String[] permissions, OnPermissionsCallBack callback) {
        permissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnPermissionsCallBack callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onPermissionsGranted(allGranted, permissions.length > 0 ? permissions[0] : null);
    }

    /**
     * With location services off the member is offered the system's location settings.
     */
    public void handleGpsMechanism() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            loadParkingFences();
            return;
        }
        showDialog("", "Location services are off. Turn them on to see where you are on the map.", "Cancel", "Settings",
                null, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {
                        Utilities.showGpsSettings(MainActivity.this);
                    }
                }, null);
    }

    /**
     * The local broadcast that stops the beacon service (sent at log out).
     */
    public static final String BEACON_SERVICE_FINISH_ACTION = "com.miromarlbc.finishService";

    /**
     * A parking region is entered within this distance, in meters, of one of its lots.
     */
    private static final float PARKING_REGION_RADIUS = 300;
    private final java.util.Set<Integer> enteredParkings = new java.util.HashSet<>();
    private android.location.LocationListener parkingRegionListener;

    /**
     * Starts the beacon presence service for the signed-in member; it stops itself when no member
     * is stored or the member has no beacons.
     */
    private void startBeaconMonitorService() {
        // the service reads the signed-in member and the club from the preferences
        if (Configuration.getInstance().getMember() != null) {
            prefHelper.putMember(Configuration.getInstance().getMember());
            prefHelper.putClient(Configuration.getInstance().getClient());
        }
        if (prefHelper.getMember() == null) {
            return;
        }
        try {
            ContextCompat.startForegroundService(this,
                    new Intent(this, EddyStoneBeaconMonitorService.class));
        } catch (Exception ex) {
            // Starting a foreground service from the background is refused on newer systems.
            ex.printStackTrace();
        }
    }

    /**
     * Loads the club's parkings (kept for the parking map) and, where location may be read,
     * watches the member's position for entering a parking region.
     */
    public void loadParkingFences() {
        if (getMemberId() == 0) {
            return;
        }
        new ParkingManager(this).getParkingsForFencing(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!response.isValid() || !(response.getResponse() instanceof ArrayList)
                        || ((ArrayList<?>) response.getResponse()).isEmpty()) {
                    return;
                }
                prefHelper.putParkings((ArrayList<Parking>) response.getResponse());
                watchParkingRegions();
            }
        });
    }

    private void watchParkingRegions() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        try {
            if (parkingRegionListener == null) {
                parkingRegionListener = new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(android.location.Location location) {
                        checkParkingRegions(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestLocationUpdates(provider, 60 * 1000, 50, parkingRegionListener);
                }
            }
            for (String provider : locationManager.getProviders(true)) {
                android.location.Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    checkParkingRegions(last);
                }
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    private void stopWatchingParkingRegions() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && parkingRegionListener != null) {
            locationManager.removeUpdates(parkingRegionListener);
            parkingRegionListener = null;
        }
    }

    /**
     * Coming within PARKING_REGION_RADIUS of a lot reports entering that lot's parking site once,
     * until the member is outside all its lots again; the site's lots are then read afresh into
     * the kept parkings.
     */
    private void checkParkingRegions(android.location.Location location) {
        final ArrayList<Parking> parkings = prefHelper.getParkings();
        for (final Parking parking : parkings) {
            boolean inside = false;
            if (parking.getParkingLots() != null) {
                for (ParkingLot lot : parking.getParkingLots()) {
                    float[] distance = new float[1];
                    android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            lot.getLatitude(), lot.getLongitude(), distance);
                    if (distance[0] <= PARKING_REGION_RADIUS) {
                        inside = true;
                        break;
                    }
                }
            }
            if (!inside) {
                enteredParkings.remove(parking.getParkingId());
            } else if (enteredParkings.add(parking.getParkingId())) {
                final ParkingManager parkingManager =
                        new ParkingManager(this);
                parkingManager.memberEneteredParkingRegion(new ParkingRequest(getMemberId(),
                        parking.getParkingId(), location.getLatitude(), location.getLongitude()), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (!response.isValid() || !Boolean.TRUE.equals(response.getResponse())) {
                            return;
                        }
                        parkingManager.getParkingsForParkingSite(parking.getParkingId(), new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                                    ArrayList<Parking> kept = prefHelper.getParkings();
                                    for (Parking site : kept) {
                                        if (site.getParkingId() == parking.getParkingId()) {
                                            site.setParkingLots((ArrayList<ParkingLot>) response.getResponse());
                                        }
                                    }
                                    prefHelper.putParkings(kept);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Lets the member pick a phone contact; the callback gets a MemberBuddy with its name, number
     * and (where readable) email.
     */
    public void getContactFromAddressbook(OnItemClickCallback callback) {
        contactCallback = callback;
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && contactCallback != null) {
            OnItemClickCallback callback = contactCallback;
            contactCallback = null;
            callback.onItemClicked(resultCode == RESULT_OK && data != null ? readContact(data.getData()) : null);
        }
    }

    private MemberBuddy readContact(Uri uri) {
        MemberBuddy buddy = new MemberBuddy();
        String contactId = null;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                buddy.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                buddy.setPhone(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (contactId != null) {
            try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    buddy.setEmail(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)));
                }
            } catch (Exception ex) {
                // Reading emails needs the contacts permission; without it the email stays empty.
                ex.printStackTrace();
            }
        }
        return buddy;
    }

    /**
     * Releases a client id the server holds for the member (e.g. a reservation lock) once the
     * screen of the given module that took it is left.
     */
    public void removeClient(int clientId, int module) {
        new ActivitiesManager(this).removeClient(getMemberId(), clientId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
            }
        });
    }

    /**
     * Signs the member out: the server forgets the member's session, the stored member is removed
     * so no automatic sign-in follows, and the app starts again at the launcher.
     */
    public void removeClient() {
        showLoader();
        final int memberId = getMemberId();
        final int clientId = Configuration.getInstance().getClient() != null ? Configuration.getInstance().getClient().getClientId() : 0;
        new ActivitiesManager(this).removeClient(memberId, clientId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                memberManager.logoutMember(memberId, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (memberManager.getDefaultMember(clientId) != null) {
                            memberManager.deleteMemberExtended(memberManager.getDefaultMember(clientId));
                        }
                        Configuration.getInstance().setMember(null);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MainActivity.this)
                                .sendBroadcast(new Intent(BEACON_SERVICE_FINISH_ACTION));
                        prefHelper.removeMember();
                        Intent intent = new Intent(MainActivity.this, SplashActivityCC.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Opens the details of a dining reservation (a chat link or a row of My Reservations).
     */
    public void handleDiningNavigation(ConciergeReservation venue) {
        Bundle bundle = new Bundle();
        bundle.putInt(ReservationDetailsFragment.KEY_RESERVATION_ID, venue.getReservationId());
        BaseFragment fragment = ReservationDetailsFragment.newInstance();
        fragment.setArguments(bundle);
        replaceDockableFragment(fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Opens the details of the event a chat message links to: the linked reservation is read from
     * the server, and the event screen opens with it as the member's reservation.
     */
    public void handleEventNavigation(ConciergeReservation event) {
        showLoader();
        new EventManager(this).loadReservationById(event.getReservationId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                EventReservation reservation = response.isValid()
                        ? (EventReservation) response.getResponse() : null;
                if (reservation == null || reservation.getEventId() == null) {
                    showDialog(response.getResponseMessage());
                    return;
                }
                java.util.ArrayList<EventReservation> reservations = new java.util.ArrayList<>();
                reservations.add(reservation);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.KEY_EVENT, new Gson().toJson(null));
                bundle.putString(Constants.KEY_EVENT_ID, Integer.toString(reservation.getEventId()));
                bundle.putString("key_event_reservations", new Gson().toJson(reservations));
                EventDetailsFragment fragment = new EventDetailsFragment();
                fragment.setArguments(bundle);
                replaceDockableFragment(fragment, fragment.getClass().getSimpleName());
            }
        });
    }

    /**
     * Opens a tee-time reservation shared in a chat, in the reservation details screen.
     */
    public void handleTeeTimeNavigation(ConciergeReservation reservation, boolean isEdit) {
        // The booking screen opened on an existing reservation (KEY_FROM 1): it loads it by its id;
        // its owner may change or cancel it, anyone else sees it.
        BookTeeTimeDataHolder holder = new BookTeeTimeDataHolder();
        TimeSlotTeeTime slot = new TimeSlotTeeTime();
        java.util.ArrayList<TeeSlot> tees = new java.util.ArrayList<>();
        TeeSlot tee = new TeeSlot();
        tee.setTeeSlotType(1);
        tees.add(tee);
        slot.setTees(tees);
        holder.setTimeSlotTeeTime(slot);
        holder.setTeeTimeProperties(new TeeTimeProperties());
        if (bookTeeTimeDataHolder != null && bookTeeTimeDataHolder.getCourse() != null) {
            holder.setCourse(bookTeeTimeDataHolder.getCourse());
            holder.setTeeTimeProperties(bookTeeTimeDataHolder.getTeeTimeProperties());
        }
        bookTeeTimeDataHolder = holder;
        Bundle bundle = new Bundle();
        bundle.putString("key_concierge_reservation", new Gson().toJson(reservation));
        bundle.putInt("KEY_FROM", 1);
        TeeTimeReservationFragment fragment =
                new TeeTimeReservationFragment();
        fragment.setArguments(bundle);
        replaceDockableFragment(fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Adds the member's reservations of a site to the device calendar when calendar sync is on
     * (asked for after a tee time is booked). The stand-in club offers no calendar file, so
     * nothing is downloaded.
     */
    public void downloadFile(int memberId, int siteId, boolean showLoader) {
    }

    /**
     * Opens an activity reservation (a chat link or a row of My Reservations): it is read from the
     * server by its id and opens in the activity details screen as an existing one (KEY_FROM 1).
     */
    public void handleActivitiesNavigationExtended(ConciergeReservation reservation) {
        showLoader();
        new ActivitiesManager(this).getReservationById(reservation.getReservationId(), getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!response.isValid() || response.getResponse() == null) {
                    showDialog(response.getResponseMessage());
                    return;
                }
                ActivityReservation booked = (ActivityReservation) response.getResponse();
                ActivitySlot slot = new ActivitySlot();
                slot.setReservationActivities(booked);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_FROM", 1);
                bundle.putString("key_activity_slot", new Gson().toJson(slot));
                bundle.putString("key_activity_date", booked.getReservationDate());
                ActivitiesDetailsFragmentExtendedView fragment =
                        new ActivitiesDetailsFragmentExtendedView();
                fragment.setArguments(bundle);
                replaceDockableFragment(fragment, fragment.getClass().getSimpleName());
            }
        });
    }
}
