/*
 * Shares a product from the host fragment's items list through the system share chooser as plain
 * text. The message joins the product title, with each & turned into -, and its url. The indexing
 * text from the app's manifest meta-data is placed before it, and a query of the campaign stored
 * in the quadevik_lib_pref preferences plus the product id is appended. The same campaign value
 * also becomes the share subject.
 */
package quadevik.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.Objects;

import app.text.util.TextUtil;

public final class SharePdfClickListener implements View.OnClickListener {
        public final QuadeVikFragment screen;
        public final int position;

        public SharePdfClickListener(QuadeVikFragment screen, int position) {
            this.screen = screen;
            this.position = position;
        }

    @Override
    public final void onClick(View view) {
            QuadeVikFragment host = this.screen;
            // Position fixed at construction; host.items must still hold it, and the item needs
            // title and url values, since toString is called on both.
            int index = this.position;
            Objects.requireNonNull(host);
            // When the share button is clicked, create an intent to share the PDF
            String share = "Click below link to purchase PDF "
                    + host.items.get(index).get("title").toString().replaceAll("&", "-") + "\n\n";
            String link = TextUtil.createBuilderOf("").append(host.items.get(index).get("url").toString()).toString();

            Context context = host.context;
            String shareBody = TextUtil.concat3(share, link, "");
            String pid = TextUtil.appendMapValue(host.items.get(index), "id", TextUtil.createBuilderOf(""));

            // Create a send intent for sharing
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The campaign defaults to an empty string when unset, giving an empty subject.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, TextUtil.createBuilderOf("").append(context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).getString("PDF_STORE_LIB_campaign", "")).toString());

            // Remains empty if the package lookup throws NameNotFoundException.
            String indexing = "";
            try {
                // Read the indexing text from the manifest meta-data
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                indexing = ai.metaData.getString("com.brinoria.pdf_store.INDEXING");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            StringBuilder sb = new StringBuilder();
            TextUtil.appendFour(sb, indexing, "\n\n", shareBody, "?c=");
            // Append the campaign parameter to the share text
            shareBody = sb.append(context.getSharedPreferences("quadevik_lib_pref", Context.MODE_PRIVATE).getString("PDF_STORE_LIB_campaign", "")).append("&id=").append(pid).toString();
            // The text always ends with ?c=<campaign>&id=<product id>; for campaign c1 and id 7
            // that is ?c=c1&id=7.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Start the activity to show the share options
            context.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        }
}
