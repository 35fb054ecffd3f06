/*
 * Holds one form record as mutable public fields, each paired with a getter and a setter that read
 * or write the field directly, with no checks, copies or conversions. Every field is a String
 * except the meter image, which is a raw byte array. Readings, coordinates, identifiers and flags
 * therefore all stay as text, and any parsing or validation is left to the code that fills or
 * reads the object.
 */
package com.bratatia.edf.model;

/**
 * Final, so it cannot be subclassed. With no declared constructor it gets the implicit no-argument
 * one, and every field starts as null until a setter or a direct assignment fills it.
 */
public final class ShadowForm {

    /**
     * Fields are public, so callers can bypass the accessors. Both paths reach the same storage,
     * so a value written one way is seen by the other.
     */
    public String accountStatus;
    public String address;
    public String area;
    public String cityName;
    public String consumerId;
    public String customerName;
    public String dtCode;
    public String emailAddress;
    /**
     * The kVAh and kWh variants of export, md and meterReading are separate strings. Nothing here
     * keeps them consistent with each other or with the plain meterReading field.
     */
    public String export_kvah;
    public String export_kwh;
    public String feederCode;
    public String feederName;
    public String field_worker;
    public String gprs;
    public String installationNumber;
    /**
     * Latitude and longitude are stored as text. A caller that needs numbers must parse them, and
     * an empty or null value is kept exactly as given.
     */
    public String latitude;
    public String load;
    public String loadUnit;
    public String location;
    public String longitude;
    public String md_kvah;
    public String md_kwh;
    /**
     * The only non-String field. It holds whatever array reference it is given, not a copy.
     */
    public byte[] meterImageByteArray;
    public String meterMake;
    public String meterNumber;
    public String meterReading;
    public String meterReading_kvah;
    public String meterReading_kwh;
    public String meterStatus;
    public String mobileNo;
    public String mru;
    public String msMu;
    public String net_metering;
    public String neutralCable;
    public String note;
    public String phase;
    public String poleNumber;
    public String sectionId;
    public String subDivisionId;
    /**
     * Held as a String rather than a boolean, so readers must compare whatever text the writer
     * chose. Null means it was never set.
     */
    public String isSync;
    /**
     * No format is enforced on this time value; it is stored and returned as the text it was
     * given.
     */
    public String uploadTime;
    public String userId;
    public String utilityId;

    /**
     * Getters return the field as is, null included, so callers must handle fields that were never
     * set.
     */
    public final String getAccountStatus() {
        return accountStatus;
    }

    public final String getAddress() {
        return address;
    }

    public final String getArea() {
        return area;
    }

    public final String getCityName() {
        return cityName;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getDtCode() {
        return dtCode;
    }

    public final String getEmailAddress() {
        return emailAddress;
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

    public final String getGprs() {
        return gprs;
    }

    public final String getInstallationNumber() {
        return installationNumber;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLoad() {
        return load;
    }

    public final String getLoadUnit() {
        return loadUnit;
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

    /**
     * Returns the stored array itself, so writing into the result changes this form's image bytes.
     */
    public final byte[] getMeterImageByteArray() {
        return meterImageByteArray;
    }

    public final String getMeterMake() {
        return meterMake;
    }

    public final String getMeterNumber() {
        return meterNumber;
    }

    public final String getMeterReading() {
        return meterReading;
    }

    public final String getMeterReading_kvah() {
        return meterReading_kvah;
    }

    public final String getMeterReading_kwh() {
        return meterReading_kwh;
    }

    public final String getMeterStatus() {
        return meterStatus;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getMru() {
        return mru;
    }

    public final String getMsMu() {
        return msMu;
    }

    public final String getNet_metering() {
        return net_metering;
    }

    public final String getNeutralCable() {
        return neutralCable;
    }

    public final String getNote() {
        return note;
    }

    public final String getPhase() {
        return phase;
    }

    public final String getPoleNumber() {
        return poleNumber;
    }

    public final String getSectionId() {
        return sectionId;
    }

    public final String getSubDivisionId() {
        return subDivisionId;
    }

    /**
     * Named with an is-prefix but returns a String. Under JavaBeans naming an is-getter counts
     * only for boolean, so introspection sees setSync as a write-only property named sync.
     */
    public final String isSync() {
        return isSync;
    }

    public final String getUploadTime() {
        return uploadTime;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUtilityId() {
        return utilityId;
    }

    /**
     * Setters accept null and any text, including empty strings, and overwrite the previous value
     * without keeping it.
     */
    public final void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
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

    public final void setGprs(String gprs) {
        this.gprs = gprs;
    }

    public final void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLoad(String load) {
        this.load = load;
    }

    public final void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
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

    /**
     * Stores the caller's array by reference, so later changes the caller makes to that array show
     * through getMeterImageByteArray.
     */
    public final void setMeterImageByteArray(byte[] meterImageByteArray) {
        this.meterImageByteArray = meterImageByteArray;
    }

    public final void setMeterMake(String meterMake) {
        this.meterMake = meterMake;
    }

    public final void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public final void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public final void setMeterReading_kvah(String meterReading_kvah) {
        this.meterReading_kvah = meterReading_kvah;
    }

    public final void setMeterReading_kwh(String meterReading_kwh) {
        this.meterReading_kwh = meterReading_kwh;
    }

    public final void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setMru(String mru) {
        this.mru = mru;
    }

    public final void setMsMu(String msMu) {
        this.msMu = msMu;
    }

    public final void setNet_metering(String net_metering) {
        this.net_metering = net_metering;
    }

    public final void setNeutralCable(String neutralCable) {
        this.neutralCable = neutralCable;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPhase(String phase) {
        this.phase = phase;
    }

    public final void setPoleNumber(String poleNumber) {
        this.poleNumber = poleNumber;
    }

    public final void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public final void setSubDivisionId(String subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    /**
     * Writes the isSync field, pairing with the isSync() getter rather than a getSync.
     */
    public final void setSync(String isSync) {
        this.isSync = isSync;
    }

    public final void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUtilityId(String utilityId) {
        this.utilityId = utilityId;
    }
}
