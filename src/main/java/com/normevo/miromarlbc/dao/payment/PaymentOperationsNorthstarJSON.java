package com.normevo.miromarlbc.dao.payment;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * PaymentOperations over the club server's JSON services.
 */
public class PaymentOperationsNorthstarJSON extends NetworkOperations implements PaymentOperations {

    public PaymentOperationsNorthstarJSON(Client client) {
        super(client);
    }
}
