package com.normevo.miromarlbc.callbacks;

import com.normevo.miromarlbc.dao.Response;

/**
 * Receives the result of a data operation. Network results arrive on the main thread.
 */
public interface OnFetchData {
    void receivedData(Response response);
}
