/*
 * Background thread that posts the action and rasi values as JSON through HttpClient, stores the
 * response text in result[0] and then sends empty message 0 to the handler. The result array is
 * the channel back to the caller, and the handler is signalled only after the write.
 */
package app.calendar.dateview;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.HttpClient;

public class RasiFetchThread extends Thread {
    public final Handler handler;
    public final String[] result;
    public final String action;
    public final String rasi;

    public RasiFetchThread(HoroscopeFragment fragment, String action, String rasi, String[] result, Handler handler) {
        this.action = action;
        this.rasi = rasi;
        this.result = result;
        this.handler = handler;
    }

    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            HttpClient httpClient = new HttpClient();
            JSONObject params = new JSONObject();

            try {
                params.put("action", "" + this.action);
                params.put("get_rasi", "" + this.rasi);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String response = httpClient.post("https://calendar-api.example/kannadacalendar/rasipalan/getrasi.php", params);

            this.result[0] = response;
            System.out.println("response : " + response);
            System.out.println("feedback_update_thread ends");

            System.out.println("feedback_update_thread ends");
        } catch (Exception e2) {
        }
        handler.sendEmptyMessage(0);
    }
}
