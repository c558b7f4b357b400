package app.profile;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.AppUtils;

/**
 * The reply to Main_Reg2's post, as ProfileUploadThread keeps it: the reply's lines in list form,
 * "[line]". A "success" status keeps the listing in the prefs and goes on to ProfileEditTask;
 * anything else (or no reply) shows the try-again notice.
 */
public final class SubmitResponseTask implements Runnable {
    public final StringArrayHandler handler;
    public final String[] items;

    public SubmitResponseTask(StringArrayHandler handler, String[] items) {
        this.handler = handler;
        this.items = items;
    }

    @Override
    public final void run() {
        ProfileHost host = new ProfileHost(handler.activity);
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String lines = items[0].trim();
            JSONObject reply = new JSONArray(lines.substring(1, lines.length() - 1)).getJSONObject(0);
            if (reply.getString("status").equals("success")) {
                handler.activity.storeListing(reply);
                new ProfileEditTask(host).run();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ShowNoticeRunnable(host).run();
    }
}
