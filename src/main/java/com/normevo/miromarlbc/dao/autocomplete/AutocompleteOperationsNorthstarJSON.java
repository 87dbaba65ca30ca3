/*
 * Ties the still-empty autocomplete contract to the club server's JSON services; its only work is
 * handing the Client to NetworkOperations.
 */
package com.normevo.miromarlbc.dao.autocomplete;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * AutoCompleteOperations over the club server's JSON services.
 */
public class AutocompleteOperationsNorthstarJSON extends NetworkOperations implements AutoCompleteOperations {

    public AutocompleteOperationsNorthstarJSON(Client client) {
        super(client);
    }
}
