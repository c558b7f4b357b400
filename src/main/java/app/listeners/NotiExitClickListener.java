/*
 * Exit button handler for the notification view: it closes the dialog and then either just
 * finishes the activity or finishes it and opens Main_open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class NotiExitClickListener implements View.OnClickListener{
    public final Dialog dialog;
    public final notiview_Activity activity;

    public NotiExitClickListener(notiview_Activity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        notiview_Activity activity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // A stored Main_Daily_Click of 0 only finishes the activity; any other value first sets
        // open_dia2 to 1, then finishes the activity and starts Main_open through the same
        // activity object.
        if(activity.prefs.getInt(activity, "Main_Daily_Click") == 0){
            activity.finish();}else{
            activity.prefs.putInt(activity.getApplicationContext(), "open_dia2", 1);
            Intent i = new Intent(activity, Main_open.class);
            activity.finish();
            activity.startActivity(i);}
    }
}
