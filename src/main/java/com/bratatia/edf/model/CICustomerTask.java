/*
 * Carries one CI task between the server's JSON and the device. Gson fills the annotated fields by
 * their key names, and the device-side fields after net_metering are set through setters or
 * directly. Every field is public and also has a final getter and setter, so both routes read and
 * write the same state. All values but two are Strings, including dates, coordinates, loads and
 * readings; the two exceptions are the is_Assigned_to_me flag and the meter image bytes. No method
 * checks or converts a value.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer-indexing (CI) task: the consumer record as the server sends it (annotated fields)
 * and what the field worker records on the device (the fields after them).
 */
public final class CICustomerTask {

    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("consumer_id")
    @Expose
    public String consumerId;

    @SerializedName("task_id")
    @Expose
    public String taskId;

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("customer_name")
    @Expose
    public String customerName;

    /**
     * The JSON key and field name differ here: "ci_mobile" fills mobileNo; every ci_-prefixed key
     * in this class drops the prefix in its field name.
     */
    @SerializedName("ci_mobile")
    @Expose
    public String mobileNo;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("area")
    @Expose
    public String area;

    @SerializedName("sub_area")
    @Expose
    public String subarea;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("sub_division_id")
    @Expose
    public String subDivisionId;

    @SerializedName("section")
    @Expose
    public String section;

    @SerializedName("mru")
    @Expose
    public String mru;

    @SerializedName("ci_meter_number")
    @Expose
    public String meterNumber;

    @SerializedName("ci_installation_number")
    @Expose
    public String installationNumber;

    @SerializedName("ci_email")
    @Expose
    public String emailAddress;

    @SerializedName("ci_meter_make")
    @Expose
    public String meterMake;

    @SerializedName("ci_phase")
    @Expose
    public String phase;

    @SerializedName("ci_meter_status")
    @Expose
    public String meterStatus;

    /**
     * Load and its unit are separate Strings, e.g. "5" and "kW"; the unit is not folded into load.
     */
    @SerializedName("ci_load")
    @Expose
    public String load;

    @SerializedName("ci_load_unit")
    @Expose
    public String loadUnit;

    /**
     * Key "ci_ms_um" fills msMu; the letters come in a different order in the key than in the
     * field, so search by the key when tracing server data.
     */
    @SerializedName("ci_ms_um")
    @Expose
    public String msMu;

    @SerializedName("note")
    @Expose
    public String note;

    /**
     * The server's "ci_meter_reading" lands here, apart from the device-entered meterReadingKwh
     * and meterReadingKvah below.
     */
    @SerializedName("ci_meter_reading")
    @Expose
    public String lastMeterReading;

    /**
     * Server text for the assignee; the is_Assigned_to_me flag below is a separate field and is
     * not computed from it.
     */
    @SerializedName("assigned_to")
    @Expose
    public String assignedTo;

    @SerializedName("ci_feeder_name")
    @Expose
    public String feederName;

    @SerializedName("ci_feeder_code")
    @Expose
    public String feederCode;

    @SerializedName("ci_dt_code")
    @Expose
    public String dtCode;

    @SerializedName("ci_pole")
    @Expose
    public String poleNumber;

    /**
     * Coordinates arrive as text, e.g. "28.61"; any numeric use must parse them.
     */
    @SerializedName("ci_latitude")
    @Expose
    public String latitude;

    @SerializedName("ci_longitude")
    @Expose
    public String longitude;

    @SerializedName("ci_neutral_cable")
    @Expose
    public String neutralCable;

    @SerializedName("ci_gprs")
    @Expose
    public String gprs;

    /**
     * old_vp and old_vm have keys; the similarly named new_vp and new_vm below have none, so Gson
     * maps those by field name.
     */
    @SerializedName("old_vp")
    @Expose
    public String old_vp;

    @SerializedName("old_vm")
    @Expose
    public String old_vm;

    @SerializedName("verification_status")
    @Expose
    public String verificationStatus;

    /**
     * A String, not a boolean: Gson stores whatever JSON value "is_sync" holds as text, so a JSON
     * true or 1 becomes "true" or "1".
     */
    @SerializedName("is_sync")
    @Expose
    public String isSync;

    /**
     * Kept as received; nothing here parses or checks its format.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("net_metering")
    @Expose
    public String net_metering;


    public String field_worker;
    public String meterReadingKwh;
    public String meterReadingKvah;
    public String meterImagePath;
    /**
     * Stored as text like createdAt; nothing here sets it automatically.
     */
    public String upload_time;
    public String mismatch;
    public String meter_location;
    public String new_role;
    public String new_vp;
    public String new_vm;
    /**
     * Has no key; a default Gson would still carry it as "task_type".
     */
    public String task_type;
    /**
     * Primitive, so it starts false and stays false until set.
     */
    public boolean is_Assigned_to_me;
    /**
     * Null until set; nothing in the class fills it from meterImagePath or the reverse.
     */
    public byte[] meterImageByteArray;

    /**
     * Accessors are final and do no more than read or write their field, so direct field access
     * behaves the same.
     */
    public final String getId() {
        return id;
    }

    /**
     * Setters accept null and overwrite without checks.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getArea() {
        return area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final String getSubarea() {
        return subarea;
    }

    public final void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    public final void setSubDivisionId(String subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    public final String getSection() {
        return section;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    public final String getMru() {
        return mru;
    }

    public final void setMru(String mru) {
        this.mru = mru;
    }

    public final String getMeterNumber() {
        return meterNumber;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public final String getEmailAddress() {
        return emailAddress;
    }

    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final String getMeterMake() {
        return meterMake;
    }

    public final void setMeterMake(String meterMake) {
        this.meterMake = meterMake;
    }

    public final String getPhase() {
        return phase;
    }

    public final void setPhase(String phase) {
        this.phase = phase;
    }

    public final String getMeterStatus() {
        return meterStatus;
    }

    public final void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public final String getLoad() {
        return load;
    }

    public final void setLoad(String load) {
        this.load = load;
    }

    public final String getLoadUnit() {
        return loadUnit;
    }

    public final void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public final String getMsMu() {
        return msMu;
    }

    public final void setMsMu(String msMu) {
        this.msMu = msMu;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getLastMeterReading() {
        return lastMeterReading;
    }

    public final void setLastMeterReading(String lastMeterReading) {
        this.lastMeterReading = lastMeterReading;
    }

    public final String getAssignedTo() {
        return assignedTo;
    }

    public final void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public final String getFeederName() {
        return feederName;
    }

    public final void setFeederName(String feederName) {
        this.feederName = feederName;
    }

    public final String getFeederCode() {
        return feederCode;
    }

    public final void setFeederCode(String feederCode) {
        this.feederCode = feederCode;
    }

    public final String getDtCode() {
        return dtCode;
    }

    public final void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final void setPoleNumber(String poleNumber) {
        this.poleNumber = poleNumber;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getNeutralCable() {
        return neutralCable;
    }

    public final void setNeutralCable(String neutralCable) {
        this.neutralCable = neutralCable;
    }

    public final String getGprs() {
        return gprs;
    }

    public final void setGprs(String gprs) {
        this.gprs = gprs;
    }

    public final String getOld_vp() {
        return old_vp;
    }

    public final void setOld_vp(String old_vp) {
        this.old_vp = old_vp;
    }

    public final String getOld_vm() {
        return old_vm;
    }

    public final void setOld_vm(String old_vm) {
        this.old_vm = old_vm;
    }

    public final String getVerificationStatus() {
        return verificationStatus;
    }

    public final void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Named like a boolean test but returns the String field, which may be null; compare its text
     * rather than treating it as a flag.
     */
    public final String isSync() {
        return isSync;
    }

    /**
     * The setter drops the "is" prefix: setSync, not setIsSync.
     */
    public final void setSync(String isSync) {
        this.isSync = isSync;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getNet_metering() {
        return net_metering;
    }

    public final void setNet_metering(String net_metering) {
        this.net_metering = net_metering;
    }

    public final String getField_worker() {
        return field_worker;
    }

    public final void setField_worker(String field_worker) {
        this.field_worker = field_worker;
    }

    /**
     * Device-side reading, separate from lastMeterReading, which comes from the server.
     */
    public final String getMeterReadingKwh() {
        return meterReadingKwh;
    }

    public final void setMeterReadingKwh(String meterReadingKwh) {
        this.meterReadingKwh = meterReadingKwh;
    }

    public final String getMeterReadingKvah() {
        return meterReadingKvah;
    }

    public final void setMeterReadingKvah(String meterReadingKvah) {
        this.meterReadingKvah = meterReadingKvah;
    }

    public final String getMeterImagePath() {
        return meterImagePath;
    }

    public final void setMeterImagePath(String meterImagePath) {
        this.meterImagePath = meterImagePath;
    }

    public final String getUpload_time() {
        return upload_time;
    }

    public final void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    /**
     * Returns the mismatch String, not a boolean, despite the is_ prefix; set_mismatch writes it.
     */
    public final String is_mismatch() {
        return mismatch;
    }

    public final void set_mismatch(String mismatch) {
        this.mismatch = mismatch;
    }

    public final String getMeter_location() {
        return meter_location;
    }

    public final void setMeter_location(String meter_location) {
        this.meter_location = meter_location;
    }

    public final String getNew_role() {
        return new_role;
    }

    public final void setNew_role(String new_role) {
        this.new_role = new_role;
    }

    public final String getNew_vp() {
        return new_vp;
    }

    public final void setNew_vp(String new_vp) {
        this.new_vp = new_vp;
    }

    public final String getNew_vm() {
        return new_vm;
    }

    public final void setNew_vm(String new_vm) {
        this.new_vm = new_vm;
    }

    public final String getTask_type() {
        return task_type;
    }

    public final void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    /**
     * This one does return a boolean, read from the primitive field.
     */
    public final boolean is_Assigned_to_me() {
        return is_Assigned_to_me;
    }

    public final void set_Assigned_to_me(boolean is_Assigned_to_me) {
        this.is_Assigned_to_me = is_Assigned_to_me;
    }

    /**
     * Returns the stored array itself, so changes made to it by the caller show in this object.
     */
    public final byte[] getMeterImageByteArray() {
        return meterImageByteArray;
    }

    /**
     * Stores the given array without copying; a later change to that array changes this task's
     * image bytes.
     */
    public final void setMeterImageByteArray(byte[] meterImageByteArray) {
        this.meterImageByteArray = meterImageByteArray;
    }
}
