/*
 * Contract for loading lookup lists asynchronously. No method returns a value; each result comes
 * back only through the supplied callback.
 */
package com.normevo.miromarlbc.dao.lookup;

import com.normevo.miromarlbc.callbacks.OnFetchData;

public interface LookUpOperationsProtocol {

    void getOccupations(OnFetchData callback);

    void getMaritalStatus(OnFetchData callback);

    void getCountries(OnFetchData callback);

    void getGenders(OnFetchData callback);

    void getPrefixes(OnFetchData callback);

    void getSuffixes(OnFetchData callback);

    /**
     * The only lookup here that takes an argument besides the callback.
     */
    void getEmployers(int countryId, OnFetchData callback);
}
