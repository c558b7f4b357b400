/*
 * Decides what the details page's pay button does, taking one of three paths after a network
 * check. When the second button reads "View PDF2", it builds a URL from paymentStatus and starts a
 * download. When the stored "status" pref is empty, it writes the purchase details to prefs and
 * opens MainActivity. Otherwise it builds a full-screen payment dialog in which every method row
 * and the pay button receive the same one-element array holders. Rows for the two UPI apps are
 * hidden when the matching package is not installed.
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

import app.text.util.TextUtil;

import com.brinoria.pdf_store.WebDetailsSingle;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Handles the click on the "Pay" button in the details page.
 * Without network, shows a message. Otherwise, checks the button label and handles accordingly.
 * If label is "View PDF2", downloads the PDF. Otherwise, checks the payment status.
 * If status is empty, opens MainActivity to pay. Otherwise, shows a payment
 * dialog and handles the different payment methods.
 */
public final class PayButtonClickListener implements View.OnClickListener {
    /**
     * The details screen that supplies the product fields, the prefs and the dialog slot, and that
     * starts the download, the activity or the dialog.
     */
    public final WebDetailsSingle activity;

    public PayButtonClickListener(WebDetailsSingle activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebDetailsSingle detailsSingle = this.activity;

        // Checked before any branch, so an offline tap only shows the toast and changes no prefs.
        if (!CommonUtils.isNetworkAvailable(detailsSingle)) {
            CommonUtils.showToast(detailsSingle, detailsSingle.getResources().getString(R.string.no_network_pdf));
            return;
        }
        TextView label = detailsSingle.secondButton;
        if (TextUtil.textEquals(label, "View PDF2")) {
            WebDetailsSingle detailsSingle2 = this.activity;
            // The second PDF (paymentStatus) is appended as it is; for example "books/a.pdf" gives
            // ".../pdf_store/admin/books/a.pdf".
            String pdfUrl = "https://www.pdfshop.example/pdf_store/admin/" + detailsSingle2.paymentStatus;
            // The file name is the second "/"-separated segment of paymentStatus: "books/a.pdf"
            // gives "a.pdf", while "x/y/z.pdf" gives "y".
            String pdfName = detailsSingle2.paymentStatus.split("/")[1];
            detailsSingle2.downloadPdf(pdfUrl, pdfName, "download_pdf1", detailsSingle2.downloadTag);
        } else if (this.activity.prefs.getString(this.activity, "status").equals("")) {
            // The Intent below carries no extras, so these prefs are how the purchase details are
            // handed over, and they are written before startActivity. PurchaseSuccessTask later
            // reads back the product id saved here.
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY_url", "https://pdfshop.example/pdf_store/paytm/pgRedirect_app.php");
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY_product_id", this.activity.productId);
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY", "yes");
            this.activity.prefs.putString(this.activity, "view_pdf", "yes");
            // Concatenating with "" turns the number into its text; for example, an amount of 99
            // is stored as "99".
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY_amount", "" + this.activity.amount);
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY_dis_amount", "" + this.activity.discountAmount);
            this.activity.prefs.putString(this.activity, "PDR_STORE_BUY_title", TextUtil.createBuilderOf("").append(this.activity.title).toString());
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            // Kept in the activity's field, so other listeners such as ProceedClickListener can
            // dismiss this same dialog.
            this.activity.paymentDialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            this.activity.paymentDialog.setContentView(R.layout.payment_dialog);
            // These one-element arrays are final holders handed to each row listener, which can
            // replace the element inside them. A selection made in one listener is therefore
            // visible to the others and to the pay button.
            final View[] previous_payvalue = {null};
            final View[] payvalue = {null};
            final ImageView[] previous_check = {null};
            final ImageView[] check = {null};
            ImageView close = this.activity.paymentDialog.findViewById(R.id.img_close);
            LinearLayout g_pay = this.activity.paymentDialog.findViewById(R.id.g_pay);
            LinearLayout p_pay = this.activity.paymentDialog.findViewById(R.id.p_pay);
            LinearLayout other_pay = this.activity.paymentDialog.findViewById(R.id.other_pay);
            LinearLayout net_pay = this.activity.paymentDialog.findViewById(R.id.net_pay);
            LinearLayout card_pay = this.activity.paymentDialog.findViewById(R.id.card_pay);
            ImageView select_gpay = this.activity.paymentDialog.findViewById(R.id.select_gpay_img);
            ImageView select_ppay = this.activity.paymentDialog.findViewById(R.id.select_ppay_img);
            ImageView select_othpay = this.activity.paymentDialog.findViewById(R.id.select_othpay_img);
            ImageView select_netpay = this.activity.paymentDialog.findViewById(R.id.select_netpay_img);
            ImageView select_cardpay = this.activity.paymentDialog.findViewById(R.id.select_cardpay_img);
            TextView intimate_text = this.activity.paymentDialog.findViewById(R.id.intimate_text);
            TextView btn_ok = this.activity.paymentDialog.findViewById(R.id.btn_ok);
            // Both labels show the discounted price; for example, a discountAmount of 49 gives "₹
            // 49" and "PAY ₹ 49".
            intimate_text.setText(TextUtil.createBuilderOf("₹ ").append(this.activity.discountAmount).toString());
            btn_ok.setText("PAY ₹ " + this.activity.discountAmount);
            PackageManager pm1 = this.activity.getPackageManager();
            boolean goo_app_installed;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // catch is the only way this flag becomes false.
                pm1.getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES);
                goo_app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                goo_app_installed = false;
            }
            if (!goo_app_installed) {
                g_pay.setVisibility(View.GONE);
            }
            PackageManager pm = this.activity.getPackageManager();
            boolean phnpe_app_installed;
            try {
                pm.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                phnpe_app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                phnpe_app_installed = false;
            }
            if (!phnpe_app_installed) {
                p_pay.setVisibility(View.GONE);
            }
            // Each row gets its own check icon but the same four holders and pay label, so
            // choosing one row can clear the mark left by another.
            g_pay.setOnClickListener(new SingleMethodSelector(this.activity, payvalue, previous_payvalue, check, select_gpay, previous_check, btn_ok));
            p_pay.setOnClickListener(new SingleMethodSelector2(this.activity, payvalue, previous_payvalue, check, select_ppay, previous_check, btn_ok));
            other_pay.setOnClickListener(new SingleMethodSelector3(this.activity, payvalue, previous_payvalue, check, select_othpay, previous_check, btn_ok));
            net_pay.setOnClickListener(new SingleMethodSelector4(this.activity, payvalue, previous_payvalue, check, select_netpay, previous_check, btn_ok));
            card_pay.setOnClickListener(new PaymentOptionSelector(this.activity, payvalue, previous_payvalue, check, select_cardpay, previous_check, btn_ok));
            close.setOnClickListener(new DetailsDismissClickListener(this.activity));
            // Receives only the selected-row holder, so it acts on whichever row was chosen last.
            btn_ok.setOnClickListener(new PaymentClickListener(this.activity, payvalue));

            // Shown only after every listener is attached, so no tap reaches a row without one.
            this.activity.paymentDialog.show();
        }
    }
}
