/*
 * On click, repaints all six snooze cards with the shared unselected colour and the fourth card
 * with the highlight colour. It then stores index 0 and 30 minutes on the activity.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

// Selects the 30 minute snooze option and highlights its card
public final class SnoozeColorClickListener2 implements View.OnClickListener {
    public final Snooze_Activity activity;

    public SnoozeColorClickListener2(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every card is repainted, not just the previous choice. That way no earlier highlight
        // survives, whichever card was selected before.
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        // Index and minutes are set together, so the two fields always describe the same choice.
        activity.snoozeIndex = 0;
        activity.snoozeMinutes = 30;
    }
}
