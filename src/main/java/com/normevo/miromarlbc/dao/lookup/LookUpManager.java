package com.normevo.miromarlbc.dao.lookup;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Thin layer over the lookup operations that Operations picks. Every call is asynchronous and
 * answers through its callback.
 */
public class LookUpManager {
    private final LookUpOperationsProtocol lookUpOperationsProtocol;
    private final Context context;

    /**
     * Instantiates a new Look up manager.
     *
     * @param context the context
     */
    public LookUpManager(Context context) {
        this.context = context;
        // Set once for each manager instance and kept for its whole life.
        this.lookUpOperationsProtocol = Operations.getLookUpOperations();
    }

    /**
     * Get occupations.
     *
     * @param callback the callback
     */
    public void getOccupations(OnFetchData callback) {
        lookUpOperationsProtocol.getOccupations(callback);

    }

    /**
     * Get marital statuses.
     *
     * @param callback the callback
     */
    public void getMarialStatuses(OnFetchData callback) {
        // Forwards to getMaritalStatus. This method and the protocol method have different names.
        lookUpOperationsProtocol.getMaritalStatus(callback);
    }

    /**
     * Get countries.
     *
     * @param callback the callback
     */
    public void getCountries(OnFetchData callback) {
        lookUpOperationsProtocol.getCountries(callback);
    }

    /**
     * Get genders.
     *
     * @param callback the callback
     */
    public void getGenders(OnFetchData callback) {
        lookUpOperationsProtocol.getGenders(callback);
    }

    /**
     * Get prefixes.
     *
     * @param callback the callback
     */
    public void getPrefixes(OnFetchData callback) {
        lookUpOperationsProtocol.getPrefixes(callback);
    }

    /**
     * Get suffixes.
     *
     * @param callback the callback
     */
    public void getSuffixes(OnFetchData callback) {
        lookUpOperationsProtocol.getSuffixes(callback);
    }

    /**
     * Get employers.
     *
     * @param countryId the country id
     * @param callback  the callback
     */
    public void getEmployers(int countryId, OnFetchData callback) {
        // countryId is passed on unchanged. The network layer turns it into text for the request.
        lookUpOperationsProtocol.getEmployers(countryId, callback);
    }
}
