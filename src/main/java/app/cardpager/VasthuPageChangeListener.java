package app.cardpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Enlarges the card in focus while the pager scrolls and tells the host which page was selected.
 */
public class VasthuPageChangeListener implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    /** The host is told the 0-based page each time one is selected. */
    public interface OnPageSelectedListener {
        void onPageChanged(int position);
    }

    public final OnPageSelectedListener host;
    public final ViewPager viewPager;
    public final VasthuPagerAdapter pageLayouts;
    /** Set by the host once the first page has been enlarged. */
    public boolean initialized;

    public VasthuPageChangeListener(OnPageSelectedListener host, ViewPager viewPager, VasthuPagerAdapter adapter) {
        this.host = host;
        this.viewPager = viewPager;
        this.pageLayouts = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        // 1.1 for the page in focus, shrinking to 1.0 one page away.
        float scale = 1f + 0.1f * Math.max(0f, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        host.onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
