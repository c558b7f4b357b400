/*
 * Handles the reply to a registration request posted on the UI thread. It closes the progress
 * dialog first. A reply containing status:exits posts AlreadyRegisteredRunnable. Otherwise it
 * parses the first object of a JSON array and saves status, otp and userid under keys made of a
 * prefix plus the current sytaria_type. A null reply changes nothing after the dialog closes.
 */
package app.profile;

public final class OtpResponseRunnable2 implements java.lang.Runnable {
    public final UiHandler verifyTask;
    public final java.lang.String[] responses;

    public OtpResponseRunnable2(UiHandler verifyTask, java.lang.String[] responses) {
        this.verifyTask = verifyTask;
        this.responses = responses;
    }

    @Override
    public final void run() {
        UiHandler task = this.verifyTask;
        java.lang.String[] response = this.responses;
        System.out.println("onPostExecute");
        try {
            // Closed before any check, so it goes away even for a null or unparseable reply.
            app.listeners.AppUtils.progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (response[0] != null) {
            // Quotes are stripped before matching, so [{"status":"exits"}] becomes
            // [{status:exits}] and matches.
            if (response[0].replaceAll("\"", "").contains("status:exits")) {
                task.activity.runOnUiThread(new AlreadyRegisteredRunnable(task));
            } else {
                try {
                    org.json.JSONArray jArray = new org.json.JSONArray(response[0]);
                    System.out.println("Update===");
                    org.json.JSONObject jsonObject = jArray.getJSONObject(0);
                    // Fields are stored in order, so if otp or userid is missing the status is
                    // already saved when the exception is logged.
                    task.activity.helper.putString2(task.activity, "sytaria_reg_status" + task.activity.helper.getString2(task.activity, "sytaria_type"), jsonObject.getString("status"));
                    task.activity.helper.putString2(task.activity, "sytaria_reg_phone" + task.activity.helper.getString2(task.activity, "sytaria_type"), task.activity.helper.getString2(task.activity, "sytaria_reg_phone" + task.activity.helper.getString2(task.activity, "sytaria_type")));
                    task.activity.helper.putString2(task.activity, "sytaria_reg_otp" + task.activity.helper.getString2(task.activity, "sytaria_type"), jsonObject.getString("otp"));
                    task.activity.helper.putString2(task.activity, "sytaria_reg_userid" + task.activity.helper.getString2(task.activity, "sytaria_type"), jsonObject.getString("userid"));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
