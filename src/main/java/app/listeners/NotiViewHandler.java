/*
 * Bridges a background signal to the UI. Any message, whatever its what value, makes it build a
 * NotiContentLoader with the progress dialog and run it on the activity's UI thread, so a sender
 * such as FeedbackUpdateThread2 only needs sendEmptyMessage.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public class NotiViewHandler extends Handler {
    public final notiview_Activity activity;
    private final ProgressDialog progressDialog;
    public NotiViewHandler(notiview_Activity activity, Looper looper, ProgressDialog progressDialog) {
        super(looper);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    @Override
    public void handleMessage(Message msg) {
        NotiContentLoader runnable = new NotiContentLoader(this, progressDialog);
        activity.runOnUiThread(runnable);
    }
}
