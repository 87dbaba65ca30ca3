package com.normevo.miromarlbc.dao.api.retrofit;

import com.google.gson.Gson;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Turns a Retrofit result into a Response for the callback, without touching any UI. A reply with
 * a body is passed on as the server sent it; an HTTP error or an empty body becomes SERVICE_ERROR,
 * and a failed call becomes NETWORK_ERROR.
 */
public class CallbackAdapterWithoutDialogs implements Callback<Response> {

    public static final String NETWORK_ERROR_CONNECTION_TIMOEUT = "The server is not responding. Please try again later.";
    public static final String NETWORK_ERROR_NO_INTERNET_CONNECTION = "Network not connected. Please check your Internet Connection or try again";

    private OnFetchData callBack;

    public void setCallBack(OnFetchData callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> reply) {
        if (reply.isSuccessful() && reply.body() != null) {
            deliver(reply.body());
        } else {
            deliver(error(Response.SERVICE_ERROR, errorMessage(reply)));
        }
    }

    @Override
    public void onFailure(Call<Response> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            deliver(error(Response.NETWORK_ERROR, NETWORK_ERROR_CONNECTION_TIMOEUT));
        } else if (t instanceof IOException) {
            deliver(error(Response.NETWORK_ERROR, NETWORK_ERROR_NO_INTERNET_CONNECTION));
        } else {
            // Not a transport problem: the reply could not be read as a Response.
            deliver(error(Response.SERVICE_ERROR, String.valueOf(t.getMessage())));
        }
    }

    /**
     * Hands the response to the callback. Subclasses add their UI work here.
     */
    protected void deliver(Response response) {
        if (callBack != null) {
            callBack.receivedData(response);
        }
    }

    private static Response error(String code, String message) {
        Response response = new Response();
        response.setResponseCode(code);
        response.setResponseMessage(message);
        return response;
    }

    /**
     * The server's own message when the error body is a Response envelope, otherwise the HTTP
     * status message.
     */
    private static String errorMessage(retrofit2.Response<Response> reply) {
        try {
            if (reply.errorBody() != null) {
                Response envelope = new Gson().fromJson(reply.errorBody().charStream(), Response.class);
                if (envelope != null && envelope.getResponseMessage() != null && !envelope.getResponseMessage().isEmpty()) {
                    return envelope.getResponseMessage();
                }
            }
        } catch (RuntimeException notAnEnvelope) {
            // Falls back to the HTTP message below.
        }
        return reply.code() + " " + reply.message();
    }
}
