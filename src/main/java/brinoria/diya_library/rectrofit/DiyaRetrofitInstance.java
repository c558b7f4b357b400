/*
 * Builds the Retrofit objects from which DiyaAPIInterface proxies are created, one per base URL
 * taken from UseString, with each base URL first passed through resolve. Every builder sets up the
 * same stack: an OkHttp client with two-minute connect and read timeouts, an interceptor that adds
 * a TOKEN header to each request, and a lenient Gson converter. getInstance caches its result in
 * the static retrofit field and returns it on later calls. The FCM, feedback, payment and referrer
 * builders create a fresh client and Retrofit every time.
 */
package brinoria.diya_library.rectrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.listeners.HttpClient;
import brinoria.diya_library.UseString;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DiyaRetrofitInstance {
    public static final String BASE_URL = UseString.BASE_URL;
    /**
     * This is the shared cache for getInstance. It is public and mutable, so assigning null
     * elsewhere makes the next getInstance call build a new instance.
     */
    public static Retrofit retrofit = null;

    /** The base URL, or the same path on the server named by the System property app.server. */
    private static String resolve(String url) {
        // Any exception from HttpClient.resolve, including a runtime one, falls back to the URL as
        // given, so a bad app.server setting leaves the default server in use instead of failing
        // the builder.
        try {
            return HttpClient.resolve(url);
        } catch (Exception e) {
            return url;
        }
    }

    public static Retrofit getInstance() {
        // The client and Gson below are built on every call. Once retrofit is set, only the
        // objects from the first call are used, and later ones are discarded.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The write timeout is left at OkHttp's default of ten seconds.
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        // As an application interceptor, it runs once per call before redirects and retries,
        // copies the request with the TOKEN header added and passes it on. addHeader appends, so a
        // request that already carried TOKEN would send two.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("TOKEN", "YOUR_API_TOKEN");
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets the converter accept JSON that strict mode rejects, such as
        // unquoted names or single-quoted strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // Only a call that finds retrofit null reaches the builder; every other call returns the
        // cached object as is.
        if (retrofit == null) {
            Retrofit.Builder rb = new Retrofit.Builder();
            rb = rb.client(client);
            // Retrofit rejects a base URL whose path does not end in a slash, so whatever resolve
            // returns must keep that trailing slash.
            rb = rb.baseUrl(resolve(BASE_URL));
            retrofit = rb.addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        return retrofit;
    }

    /**
     * Unlike getInstance, nothing is cached here. Each call returns a new Retrofit with its own
     * OkHttpClient, and so its own connection pool and dispatcher, so callers that want reuse must
     * keep the result.
     */
    public static Retrofit getInstanceFcmReg() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("TOKEN", "YOUR_API_TOKEN");
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder rb = new Retrofit.Builder();
        rb = rb.client(client);
        rb = rb.baseUrl(resolve(UseString.BASE_URL_FCM_REG));
        // This local variable shadows the static field, so the builder never touches the
        // getInstance cache.
        Retrofit retrofit = rb.addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }

    /**
     * Same construction as getInstanceFcmReg, differing only in the base URL taken from
     * UseString.BASE_URL_FEEDBACK.
     */
    public static Retrofit getInstanceFeedback() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("TOKEN", "YOUR_API_TOKEN");
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder rb = new Retrofit.Builder();
        rb = rb.client(client);
        rb = rb.baseUrl(resolve(UseString.BASE_URL_FEEDBACK));
        Retrofit retrofit = rb.addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }

    /**
     * Payment replies go through the same lenient converter, so getPaymentDetails through this
     * instance expects a JSON array of DiyaGetPayment.
     */
    public static Retrofit getInstancePayment() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("TOKEN", "YOUR_API_TOKEN");
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder rb = new Retrofit.Builder();
        rb = rb.client(client);
        rb = rb.baseUrl(resolve(UseString.BASE_URL_PAYMENT));
        Retrofit retrofit = rb.addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }

    /**
     * This is the fifth builder with the same stack, and none of them shares code. A change to the
     * timeouts, header or converter must be copied into all five methods to keep them alike.
     */
    public static Retrofit getInstanceReferrer() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("TOKEN", "YOUR_API_TOKEN");
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder rb = new Retrofit.Builder();
        rb = rb.client(client);
        rb = rb.baseUrl(resolve(UseString.BASE_URL_REFERRER));
        Retrofit retrofit = rb.addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }
}
