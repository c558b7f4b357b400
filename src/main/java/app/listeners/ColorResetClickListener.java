/*
 * Resets the snooze choice on a Snooze_Activity. All six cards are repainted, with the third in a
 * different colour from the other five, and the activity's stored selection goes back to index 0
 * with 15 minutes.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class ColorResetClickListener implements View.OnClickListener {
    public final Snooze_Activity activity;
    public ColorResetClickListener(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Snooze_Activity activity = this.activity;
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        // The stored selection is reset along with the colours, so one tap restores both the look
        // and the default duration.
        activity.snoozeIndex = 0;
        activity.snoozeMinutes = 15;
    }
}
