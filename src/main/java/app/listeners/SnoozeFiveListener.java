/*
 * Selects the five-minute snooze option on Snooze_Activity. The first of six cards takes the
 * highlight colour, the other five take the shared normal colour, and snoozeIndex and
 * snoozeMinutes are set.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeFiveListener implements View.OnClickListener {
    public final Snooze_Activity activity;

    public SnoozeFiveListener(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Snooze_Activity activity = this.activity;
        // All six cards are recoloured on every click, so a card highlighted earlier is cleared
        // without being tracked.
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.snoozeIndex = 0;
        // Here snoozeIndex is 0 and snoozeMinutes is 5.
        activity.snoozeMinutes = 5;
    }
}
