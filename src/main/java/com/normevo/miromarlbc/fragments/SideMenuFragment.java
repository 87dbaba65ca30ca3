/*
 * Builds the side menu and routes its items. onCreate sets up the adapter and registers with the
 * app-wide SideMenuObservable; once the view exists, the member header is filled and the menu is
 * loaded from SideMenuItemManager, stored in Configuration and shown. A tap on a row is not
 * handled directly but sent through the observable, and update passes each SideMenuItem it
 * receives to openItem, which closes the menu and picks a screen by the item's segue. Most routes
 * end in showScreen, which marks the row, records currentTopFragment, sets the title and bottom
 * menu and replaces the fragment; the web, PDF and events routes first fetch data from the server.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.activities.ActivitiesInfoFragment;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.miromarlbc.fragments.calendar.CalendarFragment;
import com.normevo.miromarlbc.fragments.clubactivity.ClubActivityFragment;
import com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragment;
import com.normevo.miromarlbc.fragments.drivershuttle.DriverShuttleSettingsFragment;
import com.normevo.miromarlbc.fragments.events.UpComingEventsFragment;
import com.normevo.miromarlbc.fragments.myrequests.MyRequestsFragment;
import com.normevo.miromarlbc.fragments.parking.ParkingInfoMapFragment;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;
import com.normevo.miromarlbc.fragments.settings.SettingsFragment;
import com.normevo.miromarlbc.fragments.spa.SpaDetailsFragment;
import com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.miromarlbc.fragments.user.MemberCheckInFragment;
import com.normevo.miromarlbc.fragments.user.MemberShipCardFragment;
import com.normevo.miromarlbc.fragments.user.MembersRoastersFragment;
import com.normevo.miromarlbc.fragments.user.MyAccountsFragment;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.miromarlbc.model.event.UpComingEventsProperties;
import com.normevo.miromarlbc.observables.SideMenuObservable;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.SideMenuBinder;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The side menu of the main screen: the signed-in member's header and the club's menu as the
 * server sends it. A tapped item, here or anywhere that notifies the app's SideMenuObservable (the
 * home tiles), is routed to its screen by its segue.
 */
public class SideMenuFragment extends BaseFragment implements View.OnClickListener, Observer {

    /**
     * Segues the server names a menu item's screen with.
     */
    public static final String SEGUE_HOME = "Home";
    public static final String SEGUE_TEE_TIMES = "TeeTimes";
    public static final String SEGUE_EVENTS = "Events";
    public static final String SEGUE_DINING = "Dining";
    public static final String SEGUE_MY_RESERVATIONS = "MyReservations";
    public static final String SEGUE_STATEMENTS = "Statements";
    public static final String SEGUE_SETTINGS = "Settings";
    public static final String SEGUE_REPORT_BUG = "ReportBug";
    public static final String SEGUE_WEB_PAGE = "WebPage";
    public static final String SEGUE_PDF_PAGE = "PdfPage";
    public static final String SEGUE_LOGOUT = "Logout";
    public static final String SEGUE_CHECK_IN = "CheckIn";

    /**
     * Texts used by openWebPage when no page comes back, and by openItem when a segue has no
     * screen.
     */
    private static final String MSG_CONTENT_NOT_FOUND = "Content not found";
    private static final String MSG_AVAILABLE_SOON = "Will be available soon";

    /**
     * Class name of the screen the menu opened last; screens compare it with their own name.
     */
    public static String currentTopFragment = HomeFragment.class.getSimpleName();

    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;
    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.listMenu)
    ScrollListenerListView listMenu;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.relSideMenu)
    RelativeLayout relSideMenu;
    @BindView(R.id.imgMemberCard)
    ImageView imgMemberCard;
    @BindView(R.id.linHeader)
    LinearLayout linHeader;

    /**
     * Built in onCreate with an empty list, so it outlives a recreated view; loadMenuItems fills
     * it.
     */
    private ArrayListAdapter<SideMenuItem> adapter;
    private SideMenuItemManager sideMenuItemManager;

    public static SideMenuFragment newInstance() {
        return new SideMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sideMenuItemManager = new SideMenuItemManager(getActivity());
        adapter = new ArrayListAdapter<SideMenuItem>(getActivity(), new ArrayList<SideMenuItem>(), new SideMenuBinder(getActivity(), this));
        // Registered for the fragment's whole life and removed in onDestroy; update acts only
        // while the fragment is added.
        getSideMenuObservable().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the menu loads, so the list fills in when the reply
        // arrives.
        listMenu.setAdapter(adapter);
        setMemberHeader();
        loadMenuItems();
    }

    @Override
    protected void applyFragmentTheme() {
        // The side menu colour marks the selected item, so the menu itself takes the primary colour.
        themeManager.applyPrimaryColor(relSideMenu);
        themeManager.applySideMenuTextStyle(txtLblWelcome);
        themeManager.applySideMenuTextStyle(txtUserName);
        themeManager.applyBoldStyle(txtUserName);
        // The scroll arrow is tinted with the theme's side menu font colour, matching the header
        // texts.
        themeManager.applyIconsColorFilter(viewScroll, theme.getTypography().getFontColor().getFontSideMenuColor().getColorCode());
    }

    @Override
    protected void setEventListeners() {
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Every tap goes through the observable, so the menu and the home tiles route alike.
                getSideMenuObservable().notifyOthers((SideMenuItem) adapter.getItem(position));
            }
        });
        // onClick handles both views by their ids.
        viewScroll.setOnClickListener(this);
        imgMemberCard.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, matching the addObserver in onCreate, so a destroyed
        // instance gets no more items.
        getSideMenuObservable().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewScroll:
                // Scrolls to the last menu item, bringing into view the rest of a menu longer than
                // the screen.
                listMenu.smoothScrollToPosition(adapter.getCount() - 1);
                break;
            case R.id.imgMemberCard:
                // The card offers check-in while a beacon's check-in notification is pending.
                closeSideMenu();
                Bundle cardArguments = new Bundle();
                // Boolean.TRUE.equals treats an absent preference as false; for example, null
                // gives false.
                cardArguments.putBoolean("KEY_FROM_BEACON", Boolean.TRUE.equals(getPrefHelper().getCheckInNotification()));
                BaseFragment card = MemberShipCardFragment.newInstance();
                card.setArguments(cardArguments);
                // The card is not a menu item, so no row is marked selected; the class name and
                // title are set here by hand instead of through showScreen, and the bottom menu is
                // left unchanged.
                currentTopFragment = card.getClass().getSimpleName();
                getMainActivity().setTitleText(getString(R.string.side_menu_member_card));
                replaceFragment(card);
                break;
        }
    }

    /**
     * A menu item was tapped here or on the home screen: it is marked as the selected one and its
     * screen is opened.
     */
    @Override
    public void update(Observable observable, Object item) {
        // Other values sent by the observable are ignored, as are items that arrive while the
        // fragment is not added.
        if (item instanceof SideMenuItem && isAdded()) {
            openItem((SideMenuItem) item);
        }
    }

    private SideMenuObservable getSideMenuObservable() {
        // The observable lives on the Application object, so every screen that notifies it reaches
        // this fragment; the cast requires the app class to be BaseApplication.
        return ((BaseApplication) getActivity().getApplication()).getSideMenuObserver();
    }

    private void setMemberHeader() {
        Member member = getMember();
        if (member != null) {
            // The display name is preferred, with the full name shown when it is missing; with no
            // member, the header keeps its layout defaults.
            txtUserName.setText(member.getDisplayName() != null ? member.getDisplayName() : member.getFullName());
            Utilities.displayImage(getActivity(), member.getPictureImageURL(), profilePicture);
        }
    }

    /**
     * Loads the club's menu, keeps it in the Configuration for the other screens and shows it with
     * the home item selected.
     */
    private void loadMenuItems() {
        sideMenuItemManager.loadMenuItems(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply may arrive after the fragment is detached, and then it is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isValid() && response.getResponse() != null) {
                    // The response is cast unchecked to a list of SideMenuItem.
                    ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) response.getResponse();
                    // Stored in the app-wide Configuration before the rows are shown.
                    Configuration.getInstance().setMenuItems(items);
                    for (SideMenuItem item : items) {
                        // Each item whose segue is Home is marked selected and all others are
                        // cleared, so the menu opens with Home highlighted.
                        item.setSelected(SEGUE_HOME.equals(item.getSegue()));
                    }
                    // Clearing first replaces the old items instead of appending to them, so a
                    // second load shows no duplicates.
                    adapter.clearList();
                    adapter.addAll(items);
                    adapter.notifyDataSetChanged();
                } else {
                    // An invalid reply, or a valid one with no data, shows the server's message
                    // and keeps the current list.
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void setSelected(SideMenuItem selected) {
        for (int position = 0; position < adapter.getCount(); position++) {
            SideMenuItem item = (SideMenuItem) adapter.getItem(position);
            // Matching is by getAppMenuItemId, not by object, so another object with the same id
            // still marks its row, as with the page object openWebPage passes to showScreen; every
            // other row is unmarked.
            item.setSelected(item.getAppMenuItemId() == selected.getAppMenuItemId());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes the item to its screen by its segue. A disabled item stays where it is; a screen that
     * is not in the app yet says so.
     */
    public void openItem(SideMenuItem item) {
        // A disabled item returns before closeSideMenu, so the menu stays open and the current
        // screen and selection stay as they are.
        if (!item.isStatus()) {
            return;
        }
        closeSideMenu();
        // A null segue becomes an empty string, since a switch on a null String throws; an empty
        // segue then falls through to the default message.
        String segue = item.getSegue() == null ? "" : item.getSegue();
        switch (segue) {
            case SEGUE_HOME:
                showScreen(item, HomeFragment.newInstance());
                break;
            case SEGUE_SETTINGS:
                showScreen(item, SettingsFragment.newInstance());
                break;
            case SEGUE_REPORT_BUG:
                showScreen(item, ReportBugFragment.newInstance());
                break;
            case SEGUE_WEB_PAGE:
                openWebPage(item, false);
                break;
            case SEGUE_PDF_PAGE:
                openWebPage(item, true);
                break;
            case SEGUE_LOGOUT:
                // Logging out is handed to the main activity; no row is marked and no screen is
                // opened here.
                getMainActivity().removeClient();
                break;
            case SEGUE_EVENTS:
                openUpComingEvents(item);
                break;
            case SEGUE_STATEMENTS:
                showScreen(item, MyAccountsFragment.newInstance());
                break;
            case SEGUE_CHECK_IN:
                showScreen(item, MemberCheckInFragment.newInstance());
                break;
            case SEGUE_MY_RESERVATIONS:
                showScreen(item, MyReservationsFragment.newInstance());
                break;
            case SEGUE_DINING:
                showScreen(item, DiningOldDesignFragment.newInstance());
                break;
            // Some segues are matched as literal strings; they route the same way as the
            // constants.
            case "Spa":
                showScreen(item, SpaDetailsFragment.newInstance());
                break;
            case SEGUE_TEE_TIMES:
                showScreen(item, TeeSheetInfoFragment.newInstance());
                break;
            case "Parking":
                showScreen(item, ParkingInfoMapFragment.newInstance());
                break;
            case "MemberDirectory":
                showScreen(item, MembersRoastersFragment.newInstance());
                break;
            case "MyProfile":
                showScreen(item, ProfileAbstractFragment.newInstance());
                break;
            case "ShuttleDriver":
                showScreen(item, DriverShuttleSettingsFragment.newInstance());
                break;
            case "Activities":
                showScreen(item, ActivitiesInfoFragment.newInstance());
                break;
            case "Buddies":
                showScreen(item, ChatAbstractFragment.newInstance());
                break;
            case "MyRequests":
                showScreen(item, MyRequestsFragment.newInstance());
                break;
            case "ClubActivity":
                showScreen(item, ClubActivityFragment.newInstance());
                break;
            case "ClubCalendar":
                showScreen(item, CalendarFragment.newInstance());
                break;
            case "VerboseLog":
                showScreen(item, SuperModeVerboseLogFragment.newInstance());
                break;
            // An unknown segue only shows the notice; the menu has already been closed and the
            // selection is unchanged.
            default:
                showInfoDialog(MSG_AVAILABLE_SOON);
                break;
        }
    }

    private void showScreen(SideMenuItem item, Fragment fragment) {
        // The order is: mark the row, record the class name, set the title from the item's name,
        // update the bottom menu with the same name, then replace the screen. The name comes from
        // the fragment object, so it is the class that newInstance actually returned.
        setSelected(item);
        currentTopFragment = fragment.getClass().getSimpleName();
        getMainActivity().setTitleText(item.getAppMenuItemName());
        getMainActivity().handleBottomMenu(item, currentTopFragment);
        replaceFragment(fragment);
    }

    /**
     * Asks the server for the item's current web page, then shows it in the web page screen or,
     * for a document, in the PDF screen; an item without a page has no content to show.
     */
    private void openWebPage(SideMenuItem item, final boolean document) {
        // The callback hides the loader first, whatever the reply.
        showLoader();
        // The page is fetched again by the item's id rather than taken from the menu list.
        sideMenuItemManager.getSideMenuItem(item.getAppMenuItemId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // An invalid reply counts the same as a missing page, so only the
                // content-not-found notice is shown, not the server's message.
                SideMenuItem page = response.isValid() ? (SideMenuItem) response.getResponse() : null;
                if (page == null || page.getWebPage() == null) {
                    showInfoDialog(MSG_CONTENT_NOT_FOUND);
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole page object travels as JSON under KEY_WEB_VIEW in the arguments.
                bundle.putString(Constants.KEY_WEB_VIEW, gson.toJson(page));
                BaseFragment fragment = document ? PdfPageFragment.newInstance() : WebPageFragment.newInstance();
                fragment.setArguments(bundle);
                // showScreen gets the fetched page, so the title comes from the page's name and
                // setSelected matches the row by the page's id.
                showScreen(page, fragment);
            }
        });
    }

    /**
     * The upcoming events list draws its rows by the club's upcoming-events settings, so they are
     * read (and kept) before it opens.
     */
    private void openUpComingEvents(final SideMenuItem item) {
        showLoader();
        // A new EventManager is made for each request.
        new EventManager(getActivity()).getUpComingEventsProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // A failed or empty reply shows the server's message, and the events screen is not
                // opened.
                if (!response.isValid() || response.getResponse() == null) {
                    showInfoDialog(response.getResponseMessage());
                    return;
                }
                // prefHelper stores the settings, and only then is the screen created and shown
                // through showScreen.
                prefHelper.putUpComingEventsProperties((UpComingEventsProperties) response.getResponse());
                showScreen(item, UpComingEventsFragment.newInstance());
            }
        });
    }

    private void closeSideMenu() {
        // Without a main activity there is no menu to close, and nothing happens.
        if (getMainActivity() != null) {
            getMainActivity().closeSideMenu();
        }
    }
}
