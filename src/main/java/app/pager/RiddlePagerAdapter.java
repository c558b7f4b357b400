package app.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import e.m.b.h0_2;
import e.m.b.z_2;

import java.util.ArrayList;
import java.util.List;

public class RiddlePagerAdapter extends h0_2 {
    public List<RiddleFragment> fragments = new ArrayList<>();
    public List<Integer> numbers = new ArrayList<>();


    /**
     * The page count follows the fragments list, so the list must be filled before the pager uses
     * this adapter.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public RiddlePagerAdapter(z_2 fm, float newRiddles) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret= super.instantiateItem(container, position);
        // set, not add: the list must already hold an entry at this position. That holds for any
        // position below getCount.
        fragments.set(position, (RiddleFragment) ret);
        return ret;
    }

}
