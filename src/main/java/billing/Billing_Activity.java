/*
 * Connects a BillingClient in onCreate. Once setup succeeds, it queries the in-app purchases
 * already made and the product's details. The buy button launches the flow with the fetched
 * SkuDetails. Purchases found by that query and new ones from onPurchasesUpdated both go through
 * handlePurchases, which stores the flag, acknowledges the purchase when needed and finishes. View
 * changes made from billing callbacks are posted with runOnUiThread.
 */
package billing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import app.listeners.PrefsHelper;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * The remove-ads purchase through Google Play Billing. Only a completed purchase of the product
 * writes "add_remove" true; the screen then closes with RESULT_OK so Main_open drops its ads.
 */
public class Billing_Activity extends AppCompatActivity implements PurchasesUpdatedListener {

    /** The one in-app product: removing the ads. */
    public static final String REMOVE_ADS_SKU = "remove_ads";

    public BillingClient billingClient;
    public PrefsHelper prefs;
    /**
     * Stays null until the details query returns the product. The buy click passes it to
     * BillingFlowParams, and the button is enabled only in that same callback.
     */
    public SkuDetails skuDetails;
    public TextView status;
    public Button buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        prefs = new PrefsHelper();
        status = findViewById(R.id.billing_status);
        buy = findViewById(R.id.billing_buy);
        status.setText("Connecting to Google Play...");
        buy.setOnClickListener(v -> billingClient.launchBillingFlow(this,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()));

        // enablePendingPurchases lets pending purchases be reported. handlePurchases skips them
        // until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // On any non-OK setup code neither query runs, so skuDetails stays null and the
                // button is never enabled here.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showStatus("Google Play Billing is not available.");
                    return;
                }
                // A purchase made earlier (or on another device) counts as well.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (r, purchases) -> handlePurchases(purchases));
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(REMOVE_ADS_SKU))
                        .setType(BillingClient.SkuType.INAPP).build(), (r, list) -> {
                    // A failed or empty reply leaves the status text at its connecting message.
                    if (r.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                        skuDetails = list.get(0);
                        runOnUiThread(() -> {
                            status.setText(skuDetails.getTitle() + "  " + skuDetails.getPrice());
                            buy.setEnabled(true);
                        });
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                showStatus("Google Play is not reachable.");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed purchase leaves the app unpaid.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        }
    }

    /** Removes the ads for a completed (not pending) purchase of the product and acknowledges it. */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // A purchase that lacks this SKU, or is still pending, is skipped and writes nothing.
            if (purchase.getSkus().contains(REMOVE_ADS_SKU)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                prefs.putBoolean2(this, "add_remove", true);
                // Acknowledges only once per purchase. The empty callback ignores the acknowledge
                // result.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
                }
                // The flag is written before this is posted, so the caller that receives RESULT_OK
                // already finds add_remove set.
                runOnUiThread(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }
        }
    }

    private void showStatus(String text) {
        runOnUiThread(() -> status.setText(text));
    }

    @Override
    protected void onDestroy() {
        // Closes the Play connection opened in onCreate, so the client does not outlive the
        // screen.
        billingClient.endConnection();
        super.onDestroy();
    }
}
