/*
 * Builds a toolbar, a tab strip and a ViewPager2 in code, fills the pager from TabPagerAdapter,
 * and links the tab strip to the pager through TabLayoutMediator with ActivityHolder as the tab
 * setup. The toolbar's up arrow closes the activity.
 */
package vehicle_air;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pager.ActivityHolder;
import pager.TabPagerAdapter;
import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

/** Vehicle tyre air pressure: Car and Bike tabs (TabPagerAdapter), each a pressure converter. */
public class Vehile_MainActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        root.addView(toolbar);
        tabLayout = new TabLayout(this);
        tabLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        root.addView(tabLayout);
        viewPager = new ViewPager2(this);
        // Height 0 with weight 1 makes the pager take all the height the toolbar and tabs leave.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must run before getSupportActionBar, which has no action bar to return until the toolbar
        // is installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is the fess_title value read through AdHelper.
        getSupportActionBar().setTitle(new AdHelper().getString(this, "fess_title"));
        viewPager.setAdapter(new TabPagerAdapter(this));
        // attach needs the pager to have its adapter already, so this follows setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new ActivityHolder(this)).attach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity; the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
