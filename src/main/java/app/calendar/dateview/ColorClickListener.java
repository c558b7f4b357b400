/*
 * Click handler that opens color_Activity from a DateDetailFragment, using the fragment's activity
 * as the Intent context.
 */
package app.calendar.dateview;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.color_Activity;

public final class ColorClickListener implements View.OnClickListener {
    public final DateDetailFragment fragment;

    public ColorClickListener(DateDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Throws NullPointerException at once if the listener was built with a null fragment,
        // before any Intent is created.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getActivity(), color_Activity.class));
    }

}
