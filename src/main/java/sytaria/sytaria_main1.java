/*
 * Presents FavoritesFragment under the same toolbar setup and theme colouring as sytaria_main.
 * onCreate creates the shared table if needed, adds the two tabs, hides the strip at once and
 * loads the fragment by calling showFragment directly. The tab listener also calls showFragment
 * for any tab, so both positions lead to the same content. The up button finishes the screen, and
 * onDestroy closes this instance's database handle.
 */
package sytaria;

import app.profile.FavoritesFragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import brinoria.diya_library.R;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

/**
 * Screen that shows only FavoritesFragment, reached from the favourites item of sytaria_main. It
 * shares that screen's layout and database.
 */
public class sytaria_main1 extends AppCompatActivity {
    public Toolbar toolbar;
    public AppBarLayout appBar;
     /**
      * Supplies the stored "fess_title" used for the title.
      */
     public PrefsHelper p = new PrefsHelper();
     public TabLayout tabLayout;
     public FrameLayout container;
    /**
     * Opened in onCreate and closed in onDestroy; each instance keeps its own handle to the file.
     */
    public SQLiteDatabase mydatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.layout.sytaria_lay);


        // Must match the schema created by sytaria_main, since both open "myDB1".
        mydatabase = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS sytaria_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id VARCHAR,types VARCHAR);");
        toolbar =  findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.app_bar);
        appBar =  findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.app_bar_lay);
        // Must come before getSupportActionBar, which returns the toolbar-backed bar only after
        // this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(new StringBuilder("").append(p.getString2(this, "fess_title")).toString());
        getSupportActionBar().setTitle(new StringBuilder("").append(p.getString2(this, "fess_title")).toString());



        tabLayout = findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.tabs);
        container = findViewById(R.id.container);

         // Both tabs are added and the strip is hidden right after, so no tabs appear on this
         // screen.
         tabLayout.addTab(tabLayout.newTab().setText("\u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf"));
        tabLayout.addTab(tabLayout.newTab().setText("\u0ca8\u0ca8\u0ccd\u0ca8 \u0caa\u0cc1\u0c9f"));
         tabLayout.setVisibility(View.GONE);
        // Loads the fragment directly: the first tab was selected automatically when added, before
        // any listener existed, so no selection event loads it.
        showFragment();
       TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                  // Ignores the tab position; any selection loads a new FavoritesFragment.
                  showFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Register the tab listener unless it is already present.
        tabLayout.addOnTabSelectedListener(tabListener);

         toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
         appBar.setBackgroundColor(AppUtils.getThemeColor(this));

    }

    /**
     * Replaces any fragment in the container with a new FavoritesFragment.
     */
    public void showFragment() {
        // Each call commits a fresh FavoritesFragment, so the favourites content is rebuilt every
        // time. Any exception is printed and not rethrown.
        container.removeAllViews();
        try {

                FavoritesFragment fragmentManager = new FavoritesFragment();
                FragmentManager fragInfo = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragInfo.beginTransaction();
                fragmentTransaction.replace(R.id.container, fragmentManager);
                fragmentTransaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate before the activity is torn down.
        if (mydatabase != null) {
            mydatabase.close();
        }
        super.onDestroy();
    }

     @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No options menu is inflated here, so the up button is the only item handled before
        // super.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
