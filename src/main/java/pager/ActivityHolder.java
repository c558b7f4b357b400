package pager;

import l.e.b.e.b0.e_2;

import vehicle_air.Vehile_MainActivity;

/**
 * Holds the activity so this e_2.b_2 implementation can reach it.
 */
public final class ActivityHolder implements e_2.b_2 {
    public final Vehile_MainActivity activity;

    public ActivityHolder(Vehile_MainActivity activity) {
        this.activity = activity;
    }
}
