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
        // All six cards are reset to one colour and card4 gets the highlight, so only the chosen
        // card stands out.
        activity.card1.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.card2.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.card3.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.card4.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.card5.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.card6.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        // Both fields are set, so an hour value from an earlier choice does not carry over.
        activity.snoozeHour = 0;
        activity.snoozeMinute = 30;
    }
}
