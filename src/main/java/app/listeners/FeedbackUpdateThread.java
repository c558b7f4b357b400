/*
 * Background thread that posts the host's current uid, with app set to kc, and parses the reply as
 * a JSON array of feed entries. Each entry becomes a FeedItem with a decoded title, image URL and
 * uid, and is added to the host's items list. The host's count grows by the number of entries, and
 * its uid ends as the last entry's uid. However run ends, including after any caught failure, the
 * handler then receives an empty message with what set to 0.
 */
package app.listeners;

import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackUpdateThread extends Thread {

    public final old_noti host;
    public final Handler handler;

    public FeedbackUpdateThread(old_noti host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void run() {

        try {

            System.out.println("feedback_update_thread starts");

            HttpClient client = new HttpClient();
            JSONObject params = new JSONObject();
            try {

                params.put("uid", "" + host.uid);
                params.put("app", "kc");

            } catch (JSONException e) {

                e.printStackTrace();

            }
            // A reply that is not a JSON array throws JSONException, which skips every item but
            // still reaches the handler message below.
            String jsonStr = client.post("https://feeds.example/oldpost/getpost.php", params);
            try {

                JSONArray jsonArray = new JSONArray(jsonStr);
                System.out.println("Update===" + jsonStr);
                // count is raised by the whole array length before any item is read, so it also
                // counts entries whose parsing fails later.
                host.count = host.count + jsonArray.length();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    Models.FeedItem item = new Models.FeedItem();

                    String title = "";
                    try {
                        // If decoding throws UnsupportedEncodingException, the title stays as the
                        // empty string set above.
                        title = URLDecoder.decode((object.getString("title")), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    item.title = title;
                    item.imageUrl = object.getString("imgurl");
                    item.uid = object.getInt("uid");
                    // remember the newest uid so the next request only returns later posts
                    host.uid = object.getInt("uid");
                    // The list shows items, so they are added on the UI thread.
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            host.items.add(item);
                        }
                    });

                }


            } catch (JSONException e) {

            }

            System.out.println("feedback_update_thread ends");

        } catch (Exception e) {

        }
        // Sent outside both try blocks, so the handler is signalled after success and after any
        // caught failure alike.
        handler.sendEmptyMessage(0);

    }
}
