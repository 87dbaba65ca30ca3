/*
 * Contract for client storage and client-level server calls, implemented by
 * ClientOperationsCoreData against local storage and by ClientOperationsNorthstarJSON over the
 * network; it also inherits generic data-access members from GenericDao.
 */
package com.normevo.miromarlbc.dao.client;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.sqlitedb.GenericDao;

import java.util.List;

public interface ClientOperations extends GenericDao<Client> {

    void loadClient(int clientId, OnFetchData callback);
    void loadClient(String url, OnFetchData callback);
    Client getDefaultClient();
    void saveClient(Client client, OnFetchData callback);
    List<Client> listClients();
    void setAsDefault(Client client);
    void deleteClient(Client client);
    void getClientTheme(String applicationContextId, OnFetchData callback);
    void getClientFontFamily(String applicationContextId, OnFetchData callback);
    void ping(OnFetchData callback);
}
