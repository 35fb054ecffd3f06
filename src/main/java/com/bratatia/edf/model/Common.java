package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain server reply to an action (assign, approve, submit, logout): the response flag and the
 * server's message, which some replies send under the key "messsage".
 */
public final class Common {

    @SerializedName("response")
    @Expose
    public Boolean response;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("messsage")
    @Expose
    public String messsage;

    @SerializedName("success")
    @Expose
    public int success;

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

    public final String getMesssage() {
        return messsage;
    }

    public final void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public final int getSuccess() {
        return success;
    }

    public final void setSuccess(int success) {
        this.success = success;
    }
}
