/*
 * Forwards menu, tab, home and event requests to a side-menu operations implementation. The
 * constructor gets that implementation from Operations.getSideMenuOperations(). Each public method
 * passes its arguments unchanged to the matching protocol method and returns at once. Results
 * arrive later through the OnFetchData callback the caller supplied.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

public class SideMenuItemManager {

    private final Context context;

    /**
     * Package-private and fetched once in the constructor, so every call made through this manager
     * shares one operations instance.
     */
    SideMenuItemOperationsProtocol sideMenuItemOperationsProtocol;


    public SideMenuItemManager(Context context) {

        this.context = context;
        sideMenuItemOperationsProtocol= Operations.getSideMenuOperations();

    }


    public void loadMenuItems(OnFetchData onFetchDataInterface) {
        sideMenuItemOperationsProtocol.loadSideMenuItems(onFetchDataInterface);
    }

    /**
     * The int argument is forwarded as is; the implementation turns it into the text sent with the
     * request.
     */
    public void loadMenuItems(int item,OnFetchData onFetchDataInterface) {
        sideMenuItemOperationsProtocol.loadSideMenuItems(item,onFetchDataInterface);
    }

    public void loadMenuItemsTab(OnFetchData onFetchDataInterface) {

        sideMenuItemOperationsProtocol.loadMenuItemTabs(onFetchDataInterface);
    }

    public void loadMenuItemsTab(int item,OnFetchData onFetchDataInterface) {

        sideMenuItemOperationsProtocol.loadMenuItemTabs(item,onFetchDataInterface);
    }

    public void getHomePageData(int appMenuItemId, OnFetchData onFetchDataInterface) {

        sideMenuItemOperationsProtocol.getHomePageData(appMenuItemId,onFetchDataInterface);
    }

    public void getHomeInfo(int appMenuItemId, OnFetchData onFetchDataInterface) {

        sideMenuItemOperationsProtocol.getHomeInfo(appMenuItemId,onFetchDataInterface);
    }

    public void getSideMenuItem(int appMenuItemId, OnFetchData onFetchDataInterface) {

        sideMenuItemOperationsProtocol.getSideMenuItem(appMenuItemId,onFetchDataInterface);
    }

    public void loadGuestMenuItems(OnFetchData onFetchDataInterface) {
        sideMenuItemOperationsProtocol.loadGuestMenuItems(onFetchDataInterface);
    }

    /**
     * The id is handed on as the protocol's int argument for the event description lookup.
     */
    public void getNSConnectEventDescription(int appMenuItemId,OnFetchData onFetchDataInterface) {
        sideMenuItemOperationsProtocol.getNSConnectEventDescription(appMenuItemId,onFetchDataInterface);
    }
}
