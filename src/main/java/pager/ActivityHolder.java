package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import vehicle_air.Vehile_MainActivity;

/**
 * Holds the activity so this TabConfigurationStrategy can reach it.
 */
public final class ActivityHolder implements TabLayoutMediator.TabConfigurationStrategy {
    public final Vehile_MainActivity activity;

    public ActivityHolder(Vehile_MainActivity activity) {
        this.activity = activity;
    }

    /** Names each tab after the fragment TabPagerAdapter puts there: only position 1 is a bike. */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 1 ? "Bike" : "Car");
    }
}
