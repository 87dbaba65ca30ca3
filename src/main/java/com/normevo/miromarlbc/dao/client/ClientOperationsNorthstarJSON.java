/*
 * Serves client operations over the network through NetworkOperations, for the client passed to
 * the constructor. Remote calls hand an inner OnFetchData to getCallBack. That wrapper decodes the
 * payload with NorthstarJSON into a Client, a Theme or a Font list, then passes the same Response
 * on to the caller's callback. Loading by a full URL builds a Client locally without any request.
 * Local-store methods return null, an empty list or nothing, and save reports noResponse().
 */
package com.normevo.miromarlbc.dao.client;

import android.util.Base64;
import android.util.Log;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.theme.Font;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClientOperationsNorthstarJSON extends NetworkOperations implements ClientOperations {

    Client client;
    public ClientOperationsNorthstarJSON(Client client) {
        super(client);
        this.client=client;
    }

    @Override
    public void loadClient(int clientId, final OnFetchData callback) {

        OnFetchData onData=new OnFetchData() {
            @Override
            public void receivedData(Response responseClient) {
                Client client=(Client) NorthstarJSON.getJsonEncodedObject(responseClient.getResponse());
                responseClient.setResponse(client);

                callback.receivedData(responseClient);
            }
        };

        // The request is keyed by the id as a string, and onData turns the encoded payload into a
        // Client before the caller sees it.
        super.get(callback).getClient(Integer.toString(clientId)).enqueue(super.getCallBack(onData));

    }

    @Override
    public void loadClient(String url, final OnFetchData callback) {




        Response successResponse = null;
        try
        {
            // A string that Utilities.isURL accepts is parsed into a Client locally; any other
            // string is sent to the server through dynamicCallGet.
            if(Utilities.isURL(url)) {

                // Split "protocol://host:port/applicationName" into its parts
                String protocol = url.substring(0, url.indexOf(":"));
                // The host starts 3 characters past the protocol, which skips the colon and two
                // slashes, and ends at the last colon. With a protocol of length 4 it starts at
                // index 7. A URL with no port colon makes substring throw, and a non-numeric port
                // makes parseInt throw; both land in the catch.
                String hostName = url.substring(url.indexOf(protocol) + protocol.length() + 3, url.lastIndexOf(":"));
                String port = url.substring(url.indexOf(hostName) + hostName.length() + 1, url.lastIndexOf("/"));
                String applicationName = url.substring(url.lastIndexOf("/") + 1, url.length());

                Response response = new Response();
                // This locally built response uses code 20, while the catch below uses 00 for an
                // unparseable URL.
                response.setResponseCode("20");
                Client client = new Client();
                client.setClientName(url);
                client.setUniqueId(url);
                // The id is random in 0 to 999, so loading the same URL twice gives different ids.
                // A store that matches on clientId, such as ClientOperationsCoreData, then treats
                // them as different clients unless the numbers collide.
                client.setClientId(new Random().nextInt(1000));
                client.setProtocol(protocol);
                client.setClientServer(hostName);
                client.setClientServerPort(Integer.parseInt(port));
                client.setClientAdminEmail("admin@company.example");
                client.setApplicationName(applicationName);
                client.setUrlExt("api/jsonws");
                client.setIsDataHolder(1);
                client.setStatus("Active");
                client.setVersion(1);
                client.setDataSourceType(Operations.DATA_SOURCE_TYPE_NORTHSTAR_JSON);
                client.setCompanyId(1);
                client.setSiteId(1);
                response.setResponse(client);
                successResponse = response;
            }
            else
            {

                String servicesRoot=this.client.getServicesRoot();
                String userName="YOUR_USERNAME";
                String password="YOUR_PASSWORD";

                String httpTemp = servicesRoot;
                String authString = userName + ":" + password;

                // Builds an HTTP Basic credential; NO_WRAP keeps the Base64 output free of line
                // breaks so it fits in one header value.
                String basicAuth = "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);

                ArrayList<String> parameters=new ArrayList<String>();
                parameters.add(httpTemp);
                parameters.add(basicAuth);
                parameters.add(url);


                OnFetchData onData=new OnFetchData() {
                    @Override
                    public void receivedData(Response responseClient) {
                        Client client=(Client) NorthstarJSON.getJsonEncodedObjectGson(responseClient.getResponse(),Client.class);
                        responseClient.setResponse(client);

                        callback.receivedData(responseClient);
                    }
                };

                // Only list positions 1 and 2 are passed: the Basic credential and the string
                // supplied by the caller.
                super.get(callback).dynamicCallGet(parameters.get(1),parameters.get(2)).enqueue(super.getCallBack(onData));

            }
        }
        catch(Exception exc)
        {
            // Any exception from parsing or from building the request reaches the callback as code
            // 00 with the message Invalid Server Url.
            Response resp=new Response();
            resp.setResponseCode("00");
            resp.setResponseMessage("Invalid Server Url");
            callback.receivedData(resp);
        }
        // The success callback is made outside the try, so an exception thrown by the caller's
        // callback is not reported as an invalid URL.
        if (successResponse != null) {
            callback.receivedData(successResponse);
        }


    }

    @Override
    public Client getDefaultClient() {
        return null;
    }

    @Override
    public void saveClient(Client client, OnFetchData callback) {

        // Saving is not done remotely, so the callback gets noResponse() at once.
        callback.receivedData(noResponse());
    }

    @Override
    public void deleteClient(Client client) {

    }

    @Override
    public List<Client> listClients() {

        return new ArrayList<Client>();
    }

    @Override
    public void setAsDefault(Client client) {
    }

    @Override
    public Client create(Client object) {
        return null;
    }

    @Override
    public Client read(Client object) {
        return null;
    }

    @Override
    public Client update(Client object) {
        return null;
    }

    @Override
    public void delete(Client object) {

    }

    @Override
    public void deleteExtended(Client object) {

    }

    @Override
    public void save(Client object) {

    }

    @Override
    public void getClientTheme(String applicationContextId,final OnFetchData callback) {


        OnFetchData onData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                Theme theme=(Theme) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),Theme.class);
                response.setResponse(theme);

                callback.receivedData(response);
            }
        };
        Log.i(this.getClass().getSimpleName(),"theme/get-mobile-app-theme/2");
       super.get(callback).getAppTheme().enqueue(super.getCallBack(onData));
    }

    @Override
    public void getClientFontFamily(String applicationContextId,final OnFetchData callback) {

        OnFetchData onData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                ArrayList<Font> theme=(ArrayList<Font>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),Font.class);

                response.setResponse(theme);

                callback.receivedData(response);
            }
        };

        Log.i(this.getClass().getSimpleName(),"theme/get-font-families/2");
        super.get(callback).getClientFontFamily().enqueue(super.getCallBack(onData));
    }

    @Override
    public void ping(final OnFetchData callback) {

        OnFetchData onData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The ping payload is forwarded without decoding.
                response.setResponse(response.getResponse());
                callback.receivedData(response);
            }
        };
        Log.i(this.getClass().getSimpleName(),"ping/simple");
        super.get(callback,10L).ping().enqueue(super.getCallBack(onData));
    }
}
