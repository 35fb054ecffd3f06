/*
 * Gson target for the NMI task download: the response flag, the server's message and the NMI task
 * list. Each field is filled from the JSON key named in its @SerializedName, so a key absent from
 * the reply leaves its field null.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same shape as GetSSITasksResponse, with "details" holding NMICustomerTask items.
 */
public final class GetNMITasksResponse {

    /**
     * Boxed, so a reply without "response" leaves null here, not false.
     */
    @SerializedName("response")
    @Expose
    public Boolean response;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Filled from "details"; an empty JSON array gives an empty list, and a missing key gives
     * null.
     */
    @SerializedName("details")
    @Expose
    public List<NMICustomerTask> customerTasks;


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

    public final List<NMICustomerTask> getCustomerTasks() {
        return customerTasks;
    }

    public final void setCustomerTasks(List<NMICustomerTask> customerTasks) {
        this.customerTasks = customerTasks;
    }

}
