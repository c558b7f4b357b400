package app.listeners;

import android.view.View;
import android.app.ProgressDialog;
import android.util.Log;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.MainEvent;

import app.calendar.dateview.ArticleFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the event JSON in response[0] into ArticleFragment pages on the static
 * MainEvent.pagerAdapter, then dismisses the given dialog.
 */
public final class EventJsonRunnable implements Runnable {
    public final MainEvent.EventLoadTask eventLoadTask;
    public final String[] response;
    public final ProgressDialog progressDialog;

    public EventJsonRunnable(MainEvent.EventLoadTask eventLoadTask, String[] strArr, ProgressDialog progressDialog) {
        this.eventLoadTask = eventLoadTask;
        this.response = strArr;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        MainEvent.EventLoadTask eventLoadTask = this.eventLoadTask;
        String[] strArr = this.response;
        ProgressDialog progressDialog2 = this.progressDialog;
        Objects.requireNonNull(eventLoadTask);
        // A null response shows the empty layout and dismisses the dialog.
        if (strArr[0] != null) {
            try {
                JSONArray jSONArray = new JSONArray(strArr[0]);
                if (jSONArray.length() == 1) {
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    // NoData shows the empty layout and writes "" under eventDate + "_" +
                    // eve_select. For example, a date string D with eve_select 2 gives the key
                    // "D_2".
                    if (jSONObject.optString("Data").equals("NoData")) {
                        eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
                        PrefsHelper prefsHelper2 = eventLoadTask.activity.preferences;
                        String eventDate = eventLoadTask.activity.getEventDate();
                        MainEvent mainEvent = eventLoadTask.activity;
                        prefsHelper2.putString2(mainEvent, eventDate + "_" + eventLoadTask.activity.preferences.getInt2(mainEvent, "eve_select"), "");
                    } else {
                        System.out.println("submit response==1" + jSONObject.toString());
                        JSONObject jSONObject2 = jSONArray.getJSONObject(0);
                        String string = jSONObject2.getString("date");
                        String string2 = jSONObject2.getString("image");
                        String string3 = jSONObject2.getString("title");
                        String string4 = jSONObject2.getString("content");
                        System.out.println("======date" + string);
                        System.out.println("======image" + string2);
                        System.out.println("======title" + string3);
                        System.out.println("======content" + string4);
                        // The fields are joined with commas and nothing is escaped. Content is
                        // also passed on its own as the third argument.
                        MainEvent.pagerAdapter.addFragment(new ArticleFragment(), string + "," + string2 + "," + string3 + "," + string4, string4);
                    }
                } else {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        System.out.println(jSONArray.length() + "---" + i);
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        System.out.println("submit response==2" + jSONObject3.toString());
                        String string5 = jSONObject3.getString("date");
                        String string6 = jSONObject3.getString("image");
                        String string7 = jSONObject3.getString("title");
                        String string8 = jSONObject3.getString("content");
                        System.out.println("======date" + string5);
                        System.out.println("======image" + string6);
                        System.out.println("======title" + string7);
                        System.out.println("======content" + string8);
                        MainEvent.pagerAdapter.addFragment(new ArticleFragment(), string5 + "," + string6 + "," + string7 + "," + string8, string8);
                    }
                }
                // This is skipped when parsing fails part way. Pages added before the failure stay
                // in the adapter.
                MainEvent.pagerAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("EVENT", "response : " + e);
                // A parse failure or a missing key gets the same empty layout and cleared pref as
                // NoData.
                eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
                PrefsHelper prefsHelper22 = eventLoadTask.activity.preferences;
                String eventDate2 = eventLoadTask.activity.getEventDate();
                MainEvent mainEvent2 = eventLoadTask.activity;
                prefsHelper22.putString2(mainEvent2, eventDate2 + "_" + eventLoadTask.activity.preferences.getInt2(mainEvent2, "eve_select"), "");
            }
            try {
                // Any exception from dismiss is printed and ignored.
                progressDialog2.dismiss();
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
            }
        } else {
            eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
            try {
                progressDialog2.dismiss();
            } catch (Exception e3) {
                System.out.println(e3.getMessage());
            }
        }
    }
}
