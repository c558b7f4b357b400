package quadevik.payment;

import android.content.Intent;
import android.view.View;

import com.brinoria.pdf_store.WebDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.text.util.TextUtil;

/**
 * Opens WebDetails for the item at position, passing its fields as intent extras.
 */
public final class PdfDetailsClickListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuadeVikFragment quadeVikFragment = this.fragment;
        int i = this.position;
        // Sets view_pdf to "yes" before leaving, like the other item handlers.
        quadeVikFragment.prefs.putString(quadeVikFragment.context, "view_pdf", "yes");
        String str = "";
        try {
            // Example: id "12" gives "action=payment&productid=12". This string is appended
            // directly to the postdetails text with no separator.
            str = "" + "action=" + URLEncoder.encode("payment", "UTF-8") + "&productid=" + URLEncoder.encode("" + quadeVikFragment.items.get(i).get("id"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String valueOf;
        // An empty sample name becomes "" rather than a bare base URL, and the same holds for
        // spdf_filename1 below.
        if (!TextUtil.mapValueEquals(quadeVikFragment.items.get(i), "spdf_filename", "")) {
            StringBuilder m = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            valueOf = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "spdf_filename", m);
        } else {
            valueOf = "";
        }
        String str2;
        if (!TextUtil.mapValueEquals(quadeVikFragment.items.get(i), "spdf_filename1", "")) {
            StringBuilder m2 = TextUtil.createBuilderOf("https://www.pdfshop.example/pdf_store/admin/");
            str2 = TextUtil.appendMapValue(quadeVikFragment.items.get(i), "spdf_filename1", m2);
        } else {
            str2 = "";
        }
        Intent intent = new Intent(quadeVikFragment.context, WebDetails.class);
        StringBuilder m3 = TextUtil.createBuilderOf("");
        intent.putExtra("postdetails", TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "description", m3, intent, "details").append("").append(str).toString());
        intent.putExtra("sample1", "" + valueOf);
        intent.putExtra("sample2", "" + str2);
        StringBuilder m4 = new StringBuilder().append("");
        // Each putMapValueExtra call receives the builder returned by the previous one. Reordering
        // these lines changes what each builder holds.
        StringBuilder m5 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "title", m4, intent, "title").append("");
        StringBuilder m6 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "id", m5, intent, "product_id").append("");
        StringBuilder m7 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename", m6, intent, "filename").append("");
        StringBuilder m8 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename1", m7, intent, "filename1").append("");
        StringBuilder m9 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename_size", m8, intent, "filename_size").append("");
        StringBuilder m10 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "spdf_filename_size", m9, intent, "spdf_filename_size").append("");
        StringBuilder m11 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "filename1_size", m10, intent, "filename1_size").append("");
        StringBuilder m12 = TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "spdf_filename1_size", m11, intent, "spdf_filename1_size").append("");
        // The discount_amount extra is built from the last builder in the chain with
        // discount_amount appended.
        intent.putExtra("discount_amount", TextUtil.appendMapValueToExtra(quadeVikFragment.items.get(i), "amount", m12, intent, "amount").append("").append(quadeVikFragment.items.get(i).get("discount_amount")).toString());
        quadeVikFragment.context.startActivity(intent);
    }

    public PdfDetailsClickListener(QuadeVikFragment quadeVikFragment, int i) {
        this.fragment = quadeVikFragment;
        this.position = i;
    }
}
