/*
 * Gives screens one entry point for client records and client-level server calls, and passes each
 * call to a ClientOperations implementation obtained from Operations. The load calls use the
 * instance fetched once in the constructor. The list, save, default and delete calls fetch a fresh
 * one per call, keyed by Client.getCodeDataDataSourceSelector(). The theme, font and ping calls
 * key it by the client held in Configuration. Saving chains into setAsDefault before the caller's
 * callback runs.
 */
package com.normevo.miromarlbc.dao.client;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.Response;

import java.util.ArrayList;

public class ClientManager {
    /**
     * Set once in the constructor and used only by the two loadCient overloads; the other methods
     * declare a local of the same name that shadows it.
     */
    ClientOperations operations=null;
    Context context;
    public ClientManager(Context context)
    {
        this.context=context;

        operations=Operations.getClientOperations(context);

    }

    public void loadCient(int clientId, OnFetchData callback)
    {
       operations.loadClient(clientId,callback);

    }

    public void loadCient(String url, OnFetchData callback)
    {
        operations.loadClient(url,callback);

    }

    public void saveClient(Client client, final OnFetchData callback)
    {

        ClientOperations operations=null;
            operations=Operations.getClientOperations(Client.getCodeDataDataSourceSelector(),context);


        // The wrapper marks the saved client as default first and only then forwards the response
        // to the caller's callback.
        operations.saveClient(client, new OnFetchData() {
            @Override
            public void receivedData(Response clientResponse) {
                // The response payload must be a Client here, because it is cast before
                // setAsDefault receives it.
                Client client=(Client) clientResponse.getResponse();
                setAsDefault(client);
                callback.receivedData(clientResponse);

            }
        });

    }

    public ArrayList<Client> listClient()
    {
        ClientOperations operations=null;
            operations=Operations.getClientOperations(Client.getCodeDataDataSourceSelector(),context);



        return (ArrayList<Client>) operations.listClients();
    }
    public Client getDefaultClient()
    {
        ClientOperations operations=null;

            operations=Operations.getClientOperations(Client.getCodeDataDataSourceSelector(),context);


        return operations.getDefaultClient();
    }
    public void setAsDefault(Client client)
    {
        ClientOperations operations=null;

            operations=Operations.getClientOperations(Client.getCodeDataDataSourceSelector(),context);


        operations.setAsDefault(client);
    }

    public void deleteClient(Client client)
    {
        ClientOperations operations=null;

            operations=Operations.getClientOperations(Client.getCodeDataDataSourceSelector(),context);


        // Calls the generic delete inherited from GenericDao, not the interface's deleteClient.
        operations.delete(client);
    }

    public void getAppTheme(String applicationContextId,OnFetchData callback)
    {

        ClientOperations operations=Operations.getClientOperations(Configuration.getInstance().getClient(),context);

        operations.getClientTheme(applicationContextId,callback);
    }

    public void getClientFontFamily(String applicationContextId,OnFetchData callback)
    {

        ClientOperations operations=Operations.getClientOperations(Configuration.getInstance().getClient(),context);

        operations.getClientFontFamily(applicationContextId,callback);
    }

    public void ping(OnFetchData callback)
    {

        ClientOperations operations=Operations.getClientOperations(Configuration.getInstance().getClient(),context);

        operations.ping(callback);
    }




}
