/*
 * Selects the sixth snooze option in Snooze_Activity. All six cards are repainted, the first five
 * in one shared ARGB color and the sixth in another, and snoozeIndex and snoozeMinutes are set to
 * 1 and 2.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeTabClickListener implements View.OnClickListener {
    private final Snooze_Activity activity;
    public SnoozeTabClickListener(Snooze_Activity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        // Because the other five are reset first, only the sixth card has the second color after
        // the click.
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.snoozeIndex = 1;
        activity.snoozeMinutes = 2;
    }
}
