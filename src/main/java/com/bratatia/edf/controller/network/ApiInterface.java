/*
 * Declares the Retrofit endpoints the app calls: login and logout, a city, area, MRU and division
 * lookup chain that feeds a consumer search, paged task lists for six task kinds, assignment
 * calls, per-kind task updates that upload form values with image parts, and two shadow-user
 * submissions. Retrofit builds the implementation from the annotations. Each method only returns
 * an unstarted Call, which the caller runs with execute or enqueue, and the registered converter
 * turns the reply into the named model class. Relative paths resolve against the base URL of the
 * Retrofit instance. Three encodings are used: form fields for most POST calls, query strings for
 * the task lists, and multipart bodies for updates and shadow users.
 */
package com.bratatia.edf.controller.network;

import com.bratatia.edf.model.Common;
import com.bratatia.edf.model.GetCITasksResponse;
import com.bratatia.edf.model.GetMITasksResponse;
import com.bratatia.edf.model.GetNMITasksResponse;
import com.bratatia.edf.model.GetPDTasksResponse;
import com.bratatia.edf.model.GetSSITasksResponse;
import com.bratatia.edf.model.GetSSRTasksResponse;
import com.bratatia.edf.model.LoginResponse;
import com.bratatia.edf.model.Search;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    // Login User
    @FormUrlEncoded
    @POST("login_user")
    Call<LoginResponse> getUserLogin(@Field("username") String username, @Field("password") String password, @Field("imei") String imei);

    // Logout
    @FormUrlEncoded
    @POST("logout")
    Call<Common> getUserLogout(@Field("user_id") String user_id);

    /**
     * Takes no arguments, so the request is a bare GET. The ? stays in the literal path and no
     * query pairs follow it. Its result type, Search, is shared with the three lookups below, so
     * all four levels of the chain come back in the same model.
     */
    @GET("cityList?")
    Call<Search> getCity();

    /**
     * Second level of the lookup chain. The city is posted under the camel-case field cityName,
     * while the next two levels use the lower-case names area and mru, so the names cannot be
     * copied between them.
     */
    @FormUrlEncoded
    @POST("areaList")
    Call<Search> getArea(@Field("cityName") String cityName);

    /**
     * Narrows by area: the argument is posted as the field area, and the reply again uses Search.
     */
    @FormUrlEncoded
    @POST("mruList")
    Call<Search> getMru(@Field("area") String area);

    /**
     * Last level of the chain, posted as mru. A null argument drops the only field, so the server
     * receives an empty form body.
     */
    @FormUrlEncoded
    @POST("divisionList")
    Call<Search> getDivision(@Field("mru") String mru);

    /**
     * Sends the five filters as form fields in parameter order, giving
     * city=…&area=…&mru=…&division=…&consumerID=…. Any null filter is omitted rather than sent
     * blank. The reply uses the same model as getTasksCI, so search hits come back in the CI task
     * shape.
     */
    @FormUrlEncoded
    @POST("consumerSearch")
    Call<GetCITasksResponse> getConsumerSearch(@Field("city") String city,
                                               @Field("area") String area,
                                               @Field("mru") String mru,
                                               @Field("division") String division,
                                               @Field("consumerID") String consumerID);

    // All Tasks API
    @GET("get_tasks_today?")
    Call<Common> get_tasks_today(@Query("assigned_to") String assigned_to);

    /**
     * Retrofit appends the six query parameters after the literal ? in declaration order and
     * URL-encodes each value, for example
     * assigned_to=12&area=A&city=C&parent_id=3&numberofrecords=20&skip=40. The paging values are
     * Strings, so any number the caller computes must be converted before the call. A null pair is
     * dropped from the query.
     */
    @GET("get_tasks_ci?")
    Call<GetCITasksResponse> getTasksCI(@Query("assigned_to") String assigned_to,
                                        @Query("area") String area,
                                        @Query("city") String city,
                                        @Query("parent_id") String parent_id,
                                        @Query("numberofrecords") String numberofrecords,
                                        @Query("skip") String skip);

    /**
     * Takes the same six query parameters and paging pair as getTasksCI; only the path and
     * response model differ. A change to the paging contract therefore has to be made in all six
     * task-list methods.
     */
    @GET("get_tasks_nmi?")
    Call<GetNMITasksResponse> getTasksNMI(@Query("assigned_to") String assigned_to,
                                          @Query("area") String area,
                                          @Query("city") String city,
                                          @Query("parent_id") String parent_id,
                                          @Query("numberofrecords") String numberofrecords,
                                          @Query("skip") String skip);

    /**
     * SSR task list with the identical query shape, parsed into GetSSRTasksResponse instead.
     */
    @GET("get_tasks_ssr?")
    Call<GetSSRTasksResponse> getTasksSSR(@Query("assigned_to") String assigned_to,
                                          @Query("area") String area,
                                          @Query("city") String city,
                                          @Query("parent_id") String parent_id,
                                          @Query("numberofrecords") String numberofrecords,
                                          @Query("skip") String skip);

    /**
     * SSI variant of the paged list. All six parameters are Strings, so passing area and city in
     * swapped order still compiles and silently sends each value under the other's key.
     */
    @GET("get_tasks_ssi?")
    Call<GetSSITasksResponse> getTasksSSI(@Query("assigned_to") String assigned_to,
                                          @Query("area") String area,
                                          @Query("city") String city,
                                          @Query("parent_id") String parent_id,
                                          @Query("numberofrecords") String numberofrecords,
                                          @Query("skip") String skip);

    /**
     * MI task list with the same query layout and the same dropping of null values; the reply is
     * parsed as GetMITasksResponse.
     */
    @GET("get_tasks_mi?")
    Call<GetMITasksResponse> getTasksMI(@Query("assigned_to") String assigned_to,
                                        @Query("area") String area,
                                        @Query("city") String city,
                                        @Query("parent_id") String parent_id,
                                        @Query("numberofrecords") String numberofrecords,
                                        @Query("skip") String skip);

    /**
     * PD task list, the last of the six. PD is also the only kind whose assignment and update
     * calls put the task id in the URL path rather than in the body.
     */
    @GET("get_tasks_pd?")
    Call<GetPDTasksResponse> getTasksPD(@Query("assigned_to") String assigned_to,
                                        @Query("area") String area,
                                        @Query("city") String city,
                                        @Query("parent_id") String parent_id,
                                        @Query("numberofrecords") String numberofrecords,
                                        @Query("skip") String skip);


    // CI
    @FormUrlEncoded
    @POST("assign_task")
    Call<Common> assignTask(@Field("id") String id,
                            @Field("action") String action,
                            @Field("assigned_to") String assigned_to);

    // NMI
    @FormUrlEncoded
    @POST("assign_task_nmi")
    Call<Common> assignTaskNMI(@Field("id") String id,
                               @Field("action") String action,
                               @Field("assigned_to") String assigned_to);

    // MI
    @FormUrlEncoded
    @POST("assign_task_mi")
    Call<Common> assignTaskMI(@Field("id") String id,
                              @Field("action") String action,
                              @Field("assigned_to") String assigned_to);


    // PD
    @FormUrlEncoded
    @PUT("assign_task_pd/{id}/")
    Call<Common> assignTaskPD(@Path("id") String id,
                              @Field("action") String action,
                              @Field("assigned_to") String assigned_to);


    // SSI
    @FormUrlEncoded
    @POST("assign_task_ssi")
    Call<Common> assignTaskSSI(@Field("id") String id,
                               @Field("action") String action,
                               @Field("assigned_to") String assigned_to);

    // SSR
    @FormUrlEncoded
    @POST("assign_task_ssr")
    Call<Common> assignTaskSSR(@Field("id") String id,
                               @Field("action") String action,
                               @Field("assigned_to") String assigned_to);

    // search
    @FormUrlEncoded
    @POST("assign_search_task")
    Call<Common> assignSearchTask(@Field("id") String id,
                                  @Field("action") String action,
                                  @Field("parent_id") String parent_id,
                                  @Field("grand_parent_id") String grand_parent_id,
                                  @Field("assigned_to") String assigned_to);

    // Single Update
    @Multipart
    @POST("update_task")
    Call<Common> updateCINO_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("customer_name") String customer_name,
            @Part("address") String address,
            @Part("mobile_no") String mobile_no,
            @Part("phase") String phase,
            @Part("load") String ci_load,
            @Part("load_unit") String load_unit,
            @Part("meter_number") String meter_number,
            @Part("meter_make") String meter_make,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("is_sync") String is_sync,
            @Part("verification_status") String verification_status,
            @Part("ms_mu") String ms_mu,
            @Part("ci_meter_status") String ci_meter_status,
            @Part("neutral_cable") String neutral_cable,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("installation_number") String installation_number,
            @Part("email") String email,
            @Part("meter_reading") String meter_reading,
            @Part("meter_reading_kwh") String meter_reading_kwh,
            @Part("meter_reading_kvah") String meter_reading_kvah,
            @Part("gprs") String gprs,
            @Part("location") String location,
            @Part("note") String note,
            @Part("field_worker") String field_worker,
            @Part("meter_location") String meter_location,
            @Part("is_mismatch") String is_mismatch,
            @Part("task_type") String task_type,
            @Part("new_vp") String new_vp,
            @Part("new_vm") String new_vm,
            @Part("old_vp") String old_vp,
            @Part("old_vm") String old_vm
    );

    /**
     * Posts to the same update_task endpoint as updateCINO_Customer above, with one extra unnamed
     * part for a file. That part must be a MultipartBody.Part because it carries its own name and
     * filename headers. Passing null for it skips the part and leaves the same text parts as the
     * file-less method, except that is_mismatch comes before field_worker here, since parts are
     * written in parameter order. The Java parameter ci_load is sent under the part name load.
     */
    @Multipart
    @POST("update_task")
    Call<Common> updateCI_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("customer_name") String customer_name,
            @Part("address") String address,
            @Part("mobile_no") String mobile_no,
            @Part("phase") String phase,
            @Part("load") String ci_load,
            @Part("load_unit") String load_unit,
            @Part("meter_number") String meter_number,
            @Part("meter_make") String meter_make,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("is_sync") String is_sync,
            @Part("verification_status") String verification_status,
            @Part("ms_mu") String ms_mu,
            @Part("ci_meter_status") String ci_meter_status,
            @Part("neutral_cable") String neutral_cable,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("installation_number") String installation_number,
            @Part("email") String email,
            @Part("meter_reading") String meter_reading,
            @Part("meter_reading_kwh") String meter_reading_kwh,
            @Part("meter_reading_kvah") String meter_reading_kvah,
            @Part("gprs") String gprs,
            @Part("location") String location,
            @Part("note") String note,
            @Part("is_mismatch") String is_mismatch,
            @Part("field_worker") String field_worker,
            @Part("meter_location") String meter_location,
            @Part("task_type") String task_type,
            @Part("new_vp") String new_vp,
            @Part("new_vm") String new_vm,
            @Part("old_vp") String old_vp,
            @Part("old_vm") String old_vm,
            @Part MultipartBody.Part filename);

    /**
     * The NMI update has its own endpoint and a different vocabulary from the CI form: name
     * instead of customer_name, mobile instead of mobile_no, ms_um, gprs_coverage, four seal
     * parts, and export_ and md_ readings. Images travel as an array. Each non-null element
     * becomes its own part, null elements are skipped, and an empty or null array sends the text
     * parts alone.
     */
    @Multipart
    @POST("update_task_nmi")
    Call<Common> updateNMI_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("city_name") String city_name,
            @Part("area") String area,
            @Part("utility_id") String utility_id,
            @Part("sub_division_id") String sub_division_id,
            @Part("section") String section,
            @Part("mru") String mru,
            @Part("installation_number") String installation_number,
            @Part("name") String name,
            @Part("address") String address,
            @Part("mobile") String mobile,
            @Part("email") String email,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("phase") String phase,
            @Part("load") String nmi_load,
            @Part("load_unit") String load_unit,
            @Part("meter_number") String meter_number,
            @Part("ms_um") String ms_um,
            @Part("meter_make") String meter_make,
            @Part("manu_year") String manu_year,
            @Part("initial_reading_kwh") String initial_reading_kwh,
            @Part("initial_reading_kvah") String initial_reading_kvah,
            @Part("seal1") String seal1,
            @Part("seal2") String seal2,
            @Part("seal3") String seal3,
            @Part("seal4") String seal4,
            @Part("neutral_cable") String neutral_cable,
            @Part("gprs_coverage") String gprs_coverage,
            @Part("error_code") String error_code,
            @Part("rssi") String rssi,
            @Part("field_worker") String field_worker,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("location") String location,
            @Part("verification_status") String verification_status,
            @Part("is_sync") String is_sync,
            @Part("export_kwh") String export_kwh,
            @Part("export_kvah") String export_kvah,
            @Part("md_kwh") String md_kwh,
            @Part("md_kvah") String md_kvah,
            @Part MultipartBody.Part[] filename
    );

    /**
     * MI update. The Java parameter ms_um is sent under the part name ms_mu, matching the CI form
     * but unlike NMI and SSR, which send ms_um. It carries both note and existing_note. The seal
     * and old-meter readings use mi_ prefixed names, and the SSR form below uses the same names.
     */
    @Multipart
    @POST("update_task_mi")
    Call<Common> updateMI_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("customer_name") String customer_name,
            @Part("address") String address,
            @Part("mobile_no") String mobile_no,
            @Part("phase") String phase,
            @Part("load") String mi_load,
            @Part("load_unit") String load_unit,
            @Part("meter_number") String meter_number,
            @Part("meter_make") String meter_make,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("is_sync") String is_sync,
            @Part("verification_status") String verification_status,
            @Part("ms_mu") String ms_um,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("installation_number") String installation_number,
            @Part("email") String email,
            @Part("initial_reading_kwh") String initial_reading_kwh,
            @Part("initial_reading_kvah") String initial_reading_kvah,
            @Part("location") String location,
            @Part("note") String note,
            @Part("existing_note") String existing_note,
            @Part("field_worker") String field_worker,
            @Part("mi_seal1") String mi_seal1,
            @Part("mi_seal2") String mi_seal2,
            @Part("mi_seal3") String mi_seal3,
            @Part("mi_seal4") String mi_seal4,
            @Part("mi_old_meter_reading_kwh") String mi_old_meter_reading_kwh,
            @Part("mi_old_meter_reading_kvah") String mi_old_meter_reading_kvah,
            @Part("error_code") String error_code,
            @Part("rssi") String rssi,
            @Part("manu_year") String manu_year,
            @Part("export_kwh") String export_kwh,
            @Part("export_kvah") String export_kvah,
            @Part("md_kwh") String md_kwh,
            @Part("md_kvah") String md_kvah,
            @Part MultipartBody.Part[] filename
    );

    /**
     * SSI update uses compact part names without underscores, such as dtcode, feedercode,
     * polenumber and gprscovrage, even though the Java parameters are dt_code, feeder_code and so
     * on. The arguments meter_reading_kwh and meter_reading_kvah go out as new_meter_reading_kwh
     * and new_meter_reading_kvah. No customer identity fields are sent, so the task is identified
     * by id alone.
     */
    @Multipart
    @POST("update_task_ssi")
    Call<Common> updateSSI_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("dtcode") String dt_code,
            @Part("feedercode") String feeder_code,
            @Part("feedername") String feeder_name,
            @Part("polenumber") String pole_number,
            @Part("meterstatus") String meterstatus,
            @Part("phase") String phase,
            @Part("metercondition") String metercondition,
            @Part("new_meter_reading_kwh") String meter_reading_kwh,
            @Part("new_meter_reading_kvah") String meter_reading_kvah,
            @Part("seal1") String seal1,
            @Part("seal2") String seal2,
            @Part("seal3") String seal3,
            @Part("seal4") String seal4,
            @Part("cmri") String cmri,
            @Part("phasechange") String phase_change,
            @Part("recable") String recable,
            @Part("mismatch") String mismatch,
            @Part("simreset") String simreset,
            @Part("powerreset") String power_reset,
            @Part("gprscovrage") String gprs_covrage,
            @Part("rssi") String rssi,
            @Part("errorcode") String error_code,
            @Part("worker_comment") String worker_comment,
            @Part("meter_replacement") String meter_replacement,
            @Part("field_worker") String field_worker,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("location") String location,
            @Part("verification_status") String verification_status,
            @Part("is_sync") String is_sync,
            @Part MultipartBody.Part[] filename
    );

    /**
     * SSR update mirrors the MI part list, including the mi_seal and mi_old_meter_reading names,
     * and adds consumer_id and is_mismatch. Its ms_um argument is sent as ms_um rather than ms_mu
     * as in MI, so code moved between the two calls must keep each annotation as written.
     */
    @Multipart
    @POST("update_task_ssr")
    Call<Common> updateSSR_Customer(
            @Part("id") String id,
            @Part("updated_by") String updated_by,
            @Part("customer_name") String customer_name,
            @Part("consumer_id") String consumer_id,
            @Part("address") String address,
            @Part("mobile_no") String mobile_no,
            @Part("phase") String phase,
            @Part("load") String ssr_load,
            @Part("load_unit") String load_unit,
            @Part("meter_number") String meter_number,
            @Part("meter_make") String meter_make,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("is_sync") String is_sync,
            @Part("verification_status") String verification_status,
            @Part("ms_um") String ms_um,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("installation_number") String installation_number,
            @Part("email") String email,
            @Part("initial_reading_kwh") String initial_reading_kwh,
            @Part("initial_reading_kvah") String initial_reading_kvah,
            @Part("location") String location,
            @Part("note") String note,
            @Part("existing_note") String existing_note,
            @Part("field_worker") String field_worker,
            @Part("mi_seal1") String mi_seal1,
            @Part("mi_seal2") String mi_seal2,
            @Part("mi_seal3") String mi_seal3,
            @Part("mi_seal4") String mi_seal4,
            @Part("mi_old_meter_reading_kwh") String mi_old_meter_reading_kwh,
            @Part("mi_old_meter_reading_kvah") String mi_old_meter_reading_kvah,
            @Part("error_code") String error_code,
            @Part("rssi") String rssi,
            @Part("manu_year") String manu_year,
            @Part("is_mismatch") String is_mismatch,
            @Part("export_kwh") String export_kwh,
            @Part("export_kvah") String export_kvah,
            @Part("md_kwh") String md_kwh,
            @Part("md_kvah") String md_kvah,
            @Part MultipartBody.Part[] filename
    );

    /**
     * PD update is a PUT with the task id in the URL: id 57 gives update_task_pd/57 with no
     * trailing slash, unlike assign_task_pd/{id}/. Retrofit URL-encodes the path value and throws
     * IllegalArgumentException when it is null, so unlike the parts, the id cannot be omitted. The
     * body holds only status, readings, position, verification, location, worker and the image
     * array.
     */
    @Multipart
    @PUT("update_task_pd/{id}")
    Call<Common> updatePD_Customer(
            @Path("id") String id,
            @Part("updated_by") String updated_by,
            @Part("meter_status") String meter_status,
            @Part("meter_reading_kwh") String meter_reading_kwh,
            @Part("meter_reading_kvah") String meter_reading_kvah,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("is_sync") String is_sync,
            @Part("verification_status") String verification_status,
            @Part("location") String location,
            @Part("field_worker") String field_worker,
            @Part MultipartBody.Part[] filename
    );

    /**
     * Creates a shadow user with a single optional file part; a null file sends only the text
     * parts. The record is linked through parent_id. completion_date is sent as whatever string
     * the caller formats, since no conversion happens here. The Java names are camel case while
     * the part names are snake case, and current_load is sent as load.
     */
    @Multipart
    @POST("add_shadow_user")
    Call<Common> addShadowForm(
            @Part("consumer_id") String consumerId,
            @Part("section_id") String sectionId,
            @Part("utility_id") String utilityId,
            @Part("sub_division_id") String subDivisionId,
            @Part("installation_number") String installationNumber,
            @Part("city") String city,
            @Part("area") String area,
            @Part("mru") String mru,
            @Part("updated_by") String updatedBy,
            @Part("customer_name") String customerName,
            @Part("address") String address,
            @Part("mobile_no") String mobileNo,
            @Part("email") String email,
            @Part("phase") String phase,
            @Part("load") String current_load,
            @Part("load_unit") String loadUnit,
            @Part("meter_number") String meterNumber,
            @Part("meter_make") String meterMake,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("location") String location,
            @Part("account_status") String accountStatus,
            @Part("meter_status") String meterStatus,
            @Part("neutral_cable") String neutralCable,
            @Part("ms_um") String msUm,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("meter_reading") String meterReading,
            @Part("meter_reading_kwh") String meterReadingKwh,
            @Part("meter_reading_kvah") String meterReadingKvah,
            @Part("gprs") String gprs,
            @Part("completion_date") String completionDate,
            @Part("note") String note,
            @Part("field_worker") String fieldWorker,
            @Part("parent_id") String parent_id,
            @Part("net_metering") String net_metering,
            @Part("export_kwh") String export_kwh,
            @Part("export_kvah") String export_kvah,
            @Part("md_kwh") String md_kwh,
            @Part("md_kvah") String md_kvah,
            @Part MultipartBody.Part file);


    /**
     * Text-only variant of addShadowForm: the path gains a trailing slash, there is no file part
     * and note moves to the end, yet the body is still multipart. OkHttp refuses to build a
     * multipart body with no parts, so a call with every argument null fails when the request is
     * created instead of sending an empty form.
     */
    @Multipart
    @POST("add_shadow_user/")
    Call<Common> addShadowNoorm(
            @Part("consumer_id") String consumerId,
            @Part("section_id") String sectionId,
            @Part("utility_id") String utilityId,
            @Part("sub_division_id") String subDivisionId,
            @Part("installation_number") String installationNumber,
            @Part("city") String city,
            @Part("area") String area,
            @Part("mru") String mru,
            @Part("updated_by") String updatedBy,
            @Part("customer_name") String customerName,
            @Part("address") String address,
            @Part("mobile_no") String mobileNo,
            @Part("email") String email,
            @Part("phase") String phase,
            @Part("load") String current_load,
            @Part("load_unit") String loadUnit,
            @Part("meter_number") String meterNumber,
            @Part("meter_make") String meterMake,
            @Part("latitude") String latitude,
            @Part("longitude") String longitude,
            @Part("location") String location,
            @Part("account_status") String accountStatus,
            @Part("meter_status") String meterStatus,
            @Part("neutral_cable") String neutralCable,
            @Part("ms_um") String msUm,
            @Part("dt_code") String dt_code,
            @Part("feeder_code") String feeder_code,
            @Part("feeder_name") String feeder_name,
            @Part("pole_number") String pole_number,
            @Part("meter_reading") String meterReading,
            @Part("meter_reading_kwh") String meterReadingKwh,
            @Part("meter_reading_kvah") String meterReadingKvah,
            @Part("gprs") String gprs,
            @Part("completion_date") String completionDate,
            @Part("field_worker") String fieldWorker,
            @Part("parent_id") String parent_id,
            @Part("net_metering") String net_metering,
            @Part("export_kwh") String export_kwh,
            @Part("export_kvah") String export_kvah,
            @Part("md_kwh") String md_kwh,
            @Part("md_kvah") String md_kvah,
            @Part("note") String note
    );

}
