/*
 * Shows the stored mobile number and a count of purchased PDFs, then asks the server, with action
 * "check", for the current purchased-book list. A successful response overwrites the
 * "purchased_book" preference before counting. A failed request counts whatever value an earlier
 * check stored, so the screen still shows the last known total. Both callbacks share the same
 * counting and message logic and dismiss the shared progress dialog. The two tab views get click
 * listeners built with this activity.
 */
package com.brinoria.pdf_store;

import android.os.Bundle;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import quadevik.ui.GroupDownloadTabClickListener;
import quadevik.ui.GroupFirstTabClickListener;
import quadevik.ui.PdfServiceFactory;
import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import quadevik.ui.api.PdfApiService;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class GroupActivity extends AppCompatActivity {

    public TextView mobileNumberText, purchasedCountText;
    public PrefsHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pdf);
        mobileNumberText = findViewById(R.id.mobile_number);
        purchasedCountText = findViewById(R.id.purchasedpdf_count);
        prefs = new PrefsHelper();
        mobileNumberText.setText(prefs.getString(GroupActivity.this, "mobile_no"));
        // The count stays blank until one of the request callbacks fills it in.
        purchasedCountText.setText("");

        PdfApiService apiClient = PdfServiceFactory.getApiService();
        // The dialog is shared through CommonUtils.progressDialog, which the callbacks below
        // dismiss.
        CommonUtils.showProgressDialog(GroupActivity.this, getResources().getString(R.string.loading_page_pdf), false).show();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "check");
        params.put("mobile", "" + prefs.getString(GroupActivity.this, "mobile_no"));
        params.put("send_otp", "0");
        apiClient.request(params).enqueue(new Callback<ArrayList<HashMap<String, Object>>>() {
            @Override
            public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
                System.out.println("response  " + response.body());

                if (response.body() != null) {
                    // The first element of the response list must carry "purchased_books". Its
                    // string form is stored as the comma-separated list that is counted below,
                    // which lets a later failed request fall back to it.
                    prefs.putString(GroupActivity.this, "purchased_book", "" + Objects.requireNonNull(response.body().get(0).get("purchased_books")).toString());
                    int booklength = 0;
                    // Counting is a comma split. "12,45,7" gives 3 and the text "<you_pdf> 3
                    // <you_purchase_pdf>". An empty string skips the split, leaving 0 and the
                    // no_pdf_pdf message. A trailing comma adds nothing, because String.split
                    // drops trailing empty parts.
                    if (!prefs.getString(GroupActivity.this, "purchased_book").equals("")) {
                        booklength = prefs.getString(GroupActivity.this, "purchased_book").split(",").length;
                    }
                    if (booklength != 0) {
                        purchasedCountText.setText(getResources().getString(R.string.you_pdf) + " " + booklength + " " + getResources().getString(R.string.you_purchase_pdf));
                    } else {
                        purchasedCountText.setText(getResources().getString(R.string.no_pdf_pdf));
                    }
                    CommonUtils.progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
                System.out.println("failure response   " + t.getMessage());
                int booklength = 0;
                // With no server answer, the count comes from the preference stored by an earlier
                // successful check.
                if (!prefs.getString(GroupActivity.this, "purchased_book").equals("")) {
                    booklength = prefs.getString(GroupActivity.this, "purchased_book").split(",").length;
                }
                if (booklength != 0) {
                    purchasedCountText.setText(getResources().getString(R.string.you_pdf) + " " + booklength + " " + getResources().getString(R.string.you_purchase_pdf));
                } else {
                    purchasedCountText.setText(getResources().getString(R.string.no_pdf_pdf));
                }
                CommonUtils.progressDialog.dismiss();
            }
        });

        TextView purchased = findViewById(R.id.purchasedpdf);
        TextView offers = findViewById(R.id.allpdf);

        purchased.setOnClickListener(new GroupDownloadTabClickListener(GroupActivity.this));
        offers.setOnClickListener(new GroupFirstTabClickListener(GroupActivity.this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so CommonUtils.language is applied
        // again whenever the activity returns to the foreground.
        CommonUtils.setAppLanguage(GroupActivity.this, CommonUtils.language);
    }
}
