/*
 * Background thread that posts a check_user request carrying the mobile number and type, puts the
 * raw reply into result[0], and then signals the handler with empty message 0. The caller shares
 * the one-element result array with whatever handles that message, so the array should be read
 * only after the message arrives.
 */
package app.profile;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import sytaria.Main_otpcheck;

import app.listeners.HttpClient;

public class CheckUserThread extends Thread {
    public final String mobileNo;
    public final String type;
    public final String[] result;
    public final Handler handler;

    public CheckUserThread(Main_otpcheck activity, String mobileNo, String type, String[] result, Handler handler) {
        this.mobileNo = mobileNo;
        this.type = type;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            HttpClient client = new HttpClient();
            ArrayList<HashMap<String, String>> requestParams = new ArrayList<>();

            HashMap<String, String> map = new HashMap<>();
            map.put("action", "check_user");
            map.put("mobileno", mobileNo);
            map.put("type", type);
            requestParams.add(map);
            String requestURL = "https://service.example/kannada_service/api/data.php";

            // If the post throws, the catch below discards the exception and result[0] keeps
            // whatever it held before.
            result[0] = client.post(requestURL, requestParams);
            System.out.println("response : " + result[0]);

            System.out.println("feedback_update_thread ends");
        } catch (Exception e1) {
        }

        // This call sits outside the try, so the handler is signalled whether or not the request
        // succeeded.
        handler.sendEmptyMessage(0);
    }
}
