/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. onMessageReceived wraps the
 * data map in a JSONObject and passes it to processPayload. processPayload reads nine string
 * fields and skips a message whose raw message and title equal the pair last kept through
 * PrefsHelper. It then branches on "type": s, st, w and ns add a row to the noti_cal table in the
 * local "myDB" database and use that row's id as the notification id, "u" writes update values to
 * preferences, and the others at most show a notification. onNewToken saves a changed token under
 * "token" in "pref_kannada" and calls DeviceRegistrar while "isvalid" is still 0.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.NotificationHelper;
import app.listeners.DeviceRegistrar;
import app.listeners.PrefsHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Recreated on every processPayload call, with this service as its Context; prefs and mydb are
     * likewise replaced per payload.
     */
    public NotificationHelper notifier;
    public PrefsHelper prefs;
    /**
     * Opened for each payload and closed in processPayload's finally block whenever it is still
     * open.
     */
    public SQLiteDatabase mydb;
    /**
     * Id of the last noti_cal row read after an insert, reused as the notification id so the shown
     * notification and the stored row share one number.
     */
    public int notificationId;

    // Handle device messages.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());
        // A message whose getData() map is empty is dropped without any processing.
        if (remoteMessage.getData().size() > 0) {
            try {
                Log.e("Data Payload: ", remoteMessage.getData().toString());
                Map<String, String> params = remoteMessage.getData();
                // Each data value is a String, so the JSONObject holds strings and the getString
                // calls in processPayload return them as sent.
                JSONObject object = new JSONObject(params);
                Log.e("JSON_OBJECT", object.toString());

                processPayload(object);

            } catch (Exception e) {
                // Any exception processPayload does not catch itself ends here and is only logged.
                // A NumberFormatException from a non-numeric "u" message is one example.
                e.printStackTrace();
                Log.e("Exception: ", e.getMessage());
            }
        }
    }

    // Called when the messaging token is refreshed.
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Persists the token only when it differs from the saved one, so an unchanged token neither
     * rewrites preferences nor triggers a second registration.
     */
    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
        System.out.println("sendRegistrationToServer: " + token);
        SharedPreferences detailsData = getSharedPreferences("pref_kannada", Context.MODE_PRIVATE);
        String old_key = detailsData.getString("token", "");
        if (!old_key.equals(token)) {
            SharedPreferences.Editor editor = getSharedPreferences("pref_kannada", Context.MODE_PRIVATE).edit();
            editor.putString("token", token);
            // commit writes synchronously, so the new token is stored before the registration step
            // runs.
            editor.commit();
            SharedPreferences prefss = getSharedPreferences("pref_kannada", Context.MODE_PRIVATE);
            // A missing "isvalid" reads as 0, so a device with no flag yet is registered; any
            // non-zero value skips registration.
            int regId = prefss.getInt("isvalid", 0);
            if (regId == 0) {
                try {
                    DeviceRegistrar.register(token, AppUtils.getDeviceId(this), AppUtils.getAppVersion(this), AppUtils.getRegion(this), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void processPayload(JSONObject json) {
        // Lifts StrictMode's thread policy for the calling thread so that the database work below,
        // and whatever the notification helper does on this thread, is not flagged as a violation.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        notifier = new NotificationHelper(this);

        String message = "", title = "", date = "", time = "", type = "",
                bm = "", ntype = "", url = "", pkname = "";
        try {

            // getString throws JSONException for any missing key. The outer handler catches it, so
            // a payload lacking one of these nine keys is dropped before the database is opened.
            message = json.getString("message");
            title = json.getString("title");
            date = json.getString("date");
            time = json.getString("time");
            type = json.getString("type");
            bm = json.getString("bm");
            ntype = json.getString("ntype");
            url = json.getString("url");
            pkname = json.getString("pac");

            prefs = new PrefsHelper();
            // Narrowing the millisecond clock to int keeps only its low 32 bits, so the value can
            // be negative. It serves as the notification id for types that store no row.
            int uniqueId = (int) System.currentTimeMillis();
            mydb = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
            // Created if absent so the inserts and id lookups below work on a first run.
            mydb.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

            // Ignore a repeat of the last received message
            if ((prefs.getString2(getApplicationContext(), "old_msg").equals(message)) && (prefs.getString2(getApplicationContext(), "old_tit").equals(title))) {
            } else {
                // The pair is saved before any URL decoding, so later comparisons match raw
                // strings against raw strings.
                prefs.putString2(getApplicationContext(), "old_msg", message);
                prefs.putString2(getApplicationContext(), "old_tit", title);

                try {
                    if (!type.equals("s")) {

                    }
                } catch (Exception e) {
                    type = "s";
                }
                try {
                    if (!pkname.equals("s")) {

                    }
                } catch (Exception e) {
                    pkname = "no";
                }

                try {
                    // URLDecoder turns "%20" and "+" into spaces, so "Good+Day" becomes "Good
                    // Day".
                    title = URLDecoder.decode(title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Types s, st and w share one pattern: decode bm, insert a row with isclose 0 and
                // the type letter, then notify unless "notiS_onoff" is false.
                if (type.equals("s")) {
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mydb.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','s',?,?,?);", new Object[]{title, message, date, time, bm, ntype, url});
                    prefs.putInt2(this, "typee", 0);

                    // The query has no ORDER BY. The last row of its result is taken as the one
                    // just inserted, and its id becomes notificationId.
                    Cursor enter = mydb.rawQuery("select id from noti_cal", null);
                    enter.moveToLast();

                    notificationId = enter.getInt(0);
                    enter.close();

                    // getBooleanDefaultTrue means notifications show until "notiS_onoff" is stored
                    // false; the row above is saved either way.
                    if (prefs.getBooleanDefaultTrue(this, "notiS_onoff")) {

                        // ntype "bt" and "bi" get the custom notification in that style; any other
                        // ntype falls back to a titled notification in "bt" style.
                        if (ntype.equals("bt")) {
                            notifier.showCustomNotificationWithIntent(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else if (ntype.equals("bi")) {
                            notifier.showCustomNotificationWithIntent(notificationId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else {
                            notifier.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        }

                    }
                } else if (type.equals("h")) {
                    // Type h stores no row and ignores "notiS_onoff". It uses the fixed id 0,
                    // opens Main_open, and shows nothing when ntype is neither bt nor bi.
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                    if (ntype.equals("bt")) {
                        notifier.showCustomNotificationWithIntent(0, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), Main_open.class);
                    } else if (ntype.equals("bi")) {
                        notifier.showCustomNotificationWithIntent(0, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), Main_open.class);
                    }
                } else if (type.equals("st")) {
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mydb.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','st',?,?,?);", new Object[]{title, message, date, time, bm, ntype, url});
                    prefs.putInt2(this, "typee", 0);

                    Cursor enter = mydb.rawQuery("select id from noti_cal", null);
                    enter.moveToLast();

                    notificationId = enter.getInt(0);
                    enter.close();

                    if (prefs.getBooleanDefaultTrue(this, "notiS_onoff")) {

                        // Unlike s and w, st shows a titled notification for every ntype, passing
                        // "bi" only when ntype is "bi".
                        if (ntype.equals("bt")) {
                            notifier.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else if (ntype.equals("bi")) {
                            notifier.showTitledNotification(notificationId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else {
                            notifier.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        }

                    }
                } else if (type.equals("w")) {
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mydb.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','w',?,?,?);", new Object[]{title, message, date, time, bm, ntype, url});
                    prefs.putInt2(this, "typee", 0);

                    Cursor enter = mydb.rawQuery("select id from noti_cal", null);
                    enter.moveToLast();

                    notificationId = enter.getInt(0);
                    enter.close();

                    if (prefs.getBooleanDefaultTrue(this, "notiS_onoff")) {

                        if (ntype.equals("bt")) {
                            notifier.showCustomNotificationWithIntent(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else if (ntype.equals("bi")) {
                            notifier.showCustomNotificationWithIntent(notificationId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        } else {
                            notifier.showTitledNotification(notificationId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity.class);
                        }

                    }
                } else if (type.equals("ns")) {

                    // Type ns only stores a row and shows nothing. bm is inserted as received, and
                    // the decode below changes only the local variable; "typee" is not written for
                    // this type.
                    mydb.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','ns',?,?,?);", new Object[]{title, message, date, time, bm, ntype, url});

                    Cursor enter = mydb.rawQuery("select id from noti_cal", null);
                    enter.moveToLast();

                    notificationId = enter.getInt(0);
                    enter.close();
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (type.equals("ins")) {
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Type ins stores no row, uses the time-based id, always uses the "bi" style
                    // and opens ST_Activity1.
                    if (prefs.getBooleanDefaultTrue(this, "notiS_onoff")) {
                        notifier.showNotification(uniqueId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity1.class);
                    }
                } else if (type.equals("ap")) {
                    // Type ap treats "pac" as a package name. getPackageInfo throws
                    // NameNotFoundException when that package is not installed, and only then is a
                    // notification shown, with no check of "notiS_onoff".
                    boolean isInstalled = false;
                    PackageManager pm = getPackageManager();
                    try {
                        pm.getPackageInfo(pkname, PackageManager.GET_ACTIVITIES);
                        isInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isInstalled = false;
                    }

                    if (isInstalled) {

                    } else {
                        // ntype n and bt use the "bt" style, bi and w use "bi"; any other ntype
                        // shows nothing.
                        if (ntype.equals("n")) {
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            notifier.showNotification(uniqueId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity1.class);
                        } else if (ntype.equals("bt")) {
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            notifier.showNotification(uniqueId, title, message, url, "bt", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity1.class);
                        } else if (ntype.equals("bi")) {
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            notifier.showNotification(uniqueId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity1.class);
                        } else if (ntype.equals("w")) {
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            notifier.showNotification(uniqueId, title, message, url, "bi", bm, prefs.getInt2(this, "sund_chk1"), ST_Activity1.class);
                        }
                    }
                } else if (type.equals("u")) {
                    // For type u the message must be a decimal integer: "42" stores 42 under
                    // "gcmvcode". A non-numeric message throws NumberFormatException, which passes
                    // the finally block and is logged by onMessageReceived.
                    prefs.putInt2(this, "gcmvcode", Integer.parseInt(message));
                    prefs.putInt2(this, "isvupdate", 1);
                } else if (type.equals("rao")) {

                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Type rao shows only while "add_remove" is false, which is also its default,
                    // and it passes the type string on to the helper.
                    if (!prefs.getBooleanDefaultFalse(this, "add_remove")) {
                        if (ntype.equals("bi")) {
                            notifier.showCustomNotificationWithType(uniqueId, title, message, url, "bi", bm, type, prefs.getInt2(this, "sund_chk1"), Main_open.class);
                        } else {
                            notifier.showCustomNotificationWithType(uniqueId, title, message, url, "bt", bm, type, prefs.getInt2(this, "sund_chk1"), Main_open.class);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including a JSONException raised before the database was opened,
            // when mydb may be null or a handle an earlier call already closed.
            if (mydb != null && mydb.isOpen()) {
                mydb.close();
            }
        }
    }


}
