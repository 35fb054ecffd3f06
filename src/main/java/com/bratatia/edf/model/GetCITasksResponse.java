/*
 * Gson target for the CI task download: the response flag, the server's message and the task list.
 * Each field takes the JSON key named in its @SerializedName, so any key the reply leaves out
 * stays null.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same shape as GetSSITasksResponse, with "details" holding CICustomerTask items.
 */
public final class GetCITasksResponse {

    /**
     * Boxed, so a reply without "response" leaves null here rather than false.
     */
    @SerializedName("response")
    @Expose
    public Boolean response;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Filled from the "details" key; an empty JSON array gives an empty list, a missing key gives
     * null.
     */
    @SerializedName("details")
    @Expose
    public List<CICustomerTask> customerTasks;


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

    public final List<CICustomerTask> getCustomerTasks() {
        return customerTasks;
    }

    public final void setCustomerTasks(List<CICustomerTask> customerTasks) {
        this.customerTasks = customerTasks;
    }

}
