/*
 * Click handler on Main_open that starts the NotsList_Fragment activity whichever view was
 * clicked; a null activity fails with NullPointerException at click time.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotsList_Fragment;

public final class OpenNotesClickListener implements View.OnClickListener {
    public final Main_open activity;

    public OpenNotesClickListener(Main_open main_open) {
        this.activity = main_open;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        activity2.startActivity(new Intent(activity2, NotsList_Fragment.class));
    }
}
