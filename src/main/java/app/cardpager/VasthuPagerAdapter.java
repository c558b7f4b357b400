package app.cardpager;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The card pages of Viewpager_Activity_Vasthu: one VasthuFragment per page of tips or proverbs.
 */
public class VasthuPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public float baseElevation;

    public VasthuPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        this.baseElevation = baseElevation;
    }

    /** Adds a page showing htmlContent under title; index is the page's 0-based number as text. */
    public void addFragment(Fragment fragment, String htmlContent, String index, String title) {
        Bundle args = new Bundle();
        args.putString("content", htmlContent);
        args.putString("index", index);
        args.putString("title", title);
        fragment.setArguments(args);
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (Fragment) fragment);
        return fragment;
    }

    /** The card layout of a page, or null while that page has no view. */
    public FrameLayout getPageLayout(int position) {
        if (position < 0 || position >= fragments.size() || !(fragments.get(position) instanceof VasthuFragment)) {
            return null;
        }
        return ((VasthuFragment) fragments.get(position)).pageLayout;
    }
}
