/*
 * Book detail screen fed entirely from intent extras. Button labels come from the comma-separated
 * "purchased_book" preference, and clicks go to listener objects that receive this activity.
 * downloadPdf fetches and opens a file on a worker thread through PdfDownloadTask and PdfOpenTask,
 * and openWebView starts the web payment page. For UPI, payWithMethod stores the purchase fields
 * and runs OrderTask, whose reply goes to OrderResponseRunnable. processOrder stores the order ids
 * and starts the payment app. The payment app's answer arrives in onActivityResult, which reports
 * it to the server and then goes to UpdateHandler or TransactionTask.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import app.listeners.HttpClient;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.BuyButtonClickListener;
import quadevik.ui.BuyClickListener;
import quadevik.ui.CommonUtils;
import quadevik.ui.OrderResponseRunnable;
import quadevik.ui.PdfDownloadListener;
import quadevik.ui.PdfOpenTask;
import quadevik.ui.PrefsHelper;
import quadevik.ui.PurchaseUpdateRunnable;
import quadevik.ui.SamplePdfClickListener2;
import quadevik.ui.TransactionFailureTask;
import quadevik.ui.WebDetailsLongClickListener;

/**
 * Details of one book, opened from a row of the store's lists (PdfDetailsClickListener puts the
 * row's fields in the extras). Shows the description, price and samples; the first button buys
 * the book or opens its (first) PDF, the second opens the second PDF of a two-PDF book.
 */
public class WebDetails extends AppCompatActivity {
    /** Details screens opened since the app started. */
    public static int count;

    /**
     * Read for the purchased list, campaign and mobile number; written with order and purchase
     * data.
     */
    public PrefsHelper prefs = new PrefsHelper();
    public Dialog paymentDialog;
    /**
     * buyLabel is the first button (buy or first PDF), buttonText the second.
     */
    public TextView buyLabel, buttonText;
    /**
     * The price rows, hidden once the book is owned.
     */
    public View firstLayout, secondLayout;
    /** Payment page address: the gateway URL with the "postdetails" fields. */
    public String url;
    /**
     * A missing extra becomes the text "null" here, not an empty string, because of the "" +
     * prefix.
     */
    public String title, productId, amount, discountAmount;
    /** The first PDF (filename); productType is the second one (filename1), "" when there is none. */
    public String pdfPath, productType;
    /** Sample addresses: sampleUrl the first sample, pdfUrl the second. */
    public String sampleUrl, pdfUrl;
    /** Sizes of the files, passed to downloadPdf: first PDF, second PDF, first and second sample. */
    public String downloadId, DownloadpdfCode, SamplePdfCode, SamplePdf1Code;
    /**
     * Not assigned by this class's own methods; processOrder stores them and onActivityResult
     * sends them, as "null" while unset.
     */
    public String orderId, lastId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details_pdf);
        // Static, so it counts every onCreate in the process, recreations such as rotation
        // included.
        count++;
        Intent intent = getIntent();
        title = "" + intent.getStringExtra("title");
        productId = "" + intent.getStringExtra("product_id");
        amount = "" + intent.getStringExtra("amount");
        discountAmount = "" + intent.getStringExtra("discount_amount");
        pdfPath = "" + intent.getStringExtra("filename");
        // These stay null when the extra is missing; the visibility checks below and the purchased
        // check treat null like "".
        productType = intent.getStringExtra("filename1");
        sampleUrl = intent.getStringExtra("sample1");
        pdfUrl = intent.getStringExtra("sample2");
        downloadId = intent.getStringExtra("filename_size");
        DownloadpdfCode = intent.getStringExtra("filename1_size");
        SamplePdfCode = intent.getStringExtra("spdf_filename_size");
        SamplePdf1Code = intent.getStringExtra("spdf_filename1_size");
        // The "postdetails" extra is appended unchanged after the query mark; without it the
        // address ends in "null".
        url = "https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php?" + intent.getStringExtra("postdetails");

        Toolbar toolbar = findViewById(R.id.details_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));

        ((TextView) findViewById(R.id.details_title)).setText(title);
        ((TextView) findViewById(R.id.details_text)).setText("" + intent.getStringExtra("details"));
        ((TextView) findViewById(R.id.details_amount)).setText("₹ " + amount);
        ((TextView) findViewById(R.id.details_discount_amount)).setText("₹ " + discountAmount);
        firstLayout = findViewById(R.id.details_amount_lay);
        secondLayout = findViewById(R.id.details_discount_lay);
        buyLabel = findViewById(R.id.details_buy);
        buttonText = findViewById(R.id.details_buy2);
        TextView sample1 = findViewById(R.id.details_sample1);
        TextView sample2 = findViewById(R.id.details_sample2);
        // A sample link shows only when its address is neither null nor empty.
        sample1.setVisibility(sampleUrl == null || sampleUrl.equals("") ? View.GONE : View.VISIBLE);
        sample2.setVisibility(pdfUrl == null || pdfUrl.equals("") ? View.GONE : View.VISIBLE);

        buyLabel.setText("Buy Now");
        buttonText.setVisibility(View.GONE);
        // The preference holds product ids separated by commas, and contains compares whole
        // entries, so id "21" doesn't match "121". The ArrayList copy is only used for this
        // lookup.
        if (new ArrayList<>(Arrays.asList(prefs.getString(this, "purchased_book").split(","))).contains(productId)) {
            // No second filename means a one-PDF book, so only the first button is relabelled.
            if (productType == null || productType.equals("")) {
                buyLabel.setText("View PDF");
            } else {
                buyLabel.setText("View PDF1");
                buttonText.setText("View PDF2");
                buttonText.setVisibility(View.VISIBLE);
            }
            // An owned book needs no price, so both price rows are hidden.
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
        }

        // Each listener is given this activity; long-press on the first button uses a shared
        // instance.
        buyLabel.setOnClickListener(new BuyButtonClickListener(this));
        buyLabel.setOnLongClickListener(WebDetailsLongClickListener.INSTANCE);
        buttonText.setOnClickListener(new BuyClickListener(this));
        sample1.setOnClickListener(new SamplePdfClickListener2(this));
        sample2.setOnClickListener(new PdfDownloadListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen and consumes the event.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the PDF into the app's files (one folder per type) and opens it; a copy already
     * held with the given size is opened without fetching it again.
     */
    public void downloadPdf(String url, String fileName, String type, String size) {
        // A dialog that can't be cancelled covers the screen while the worker runs; it is handed
        // to the task so the opening step can close it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading_page_pdf));
        dialog.setCancelable(false);
        dialog.show();
        // Network and file work run on their own thread, since Android forbids network calls on
        // the main thread.
        new Thread(new PdfDownloadTask(this, url, fileName, type, size, dialog)).start();
    }

    /** Opens the web payment page. */
    public void openWebView(String url, String title) {
        // The "view_pdf" preference is cleared before leaving for the payment page.
        prefs.putString(this, "view_pdf", "");
        Intent intent = new Intent(this, Payment_Webview.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    /** Asks the server for an order for this book, then pays it with the chosen UPI app (tag). */
    public void payWithMethod(String tag) {
        // These three are kept in preferences so they outlive this screen.
        prefs.putString(this, "PDR_STORE_BUY_product_id", productId);
        prefs.putString(this, "PDR_STORE_BUY_dis_amount", discountAmount);
        prefs.putString(this, "PDR_STORE_BUY_title", title);
        // The progress dialog is not dismissed anywhere in this class.
        CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false).show();
        new Thread(new OrderTask(this, tag)).start();
    }

    /** Starts the UPI payment of the order the server created; payload is the chosen app. */
    public void processOrder(String payload) {
        // The server's order ids are stored before the payment app is launched.
        prefs.putString(this, "order_id", orderId);
        prefs.putString(this, "last_id", lastId);
        MainProductView.startUpiPayment(this, orderId, payload);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1000 is handled; a null result intent is ignored.
        if (requestCode == 1000 && intent != null) {
            // A missing Status becomes "null", which matches neither branch, so the method
            // returns.
            String paymentStatus = "" + intent.getStringExtra("Status");
            String status;
            // The comparison ignores case: "success" maps to TXN_SUCCESS, and "failure" or
            // "failed" map to TXN_FAILURE. Any other value returns without telling the server.
            if (paymentStatus.toUpperCase().equals("SUCCESS")) {
                status = "TXN_SUCCESS";
            } else if (paymentStatus.toUpperCase().equals("FAILURE") || paymentStatus.toUpperCase().equals("FAILED")) {
                status = "TXN_FAILURE";
            } else {
                return;
            }
            CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false).show();
            // The handler is chosen before the thread starts and bound to the calling thread's
            // looper (the main thread here); requireNonNull fails at once if there is none.
            Handler handler = status.equals("TXN_SUCCESS")
                    ? new UpdateHandler(this, Objects.requireNonNull(Looper.myLooper()))
                    : new TransactionTask(this, Objects.requireNonNull(Looper.myLooper()));
            String transactionId = "" + intent.getStringExtra("txnId");
            // If the post fails, the error is only printed and the handler is still messaged, so
            // the screen moves on even when the server wasn't told.
            new Thread(() -> {
                try {
                    HashMap<String, String> fields = new HashMap<>();
                    fields.put("ORDERID", "" + orderId);
                    fields.put("productid", "" + productId);
                    fields.put("last_id", "" + lastId);
                    fields.put("TXNID", transactionId);
                    // The amount reported is the discounted price shown to the user.
                    fields.put("TXNAMOUNT", "" + discountAmount);
                    fields.put("PAYMENTMODE", "UPI");
                    fields.put("CURRENCY", "INR");
                    fields.put("STATUS", status);
                    fields.put("RESPMSG", status.equals("TXN_SUCCESS") ? "Txn Success" : "Txn Failure");
                    ArrayList<HashMap<String, String>> form = new ArrayList<>();
                    form.add(fields);
                    new HttpClient().post("https://www.pdfshop.example/pdf_store/paytm/response_gpay.php", form);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent after the post has finished or failed, so the follow-up step never races
                // the request.
                handler.sendEmptyMessage(0);
            }).start();
        }
    }

    /** Fetches one PDF off the main thread, then hands the saved path to PdfOpenTask. */
    public static class PdfDownloadTask implements Runnable {
        public final WebDetails activity;
        public final String url, fileName, type, size;
        public final ProgressDialog dialog;

        public PdfDownloadTask(WebDetails activity, String url, String fileName, String type, String size, ProgressDialog dialog) {
            this.activity = activity;
            this.url = url;
            this.fileName = fileName;
            this.type = type;
            this.size = size;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // The path stays "" unless the file is ready; the one-element array lets it be handed
            // on to PdfOpenTask.
            String[] path = {""};
            File file = new File(new File(activity.getFilesDir(), "pdf_store/" + type), fileName);
            try {
                // A held copy is reused only when its byte length, written as decimal text, equals
                // size exactly. Example: a 52431-byte file with size "52431" is opened directly;
                // with size null or "52,431" it is fetched again.
                if (!(file.isFile() && String.valueOf(file.length()).equals(size))) {
                    // Creates the per-type folder; its return value is not checked.
                    file.getParentFile().mkdirs();
                    // The address goes through HttpClient.resolve before the connection opens.
                    HttpURLConnection connection = (HttpURLConnection) new URL(HttpClient.resolve(url)).openConnection();
                    // Connecting and each read give up after 15 seconds.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Both streams close on every path, and the connection is released in finally.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    } finally {
                        connection.disconnect();
                    }
                }
                // Reached both for a fresh download and for a held copy.
                path[0] = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // Any partly written file is removed and the path stays "".
                file.delete();
            }
            // The result goes back to the main thread, whether or not the download succeeded.
            activity.runOnUiThread(new PdfOpenTask(this, path, dialog));
        }
    }

    /** Asks the server (pgRedirect_gpay.php) for an order; OrderResponseRunnable reads the reply. */
    public static class OrderTask implements Runnable {
        public final WebDetails webDetails;
        public final String payload;

        public OrderTask(WebDetails webDetails, String payload) {
            this.webDetails = webDetails;
            this.payload = payload;
        }

        @Override
        public void run() {
            // Stays null when the post throws, and is passed on that way.
            String[] results = {null};
            try {
                HashMap<String, String> fields = new HashMap<>();
                fields.put("action", "payment");
                // The stored campaign is tagged with "_UPI" so the server can tell this route
                // apart.
                fields.put("campaign", webDetails.prefs.getString(webDetails, "campaign") + "_UPI");
                fields.put("productid", "" + webDetails.productId);
                fields.put("phonenumber", "" + webDetails.prefs.getString(webDetails, "mobile_no"));
                ArrayList<HashMap<String, String>> form = new ArrayList<>();
                form.add(fields);
                results[0] = new HttpClient().post("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_gpay.php", form);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on the main thread in both cases, with the reply or null.
            webDetails.runOnUiThread(new OrderResponseRunnable(this, results, payload));
        }
    }

    /** Records a paid UPI purchase once the server has been told. */
    public static class UpdateHandler extends Handler {
        public final WebDetails activity;

        public UpdateHandler(WebDetails activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            // handleMessage already runs on the main looper, so runOnUiThread runs the task
            // straight away.
            activity.runOnUiThread(new PurchaseUpdateRunnable(this));
        }
    }

    /** Reports a failed UPI payment once the server has been told. */
    public static class TransactionTask extends Handler {
        public final WebDetails activity;

        public TransactionTask(WebDetails activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            // As in UpdateHandler, this runs on the main thread straight away.
            activity.runOnUiThread(new TransactionFailureTask(this));
        }
    }
}
