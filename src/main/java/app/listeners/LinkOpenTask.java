/*
 * Runnable built from a LinkHandler and its Message. It dismisses the shared progress dialog, then
 * opens message.obj as text through AppUtils.openLink. Any exception hands off to LinkErrorTask on
 * the UI thread.
 */
package app.listeners;

import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

// Opens the link carried by the handler's message
public final class LinkOpenTask implements Runnable {

    public final Main_open.LinkHandler holder;
    public final Message message;

    public LinkOpenTask(Main_open.LinkHandler holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // Dismissed first, so the dialog closes whether or not the link opens.
        AppUtils.progressDialog.dismiss();
        try {
            System.out.println("linkkkk : " + message.obj.toString());
            // A null message.obj throws on the toString call above. That lands in the catch, which
            // runs LinkErrorTask.
            if (message.obj.toString() != null) {
                AppUtils.openLink(holder.activity, "" + message.obj.toString());
            }
        } catch (Exception e) {
            System.out.println("linkkkk : " + e);
            holder.activity.runOnUiThread(new LinkErrorTask(holder));
        }
    }
}
