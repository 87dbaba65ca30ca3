/*
 * The contract for fetching side menu, bottom tab, home, single-item and event-description data.
 * No method returns a value; each one delivers its result later through the OnFetchData callback.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

import com.normevo.miromarlbc.callbacks.OnFetchData;

public interface SideMenuItemOperationsProtocol {

    void loadSideMenuItems(OnFetchData callback);
    void loadMenuItemTabs(OnFetchData callback);
    void loadMenuItemTabs( int item, OnFetchData callback);
    void loadSideMenuItems(int item,OnFetchData callback);
    void getHomePageData(int item,OnFetchData callback);
    void getHomeInfo(int item, OnFetchData callback);
    void getSideMenuItem(int item, OnFetchData callback);
    void loadGuestMenuItems(OnFetchData callback);
    void getNSConnectEventDescription(int item, OnFetchData callback);

}
