/*
 * Supplies the two ViewPager2 pages. Position 0 gets a new car fragment and position 1 a new bike
 * fragment, each made by newInstance when the adapter asks for it.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import vehicle_air.Vehile_BikeFragment;
import vehicle_air.Vehile_CarFragment;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(@NonNull FragmentActivity fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
            // The order here must match the tab labels from ActivityHolder, which names only
            // position 1 Bike.
            switch (position) {
                case 0:
                    return Vehile_CarFragment.newInstance();
                case 1:
                    return Vehile_BikeFragment.newInstance();
                // Any other position also gets a car fragment here.
                default:
                    return Vehile_CarFragment.newInstance();
            }

    }

    @Override
    public int getItemCount() {
        // Two pages: car and bike.
        return 2;
    }
}
