/*
 * Lazily created, process-wide holder of the current session: the selected client, the central
 * server descriptor, the signed-in member and the side-menu items. loadClient rebuilds the central
 * server and replaces the client with the default one kept by ClientManager, clearing the member
 * as it does so. The static factories in Operations then read getClient and getCentralServer to
 * choose their implementations. The setters store the given references directly.
 */
package com.normevo.miromarlbc.dao;

import android.content.Context;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.client.ClientManager;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;

import java.util.ArrayList;

public class Configuration {
    public static Context context=null;

    /**
     * Created by the first getInstance call and reused afterwards; because it is public, other
     * code can also replace it directly.
     */
    public static Configuration instance;
    private Client client =null;
    private Client centralServer = null;

    private Member member=null;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public ArrayList<SideMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(ArrayList<SideMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Stays null until setMenuItems is called.
     */
    private ArrayList<SideMenuItem> menuItems = null;

    private Configuration()
    {
    }

    public static Configuration getInstance()
    {
        if(instance==null)
        {
            instance = new Configuration();
        }
        return instance;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }


    public Client getCentralServer() {
        return centralServer;
    }

    public void setCentralServer(Client centralServer) {
        this.centralServer = centralServer;
    }


    /**
     * Builds the central server descriptor with the application name left null; protocol, host and
     * port come from the settings central.server.protocol/host/port (by default https, the fixed
     * host and no port). Its
     * CENTRAL_SERVER_JSON type sends Operations.getClientOperations to the JSON implementation.
     */
    private void loadCentralServer()
    {
        Client client = new Client();
        client.setProtocol(System.getProperty("central.server.protocol", "https"));
        client.setClientServer(System.getProperty("central.server.host", "central-server.example"));
        client.setClientServerPort(Integer.getInteger("central.server.port"));
        client.setApplicationName(null);
        client.setDataSourceType(Operations.DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON);
        centralServer = client;
    }


    /**
     * The client and member are cleared before anything else. The central server is rebuilt on
     * every call. The client stays null when ClientManager has no default client, and in that case
     * most factories in Operations fall back to an empty Client.
     */
    public void loadClient()
    {
        client = null;
        member = null;
        loadCentralServer();
        ClientManager manager = new ClientManager(BaseApplication.getAppContext());
        Client selectedClient = manager.getDefaultClient();
        if (selectedClient!=null)
            client = selectedClient;
    }
}
