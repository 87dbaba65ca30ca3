/*
 * Builds the home screen in steps. onCreate makes the menu manager, and onViewCreated adds an
 * empty event pager, hides all four tiles and calls loadHome. loadHome takes the menu list kept in
 * the Configuration singleton, or fetches and stores it, and picks the item with the home segue.
 * loadHomeContent then sends three separate requests for that item's tiles, its banners with
 * theme, and its welcome note. Each reply is dropped once the fragment is no longer added, and the
 * tiles list is shared by showTiles and the click handler.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.CustomPagerAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.apiai.ApiAiChatFragment;
import com.normevo.miromarlbc.model.HomeInfo;
import com.normevo.miromarlbc.model.HomeWrapper;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.theme.HomePageTheme;
import com.normevo.miromarlbc.theme.ThemeColor;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The home screen: the club's event banners, its welcome note and four tiles that open the
 * screens of the home menu item. Everything comes from the server for the menu's home item and is
 * coloured by the home page theme sent with it.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument holding a side menu item as JSON, whose web page a page screen shows.
     */
    public static final String KEY_WEB_VIEW = Constants.KEY_WEB_VIEW;

    /**
     * The four tiles are triples of image, text and container. Index 0 to 3 follows the same order
     * in showTiles, applyHomeTheme and onClick.
     */
    @BindView(R.id.imgZero)
    ImageView imgZero;
    @BindView(R.id.txtZero)
    AnyTextView txtZero;
    @BindView(R.id.linZero)
    LinearLayout linZero;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.txtOne)
    AnyTextView txtOne;
    @BindView(R.id.linOne)
    LinearLayout linOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.txtTwo)
    AnyTextView txtTwo;
    @BindView(R.id.linTwo)
    LinearLayout linTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.txtThree)
    AnyTextView txtThree;
    @BindView(R.id.linThree)
    LinearLayout linThree;
    @BindView(R.id.linWelcomeNote)
    LinearLayout linWelcomeNote;
    @BindView(R.id.txtWelcomeNote)
    AnyTextView txtWelcomeNote;
    @BindView(R.id.imgDefaultBanner)
    ImageView imgDefaultBanner;
    @BindView(R.id.relBanners)
    RelativeLayout relBanners;
    @BindView(R.id.imgProgressBar)
    ProgressBar imgProgressBar;
    @BindView(R.id.imgMic)
    ImageView imgMic;

    private SideMenuItemManager sideMenuItemManager;
    /**
     * Starts with no events; the home page data reply refills it.
     */
    private CustomPagerAdapter pagerAdapter;
    /**
     * The items of the four tiles, in tile order; a tile without an item is hidden.
     */
    private ArrayList<SideMenuItem> tiles = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here, before the view exists, because loadHome in onViewCreated uses it.
        sideMenuItemManager = new SideMenuItemManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event pager lies over the default banner, under the progress bar and the mic.
        ViewPager pagerEvents = new ViewPager(getActivity());
        pagerAdapter = new CustomPagerAdapter(getActivity(), new ArrayList<Event>(), null);
        pagerEvents.setAdapter(pagerAdapter);
        relBanners.addView(pagerEvents, 1, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // tiles is still empty at this point, so all four tiles become INVISIBLE until the tiles
        // reply arrives.
        showTiles();
        loadHome();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(HomeFragment.class.getSimpleName());
    }

    @Override
    protected void applyFragmentTheme() {
        // A new HomePageTheme is applied first; a theme in the home page data reply is applied
        // over it later.
        applyHomeTheme(new HomePageTheme());
    }

    @Override
    protected void setEventListeners() {
        linZero.setOnClickListener(this);
        linOne.setOnClickListener(this);
        linTwo.setOnClickListener(this);
        linThree.setOnClickListener(this);
        imgMic.setOnClickListener(this);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The home screen is the first one, so its left icon opens the side menu, and says so.
        ((TextView) customTopBar.findViewById(R.id.txtBack)).setText(R.string.top_bar_menu);
        customTopBar.leftMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSideMenu();
            }
        });
        // Without a client in Configuration, the top bar keeps whatever title it had.
        if (Configuration.getInstance().getClient() != null) {
            customTopBar.setTitle(Configuration.getInstance().getClient().getClientName());
        }
        // The bell with the unread count opens the notifications.
        if (getMainActivity() != null) {
            getMainActivity().showNotificationsCounter(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linZero:
                openTile(0);
                break;
            case R.id.linOne:
                openTile(1);
                break;
            case R.id.linTwo:
                openTile(2);
                break;
            case R.id.linThree:
                openTile(3);
                break;
            case R.id.imgMic:
                // The mic replaces this screen with the chat screen directly, not through the side
                // menu route the tiles use.
                replaceFragment(ApiAiChatFragment.newInstance());
                break;
        }
    }

    /**
     * A tile opens its item as the side menu does: the side menu hears of it and routes it.
     */
    private void openTile(int index) {
        // A tile with no item does nothing: with two tiles loaded, indexes 2 and 3 fail this
        // check.
        if (index < tiles.size()) {
            ((BaseApplication) getActivity().getApplication()).getSideMenuObserver().notifyOthers(tiles.get(index));
        }
    }

    /**
     * The home item is the menu's item with the home segue; the menu is loaded first when the side
     * menu has not loaded it yet.
     */
    private void loadHome() {
        // A menu the side menu has already kept is reused with no request. If it has no home item,
        // loadHomeContent returns and the tiles stay hidden.
        if (Configuration.getInstance().getMenuItems() != null) {
            loadHomeContent(getHomeItem(Configuration.getInstance().getMenuItems()));
            return;
        }
        imgProgressBar.setVisibility(View.VISIBLE);
        sideMenuItemManager.loadMenuItems(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply can arrive after the fragment is removed; this check stops it from
                // touching the views and Configuration for a screen no longer shown.
                if (!isAdded()) {
                    return;
                }
                imgProgressBar.setVisibility(View.GONE);
                // On a failed or empty reply only the message dialog shows, and Configuration
                // keeps no menu, so the next visit asks again.
                if (response.isValid() && response.getResponse() != null) {
                    ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) response.getResponse();
                    // Kept in Configuration, so a later loadHome takes the cached branch and sends
                    // no request.
                    Configuration.getInstance().setMenuItems(items);
                    loadHomeContent(getHomeItem(items));
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * The first item whose segue equals the home segue wins, so of two such items the earlier one
     * is used. It returns null when none matches, and loadHomeContent treats that as nothing to
     * load.
     */
    private SideMenuItem getHomeItem(ArrayList<SideMenuItem> items) {
        for (SideMenuItem item : items) {
            if (SideMenuFragment.SEGUE_HOME.equals(item.getSegue())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Requests the home item's tiles, its banners and theme, and its welcome note.
     */
    private void loadHomeContent(SideMenuItem homeItem) {
        // Reached with null when no item has the home segue; no request is sent and the progress
        // bar is never shown.
        if (homeItem == null) {
            return;
        }
        int homeId = homeItem.getAppMenuItemId();
        // Only the home page data reply hides the progress bar, on success or failure; the tiles
        // and welcome note replies leave it as it is.
        imgProgressBar.setVisibility(View.VISIBLE);
        sideMenuItemManager.loadMenuItems(homeId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (isAdded() && response.isValid() && response.getResponse() != null) {
                    // The reply's list replaces tiles and is sorted in place; only its first four
                    // items are shown.
                    tiles = (ArrayList<SideMenuItem>) response.getResponse();
                    Collections.sort(tiles, new Comparator<SideMenuItem>() {
                        @Override
                        public int compare(SideMenuItem first, SideMenuItem second) {
                            // Integer.compare is used rather than subtraction, so comparing with
                            // MAX_VALUE cannot overflow. Collections.sort is stable, so items with
                            // equal numbers keep the server's order.
                            return Integer.compare(tileOrder(first), tileOrder(second));
                        }
                    });
                    showTiles();
                }
            }
        });
        // The three requests run side by side and their replies may come in any order; each reply
        // fills only its own views.
        sideMenuItemManager.getHomePageData(homeId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                imgProgressBar.setVisibility(View.GONE);
                if (response.isValid() && response.getResponse() != null) {
                    HomeWrapper homeData = (HomeWrapper) response.getResponse();
                    if (homeData.getHomePageTheme() != null) {
                        applyHomeTheme(homeData.getHomePageTheme());
                    }
                    // Clearing first means a reload replaces the banners rather than adding to
                    // them.
                    pagerAdapter.clearList();
                    pagerAdapter.addAllItems(homeData.getEvents());
                    // With no events the default banner shows; with one or more it is hidden.
                    imgDefaultBanner.setVisibility(pagerAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        sideMenuItemManager.getHomeInfo(homeId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (isAdded() && response.isValid() && response.getResponse() != null) {
                    HomeInfo homeInfo = (HomeInfo) response.getResponse();
                    txtWelcomeNote.setText(homeInfo.getWelcomeNote());
                    // A null or empty note hides the whole note box.
                    linWelcomeNote.setVisibility(homeInfo.getWelcomeNote() == null || homeInfo.getWelcomeNote().isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Items without a tile sequence number go after the numbered ones.
     */
    private static int tileOrder(SideMenuItem item) {
        // For example, sequence numbers 3, null and 1 sort as 1, then 3, then the null one.
        return item.getTileSequenceNumber() == null ? Integer.MAX_VALUE : item.getTileSequenceNumber();
    }

    /**
     * Fills each tile from its item, its icon from the item's resource or URL; a tile without an
     * item is hidden.
     */
    private void showTiles() {
        LinearLayout[] tileViews = {linZero, linOne, linTwo, linThree};
        ImageView[] tileImages = {imgZero, imgOne, imgTwo, imgThree};
        AnyTextView[] tileTexts = {txtZero, txtOne, txtTwo, txtThree};
        for (int index = 0; index < tileViews.length; index++) {
            if (index < tiles.size()) {
                SideMenuItem item = tiles.get(index);
                tileViews[index].setVisibility(View.VISIBLE);
                tileTexts[index].setText(item.getAppMenuItemName());
                // A positive local resource id wins over the URL; an id of 0 or less falls back to
                // loading the image from getImageUrl.
                if (item.getImageResource() > 0) {
                    tileImages[index].setImageResource(item.getImageResource());
                } else {
                    Utilities.displayImage(getActivity(), item.getImageUrl(), tileImages[index]);
                }
            } else {
                // INVISIBLE, not GONE, so a missing tile keeps its space and the other tiles keep
                // their places.
                tileViews[index].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Colours the tiles, their icons and texts, and the welcome note.
     */
    private void applyHomeTheme(HomePageTheme homePageTheme) {
        // Any exception here is printed and ignored. If one is thrown inside the loop, the tiles
        // after it and the welcome note stay uncoloured.
        try {
            LinearLayout[] tileViews = {linZero, linOne, linTwo, linThree};
            // getTile1 to getTile4 colour tiles 0 to 3.
            ThemeColor[] tileColors = {homePageTheme.getTile1(), homePageTheme.getTile2(), homePageTheme.getTile3(), homePageTheme.getTile4()};
            ImageView[] tileImages = {imgZero, imgOne, imgTwo, imgThree};
            AnyTextView[] tileTexts = {txtZero, txtOne, txtTwo, txtThree};
            for (int index = 0; index < tileViews.length; index++) {
                themeManager.applyBackgroundColor(tileViews[index], tileColors[index]);
                // The B1 style sets its own colour, so the tile colour goes on after it.
                themeManager.applyB1TextStyle(tileTexts[index]);
                themeManager.applyCustomFontColor(tileTexts[index], homePageTheme.getFontTile());
                // Icons are tinted with the same font colour as the tile text.
                themeManager.applyIconsColorFilterCustomColor(tileImages[index], homePageTheme.getFontTile());
            }
            themeManager.applyBackgroundColor(linWelcomeNote, homePageTheme.getPaletteWelcomeMsg());
            themeManager.applyCustomFontColor(txtWelcomeNote, homePageTheme.getFontWelcomeMsg());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
