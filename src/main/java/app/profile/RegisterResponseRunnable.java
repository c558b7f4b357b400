/*
 * Handles the registration reply for num_reg. After quotes are stripped, a reply containing
 * status:exits posts AlreadyRegisteredToast to the UI thread. Any other reply is parsed as a JSON
 * array whose first object supplies the status, OTP and user id. These values and the typed phone
 * number are saved under keys suffixed with the stored sytaria_type, then num_reg is finished and
 * Main_otpcheck is started.
 */
package app.profile;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sytaria.Main_otpcheck;
import sytaria.num_reg;

import app.listeners.AppUtils;

public final class RegisterResponseRunnable implements Runnable {
    public final num_reg.RegisterHandler host;
    public final String[] response;

    public RegisterResponseRunnable(num_reg.RegisterHandler host, String[] response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void run() {
        num_reg.RegisterHandler handler = this.host;
        String[] result = this.response;
        System.out.println("onPostExecute");
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result[0] != null) {
            // For example, [{"status":"exits"}] becomes [{status:exits}] and matches.
            if (result[0].replaceAll("\"", "").contains("status:exits")) {
                // runOnUiThread runs the toast at once when already on the UI thread, and
                // otherwise queues it.
                handler.owner.runOnUiThread(new AlreadyRegisteredToast(handler));
            } else {
                try {
                    // An empty array or a missing key throws and shows the fixed error message,
                    // and keys written before the failing one stay saved.
                    JSONArray array = new JSONArray(result[0]);
                    System.out.println("Update===" + result[0]);
                    JSONObject jsonObject = array.getJSONObject(0);
                    num_reg owner = handler.owner;
                    // When sytaria_type holds "1", for example, the status is saved under
                    // sytaria_reg_status1.
                    owner.prefs.putString2(owner, "sytaria_reg_status" + owner.prefs.getString2(owner, "sytaria_type"),
                            jsonObject.getString("status"));
                    owner.prefs.putString2(owner, "sytaria_reg_phone" + owner.prefs.getString2(owner, "sytaria_type"),
                            "" + owner.num_edit.getText().toString());
                    owner.prefs.putString2(owner, "sytaria_reg_otp" + owner.prefs.getString2(owner, "sytaria_type"),
                            jsonObject.getString("otp"));
                    owner.prefs.putString2(owner, "sytaria_reg_userid" + owner.prefs.getString2(owner, "sytaria_type"),
                            jsonObject.getString("userid"));
                    Intent intent = new Intent(owner, Main_otpcheck.class);
                    owner.finish();
                    owner.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.showToast(handler.owner, "\u0ca6\u0ccb\u0cb7 \u0c95\u0c82\u0ca1\u0cc1\u0cac\u0c82\u0ca6\u0cbf\u0ca6\u0cc6. \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0c83 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf");
                }
            }
        } else {
            // On a null reply the dialog is dismissed once more and nothing else happens; no
            // message is shown.
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
