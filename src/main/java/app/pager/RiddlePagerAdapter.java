/*
 * Pages through the RiddleFragments kept in the fragments list. addFragments appends each page
 * with its arguments, and getCount and getItem read the list. instantiateItem stores whatever
 * fragment the base adapter hands back, which can be one restored from saved state rather than the
 * list entry, so the list keeps pointing at the live pages.
 */
package app.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RiddlePagerAdapter extends FragmentStatePagerAdapter {
    public List<RiddleFragment> fragments = new ArrayList<>();
    public List<Integer> numbers = new ArrayList<>();


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public RiddlePagerAdapter(FragmentManager fm, float newRiddles) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret= super.instantiateItem(container, position);
        // Positions come from getCount, which is the list size, so set replaces an existing entry
        // instead of growing the list.
        fragments.set(position, (RiddleFragment) ret);
        return ret;
    }

    /** Adds one riddle page: the fragment gets the riddle, its answer and its number as arguments. */
    public void addFragments(RiddleFragment fragment, String riddle, String answer, String id) {
        Bundle args = new Bundle();
        args.putString("title", riddle);
        args.putString("answer", answer);
        args.putString("number", id);
        fragment.setArguments(args);
        fragments.add(fragment);
    }

}
