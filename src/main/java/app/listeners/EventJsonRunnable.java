/*
 * Result step for the event loader: it parses a JSON array response, adds one ArticleFragment page
 * per event to MainEvent's static pagerAdapter and closes the progress dialog. The response
 * arrives in the first slot of a one-element array. A single object whose "Data" is "NoData", or a
 * parse failure, shows the activity's empty layout and stores an empty string under a key built
 * from the event date and the saved "eve_select" value.
 */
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

public final class EventJsonRunnable implements Runnable {
    public final MainEvent.EventLoadTask eventLoadTask;
    public final String[] response;
    public final ProgressDialog progressDialog;

    public EventJsonRunnable(MainEvent.EventLoadTask eventLoadTask, String[] response, ProgressDialog progressDialog) {
        this.eventLoadTask = eventLoadTask;
        this.response = response;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        MainEvent.EventLoadTask eventLoadTask = this.eventLoadTask;
        String[] response = this.response;
        ProgressDialog progressDialog = this.progressDialog;
        Objects.requireNonNull(eventLoadTask);
        // A null response shows the empty layout and dismisses the dialog.
        if (response[0] != null) {
            try {
                JSONArray jSONArray = new JSONArray(response[0]);
                // A one-element array is checked for the "NoData" marker first; longer arrays, and
                // an empty one, go straight to the loop, which adds nothing when the array is
                // empty.
                if (jSONArray.length() == 1) {
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    if (jSONObject.optString("Data").equals("NoData")) {
                        eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
                        PrefsHelper preferences = eventLoadTask.activity.preferences;
                        String eventDate = eventLoadTask.activity.getEventDate();
                        MainEvent mainEvent = eventLoadTask.activity;
                        // The key joins date and selection with an underscore: for an event date D
                        // and an eve_select value of 3 it is "D_3".
                        preferences.putString2(mainEvent, eventDate + "_" + eventLoadTask.activity.preferences.getInt2(mainEvent, "eve_select"), "");
                    } else {
                        System.out.println("submit response==1" + jSONObject.toString());
                        JSONObject event = jSONArray.getJSONObject(0);
                        String date = event.getString("date");
                        String image = event.getString("image");
                        String title = event.getString("title");
                        String content = event.getString("content");
                        System.out.println("======date" + date);
                        System.out.println("======image" + image);
                        System.out.println("======title" + title);
                        System.out.println("======content" + content);
                        // The joined string holds date, image, title and content in that order,
                        // separated by commas, and content is also passed on its own.
                        MainEvent.pagerAdapter.addFragment(new ArticleFragment(), date + "," + image + "," + title + "," + content, content);
                    }
                } else {
                    // Events are added in array order; a missing key in any object throws
                    // JSONException, which leaves the earlier pages added but skips
                    // notifyDataSetChanged.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        System.out.println(jSONArray.length() + "---" + i);
                        JSONObject event = jSONArray.getJSONObject(i);
                        System.out.println("submit response==2" + event.toString());
                        String date = event.getString("date");
                        String image = event.getString("image");
                        String title = event.getString("title");
                        String content = event.getString("content");
                        System.out.println("======date" + date);
                        System.out.println("======image" + image);
                        System.out.println("======title" + title);
                        System.out.println("======content" + content);
                        MainEvent.pagerAdapter.addFragment(new ArticleFragment(), date + "," + image + "," + title + "," + content, content);
                    }
                }
                // Notifies the adapter once, after all pages are added, rather than once per page.
                MainEvent.pagerAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("EVENT", "response : " + e);
                eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
                PrefsHelper preferences = eventLoadTask.activity.preferences;
                String eventDate = eventLoadTask.activity.getEventDate();
                MainEvent mainEvent = eventLoadTask.activity;
                preferences.putString2(mainEvent, eventDate + "_" + eventLoadTask.activity.preferences.getInt2(mainEvent, "eve_select"), "");
            }
            // Dismissal is wrapped so that any exception it throws is printed instead of
            // propagated; this step runs whether parsing succeeded or failed.
            try {
                progressDialog.dismiss();
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
            }
        } else {
            // A null response means nothing was fetched; unlike the NoData case, the stored
            // preference is left unchanged.
            eventLoadTask.activity.emptyLayout.setVisibility(View.VISIBLE);
            try {
                progressDialog.dismiss();
            } catch (Exception e3) {
                System.out.println(e3.getMessage());
            }
        }
    }
}
