/*
 * Handles the buy button on the WebDetails screen and picks one of four outcomes in order. With no
 * network it only shows a toast. When buyLabel equals "View PDF" or "View PDF1", it asks the
 * activity to download the PDF. When the stored "status" preference is empty, it saves the pending
 * purchase in preferences and opens MainActivity. Otherwise it builds and shows the payment-method
 * dialog, whose row listeners share four single-element arrays holding the current and previous
 * selection.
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

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class BuyButtonClickListener implements View.OnClickListener {
    /**
     * Supplies the fields the branches below read and write: buyLabel, pdfPath, prefs, productId,
     * the amounts, title and paymentDialog.
     */
    public final WebDetails activity;

    @Override
    public final void onClick(View view) {
        WebDetails webDetails = this.activity;
        // The network check comes first, so no other branch runs offline, not even the download of
        // an already bought PDF.
        if (!CommonUtils.isNetworkAvailable(webDetails)) {
            CommonUtils.showToast(webDetails, webDetails.getResources().getString(R.string.no_network_pdf));
        } else if (TextUtil.textEquals(webDetails.buyLabel, "View PDF")) {
            // The file name is the second "/"-separated part of pdfPath, so "files/book.pdf" gives
            // "book.pdf". pdfPath must contain a "/" or split()[1] throws
            // ArrayIndexOutOfBoundsException.
            webDetails.downloadPdf(TextUtil.createBuilderOf("https://www.bookstore.example/pdf_store/admin/").append(webDetails.pdfPath).toString(), webDetails.pdfPath.split("/")[1], "download_pdf", webDetails.downloadId);
        } else if (TextUtil.textEquals(webDetails.buyLabel, "View PDF1")) {
            // Both labels lead to the same call: the fixed base URL plus pdfPath, with the same
            // name and downloadId.
            webDetails.downloadPdf(TextUtil.createBuilderOf("https://www.bookstore.example/pdf_store/admin/").append(webDetails.pdfPath).toString(), webDetails.pdfPath.split("/")[1], "download_pdf", webDetails.downloadId);
        } else if (webDetails.prefs.getString(webDetails, "status").equals("")) {
            // All purchase keys are written before startActivity, so they are already stored when
            // the new activity opens.
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY_url", "https://bookstore.example/pdf_store/paytm/pgRedirect_app.php");
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY_product_id", webDetails.productId);
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY", "yes");
            webDetails.prefs.putString(webDetails, "view_pdf", "yes");
            // Appending to an empty builder turns each value into a String whatever its type; for
            // example, an amount of 150 is stored as "150".
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY_amount", TextUtil.createBuilderOf("").append(webDetails.amount).toString());
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY_dis_amount", TextUtil.createBuilderOf("").append(webDetails.discountAmount).toString());
            webDetails.prefs.putString(webDetails, "PDR_STORE_BUY_title", TextUtil.createBuilderOf("").append(webDetails.title).toString());
            webDetails.startActivity(new Intent(webDetails, MainActivity.class));
        } else {
            // The dialog is kept on the activity, not in a local, so DialogDismissClickListener
            // can reach and dismiss it later.
            webDetails.paymentDialog = new Dialog(webDetails, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            webDetails.paymentDialog.setContentView(R.layout.payment_dialog);
            // These single-element arrays act as mutable cells shared by reference with every row
            // listener. The previous cells hold the last highlighted row and its check image, and
            // the selected cells hold the current one. All start as null, so nothing is selected
            // until a row is tapped.
            ImageView[] previousCheck = {null};
            ImageView[] selectedCheck = {null};
            View[] previousView = {null};
            View[] selectedView = {null};
            ImageView closeButton = (ImageView) webDetails.paymentDialog.findViewById(R.id.img_close);
            LinearLayout gPayLayout = (LinearLayout) webDetails.paymentDialog.findViewById(R.id.g_pay);
            LinearLayout phonePeLayout = (LinearLayout) webDetails.paymentDialog.findViewById(R.id.p_pay);
            LinearLayout otherPayLayout = (LinearLayout) webDetails.paymentDialog.findViewById(R.id.other_pay);
            LinearLayout netBankingLayout = (LinearLayout) webDetails.paymentDialog.findViewById(R.id.net_pay);
            LinearLayout cardPayLayout = (LinearLayout) webDetails.paymentDialog.findViewById(R.id.card_pay);
            ImageView gPayCheck = (ImageView) webDetails.paymentDialog.findViewById(R.id.select_gpay_img);
            ImageView phonePeCheck = (ImageView) webDetails.paymentDialog.findViewById(R.id.select_ppay_img);
            ImageView otherPayCheck = (ImageView) webDetails.paymentDialog.findViewById(R.id.select_othpay_img);
            ImageView netBankingCheck = (ImageView) webDetails.paymentDialog.findViewById(R.id.select_netpay_img);
            ImageView cardPayCheck = (ImageView) webDetails.paymentDialog.findViewById(R.id.select_cardpay_img);
            TextView amountText = (TextView) webDetails.paymentDialog.findViewById(R.id.intimate_text);
            TextView payButton = (TextView) webDetails.paymentDialog.findViewById(R.id.btn_ok);
            // Both the summary text and the pay button show discountAmount, not amount; a
            // discountAmount of 99 gives "₹ 99" and "PAY ₹ 99".
            amountText.setText(TextUtil.createBuilderOf("₹ ").append(webDetails.discountAmount).toString());
            payButton.setText("PAY ₹ " + webDetails.discountAmount);
            // Only offer the UPI apps that are installed
            boolean hasGooglePay = true;
            // getPackageInfo throws NameNotFoundException when the package is absent.
            try {
                // Only whether the call succeeds or throws matters here; the returned PackageInfo
                // is ignored.
                webDetails.getPackageManager().getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                hasGooglePay = false;
            }
            if (!hasGooglePay) {
                // The other, net-banking and card rows are always shown.
                gPayLayout.setVisibility(View.GONE);
            }
            // Same installed-package test for the second app; its row is hidden when the package
            // is missing.
            boolean hasPhonePe = true;
            try {
                webDetails.getPackageManager().getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e2) {
                hasPhonePe = false;
            }
            if (!hasPhonePe) {
                phonePeLayout.setVisibility(View.GONE);
            }
            // Each row gets its own listener class and check image but the same arrays and pay
            // button, so a tap on any row updates one shared selection.
            gPayLayout.setOnClickListener(new PaymentChoiceClickListener(webDetails, selectedView, previousView, selectedCheck, gPayCheck, previousCheck, payButton));
            phonePeLayout.setOnClickListener(new PaymentOptionClickListener2(webDetails, selectedView, previousView, selectedCheck, phonePeCheck, previousCheck, payButton));
            otherPayLayout.setOnClickListener(new WebPaymentOptionClickListener(webDetails, selectedView, previousView, selectedCheck, otherPayCheck, previousCheck, payButton));
            netBankingLayout.setOnClickListener(new PaymentSelectListener(webDetails, selectedView, previousView, selectedCheck, netBankingCheck, previousCheck, payButton));
            cardPayLayout.setOnClickListener(new PaymentSelectListener2(webDetails, selectedView, previousView, selectedCheck, cardPayCheck, previousCheck, payButton));
            closeButton.setOnClickListener(new DialogDismissClickListener(webDetails));
            // The pay listener receives only selectedView, so it acts on whichever row was tapped
            // last; before any tap that cell is still null.
            payButton.setOnClickListener(new PaymentSubmitListener(webDetails, selectedView));
            // show() comes after every listener is attached, so no row can be tapped before it is
            // wired.
            webDetails.paymentDialog.show();
        }
    }

    public BuyButtonClickListener(WebDetails webDetails) {
        this.activity = webDetails;
    }
}
