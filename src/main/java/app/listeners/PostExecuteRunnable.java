/*
 * Runnable built from a Main_open.LoadTask that finishes a load. It prints a log line, dismisses
 * the shared AppUtils.progressDialog if one exists, then calls loadData() and showAds() on the
 * task's Main_open.
 */
package app.listeners;

import android.app.ProgressDialog;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class PostExecuteRunnable implements Runnable {
    public PostExecuteRunnable(Main_open.LoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Main_open.LoadTask task = this.task;
        Objects.requireNonNull(task);

        System.out.println("onPostExecute");
        ProgressDialog progressDialog = AppUtils.progressDialog;
        if (progressDialog != null)
            progressDialog.dismiss();
        // Data is loaded before ads are shown, and both calls run even when no progress dialog was
        // open.
        task.mainOpen.loadData();
        task.mainOpen.showAds();
    }

    public final Main_open.LoadTask task;
}
