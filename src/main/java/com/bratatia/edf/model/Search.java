/*
 * Maps a JSON response holding two message strings, a "details" string list, a Boolean "response"
 * flag and a "data" string. Each accessor reads or writes one field directly.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Search {
    /**
     * Bound to the JSON key "messsage", distinct from "message", so each key fills its own field.
     */
    @Expose
    @SerializedName("messsage")
    public String messsage;

    @Expose
    @SerializedName("details")
    public List<String> list;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Boxed Boolean, so it stays null when the key is absent rather than defaulting to false.
     */
    @Expose
    @SerializedName("response")
    public Boolean response;

    @Expose
    @SerializedName("data")
    public String data;

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final List<String> getList() {
        return this.list;
    }

    public final void setList(List<String> list) {
        this.list = list;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMesssage() {
        return this.messsage;
    }

    public final void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public final Boolean getResponse() {
        return this.response;
    }

    public final void setResponse(Boolean response) {
        this.response = response;
    }


}
