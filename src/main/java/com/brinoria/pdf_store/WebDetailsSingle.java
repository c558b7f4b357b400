/*
 * Book screen built from a shared link: only the id and campaign come from the intent, and
 * everything else is fetched through PdfServiceFactory's request and filled in by showProduct.
 * Buttons and samples stay hidden until that reply arrives, so nothing can be pressed with empty
 * fields. Downloads run on a worker thread and open the saved file with a PDF viewer. Payment goes
 * either to the web page through startPayment(url, productId), or over UPI: payWithMethod posts
 * the order request, OrderHandler passes the reply to OrderResultTask, and startPayment(tag)
 * launches the payment app. onActivityResult reports the app's answer to the server, then
 * PurchaseHandler either refreshes the purchase or shows a failure.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import quadevik.ui.BuyButtonClickListener2;
import quadevik.ui.CommonUtils;
import quadevik.ui.EmptyLongClickListener;
import quadevik.ui.OrderResultTask;
import quadevik.ui.PayButtonClickListener;
import quadevik.ui.PaymentLongClickListener;
import quadevik.ui.PdfServiceFactory;
import quadevik.ui.PrefsHelper;
import quadevik.ui.PurchaseRefreshTask;
import quadevik.ui.SamplePdfClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One book opened from a shared web link (extra "url", for example
 * https://store.example/pdf_store/book/21?c=CAMPAIGN&id=21). The book's fields come from the
 * store's server (action=product_details). The first button buys the book or opens its (first)
 * PDF, the second opens the second PDF of a two-PDF book.
 */
public class WebDetailsSingle extends AppCompatActivity {
    public PrefsHelper prefs = new PrefsHelper();
    public Dialog paymentDialog, loadingDialog;
    public TextView firstButton, secondButton;
    public View firstLayout, secondLayout;
    /**
     * All start empty and, apart from productId and campaign, are filled only once the server
     * answers.
     */
    public String productId = "", campaign = "", title = "", amount = "", discountAmount = "";
    /** The first PDF and the (first) sample. */
    public String pdfPath = "", samplePdfPath = "";
    /** The second PDF (filename1), "" for a one-PDF book. */
    public String paymentStatus = "";
    /** Gateway page with the order fields. */
    public String paymentUrl = "";
    /**
     * Not assigned by this class's own methods; startPayment(tag) stores them and onActivityResult
     * sends them, as "null" while unset.
     */
    public String orderId, lastId;
    /** Sizes of the files, passed to downloadPdf: first PDF, second PDF, sample. */
    public String fullPdfTarget, downloadTag, downloadView, samplePdfTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details_pdf);
        // A missing extra parses as the text "null", which has no query, so productId becomes
        // "null".
        Uri link = Uri.parse("" + getIntent().getStringExtra("url"));
        productId = "" + link.getQueryParameter("id");
        // The link's "c" parameter takes priority; otherwise the campaign stored in preferences is
        // used.
        campaign = link.getQueryParameter("c") != null ? link.getQueryParameter("c") : prefs.getString(this, "campaign");
        // The web payment address carries only the product id.
        paymentUrl = "https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php?action=payment&productid=" + productId;

        Toolbar toolbar = findViewById(R.id.details_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A fixed title is shown until showProduct replaces it with the book's title.
        getSupportActionBar().setTitle("PDF Book Store");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        firstLayout = findViewById(R.id.details_amount_lay);
        secondLayout = findViewById(R.id.details_discount_lay);
        firstButton = findViewById(R.id.details_buy);
        secondButton = findViewById(R.id.details_buy2);
        // Hidden until the book is loaded, so no click handler runs with empty fields.
        firstButton.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);
        findViewById(R.id.details_sample1).setVisibility(View.GONE);
        // The second sample is never shown on this screen and has no click handler.
        findViewById(R.id.details_sample2).setVisibility(View.GONE);
        firstButton.setOnClickListener(new BuyButtonClickListener2(this));
        firstButton.setOnLongClickListener(EmptyLongClickListener.INSTANCE);
        secondButton.setOnClickListener(new PayButtonClickListener(this));
        secondButton.setOnLongClickListener(PaymentLongClickListener.INSTANCE);
        findViewById(R.id.details_sample1).setOnClickListener(new SamplePdfClickListener(this));
        // Called last, after every view is found and wired, because the reply fills those views.
        loadProduct();
    }

    /** Asks the server for the book and shows it. */
    public void loadProduct() {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "product_details");
        map.put("id", productId);
        // The dialog can't be cancelled and is dismissed in both callbacks.
        ProgressDialog progress = CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false);
        progress.show();
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views directly.
        PdfServiceFactory.getApiService().request(map).enqueue(new Callback<ArrayList<HashMap<String, Object>>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<HashMap<String, Object>>> call, @NonNull Response<ArrayList<HashMap<String, Object>>> response) {
                progress.dismiss();
                // Both a missing body (an error response) and an empty list end here, and the
                // buttons stay hidden.
                if (response.body() == null || response.body().isEmpty()) {
                    ((TextView) findViewById(R.id.details_text)).setText(getResources().getString(R.string.try_again_pdf));
                    return;
                }
                // Only the first entry of the reply is used.
                showProduct(response.body().get(0));
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<HashMap<String, Object>>> call, @NonNull Throwable t) {
                // A network or parsing failure leaves the buttons hidden and shows the no-network
                // text.
                progress.dismiss();
                ((TextView) findViewById(R.id.details_text)).setText(getResources().getString(R.string.no_network_text_pdf));
            }
        });
    }

    /**
     * Turns a missing or null entry into "", and any other value into its toString text.
     */
    private static String text(HashMap<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }

    public void showProduct(HashMap<String, Object> item) {
        title = text(item, "title");
        amount = text(item, "amount");
        discountAmount = text(item, "discount_amount");
        pdfPath = text(item, "filename");
        // Despite its name, the field holds the second PDF; an empty value means a one-PDF book.
        paymentStatus = text(item, "filename1");
        samplePdfPath = text(item, "spdf_filename");
        // These sizes decide in downloadPdf whether a held copy can be reused.
        fullPdfTarget = text(item, "filename_size");
        downloadTag = text(item, "filename1_size");
        downloadView = text(item, "spdf_filename_size");
        samplePdfTarget = text(item, "spdf_filename1_size");
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.details_title)).setText(title);
        ((TextView) findViewById(R.id.details_text)).setText(text(item, "description"));
        ((TextView) findViewById(R.id.details_amount)).setText("₹ " + amount);
        ((TextView) findViewById(R.id.details_discount_amount)).setText("₹ " + discountAmount);
        // The sample link shows only when the reply names a sample file.
        findViewById(R.id.details_sample1).setVisibility(samplePdfPath.equals("") ? View.GONE : View.VISIBLE);
        firstButton.setText("Buy Now");
        firstButton.setVisibility(View.VISIBLE);
        // Whole-entry match against the comma-separated purchased ids, as in WebDetails.
        if (Arrays.asList(prefs.getString(this, "purchased_book").split(",")).contains(productId)) {
            if (paymentStatus.equals("")) {
                firstButton.setText("View PDF");
            } else {
                firstButton.setText("View PDF1");
                secondButton.setText("View PDF2");
                secondButton.setVisibility(View.VISIBLE);
            }
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading_page_pdf));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(() -> {
            String[] path = {""};
            // The saved file lives under pdf_store/<type>/<fileName> in the app's files folder.
            File file = new File(new File(getFilesDir(), "pdf_store/" + type), fileName);
            try {
                // A held copy is reused only when its length in bytes, written as decimal text,
                // equals size exactly; otherwise it is fetched again.
                if (!(file.isFile() && String.valueOf(file.length()).equals(size))) {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(HttpClient.resolve(url)).openConnection();
                    // Connecting and each read give up after 15 seconds.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Both streams close on every path, and the connection is released in finally.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    } finally {
                        connection.disconnect();
                    }
                }
                path[0] = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // Any partly written file is removed; path stays "", which the main-thread step
                // reads as failure.
                file.delete();
            }
            runOnUiThread(() -> {
                // An empty path means the download failed, so a retry message is shown instead.
                if (!path[0].equals("")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The FileProvider authority is the package name. A file outside the
                        // provider's declared paths throws IllegalArgumentException, and that is
                        // caught below together with a missing PDF viewer.
                        intent.setDataAndType(androidx.core.content.FileProvider.getUriForFile(this, getPackageName(), new File(path[0])), "application/pdf");
                        // Without this grant the viewer app couldn't read the content URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (IllegalArgumentException | android.content.ActivityNotFoundException e) {
                        System.out.println("Unable to open PDF : " + e);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.try_again_pdf), Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both branches, after the viewer is started or the toast is shown.
                dialog.dismiss();
            });
        }).start();
    }

    /** Opens the web payment page. */
    public void startPayment(String url, String productId) {
        prefs.putString(this, "view_pdf", "");
        Intent intent = new Intent(this, Payment_Webview.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // The product id comes from the parameter, which shadows the field of the same name.
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    /** Asks the server for an order for this book, then pays it with the chosen UPI app (tag). */
    public void payWithMethod(String tag) {
        prefs.putString(this, "PDR_STORE_BUY_product_id", productId);
        prefs.putString(this, "PDR_STORE_BUY_dis_amount", discountAmount);
        prefs.putString(this, "PDR_STORE_BUY_title", title);
        loadingDialog = paymentDialog;
        CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false).show();
        // One slot shared with OrderHandler; it stays null if the post throws.
        String[] results = {null};
        // Created on the calling thread's looper (the main thread here) before the worker starts,
        // so the reply is handled there.
        Handler handler = new OrderHandler(this, Objects.requireNonNull(Looper.myLooper()), results, tag);
        new Thread(() -> {
            try {
                HashMap<String, String> fields = new HashMap<>();
                fields.put("action", "payment");
                // Uses the campaign taken from the link or preferences in onCreate, tagged "_UPI".
                fields.put("campaign", campaign + "_UPI");
                fields.put("productid", productId);
                fields.put("phonenumber", prefs.getString(this, "mobile_no"));
                ArrayList<HashMap<String, String>> form = new ArrayList<>();
                form.add(fields);
                results[0] = new HttpClient().post("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_gpay.php", form);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent after results[0] is written, so the handler reads the finished value.
            handler.sendEmptyMessage(0);
        }).start();
    }

    /** Starts the UPI payment of the order the server created, with the chosen app (tag). */
    public void startPayment(String tag) {
        // This overload takes the UPI app tag; it stores the order ids, then launches the payment
        // app.
        prefs.putString(this, "order_id", orderId);
        prefs.putString(this, "last_id", lastId);
        MainProductView.startUpiPayment(this, orderId, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000 && intent != null) {
            // Case is ignored; a missing Status becomes "NULL" and is ignored by the next check.
            String paid = ("" + intent.getStringExtra("Status")).toUpperCase();
            boolean success = paid.equals("SUCCESS");
            // Only success, failure or failed answers are reported; any other value leaves without
            // telling the server.
            if (!success && !paid.equals("FAILURE") && !paid.equals("FAILED")) return;
            CommonUtils.showProgressDialog(this, getResources().getString(R.string.loading_page_pdf), false).show();
            Handler handler = new PurchaseHandler(this, Objects.requireNonNull(Looper.myLooper()), success);
            // A missing transaction id is sent as "null".
            String transactionId = "" + intent.getStringExtra("txnId");
            new Thread(() -> {
                try {
                    HashMap<String, String> fields = new HashMap<>();
                    fields.put("ORDERID", "" + orderId);
                    fields.put("productid", productId);
                    fields.put("last_id", "" + lastId);
                    fields.put("TXNID", transactionId);
                    fields.put("TXNAMOUNT", discountAmount);
                    fields.put("PAYMENTMODE", "UPI");
                    fields.put("CURRENCY", "INR");
                    fields.put("STATUS", success ? "TXN_SUCCESS" : "TXN_FAILURE");
                    fields.put("RESPMSG", success ? "Txn Success" : "Txn Failure");
                    ArrayList<HashMap<String, String>> form = new ArrayList<>();
                    form.add(fields);
                    new HttpClient().post("https://www.pdfshop.example/pdf_store/paytm/response_gpay.php", form);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler is messaged whether or not the post succeeded.
                handler.sendEmptyMessage(0);
            }).start();
        }
    }

    /** Hands the order reply to OrderResultTask. */
    public static class OrderHandler extends Handler {
        public final WebDetailsSingle webDetails;
        /**
         * The array filled by the worker thread; it is read only after the message arrives.
         */
        public final String[] results;
        public final String tag;

        public OrderHandler(WebDetailsSingle webDetails, Looper looper, String[] results, String tag) {
            super(looper);
            this.webDetails = webDetails;
            this.results = results;
            this.tag = tag;
        }

        @Override
        public void handleMessage(Message message) {
            webDetails.runOnUiThread(new OrderResultTask(this, results, tag));
        }
    }

    /** After the server has been told of a UPI result: records a purchase, or says it failed. */
    public static class PurchaseHandler extends Handler {
        public final WebDetailsSingle webDetails;
        public final boolean success;

        public PurchaseHandler(WebDetailsSingle webDetails, Looper looper, boolean success) {
            super(looper);
            this.webDetails = webDetails;
            this.success = success;
        }

        @Override
        public void handleMessage(Message message) {
            // A success goes to PurchaseRefreshTask on the UI thread.
            if (success) {
                webDetails.runOnUiThread(new PurchaseRefreshTask(this));
            } else {
                try {
                    // Closes the dialog held in CommonUtils.progressDialog; any error from that is
                    // printed and ignored.
                    CommonUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(webDetails, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
