/*
 * Builds a tabbed converter screen whose tab set depends on the category string stored under
 * "fess_title" by the launching screen. onCreate reads that key repeatedly to pick the tab mode,
 * fill TabPagerAdapter with one fragment per converter, attach the adapter to the ViewPager and
 * then give each tab an icon from the matching array. Each fragment receives its tab title in its
 * arguments under "title". Swiping between pages hides the soft keyboard, and both the back key
 * and the up arrow finish the screen.
 */
package unitconverter;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.converter.InterestFragment;
import app.converter.UnitConverterFragment;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class covertActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AdHelper prefs;
    /**
     * Icon arrays are indexed by tab position, so their order must match the order of addFragment
     * calls for the same category; for Basic, tab 0 Length gets t_length, tab 1 Area gets t_area,
     * and so on.
     */
    public int[] lengthIcons = new int[]{
            R.drawable.t_length,
            R.drawable.t_area,
            R.drawable.t_weight,
            R.drawable.t_volume,
            R.drawable.angleconversion
    };

    /**
     * Used for Living; index 2 lands on the Interest tab, the one backed by InterestFragment.
     */
    public int[] timeIcons = new int[]{
            R.drawable.t_time,
            R.drawable.t_speed,
            R.drawable.t_interest,
            R.drawable.t_temp,
            R.drawable.cookingconversion
    };

    /**
     * Used for Quantity; four entries for its four tabs.
     */
    public int[] fuelIcons = new int[]{
            R.drawable.t_fuel,
            R.drawable.t_binary,
            R.drawable.t_blood,
            R.drawable.t_data
    };

    /**
     * Used for Science; six entries for tabs 0 to 5.
     */
    public int[] scienceIcons = new int[]{
            R.drawable.t_work,
            R.drawable.t_density,
            R.drawable.t_pressure,
            R.drawable.t_current,
            R.drawable.powerconversion,
            R.drawable.forceconversion
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covert_main);
        prefs=new AdHelper();
        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_bar);
        // The "" prefix turns a null result into the text "null" for the title.
        mToolbar.setTitle(""+prefs.getString(this,"fess_title"));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(""+prefs.getString(this,"fess_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(covertActivity.this));
        tabLayout.setBackgroundColor(AppUtils.getThemeColor(covertActivity.this));
        // The stored value must be non-null here since equals is called on it. MODE_FIXED spreads
        // Quantity's four tabs across the width; the other categories have five or six tabs and
        // scroll.
        if (prefs.getString(covertActivity.this, "fess_title").equals("Quantity")) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }else {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                // The adapter is filled completely before setAdapter, so the pager sees its final
                // page count when attached.
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
                // A title matching none of the four categories adds no fragments, leaving the
                // pager empty.
                if (prefs.getString(covertActivity.this, "fess_title").equals("Basic")) {
                    adapter.addFragment(new UnitConverterFragment(), "Length");
                    adapter.addFragment(new UnitConverterFragment(), "Area");
                    adapter.addFragment(new UnitConverterFragment(), "Weight");
                    adapter.addFragment(new UnitConverterFragment(), "Volume");
                    adapter.addFragment(new UnitConverterFragment(), "Angle");
                }else if (prefs.getString(covertActivity.this, "fess_title").equals("Living")) {
            adapter.addFragment(new UnitConverterFragment(), "Time");
            adapter.addFragment(new UnitConverterFragment(), "Speed");
            adapter.addFragment(new InterestFragment(), "Interest");
            adapter.addFragment(new UnitConverterFragment(), "Temp");
            adapter.addFragment(new UnitConverterFragment(), "Cooking");

        }else if (prefs.getString(covertActivity.this, "fess_title").equals("Quantity")) {
            adapter.addFragment(new UnitConverterFragment(), "Fuel");
            adapter.addFragment(new UnitConverterFragment(), "Binary");
            adapter.addFragment(new UnitConverterFragment(), "Blood");
            adapter.addFragment(new UnitConverterFragment(), "Data");

        }else if (prefs.getString(covertActivity.this, "fess_title").equals("Science")) {
            adapter.addFragment(new UnitConverterFragment(), "Work");
            adapter.addFragment(new UnitConverterFragment(), "Density");
            adapter.addFragment(new UnitConverterFragment(), "Pressure");
           adapter.addFragment(new UnitConverterFragment(), "Current");
            adapter.addFragment(new UnitConverterFragment(), "Power");
            adapter.addFragment(new UnitConverterFragment(), "Force");
        }
        // setupWithViewPager creates one tab per adapter page, titled from getPageTitle, so the
        // tabs exist only after this call and the icon assignments below depend on that order.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Each getTabAt index must be below the category's page count, or it returns null and
        // setIcon throws; for example, Quantity stops at index 3 because only four fragments were
        // added.
        if (prefs.getString(covertActivity.this,"fess_title").equals("Basic")) {
            tabLayout.getTabAt(0).setIcon(lengthIcons[0]);
            tabLayout.getTabAt(1).setIcon(lengthIcons[1]);
            tabLayout.getTabAt(2).setIcon(lengthIcons[2]);
            tabLayout.getTabAt(3).setIcon(lengthIcons[3]);
            tabLayout.getTabAt(4).setIcon(lengthIcons[4]);

        } else if (prefs.getString(covertActivity.this,"fess_title").equals("Living")) {
            tabLayout.getTabAt(0).setIcon(timeIcons[0]);
            tabLayout.getTabAt(1).setIcon(timeIcons[1]);
            tabLayout.getTabAt(2).setIcon(timeIcons[2]);
            tabLayout.getTabAt(3).setIcon(timeIcons[3]);
            tabLayout.getTabAt(4).setIcon(timeIcons[4]);
        } else if (prefs.getString(covertActivity.this,"fess_title").equals("Quantity")) {
            tabLayout.getTabAt(0).setIcon(fuelIcons[0]);
            tabLayout.getTabAt(1).setIcon(fuelIcons[1]);
            tabLayout.getTabAt(2).setIcon(fuelIcons[2]);
            tabLayout.getTabAt(3).setIcon(fuelIcons[3]);
        } else if (prefs.getString(covertActivity.this,"fess_title").equals("Science")) {
            tabLayout.getTabAt(0).setIcon(scienceIcons[0]);
            tabLayout.getTabAt(1).setIcon(scienceIcons[1]);
            tabLayout.getTabAt(2).setIcon(scienceIcons[2]);
            tabLayout.getTabAt(3).setIcon(scienceIcons[3]);
            tabLayout.getTabAt(4).setIcon(scienceIcons[4]);
            tabLayout.getTabAt(5).setIcon(scienceIcons[5]);
        }

        viewPager.addOnPageChangeListener(   new ViewPager.OnPageChangeListener() {
            // Hide the soft keyboard while the user swipes between tabs
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires repeatedly during a swipe, so the keyboard is dismissed as
                // soon as the page starts moving; the pager's window token names the window whose
                // input is closed.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch(keyCode)
        {
            // Back is consumed here by finishing directly and returning true, which skips the
            // default key handling.
            case KeyEvent.KEYCODE_BACK:
                covertActivity.this.finish();
                return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps fragments and titles in two parallel lists that stay index-aligned because addFragment
     * appends to both together; getItem, getCount and getPageTitle all read by the same position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position,
            // so the instance stored here is the one attached the first time that page is shown.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {

            // Replaces any existing arguments with a bundle holding just the title; this happens
            // before the adapter attaches the fragment.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(title);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the up arrow finishes the screen; other items go straight to the default handling.
        if(id == android.R.id.home) {
            covertActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        LinearLayout ll = (LinearLayout)findViewById(R.id.ads_lay);
        prefs.trackClick(covertActivity.this,"Main_Daily_Click");
    }

}
