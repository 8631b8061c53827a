/*
 * Retrofit declaration of the driver app's REST calls. Each method maps to one relative path
 * resolved against the base URL that UtilsRest.getInterfaceService supplies, and returns a Call
 * that the caller must execute or enqueue. Most calls carry a caller-supplied Authorization header
 * value, sent unchanged; vehicle lookup, login, register and the two license uploads send none.
 * Bodies and typed replies go through the Gson built in UtilsRest, so response strings pass
 * through its MDetect deserializer. Methods returning ResponseBody skip conversion and leave
 * reading and closing the body to the caller.
 */
package com.seldeto.getride.driver.rest;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.models.AcceptRejectResponse;
import com.seldeto.getride.driver.models.BaseListResponse;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.DeliveryHistory;
import com.seldeto.getride.driver.models.Extra;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.models.Summary;
import com.seldeto.getride.driver.models.Vehicle;
import com.seldeto.getride.driver.models.Wallet;
import com.seldeto.getride.driver.rest.model.CheckBalanceResponse;
import com.seldeto.getride.driver.rest.model.ConfirmLocationRequest;
import com.seldeto.getride.driver.rest.model.GetBillRes;
import com.seldeto.getride.driver.rest.model.GetProfileRes;
import com.seldeto.getride.driver.rest.model.POSTAvailable;
import com.seldeto.getride.driver.rest.model.POSTUploadImageRes;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrder;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrderExtra;
import com.seldeto.getride.driver.rest.model.TimerResetRequest;
import com.seldeto.getride.driver.rest.model.login.PostLogin;
import com.seldeto.getride.driver.rest.model.login.PostLoginRes;
import com.seldeto.getride.driver.rest.model.register.PostRegister;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIEndpoint {

    @GET("accounts/driver/profile/")
    Call<GetProfileRes> getProfile(@Header("Authorization") String tokenkey);

    @GET("trips/driver/delivery-latest/")
    Call<Delivery> getLastDelivery(@Header("Authorization") String tokenkey);

    /**
     * Public lookup: the city goes out as a query parameter, e.g. city=Yangon gives
     * areas/vehicles/?city=Yangon.
     */
    @GET("areas/vehicles/")
    Call<List<Vehicle>> getVehicleByCity(@Query("city") String city);

    @GET("accounts/driver/wallet/")
    Call<Wallet> getWallet(@Header("Authorization") String tokenkey);

    @GET("trips/driver/delivery-history-sumary/")
    Call<Summary> getSummaryHistory(@Header("Authorization") String tokenkey);

    /**
     * Paging is done by the server: page=2 with page_size=20 asks for the second block of 20 rows,
     * wrapped in BaseListResponse.
     */
    @GET("trips/driver/delivery-history/")
    Call<BaseListResponse<DeliveryHistory>> getDeliveryHistory(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                                               @Query("page") int pageCount,
                                                               @Query("page_size") int limit);

    @GET("accounts/notifications/")
    Call<BaseListResponse<Notification>> getNotification(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                                         @Query("page") int pageCount,
                                                         @Query("page_size") int limit);

    /**
     * The int id fills the {id} segment; these paths must match the server exactly, including the
     * trailing slash here and its absence on the murmur/ paths.
     */
    @HTTP(method = "DELETE", path = "accounts/notifications/{id}/", hasBody = true)
    @Headers("Content-Type:application/json")
    Call<ResponseBody> deleteNotification(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                          @Path("id") int id);

    @GET("murmur/channels-favorite")
    Call<List<ChannelMumble>> getChannelFavorite(@Header(ConstantsRest.AUTHORIZATION) String tokenkey);

    /**
     * The map is serialized by Gson as a flat JSON object of string pairs; the interface fixes no
     * keys.
     */
    @POST("murmur/channels-favorite")
    Call<ChannelMumble> createChannelFavorite(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                              @Body Map<String, String> map);

    @HTTP(method = "DELETE", path = "murmur/channels-favorite/{id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Call<ResponseBody> deleteChannelFavorite(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                             @Path("id") int id);

    @FormUrlEncoded
    @POST("murmur/channels/{id}/check-password")
    Call<ResponseBody> checkPasswordChannel(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                            @Path("id") int id,
                                            @Field("password") String pass);

    @POST("murmur/channels")
    Call<ResponseBody> createChannel(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                     @Body Map<String,String> map);

    @POST("murmur/contacts-favorite")
    Call<Contact> createContact(@Header(ConstantsRest.AUTHORIZATION)String tokenkey,
                                @Body Map<String, String> map);

    @HTTP(method = "DELETE", path = "murmur/contacts-favorite/{id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Call<ResponseBody> deleteContact(@Header(ConstantsRest.AUTHORIZATION) String tokenkey,
                                     @Path("id") int id);

    @GET("murmur/contacts-favorite")
    Call<List<Contact>> getContact(@Header(ConstantsRest.AUTHORIZATION) String tokenkey);

    /**
     * The raw body is returned so the caller reads the notification content itself, without Gson
     * conversion.
     */
    @GET("pushs/notifications/{notification_id}")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getHtmlContentOfNotification(@Header(ConstantsRest.AUTHORIZATION)String tokenkey,
                                                          @Path("notification_id") long id);

    /**
     * The boxed Long fills {delivery_id}; Retrofit rejects a null path value with
     * IllegalArgumentException when the call is built.
     */
    @GET("trips/delivery/{delivery_id}/bill/")
    Call<GetBillRes> getBill(@Header("Authorization") String tokenkey,
                             @Path("delivery_id") Long id);

    @GET("pushs/lastest-popup-notifications/")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getLatestPopupNotification(@Header(ConstantsRest.AUTHORIZATION)String tokenkey);

    /**
     * Unlike the latest-popup call above, this preview is parsed into ShowPopupNotiResponse.
     */
    @GET("pushs/lastest-popup-notifications/{notification_id}/preview")
    @Headers("Content-Type:application/json")
    Call<ShowPopupNotiResponse> getPopupNotification(@Header(ConstantsRest.AUTHORIZATION)String tokenkey,
                                                     @Path("notification_id") int id);

    /**
     * PUT whose ConfirmLocationRequest body Gson serializes to JSON.
     */
    @PUT("trips/driver/delivery/{delivery_id}/confirm-location/")
    Call<ResponseBody> postConfirmLocation(@Header("Authorization") String tokenkey,
                                 @Path("delivery_id") Long id,
                                 @Body ConfirmLocationRequest request);

    /**
     * The same POSTAvailable type serves as both request body and parsed reply.
     */
    @POST("accounts/driver/available/")
    Call<POSTAvailable> postAvailable(@Header("Authorization") String tokenket,
                                      @Body POSTAvailable request);

    @GET("trips/driver/delivery-extra/")
    Call<Extra> getDriverExtra(@Header("Authorization") String tokenkey);

    /**
     * PUT with the delivery id in the path and a TimerResetRequest body.
     */
    @PUT("trips/driver/delivery/{delivery_id}/accept-timer-reset/")
    Call<ResponseBody> postTimerReset(@Header("Authorization") String tokenkey,
                                 @Path("delivery_id") Long id,
                                 @Body TimerResetRequest request);

    /**
     * Logout sends both the Authorization header and a string map body.
     */
    @POST("accounts/logout/")
    Call<ResponseBody> logoutDriver(@Header("Authorization") String tokenkey,
                                   @Body Map<String,String> map);

    /**
     * No Authorization header; the reply is parsed into PostLoginRes.
     */
    @POST("accounts/driver/login/")
    Call<PostLoginRes> loginDriver(@Body PostLogin postLogin);

    @POST("accounts/driver/register/")
    Call<ResponseBody> registerDriver(@Body PostRegister postRegister);

    /**
     * The JsonObject body is written as-is, so callers build its exact shape.
     */
    @POST("accounts/notifications/flag/")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> updateUnreadNotification(@Header("Authorization")String tokenkey,
                                                @Body JsonObject map);

    /**
     * Same path as getProfile but with PUT; the reply is read as a flat string map, so a nested
     * object in it fails conversion.
     */
    @PUT("accounts/driver/profile/")
    @Headers("Content-Type:application/json")
    Call<Map<String,String>> changePassword(@Header("Authorization") String tokenkey,
                                            @Body Map<String,String> map);

    @POST("trips/activitylog/")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> logTimeDriverOpenApp(@Header("Authorization") String tokenkey,
                                                @Body JsonObject map);


    @GET("variable-settings/variables/driver/balance/")
    @Headers("Content-Type:application/json")
    Call<CheckBalanceResponse> checkIsLowerBalance(@Header("Authorization") String tokenkey);

    /**
     * Front and back uploads differ only in the fixed type query value, 0 here and 1 below;
     * neither sends an Authorization header.
     */
    @Multipart
    @POST("accounts/driver/upload-license-image/?type=0")
    Call<POSTUploadImageRes> uploadLicenseFront(@Part MultipartBody.Part part);

    @Multipart
    @POST("accounts/driver/upload-license-image/?type=1")
    Call<POSTUploadImageRes> uploadLicenseBack(@Part MultipartBody.Part part);

    /**
     * The authenticated avatar upload; the reply is read as a HashMap of strings.
     */
    @Multipart
    @POST("accounts/upload-avatar-image/")
    Call<HashMap<String,String>> uploadDriverAvatar(@Header("Authorization") String tokenkey,
                                                    @Part MultipartBody.Part part);

    @PUT("trips/driver/delivery/{delivery-id}/accept/")
    Call<AcceptRejectResponse> acceptRejectOrder(@Header("Authorization") String tokenkey,
                                                 @Path("delivery-id") long id,
                                                 @Body PUTAcceptRejectOrder request);

    @PUT("trips/driver/delivery/{delivery-id}/accept/")
    Call<ResponseBody> acceptRejectOrderWithExtra(@Header("Authorization") String tokenkey,
                                                  @Path("delivery-id") long id,
                                                  @Body PUTAcceptRejectOrderExtra request);

    /**
     * Status change is sent as a string map body; a null deliveryId fails when the call is built.
     */
    @PUT("trips/driver/delivery/{delivery-id}/delivery-status/")
    Call<ResponseBody> updateDeliveryStatus(@Header("Authorization") String tokenkey,
                                            @Path("delivery-id") Long deliveryId,
                                            @Body Map<String,String> map);

    /**
     * Registers a device token using a string map body.
     */
    @POST("pushs/device-token/")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> addDeviceToken(@Header("Authorization")String tokenkey,
                                      @Body Map<String, String> map);
}
