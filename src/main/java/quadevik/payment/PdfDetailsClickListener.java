/*
 * Opens the WebDetails screen for one item, passing its text, sample links and pricing as Intent
 * extras. It marks view_pdf in preferences, builds a payment query, and turns the two sample file
 * names into full URLs when they are present. It then fills the remaining extras through TextUtil
 * helpers that share one builder and the same Intent.
 */
package quadevik.payment;

import android.content.Intent;
import android.view.View;

import com.brinoria.pdf_store.WebDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.text.util.TextUtil;

public final class PdfDetailsClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        int i = this.position;
        // view_pdf is written first, before the Intent is built.
        quadeVikFragment.prefs.putString(quadeVikFragment.context, "view_pdf", "yes");
        String paymentQuery = "";
        try {
            // For example, product id "12" gives "action=payment&productid=12"; this query is
            // appended to the description extra below.
            paymentQuery = "" + "action=" + URLEncoder.encode("payment", "UTF-8") + "&productid=" + URLEncoder.encode("" + quadeVikFragment.items.get(i).get("id"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String sample1Url;
        // An empty spdf_filename yields an empty sample1 rather than the bare base URL, and the
        // same holds for spdf_filename1 and sample2.
        if (!TextUtil.mapValueEquals(quadeVikFragment.items.get(i), "spdf_filename", "")) {
            StringBuilder sample1UrlBuilder = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            sample1Url = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "spdf_filename", sample1UrlBuilder);
        } else {
            sample1Url = "";
        }
        String sample2Url;
        if (!TextUtil.mapValueEquals(quadeVikFragment.items.get(i), "spdf_filename1", "")) {
            StringBuilder sample2UrlBuilder = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            sample2Url = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "spdf_filename1", sample2UrlBuilder);
        } else {
            sample2Url = "";
        }
        Intent intent = new Intent(quadeVikFragment.context, WebDetails.class);
        StringBuilder descriptionBuilder = TextUtil.createBuilderOf("");
        // postdetails is the text produced by the description call, followed by the payment query.
        intent.putExtra("postdetails", TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "description", descriptionBuilder, intent, "details").append("").append(paymentQuery).toString());
        intent.putExtra("sample1", "" + sample1Url);
        intent.putExtra("sample2", "" + sample2Url);
        // extraBuilder is passed from call to call and reassigned to each result, so later calls
        // see what earlier ones returned.
        StringBuilder extraBuilder = new StringBuilder().append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "title", extraBuilder, intent, "title").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "id", extraBuilder, intent, "product_id").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename", extraBuilder, intent, "filename").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename1", extraBuilder, intent, "filename1").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename_size", extraBuilder, intent, "filename_size").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "spdf_filename_size", extraBuilder, intent, "spdf_filename_size").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename1_size", extraBuilder, intent, "filename1_size").append("");
        extraBuilder = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "spdf_filename1_size", extraBuilder, intent, "spdf_filename1_size").append("");
        // The discount_amount extra is the text from the amount call with the item's
        // discount_amount appended.
        intent.putExtra("discount_amount", TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "amount", extraBuilder, intent, "amount").append("").append(quadeVikFragment.items.get(i).get("discount_amount")).toString());
        // The activity is started from the fragment's stored context, not from the clicked view.
        quadeVikFragment.context.startActivity(intent);
    }

    /**
     * position indexes the fragment's items list at click time, so it must still be valid when the
     * row is clicked.
     */
    public PdfDetailsClickListener(QuadeVikFragment quadeVikFragment, int i) {
        this.fragment = quadeVikFragment;
        this.position = i;
    }
}
