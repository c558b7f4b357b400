/*
 * Declares the remote calls as a Retrofit service interface. Retrofit.create turns each method
 * into a form-encoded POST whose body is the entries of the given map, and the Gson converter
 * decodes the reply into the declared type. Each method returns an unexecuted Call, so the caller
 * chooses execute or enqueue and handles failure. Paths are relative and resolve against the base
 * URL of the Retrofit instance that created the proxy.
 */
package brinoria.diya_library.rectrofit;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaCartWishlist;
import brinoria.diya_library.pojo.DiyaGetPayment;
import brinoria.diya_library.pojo.DiyaGetStatus;
import brinoria.diya_library.pojo.DiyaHome;
import brinoria.diya_library.pojo.DiyaLanguage;
import brinoria.diya_library.pojo.DiyaMyAddress;
import brinoria.diya_library.pojo.DiyaOrderDetails;
import brinoria.diya_library.pojo.DiyaOrderList;
import brinoria.diya_library.pojo.DiyaOtp;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.pojo.DiyaProductCategory;
import brinoria.diya_library.pojo.DiyaSearchList;
import brinoria.diya_library.pojo.DiyaSingleProduct;
import brinoria.diya_library.pojo.DiyaStateList;

public interface DiyaAPIInterface {

    /**
     * Sixteen methods post to this same script, so the path cannot tell them apart; the fields in
     * the map must carry what the server needs to pick the operation. A null map, key or value
     * makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaOtp>> sendOtp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaOtpCheck>> checkOtp(@FieldMap Map<String, String> map);

    /**
     * The reply decodes into the nested type DiyaOtpCheck.UserDtail rather than a top-level class,
     * so its shape must match that inner class.
     */
    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaOtpCheck.UserDtail>> addUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaHome>> getHome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaProductCategory>> getProductCategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaProduct>> getProduct(@FieldMap Map<String, String> map);

    /**
     * Even a single product comes back as a List, so the server must answer with a JSON array. A
     * top-level object makes Gson fail, and the Call then reports a failure instead of a response.
     */
    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaSingleProduct>> getSingleProduct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaCartWishlist>> getCartWishlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaCartList>> getCartList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaMyAddress>> getMyAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaOrderDetails>> getOrderDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaSearchList>> getSearchList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaOrderList>> getOrderList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaStateList>> getStateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<List<DiyaLanguage>> getDiyaLanguage(@FieldMap Map<String, String> map);

    /**
     * There is no POJO here: each array element becomes a HashMap read by string key at the call
     * site. Under Gson's Object mapping, JSON numbers arrive as Double.
     */
    @FormUrlEncoded
    @POST("diya_store_data_v1.php")
    Call<ArrayList<HashMap<String, Object>>> getHeader(@FieldMap Map<String, String> map);


    /**
     * These five methods post to their own scripts. The host they reach depends only on the
     * Retrofit instance used to create the interface, and DiyaRetrofitInstance has separate
     * builders for the FCM registration, feedback, payment and referrer base URLs.
     */
    @FormUrlEncoded
    @POST("update.php")
    Call<List<DiyaGetStatus>> updateFcm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("register.php")
    Call<List<DiyaGetStatus>> sendFcm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("appfeedback.php")
    Call<List<DiyaGetStatus>> sendFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pgRedirect.php")
    Call<List<DiyaGetPayment>> getPaymentDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("referrer.php")
    Call<List<DiyaGetStatus>> sendReferrer(@FieldMap Map<String, String> map);

}
