/*
 * A stateless long-click listener for the policy screen that always returns true, so the press
 * counts as handled and no default long-press action follows.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_policy;

/**
 * Consumes long clicks.
 */
public final class PolicyLongClickListener implements View.OnLongClickListener {
    /**
     * One shared instance serves every view, since the listener holds no state.
     */
    public static final PolicyLongClickListener INSTANCE = new PolicyLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int i = Main_policy.DEFAULT_VALUE;
        return true;
    }
}
