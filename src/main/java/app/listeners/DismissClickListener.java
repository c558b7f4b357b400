/*
 * Dismisses the one dialog given at construction each time the attached view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import Models.NotificationItem;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search1;

// Dismiss Dialog
public final class DismissClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click dismisses this same dialog instance, even if it is
     * already gone.
     */
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        List<NotificationItem> items = Noti_Search1.notifications;
        dialog.dismiss();
    }
}
