/*
 * Runs off the main thread. The caller passes a shared array that this thread fills, and the
 * handler reads it after message 0 arrives. Each run posts one request body and sends message 0
 * exactly once.
 */
package app.profile;

/**
 * Posts a mobile/type/userid change to the API, stores the raw response and signals completion by
 * sending {@code 0} to the handler.
 */
public class UpdateMobileThread extends java.lang.Thread {
    public final java.lang.String newMobile;
    public final java.lang.String changeType;
    public final java.lang.String userId;
    public final java.lang.String[] responseHolder;
    public final android.os.Handler handler;

    public UpdateMobileThread(sytaria.Main_otpcheck activity, java.lang.String newMobile, java.lang.String changeType, java.lang.String userId, java.lang.String[] responseHolder, android.os.Handler handler) {
        this.newMobile = newMobile;
        this.changeType = changeType;
        this.userId = userId;
        this.responseHolder = responseHolder;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            app.listeners.HttpClient wr = new app.listeners.HttpClient();
            // The body is a list holding one map of four fields, with action fixed to "changed".
            java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> gg = new java.util.ArrayList<>();
            java.util.HashMap<java.lang.String, java.lang.String> userdata = new java.util.HashMap<>();
            userdata.put("action", "changed");
            userdata.put("newmobile", newMobile);
            userdata.put("type", changeType);
            userdata.put("userid", userId);
            gg.add(userdata);
            // Only slot 0 is written; an empty array throws here, and the catch swallows it like a
            // failed post.
            responseHolder[0] = wr.post("https://calendar.example/kannadacalendar/kannada_service/api/data.php", gg);
            System.out.println("response : " + responseHolder[0]);
            System.out.println("feedback_update_thread ends");
        } catch (Exception ex) {
        }
        // Sent after the try, so the handler is notified even when the post throws; slot 0 then
        // keeps its earlier value, such as null for a new array.
        handler.sendEmptyMessage(0);
    }
}
