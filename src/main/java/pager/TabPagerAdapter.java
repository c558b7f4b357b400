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
            switch (position) {
                case 0:
                    return Vehile_CarFragment.newInstance();
                case 1:
                    return Vehile_BikeFragment.newInstance();
                // Positions 2 and 3, counted by getItemCount, also get a car fragment here.
                default:
                    return Vehile_CarFragment.newInstance();
            }

    }

    @Override
    public int getItemCount() {
        // Four pages, but only positions 0 and 1 differ.
        return 4;
    }
}
