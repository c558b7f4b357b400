/*
 * Finishes an OTP resend round. It dismisses the shared progress dialog, parses the server reply
 * in responses[0], and saves the reply's fields into the activity's preferences. Finally it posts
 * the confirmation toast to the UI thread.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;

public final class OtpResponseRunnable implements Runnable {
    public final ResultHandler3 task;
    public final String[] responses;

    public OtpResponseRunnable(ResultHandler3 task, String[] responses) {
        this.task = task;
        this.responses = responses;
    }

    @Override
    public final void run() {
        ResultHandler3 t = task;
        String[] s = responses;
        System.out.println(("onPostExecute"));
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first object of the JSON array is used; a null reply skips saving but still
        // leads to the toast.
        if (s[0] != null) {
            try {
                JSONArray array = new JSONArray(s[0]);
                System.out.println(("Update===" + s[0]));
                JSONObject obj = array.getJSONObject(0);
                // Each key is suffixed with the stored sytaria_type, so values for different types
                // live under separate keys; status, otp and userid are copied from the reply
                // object.
                t.activity.helper.putString2(t.activity, "sytaria_reg_status" + t.activity.helper.getString2(t.activity, "sytaria_type"), obj.getString("status"));
                t.activity.helper.putString2(t.activity, "sytaria_reg_phone" + t.activity.helper.getString2(t.activity, "sytaria_type"), t.activity.helper.getString2(t.activity, "sytaria_reg_phone" + t.activity.helper.getString2(t.activity, "sytaria_type")));
                t.activity.helper.putString2(t.activity, "sytaria_reg_otp" + t.activity.helper.getString2(t.activity, "sytaria_type"), obj.getString("otp"));
                t.activity.helper.putString2(t.activity, "sytaria_reg_userid" + t.activity.helper.getString2(t.activity, "sytaria_type"), obj.getString("userid"));

            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println(("Update=== JSONException " + e));
            }
        }

        // This runs whether parsing succeeded, failed with a JSONException, or was skipped.
        t.activity.runOnUiThread(new OtpResentToastRunnable(t));
    }
}
