package quadevik.ui.api;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The store's server: every request is a form post whose "action" field says what is wanted
 * (check, language, category, get_product_list, my_product_list); each reply is a JSON list of
 * objects.
 */
public interface PdfApiService {

    @FormUrlEncoded
    @POST("pdf_api.php")
    Call<ArrayList<HashMap<String, Object>>> request(@FieldMap HashMap<String, String> fields);

    /** The login check that also sends the OTP. */
    @FormUrlEncoded
    @POST("pdf_api.php")
    Call<ArrayList<HashMap<String, Object>>> sendRequest(@FieldMap HashMap<String, String> fields);

    /** The purchased books of one mobile number. */
    @FormUrlEncoded
    @POST("pdf_api.php")
    Call<ArrayList<HashMap<String, Object>>> getProductList(@FieldMap HashMap<String, String> fields);
}
