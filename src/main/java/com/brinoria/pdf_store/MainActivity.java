/*
 * Collects a mobile number and OTP, then takes payment for a stored PDF product through a UPI app
 * or a payment web page. Views and state such as orderId, otpCode and resendTimer are public
 * fields, so the listener objects built with this activity can read and change them. On the UPI
 * path, payWithUpiApp starts the payment app with request code 1000; onActivityResult reads the
 * returned status, posts the result to the server on a background thread, and then a Handler on
 * the calling looper runs a completion or failure Runnable on the UI thread. Product title,
 * discounted amount and id are read from PrefsHelper under PDR_STORE_BUY_ keys, so they must be
 * saved before payment starts.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.chaos.view.PinView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import app.listeners.HttpClient;
import quadevik.ui.OtpVerifyClickListener;
import quadevik.ui.HideSearchTouchListener;
import quadevik.ui.MobileNumberSubmitListener;
import quadevik.ui.PaymentFailureRunnable;
import quadevik.ui.PdfServiceFactory;
import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import quadevik.ui.PurchaseCompleteRunnable;
import quadevik.ui.ResendOtpListener;
import quadevik.ui.api.PdfApiService;

public class MainActivity extends AppCompatActivity {

    public static final int initialRequestCode = 0;
    /**
     * Start as empty strings, so a value that was never set is sent as "" in the UPI URI and the
     * server post rather than as "null"; orderToken has no initial value.
     */
    public String sessionToken = "", orderId = "", lastId = "", orderToken;
    public String selectedMethod = "";
    /**
     * otpCode is compared with what is typed in the PinView; while it is null, no input can match.
     */
    public String otpCode, phoneNumber;
    public EditText mobileNumberEdit;
    public CardView submitCardView;
    public PdfApiService storeManager;
    public TextView mobileNumberError, resendText;
    public LinearLayout mainPageLayout, otpLayout;
    public CardView otpCardView;
    public PinView otpPinView;
    public PrefsHelper storeHelper;
    public CountDownTimer resendTimer;
    /**
     * Seconds the resend countdown starts from; onBackPressed puts it back to 90 when leaving the
     * OTP screen.
     */
    public int resendSeconds = 90;
    /**
     * Only ever cleared in onDestroy in this class; anything else that sets it works through the
     * public field.
     */
    public Dialog loadingDialog = null;

    /**
     * upiApp is either the literal "other_upi", which opens a system chooser, or the package name
     * of one UPI app to target directly.
     */
    public void payWithUpiApp(String upiApp) {

        // The referrer path is put in front of the product title to build the transaction note
        // ("tn").
        String upi_path = CommonUtils.getUpiReferrerPath(this);

        String description = storeHelper.getString(this, "PDR_STORE_BUY_title");

        //Creating the Uri
        Uri uri =
                Uri.parse("upi://pay")
                        .buildUpon()
                        .appendQueryParameter("pa", "merchant@examplebank")
                        .appendQueryParameter("pn", "Example Store")
                        .appendQueryParameter("tr", "" + orderId)
                        .appendQueryParameter("tn", upi_path + description)
                        .appendQueryParameter("am",
                                "" + storeHelper.getString(this, "PDR_STORE_BUY_dis_amount"))
                        .appendQueryParameter("cu", "INR")
                        .build();

        //Creating an intent with the uri
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        // Both branches below start with request code 1000, the code onActivityResult checks for.
        upiPayIntent.setData(uri);


        //Checking if the user requested for using other UPI app


        if (upiApp.equals("other_upi")) {

            //Creating an intent chooser with the UPI Intent that we have created
            //To let user select his app of choice
            Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");

            //If any app is found which can resolve it the app will start
            if (chooser.resolveActivity(getPackageManager()) != null) {
                //Starting the intent on activity result
                startActivityForResult(chooser, 1000);
            } else {
                //If no UPI app found
                Toast.makeText(this, "No UPI app found, please install one to continue",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            //If upi app is selected let's set the package to the intent
            //So that only that app can resolve this
            try {
                // Limiting the intent to one package means startActivityForResult throws
                // ActivityNotFoundException if that app is not installed; the catch below shows a
                // toast instead of crashing.
                upiPayIntent.setPackage(upiApp);
                startActivityForResult(upiPayIntent, 1000);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Something went wrong... Please try again...",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openPaymentWebview(String url) {

        // Clears the stored "view_pdf" value before the web payment begins.
        storeHelper.putString(this, "view_pdf", "");
        Intent cc = new Intent(this, Payment_Webview.class);
        // The "url" extra is always this fixed redirect page; the method's argument travels
        // separately as the "post" extra.
        cc.putExtra("url", "https://bookstore.example/pdf_store/paytm/pgRedirect_app.php");
        cc.putExtra("post", "" + url);
        cc.putExtra("product_id", "" + storeHelper.getString(this, "PDR_STORE_BUY_product_id"));
        startActivity(cc);
        // The activity finishes, so the web payment screen does not return here.
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Result of the UPI payment app
        if (requestCode == 1000 && data != null) {
            // Prefixing "" turns a missing Status into the string "null", which matches neither
            // branch, so nothing happens.
            String paymentStatus = "" + data.getStringExtra("Status");
            String transactionID = data.getStringExtra("txnId");
            String orderID = data.getStringExtra("txnRef");
            String paymentID = data.getStringExtra("responseCode");
            System.out.println("dddd onActivityResult paymentStatus--" + paymentStatus);
            System.out.println("dddd onActivityResult transactionID--" + transactionID);
            System.out.println("dddd onActivityResult orderID--" + orderID);
            System.out.println("dddd onActivityResult paymentID--" + paymentID);
            //Check if transaction is successful
            if (paymentStatus.toUpperCase().equals("SUCCESS")) {
                // A one-element array lets the anonymous thread assign the server reply, since
                // captured locals must be effectively final.
                final String[] result = {""};
                Dialog progressDialog = CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false);
                progressDialog.show();
                // Looper.myLooper() is the looper of the thread running this callback;
                // requireNonNull throws if that thread has none.
                Handler handler = new PurchaseTask(this, Objects.requireNonNull(Looper.myLooper()));

                Thread feedback_update_thread = new Thread() {
                    public void run() {
                        try {
                            System.out.println("feedback_update_thread starts");
                            HttpClient logint = new HttpClient();

                            ArrayList<HashMap<String, String>> passing = new ArrayList<>();
                            HashMap<String, String> maplog = new HashMap<>();
                            maplog.put("ORDERID", "" + orderId);
                            maplog.put("productid", "" + storeHelper.getString(MainActivity.this, "PDR_STORE_BUY_product_id"));
                            maplog.put("last_id", "" + lastId);
                            maplog.put("TXNID", "" + transactionID);
                            maplog.put("TXNAMOUNT", "" + storeHelper.getString(MainActivity.this, "PDR_STORE_BUY_dis_amount"));
                            maplog.put("PAYMENTMODE", "UPI");
                            maplog.put("CURRENCY", "INR");
                            maplog.put("STATUS", "TXN_SUCCESS");
                            maplog.put("RESPMSG", "Txn Success");

                            passing.add(maplog);
                            // Exceptions from the post are caught and ignored, so the flow
                            // continues even when the server call fails.
                            result[0] = logint.post("https://www.bookstore.example/pdf_store/paytm/response_gpay.php", passing);
                            System.out.println("feedback_update_thread ends");
                        } catch (Exception e) {

                        }

                        // Sent after the try/catch, so the purchase-complete step runs whether or
                        // not the post succeeded.
                        handler.sendEmptyMessage(0);
                    }

                };

                feedback_update_thread.start();
            }
//Check if transaction is failed
            else if (paymentStatus.toUpperCase().equals("FAILURE") || paymentStatus.toUpperCase().equals("FAILED")) {
                final String[] result = {""};
                Dialog progressDialog = CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false);
                progressDialog.show();
                // Same sequence as the success branch, but reports TXN_FAILURE and ends with
                // ResultHandler.
                Handler handler = new ResultHandler(this, Objects.requireNonNull(Looper.myLooper()));

                Thread feedback_update_thread = new Thread() {
                    public void run() {
                        try {
                            System.out.println("feedback_update_thread starts");
                            HttpClient logint = new HttpClient();

                            ArrayList<HashMap<String, String>> passing = new ArrayList<>();
                            HashMap<String, String> maplog = new HashMap<>();

                            maplog.put("ORDERID", "" + orderId);
                            maplog.put("productid", "" + storeHelper.getString(MainActivity.this, "PDR_STORE_BUY_product_id"));
                            maplog.put("last_id", "" + lastId);
                            maplog.put("TXNID", "" + transactionID);
                            maplog.put("TXNAMOUNT", "" + storeHelper.getString(MainActivity.this, "PDR_STORE_BUY_dis_amount"));
                            maplog.put("PAYMENTMODE", "UPI");
                            maplog.put("CURRENCY", "INR");
                            maplog.put("STATUS", "TXN_FAILURE");
                            maplog.put("RESPMSG", "Txn Failure");
                            passing.add(maplog);

                            result[0] = logint.post("https://www.bookstore.example/pdf_store/paytm/response_gpay.php", passing);
                            System.out.println("feedback_update_thread ends");
                        } catch (Exception e) {

                        }
                        // Always reached, even if the post threw, so the failure Runnable runs
                        // either way.
                        handler.sendEmptyMessage(0);
                    }
                };
                feedback_update_thread.start();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back on the OTP screen returns to the number screen instead of leaving. If neither
        // layout is visible, back does nothing.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            if (resendTimer != null) {
                // Stopping the countdown keeps it from updating the hidden OTP screen; resetting
                // the seconds lets the next OTP request count from 90 again.
                resendTimer.cancel();
            }
            resendSeconds = 90;
            otpLayout.setVisibility(View.GONE);
            mainPageLayout.setVisibility(View.VISIBLE);
        } else if (mainPageLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quadevik_pdf);

        mobileNumberEdit = findViewById(R.id.mobile_number);
        submitCardView = findViewById(R.id.submit_cview);
        storeManager = PdfServiceFactory.getApiService();
        mobileNumberError = findViewById(R.id.mobile_number_error);
        mainPageLayout = findViewById(R.id.main_page);
        otpLayout = findViewById(R.id.otp_layout);
        otpCardView = findViewById(R.id.otp_cview);
        otpPinView = findViewById(R.id.pinView);
        storeHelper = new PrefsHelper();
        resendText = findViewById(R.id.resend);


        // Each listener gets this activity and works through its public fields and views.
        mobileNumberEdit.setOnTouchListener(new HideSearchTouchListener(MainActivity.this));

        resendText.setOnClickListener(new ResendOtpListener(MainActivity.this));

        submitCardView.setOnClickListener(new MobileNumberSubmitListener(MainActivity.this));

        otpPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpEntered = otpPinView.getText().toString();
                // The keyboard hides as soon as the typed text equals otpCode; the check itself is
                // done by OtpVerifyClickListener on the card tap.
                if (!TextUtils.isEmpty(otpEntered) && otpEntered.equals(otpCode)) {
                    //Hiding keyboard once the otp is matched
                    View view = otpPinView;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpCardView.setOnClickListener(new OtpVerifyClickListener(MainActivity.this));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            // Cancelling the timer stops ticks that would otherwise touch views of a destroyed
            // activity.
            resendTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the app language is set again after returning from other
        // screens such as the UPI app.
        CommonUtils.setAppLanguage(MainActivity.this, CommonUtils.language);
    }

    /** Records a paid UPI purchase once the server has been told. */
    public static class PurchaseTask extends Handler {
        /**
         * Kept so handleMessage can call runOnUiThread on the activity.
         */
        public final MainActivity mainActivity;

        public PurchaseTask(MainActivity mainActivity, Looper looper) {
            super(looper);
            this.mainActivity = mainActivity;
        }

        /**
         * The message content is ignored; any message triggers the completion Runnable, which is
         * given this handler.
         */
        @Override
        public void handleMessage(Message feedback_finishupdate_Message) {

            //Handle everything( if any) and
            //Call Ui related work ( post execute) by Implementing Runnable
            PurchaseCompleteRunnable purchaseCompleteRunnable = new PurchaseCompleteRunnable(this);
            // Run UI stuffs by using this method with implementing Runnable
            mainActivity.runOnUiThread(purchaseCompleteRunnable);

        }

    }

    /** Reports a failed UPI payment once the server has been told. */
    public static class ResultHandler extends Handler {
        /**
         * Activity on which the failure Runnable is posted.
         */
        public final MainActivity activity;

        public ResultHandler(MainActivity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        /**
         * Any message starts PaymentFailureRunnable on the UI thread; the empty message 0 from the
         * failure thread is the one sent in this class.
         */
        @Override
        public void handleMessage(Message feedback_finishupdate_Message) {

            //Handle everything( if any) and
            //Call Ui related work ( post execute) by Implementing Runnable
            PaymentFailureRunnable paymentFailureRunnable = new PaymentFailureRunnable(this);
            // Run UI stuffs by using this method with implementing Runnable
            activity.runOnUiThread(paymentFailureRunnable);

        }

    }
}
