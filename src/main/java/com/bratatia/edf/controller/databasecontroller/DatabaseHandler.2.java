package com.bratatia.edf.controller.databasecontroller;

import android.database.sqlite.SQLiteOpenHelper;

// Database name and version, plus the table and column names of the local store.
public final class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Created first in the static block, before any of the name strings below are assigned.
     */
    public static final Companion Companion;
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file. Raising
     * it runs the upgrade path on existing installs, so any change to the column names below
     * should come with a version bump and a matching migration.
     */
    public static int DATABASE_VERSION;
    /**
     * This is the file name of the on-device database. Changing it opens a new, empty database
     * instead of the existing one.
     */
    public static java.lang.String DATABASE_NAME;
    /**
     * This is the generic row id column name. It is shared across tables rather than prefixed like
     * the other columns.
     */
    public static java.lang.String KEY_ROW_ID;
    /**
     * Every table's columns carry that table's prefix (ci_, shadow_, mi_, ssi_, nmi_, ssr_, pd_),
     * so the same column name never appears in two tables. Keep the prefix when adding columns.
     */
    public static java.lang.String ci_Table_Name;
    public static java.lang.String ci_id;
    public static java.lang.String ci_userId;
    public static java.lang.String ci_taskId;
    public static java.lang.String ci_area;
    public static java.lang.String ci_cityName;
    public static java.lang.String ci_subDivisionId;
    public static java.lang.String ci_meterStatus;
    public static java.lang.String ci_section;
    public static java.lang.String ci_mru;
    public static java.lang.String ci_consumerId;
    public static java.lang.String ci_installationNumber;
    public static java.lang.String ci_customerName;
    public static java.lang.String ci_address;
    public static java.lang.String ci_mobileNo;
    public static java.lang.String ci_dtCode;
    public static java.lang.String ci_feederCode;
    public static java.lang.String ci_feederName;
    public static java.lang.String ci_poleNumber;
    public static java.lang.String ci_phase;
    public static java.lang.String ci_load;
    public static java.lang.String ci_loadUnit;
    public static java.lang.String ci_meterNumber;
    public static java.lang.String ci_meterMake;
    public static java.lang.String ci_lastMeterReading;
    public static java.lang.String ci_MeterReading_Kwh;
    public static java.lang.String ci_MeterReading_Kvah;
    public static java.lang.String ci_msum;
    public static java.lang.String ci_latitude;
    public static java.lang.String ci_longitude;
    public static java.lang.String ci_emailAddress;
    public static java.lang.String ci_verificationStatus;
    public static java.lang.String ci_isSync;
    public static java.lang.String ci_assignedTo;
    public static java.lang.String ci_createdAt;
    public static java.lang.String ci_updatedAt;
    public static java.lang.String ci_is_Assigned_to_me;
    public static java.lang.String ci_meterImagePath;
    public static java.lang.String ci_neutralcable;
    public static java.lang.String ci_gprs;
    public static java.lang.String ci_note;
    /**
     * This is a separate column from ci_meterImagePath. One holds the image path and this one
     * holds the image itself, and the two must not be merged. SQLite compares column names without
     * regard to case, so new names must differ by more than case.
     */
    public static java.lang.String ci_Meter_Image;
    public static java.lang.String ci_field_worker;
    public static java.lang.String ci_mismatch;
    public static java.lang.String ci_meterlocation;
    public static java.lang.String ci_old_vp;
    public static java.lang.String ci_old_vm;
    public static java.lang.String ci_new_role;
    public static java.lang.String ci_new_vp;
    public static java.lang.String ci_new_vm;
    public static java.lang.String ci_task_type;
    public static java.lang.String ci_net_metering;
    /**
     * The shadow table keeps its own column set, and some columns are named differently from the
     * ci_ table (for example PoleNo against poleNumber). Do not assume the two line up one to one.
     */
    public static java.lang.String shadow_Table_Name;
    public static java.lang.String shadow_Consumer_ID;
    public static java.lang.String shadow_SectionId;
    public static java.lang.String shadow_utility_id;
    public static java.lang.String shadow_SubDivisionId;
    public static java.lang.String shadow_AccountNumber;
    public static java.lang.String shadow_City;
    public static java.lang.String shadow_Area;
    public static java.lang.String shadow_Mru;
    public static java.lang.String shadow_CreatedBy;
    public static java.lang.String shadow_ConsumerName;
    public static java.lang.String shadow_Address;
    public static java.lang.String shadow_Mobile;
    public static java.lang.String shadow_EmailId;
    public static java.lang.String shadow_Phase;
    public static java.lang.String shadow_Load;
    public static java.lang.String shadow_LoadUnit;
    public static java.lang.String shadow_MeterNumber;
    public static java.lang.String shadow_MeterMake;
    public static java.lang.String shadow_Latitude;
    public static java.lang.String shadow_Longitude;
    public static java.lang.String shadow_Location;
    public static java.lang.String shadow_AccountStatus;
    public static java.lang.String shadow_MeterStatus;
    public static java.lang.String shadow_NeutralCable;
    public static java.lang.String shadow_msum;
    public static java.lang.String shadow_DTCode;
    public static java.lang.String shadow_FeederCode;
    public static java.lang.String shadow_FeederName;
    public static java.lang.String shadow_PoleNo;
    public static java.lang.String shadow_MeterReading;
    public static java.lang.String shadow_MeterReading_Kwh;
    public static java.lang.String shadow_MeterReading_Kvah;
    public static java.lang.String shadow_GPRSCoverage;
    public static java.lang.String shadow_UploadAt;
    public static java.lang.String shadow_Note;
    public static java.lang.String shadow_MeterImage;
    public static java.lang.String shadow_IsSync;
    public static java.lang.String shadow_fieldworker;
    public static java.lang.String shadow_net_metering;
    public static java.lang.String shadow_export_kwh;
    public static java.lang.String shadow_export_kvah;
    public static java.lang.String shadow_md_kwh;
    public static java.lang.String shadow_md_kvah;
    /**
     * The mi_ table holds both an OLD and a NEW group of meter fields in the same row. The OLD and
     * NEW infixes keep the two groups from colliding.
     */
    public static java.lang.String mi_Table_Name;
    public static java.lang.String mi_id;
    public static java.lang.String mi_userId;
    public static java.lang.String mi_taskId;
    public static java.lang.String mi_city;
    public static java.lang.String mi_area;
    public static java.lang.String mi_subDivisionId;
    public static java.lang.String mi_section;
    public static java.lang.String mi_mru;
    public static java.lang.String mi_consumerId;
    public static java.lang.String mi_customerName;
    public static java.lang.String mi_address;
    public static java.lang.String mi_mobileNo;
    public static java.lang.String mi_emailAddress;
    public static java.lang.String mi_installationNumber;
    public static java.lang.String mi_dtCode;
    public static java.lang.String mi_feederCode;
    public static java.lang.String mi_feederName;
    public static java.lang.String mi_poleNumber;
    public static java.lang.String mi_OLD_msum;
    public static java.lang.String mi_OLD_note;
    public static java.lang.String mi_OLD_meterMake;
    public static java.lang.String mi_OLD_meterNumber;
    public static java.lang.String mi_OLD_meterStatus;
    public static java.lang.String mi_OLD_meterReading;
    public static java.lang.String mi_OLD_meterReadingKWH;
    public static java.lang.String mi_OLD_meterReadingKVAH;
    public static java.lang.String mi_OLD_phase;
    public static java.lang.String mi_OLD_load;
    public static java.lang.String mi_OLD_loadUnit;
    public static java.lang.String mi_OLD_MeterImagePath;
    public static java.lang.String mi_OLD_MeterImage;
    public static java.lang.String mi_NEW_meterNumber;
    public static java.lang.String mi_NEW_meterMake;
    public static java.lang.String mi_NEW_manufactureYear;
    public static java.lang.String mi_NEW_meterReadingKWH;
    public static java.lang.String mi_NEW_meterReadingKVAH;
    public static java.lang.String mi_NEW_phase;
    public static java.lang.String mi_NEW_load;
    public static java.lang.String mi_seal1;
    static {
        Companion = new Companion(null);

        // Version 2. Installs still on version 1 go through the upgrade path the first time the
        // helper opens the database.
        DATABASE_VERSION = 2;
        // The string is used as the file name as it stands, with no extension added here.
        DATABASE_NAME = "EDF";

          KEY_ROW_ID = "id";

         ci_Table_Name = "ci_Table";

        ci_id = "ci_id";
         ci_userId = "ci_userId";
         ci_taskId = "ci_taskId";

         ci_area = "ci_area";
         ci_cityName = "ci_cityName";

         ci_subDivisionId = "ci_subDivisionId";
         ci_meterStatus = "ci_meterStatus";
         ci_section = "ci_section";

         ci_mru = "ci_mru";
         ci_consumerId = "ci_consumerId";
         ci_installationNumber = "ci_installationNumber";

         ci_customerName = "ci_customerName";
         ci_address = "ci_address";

         ci_mobileNo = "ci_mobileNo";
         ci_dtCode = "ci_dtCode";
         ci_feederCode = "ci_feederCode";

         ci_feederName = "ci_feederName";
         ci_poleNumber = "ci_poleNumber";

         ci_phase = "ci_phase";
         ci_load = "ci_load";
         ci_loadUnit = "ci_loadUnit";

         ci_meterNumber = "ci_meterNumber";
         ci_meterMake = "ci_meterMake";
         ci_lastMeterReading = "ci_lastMeterReading";

          ci_MeterReading_Kwh = "ci_MeterReading_Kwh";


         ci_MeterReading_Kvah = "ci_MeterReading_Kvah";
         ci_msum = "ci_msum";
         ci_latitude = "ci_latitude";

         ci_longitude = "ci_longitude";
         ci_emailAddress = "ci_emailAddress";
         ci_verificationStatus = "ci_verificationStatus";

         ci_isSync = "ci_isSync";
         ci_assignedTo = "ci_assignedTo";
         ci_createdAt = "ci_createdAt";
         ci_updatedAt = "ci_updatedAt";

         ci_is_Assigned_to_me = "ci_is_Assigned_to_me";
         ci_meterImagePath = "ci_meterImagePath";
         ci_neutralcable = "ci_neutralcable";
         ci_gprs = "ci_gprs";
         ci_note = "ci_note";
         ci_Meter_Image = "ci_Meter_Image";
          ci_field_worker = "ci_field_worker";
         ci_mismatch = "ci_mismatch";
         ci_meterlocation = "ci_meterlocation";


        ci_old_vp = "ci_old_vp";
        ci_old_vm = "ci_old_vm";

         ci_new_role = "ci_new_role";
         ci_new_vp = "ci_new_vp";
         ci_new_vm = "ci_new_vm";

         ci_task_type = "ci_task_type";
         ci_net_metering = "ci_net_metering";

        shadow_Table_Name= "shadow_Table";
        shadow_Consumer_ID= "shadow_Consumer_ID";
        shadow_SectionId= "shadow_SectionId";
        shadow_utility_id= "shadow_utility_id";
        shadow_SubDivisionId= "shadow_SubDivisionId";
        shadow_AccountNumber= "shadow_AccountNumber";
        shadow_City= "shadow_City";
        shadow_Area= "shadow_Area";
        shadow_Mru= "shadow_Mru";
        shadow_CreatedBy= "shadow_CreatedBy";
        shadow_ConsumerName= "shadow_ConsumerName";
        shadow_Address= "shadow_Address";
        shadow_Mobile= "shadow_Mobile";
        shadow_EmailId= "shadow_EmailId";
        shadow_Phase= "shadow_Phase";
        shadow_Load= "shadow_Load";
        shadow_LoadUnit= "shadow_LoadUnit";
        shadow_MeterNumber= "shadow_MeterNumber";
        shadow_MeterMake= "shadow_MeterMake";
        shadow_Latitude= "shadow_Latitude";
        shadow_Longitude= "shadow_Longitude";
        shadow_Location= "shadow_Location";
        shadow_AccountStatus= "shadow_AccountStatus";
        shadow_MeterStatus= "shadow_MeterStatus";
        shadow_NeutralCable= "shadow_NeutralCable";
        shadow_msum= "shadow_msum";
        shadow_DTCode= "shadow_DTCode";
        shadow_FeederCode= "shadow_FeederCode";
        shadow_FeederName= "shadow_FeederName";
        shadow_PoleNo= "shadow_PoleNo";
        shadow_MeterReading= "shadow_MeterReading";
        shadow_MeterReading_Kwh= "shadow_MeterReading_Kwh";
        shadow_MeterReading_Kvah= "shadow_MeterReading_Kvah";
        shadow_GPRSCoverage= "shadow_GPRSCoverage";
        shadow_UploadAt= "shadow_UploadAt";
        shadow_Note= "shadow_Note";
        shadow_MeterImage= "shadow_MeterImage";
        shadow_IsSync= "shadow_IsSync";
        shadow_fieldworker= "shadow_fieldworker";
        shadow_net_metering= "shadow_net_metering";
        shadow_export_kwh= "shadow_export_kwh";
        shadow_export_kvah= "shadow_export_kvah";
        shadow_md_kwh= "shadow_md_kwh";
        shadow_md_kvah= "shadow_md_kvah";


        mi_Table_Name = "mi_Table";

         mi_id = "mi_id";
         mi_userId = "mi_userId";
         mi_taskId = "mi_taskId";
         mi_city = "mi_city";
         mi_area = "mi_area";
         mi_subDivisionId = "mi_subDivisionId";
         mi_section = "mi_section";
         mi_mru = "mi_mru";
         mi_consumerId = "mi_consumerId";
         mi_customerName = "mi_customerName";
         mi_address = "mi_address";
         mi_mobileNo = "mi_mobileNo";
         mi_emailAddress = "mi_emailAddress";
         mi_installationNumber = "mi_installationNumber";
         mi_dtCode = "mi_dtCode";
         mi_feederCode = "mi_feederCode";
         mi_feederName = "mi_feederName";
         mi_poleNumber = "mi_poleNumber";
         mi_OLD_msum = "mi_OLD_msum";
         mi_OLD_note = "mi_OLD_note";
         mi_OLD_meterMake = "mi_OLD_meterMake";
         mi_OLD_meterNumber = "mi_OLD_meterNumber";
         mi_OLD_meterStatus = "mi_OLD_meterStatus";
         mi_OLD_meterReading = "mi_OLD_meterReading";
         mi_OLD_meterReadingKWH = "mi_OLD_meterReadingKWH";
         mi_OLD_meterReadingKVAH = "mi_OLD_meterReadingKVAH";
         mi_OLD_phase = "mi_OLD_phase";
         mi_OLD_load = "mi_OLD_load";
         mi_OLD_loadUnit = "mi_OLD_loadUnit";
         // The stored column name ("mi_OLD_image_path") does not match the constant's name.
         // Queries must use the constant, not a name built from the field name.
         mi_OLD_MeterImagePath = "mi_OLD_image_path";
         // The stored name uses underscores ("mi_OLD_Meter_Image"), unlike the field name.
         mi_OLD_MeterImage = "mi_OLD_Meter_Image";
         mi_NEW_meterNumber = "mi_NEW_meterNumber";
         mi_NEW_meterMake = "mi_NEW_meterMake";
         mi_NEW_manufactureYear = "mi_NEW_manufactureYear";
         mi_NEW_meterReadingKWH = "mi_NEW_meterReadingKWH";
         mi_NEW_meterReadingKVAH = "mi_NEW_meterReadingKVAH";
         mi_NEW_phase = "mi_NEW_phase";
         mi_NEW_load = "mi_NEW_load";
         mi_NEW_loadUnit = "mi_NEW_loadUnit";
         mi_seal1 = "mi_seal1";
         mi_seal2 = "mi_seal2";
         mi_seal3 = "mi_seal3";
         mi_seal4 = "mi_seal4";
         // The path and image columns are a pair, and the same holds for the OLD pair above.
         mi_NEW_MeterImagePath = "mi_NEW_MeterImagePath";
         // The stored name is "mi_NEW_Meter_Image", with underscores, unlike the field name.
         mi_NEW_MeterImage = "mi_NEW_Meter_Image";
         mi_signature_path = "mi_signature_path";
         mi_signature = "mi_signature";
         mi_installationDate = "mi_installationDate";
         mi_location = "mi_location";
         mi_latitude = "mi_latitude";
         mi_longitude = "mi_longitude";
         mi_verificationStatus = "mi_verificationStatus";
         mi_isSync = "mi_isSync";
         mi_assignedTo = "mi_assignedTo";
         mi_createdAt = "mi_createdAt";
         mi_updatedAt = "mi_updatedAt";
         mi_is_Assigned_to_me = "mi_is_Assigned_to_me";
         mi_field_worker = "mi_field_worker";
         mi_error_code = "mi_error_code";
         mi_rssi = "mi_rssi";
         mi_net_metering = "mi_net_metering";
         mi_export_kwh = "mi_export_kwh";
         mi_export_kvah = "mi_export_kvah";
         mi_md_kwh = "mi_md_kwh";
         mi_md_kvah = "mi_md_kvah";
        ssi_Table_Name= "ssi_Table";
        ssi_id= "ssi_id";
        ssi_userId= "ssi_userId";
        ssi_taskId= "ssi_taskId";
        ssi_city= "ssi_city";
        ssi_area= "ssi_area";
        ssi_subDivisionId= "ssi_subDivisionId";
        ssi_section= "ssi_section";
        ssi_mru= "ssi_mru";
        ssi_consumerId= "ssi_consumerId";
        ssi_customerName= "ssi_customerName";
        ssi_address= "ssi_address";
        ssi_mobileNo= "ssi_mobileNo";
        ssi_emailAddress= "ssi_emailAddress";
        ssi_installationNumber= "ssi_installationNumber";
        ssi_dtCode= "ssi_dtCode";
        ssi_feederCode= "ssi_feederCode";
        ssi_feederName= "ssi_feederName";
        ssi_poleNumber= "ssi_poleNumber";
        ssi_meterNumber= "ssi_meterNumber";
        ssi_meterMake= "ssi_meterMake";
        ssi_meterStatus= "ssi_meterStatus";
        ssi_phase= "ssi_phase";
        ssi_meterCondition= "ssi_meterCondition";
        ssi_OLD_meterReadingKWH= "ssi_OLD_meterReadingKWH";
        ssi_OLD_meterReadingKVAH= "ssi_OLD_meterReadingKVAH";
        ssi_NEW_meterReadingKWH= "ssi_NEW_meterReadingKWH";
        ssi_NEW_meterReadingKVAH= "ssi_NEW_meterReadingKVAH";
        ssi_seal1= "ssi_seal1";
        ssi_seal2= "ssi_seal2";
        ssi_seal3= "ssi_seal3";
        ssi_seal4= "ssi_seal4";
        ssi_cmri= "ssi_cmri";
        ssi_phaseChange = "ssi_phaseChange";
        ssi_recable= "ssi_recable";
        ssi_mismatch= "ssi_mismatch";
        ssi_simReset= "ssi_simReset";
        ssi_powerReset= "ssi_powerReset";
        ssi_GPRS_coverage= "ssi_GPRS_coverage";
        ssi_rssi= "ssi_rssi";
        ssi_error_code= "ssi_error_code";
        ssi_worker_comment= "ssi_worker_comment";
        ssi_meter_replacement= "ssi_meter_replacement";
        ssi_field_worker= "ssi_field_worker";
        // The stored name is "ssi_MeterImagePath", with a capital M, while the field is spelled
        // ssi_meterImagePath. Changing the case of the string does not create a new column in
        // SQLite.
        ssi_meterImagePath= "ssi_MeterImagePath";
        // The stored name is "ssi_Meter_Image", which differs from the field name.
        ssi_meterImage= "ssi_Meter_Image";
        ssi_signature_path= "ssi_signature_path";
        ssi_signature= "ssi_signature";
        ssi_location= "ssi_location";
        ssi_latitude= "ssi_latitude";
        ssi_longitude= "ssi_longitude";
        ssi_verificationStatus= "ssi_verificationStatus";
        ssi_isSync= "ssi_isSync";
        ssi_assignedTo= "ssi_assignedTo";
        ssi_createdAt= "ssi_createdAt";
        ssi_updatedAt= "ssi_updatedAt";
        ssi_is_Assigned_to_me= "ssi_is_Assigned_to_me";

        ssi_net_metering = "ssi_net_metering";
        nmi_Table_Name= "nmi_Table";
         nmi_id = "nmi_id";
         nmi_userId = "nmi_userId";
         nmi_taskId = "nmi_taskId";
         nmi_city = "nmi_city";
         nmi_area = "nmi_area";
         nmi_utilityId = "nmi_utilityId";
         nmi_subDivisionId = "nmi_subDivisionId";
         nmi_section = "nmi_section";
         nmi_mru = "nmi_mru";
         nmi_consumerId = "nmi_consumerId";
         nmi_customerName = "nmi_customerName";
         nmi_address = "nmi_address";
         nmi_mobileNo = "nmi_mobileNo";
         nmi_emailAddress = "nmi_emailAddress";
         nmi_installationNumber = "nmi_installationNumber";
         nmi_dtCode = "nmi_dtCode";
         nmi_feederCode = "nmi_feederCode";
         nmi_feederName = "nmi_feederName";
         nmi_poleNumber = "nmi_poleNumber";
         // The nmi_ fields carry no OLD or NEW in their names, but several stored names do: this
         // one is "nmi_OLD_msum", and the meter fields below are "nmi_NEW_...". Renaming either
         // side separately breaks the schema of existing databases.
         nmi_msum = "nmi_OLD_msum";
         // The stored name is "nmi_NEW_meterNumber". The same NEW infix appears through
         // nmi_loadUnit.
         nmi_meterNumber = "nmi_NEW_meterNumber";
         nmi_meterMake = "nmi_NEW_meterMake";
         nmi_manufactureYear = "nmi_NEW_manufactureYear";
         nmi_meterReadingKWH = "nmi_NEW_meterReadingKWH";
         nmi_meterReadingKVAH = "nmi_NEW_meterReadingKVAH";
         nmi_phase = "nmi_NEW_phase";
         nmi_load = "nmi_NEW_load";
         nmi_loadUnit = "nmi_NEW_loadUnit";
         nmi_seal1 = "nmi_seal1";
         nmi_seal2 = "nmi_seal2";
         nmi_seal3 = "nmi_seal3";
         nmi_seal4 = "nmi_seal4";
         nmi_neutral = "nmi_neutral";
         nmi_gprs = "nmi_gprs";
         // The stored name is "nmi_NEW_MeterImagePath", and the image column below is
         // "nmi_NEW_Meter_Image".
         nmi_meterImagePath = "nmi_NEW_MeterImagePath";
         nmi_meterImage = "nmi_NEW_Meter_Image";
         nmi_signature_path = "nmi_signature_path";
         nmi_signature = "nmi_signature";
         nmi_installationDate = "nmi_installationDate";
         nmi_location = "nmi_location";
         nmi_latitude = "nmi_latitude";
         nmi_longitude = "nmi_longitude";
         nmi_verificationStatus = "nmi_verificationStatus";
         nmi_isSync = "nmi_isSync";
         nmi_assignedTo = "nmi_assignedTo";
         nmi_createdAt = "nmi_createdAt";
         nmi_updatedAt = "nmi_updatedAt";
         nmi_is_Assigned_to_me = "nmi_is_Assigned_to_me";
         nmi_field_worker = "nmi_field_worker";
         nmi_error_code = "nmi_error_code";
         nmi_rssi = "nmi_rssi";
         nmi_net_metering = "nmi_net_metering";
         nmi_export_kwh = "nmi_export_kwh";
         nmi_export_kvah = "nmi_export_kvah";
         nmi_md_kwh = "nmi_md_kwh";
         nmi_md_kvah = "nmi_md_kvah";
        // The ssr_ table mirrors the mi_ layout, with an OLD group and a NEW group, but adds
        // per-meter seals, error code and rssi on both sides.
        ssr_Table_Name= "ssr_Table";
        ssr_id= "ssr_id";
        ssr_userId= "ssr_userId";
        ssr_taskId= "ssr_taskId";
        ssr_city= "ssr_city";
        ssr_area= "ssr_area";
        ssr_subDivisionId= "ssr_subDivisionId";
        ssr_section= "ssr_section";
        ssr_mru= "ssr_mru";
        ssr_consumerId= "ssr_consumerId";
        ssr_customerName= "ssr_customerName";
        ssr_address= "ssr_address";
        ssr_mobileNo= "ssr_mobileNo";
        ssr_emailAddress= "ssr_emailAddress";
        ssr_installationNumber= "ssr_installationNumber";
        ssr_dtCode= "ssr_dtCode";
        ssr_feederCode= "ssr_feederCode";
        ssr_feederName= "ssr_feederName";
        ssr_poleNumber= "ssr_poleNumber";
        ssr_OLD_meterNumber= "ssr_OLD_meterNumber";
        ssr_OLD_meterMake= "ssr_OLD_meterMake";
        ssr_OLD_phase= "ssr_OLD_phase";
        ssr_OLD_meterStatus= "ssr_OLD_meterStatus";
        ssr_OLD_meterCondition= "ssr_OLD_meterCondition";
        ssr_OLD_meterReadingKWH= "ssr_OLD_meterReadingKWH";
        ssr_OLD_meterReadingKVAH= "ssr_OLD_meterReadingKVAH";
        ssr_OLD_seal1= "ssr_OLD_seal1";
        ssr_OLD_seal2= "ssr_OLD_seal2";
        ssr_OLD_seal3= "ssr_OLD_seal3";
        ssr_OLD_seal4= "ssr_OLD_seal4";
        ssr_OLD_error_code= "ssr_OLD_error_code";
        ssr_OLD_rssi= "ssr_OLD_rssi";
        ssr_OLD_MeterImagePath= "ssr_OLD_MeterImagePath";
        ssr_OLD_Meter_Image= "ssr_OLD_Meter_Image";
        ssr_OLD_load= "ssr_OLD_load";
        ssr_OLD_loadUnit= "ssr_OLD_loadUnit";
        ssr_OLD_msum= "ssr_OLD_msum";
        ssr_OLD_note= "ssr_OLD_note";
        // This column is distinct from ssr_OLD_note. Both exist in the same row.
        ssr_OLD_existingNote= "ssr_OLD_existingNote";
        ssr_NEW_meterNumber= "ssr_NEW_meterNumber";
        ssr_NEW_meterMake= "ssr_NEW_meterMake";
        ssr_NEW_manufactureYear= "ssr_NEW_manufactureYear";
        ssr_NEW_phase= "ssr_NEW_phase";
        ssr_NEW_meterReadingKWH= "ssr_NEW_meterReadingKWH";
        ssr_NEW_meterReadingKVAH= "ssr_NEW_meterReadingKVAH";
        ssr_NEW_seal1= "ssr_NEW_seal1";
        ssr_NEW_seal2= "ssr_NEW_seal2";
        ssr_NEW_seal3= "ssr_NEW_seal3";
        ssr_NEW_seal4= "ssr_NEW_seal4";
        ssr_NEW_error_code= "ssr_NEW_error_code";
        ssr_NEW_rssi= "ssr_NEW_rssi";
        ssr_NEW_MeterImagePath= "ssr_NEW_MeterImagePath";
        ssr_NEW_Meter_Image= "ssr_NEW_Meter_Image";
        ssr_signature_path= "ssr_signature_path";
        ssr_signature= "ssr_signature";
        ssr_installationDate= "ssr_installationDate";
        ssr_location= "ssr_location";
        ssr_latitude= "ssr_latitude";
        ssr_longitude= "ssr_longitude";
        ssr_verificationStatus= "ssr_verificationStatus";
        ssr_isSync= "ssr_isSync";
        ssr_assignedTo= "ssr_assignedTo";
        ssr_createdAt= "ssr_createdAt";
        ssr_updatedAt= "ssr_updatedAt";
        ssr_is_Assigned_to_me= "ssr_is_Assigned_to_me";
        ssr_field_worker= "ssr_field_worker";
        ssr_net_metering= "ssr_net_metering";
        ssr_export_kwh= "ssr_export_kwh";
        ssr_export_kvah= "ssr_export_kvah";
        ssr_md_kwh= "ssr_md_kwh";
        ssr_md_kvah= "ssr_md_kvah";

        // The pd_ table mixes two naming styles: camelCase such as pdUserId, and underscore names
        // such as pd_section. Every string below matches its field name exactly, so use the
        // constant rather than retyping the name.
        pd_Table_Name = "pd_Table";
         pdId = "pdId";
         pdUserId = "pdUserId";
         pdTaskId = "pdTaskId";
         pdArea = "pdArea";
         pdCityName = "pdCityName";
         pdSubDivisionId = "pdSubDivisionId";
         pdMeterStatus = "pdMeterStatus";
         pd_section = "pd_section";
         pd_mru = "pd_mru";
         // This column has no counterpart in the ci_ table, even though the other pd_ columns
         // largely mirror it.
         pd_meter_install_date = "pd_meter_install_date";
         pd_consumerId = "pd_consumerId";
         pd_installationNumber = "pd_installationNumber";
         pd_customerName = "pd_customerName";
         pd_address = "pd_address";
         pd_mobileNo = "pd_mobileNo";
         pd_dtCode = "pd_dtCode";
         pd_feederCode = "pd_feederCode";
         pd_feederName = "pd_feederName";
         pd_poleNumber = "pd_poleNumber";
         pd_phase = "pd_phase";
         pd_load = "pd_load";
         pd_loadUnit = "pd_loadUnit";
         pd_meterNumber = "pd_meterNumber";
         pd_meterMake = "pd_meterMake";

        pd_MeterReading_Kwh = "pd_MeterReading_Kwh";


        pd_MeterReading_Kvah = "pd_MeterReading_Kvah";
         pdEmailAddress = "pdEmailAddress";
         pd_latitude = "pd_latitude";
         pd_longitude = "pd_longitude";
         pdVerificationStatus = "pdVerificationStatus";
         pdIsSync = "pdIsSync";
         pdAssignedTo = "pdAssignedTo";
         pdCreatedAt = "pdCreatedAt";
         pdUpdatedAt = "pdUpdatedAt";
         pd_is_Assigned_to_me = "pd_is_Assigned_to_me";
         pdMeterImagePath = "pdMeterImagePath";
         pdMeterImage = "pdMeterImage";
         pdFieldWorker = "pdFieldWorker";
         pdSignaturePath = "pdSignaturePath";

        pdSignature = "pdSignature";

    }
}
