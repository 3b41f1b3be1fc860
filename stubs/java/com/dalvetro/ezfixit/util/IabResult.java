// Part of the in-app billing stand-in (a billing service, not served here): the outcome of a billing call.
package com.dalvetro.ezfixit.util;

public class IabResult {
    public static final int OK = 0;

    private final int response;
    private final String message;

    /**
     * Keeps the message as given, whereas the real IabResult adds the response's description to
     * it.
     */
    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
