/*
 * Carries one task record between JSON and Java code as plain mutable data, with no logic beyond
 * storage and a short text summary. Fields carrying @SerializedName take their values from, and
 * write them to, the snake_case JSON keys named there. Unannotated fields, such as the image bytes
 * and paths, GPS strings, seals, extra readings and timestamps, have no JSON key of their own.
 * Every field is public and also has a final getter and setter that read or write that same field
 * directly, so direct field access and accessor calls see the same state and may be mixed freely.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson builds instances through the implicit no-argument
 * constructor, and every field starts null until JSON or code sets it.
 */
public final class NMICustomerTask {

    @SerializedName("_id")
    @Expose
    public String id;

    /**
     * Timestamps such as this one are kept as the raw JSON string; nothing in this class parses
     * them or checks their format.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("sub_division_id")
    @Expose
    public String subDivisionId;

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("utility_id")
    @Expose
    public String utilityId;

    @SerializedName("task_id")
    @Expose
    public String taskId;

    @SerializedName("consumer_id")
    @Expose
    public String consumerId;

    @SerializedName("consumer_name")
    @Expose
    public String consumerName;

    /**
     * Sync state is held as a String rather than a boolean and has no initializer. It stays null
     * when the JSON lacks is_sync, so callers comparing it must allow for null.
     */
    @SerializedName("is_sync")
    @Expose
    public String isSync;

    @SerializedName("consumer_mobile")
    @Expose
    public String consumerMobile;

    @SerializedName("consumer_email")
    @Expose
    public String consumerEmail;

    @SerializedName("consumer_address")
    @Expose
    public String consumerAddress;

    @SerializedName("feeder_code")
    @Expose
    public String feederCode;

    @SerializedName("feeder_name")
    @Expose
    public String feederName;

    /**
     * The Java name differs from the JSON key: this field is filled from city_name, so code that
     * looks it up in raw JSON must use that key.
     */
    @SerializedName("city_name")
    @Expose
    public String city;

    @SerializedName("area")
    @Expose
    public String area;

    /**
     * Holds the assignee exactly as received; is_Assigned_to_me is a separate unannotated field
     * and is never derived from this one.
     */
    @SerializedName("assigned_to")
    @Expose
    public String assignedTo;

    public String field_worker;

    @SerializedName("phase")
    @Expose
    public String phase;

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

    @SerializedName("section")
    @Expose
    public String section;

    /**
     * Bound to the JSON key ms_um, while the Java name and its accessors use msMu. Changing the
     * annotation string changes which key Gson reads; renaming the Java field does not.
     */
    @SerializedName("ms_um")
    @Expose
    public String msMu;

    @SerializedName("dt_code")
    @Expose
    public String dtCode;

    @SerializedName("pole_number")
    @Expose
    public String poleNumber;

    @SerializedName("net_metering")
    @Expose
    public String netMetering;

    /**
     * The readings below are Strings, so no numeric range or unit check happens here; a value like
     * 12.5 is stored exactly as the text supplied.
     */
    public String initialMeterReadingKWH;

    public String initialMeterReadingKVAH;

    @SerializedName("verification_status")
    @Expose
    public String verificationStatus;

    public String export_kwh;

    public String export_kvah;

    public String md_kwh;

    public String md_kvah;

    /**
     * The byte array and the path string below are independent fields; setting one leaves the
     * other unchanged, so each must be kept in step by the caller.
     */
    public byte[] newMeterImageByteArray;

    public String newMeterImagePath;

    public String signatureImagePath;

    public byte[] signImageByteArray;

    public String location;

    public String latitude;

    public String longitude;

    public String error_code;

    public String meterNumber;

    public String meterMake;

    public String manufactureYear;

    public String neutralCable;

    public String rssi;

    public String gprs;

    /**
     * The four seal values are separate fields, and no ordering, uniqueness or emptiness rule is
     * enforced between them.
     */
    public String seal1;

    public String seal2;

    public String seal3;

    public String seal4;

    public String installationDate;

    public String upload_time;

    public String updatedAt;

    /**
     * Typed as String here but as boolean in PDCustomerTask, so code that copies a task between
     * the two classes must convert the value.
     */
    public String is_Assigned_to_me;

    public final String getId() {
        return id;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String str) {
        userId = str;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String  str) {
        createdAt = str;
    }

    public final String getUtilityId() {
        return utilityId;
    }

    public final void setUtilityId(String str) {
        utilityId = str;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    public final void setSubDivisionId(String str) {
        subDivisionId = str;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final void setTaskId(String str) {
        taskId = str;
    }

    /**
     * Named like a boolean test but returns the stored String unchanged, possibly null; callers
     * must compare its text rather than use it as a condition.
     */
    public final String isSync() {
        return isSync;
    }

    public final void setSync(String str) {
        isSync = str;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final void setConsumerId(String str) {
        consumerId = str;
    }

    public final String getConsumerName() {
        return consumerName;
    }

    public final void setConsumerName(String str) {
        consumerName = str;
    }

    public final String getConsumerMobile() {
        return consumerMobile;
    }

    public final void setConsumerMobile(String str) {
        consumerMobile = str;
    }

    public final String getConsumerEmail() {
        return consumerEmail;
    }

    public final void setConsumerEmail(String str) {
        consumerEmail = str;
    }

    public final String getConsumerAddress() {
        return consumerAddress;
    }

    public final void setConsumerAddress(String str) {
        consumerAddress = str;
    }

    public final String getFeederCode() {
        return feederCode;
    }

    public final void setFeederCode(String str) {
        feederCode = str;
    }

    public final String getFeederName() {
        return feederName;
    }

    public final void setFeederName(String str) {
        feederName = str;
    }

    public final String getLoad() {
        return load;
    }

    public final void setLoad(String str) {
        load = str;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final void setInstallationNumber(String str) {
        installationNumber = str;
    }

    public final String getMru() {
        return mru;
    }

    public final void setMru(String str) {
        mru = str;
    }

    public final String getMsMu() {
        return msMu;
    }

    public final void setMsMu(String str) {
        msMu = str;
    }

    public final String getDtCode() {
        return dtCode;
    }

    public final void setDtCode(String str) {
        dtCode = str;
    }

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final void setPoleNumber(String str) {
        poleNumber = str;
    }

    public final String getPhase() {
        return phase;
    }

    public final void setPhase(String str) {
        phase = str;
    }

    public final String getLoadUnit() {
        return loadUnit;
    }

    public final void setLoadUnit(String str) {
        loadUnit = str;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String str) {
        city = str;
    }

    public final String getArea() {
        return area;
    }

    public final void setArea(String str) {
        area = str;
    }

    public final String getSection() {
        return section;
    }

    public final void setSection(String str) {
        section = str;
    }

    public final String getAssignedTo() {
        return assignedTo;
    }

    public final void setAssignedTo(String str) {
        assignedTo = str;
    }

    public final String getNetMetering() {
        return netMetering;
    }

    public final void setNetMetering(String str) {
        netMetering = str;
    }

    public final String getInitialMeterReadingKWH() {
        return initialMeterReadingKWH;
    }

    public final void setInitialMeterReadingKWH(String str) {
        initialMeterReadingKWH = str;
    }

    public final String getInitialMeterReadingKVAH() {
        return initialMeterReadingKVAH;
    }

    public final void setInitialMeterReadingKVAH(String str) {
        initialMeterReadingKVAH = str;
    }

    public final String getVerificationStatus() {
        return verificationStatus;
    }

    public final void setVerificationStatus(String str) {
        verificationStatus = str;
    }

    public final String getExport_kwh() {
        return export_kwh;
    }

    public final void setExport_kwh(String str) {
        export_kwh = str;
    }

    public final String getExport_kvah() {
        return export_kvah;
    }

    public final void setExport_kvah(String str) {
        export_kvah = str;
    }

    public final String getMd_kwh() {
        return md_kwh;
    }

    public final void setMd_kwh(String str) {
        md_kwh = str;
    }

    public final String getMd_kvah() {
        return md_kvah;
    }

    public final void setMd_kvah(String str) {
        md_kvah = str;
    }

    /**
     * Returns the stored array reference itself, so changes a caller makes to its contents are
     * visible through this task.
     */
    public final byte[] getNewMeterImageByteArray() {
        return newMeterImageByteArray;
    }

    /**
     * Stores the caller's array without copying; later changes to that array show through this
     * task as well.
     */
    public final void setNewMeterImageByteArray(byte[] bytes) {
        newMeterImageByteArray = bytes;
    }

    public final String getNewMeterImagePath() {
        return newMeterImagePath;
    }

    public final void setNewMeterImagePath(String str) {
        newMeterImagePath = str;
    }

    public final String getSignatureImagePath() {
        return signatureImagePath;
    }

    public final void setSignatureImagePath(String str) {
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

    public final void setLocation(String str) {
        location = str;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(String str) {
        latitude = str;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String str) {
        longitude = str;
    }

    public final String getError_code() {
        return error_code;
    }

    public final void setError_code(String str) {
        error_code = str;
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

    public final String getManufactureYear() {
        return manufactureYear;
    }

    public final void setManufactureYear(String str) {
        manufactureYear = str;
    }

    public final String getNeutralCable() {
        return neutralCable;
    }

    public final void setNeutralCable(String str) {
        neutralCable = str;
    }

    public final String getRssi() {
        return rssi;
    }

    public final void setRssi(String str) {
        rssi = str;
    }

    public final String getGprs() {
        return gprs;
    }

    public final void setGprs(String str) {
        gprs = str;
    }

    public final String getSeal1() {
        return seal1;
    }

    public final void setSeal1(String str) {
        seal1 = str;
    }

    public final String getSeal2() {
        return seal2;
    }

    public final void setSeal2(String str) {
        seal2 = str;
    }

    public final String getSeal3() {
        return seal3;
    }

    public final void setSeal3(String str) {
        seal3 = str;
    }

    public final String getSeal4() {
        return seal4;
    }

    public final void setSeal4(String str) {
        seal4 = str;
    }

    public final String getInstallationDate() {
        return installationDate;
    }

    public final void setInstallationDate(String str) {
        installationDate = str;
    }

    public final String getUpload_time() {
        return upload_time;
    }

    public final void setUpload_time(String str) {
        upload_time = str;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(String str) {
        updatedAt = str;
    }

    public final String getField_worker() {
        return field_worker;
    }

    public final void setField_worker(String str) {
        field_worker = str;
    }

    /**
     * Returns the raw String value, possibly null; it is set only through set_Assigned_to_me or
     * direct field assignment, since the field carries no JSON key.
     */
    public final String is_Assigned_to_me() {
        return is_Assigned_to_me;
    }

    public final void set_Assigned_to_me(String str) {
        is_Assigned_to_me = str;
    }


    /**
     * Summarizes just five identifying fields, leaving out names, readings, images and location. A
     * null field appears as the text null because StringBuilder appends it that way. For example,
     * id a1, userId u7, taskId t3, isSync true and no verification status give: ID: a1 , userId:
     * u7, taskId: t3, isSync: true , verificationStatus: null
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels for userId and verificationStatus are preceded by space, comma, space, while
        // the others use comma, space. Anything that parses this text must match those exact
        // separators.
        builder.append("ID: ").append(id).append(" , userId: ").append(userId).append(", taskId: ").append(taskId)
                .append(", isSync: ").append(isSync).append(" , verificationStatus: ").append(verificationStatus);
        return builder.toString();
    }
}
