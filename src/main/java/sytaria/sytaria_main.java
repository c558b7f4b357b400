/*
 * Drives a two-tab screen whose fragment, tab strip and toolbar items switch on whether the
 * preference for the current type reads "Registration complete". onCreate opens the local table,
 * sets up the toolbar, may show a one-time info dialog and adds the tabs. While unregistered, it
 * also loads LocationPickerFragment through showTab(-1). showTab swaps fragments and adjusts items
 * through the menu field that onCreateOptionsMenu stores, and skips the menu steps while that
 * field is null. onResume rechecks the status on each return: once registered it reveals the tabs
 * and selects the second one a single time per instance, otherwise it hides the strip.
 */
package sytaria;

import app.profile.DialogActionListener;
import app.listeners.DismissDialogListener;
import app.profile.LocationPickerFragment;
import app.profile.ProfileFragment;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.diya_library.R;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

  /**
   * Screen with two tabs whose content and menu depend on whether registration is complete for the
   * current "sytaria_type". Every preference key below is a base name with that type appended,
   * so each type keeps its own state.
   */
  public class sytaria_main extends AppCompatActivity {
    public Toolbar toolbar;
    public AppBarLayout appBar;
    /**
     * Set by onCreateOptionsMenu and null until the options menu is built, which is why showTab
     * and onResume test it before touching items.
     */
    public Menu menu;
     /**
      * Every stored value on this screen is read and written through this helper, including the
      * type suffix used in each status key.
      */
     public PrefsHelper p = new PrefsHelper();
    public TabLayout tabLayout;
     public FrameLayout container;
    public SQLiteDatabase mydatabase;
    /**
     * Static fields are shared by every instance of this screen. items is replaced with an empty
     * list on each onCreate, so an older instance's data is dropped.
     */
    public static ArrayList<HashMap<String, Object>> items;
    /**
     * Static, so shared by all instances; showTab(1) resets it to 0.
     */
    public static int currentTab=0;
    /**
     * Set to 1 when onCreate loads the first fragment for an unregistered type.
     */
    public int tab1=0;
    /**
     * Guards onResume: the first resume that finds registration complete selects the second tab,
     * and later resumes leave the selected tab alone.
     */
    public int tab2=0;
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // sytaria_main1 uses the same layout, which must provide the toolbar, app bar, tabs and
         // container ids looked up below.
         setContentView(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.layout.sytaria_lay);

        // IF NOT EXISTS lets every launch run this without error. sytaria_main1 creates the same
        // table, so the two schemas must stay identical.
        mydatabase = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS sytaria_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id VARCHAR,types VARCHAR);");
        toolbar =  findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.app_bar);
        appBar =  findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.app_bar_lay);
        // getSupportActionBar returns the toolbar-backed bar only after this call, so the next
        // lines depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title comes from the stored "fess_title" value and is set on both the toolbar and
        // the action bar that wraps it.
        toolbar.setTitle(new StringBuilder("").append(p.getString2(this, "fess_title")).toString());
        getSupportActionBar().setTitle(new StringBuilder("").append(p.getString2(this, "fess_title")).toString());

        // Keys are base plus type. For type "x", the keys are "sytaria_reg_comp_statusx" and
        // "sytaria_reg_infox". The info dialog appears only while unregistered and while the
        // info flag is still 0; showInfoDialog(0) sets it to 1, so it shows once per type.
        if (!p.getString2(this,new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete")
                &&p.getInt2(this,new StringBuilder("sytaria_reg_info").append(p.getString2(this, "sytaria_type")).toString())==0)
        {
            showInfoDialog(0);
        }

        tabLayout = findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.tabs);
        container = findViewById(R.id.container);

         // Tab positions 0 and 1 are what showTab receives: 0 loads LocationPickerFragment, 1
         // loads ProfileFragment.
         tabLayout.addTab(tabLayout.newTab().setText("\u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf"));
        tabLayout.addTab(tabLayout.newTab().setText("\u0ca8\u0ca8\u0ccd\u0ca8 \u0caa\u0cc1\u0c9f"));
         items = new ArrayList<>();

        // Resets the stored Progi_Reg_Click value to 0 every time this screen is created.
        p.putInt2(sytaria_main.this, "Progi_Reg_Click", 0);
         // Only for an unregistered type: showTab(-1) takes the final branch and loads
         // LocationPickerFragment. The listener is attached after the tabs are added, so the
         // automatic selection of the first added tab calls no showTab. For a registered type, the
         // container stays empty until onResume selects the second tab.
         if (!p.getString2(this,new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete")&&tab1==0)
         {
            tab1=1;
             showTab(-1);
         }
       // Only a change of selection reaches showTab; reselecting the current tab does nothing, so
       // its fragment is not rebuilt.
       TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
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

         // Toolbar and app bar take the colour AppUtils reports for the theme, the same colour
         // showInfoDialog uses for its cards.
         toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
         appBar.setBackgroundColor(AppUtils.getThemeColor(this));

    }

    /**
     * Empties the container, commits a new fragment for the given position, and sets the filter,
     * favourites and call items to match. Position 0 and any value other than 1 load
     * LocationPickerFragment with filter and favourites shown; position 1 loads ProfileFragment
     * with both hidden. The call item is hidden in every branch. Each call commits a fresh
     * fragment instance, so returning to a tab rebuilds its content.
     */
    public void showTab(int pos) {
        container.removeAllViews();
        try {
            if (pos == 0) {
                LocationPickerFragment fragInfo = new LocationPickerFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // 1. Remove the currently shown fragment.
                fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.container));

                // 2. Commit the removal.
                fragmentTransaction.commit();

                // 3. Put a new instance into the container.
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.container, fragInfo, fragInfo.toString());
                fragmentTransaction1.commit();

                // onCreate can call showTab before the options menu exists; these steps are then
                // skipped and onCreateOptionsMenu applies its own visibility.
                if (menu != null) {
                    MenuItem barmenu_srch = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter);
                    MenuItem barmenu_srch1 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav);
                    MenuItem barmenu_call = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
                    barmenu_srch.setVisible(true);
                    barmenu_srch1.setVisible(true);
                    barmenu_call.setVisible(false);

                }

            } else if (pos == 1) {
                currentTab=0;
                ProfileFragment fragInfo = new ProfileFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, fragInfo);
                fragmentTransaction.commit();


                if (menu != null) {
                    MenuItem barmenu_srch = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter);
                    MenuItem barmenu_srch1 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav);
                    MenuItem barmenu_call = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
                    barmenu_srch1.setVisible(false);
                    barmenu_srch.setVisible(false);
                    barmenu_call.setVisible(false);
                }
            } else {


                // Unlike position 0, there is no separate remove step; replace drops any
                // fragment already in the container.
                LocationPickerFragment fragInfo = new LocationPickerFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, fragInfo);
                fragmentTransaction.commit();
                if (menu != null) {
                    MenuItem barmenu_srch = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter);
                    MenuItem barmenu_srch1 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav);
                    MenuItem barmenu_call = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
                    barmenu_srch1.setVisible(true);
                    barmenu_srch.setVisible(true);
                    barmenu_call.setVisible(false);

                }

            }
        } catch (Exception e) {
            // Any exception from the transactions or menu lookups is printed and not rethrown.
            e.printStackTrace();
        }
    }



    /**
     * Builds and shows a dialog in two forms: id 0 is the form onCreate shows while unregistered,
     * and any other id is the form the call item opens. Both forms share the layout, theme colours
     * and button listeners; only the texts differ, and id 0 also sets the stored info flag. The
     * send button hands this activity, the dialog and the id to DialogActionListener, and the
     * cancel button passes the dialog to DismissDialogListener.
     */
    public void showInfoDialog(int id) {
        final Dialog alertDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        alertDialog.setContentView(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.layout.info_dia);
        // The back key and outside touches do not close it, so only the two buttons end it.
        alertDialog.setCancelable(false);
        AppCompatButton mSend = alertDialog.findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.btnSend);
        AppCompatButton btncancel = alertDialog.findViewById(R.id.btncancel);
         AppCompatTextView text_inf = alertDialog.findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.textt);
        CardView cancel_card = alertDialog.findViewById(R.id.cancel_card);
        CardView ok_card = alertDialog.findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.ok_card);
        AppCompatTextView text1 = alertDialog.findViewById(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.textView1);
        // Both button cards and the header text take the theme colour used for the toolbar.
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(sytaria_main.this));
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(sytaria_main.this));
        text1.setBackgroundColor(AppUtils.getThemeColor(sytaria_main.this));
        // The cancel card is shown for both dialog forms.
        cancel_card.setVisibility(View.VISIBLE);
        if (id==0)
        {
            // The flag is written while the dialog is built, before it is shown or answered, using
            // the same type suffix that onCreate checks.
            p.putInt2(sytaria_main.this, new StringBuilder("sytaria_reg_info").append(p.getString2(this, "sytaria_type")).toString(), 1);
            mSend.setText("\u0ca8\u0cc6\u0cc2\u0cd5\u0c82\u0ca6\u0ca3\u0cbf");
            btncancel.setText("\u0cae\u0cc1\u0c9a\u0ccd\u0c9a\u0cbf");
            // The message embeds the stored "fess_title" value twice.
            text_inf.setText("\u0c88 \u0cb5\u0cbf\u0cad\u0cbe\u0c97 "+p.getString2(this,"fess_title")+" \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1  \u0caa\u0ccd\u0cb0\u0ca6\u0cb0\u0ccd\u0cb6\u0cbf\u0cb8\u0cb2\u0cc1 \u0cae\u0cbe\u0ca4\u0ccd\u0cb0. \u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cb8\u0cae\u0cb8\u0ccd\u0caf\u0cc6\u0c97\u0cb3\u0cbf\u0c97\u0cc6" +
                    " \"Acme \u0c95\u0c82\u0caa\u0ca8\u0cbf\" \u0cb9\u0ccb\u0ca3\u0cc6\u0c97\u0cbe\u0cb0\u0cbf\u0c95\u0cc6\u0caf\u0cbe\u0c97\u0cbf\u0cb0\u0cc1\u0cb5\u0cc1\u0ca6\u0cbf\u0cb2\u0ccd\u0cb2.\n\n" +
                    "\u0ca8\u0cc0\u0cb5\u0cc1 "+p.getString2(this,"fess_title")+" \u0c86\u0ca6\u0cbe\u0c97\u0ccd\u0caf\u0cc2, \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 Acme \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0caa\u0ccb\u0cb8\u0ccd\u0c9f\u0ccd \u0cae\u0cbe\u0ca1\u0cb2\u0cc1 \u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0cb0\u0cbf\u0c9c\u0cbf\u0cb8\u0ccd\u0c9f\u0cb0\u0ccd \u0cac\u0c9f\u0ca8\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf.");
        }
        else
        {
            // Only this form sets the header text; id 0 keeps the text the layout defines.
            text_inf.setText("\u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0c8f\u0ca8\u0cbe\u0ca6\u0cb0\u0cc2 \u0cb8\u0cae\u0cb8\u0ccd\u0caf\u0cc6 \u0c87\u0ca6\u0ccd\u0ca6\u0cb0\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0ca8\u0cae\u0ccd\u0cae\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb8\u0c82\u0caa\u0cb0\u0ccd\u0c95\u0cbf\u0cb8\u0cbf. feedback@acme.example ");
            mSend.setText("\u0c95\u0cb0\u0cc6 \u0cae\u0cbe\u0ca1\u0cb2\u0cc1 ");
            btncancel.setText("\u0ca8\u0cbf\u0cb0\u0ccd\u0c97\u0cae\u0cbf\u0cb8\u0cbf");
            text1.setText("\u0cb8\u0cb9\u0cbe\u0caf\u0cb5\u0cbe\u0ca3\u0cbf");
        }
        // The id is passed along with the activity and the dialog, so the same listener class
        // serves both forms.
        mSend.setOnClickListener(new DialogActionListener(this, alertDialog, id));


        btncancel.setOnClickListener(new DismissDialogListener(alertDialog));

        // Skips showing a window for an activity that is already closing; the dialog is still
        // built and, for id 0, the flag is already set.
        if (!isFinishing()) {
            alertDialog.show();
        }



    }


    /**
     * Keeps the menu for showTab and onResume, inflates it, then sets visibility. By default
     * filter and favourites show and call hides. For an unregistered type the add-user item also
     * shows. For a registered type add-user, filter and favourites hide, and call stays hidden
     * from the earlier step.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored first so later calls can change items after this method returns.
        this.menu = menu;
        getMenuInflater().inflate(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.menu.dash_menu1, menu);
        MenuItem item = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter);
        MenuItem item2 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_dash);
        MenuItem item3 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
        MenuItem item4 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav);
        item3.setVisible(false);
        item.setVisible(true);
        item4.setVisible(true);
        // These icons replace whatever the menu resource defines for the two items.
        item2.setIcon(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.drawable.ic_add_user1);
        item.setIcon(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.drawable.ic_filter);
        if (!p.getString2(this,new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete"))
        {
            item2.setVisible(true);
            item.setVisible(true);
            item4.setVisible(true);
            item3.setVisible(false);
        }
        else
        {
            item2.setVisible(false);
            item.setVisible(false);
            item4.setVisible(false);




        }


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each check is a separate if, but an item id matches at most one, so one action runs before
     * super. Filter, favourites and registration open another screen only when AppUtils reports a
     * network; otherwise a toast is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        if (item.getItemId() == brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter) {
            if (AppUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(this, Filter_progi.class));
            } else {
                AppUtils.showToast(this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            }
        }
        if (item.getItemId() == brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_dash) {

            // For an unregistered type, "prigi_modes" plus the type is set to "register" before
            // the network check, so the value is stored even when no screen opens.
            if (!p.getString2(this,new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete")) {
                p.putString2(this, new StringBuilder("prigi_modes").append(p.getString2(this, "sytaria_type")).toString(), "register");
                if (AppUtils.isNetworkAvailable(this)) {
                    startActivity(new Intent(this, num_reg.class));
                } else {
                    AppUtils.showToast(this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
                }
            } else {
                // For a registered type this item only shows a toast.
                AppUtils.showToast(this,"\u0c88\u0c97\u0cbe\u0c97\u0cb2\u0cc6\u0cd5 \u0ca8\u0cc6\u0cc2\u0cd5\u0c82\u0ca6\u0cbe\u0caf\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6.");
            }

        }

        if (item.getItemId() == brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call) {
            // Any id other than 0 gives the second form of the dialog.
            showInfoDialog(1);
        }
        if (item.getItemId() == brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav) {
            if (AppUtils.isNetworkAvailable(this)) {
                // Opens the favourites screen, which uses the same database file as this one.
                startActivity(new Intent(this, sytaria_main1.class));
            } else {
                AppUtils.showToast(this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closes the database handle opened in onCreate before the activity is torn down.
        if (mydatabase != null) {
            mydatabase.close();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on each return to this screen, for example after registration
        // elsewhere, so the status key is read again here.
        super.onResume();
        // The menu part runs only once the options menu exists. Add-user shows while unregistered
        // and hides once registered, and the call item hides in either case and on either tab.
        if (menu!=null) {
            MenuItem item2 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_dash);
            MenuItem item3= menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
            if (!p.getString2(this, new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete")) {
                item2.setVisible(true);
                item3.setVisible(false);

            } else {
                item2.setVisible(false);
                if (tabLayout.getSelectedTabPosition()==1)
                {
                    item3.setVisible(false);
                }
                else {
                    item3.setVisible(false);
                }
                System.out.println("================ / 321");
            }
        }
         // Worked case: a user returns from registration with the status now "Registration
         // complete" and tab2 still 0. The strip appears, and selecting index 1 (index 0 was
         // selected automatically when added) fires the listener, so showTab(1) loads
         // ProfileFragment. The menu items are hidden here too, and tab2 = 1 then stops later
         // resumes from forcing the second tab.
         if (p.getString2(this, new StringBuilder("sytaria_reg_comp_status").append(p.getString2(this, "sytaria_type")).toString()).equals("Registration complete"))
        {
          if (tab2 ==0)
          {
              tab2=1;
              tabLayout.setVisibility(View.VISIBLE);
              tabLayout.getTabAt(1).select();
              if (menu != null) {
                  MenuItem barmenu_srch = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_filter);
                  MenuItem barmenu_srch1 = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_fav);
                  MenuItem barmenu_call = menu.findItem(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R.id.action_call);
                  barmenu_srch.setVisible(false);
                  barmenu_srch1.setVisible(false);
                  barmenu_call.setVisible(false);
                  System.out.println("================ / 123");

              }
          }

         }
        else
        {
            // While unregistered the tab strip stays hidden, so only the fragment loaded in
            // onCreate is reachable.
            tabLayout.setVisibility(View.GONE);
        }
    }



}
