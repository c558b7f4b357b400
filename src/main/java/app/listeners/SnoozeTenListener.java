/*
 * Selects the ten-minute snooze option on Snooze_Activity. The second of six cards takes the
 * highlight colour, the rest take the normal colour, and snoozeIndex and snoozeMinutes are set.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeTenListener implements View.OnClickListener {
    public final Snooze_Activity activity;

    public SnoozeTenListener(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Snooze_Activity activity = this.activity;
        // The first card is reset here and the second highlighted; the remaining four keep the
        // normal colour.
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        // snoozeIndex is 0 here, just as in SnoozeFiveListener, while snoozeMinutes becomes 10.
        activity.snoozeIndex = 0;
        activity.snoozeMinutes = 10;
    }
}
