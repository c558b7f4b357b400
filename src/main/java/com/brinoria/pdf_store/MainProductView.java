/*
 * Runs the PDF store screen: a toolbar and two tabs whose selection swaps fragments in a
 * container, plus UPI payment. startUpiPayment launches a UPI app with request code 1000.
 * onActivityResult matches that code, posts the outcome to a server on a worker thread, and then
 * signals PurchaseSuccessHandler or PurchaseFailureHandler, which run their tasks on the UI
 * thread. submitPaymentRecord uses the same thread-then-handler pattern for the order request.
 * Preferences read through PrefsHelper carry state between calls: "status" decides whether the
 * tabs show, and "but_click_load" and "tabs_pos_but_click", written by PayementStatus, tell
 * onResume which tab to reopen.
 */
package com.brinoria.pdf_store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import quadevik.ui.DismissDialogListener;
import app.listeners.HttpClient;
import quadevik.ui.PaymentOrderResultRunnable;
import quadevik.ui.PdfBooksFragment;
import quadevik.ui.PdfListFragment;
import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import quadevik.ui.PurchaseFailureTask;
import quadevik.ui.PurchaseSuccessTask;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class MainProductView extends AppCompatActivity {
    /**
     * Holds the tab fragments; showTabFragment clears its views before each swap.
     */
    public FrameLayout container;
    public Toolbar toolbar;
    public PrefsHelper prefs = new PrefsHelper();
    public AppBarLayout appBarLayout;

    /**
     * Static, so it holds the tabs of the most recently created instance; onResume hides it unless
     * the stored "status" is "Success".
     */
    public static TabLayout tabLayout;

    public String languageCode = "";
    /**
     * Set by submitPaymentRecord and dismissed by startUpiPayment once the chooser has been
     * launched.
     */
    public static Dialog loadingDialog;
    /**
     * Reset to 0 in onCreate; onResume sets it to 1 after the first fragment load, so later
     * resumes only refresh the list adapter.
     */
    public static int loadedFlag = 0;
    /**
     * Keeps the default fragment from loading twice: whichever of onCreate or onResume loads it
     * first sets this to 1.
     */
    public int initialLoadDone = 0;

    /**
     * Precondition: context must be an Activity, because it is cast to start the payment app. The
     * reference "tr" takes the price argument, while the amount "am" and the note come from the
     * "quadevik_lib_pref" preferences. upiApp is either "other_upi" or the package name of the app
     * to target.
     */
    public static void startUpiPayment(Context context, String price, String upiApp) {
        // UPI deep link with payee, transaction reference, note and amount
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", "store@exampleupi")
                .appendQueryParameter("pn", "Example Store")
                .appendQueryParameter("tr", "" + price)
                .appendQueryParameter("tn", CommonUtils.getUpiReferrerPath(context) + context.getSharedPreferences("quadevik_lib_pref", 0).getString("PDF_STORE_LIB_" + "PDR_STORE_BUY_title", ""))
                .appendQueryParameter("am", "" + context.getSharedPreferences("quadevik_lib_pref", 0).getString("PDF_STORE_LIB_" + "PDR_STORE_BUY_dis_amount", ""))
                .appendQueryParameter("cu", "INR")
                .build();

        // An ACTION_VIEW intent with upi-scheme data can be answered by any installed app that
        // handles that scheme.
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        // "other_upi" opens the system chooser; any other value is treated as a package name and
        // targeted directly.
        if (upiApp.equals("other_upi")) {
            Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");
            // resolveActivity returns null when nothing can handle the intent, so the user gets a
            // toast instead.
            if (chooser.resolveActivity(context.getPackageManager()) != null) {
                ((Activity) context).startActivityForResult(chooser, 1000);
                // The loading dialog is dismissed only on the chooser path.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } else {
                Toast.makeText(context, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // When the named package is not installed, startActivityForResult throws
                // ActivityNotFoundException, which is caught below and shown as a toast.
                upiPayIntent.setPackage(upiApp);
                ((Activity) context).startActivityForResult(upiPayIntent, 1000);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(context, "Something went wrong... Please try again...", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Shows a progress dialog, posts the order request on a worker thread, and then signals a
     * handler on the caller's looper, which runs PaymentOrderResultRunnable with the response. The
     * dialog argument is stored in loadingDialog so startUpiPayment can dismiss it later. It must
     * be called on a thread that has a Looper.
     */
    public static void submitPaymentRecord(Context context, Dialog dialog, String productTitle) {
        PrefsHelper prefs = new PrefsHelper();
        loadingDialog = dialog;
        // A one-element array lets the worker thread store the response for the handler's runnable
        // to read; a plain local String could not be reassigned from the inner class.
        final String[] response = {""};
        CommonUtils.showProgressDialog(context, context.getResources().getString(R.string.loading_page_pdf), false).show();
        // Bound to the calling thread's looper; requireNonNull throws if that thread has none.
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message message) {
                PaymentOrderResultRunnable runnable = new PaymentOrderResultRunnable(response, prefs, context, dialog, productTitle);
                ((Activity) context).runOnUiThread(runnable);
            }
        };

        Thread feedback_update_thread = new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient httpPost = new HttpClient();
                    ArrayList<HashMap<String, String>> nameValuePairs = new ArrayList<>();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("action", "payment");
                    // The stored campaign gets the suffix "_UPI", for example "abc" is sent as
                    // "abc_UPI".
                    hashMap.put("campaign", prefs.getString(context,"campaign") + "_UPI");
                    hashMap.put("productid", "" + prefs.getString(context,"PDR_STORE_BUY_product_id"));
                    hashMap.put("phonenumber", "" + prefs.getString(context,"mobile_no"));
                    nameValuePairs.add(hashMap);
                    // A blocking network call on this worker thread; any exception leaves
                    // response[0] as "".
                    response[0] = httpPost.post("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_gpay.php", nameValuePairs);
                    System.out.println("feedback_update_thread ends "+response[0]);
                } catch (Exception e1) {
                }
                // Sent after the try/catch, so the handler runs whether or not the post succeeded.
                handler.sendEmptyMessage(0);
            }
        };

        feedback_update_thread.start();
    }

    /**
     * Position 0 first removes the fragment in the container, then replaces it with
     * PdfBooksFragment, using two separate commits. Position 1 adds PdfListFragment with the tag
     * "myview". Any other value, such as the -1 used by onCreate and onResume, adds
     * PdfBooksFragment. The add branches do not remove any fragment already present.
     */
    public void showTabFragment(int pos) {
        // Clears the container's views before the transaction runs.
        container.removeAllViews();
        try {
            if (pos == 0) {
                Fragment fragment = new PdfBooksFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction manager = fragmentManager.beginTransaction();
                manager.remove(getSupportFragmentManager().findFragmentById(brinoria.diya_library.R.id.container));
                manager.commit();
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction manager1 = fragmentManager1.beginTransaction();
                manager1.replace(brinoria.diya_library.R.id.container, fragment, fragment.toString());
                manager1.commit();
            } else if (pos == 1) {
                Fragment fragment = new PdfListFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction manager = fragmentManager.beginTransaction();
                manager.add(brinoria.diya_library.R.id.container, fragment, "myview");
                manager.commit();
            } else {
                Fragment fragment = new PdfBooksFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction manager = fragmentManager.beginTransaction();
                manager.add(brinoria.diya_library.R.id.container, fragment);
                manager.commit();
            }
        } catch (Exception e) {
            // Any failure in the transactions is only printed, and the container's views have
            // already been cleared.
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Sets up the toolbar and theme colour, applies the language, builds the tabs and loads
        // the first fragment if the stored status is not "Success".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_product_view_pdf);

        toolbar = findViewById(R.id.app_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("PDF Book Store");
        getSupportActionBar().setTitle("PDF Book Store");
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));
        tabLayout = findViewById(R.id.tabs);
        container = findViewById(brinoria.diya_library.R.id.container);
        loadedFlag = 0;
        // Extras may be null; the reads below sit in try blocks, so a null bundle leaves
        // languageCode as "".
        Bundle b = getIntent().getExtras();

        try {
            b.getString("from");
        } catch (Exception e) {
        }
        try {
            languageCode = b.getString("lang");
        } catch (Exception e) {
            languageCode = "";
        }
        // Only a non-empty "lang" extra changes the app language.
        if (languageCode != null && !languageCode.equals(""))
            CommonUtils.setAppLanguage(this, languageCode);

        // Maps the current language code to a stored name and id; for example, "kn" stores
        // "Kannada" and "5". Any other code leaves the previous values in place.
        if (CommonUtils.language.equals("en")) {
            prefs.putString(this, "Language", "English");
            prefs.putString(this, "Language_id", "1");
        } else if (CommonUtils.language.equals("ta")) {
            prefs.putString(this, "Language", "Tamil");
            prefs.putString(this, "Language_id", "2");
        } else if (CommonUtils.language.equals("te")) {
            prefs.putString(this, "Language", "TELUGU");
            prefs.putString(this, "Language_id", "3");
        } else if (CommonUtils.language.equals("hi")) {
            prefs.putString(this, "Language", "HINDI");
            prefs.putString(this, "Language_id", "4");
        } else if (CommonUtils.language.equals("kn")) {
            prefs.putString(this, "Language", "Kannada");
            prefs.putString(this, "Language_id", "5");
        }

        // Tab positions 0 and 1 match the first two branches of showTabFragment.
        tabLayout.addTab(tabLayout.newTab().setText("All PDFs"));
        tabLayout.addTab(tabLayout.newTab().setText("My PDFs"));

        // Only a new selection swaps fragments; reselecting the current tab does nothing.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // register the listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

        // When the status is "Success", onResume loads the first fragment instead, because
        // loadedFlag starts at 0.
        if (!prefs.getString(this,"status").equals("Success") && initialLoadDone == 0) {
            initialLoadDone = 1;
            showTabFragment(-1);
        }

        // The info dialog appears only on the first launch; the flag is stored as 1 before it is
        // shown.
        if (prefs.getInt(this,"QUADEVIK_INFO_DIA") == 0) {
            prefs.putInt(this,"QUADEVIK_INFO_DIA", 1);
            showInfoDialog(0);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the call item, hides the filter and favourite items, and sets icons for the dash
        // and call items.
        getMenuInflater().inflate(R.menu.dash_menu_pdf, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem item1 = menu.findItem(R.id.action_dash);
        MenuItem item2 = menu.findItem(R.id.action_call);
        MenuItem item3 = menu.findItem(R.id.action_fav);
        item2.setVisible(true);
        item.setVisible(false);
        item3.setVisible(false);
        item1.setIcon(R.drawable.contect_pdf);
        item2.setIcon(R.drawable.pdf_store_help_pdf);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears "deeb_link_via", so back and up in a later instance just finish instead of
        // relaunching the main activity.
        prefs.putInt(this,"deeb_link_via", 0);
    }
    @Override
    public void onResume() {
        // With status "Success" there are three paths. If "but_click_load" is "onload", the flag
        // is cleared and either the default fragment loads or the stored tab is selected. If this
        // is the first resume, the default fragment loads. Otherwise only the PdfBooksFragment
        // adapter is refreshed. Without "Success", the tabs are hidden.
        super.onResume();
        if (prefs.getString(this,"status").equals("Success")) {
            if (prefs.getString(this,"but_click_load").equals("onload")) {
                // Cleared first, so the tab switch happens once per return from the status screen.
                prefs.putString(this,"but_click_load", "");
                tabLayout.setVisibility(View.VISIBLE);
                loadedFlag = 1;
                if(initialLoadDone == 0) {
                    initialLoadDone = 1;
                    showTabFragment(-1);
                } else {
                    // For example, a stored position of 1 selects "My PDFs", and the listener then
                    // calls showTabFragment(1); the stored position is reset to 0 afterwards.
                    TabLayout.Tab tab = tabLayout.getTabAt(prefs.getInt(this,"tabs_pos_but_click"));
                    tab.select();
                    prefs.putInt(this,"tabs_pos_but_click", 0);
                }
            } else {
                if (loadedFlag == 0) {
                    loadedFlag = 1;
                    tabLayout.setVisibility(View.VISIBLE);
                    showTabFragment(-1);
                    initialLoadDone = 1;
                } else {
                    RecyclerView.Adapter<?> adapter = PdfBooksFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // Cleared on every resume.
        prefs.putString(this,"PDR_STORE_BUY", "");
        // Reapplies the current language on each resume.
        CommonUtils.setAppLanguage(this, CommonUtils.language);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. When "deeb_link_via" is 1 and a main activity class is known,
        // that activity is started in a cleared new task before this one finishes; otherwise this
        // activity just finishes. The up button uses the same logic.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (prefs.getInt(this,"deeb_link_via") == 1) {
                    prefs.putInt(this,"deeb_link_via", 0);

                    if (CommonUtils.getMainActivityClass(MainProductView.this) != null) {
                        Intent i = new Intent(MainProductView.this, CommonUtils.getMainActivityClass(MainProductView.this));
                        // These flags clear the existing task, so the main activity becomes its
                        // only activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000 && intent != null) {
            // Prefixing with "" turns a missing Status extra into the string "null", so the
            // comparisons below do not throw.
            String paymentStatus = "" + intent.getStringExtra("Status");
            String transactionId = intent.getStringExtra("txnId");
            String orderID = intent.getStringExtra("txnRef");
            String paymentID = intent.getStringExtra("responseCode");
            System.out.println("dddd onActivityResult paymentStatus--" + paymentStatus);
            System.out.println("dddd onActivityResult transactionID--" + transactionId);
            System.out.println("dddd onActivityResult orderID--" + orderID);
            System.out.println("dddd onActivityResult paymentID--" + paymentID);
            if (paymentStatus.toUpperCase().equals("SUCCESS")) {
                final String[] response = {""};
                CommonUtils.showProgressDialog(MainProductView.this, getResources().getString(R.string.loading_page_pdf), false).show();
                // Runs PurchaseSuccessTask on the UI thread once the worker thread signals.
                final Handler handler = new PurchaseSuccessHandler(this, Objects.requireNonNull(Looper.myLooper()));

                Thread feedback_update_thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            System.out.println("feedback_update_thread starts");
                            HttpClient httpPost = new HttpClient();
                            ArrayList<HashMap<String, String>> nameValuePairs = new ArrayList<>();

                            HashMap<String, String> hashMap = new HashMap<>();
                            // The order id, product id, last_id and amount come from stored
                            // preferences; TXNID comes from the payment app's "txnId" extra.
                            hashMap.put("ORDERID", "" + prefs.getString(MainProductView.this,"order_id"));
                            hashMap.put("productid", "" + prefs.getString(MainProductView.this,"PDR_STORE_BUY_product_id"));
                            hashMap.put("last_id", "" + prefs.getString(MainProductView.this,"last_id"));
                            hashMap.put("TXNID", "" + transactionId);
                            hashMap.put("TXNAMOUNT", "" + prefs.getString(MainProductView.this,"PDR_STORE_BUY_dis_amount"));
                            hashMap.put("PAYMENTMODE", "UPI");
                            hashMap.put("CURRENCY", "INR");
                            hashMap.put("STATUS", "TXN_SUCCESS");
                            hashMap.put("RESPMSG", "Txn Success");
                            nameValuePairs.add(hashMap);
                            // Success and failure post to the same endpoint; only STATUS and
                            // RESPMSG differ.
                            response[0] = httpPost.post("https://www.pdfshop.example/pdf_store/paytm/response_gpay.php", nameValuePairs);
                            System.out.println("feedback_update_thread ends");
                        } catch (Exception e1) {
                        }
                        // Signalled after the try/catch, so the success task runs even when the
                        // post fails.
                        handler.sendEmptyMessage(0);
                    }
                };

                feedback_update_thread.start();
            } else if (paymentStatus.toUpperCase().equals("FAILURE") || paymentStatus.toUpperCase().equals("FAILED")) {
                final String[] response = {""};
                CommonUtils.showProgressDialog(MainProductView.this, getResources().getString(R.string.loading_page_pdf), false).show();
                final Handler handler = new PurchaseFailureHandler(this, Objects.requireNonNull(Looper.myLooper()));

                Thread feedback_update_thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            System.out.println("feedback_update_thread starts");
                            HttpClient httpPost = new HttpClient();
                            ArrayList<HashMap<String, String>> nameValuePairs = new ArrayList<>();

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("ORDERID", "" + prefs.getString(MainProductView.this,"order_id"));
                            hashMap.put("productid", "" + prefs.getString(MainProductView.this,"PDR_STORE_BUY_product_id"));
                            hashMap.put("last_id", "" + prefs.getString(MainProductView.this,"last_id"));
                            hashMap.put("TXNID", "" + transactionId);
                            hashMap.put("TXNAMOUNT", "" + prefs.getString(MainProductView.this,"PDR_STORE_BUY_dis_amount"));
                            hashMap.put("PAYMENTMODE", "UPI");
                            hashMap.put("CURRENCY", "INR");
                            hashMap.put("STATUS", "TXN_FAILURE");
                            hashMap.put("RESPMSG", "Txn Failure");
                            nameValuePairs.add(hashMap);
                            response[0] = httpPost.post("https://www.pdfshop.example/pdf_store/paytm/response_gpay.php", nameValuePairs);
                            System.out.println("feedback_update_thread ends");
                        } catch (Exception e1) {
                        }
                        // Signalled after the try/catch, so the failure task runs even when the
                        // post fails.
                        handler.sendEmptyMessage(0);
                    }
                };

                feedback_update_thread.start();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button follows the same rule as back in onKeyDown.
        if (item.getItemId() == android.R.id.home) {
            if (prefs.getInt(this,"deeb_link_via") == 1) {
                prefs.putInt(this,"deeb_link_via", 0);

                if (CommonUtils.getMainActivityClass(MainProductView.this) != null) {
                    Intent i = new Intent(MainProductView.this, CommonUtils.getMainActivityClass(MainProductView.this));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        // Opens the info dialog with its second text.
        if (item.getItemId() == R.id.action_call) {
            showInfoDialog(1);
        }
        if (item.getItemId() == R.id.action_dash) {

            // Needs a network connection, then opens GroupActivity when the status is "Success"
            // and MainActivity otherwise.
            if (CommonUtils.isNetworkAvailable(this)) {
                if (prefs.getString(this,"status").equals("Success")) {
                    Intent in = new Intent(MainProductView.this, GroupActivity.class);
                    startActivity(in);

                } else {
                    Intent in = new Intent(MainProductView.this, MainActivity.class);
                    startActivity(in);

                }
            } else {
                CommonUtils.showToast(this,getResources().getString(R.string.no_network_pdf));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A value of 0 shows the info_pdf text, and any other value shows info_1_pdf. The cancel card
     * is hidden, and both buttons dismiss the dialog.
     */
    public void showInfoDialog(int value) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia_pdf);
        dialog.setCancelable(true);
        Button done = dialog.findViewById(R.id.btnSend);
        Button back = dialog.findViewById(brinoria.diya_library.R.id.btncancel);
        AppCompatTextView text = dialog.findViewById(R.id.textt);
        CardView cancelCard = dialog.findViewById(brinoria.diya_library.R.id.cancel_card);
        CardView okCard = dialog.findViewById(R.id.ok_card);
        AppCompatTextView text1 = dialog.findViewById(R.id.textView1);
        cancelCard.setVisibility(View.GONE);
        if (value == 0) {
            text.setText(getResources().getString(R.string.info_pdf));
        } else {
            text.setText(getResources().getString(R.string.info_1_pdf));
        }
        done.setText(getResources().getString(R.string.ok_pdf));
        done.setOnClickListener(new DismissDialogListener(dialog));
        back.setOnClickListener(new DismissDialogListener(dialog));
        // Skips showing the dialog over an activity that is already closing.
        if (!isFinishing())
            dialog.show();
    }

    /** Records a paid UPI purchase once the server has been told. */
    public static class PurchaseSuccessHandler extends Handler {
        /**
         * The activity this handler's task works with; PurchaseSuccessTask receives the handler
         * itself.
         */
        public final MainProductView productView;

        public PurchaseSuccessHandler(MainProductView productView, Looper looper) {
            // handleMessage runs on this looper; onActivityResult passes the looper of the thread
            // it runs on.
            super(looper);
            this.productView = productView;
        }

        @Override
        public void handleMessage(Message message) {
            PurchaseSuccessTask purchaseCompleteTask = new PurchaseSuccessTask(this);
            productView.runOnUiThread(purchaseCompleteTask);
        }
    }

    /** Reports a failed UPI payment once the server has been told. */
    public static class PurchaseFailureHandler extends Handler {
        /**
         * The activity this handler's task works with; PurchaseFailureTask receives the handler
         * itself.
         */
        public final MainProductView productView;

        public PurchaseFailureHandler(MainProductView productView, Looper looper) {
            // handleMessage runs on the looper passed in here.
            super(looper);
            this.productView = productView;
        }

        @Override
        public void handleMessage(Message message) {
            PurchaseFailureTask purchaseFailTask = new PurchaseFailureTask(this);
            productView.runOnUiThread(purchaseFailTask);
        }
    }
}
