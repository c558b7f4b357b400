/*
 * Runs on a background thread to post an editmobile request carrying the new number, type and user
 * id to the remote data endpoint. The response text goes into results[0], an array shared with the
 * caller. Afterward the handler gets message 0, so the caller can read that slot on the handler's
 * thread.
 */
package app.profile;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import sytaria.Main_otpcheck;

import app.listeners.HttpClient;

public class MobileUpdateThread extends Thread {
    public final String newMobile;
    public final String type;
    public final String userId;
    public final String[] results;
    public final Handler handler;

    public MobileUpdateThread(Main_otpcheck activity, String newMobile, String type, String userId, String[] results, Handler handler) {
        this.newMobile = newMobile;
        this.type = type;
        this.userId = userId;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            HttpClient httpClient = new HttpClient();
            // The post body is a single map of form fields wrapped in a list.
            ArrayList<HashMap<String, String>> postData = new ArrayList<>();
            HashMap<String, String> feedback = new HashMap<>();

            feedback.put("action", "editmobile");
            feedback.put("newmobile", newMobile);
            feedback.put("type", type);
            feedback.put("userid", userId);

            postData.add(feedback);
            results[0] = httpClient.post("https://calendar-api.example/kannadacalendar/kannada_service/api/data.php", postData);
            System.out.println("response : " + results[0]);

            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
            // Empty catch
        }
        // This call comes after the try block, so the handler is notified even when the request
        // throws; in that case results[0] keeps whatever it held before.
        handler.sendEmptyMessage(0);
    }
}
