/*
 * Click handler that picks one snooze option in Snooze_Activity. The fifth card gets its own color
 * and the other five get the shared one, and snoozeIndex and snoozeMinutes are both set to 1.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Snooze_Activity;

public final class SnoozeColorClickListener implements View.OnClickListener {
    public SnoozeColorClickListener(Snooze_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Snooze_Activity activity = this.activity;
        activity.firstCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.secondCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.thirdCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fourthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));
        activity.fifthCard.setCardBackgroundColor(Color.parseColor("#ff669900"));
        activity.sixthCard.setCardBackgroundColor(Color.parseColor("#ffaa66cc"));


        // An index of 1 sends SnoozeClickListener2 down its hour branch, so the value 1 in
        // snoozeMinutes is added as one hour, not one minute.
        activity.snoozeIndex = 1;
        activity.snoozeMinutes = 1;

    }

    public final Snooze_Activity activity;
}
