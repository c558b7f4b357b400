/*
 * Handles the buy button on a single-product details screen, in one of four branches. With no
 * network it only shows a toast. If the first button reads "View PDF" or "View PDF1", it downloads
 * the full PDF from the admin URL. If the stored "status" is empty, it saves the purchase details
 * in preferences and opens MainActivity. Otherwise it builds a full-screen payment dialog whose
 * five option rows share one-element selection arrays with the proceed button.
 */
package quadevik.ui;

import com.brinoria.pdf_store.MainActivity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoria.pdf_store.WebDetailsSingle;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class BuyButtonClickListener2 implements View.OnClickListener {
    public final WebDetailsSingle details;

    public BuyButtonClickListener2(WebDetailsSingle detailsSingle) {
        this.details = detailsSingle;
    }

    @Override
    public final void onClick(View view) {
        boolean gPayInstalled;
        boolean pPayInstalled;
        final WebDetailsSingle details = this.details;

        // Network is checked first, so neither a download nor a payment can start offline.
        if (!CommonUtils.isNetworkAvailable(details)) {
            CommonUtils.showToast(details, details.getResources().
                    getString(R.string.no_network_pdf));
        } else if (TextUtil.textEquals(details.firstButton, "View PDF")) {
            // The file name is the path segment after the first slash, so pdfPath must contain at
            // least one "/". For "pdfs/book.pdf" the name is "book.pdf", and a path with no slash
            // throws ArrayIndexOutOfBoundsException.
            details.downloadPdf(TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/").append
                    (details.pdfPath).toString(), details.pdfPath.split("/")[1], "download_pdf", details.fullPdfTarget);
        } else if (TextUtil.textEquals(details.firstButton, "View PDF1")) {
            details.downloadPdf(TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/").append
                    (details.pdfPath).toString(), details.pdfPath.split("/")[1], "download_pdf", details.fullPdfTarget);
        } else if (details.prefs.getString(details, "status").
                equals("")) {

            // Every purchase field is written under a "PDR_STORE_BUY" key before MainActivity
            // starts, so the values are stored by the time that screen opens.
            details.prefs.putString(details, "PDR_STORE_BUY_url", "https://pdfshop.example/pdf_store/paytm/pgRedirect_app.php");
            details.prefs.putString(details, "PDR_STORE_BUY_product_id", details.productId);
            details.prefs.putString(details, "PDR_STORE_BUY", "yes");
            details.prefs.putString(details, "view_pdf", "yes");
            // Appending to an empty builder turns the value into its string form; an amount of 150
            // is stored as "150".
            details.prefs.putString(details, "PDR_STORE_BUY_amount", TextUtil.createBuilderOf("").append(details.amount).toString());
            details.prefs.putString(details, "PDR_STORE_BUY_dis_amount", TextUtil.createBuilderOf("").append(details.discountAmount).toString());
            details.prefs.putString(details, "PDR_STORE_BUY_title", TextUtil.createBuilderOf("").append(details.title).toString());
            details.startActivity(new Intent(details, MainActivity.class));
        } else {
            details.paymentDialog = new Dialog(details, android.R.
                    style.Theme_Translucent_NoTitleBar_Fullscreen);
            details.paymentDialog.setContentView(R.layout.payment_dialog);

            // One-element arrays act as shared mutable cells: all five option listeners and the
            // proceed listener get the same arrays. A new choice can therefore clear the previous
            // one, and the proceed button sees the latest selection.
            final View[] selectedViews = {null};
            View[] previousViews = {null};
            ImageView[] selectedChecks = {null};
            ImageView[] previousChecks = {null};
            ImageView close_img = details.paymentDialog.findViewById(R.id.img_close);
            LinearLayout g=details.paymentDialog.findViewById(R.id.g_pay),
                    p=details.paymentDialog.findViewById(R.id.p_pay),
                    o=details.paymentDialog.findViewById(R.id.other_pay),
                    n=details.paymentDialog.findViewById(R.id.net_pay),
                    c=details.paymentDialog.findViewById(R.id.card_pay);
            ImageView g_ch=details.paymentDialog.findViewById(R.id.select_gpay_img),
                    p_ch=details.paymentDialog.findViewById(R.id.select_ppay_img),
                    o_ch=details.paymentDialog.findViewById(R.id.select_othpay_img),
                    n_ch=details.paymentDialog.findViewById(R.id.select_netpay_img),
                    c_ch=details.paymentDialog.findViewById(R.id.select_cardpay_img);
            TextView intimate_txt=details.paymentDialog.findViewById(R.id.intimate_text);
            TextView buynow = details.paymentDialog.findViewById(R.id.btn_ok);
            // Both the notice and the pay button show discountAmount, the amount the user is
            // charged.
            intimate_txt.setText(TextUtil.createBuilderOf("₹ ").append(details.discountAmount).toString());
            buynow.setText("PAY ₹ "+details.discountAmount);
            AnimationUtils.
                    loadAnimation(details, R.anim.zoom_out);
            PackageManager pm = details.getPackageManager();

            // getPackageInfo throws NameNotFoundException when the named package is not installed,
            // and that exception is the only signal used here.
            try {
                pm.getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES);
                gPayInstalled=true;
            } catch (PackageManager.NameNotFoundException e) {
                gPayInstalled=false;
            }
            // An option whose app is missing is hidden so it cannot be picked.
            if (!gPayInstalled){
                g.setVisibility(View.GONE);
            }
            // Check if PhonePe is installed
            try {
                pm.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                pPayInstalled=true;
            } catch (PackageManager.NameNotFoundException e) {
                pPayInstalled=false;
            }
            if (!pPayInstalled){
                p.setVisibility(View.GONE);
            }
            // Each row gets its own check icon but the same shared arrays, so the rows behave as
            // one single-choice group.
            g.setOnClickListener(new PaymentOptionSelectorB
                    (details, previousViews, selectedViews, previousChecks,
                            g_ch, selectedChecks, buynow));
            p.setOnClickListener(new PaymentOptionSelectorC
                    (details, previousViews, selectedViews, previousChecks,
                            p_ch, selectedChecks, buynow));
            o.setOnClickListener(new SingleOptionSelectorA
                    (details, previousViews, selectedViews, previousChecks,
                            o_ch, selectedChecks, buynow));
            n.setOnClickListener(new SingleOptionSelectorB
                    (details, previousViews, selectedViews, previousChecks,
                            n_ch, selectedChecks, buynow));
            c.setOnClickListener(new SingleOptionSelectorC
                    (details, previousViews, selectedViews, previousChecks,
                            c_ch, selectedChecks, buynow));
            close_img.setOnClickListener(new DismissPaymentListener
                    (details));
            // The proceed listener receives previousViews, which after any click holds the option
            // chosen last, or null if none was tapped.
            buynow.setOnClickListener(new ProceedClickListener
                    (details, previousViews));
            details.paymentDialog.show();
        }
    }

}
