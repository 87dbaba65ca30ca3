/*
 * Keeps clients in the local database store reached through DbOperations and answers
 * ClientOperations queries from it. Each read path casts the result of the inherited read to a
 * Cursor, maps rows to Client objects with getClient, and closes the cursor before returning. Save
 * chooses between insert and update by scanning for a matching clientId, and the default client is
 * tracked by an isDefault column of 1 or 0. Remote-only operations answer at once with
 * Response.invalidDataSource() or do nothing.
 */
package com.normevo.miromarlbc.dao.client;

import android.content.Context;
import android.database.Cursor;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.sqlitedb.DbOperations;

import java.util.ArrayList;
import java.util.List;

public class ClientOperationsCoreData extends DbOperations<Client> implements ClientOperations {

    Context context;
    public ClientOperationsCoreData(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void loadClient(int clientId, OnFetchData callback) {
        // Loading by id or URL is not served from the local store, so the callback fires
        // synchronously with an invalid-data-source response.
        Response response=Response.invalidDataSource();
        callback.receivedData(response);
    }

    @Override
    public void loadClient(String url, OnFetchData callback) {
        Response response=Response.invalidDataSource();
        callback.receivedData(response);
    }

    @Override
    public Client getDefaultClient() {
        // The rows read for an empty Client are filtered below, keeping only those whose isDefault
        // is 1.
        Cursor cursor = (Cursor)read(new Client());


        ArrayList<Client> clients=new ArrayList<Client>();
        Client client=null;
        if (cursor!= null&& cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                client=getClient(cursor);

                if (client.getIsDefault()==1) {
                    clients.add(client);
                }
            }


        }

        if (cursor!= null) cursor.close();
        // When several rows are flagged, the first in cursor order wins; an empty or null cursor,
        // or no flagged row, gives null.
        if(clients.size()>0 && client!=null)
        {
            return clients.get(0);//default client
        }
        return null;
    }



    @Override
    public void saveClient(Client client, OnFetchData callback) {
        Response response=new Response();
        Cursor cursor = (Cursor)read(new Client());
        if (cursor!= null&& cursor.getCount() > 0)
        {
            // The scan covers every row even after a match; a matching clientId leads to update,
            // and no match leads to save. Example: stored ids 3 and 7 with an incoming id 7 gives
            // update.
            boolean exists = false;
            while (cursor.moveToNext()) {
                if(cursor.getInt(cursor.getColumnIndex("clientId"))==client.getClientId())
                {
                    exists=true;
                }
            }
            if(!exists) {
                save(client);
            }
            else {
                update(client);
            }
        }
        else
        {

            // An empty or null cursor means no stored row can match, so the client is inserted.
            save(client);

        }
        if (cursor!= null) cursor.close();
        // The response carries the same Client object that was passed in, and the callback runs
        // before this method returns.
        response.setResponse(client);
        callback.receivedData(response);
    }

    @Override
    public List<Client> listClients() {

        Cursor cursor = (Cursor)read(new Client());


        ArrayList<Client> clients=new ArrayList<Client>();
        if (cursor!= null&& cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                clients.add(getClient(cursor));
            }

        }
        if (cursor!= null) cursor.close();
        return clients;
    }

    @Override
    public void setAsDefault(Client client) {
        // Every row read for this client is rewritten: the one whose clientId matches gets
        // isDefault 1 and every other row gets 0. Example: rows 3, 7 and 9 with client 7 become 0,
        // 1, 0.
        Cursor cursor = (Cursor)read(client);

        ArrayList<Client> clients=new ArrayList<Client>();
        if (cursor!= null&& cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Client clientOption= getClient(cursor);
                if(client.getClientId()==clientOption.getClientId())
                {
                    clientOption.setIsDefault(1);
                }
                else
                {
                    clientOption.setIsDefault(0);
                }
                clients.add(clientOption);
            }

        }

        // The cursor is closed before the updates run, so the updates work from the collected
        // Client objects and not from the cursor.
        if (cursor!= null) cursor.close();
        if(clients.size()>0)
        {
            for(Client clientNew:clients)
            {
                update(clientNew);
            }
        }
    }

    @Override
    public void deleteClient(Client client) {

    }

    /**
     * Builds a Client from the current cursor row by column name; the caller must already have
     * moved the cursor onto a row.
     */
    private Client getClient(Cursor cursor) {
        Client clientOption=new Client();

        clientOption.setClientId(cursor.getInt(cursor.getColumnIndex("clientId")));
        clientOption.setClientName(cursor.getString(cursor.getColumnIndex("clientName")));
        clientOption.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

        clientOption.setApplicationName(cursor.getString(cursor.getColumnIndex("applicationName")));
        clientOption.setClientAdminEmail(cursor.getString(cursor.getColumnIndex("clientAdminEmail")));
        clientOption.setClientServer(cursor.getString(cursor.getColumnIndex("clientServer")));
        clientOption.setClientServerPort(cursor.getInt(cursor.getColumnIndex("clientServerPort")));
        clientOption.setDataSourceType(cursor.getInt(cursor.getColumnIndex("dataSourceType")));
        clientOption.setIsDataHolder(cursor.getInt(cursor.getColumnIndex("isDataHolder")));
        clientOption.setProtocol(cursor.getString(cursor.getColumnIndex("protocol")));
        clientOption.setServicesRoot(cursor.getString(cursor.getColumnIndex("servicesRoot")));
        clientOption.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        clientOption.setUniqueId(cursor.getString(cursor.getColumnIndex("uniqueId")));
        clientOption.setUrlExt(cursor.getString(cursor.getColumnIndex("urlExt")));
        clientOption.setApplicationRootUrl(cursor.getString(cursor.getColumnIndex("applicationRootUrl")));
        clientOption.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
        clientOption.setValidationCode(cursor.getString(cursor.getColumnIndex("validationCode")));
        clientOption.setPublicKey(cursor.getString(cursor.getColumnIndex("publicKey")));
        clientOption.setUnit(cursor.getString(cursor.getColumnIndex("unit")));

        // The unique-key column name is built from the class's simple name, which gives ClientUK.
        clientOption.setClientUK(cursor.getInt(cursor.getColumnIndex(Client.class.getSimpleName()+"UK")));
        clientOption.setCompanyId(cursor.getInt(cursor.getColumnIndex("companyId")));
        clientOption.setSiteId(cursor.getInt(cursor.getColumnIndex("siteId")));


        return clientOption;
    }

    @Override
    public void getClientTheme(String applicationContextId, OnFetchData callback) {

    }

    @Override
    public void getClientFontFamily(String applicationContextId, OnFetchData callback) {

    }

    @Override
    public void ping(OnFetchData callback) {

    }
}
