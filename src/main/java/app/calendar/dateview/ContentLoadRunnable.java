/*
 * Finishes a horoscope content load on the given fragment by hiding its progress bar and picking
 * one of two pages for its WebView. When contents[0] holds a JSON array, one object's "detail"
 * HTML is stored on the fragment and shown along with the share button. A missing result, or a
 * detail of six characters or fewer, shows a centered placeholder image and message and hides the
 * share button instead. The fragment's detail field is shared state: ShareRashiListener later
 * reads it to build the text it shares.
 */
package app.calendar.dateview;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentLoadRunnable implements Runnable {
    public final RasiUpdateHandler contentFragment;
    public final String[] contents;

    public ContentLoadRunnable(RasiUpdateHandler contentFragment, String[] contents) {
        this.contentFragment = contentFragment;
        this.contents = contents;
    }

    @Override
    public void run() {
        HoroscopeFragment fragment = contentFragment.fragment;
        System.out.println("onPostExecute");
        fragment.progressBar.setVisibility(View.GONE);
        // A null first element means nothing was fetched, so the placeholder page is shown and
        // sharing is hidden.
        if (contents[0] == null) {
            String html = "<!DOCTYPE html> <html><head>"
                    + "<style> html, body {  height: 100%; } html { display: table; margin: auto; }body {  display: table-cell;  vertical-align: middle; font-size:20px;} </style>"
                    + " </head> <body ><center>\n<img src = 'file:///android_asset/no_files7.webp'/><br>\n<font color = 'black'>\u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cae\u0cbe\u0ca8\u0ccd\u0caf \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0c87\u0cb2\u0ccd\u0cb2 </font>\n</center></body></html>";
            fragment.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
            fragment.shareButton.hide();
        } else {
            try {
                JSONArray array = new JSONArray(contents[0]);
                System.out.println("Update===" + contents[0]);
                // the monthly entry is the second element, the others the first
                JSONObject jsonObject = array.getJSONObject(fragment.args.getString("title").equals("monthly") ? 1 : 0);
                // getString throws JSONException when "key_name" is absent, so a missing key jumps
                // to the catch before detail is assigned.
                jsonObject.getString("key_name");
                fragment.detail = jsonObject.getString("detail");
            } catch (JSONException e) {
                // malformed data keeps the previous detail text
            }
            // The six-character cutoff treats very short detail strings as empty: "" or "<br>" (4
            // characters) fall through to the placeholder, while "<p></p>" (7 characters) is
            // rendered.
            if (fragment.detail.length() > 6) {
                String html = "<!DOCTYPE html> <html><head>"
                        + "<style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>"
                        + " </head> <body >"
                        + fragment.detail
                        + " </body></html>";
                fragment.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                fragment.shareButton.show();
            } else {
                String html = "<!DOCTYPE html> <html><head>"
                        + "<style> html, body {  height: 100%; } html { display: table; margin: auto; }body {  display: table-cell;  vertical-align: middle; font-size:20px;} </style>"
                        + " </head> <body ><center>\n<img src = 'file:///android_asset/no_files7.webp'/><br>\n<font color = 'black'>\u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cae\u0cbe\u0ca8\u0ccd\u0caf \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0c87\u0cb2\u0ccd\u0cb2 </font>\n</center></body></html>";
                fragment.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                fragment.shareButton.hide();
            }
        }
    }
}
