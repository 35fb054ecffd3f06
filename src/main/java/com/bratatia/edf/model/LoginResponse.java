/*
 * Reads a login reply with the same response and message keys but leaves "details" as Object, so
 * Gson fills it with a map, list, string, Double or Boolean to match the JSON. response starts as
 * false, and that value stays when the key is absent.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginResponse  {

    @SerializedName("response")
    @Expose
    public Boolean response = false;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("details")
    @Expose
    public Object details;

    public final Boolean getResponse() {
        return response;
    }

    public final void setResponse(Boolean response) {
        this.response = response;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }


    public final Object getDetails() {
        return details;
    }

    public final void setDetails(Object details) {
        this.details = details;
    }

}
