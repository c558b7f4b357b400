/*
 * Builds a new Retrofit client on each call. It uses the host from HttpClient.resolve when that
 * succeeds, and the fixed base URL when it throws. The Gson converter is lenient, so slightly
 * malformed JSON replies are still parsed.
 */
package quadevik.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import app.listeners.HttpClient;
import quadevik.ui.api.PdfApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the store's Retrofit service. Replies are handed to the callbacks on the main thread.
 */
public class PdfServiceFactory {
    public static final String BASE_URL = "https://www.pdfshop.example/pdf_store/";

    public static PdfApiService getApiService() {
        String baseUrl;
        try {
            baseUrl = HttpClient.resolve(BASE_URL);
        } catch (Exception e) {
            baseUrl = BASE_URL;
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        return retrofit.create(PdfApiService.class);
    }
}
