/*
 * Carries one task record: the annotated fields at the top are filled by Gson from the JSON keys
 * named in @SerializedName, and the plain fields below them carry no Gson annotations and are
 * written through their setters. Every field is public and each getter or setter reads or writes
 * it directly with no checks, so direct field access and accessor calls are interchangeable and
 * any value, null included, is accepted. toString reports five identifying fields as one line of
 * text.
 */
package com.bratatia.edf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MICustomerTask {

    /**
     * The JSON key "_id" lands here; task_id and consumer_id map to their own fields, so none of
     * the three is derived from another.
     */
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
     * mobileNo, like emailAddress below, reads a JSON key with a ci_ prefix that its Java name
     * lacks; renaming the Java field keeps the mapping, but editing the annotation string breaks
     * it and leaves the field null after parsing.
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
    @SerializedName("ci_meter_number")
    @Expose
    public String meterNumber;
    @SerializedName("ci_installation_number")
    @Expose
    public String installationNumber;
    @SerializedName("sub_division_id")
    @Expose
    public String subDivisionId;
    @SerializedName("ci_email")
    @Expose
    public String emailAddress;
    @SerializedName("ci_meter_make")
    @Expose
    public String meterMake;
    @SerializedName("ci_phase")
    @Expose
    public String phase;
    /**
     * meter_status keeps an underscore in Java while reading "ci_meter_status", and its accessors
     * are named getMeter_status and setMeter_status to match.
     */
    @SerializedName("ci_meter_status")
    @Expose
    public String meter_status;
    /**
     * Every annotated field is a String, even for keys such as ci_load; Gson's String adapter also
     * accepts a JSON number and stores its text, so 5 arrives as "5" and any arithmetic needs a
     * parse by the caller.
     */
    @SerializedName("ci_load")
    @Expose
    public String load;
    @SerializedName("ci_load_unit")
    @Expose
    public String loadUnit;
    /**
     * The JSON key is "ci_ms_um" while the field is msMu, so a text search for one spelling will
     * not find the other.
     */
    @SerializedName("ci_ms_um")
    @Expose
    public String msMu;
    @SerializedName("note")
    @Expose
    public String note;
    /**
     * The key ci_meter_reading fills oldMeterReading; the oldMeterReadingKWH and
     * oldMeterReadingKVAH fields further down have no annotation, so parsing never touches them
     * and they hold separate values.
     */
    @SerializedName("ci_meter_reading")
    @Expose
    public String oldMeterReading;

    /**
     * assignedTo comes from "mi_assigned_to" and is a different field from is_Assigned_to_me,
     * which has no annotation and is never filled from that key.
     */
    @SerializedName("mi_assigned_to")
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

    @SerializedName("section")
    @Expose
    public String section;

    @SerializedName("mru")
    @Expose
    public String mru;

    @SerializedName("ci_pole")
    @Expose
    public String poleNumber;

    @SerializedName("city_name")
    @Expose
    public String city;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    /**
     * net_metering keeps its underscore in Java, and its accessors are getNet_metering and
     * setNet_metering.
     */
    @SerializedName("net_metering")
    @Expose
    public String net_metering;


    public String  isSync;
    public String  field_worker;
    public String oldMeterReadingKWH;
    public String  oldMeterReadingKVAH;
    /**
     * The KWH and KVAH readings come in old and new pairs, each its own String, and nothing in
     * this class relates one to another or to oldMeterReading.
     */
    public String  newMeterReadingKWH;
    public String  newMeterReadingKVAH;
    public String  newMeterNumber;
    public String  manufactureYear;
    public String  newMeterMake;
    public String  newPhase;
    public String  newLoad;
    public String  newLoadUnit;
    /**
     * The four seal slots are independent; nothing checks their order or uniqueness, so the same
     * value may sit in more than one.
     */
    public String  seal1;
    public String  seal2;
    public String  seal3;
    public String  seal4;
    public String  rssi;
    public String  location;
    /**
     * latitude and longitude are kept as text next to the location field; nothing here parses them
     * or keeps them in step with location.
     */
    public String  latitude;
    public String  longitude;
    /**
     * Each image has both a path here and a byte array further down, and each setter updates only
     * its own field, so changing a path leaves the matching array holding whatever it held before.
     */
    public String  oldMeterImagePath;
    public String  newMeterImagePath;
    public String  signatureImagePath ;
    /**
     * Its accessors are is_Assigned_to_me() and set_Assigned_to_me, without a get prefix.
     */
    public String  is_Assigned_to_me;
    public String updatedAt;
    public String upload_time;
    public String verificationStatus;
    public String error_code;
    public String export_kwh;
    public String export_kvah;
    public String md_kwh;
    public String md_kvah;

   /**
    * The three byte arrays are stored and returned by reference, so a caller that writes into an
    * array obtained from a getter changes this task's content as well.
    */
   public byte[] oldMeterImageByteArray ;
    public byte[] newMeterImageByteArray ;
    public byte[] signImageByteArray ;
    /**
     * installationDate has no annotation although its accessors sit among the JSON-backed ones,
     * between getMeterMake and getPhase.
     */
    public String  installationDate;


   public final String getId() {
        return id;
    }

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

    /**
     * The parameter is named pin, yet its value is written to area, the field read from the JSON
     * key "area".
     */
    public final void setArea(String pin) {
        this.area = pin;
    }

    public final String getMeterNumber() {
        return meterNumber;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    public final void setSubDivisionId(String subDivisionId) {
        this.subDivisionId = subDivisionId;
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

    public final String getInstallationDate() {
        return installationDate;
    }

    public final void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public final String getPhase() {
        return phase;
    }

    public final void setPhase(String phase) {
        this.phase = phase;
    }

    public final String getMeter_status() {
        return meter_status;
    }

    public final void setMeter_status(String meter_status) {
        this.meter_status = meter_status;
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

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getOldMeterReading() {
        return oldMeterReading;
    }

    public final void setOldMeterReading(String oldMeterReading) {
        this.oldMeterReading = oldMeterReading;
    }

    public final String getOldMeterReadingKWH() {
        return oldMeterReadingKWH;
    }

    public final void setOldMeterReadingKWH(String oldMeterReadingKWH) {
        this.oldMeterReadingKWH = oldMeterReadingKWH;
    }

    public final String getOldMeterReadingKVAH() {
        return oldMeterReadingKVAH;
    }

    public final void setOldMeterReadingKVAH(String oldMeterReadingKVAH) {
        this.oldMeterReadingKVAH = oldMeterReadingKVAH;
    }

    public final String getNewMeterReadingKWH() {
        return newMeterReadingKWH;
    }

    public final void setNewMeterReadingKWH(String newMeterReadingKWH) {
        this.newMeterReadingKWH = newMeterReadingKWH;
    }

    public final String getNewMeterReadingKVAH() {
        return newMeterReadingKVAH;
    }

    public final void setNewMeterReadingKVAH(String newMeterReadingKVAH) {
        this.newMeterReadingKVAH = newMeterReadingKVAH;
    }

    public final String getNewMeterNumber() {
        return newMeterNumber;
    }

    public final void setNewMeterNumber(String newMeterNumber) {
        this.newMeterNumber = newMeterNumber;
    }

    public final String getManufactureYear() {
        return manufactureYear;
    }

    public final void setManufactureYear(String manufactureYear) {
        this.manufactureYear = manufactureYear;
    }

    public final String getNewMeterMake() {
        return newMeterMake;
    }

    public final void setNewMeterMake(String newMeterMake) {
        this.newMeterMake = newMeterMake;
    }

    public final String getNewPhase() {
        return newPhase;
    }

    public final void setNewPhase(String newPhase) {
        this.newPhase = newPhase;
    }

    public final String getNewLoad() {
        return newLoad;
    }

    public final void setNewLoad(String newLoad) {
        this.newLoad = newLoad;
    }

    public final String getNewLoadUnit() {
        return newLoadUnit;
    }

    public final void setNewLoadUnit(String newLoadUnit) {
        this.newLoadUnit = newLoadUnit;
    }

    public final String getSeal1() {
        return seal1;
    }

    public final void setSeal1(String seal1) {
        this.seal1 = seal1;
    }

    public final String getSeal2() {
        return seal2;
    }

    public final void setSeal2(String seal2) {
        this.seal2 = seal2;
    }

    public final String getSeal3() {
        return seal3;
    }

    public final void setSeal3(String seal3) {
        this.seal3 = seal3;
    }

    public final String getSeal4() {
        return seal4;
    }

    public final void setSeal4(String seal4) {
        this.seal4 = seal4;
    }

    public final String getRssi() {
        return rssi;
    }

    public final void setRssi(String rssi) {
        this.rssi = rssi;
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

    public final String getOldMeterImagePath() {
        return oldMeterImagePath;
    }

    public final void setOldMeterImagePath(String oldMeterImagePath) {
        this.oldMeterImagePath = oldMeterImagePath;
    }

    public final String getNewMeterImagePath() {
        return newMeterImagePath;
    }

    public final void setNewMeterImagePath(String newMeterImagePath) {
        this.newMeterImagePath = newMeterImagePath;
    }

    public final String getSignatureImagePath() {
        return signatureImagePath;
    }

    public final void setSignatureImagePath(String signatureImagePath) {
        this.signatureImagePath = signatureImagePath;
    }

    /**
     * isSync returns the String field as held rather than a boolean, so a caller compares its
     * text, and an unset value is null, not false.
     */
    public final String isSync() {
        return isSync;
    }

    /**
     * setSync writes isSync; the field and the getter share that name, which Java allows because
     * one is a field and the other a method.
     */
    public final void setSync(String sync) {
        isSync = sync;
    }

   /**
    * Returns the String as held, null when never set; the setter below drops the "is" from its
    * name.
    */
   public final String is_Assigned_to_me() {
        return is_Assigned_to_me;
    }

    public final void set_Assigned_to_me(String is_Assigned_to_me) {
        this.is_Assigned_to_me = is_Assigned_to_me;
    }

    public final byte[] getOldMeterImageByteArray() {
        return oldMeterImageByteArray;
    }

    /**
     * The array passed in is kept as is, so later writes by the caller into that same array show
     * up in this task.
     */
    public final void setOldMeterImageByteArray(byte[] oldMeterImageByteArray) {
        this.oldMeterImageByteArray = oldMeterImageByteArray;
    }

    public final byte[] getNewMeterImageByteArray() {
        return newMeterImageByteArray;
    }

    public final void setNewMeterImageByteArray(byte[] newMeterImageByteArray) {
        this.newMeterImageByteArray = newMeterImageByteArray;
    }

    public final byte[] getSignImageByteArray() {
        return signImageByteArray;
    }

    public final void setSignImageByteArray(byte[] signImageByteArray) {
        this.signImageByteArray = signImageByteArray;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final String getUpload_time() {
        return upload_time;
    }

    /**
     * createdAt comes from the JSON key created_at, while updatedAt and upload_time have no
     * annotation; all three are plain text, and no format is checked or applied here.
     */
    public final void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public final String getVerificationStatus() {
        return verificationStatus;
    }

    public final void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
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

    public final String getMsMu() {
        return msMu;
    }

    public final void setMsMu(String msMu) {
        this.msMu = msMu;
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

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final void setPoleNumber(String poleNumber) {
        this.poleNumber = poleNumber;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getError_code() {
        return error_code;
    }

    /**
     * error_code, like verificationStatus, is an unannotated String that only its setter or direct
     * assignment fills.
     */
    public final void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public final String getNet_metering() {
        return net_metering;
    }

    public final void setNet_metering(String net_metering) {
        this.net_metering = net_metering;
    }

    public final String getExport_kwh() {
        return export_kwh;
    }

    /**
     * export_kwh, export_kvah, md_kwh and md_kvah are unannotated Strings whose accessors keep the
     * underscore in their names.
     */
    public final void setExport_kwh(String export_kwh) {
        this.export_kwh = export_kwh;
    }

    public final String getExport_kvah() {
        return export_kvah;
    }

    public final void setExport_kvah(String export_kvah) {
        this.export_kvah = export_kvah;
    }

    public final String getMd_kwh() {
        return md_kwh;
    }

    public final void setMd_kwh(String md_kwh) {
        this.md_kwh = md_kwh;
    }

    public final String getMd_kvah() {
        return md_kvah;
    }

    public final void setMd_kvah(String md_kvah) {
        this.md_kvah = md_kvah;
    }

    public final String getField_worker() {
        return field_worker;
    }

    /**
     * field_worker is an unannotated String with accessors getField_worker and setField_worker.
     */
    public final void setField_worker(String field_worker) {
        this.field_worker = field_worker;
    }


   /**
    * Plain concatenation prints unset fields as "null", and the separators differ in spacing: id
    * "a1", userId "u7", taskId "t3" and the rest unset give "ID: a1 , userId: u7, taskId: t3,
    * isSync: null , verificationStatus: null".
    */
   @Override
   public String toString() {
      return "ID: " + id + " , userId: " + userId + ", taskId: " + taskId + ", isSync: " + isSync + " , verificationStatus: " + verificationStatus;
   }
}
