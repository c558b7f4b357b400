/*
 * On click, stores today's date as day/month/year under the notes_date preference through the
 * activity's PrefsHelper, then starts Notes_Fragment1.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.NotsList_Fragment;

public final class NotesDateClickListener implements View.OnClickListener {
    public final NotsList_Fragment activity;

    public NotesDateClickListener(NotsList_Fragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotsList_Fragment activity = this.activity;
        PrefsHelper prefs = activity.prefs;
        StringBuilder builder = TextUtil.createBuilderOf("");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so month + 1 is written: day 5 of March in year Y is saved
        // as 5/3/Y, with no padding.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // The preference is written before startActivity, so it is already stored when the new
        // screen starts.
        prefs.putString(activity, "notes_date",
                builder.append(TextUtil.createBuilderFromInt(calendar.get(Calendar.DAY_OF_MONTH), "/").append(month + 1).append("/").append(year).toString())
                .toString());
        activity.startActivity(new Intent(activity, Notes_Fragment1.class));
    }
}
