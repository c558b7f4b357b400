/*
 * Lists the languages the server offers and attaches continue and retry listeners built with this
 * activity. onCreate wires the views and reads an optional "from" extra. It then either calls
 * loadLanguages or shows the no-network panel at once. loadLanguages hides the list and button,
 * shows the loading layout and requests action "language". A non-null body fills the languages
 * list into a LanguageAdapter. A null body or a failure shows the retry panel, with a message that
 * depends on whether the network is available. The progress dialog is the static one in
 * CommonUtils, so each callback checks it before dismissing.
 */
package com.brinoria.pdf_store;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import quadevik.ui.LanguageContinueListener;
import quadevik.ui.LanguageNetworkListener;
import quadevik.ui.PdfServiceFactory;
import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import quadevik.payment.LanguageAdapter;
import quadevik.ui.api.PdfApiService;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class Language_Activity extends AppCompatActivity {

    public ListView listView;
    public ArrayList<HashMap<String, Object>> languages = new ArrayList<>();
    public LanguageAdapter adapter;
    public Button submitButton;
    public PrefsHelper prefs;
    public PdfApiService apiClient;
    public RelativeLayout noInternetLayout;
    public TextView retryText, infoText;
    public LinearLayout loadingLayout;
    /**
     * This stays "" when the intent carries no "from" extra.
     */
    public String fromSource = "";

    /**
     * Visibility is reset before each request, so a repeated call starts from the loading state
     * instead of a list or error panel shown earlier.
     */
    public final void loadLanguages() {
        submitButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "language");
        CommonUtils.showProgressDialog(Language_Activity.this, getResources().getString(R.string.loading_page_pdf), false).show();
        apiClient.request(params).enqueue(new Callback<ArrayList<HashMap<String, Object>>>() {
            @Override
            public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
                if (response.body() != null) {
                    // The dialog is a static field that GroupActivity also sets, so it may be null
                    // or already hidden. Both checks avoid dismissing it in those cases.
                    if (CommonUtils.progressDialog != null) {
                        if (CommonUtils.progressDialog.isShowing()) {
                            CommonUtils.progressDialog.dismiss();
                        }
                    }
                    // Results are appended to the field list, and the adapter is rebuilt over that
                    // list on every successful load.
                    languages.addAll(response.body());
                    adapter = new LanguageAdapter(Language_Activity.this, languages);
                    listView.setAdapter(adapter);
                    submitButton.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    if (CommonUtils.progressDialog != null) {
                        if (CommonUtils.progressDialog.isShowing()) {
                            CommonUtils.progressDialog.dismiss();
                        }
                    }
                    // A null body while the device is online shows "No Data Found". Offline, it
                    // shows the no-network text plus a toast. In both cases the loading layout
                    // gives way to the retry panel.
                    if (CommonUtils.isNetworkAvailable(Language_Activity.this)) {
                        infoText.setText("No Data Found");
                        loadingLayout.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        CommonUtils.showToast(Language_Activity.this, getResources().getString(R.string.no_network_text_pdf));
                        loadingLayout.setVisibility(View.GONE);
                        infoText.setText(getResources().getString(R.string.no_network_text_pdf));
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {

                if (CommonUtils.progressDialog != null) {
                    if (CommonUtils.progressDialog.isShowing()) {
                        CommonUtils.progressDialog.dismiss();
                    }
                }

                // This is the same online/offline split as for a null body, but the online message
                // asks the user to try again later.
                if (CommonUtils.isNetworkAvailable(Language_Activity.this)) {
                    infoText.setText("Please Try Again Later...");
                    loadingLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    CommonUtils.showToast(Language_Activity.this, getResources().getString(R.string.no_network_text_pdf));
                    loadingLayout.setVisibility(View.GONE);
                    infoText.setText(getResources().getString(R.string.no_network_text_pdf));
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.languageselection_layout_pdf);
        prefs = new PrefsHelper();
        apiClient = PdfServiceFactory.getApiService();
        listView = findViewById(R.id.language_listview);
        listView.setDivider(null);
        retryText = findViewById(R.id.txt_retry);
        submitButton = findViewById(R.id.submit_language);
        loadingLayout = findViewById(R.id.lang_lay);
        noInternetLayout = findViewById(R.id.check_internet);
        infoText = findViewById(R.id.in_txt);
        // getExtras returns null when the intent has no extras, so getString can throw there. The
        // catch turns that into an empty source.
        Bundle intentResult = getIntent().getExtras();
        try {
            fromSource = intentResult.getString("from");
        } catch (Exception e) {
            fromSource = "";
        }
        // The network is checked before any request, so an offline start shows the retry panel
        // without opening the progress dialog.
        if (CommonUtils.isNetworkAvailable(Language_Activity.this)) {
            loadLanguages();
        } else {
            CommonUtils.showToast(Language_Activity.this, getResources().getString(R.string.no_network_text_pdf));
            loadingLayout.setVisibility(View.GONE);
            infoText.setText(getResources().getString(R.string.no_network_text_pdf));
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        submitButton.setOnClickListener(new LanguageContinueListener(Language_Activity.this));
        retryText.setOnClickListener(new LanguageNetworkListener(Language_Activity.this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This reapplies CommonUtils.language on every resume, as GroupActivity does.
        CommonUtils.setAppLanguage(Language_Activity.this, CommonUtils.language);
    }
}
