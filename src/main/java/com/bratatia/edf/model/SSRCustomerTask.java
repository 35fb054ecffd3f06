/*
 * Holds one field task record as mutable public String fields, some filled by Gson from a JSON
 * object and the rest captured locally. Fields with @Expose and @SerializedName bind to the quoted
 * JSON keys. The others have no annotation and are set only through setters or direct assignment:
 * replacement meter data, export and md readings, image bytes and paths, signature, notes and the
 * sync flag. Each accessor reads or writes one field with no validation or conversion, and
 * toString prints a five-field summary.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts as
 * null until JSON or a setter fills it.
 */
public final class SSRCustomerTask {

    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("user_id")
    public String userId;

    /**
     * Carries no annotation, so an Expose-only Gson neither reads nor writes it, while a default
     * Gson would map it under the key "utilityId".
     */
    public String utilityId;

    @Expose
    @SerializedName("task_id")
    public String taskId;

    /**
     * Stored as text rather than a boolean, so callers compare string values and must allow null.
     * Its accessors are is_Assigned_to_me() and set_Assigned_to_me() instead of a get/set pair.
     */
    public String is_Assigned_to_me;

    //this is not the part of coming json

    public String isSync;

    @Expose
    @SerializedName("installation_number")
    public String installationNumber;


    @Expose
    @SerializedName("ssr_assigned_to")
    public String assignedTo;

    @Expose
    @SerializedName("area")
    public String area;


    /**
     * The Java name differs from the JSON key "city_name", so search by the quoted key when
     * tracing server data to this field.
     */
    @Expose
    @SerializedName("city_name")
    public String city;

    @Expose
    @SerializedName("consumer_id")
    public String consumerId;

    @Expose
    @SerializedName("customer_name")
    public String consumerName;

    @Expose
    @SerializedName("ssi_feeder_code")
    public String feederCode;

    @Expose
    @SerializedName("ssi_feeder_name")
    public String feederName;

    @Expose
    @SerializedName("ssi_location")
    public String location;

    /**
     * Latitude and longitude keep the received text as is. Nothing here parses them, so a
     * non-numeric value is accepted and only surfaces where another part converts it.
     */
    @Expose
    @SerializedName("ssi_latitude")
    public String latitude;

    @Expose
    @SerializedName("ssi_longitude")
    public String longitude;

    /**
     * The timestamp stays a plain string and no date parsing or format check happens in this
     * class.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;

    /**
     * Has no JSON key, so a deserialized task leaves it null until local code assigns it.
     */
    public String old_existingNote;

    /**
     * The in-memory image bytes and the path below are set independently, and nothing keeps them
     * consistent or clears one when the other changes.
     */
    public byte[] oldMeterImageByteArray;

    public String oldMeterImagePath;

    //=======old meter data=======

    @Expose
    @SerializedName("net_metering")
    public String netMetering;

    /**
     * Status and verification values arrive as free text, and this class applies no enumeration or
     * allowed-value check.
     */
    @Expose
    @SerializedName("ssi_meter_status")
    public String meterStatus;

    @Expose
    @SerializedName("verification_status")
    public String verificationStatus;

    @Expose
    @SerializedName("ssi_pole_number")
    public String poleNumber;

    /**
     * The Java name and the JSON key "ci_ms_um" share no spelling, so match on the quoted key when
     * changing either side.
     */
    @Expose
    @SerializedName("ci_ms_um")
    public String old_msum;

    /**
     * Load value and unit come as two separate strings, and nothing here combines or validates
     * them together.
     */
    @Expose
    @SerializedName("load")
    public String old_load;

    @Expose
    @SerializedName("mi_load_unit")
    public String old_loadUnit;

    @Expose
    @SerializedName("mi_meter_make")
    public String old_meter_make;

    @Expose
    @SerializedName("mi_meter_number")
    public String old_meter_number;

    @Expose
    @SerializedName("mi_manufacturing_year")
    public String old_manufacturing_year;

    /**
     * Only the kwh and kvah readings are bound to JSON. The export and md fields beside them have
     * no key, so Gson never fills them from a response.
     */
    @Expose
    @SerializedName("ssi_meter_reading_kwh")
    public String old_meter_reading_kwh;

    public String export_kwh;

    public String md_kwh;

    @Expose
    @SerializedName("ssi_meter_reading_kvah")
    public String old_meter_reading_kvah;

    public String export_kvah;

    public String md_kvah;

    /**
     * The four old seals are four separate keyed fields rather than a list. Adding a fifth needs a
     * new field, annotation and accessor pair.
     */
    @Expose
    @SerializedName("ssi_seal1")
    public String old_seal1;

    @Expose
    @SerializedName("ssi_seal2")
    public String old_seal2;

    @Expose
    @SerializedName("ssi_seal3")
    public String old_seal3;

    @Expose
    @SerializedName("ssi_seal4")
    public String old_seal4;

    @Expose
    @SerializedName("ssi_meter_condition")
    public String meterCondition;

    @Expose
    @SerializedName("ssi_phase")
    public String phase;

    /**
     * Signal strength and error code are kept as text, with no numeric range applied.
     */
    @Expose
    @SerializedName("ssi_rssi")
    public String old_rssi;

    @Expose
    @SerializedName("ssi_errorcode")
    public String old_error_code;

    //==============new meter Data====================

    public byte[] newMeterImageByteArray;

    /**
     * The new-meter block mirrors the old-meter fields name for name, but none of it is annotated.
     * It is filled only by setters or direct assignment, never by Gson deserialization under
     * Expose-only settings.
     */
    public String newMeterImagePath;

    public String new_meter_make;

    public String new_meter_number;

    public String new_manufacturing_year;

    public String new_meter_reading_kwh;

    public String new_meter_reading_kvah;

    /**
     * Parallel to old_seal1 through old_seal4, so code comparing old and new seals pairs them by
     * number.
     */
    public String new_seal1;

    public String new_seal2;

    public String new_seal3;

    public String new_seal4;

    public String neutral_cable;

    public String field_worker;

    public String gprs_coverage;

    public String new_phase;

    public String new_rssi;

    public String new_error_code;

    /**
     * Kept as text with no date format enforced, unlike any typed date field.
     */
    public String installationDate;

    /**
     * Signature bytes and signatureImagePath are separate and may disagree, just as with the meter
     * image fields.
     */
    public byte[] signImageByteArray;

    public String signatureImagePath;

    public String old_note;

    /**
     * Neither upload_time nor updatedAt is annotated, so only createdAt is bound to JSON among the
     * timestamps.
     */
    public String upload_time;

    public String updatedAt;

    /**
     * Contact fields are bound to the keys "mi_mobile", "mi_email" and "address" and are stored
     * unvalidated.
     */
    @Expose
    @SerializedName("mi_mobile")
    public String consumerMobile;

    @Expose
    @SerializedName("mi_email")
    public String consumerEmail;

    @Expose
    @SerializedName("address")
    public String consumerAddress;

    @Expose
    @SerializedName("ssi_dt_code")
    public String dtCode;

    @Expose
    @SerializedName("section")
    public String section;

    @Expose
    @SerializedName("mru")
    public String mru;

    @Expose
    @SerializedName("sub_division_id")
    public String subDivisionId;

    /**
     * Every accessor below only returns or assigns its field. Because the fields are public,
     * direct writes bypass the setters, so logic added to a setter will not cover all writes.
     */
    public final String getArea() {
        return area;
    }

    public final String getAssignedTo() {
        return assignedTo;
    }

    public final String getCity() {
        return city;
    }

    public final String getConsumerAddress() {
        return consumerAddress;
    }

    public final String getConsumerEmail() {
        return consumerEmail;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final String getConsumerMobile() {
        return consumerMobile;
    }

    public final String getConsumerName() {
        return consumerName;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getDtCode() {
        return dtCode;
    }

    public final String getExport_kvah() {
        return export_kvah;
    }

    public final String getExport_kwh() {
        return export_kwh;
    }

    public final String getFeederCode() {
        return feederCode;
    }

    public final String getFeederName() {
        return feederName;
    }

    public final String getField_worker() {
        return field_worker;
    }

    public final String getGprs_coverage() {
        return gprs_coverage;
    }

    public final String getId() {
        return id;
    }

    public final String getInstallationDate() {
        return installationDate;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLocation() {
        return location;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getMd_kvah() {
        return md_kvah;
    }

    public final String getMd_kwh() {
        return md_kwh;
    }

    public final String getMeterCondition() {
        return meterCondition;
    }

    public final String getMeterStatus() {
        return meterStatus;
    }

    public final String getMru() {
        return mru;
    }

    public final String getNetMetering() {
        return netMetering;
    }

    public final String getNeutral_cable() {
        return neutral_cable;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this
     * object's image data.
     */
    public final byte[] getNewMeterImageByteArray() {
        return newMeterImageByteArray;
    }

    public final String getNewMeterImagePath() {
        return newMeterImagePath;
    }

    public final String getNew_error_code() {
        return new_error_code;
    }

    public final String getNew_manufacturing_year() {
        return new_manufacturing_year;
    }

    public final String getNew_meter_make() {
        return new_meter_make;
    }

    public final String getNew_meter_number() {
        return new_meter_number;
    }

    public final String getNew_meter_reading_kvah() {
        return new_meter_reading_kvah;
    }

    public final String getNew_meter_reading_kwh() {
        return new_meter_reading_kwh;
    }

    public final String getNew_phase() {
        return new_phase;
    }

    public final String getNew_rssi() {
        return new_rssi;
    }

    public final String getNew_seal1() {
        return new_seal1;
    }

    public final String getNew_seal2() {
        return new_seal2;
    }

    public final String getNew_seal3() {
        return new_seal3;
    }

    public final String getNew_seal4() {
        return new_seal4;
    }

    /**
     * Same reference sharing as the new-meter image: the caller receives the live array.
     */
    public final byte[] getOldMeterImageByteArray() {
        return oldMeterImageByteArray;
    }

    public final String getOldMeterImagePath() {
        return oldMeterImagePath;
    }

    public final String getOld_error_code() {
        return old_error_code;
    }

    public final String getOld_existingNote() {
        return old_existingNote;
    }

    public final String getOld_load() {
        return old_load;
    }

    public final String getOld_loadUnit() {
        return old_loadUnit;
    }

    public final String getOld_manufacturing_year() {
        return old_manufacturing_year;
    }

    public final String getOld_meter_make() {
        return old_meter_make;
    }

    public final String getOld_meter_number() {
        return old_meter_number;
    }

    public final String getOld_meter_reading_kvah() {
        return old_meter_reading_kvah;
    }

    public final String getOld_meter_reading_kwh() {
        return old_meter_reading_kwh;
    }

    public final String getOld_msum() {
        return old_msum;
    }

    public final String getOld_note() {
        return old_note;
    }

    public final String getOld_rssi() {
        return old_rssi;
    }

    public final String getOld_seal1() {
        return old_seal1;
    }

    public final String getOld_seal2() {
        return old_seal2;
    }

    public final String getOld_seal3() {
        return old_seal3;
    }

    public final String getOld_seal4() {
        return old_seal4;
    }

    public final String getPhase() {
        return phase;
    }

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final String getSection() {
        return section;
    }

    /**
     * Returns the live signature array, so modifying it alters the bytes this task holds.
     */
    public final byte[] getSignImageByteArray() {
        return signImageByteArray;
    }

    public final String getSignatureImagePath() {
        return signatureImagePath;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final String getUpload_time() {
        return upload_time;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUtilityId() {
        return utilityId;
    }

    public final String getVerificationStatus() {
        return verificationStatus;
    }

    /**
     * Getter for isSync: it returns the raw String, which can be null or any text, rather than a
     * boolean.
     */
    public final String isSync() {
        return isSync;
    }

    /**
     * Returns the raw text value, so a null result means it was never set.
     */
    public final String is_Assigned_to_me() {
        return is_Assigned_to_me;
    }

    /**
     * No null or blank check is made in any setter, so passing null clears the field.
     */
    public final void setArea(String area) {
        this.area = area;
    }

    public final void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setConsumerAddress(String consumerAddress) {
        this.consumerAddress = consumerAddress;
    }

    public final void setConsumerEmail(String consumerEmail) {
        this.consumerEmail = consumerEmail;
    }

    public final void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public final void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }

    public final void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public final void setExport_kvah(String export_kvah) {
        this.export_kvah = export_kvah;
    }

    public final void setExport_kwh(String export_kwh) {
        this.export_kwh = export_kwh;
    }

    public final void setFeederCode(String feederCode) {
        this.feederCode = feederCode;
    }

    public final void setFeederName(String feederName) {
        this.feederName = feederName;
    }

    public final void setField_worker(String field_worker) {
        this.field_worker = field_worker;
    }

    public final void setGprs_coverage(String gprs_coverage) {
        this.gprs_coverage = gprs_coverage;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public final void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setMd_kvah(String md_kvah) {
        this.md_kvah = md_kvah;
    }

    public final void setMd_kwh(String md_kwh) {
        this.md_kwh = md_kwh;
    }

    public final void setMeterCondition(String meterCondition) {
        this.meterCondition = meterCondition;
    }

    public final void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public final void setMru(String mru) {
        this.mru = mru;
    }

    public final void setNetMetering(String netMetering) {
        this.netMetering = netMetering;
    }

    public final void setNeutral_cable(String neutral_cable) {
        this.neutral_cable = neutral_cable;
    }

    /**
     * Stores the caller's array reference without copying, so later changes to that array show up
     * here.
     */
    public final void setNewMeterImageByteArray(byte[] newMeterImageByteArray) {
        this.newMeterImageByteArray = newMeterImageByteArray;
    }

    public final void setNewMeterImagePath(String newMeterImagePath) {
        this.newMeterImagePath = newMeterImagePath;
    }

    public final void setNew_error_code(String new_error_code) {
        this.new_error_code = new_error_code;
    }

    public final void setNew_manufacturing_year(String new_manufacturing_year) {
        this.new_manufacturing_year = new_manufacturing_year;
    }

    public final void setNew_meter_make(String new_meter_make) {
        this.new_meter_make = new_meter_make;
    }

    public final void setNew_meter_number(String new_meter_number) {
        this.new_meter_number = new_meter_number;
    }

    public final void setNew_meter_reading_kvah(String new_meter_reading_kvah) {
        this.new_meter_reading_kvah = new_meter_reading_kvah;
    }

    public final void setNew_meter_reading_kwh(String new_meter_reading_kwh) {
        this.new_meter_reading_kwh = new_meter_reading_kwh;
    }

    public final void setNew_phase(String new_phase) {
        this.new_phase = new_phase;
    }

    public final void setNew_rssi(String new_rssi) {
        this.new_rssi = new_rssi;
    }

    public final void setNew_seal1(String new_seal1) {
        this.new_seal1 = new_seal1;
    }

    public final void setNew_seal2(String new_seal2) {
        this.new_seal2 = new_seal2;
    }

    public final void setNew_seal3(String new_seal3) {
        this.new_seal3 = new_seal3;
    }

    public final void setNew_seal4(String new_seal4) {
        this.new_seal4 = new_seal4;
    }

    /**
     * Keeps the caller's array by reference, like the other byte-array setters.
     */
    public final void setOldMeterImageByteArray(byte[] oldMeterImageByteArray) {
        this.oldMeterImageByteArray = oldMeterImageByteArray;
    }

    public final void setOldMeterImagePath(String oldMeterImagePath) {
        this.oldMeterImagePath = oldMeterImagePath;
    }

    public final void setOld_error_code(String old_error_code) {
        this.old_error_code = old_error_code;
    }

    public final void setOld_existingNote(String old_existingNote) {
        this.old_existingNote = old_existingNote;
    }

    public final void setOld_load(String old_load) {
        this.old_load = old_load;
    }

    public final void setOld_loadUnit(String old_loadUnit) {
        this.old_loadUnit = old_loadUnit;
    }

    public final void setOld_manufacturing_year(String old_manufacturing_year) {
        this.old_manufacturing_year = old_manufacturing_year;
    }

    public final void setOld_meter_make(String old_meter_make) {
        this.old_meter_make = old_meter_make;
    }

    public final void setOld_meter_number(String old_meter_number) {
        this.old_meter_number = old_meter_number;
    }

    public final void setOld_meter_reading_kvah(String old_meter_reading_kvah) {
        this.old_meter_reading_kvah = old_meter_reading_kvah;
    }

    public final void setOld_meter_reading_kwh(String old_meter_reading_kwh) {
        this.old_meter_reading_kwh = old_meter_reading_kwh;
    }

    public final void setOld_msum(String old_msum) {
        this.old_msum = old_msum;
    }

    public final void setOld_note(String old_note) {
        this.old_note = old_note;
    }

    public final void setOld_rssi(String old_rssi) {
        this.old_rssi = old_rssi;
    }

    public final void setOld_seal1(String old_seal1) {
        this.old_seal1 = old_seal1;
    }

    public final void setOld_seal2(String old_seal2) {
        this.old_seal2 = old_seal2;
    }

    public final void setOld_seal3(String old_seal3) {
        this.old_seal3 = old_seal3;
    }

    public final void setOld_seal4(String old_seal4) {
        this.old_seal4 = old_seal4;
    }

    public final void setPhase(String phase) {
        this.phase = phase;
    }

    public final void setPoleNumber(String poleNumber) {
        this.poleNumber = poleNumber;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    /**
     * Stores the signature array by reference, so the caller must not reuse the buffer after
     * handing it over.
     */
    public final void setSignImageByteArray(byte[] signImageByteArray) {
        this.signImageByteArray = signImageByteArray;
    }

    public final void setSignatureImagePath(String signatureImagePath) {
        this.signatureImagePath = signatureImagePath;
    }

    public final void setSubDivisionId(String subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    /**
     * Pairs with isSync(): it takes the field's String value, not a boolean.
     */
    public final void setSync(String isSync) {
        this.isSync = isSync;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUtilityId(String utilityId) {
        this.utilityId = utilityId;
    }

    public final void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Setter paired with is_Assigned_to_me(), named without the "is" prefix.
     */
    public final void set_Assigned_to_me(String is_Assigned_to_me) {
        this.is_Assigned_to_me = is_Assigned_to_me;
    }

    @Override
    public String toString() {
        // Only five fields are printed and unset ones appear as "null". For example, id "a1",
        // userId "u2", taskId "t3", isSync unset and verificationStatus "done" give "ID: a1 ,
        // userId: u2, taskId: t3, isSync: null , verificationStatus: done".
        return "ID: " + this.id + " , userId: " + this.userId + ", taskId: " + this.taskId + ", isSync: " + this.isSync + " , verificationStatus: " + this.verificationStatus;
    }


}
