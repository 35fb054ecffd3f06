/*
 * Holds the reply Gson builds from a JSON object with the keys "response", "message" and
 * "details"; the details array becomes SSICustomerTask objects because the field is typed
 * List<SSICustomerTask>. Fields are public and the accessors pass values through unchanged, so a
 * missing key leaves its field null, response included.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GetSSITasksResponse {

    @SerializedName("response")
    @Expose
    public Boolean response;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("details")
    @Expose
    public List<SSICustomerTask> customerTasks;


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

    public final List<SSICustomerTask> getCustomerTasks() {
        return customerTasks;
    }

    public final void setCustomerTasks(List<SSICustomerTask> customerTasks) {
        this.customerTasks = customerTasks;
    }

}
