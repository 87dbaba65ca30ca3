/*
 * Loads several lookup lists through the inherited network layer and hands each caller typed model
 * objects. Every method follows one pattern: wrap the caller's callback, get the request from
 * get(callback), and enqueue it with getCallBack(wrapper). When the wrapper fires, it swaps the
 * Response's raw payload for a typed ArrayList and then forwards the same Response. Employers
 * differ: parsing runs on a background thread and delivery is posted back to the main looper.
 */
package com.normevo.miromarlbc.dao.lookup;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.MemberPart;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class LookupOperationsNorthStartJSON extends NetworkOperations implements LookUpOperationsProtocol {

    public LookupOperationsNorthStartJSON(Client client) {
        super(client);
    }

    @Override
    public void getOccupations(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The caller gets the same Response object, now holding ArrayList<Occupation> in
                // place of the raw payload. The unchecked cast assumes the helper returns an
                // ArrayList.
                response.setResponse((ArrayList<Occupation>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Occupation.class));
                callback.receivedData(response);
            }
        };
        get(callback).getOccupations().enqueue(getCallBack(onFetchData));
    }

    @Override
    public void getMaritalStatus( final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MaritalStatus>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MaritalStatus.class));
                callback.receivedData(response);
            }
        };
        get(callback).getMeritalStatus().enqueue(getCallBack(onFetchData));
    }

    @Override
    public void getCountries(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<Country>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Country.class));
                callback.receivedData(response);
            }
        };
        get(callback).getCountries().enqueue(getCallBack(onFetchData));
    }

    @Override
    public void getGenders(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Genders, prefixes and suffixes all parse into MemberPart, so callers get the
                // same element type from all three.
                response.setResponse((ArrayList<MemberPart>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                callback.receivedData(response);
            }
        };
        get(callback).getGenders().enqueue(getCallBack(onFetchData));
    }

    @Override
    public void getPrefixes(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberPart>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                callback.receivedData(response);
            }
        };
        get(callback).getPrefixes().enqueue(getCallBack(onFetchData));
    }

    @Override
    public void getSuffixes(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<MemberPart>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberPart.class));
                callback.receivedData(response);
            }
        };
        get(callback).getSuffixes().enqueue(getCallBack(onFetchData));
    }

    /**
     * countryId goes to the request as its decimal string, so 44 becomes "44".
     */
    @Override
    public void getEmployers(int countryId, final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Employer lists are parsed off the main thread, then delivered back on it
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The raw payload is read on the background thread. response is final so
                        // the runnable posted later works on this same object.
                        final Object object=response.getResponse();
                        // The two Log.e timestamps bracket the parse, so the parse time in
                        // milliseconds is the difference between the logged values.
                        Log.e(LookupOperationsNorthStartJSON.class.getSimpleName(),"Response Received before parsing "+System.currentTimeMillis());
                        final ArrayList<Employer> list= (ArrayList<Employer>)NorthstarJSON.getJsonEncodedObjectGson(object, Employer.class);
                        Log.e(LookupOperationsNorthStartJSON.class.getSimpleName(),"Response Received after parsing"+System.currentTimeMillis());
                        // A Handler bound to the main Looper runs the posted runnable on the main
                        // thread.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // The Response is changed only here, on the main thread, just
                                // before delivery. Any exception thrown by the caller's callback
                                // is caught and printed, so it does not reach the main looper.
                                try {
                                    response.setResponse(list);
                                    callback.receivedData(response);
                                }catch (Exception e){e.printStackTrace();}
                            }
                        };
                        // post returns at once, which ends the background task. Delivery happens
                        // later, from the main thread's message queue.
                        mainHandler.post(runnable);
                    }
                });
            }
        };
        get(callback).getEmployers(Integer.toString(countryId)).enqueue(getCallBack(onFetchData));
    }
}
