package app.listeners;

import android.content.Context;

import org.json.JSONObject;

/**
 * Registers the device's push token with the app's server. A reply from the server marks the
 * token as registered ("isvalid" = 1 in pref_kannada), so it is not sent again.
 * Runs on the caller's thread; callers are background threads.
 */
public class DeviceRegistrar {

    public static final String REGISTER_URL = "https://calendar-api.example/kannadacalendar/register/register.php";

    public static void register(String token, String deviceId, String appVersion, String region, Context context) throws Exception {
        JSONObject body = new JSONObject();
        body.put("token", token);
        body.put("device_id", deviceId);
        body.put("version", appVersion);
        body.put("region", region);
        new HttpClient().post(REGISTER_URL, body);
        new PrefsHelper().putInt2(context, "isvalid", 1);
    }
}
