/*
 * Implements the side-menu protocol with network requests and converts each reply into model
 * objects. Every method wraps the caller's callback in an adapter. The adapter parses
 * response.getResponse() with NorthstarJSON, writes the parsed object back into the same Response,
 * and then passes that Response to the caller. The request is built by super.get(callback) and
 * queued with enqueue(super.getCallBack(adapter)), so the original callback goes to get while the
 * adapter goes to the queued call. Numeric ids are sent as their decimal text through
 * Integer.toString.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.HomeInfo;
import com.normevo.miromarlbc.model.HomeWrapper;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class SideMenuItemOperationsNorthsStarJson extends NetworkOperations implements SideMenuItemOperationsProtocol {

    public SideMenuItemOperationsNorthsStarJson(Client client) {
        super(client);

    }

    /**
     * Requests the menu without an id and delivers the reply as a list of SideMenuItem.
     */
    @Override
    public void loadSideMenuItems(final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The unchecked cast to ArrayList assumes the parser returns a list for this
                // payload, even though only the element class is passed.
                ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                // Replaces the raw payload, so the caller receives the parsed list instead of the
                // JSON.
                response.setResponse(items);
                callback.receivedData(response);
            }
        };

        super.get(callback).getMenuItems().enqueue(super.getCallBack(onFetchDataInterface));

    }

    @Override
    public void loadMenuItemTabs(final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                response.setResponse(items);
                callback.receivedData(response);
            }
        };

        // Sends an empty string where the int overload sends the id's text, for example "12" for
        // id 12.
        super.get(callback).getBottomMenu("").enqueue(super.getCallBack(onFetchDataInterface));
    }

    @Override
    public void loadMenuItemTabs(int appMenuItemId,final OnFetchData callback) {
        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                response.setResponse(items);
                callback.receivedData(response);
            }
        };
        super.get(callback).getBottomMenu(Integer.toString(appMenuItemId)).enqueue(super.getCallBack(onFetchDataInterface));
    }

    @Override
    public void loadSideMenuItems(int appMenuItemId,final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                response.setResponse(items);
                callback.receivedData(response);
            }
        };
        // The id is sent as text, so 7 becomes "7" and -3 becomes "-3".
        super.get(callback).getMenuItems(Integer.toString(appMenuItemId)).enqueue(super.getCallBack(onFetchDataInterface));
    }

    @Override
    public void getHomePageData(int appMenuItemId, final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Parsed as one HomeWrapper object, not a list, and stored back into the same
                // response.
                HomeWrapper homeData = (HomeWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),HomeWrapper.class);
                response.setResponse(homeData);
                callback.receivedData(response);
            }
        };
        super.get(callback).getHomeData(Integer.toString(appMenuItemId)).enqueue(super.getCallBack(onFetchDataInterface));

    }

    @Override
    public void getHomeInfo(int appMenuItemId, final OnFetchData callback) {
        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Parsed as a single HomeInfo object.
                HomeInfo homeInfo = (HomeInfo) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),HomeInfo.class);
                response.setResponse(homeInfo);
                callback.receivedData(response);
            }
        };
        super.get(callback).getHomeInfo(Integer.toString(appMenuItemId)).enqueue(super.getCallBack(onFetchDataInterface));
    }

    @Override
    public void getSideMenuItem(int appMenuItemId, final OnFetchData callback) {
        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The same SideMenuItem.class argument is cast here to one item, while the list
                // methods cast it to an ArrayList, so the result's shape depends on the reply.
                SideMenuItem homeInfo = (SideMenuItem) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                response.setResponse(homeInfo);
                callback.receivedData(response);
            }
        };
        super.get(callback).getSideMenuItem(Integer.toString(appMenuItemId)).enqueue(super.getCallBack(onFetchDataInterface));
    }

    @Override
    public void loadGuestMenuItems(final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<SideMenuItem> items = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SideMenuItem.class);
                response.setResponse(items);
                callback.receivedData(response);
            }
        };

        // Uses the guest menu request, which takes no id; the reply is parsed into a list of
        // SideMenuItem like the other menu calls.
        super.get(callback).getGuestMenuItems().enqueue(super.getCallBack(onFetchDataInterface));
    }

    /**
     * The protocol's int argument arrives here as windowId and is sent as its decimal text.
     */
    @Override
    public void getNSConnectEventDescription(int windowId,final OnFetchData callback) {

        OnFetchData onFetchDataInterface = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is parsed as a String and handed on in place of the raw payload.
                String data = (String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),String.class);
                response.setResponse(data);
                callback.receivedData(response);
            }
        };
        super.get(callback).getNSConnectEventDescription(Integer.toString(windowId)).enqueue(super.getCallBack(onFetchDataInterface));


    }
}
