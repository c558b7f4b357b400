/*
 * Handles the buy button on the WebDetails screen and, once a network check passes, takes one of
 * three paths. When the button shows one exact label it downloads the purchased PDF. When the
 * stored "status" value is empty it writes the purchase details to preferences and opens
 * MainActivity. Otherwise it builds a full-screen payment dialog whose option listeners and pay
 * button share one-element arrays, so state written by one listener is visible to the others.
 * Without network it only shows a toast.
 */
package quadevik.ui;

import com.brinoria.pdf_store.MainActivity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetails;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class BuyClickListener implements View.OnClickListener {
    /**
     * The screen whose fields, preferences, dialog and download method every branch reads.
     */
    public final WebDetails webDetails;


    public BuyClickListener(WebDetails webDetails2) {
        this.webDetails = webDetails2;
    }

    @Override
    public final void onClick(View view) {
        WebDetails details = this.webDetails;
        if (CommonUtils.isNetworkAvailable(details)) {
            // The label is compared exactly. The file name is the second '/'-separated part of
            // productType, so "books/gita.pdf" gives "gita.pdf", and a productType with no '/'
            // throws ArrayIndexOutOfBoundsException.
            if (details.buttonText.getText().toString().equals("View PDF2")) {
                details.downloadPdf("https://www.shop.example/pdf_store/admin/" + details.productType,
                        details.productType.split("/")[1], "download_pdf1", details.DownloadpdfCode);
            } else if (details.prefs.getString(details,"status").equals("")) {
                details.prefs.putString(details,"PDR_STORE_BUY_url", "https://shop.example/pdf_store/paytm/pgRedirect_app.php");
                details.prefs.putString(details,"PDR_STORE_BUY_product_id", details.productId);
                details.prefs.putString(details,"PDR_STORE_BUY", "yes");
                details.prefs.putString(details,"view_pdf", "yes");
                // Prefixing "" turns each value into text, so a null reference would be stored as
                // the text "null".
                details.prefs.putString(details,"PDR_STORE_BUY_amount", "" + details.amount);
                details.prefs.putString(details,"PDR_STORE_BUY_dis_amount", "" + details.discountAmount);
                details.prefs.putString(details,"PDR_STORE_BUY_title", "" + details.title);
                details.startActivity(new Intent(details, MainActivity.class));
            } else {
                // The dialog is kept on the activity so DismissDialogListener2 can close it later.
                details.paymentDialog = new Dialog(details, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                details.paymentDialog.setContentView(R.layout.payment_dialog);
                // The one-element arrays act as shared mutable cells. Every option listener gets
                // the same instances, and the pay listener reads the current choice from
                // selectedMethod.
                final View[] previousMethod = new View[]{null};
                final View[] selectedMethod = new View[]{null};
                final ImageView[] previousCheck = new ImageView[]{null};
                final ImageView[] selectedCheck = new ImageView[]{null};
                ImageView closeButton = (ImageView) details.paymentDialog.findViewById(R.id.img_close);
                LinearLayout gpayOption = (LinearLayout) details.paymentDialog.findViewById(R.id.g_pay);
                LinearLayout phonePeOption = (LinearLayout) details.paymentDialog.findViewById(R.id.p_pay);
                LinearLayout paytmOption = (LinearLayout) details.paymentDialog.findViewById(R.id.other_pay);
                LinearLayout netBankingOption = (LinearLayout) details.paymentDialog.findViewById(R.id.net_pay);
                LinearLayout cardOption = (LinearLayout) details.paymentDialog.findViewById(R.id.card_pay);
                ImageView gpayCheck = (ImageView) details.paymentDialog.findViewById(R.id.select_gpay_img);
                ImageView phonePeCheck = (ImageView) details.paymentDialog.findViewById(R.id.select_ppay_img);
                ImageView paytmCheck = (ImageView) details.paymentDialog.findViewById(R.id.select_othpay_img);
                ImageView netBankingCheck = (ImageView) details.paymentDialog.findViewById(R.id.select_netpay_img);
                ImageView cardCheck = (ImageView) details.paymentDialog.findViewById(R.id.select_cardpay_img);
                TextView amountText = (TextView) details.paymentDialog.findViewById(R.id.intimate_text);
                TextView payButton = (TextView) details.paymentDialog.findViewById(R.id.btn_ok);
                // Both labels show the discounted amount, so 149 becomes "₹ 149" and "PAY ₹ 149".
                amountText.setText("₹ " + details.discountAmount);
                payButton.setText("PAY ₹ " + details.discountAmount);
                PackageManager pm = details.getPackageManager();
                boolean appInstalled = false;
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // Reaching the next line therefore means it is present, and only then does the
                // option stay visible.
                try {
                    pm.getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (!appInstalled) {
                    gpayOption.setVisibility(View.GONE);
                }
                // The same installed-package check is repeated for the second app, and its option
                // is hidden when the package is absent.
                PackageManager pm2 = details.getPackageManager();
                boolean appInstalled2 = false;
                try {
                    pm2.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                    appInstalled2 = true;
                } catch (PackageManager.NameNotFoundException unused3) {
                }
                if (!appInstalled2) {
                    phonePeOption.setVisibility(View.GONE);
                }
                WebDetails webDetails = details;
                // Each option listener receives the same four cells plus its own check image and
                // the pay button.
                gpayOption.setOnClickListener(new AltSelectablePaymentClickListener(details, selectedMethod, previousMethod, selectedCheck, gpayCheck, previousCheck, payButton));
                phonePeOption.setOnClickListener(new SelectablePaymentClickListener(webDetails, selectedMethod, previousMethod, selectedCheck, phonePeCheck, previousCheck, payButton));
                paytmOption.setOnClickListener(new PaymentSelectListener3(webDetails, selectedMethod, previousMethod, selectedCheck, paytmCheck, previousCheck, payButton));
                netBankingOption.setOnClickListener(new PaymentOptionClickListener(webDetails, selectedMethod, previousMethod, selectedCheck, netBankingCheck, previousCheck, payButton));
                cardOption.setOnClickListener(new PaymentMethodClickListener(webDetails, selectedMethod, previousMethod, selectedCheck, cardCheck, previousCheck, payButton));
                closeButton.setOnClickListener(new DismissDialogListener2(details));
                // The pay listener gets only the selected-method cell, which is still null until
                // some option is tapped.
                payButton.setOnClickListener(new PaymentSubmitListener2(webDetails, selectedMethod));
                details.paymentDialog.show();
            }
        } else {
            // When offline, no dialog is built and no preference is changed.
            CommonUtils.showToast(details, details.getResources().getString(R.string.no_network_pdf));
        }
    }
}
