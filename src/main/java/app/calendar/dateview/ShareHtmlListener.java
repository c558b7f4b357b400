/*
 * Builds plain share text from the HTML in parts[2] and hands it to AppUtils.shareText with the
 * fragment's activity. Each <tt>...</tt> body is swapped for a numbered placeholder and then for
 * its own Html.fromHtml rendering. Three numeric entities are then turned into symbols. Finally
 * the whole string is rendered once more with Html.fromHtml, and fixed header and footer lines are
 * added around it.
 */
package app.calendar.dateview;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.listeners.AppUtils;

public final class ShareHtmlListener implements View.OnClickListener {
    public final RasiDetailFragment shareFragment;
    public final String[] parts;

    public ShareHtmlListener(RasiDetailFragment shareFragment, String[] parts) {
        this.shareFragment = shareFragment;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        String text = parts[2];
        String[] segments = null;
        int i = 0;
        // collect every text enclosed in <tt>...</tt>
        if (text != null && !TextUtils.isEmpty("<tt>") && !TextUtils.isEmpty("</tt>")) {
            int length = text.length();
            if (length != 0) {
                ArrayList<String> list = new ArrayList<>();
                int end;
                // Scan example: for "a<tt>x</tt>b" (length 12), the first "<tt>" is at index 1, so
                // the body starts at 5; "</tt>" is found at 6 and "x" is collected. pos then
                // becomes 11, which is not below 7, so the loop stops.
                for (int pos = 0; pos < length - 5; pos = end + 5) {
                    int start = text.indexOf("<tt>", pos);
                    if (start < 0) {
                        break;
                    }
                    start += 4;
                    end = text.indexOf("</tt>", start);
                    if (end < 0) {
                        break;
                    }
                    list.add(text.substring(start, end));
                }
                if (!list.isEmpty()) {
                    segments = list.toArray(new String[list.size()]);
                }
            } else {
                // Empty text yields an empty array, while non-empty text without a complete tag
                // pair leaves segments null; either way only the entity replacement changes the
                // text.
                segments = new String[0];
            }
        }
        if (segments != null) {
            Log.e("strrr", "" + segments.length);
            for (int j = 0; j < segments.length; j++) {
                // String.replace swaps every occurrence of the segment body, not only the one
                // inside the tags.
                text = text.replace(segments[j], "((?))" + j + "((?))");
                Log.e("strrrr1", text);
            }
            for (int j = 0; j < segments.length; j++) {
                text = text.replace("((?))" + j + "((?))", Html.fromHtml(segments[j]).toString());
                Log.e("strrrr2", text);
            }
            String[] entities = {"&#36;", "&#8242;", "&#39;"};
            // Both "&#8242;" and "&#39;" become the prime sign, not an apostrophe.
            String[] symbols = {"$", "\u2032", "\u2032"};
            for (; i < 3; i++) {
                text = text.replace(entities[i], symbols[i]);
            }
        } else {
            String[] entities = {"&#36;", "&#8242;", "&#39;"};
            String[] symbols = {"$", "\u2032", "\u2032"};
            for (; i < 3; i++) {
                text = text.replace(entities[i], symbols[i]);
            }
        }
        String shareText = "Shared by Sample Almanac\n"
                + "https://links.example/download"
                + "\n\n"
                + Html.fromHtml(text).toString()
                + " \nClick the link below to download Sample Almanac for free on your Android phone\n"
                + "https://links.example/download";
        AppUtils.shareText(shareFragment.getActivity(), shareText);
    }
}
