/*
 * Background thread that registers the device with DeviceRegistrar, using results[0] together with
 * the device id, app version and region from AppUtils, and then signals the handler. Only index 0
 * of the shared results array is read here.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainFeedbackThread extends Thread {
    public final Main_open activity;
    public final String[] results;
    public final Handler handler;

    public MainFeedbackThread(Main_open activity, String[] results, Handler handler) {
        this.activity = activity;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            DeviceRegistrar.register(results[0], AppUtils.getDeviceId(activity), AppUtils.getAppVersion(activity), AppUtils.getRegion(activity), activity);
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
        }
        // The empty message is sent even when registration throws, because the catch swallows any
        // exception, so the handler always gets a completion signal.
        handler.sendEmptyMessage(0);
    }
}
