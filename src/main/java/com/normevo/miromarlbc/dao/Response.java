package com.normevo.miromarlbc.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ignoreUnknown lets Jackson skip server fields that this class does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Response {
    /**
     * Codes are two-digit strings. isValid() treats "00" and "04" as failures, and every other
     * code, warnings and information included, counts as valid.
     */
    public static final String SERVICE_ERROR = "00";
    public static final String NETWORK_ERROR = "04";
    public static final String SERVICE_WARNING = "10";
    public static final String SERVICE_INFORMATION = "20";

    private String responseCode;
    private String responseMessage;
    private Object response;
    private Object rawResponse;

    /**
     * Copies the code, message, payload and raw response from the source, which must not be null.
     */
    public Response(Response response)
    {
        this.responseCode = response.getResponseCode();
        this.responseMessage = response.getResponseMessage();
        this.response = response.getResponse();
        this.rawResponse = response.getRawResponse();
    }
    /**
     * Starts as SERVICE_ERROR, so isValid() is false until a success code is set.
     */
    public Response(Object response)
    {
        this.responseCode = SERVICE_ERROR;
        this.responseMessage="";
        this.response=response;
    }


    public Response() {
        this.responseCode = SERVICE_ERROR;
        this.responseMessage="";

    }




    /**
     * This method sets the response message and response code
     * @param responseCode The response code to set.
     * @param message The message to set
     */
    public void setMetadata(String responseCode, String message) {
        // Also clears both payloads, so a new code never carries an earlier payload.
        this.responseCode = responseCode;
        this.responseMessage = message;
        this.response = null;
        this.rawResponse = null;
    }



    public void setErrorMessage(String message) {
        setMetadata(SERVICE_ERROR, message);
    }

    /**
     * responseCode must not be null. The comparison ignores case.
     */
    public boolean isValid() {
        return !responseCode.equalsIgnoreCase(NETWORK_ERROR)
                &&   !responseCode.equalsIgnoreCase(SERVICE_ERROR);
    }


    /**
     * Uses NETWORK_ERROR, so callers see isValid() return false.
     */
    public static Response invalidDataSource(){
        Response response = new Response();
        response.responseCode = Response.NETWORK_ERROR;
        response.responseMessage = "No Implementation found In this Data Source";
        return response;
    }


    /**
     * @return the param responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * @param responseCode the responseCode to set
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @return the param message
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * @param responseMessage
     *            the message to set
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * @return the response
     */
    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public Object getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(Object rawResponse) {
        this.rawResponse = rawResponse;
    }

    public boolean gotResponseFromServer()
    {
        return false;
    }
}
