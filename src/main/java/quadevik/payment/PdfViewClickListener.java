/*
 * Handles the second PDF action of a row, the one labelled by actionText2. Offline it shows a
 * toast, and with the label "View PDF2" it downloads the item's filename1. With an empty stored
 * status it saves the item's purchase details and opens MainActivity. Otherwise it builds a
 * full-screen payment dialog, stores it in the fragment's payDialog, and wires option rows, a
 * close icon and a pay button that share one-element holder arrays.
 */
package quadevik.payment;

import com.brinoria.pdf_store.MainActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import quadevik.ui.CommonUtils;
import quadevik.ui.PrefsHelper;
import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class PdfViewClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final QuadeVikFragment.QuadeVikViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        QuadeVikFragment.QuadeVikViewHolder quadeVikViewHolder = this.holder;
        int i = this.position;
        // Connectivity is checked before the label, so the download branch never starts offline.
        if (!CommonUtils.isNetworkAvailable(quadeVikFragment.context)) {
            Context context = quadeVikFragment.context;
            CommonUtils.showToast(context, context.getResources().getString(R.string.no_network_pdf));
        } else if (TextUtil.textEquals(quadeVikViewHolder.actionText2, "View PDF2")) {
            StringBuilder pdfUrlBuilder = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            String pdfUrl = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "filename1", pdfUrlBuilder);
            // The download is tagged download_pdf1, and the local name is the second '/'-separated
            // segment, so "uploads/part2.pdf" gives "part2.pdf" and filename1 must contain a
            // slash.
            quadeVikFragment.downloadPdf(pdfUrl, quadeVikFragment.items.get(i).get("filename1").toString().split("/")[1], "download_pdf1", quadeVikFragment.items.get(i).get("filename1_size").toString());
        } else if (quadeVikFragment.prefs.getString(quadeVikFragment.context, "status").equals("")) {
            quadeVikFragment.prefs.putString(quadeVikFragment.context, "view_pdf", "yes");
            // Purchase keys are written before the activity starts; the product id, price,
            // discounted price and title all come from the same item.
            quadeVikFragment.prefs.putString(quadeVikFragment.context, "PDR_STORE_BUY_url", "https://pdfshop.example/pdf_store/paytm/pgRedirect_app.php");
            PrefsHelper prefManager = quadeVikFragment.prefs;
            Context context2 = quadeVikFragment.context;
            StringBuilder m2 = TextUtil.createBuilderOf("");
            prefManager.putString(context2, "PDR_STORE_BUY_product_id", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "id", m2));
            quadeVikFragment.prefs.putString(quadeVikFragment.context, "PDR_STORE_BUY", "yes");
            PrefsHelper prefManager2 = quadeVikFragment.prefs;
            Context context3 = quadeVikFragment.context;
            StringBuilder m3 = TextUtil.createBuilderOf("");
            prefManager2.putString(context3, "PDR_STORE_BUY_amount", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "amount", m3));
            PrefsHelper prefManager3 = quadeVikFragment.prefs;
            Context context4 = quadeVikFragment.context;
            StringBuilder m4 = TextUtil.createBuilderOf("");
            prefManager3.putString(context4, "PDR_STORE_BUY_dis_amount", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "discount_amount", m4));
            PrefsHelper prefManager4 = quadeVikFragment.prefs;
            Context context5 = quadeVikFragment.context;
            StringBuilder m5 = TextUtil.createBuilderOf("");
            prefManager4.putString(context5, "PDR_STORE_BUY_title", TextUtil.appendMapValue(quadeVikFragment.items.get(i), "title", m5));
            // No extras are attached; the details travel only through the preferences written
            // above.
            quadeVikFragment.context.startActivity(new Intent(quadeVikFragment.context, MainActivity.class));
        } else {
            quadeVikFragment.prefs.putString(quadeVikFragment.context, "view_pdf", "yes");
            // The new Dialog goes into payDialog, which both DialogCloseListener and
            // PaymentClickListener read at click time.
            quadeVikFragment.payDialog = new Dialog(quadeVikFragment.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            quadeVikFragment.payDialog.setContentView(R.layout.payment_dialog);
            // viewArr2 is the selected-option holder that PaymentClickListener reads; viewArr and
            // the two image arrays are shared only among the option listeners here.
            View[] viewArr = {null};
            View[] viewArr2 = {null};
            ImageView[] imageViewArr = {null};
            ImageView[] imageViewArr2 = {null};
            ImageView imageView = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.img_close);
            LinearLayout linearLayout = (LinearLayout) quadeVikFragment.payDialog.findViewById(R.id.g_pay);
            LinearLayout linearLayout2 = (LinearLayout) quadeVikFragment.payDialog.findViewById(R.id.p_pay);
            LinearLayout linearLayout3 = (LinearLayout) quadeVikFragment.payDialog.findViewById(R.id.other_pay);
            LinearLayout linearLayout4 = (LinearLayout) quadeVikFragment.payDialog.findViewById(R.id.net_pay);
            LinearLayout linearLayout5 = (LinearLayout) quadeVikFragment.payDialog.findViewById(R.id.card_pay);
            ImageView imageView2 = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.select_gpay_img);
            ImageView imageView3 = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.select_ppay_img);
            ImageView imageView4 = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.select_othpay_img);
            ImageView imageView5 = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.select_netpay_img);
            ImageView imageView6 = (ImageView) quadeVikFragment.payDialog.findViewById(R.id.select_cardpay_img);
            TextView textView = (TextView) quadeVikFragment.payDialog.findViewById(R.id.intimate_text);
            TextView textView2 = (TextView) quadeVikFragment.payDialog.findViewById(R.id.btn_ok);
            // For example, discount_amount "99" shows "₹ 99" in the summary and "PAY ₹ 99" on the
            // button.
            textView.setText(TextUtil.createBuilderOf("₹ ").append(quadeVikFragment.items.get(i).get("discount_amount")).toString());
            StringBuilder m7 = new StringBuilder();
            m7.append("PAY ₹ ");
            m7.append(quadeVikFragment.items.get(i).get("discount_amount"));
            textView2.setText(String.valueOf(m7));
            // The Google Pay and PhonePe rows are hidden when those apps are not installed.
            if (!CommonUtils.isPackageInstalled("com.google.android.apps.nbu.paisa.user", quadeVikFragment.context)) {
                linearLayout.setVisibility(View.GONE);
            }
            if (!CommonUtils.isPackageInstalled("com.phonepe.app", quadeVikFragment.context)) {
                linearLayout2.setVisibility(View.GONE);
            }
            // Each row listener gets that row's mark image, the same four holders and the pay
            // button. The net-banking and card rows use the same selector classes as
            // PdfActionClickListener, while the first three rows do not.
            linearLayout.setOnClickListener(new PaymentOptionSelectorThree(quadeVikFragment, viewArr2, viewArr, imageViewArr2, imageView2, imageViewArr, textView2));
            linearLayout2.setOnClickListener(new PaymentOptionSelectorFour(quadeVikFragment, viewArr2, viewArr, imageViewArr2, imageView3, imageViewArr, textView2));
            linearLayout3.setOnClickListener(new PaymentOptionSelectorFive(quadeVikFragment, viewArr2, viewArr, imageViewArr2, imageView4, imageViewArr, textView2));
            linearLayout4.setOnClickListener(new PaymentOptionSelectorSix(quadeVikFragment, viewArr2, viewArr, imageViewArr2, imageView5, imageViewArr, textView2));
            linearLayout5.setOnClickListener(new PaymentOptionSelectorSeven(quadeVikFragment, viewArr2, viewArr, imageViewArr2, imageView6, imageViewArr, textView2));
            // The close icon only dismisses payDialog, so view_pdf stays yes.
            imageView.setOnClickListener(new DialogCloseListener(quadeVikFragment));
            // PaymentClickListener checks viewArr2[0]: null prompts the user to choose a method,
            // the tag other_payment starts the payment in the fragment, and any other tag submits
            // a payment record.
            textView2.setOnClickListener(new PaymentClickListener(quadeVikFragment, viewArr2, i));
            quadeVikFragment.payDialog.show();
        }
    }

    /**
     * position is used to index items on every click, so it must match the list when the row is
     * clicked.
     */
    public PdfViewClickListener(QuadeVikFragment quadeVikFragment, QuadeVikFragment.QuadeVikViewHolder quadeVikViewHolder, int i) {
        this.fragment = quadeVikFragment;
        this.holder = quadeVikViewHolder;
        this.position = i;
    }
}
