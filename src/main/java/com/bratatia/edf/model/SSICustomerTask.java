/*
 * Holds one customer meter task as a flat record of public String fields, most bound through
 * Gson's @SerializedName to snake_case JSON keys such as "_id", "mi_meter_number" or
 * "verification_status". Gson reads and writes the fields directly by reflection, so the getter
 * and setter pairs below are a separate access path for other code and take no part in JSON
 * conversion. No method checks, converts or derives a value: each setter stores its argument as
 * given, null included, and each getter returns it unchanged. The only composed output is
 * toString, which summarises five identifying and status fields.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so no subclass can add fields or override the accessors. Since equals and
 * hashCode are not overridden, two tasks with identical field values still compare as different
 * objects.
 */
public final class SSICustomerTask {
    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("consumer_id")
    @Expose
    public String consumerId;

    public String cmri;

    @SerializedName("task_id")
    @Expose
    public String taskId;

    @SerializedName("area")
    @Expose
    public String area;

    @SerializedName("city_name")
    @Expose
    public String city;

    @SerializedName("address")
    @Expose
    public String consumerAddress;

    @SerializedName("mi_feeder_code")
    @Expose
    public String feederCode;

    @SerializedName("mi_feeder_name")
    @Expose
    public String feederName;

    @SerializedName("customer_name")
    @Expose
    public String consumerName;

    /**
     * Coordinates are held as text, as are the reading and load fields. Gson's String adapter
     * accepts a JSON number token here as well as a quoted string, so both "12.97" and 12.97
     * arrive as the String "12.97". Any arithmetic therefore needs an explicit parse by the
     * caller.
     */
    @SerializedName("mi_latitude")
    @Expose
    public String latitude;

    @SerializedName("mi_location")
    @Expose
    public String location;

    @SerializedName("mi_longitude")
    @Expose
    public String longitude;

    @SerializedName("mi_meter_number")
    @Expose
    public String meterNumber;

    @SerializedName("mi_pole")
    @Expose
    public String poleNumber;

    @SerializedName("mi_rssi")
    @Expose
    public String rssi;

    @SerializedName("mru")
    @Expose
    public String mru;

    @SerializedName("sub_division_id")
    @Expose
    public String subDivisionId;

    @SerializedName("ci_ms_um")
    @Expose
    public String msMu;

    @SerializedName("section")
    @Expose
    public String section;

    @SerializedName("installation_number")
    @Expose
    public String installationNumber;

    @SerializedName("mi_dt_code")
    @Expose
    public String dtCode;

    @SerializedName("mi_meter_make")
    @Expose
    public String meterMake;

    @SerializedName("mi_manufacturing_year")
    @Expose
    public String manufactureYear;

    @SerializedName("mi_phase")
    @Expose
    public String phase;

    @SerializedName("mi_load")
    @Expose
    public String load;

    @SerializedName("mi_load_unit")
    @Expose
    public String loadUnit;

    @SerializedName("mi_seal1")
    @Expose
    public String seal1;

    @SerializedName("mi_seal2")
    @Expose
    public String seal2;

    @SerializedName("mi_seal3")
    @Expose
    public String seal3;

    @SerializedName("mi_seal4")
    @Expose
    public String seal4;

    /**
     * The initial kWh and kVAh readings share the mi_ prefix of the other meter-installation keys.
     * The new_meter_reading_* fields further down have no annotation, so they follow the rule
     * noted at cmri rather than a fixed server key.
     */
    @SerializedName("mi_initial_reading_kwh")
    @Expose
    public String oldMeterReadingKwh;

    @SerializedName("mi_initial_reading_kvah")
    @Expose
    public String oldMeterReadingKvah;

    /**
     * A snake_case Java name like this one matches a like-named JSON key only because no
     * annotation renames it. Renaming the field would therefore change the key it reads and writes
     * under a default Gson.
     */
    public String gprs_coverage;

    @SerializedName("net_metering")
    @Expose
    public String netMetering;

    public String mismatch;

    public String meter_replacement;

    public String recable;

    public String neutral_cable;

    public String phasechange;

    public String powerReset;

    public String simReset;

    public String meterCondition;

    public String new_meter_reading_kwh;

    public String new_meter_reading_kvah;

    public String userId;

    public String utilityId;

    /**
     * Only createdAt is bound to a server key (created_at). The updatedAt field next to it follows
     * the unannotated-field rule. Both timestamps are kept as unparsed strings.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    public String updatedAt;

    @SerializedName("assigned_to")
    @Expose
    public String assignedTo;

    @SerializedName("verification_status")
    @Expose
    public String verificationStatus;

    public String upload_time;

    /**
     * Image bytes are stored by reference: the setter keeps the caller's array, and the getter
     * returns that same array, so writing into it through either side changes the task's content.
     * Under a default Gson these arrays would be written as JSON arrays of numbers, one element
     * per byte.
     */
    public byte[] signImageByteArray;
    public byte[] newMeterImageByteArray;


    /**
     * Nothing in this class ties signatureImagePath to signImageByteArray, or newMeterImagePath to
     * newMeterImageByteArray. Each is set and read on its own, so code that relies on a path and
     * its bytes describing the same image has to update both itself.
     */
    public String signatureImagePath;

    public String newMeterImagePath;

    public String worker_comment;

    public String field_worker;

    public String installationDate;

    /**
     * isSync is a String, not a boolean, so a JSON true or false arrives as the text "true" or
     * "false" through Gson's String adapter. Checks on it must compare that text with equals
     * rather than use a boolean test.
     */
    @SerializedName("is_sync")
    @Expose
    public String isSync;

    public String is_Assigned_to_me;

    @SerializedName("mi_error_code")
    @Expose
    public String error_code;

    @SerializedName("mi_email")
    @Expose
    public String consumerEmail;

    @SerializedName("mi_mobile")
    @Expose
    public String consumerMobile;

    public String meterStatus;

    /**
     * Every accessor below is a plain read or write of the matching public field, with no check or
     * copy. Because the fields are public, code can also bypass these methods, so validation added
     * to a setter would not cover direct field writes.
     */
    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getConsumerId() {
        return this.consumerId;
    }

    public final void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public final String getCmri() {
        return this.cmri;
    }

    public final void setCmri(String cmri) {
        this.cmri = cmri;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final String getArea() {
        return this.area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getConsumerAddress() {
        return this.consumerAddress;
    }

    public final void setConsumerAddress(String consumerAddress) {
        this.consumerAddress = consumerAddress;
    }

    public final String getFeederCode() {
        return this.feederCode;
    }

    public final void setFeederCode(String feederCode) {
        this.feederCode = feederCode;
    }

    public final String getFeederName() {
        return this.feederName;
    }

    public final void setFeederName(String feederName) {
        this.feederName = feederName;
    }

    public final String getConsumerName() {
        return this.consumerName;
    }

    public final void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getMeterNumber() {
        return this.meterNumber;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final String getPoleNumber() {
        return this.poleNumber;
    }

    public final void setPoleNumber(String poleNumber) {
        this.poleNumber = poleNumber;
    }

    public final String getRssi() {
        return this.rssi;
    }

    public final void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public final String getMru() {
        return this.mru;
    }

    public final void setMru(String mru) {
        this.mru = mru;
    }

    public final String getSubDivisionId() {
        return this.subDivisionId;
    }

    public final void setSubDivisionId(String subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    public final String getMsMu() {
        return this.msMu;
    }

    public final void setMsMu(String msMu) {
        this.msMu = msMu;
    }

    public final String getSection() {
        return this.section;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    public final String getInstallationNumber() {
        return this.installationNumber;
    }

    public final void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public final String getDtCode() {
        return this.dtCode;
    }

    public final void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public final String getMeterMake() {
        return this.meterMake;
    }

    public final void setMeterMake(String meterMake) {
        this.meterMake = meterMake;
    }

    public final String getManufactureYear() {
        return this.manufactureYear;
    }

    public final void setManufactureYear(String manufactureYear) {
        this.manufactureYear = manufactureYear;
    }

    public final String getPhase() {
        return this.phase;
    }

    public final void setPhase(String phase) {
        this.phase = phase;
    }

    public final String getLoad() {
        return this.load;
    }

    public final void setLoad(String load) {
        this.load = load;
    }

    public final String getLoadUnit() {
        return this.loadUnit;
    }

    public final void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public final String getSeal1() {
        return this.seal1;
    }

    public final void setSeal1(String seal1) {
        this.seal1 = seal1;
    }

    public final String getSeal2() {
        return this.seal2;
    }

    public final void setSeal2(String seal2) {
        this.seal2 = seal2;
    }

    public final String getSeal3() {
        return this.seal3;
    }

    public final void setSeal3(String seal3) {
        this.seal3 = seal3;
    }

    public final String getSeal4() {
        return this.seal4;
    }

    public final void setSeal4(String seal4) {
        this.seal4 = seal4;
    }

    public final String getOldMeterReadingKwh() {
        return this.oldMeterReadingKwh;
    }

    public final void setOldMeterReadingKwh(String oldMeterReadingKwh) {
        this.oldMeterReadingKwh = oldMeterReadingKwh;
    }

    public final String getOldMeterReadingKvah() {
        return this.oldMeterReadingKvah;
    }

    public final void setOldMeterReadingKvah(String oldMeterReadingKvah) {
        this.oldMeterReadingKvah = oldMeterReadingKvah;
    }

    public final String getGprs_coverage() {
        return this.gprs_coverage;
    }

    public final void setGprs_coverage(String gprs_coverage) {
        this.gprs_coverage = gprs_coverage;
    }

    public final String getNetMetering() {
        return this.netMetering;
    }

    public final void setNetMetering(String netMetering) {
        this.netMetering = netMetering;
    }

    public final String getMismatch() {
        return this.mismatch;
    }

    public final void setMismatch(String mismatch) {
        this.mismatch = mismatch;
    }

    public final String getMeter_replacement() {
        return this.meter_replacement;
    }

    public final void setMeter_replacement(String meter_replacement) {
        this.meter_replacement = meter_replacement;
    }

    public final String getRecable() {
        return this.recable;
    }

    public final void setRecable(String recable) {
        this.recable = recable;
    }

    public final String getNeutral_cable() {
        return this.neutral_cable;
    }

    public final void setNeutral_cable(String neutral_cable) {
        this.neutral_cable = neutral_cable;
    }

    public final String getPhasechange() {
        return this.phasechange;
    }

    public final void setPhasechange(String phasechange) {
        this.phasechange = phasechange;
    }

    public final String getPowerReset() {
        return this.powerReset;
    }

    public final void setPowerReset(String powerReset) {
        this.powerReset = powerReset;
    }

    public final String getSimReset() {
        return this.simReset;
    }

    public final void setSimReset(String simReset) {
        this.simReset = simReset;
    }

    public final String getMeterCondition() {
        return this.meterCondition;
    }

    public final void setMeterCondition(String meterCondition) {
        this.meterCondition = meterCondition;
    }


    public final String getNew_meter_reading_kwh() {
        return this.new_meter_reading_kwh;
    }

    public final void setNew_meter_reading_kwh(String new_meter_reading_kwh) {
        this.new_meter_reading_kwh = new_meter_reading_kwh;
    }

    public final String getNew_meter_reading_kvah() {
        return this.new_meter_reading_kvah;
    }

    public final void setNew_meter_reading_kvah(String new_meter_reading_kvah) {
        this.new_meter_reading_kvah = new_meter_reading_kvah;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUtilityId() {
        return this.utilityId;
    }

    public final void setUtilityId(String utilityId) {
        this.utilityId = utilityId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public final String getAssignedTo() {
        return this.assignedTo;
    }

    public final void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public final String getVerificationStatus() {
        return this.verificationStatus;
    }

    public final void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public final String getUpload_time() {
        return this.upload_time;
    }

    public final void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }


    public final byte[] getSignImageByteArray() {
        return signImageByteArray;
    }

    public final void setSignImageByteArray(byte[] signImageByteArray) {
        this.signImageByteArray = signImageByteArray;
    }

    public final byte[] getNewMeterImageByteArray() {
        return newMeterImageByteArray;
    }

    public final void setNewMeterImageByteArray(byte[] newMeterImageByteArray) {
        this.newMeterImageByteArray = newMeterImageByteArray;
    }



    public final String getSignatureImagePath() {
        return this.signatureImagePath;
    }

    public final void setSignatureImagePath(String signatureImagePath) {
        this.signatureImagePath = signatureImagePath;
    }

    public final String getNewMeterImagePath() {
        return this.newMeterImagePath;
    }

    public final void setNewMeterImagePath(String newMeterImagePath) {
        this.newMeterImagePath = newMeterImagePath;
    }

    public final String getWorker_comment() {
        return this.worker_comment;
    }

    public final void setWorker_comment(String worker_comment) {
        this.worker_comment = worker_comment;
    }

    public final String getField_worker() {
        return this.field_worker;
    }

    public final void setField_worker(String field_worker) {
        this.field_worker = field_worker;
    }

    public final String getInstallationDate() {
        return this.installationDate;
    }

    public final void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }





    /**
     * isSync() and is_Assigned_to_me() return String, and JavaBeans treats an is-prefixed method
     * as a getter only when it returns boolean. Bean-based tools will therefore not see these
     * values as readable properties. Callers reach them through these exact method names or
     * through the public fields.
     */
    public final String isSync() {
        return this.isSync;
    }

    public final void setSync(String isSync) {
        this.isSync = isSync;
    }

    public final String is_Assigned_to_me() {
        return this.is_Assigned_to_me;
    }

    public final void set_Assigned_to_me(String is_Assigned_to_me) {
        this.is_Assigned_to_me = is_Assigned_to_me;
    }

    public final String getError_code() {
        return this.error_code;
    }

    public final void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public final String getConsumerEmail() {
        return this.consumerEmail;
    }

    public final void setConsumerEmail(String consumerEmail) {
        this.consumerEmail = consumerEmail;
    }

    public final String getConsumerMobile() {
        return this.consumerMobile;
    }

    public final void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }

    public final String getMeterStatus() {
        return this.meterStatus;
    }

    public final void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    @Override
    public String toString() {
        // String concatenation prints absent values as null. For example, a task with only id "a1"
        // and taskId "t9" set renders as "ID: a1 , userId: null, taskId: t9, isSync: null ,
        // verificationStatus: null". All other fields, including consumer contact details, are
        // left out of this text.
        return "ID: " + id + " , userId: " + userId + ", taskId: " + taskId
                + ", isSync: " + isSync + " , verificationStatus: " + verificationStatus;
    }
}
