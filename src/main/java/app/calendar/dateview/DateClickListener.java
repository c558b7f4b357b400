/*
 * Click handler that clears the "click_date1" preference, finishes the current activity and starts
 * Temp_date_2 in its place.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

public final class DateClickListener implements View.OnClickListener {
    public final DateDetailFragment fragment;
    public final Button button;

    public DateClickListener(DateDetailFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }
    @Override
    public final void onClick(View view) {
        DateDetailFragment fragment = this.fragment;
        Button button = this.button;
        Objects.requireNonNull(fragment);
        // Disabling the button first stops a second tap from launching Temp_date_2 again while the
        // activity is finishing.
        button.setEnabled(false);
        fragment.prefs.putString2(fragment.getActivity(), "click_date1", "");
        Intent intent = new Intent(fragment.getActivity(), Temp_date_2.class);
        // Finishing here keeps the current screen out of the back stack once Temp_date_2 opens.
        fragment.getActivity().finish();
        fragment.startActivity(intent);

    }
}
