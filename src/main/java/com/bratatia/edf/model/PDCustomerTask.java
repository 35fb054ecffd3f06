/*
 * Carries one task record between JSON and Java code as plain mutable data, holding consumer,
 * feeder and meter details along with locally captured readings, images and location. Annotated
 * fields bind to the JSON keys named in @SerializedName, several of them under Java names that
 * differ from those keys, and the rest have no key of their own. Each field is public and has
 * final accessors that read or write it directly, and toString condenses five of them into one
 * line. Unlike NMICustomerTask, the sync value starts as the string false, and the assignment flag
 * is a boolean.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one. That runs the
 * isSync initializer, which leaves it at false when the JSON lacks is_sync.
 */
public final class PDCustomerTask {

    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("sub_division_id")
    @Expose
    public String subDivisionId;

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("task_id")
    @Expose
    public String taskId;

    @SerializedName("consumer_id")
    @Expose
    public String consumerId;

    /**
     * customerName, mobileNo, emailAddress and address bind to keys with the consumer_ prefix.
     * Renaming them in Java leaves the JSON mapping intact, while changing the key string breaks
     * it.
     */
    @SerializedName("consumer_name")
    @Expose
    public String customerName;

    @SerializedName("consumer_mobile")
    @Expose
    public String mobileNo;

    @SerializedName("consumer_email")
    @Expose
    public String emailAddress;

    @SerializedName("consumer_address")
    @Expose
    public String address;

    @SerializedName("feeder_code")
    @Expose
    public String feederCode;

    @SerializedName("feeder_name")
    @Expose
    public String feederName;

    @SerializedName("assigned_to")
    @Expose
    public String assignedTo;


    @SerializedName("load")
    @Expose
    public String load;

    @SerializedName("load_unit")
    @Expose
    public String loadUnit;

    @SerializedName("installation_number")
    @Expose
    public String installationNumber;

    @SerializedName("mru")
    @Expose
    public String mru;

    /**
     * Bound to city_name; the matching field in NMICustomerTask is called city, so copying between
     * the two classes must go by key, not by Java name.
     */
    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("area")
    @Expose
    public String area;

    @SerializedName("section")
    @Expose
    public String section;

    @SerializedName("dt_code")
    @Expose
    public String dtCode;

    @SerializedName("pole_number")
    @Expose
    public String poleNumber;

    @SerializedName("phase")
    @Expose
    public String phase;

    @SerializedName("meter_number")
    @Expose
    public String meterNumber;

    @SerializedName("meter_make")
    @Expose
    public String meterMake;

    /**
     * Last readings arrive as strings and are kept as text; comparing them with the new readings
     * below requires the caller to parse both.
     */
    @SerializedName("last_meter_reading_kwh")
    @Expose
    public String lastMeterReadingKWH;

    @SerializedName("last_meter_reading_kvah")
    @Expose
    public String lastMeterReadingKVAH;

    @SerializedName("verification_status")
    @Expose
    public String verificationStatus;

    /**
     * The image bytes and the path are separate fields, and setting one does not update the other.
     * The getter returns the stored array itself rather than a copy.
     */
    public byte[] meterImageByteArray;

    public String meterImagePath;

    public String signatureImagePath;

    public byte[] signImageByteArray;

    public String location;

    /**
     * Unlike NMICustomerTask, latitude and longitude here carry JSON keys, so coordinates present
     * in the task JSON are read in; location stays unannotated.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    /**
     * meterStatus and meter_status are two independent fields: only meter_status binds to the JSON
     * key meter_status, and setMeterStatus never touches it. Reading one after writing the other
     * returns a stale or null value.
     */
    public String  meterStatus;

    public String  meter_location;

    /**
     * If a field were added whose Java name equals a serialized key already used here, Gson would
     * reject this class for declaring the same JSON name twice, unless that field is excluded.
     */
    @SerializedName("meter_status")
    @Expose
    public String  meter_status;

    @SerializedName("meter_install_date")
    @Expose
    public String  meter_install_date;

    /**
     * Unannotated, so with Gson in expose-only mode these new readings are neither read from nor
     * written to JSON, and they must be set in code.
     */
    public String newmeterReadingKwh;

    public String newmeterReadingKvah;

    public String upload_time;

    /**
     * Initialized to the string false rather than left null. A JSON is_sync value overwrites it,
     * and an explicit JSON null sets it to null.
     */
    @SerializedName("is_sync")
    @Expose
    public String isSync = "false";

    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the String
     * version in NMICustomerTask.
     */
    public boolean is_Assigned_to_me;

    public String field_worker;

    public final String getId() {
        return id;
    }

    public final void setId(String  str) {
        id = str;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String  str) {
        createdAt = str;
    }

    public final String getUpload_time() {
        return upload_time;
    }

    public final void setUpload_time(String  str) {
        upload_time = str;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    public final void setSubDivisionId(String  str) {
        subDivisionId = str;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String  str) {
        userId = str;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final void setTaskId(String  str) {
        taskId = str;
    }


    /**
     * Returns text, which is false unless overwritten, so checks must compare strings, for example
     * "true".equals(task.isSync()).
     */
    public final String isSync() {
        return isSync;
    }

    public final void setSync(String  str) {
        isSync = str;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final void setConsumerId(String  str) {
        consumerId = str;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String  str) {
        customerName = str;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final void setMobileNo(String  str) {
        mobileNo = str;
    }

    public final String getEmailAddress() {
        return emailAddress;
    }

    public final void setEmailAddress(String  str) {
        emailAddress = str;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String  str) {
        address = str;
    }

    public final String getFeederCode() {
        return feederCode;
    }

    public final void setFeederCode(String  str) {
        feederCode = str;
    }

    public final String getFeederName() {
        return feederName;
    }

    public final void setFeederName(String  str) {
        feederName = str;
    }

    public final String getLoad() {
        return load;
    }

    public final void setLoad(String  str) {
        load = str;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final void setInstallationNumber(String  str) {
        installationNumber = str;
    }

    public final String getMru() {
        return mru;
    }

    public final void setMru(String  str) {
        mru = str;
    }

    public final String getDtCode() {
        return dtCode;
    }

    public final void setDtCode(String  str) {
        dtCode = str;
    }

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final void setPoleNumber(String  str) {
        poleNumber = str;
    }

    public final String getPhase() {
        return phase;
    }

    public final void setPhase(String  str) {
        phase = str;
    }

    public final String getLoadUnit() {
        return loadUnit;
    }

    public final void setLoadUnit(String  str) {
        loadUnit = str;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setCityName(String  str) {
        cityName = str;
    }

    public final String getArea() {
        return area;
    }

    public final void setArea(String  str) {
        area = str;
    }

    public final String getSection() {
        return section;
    }

    public final void setSection(String  str) {
        section = str;
    }

    public final String getAssignedTo() {
        return assignedTo;
    }

    public final void setAssignedTo(String  str) {
        assignedTo = str;
    }

    /**
     * Reports the boolean flag directly. With no JSON key, it stays false until
     * set_Assigned_to_me(true) is called or the field is assigned.
     */
    public final boolean is_Assigned_to_me() {
        return is_Assigned_to_me;
    }

    public final void set_Assigned_to_me(boolean b) {
        is_Assigned_to_me = b;
    }

    public final String getVerificationStatus() {
        return verificationStatus;
    }

    public final void setVerificationStatus(String str) {
        verificationStatus = str;
    }

    public final String getMeterNumber() {
        return meterNumber;
    }

    public final void setMeterNumber(String str) {
        meterNumber = str;
    }

    public final String getMeterMake() {
        return meterMake;
    }

    public final void setMeterMake(String str) {
        meterMake = str;
    }

    public final String getLastMeterReadingKWH() {
        return lastMeterReadingKWH;
    }

    public final void setLastMeterReadingKWH(String str) {
        lastMeterReadingKWH = str;
    }

    public final String getLastMeterReadingKVAH() {
        return lastMeterReadingKVAH;
    }

    public final void setLastMeterReadingKVAH(String str) {
        lastMeterReadingKVAH = str;
    }

    public final byte[] getMeterImageByteArray() {
        return meterImageByteArray;
    }

    public final void setMeterImageByteArray(byte[] bytes) {
        meterImageByteArray = bytes;
    }

    public final String getMeterImagePath() {
        return meterImagePath;
    }

    public final void setMeterImagePath(String str) {
        meterImagePath = str;
    }

    public final String getSignatureImagePath() {
        return signatureImagePath;
    }

    public final void setSignatureImagePath(String  str) {
        signatureImagePath = str;
    }

    public final byte[] getSignImageByteArray() {
        return signImageByteArray;
    }

    public final void setSignImageByteArray(byte[] bytes) {
        signImageByteArray = bytes;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String  str) {
        location = str;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(String  str) {
        latitude = str;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String  str) {
        longitude = str;
    }

    /**
     * Reads only the unannotated meterStatus; the JSON-bound value is available through
     * getMeter_status.
     */
    public final String getMeterStatus() {
        return meterStatus;
    }

    public final void setMeterStatus(String  str) {
        meterStatus = str;
    }

    public final String getMeter_location() {
        return meter_location;
    }

    public final void setMeter_location(String  str) {
        meter_location = str;
    }

    public final String getMeter_status() {
        return meter_status;
    }

    public final void setMeter_status(String  str) {
        meter_status = str;
    }

    public final String getMeter_install_date() {
        return meter_install_date;
    }

    public final void setMeter_install_date(String  str) {
        meter_install_date = str;
    }

    public final String getNewmeterReadingKwh() {
        return newmeterReadingKwh;
    }

    public final void setNewmeterReadingKwh(String  str) {
        newmeterReadingKwh = str;
    }

    public final String getNewmeterReadingKvah() {
        return newmeterReadingKvah;
    }

    public final void setNewmeterReadingKvah(String  str) {
        newmeterReadingKvah = str;
    }

    public final String getField_worker() {
        return field_worker;
    }

    public final void setField_worker(String  str) {
        field_worker = str;
    }

    /**
     * Builds the same five-field line as NMICustomerTask, with the same separators. For example,
     * isSync prints as false when it was never set, and a null id prints as ID: null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ID: ");
        builder.append(id);
        builder.append(" , userId: ");
        builder.append(userId);
        builder.append(", taskId: ");
        builder.append(taskId);
        builder.append(", isSync: ");
        builder.append(isSync);
        builder.append(" , verificationStatus: ");
        builder.append(verificationStatus);
        return builder.toString();
    }
}
