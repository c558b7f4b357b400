/*
 * Runs the store's home screen. On creation it reads a stored deep link into product, campaign,
 * source, medium and language values, opens a private SQLite database with wishlist and cart
 * tables, and wires up the drawer, toolbar, category tabs and image slider. getCategory then sends
 * a "home" request through Retrofit; its response fills the slider and category list and stores
 * user details, cart count and support text in shared preferences, and tabs_set builds an "All"
 * tab plus one tab and DiyaFragmentProductList per category. Tabs and the non-swipeable pager
 * drive each other through listeners. The cart badge, user name and menu items are refreshed from
 * preferences whenever the menu is prepared, the activity resumes or a fragment calls back.
 */
package brinoria.diya_library.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import brinoria.diya_library.DiyaAdvanceDrawerLayout;
import brinoria.diya_library.DiyaCustomViewPager;
import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import brinoria.diya_library.autoimageslider.IndicatorView.draw.controller.DrawController;
import brinoria.diya_library.autoimageslider.SliderAdapterExample;
import brinoria.diya_library.autoimageslider.SliderAnimations;
import brinoria.diya_library.autoimageslider.SliderView;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import brinoria.diya_library.pojo.DiyaHome;
import brinoria.diya_library.pojo.DiyaLanguage;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.pojo.DiyaSliderItem;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.diya_library.register.DiyaActivityUserReg;

public class DiyaMainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, DiyaFragmentProductList.OnClickCallbackFromFragment {
    /**
     * Static, so every instance and other classes share it. It is set to 1 just before the cart or
     * wish list is opened and set back to 0 in onCreate.
     */
    public static int load_resume = 0;
    public TextView text_user_name ;
    /**
     * Static pager adapter, replaced with a new empty instance on each onCreate; tabs_set appends
     * one fragment per tab to it.
     */
    public static Adapter addFragment ;
    public TextView warning_text_click, warning_text ;
    /**
     * Static flag read in onResume: a value of 1 makes the next resume select the first tab and
     * resets the flag to 0.
     */
    public static int load_tab = 0 ;
    public RelativeLayout layout_warning,parentLayout,layout_shimmer,layout_menu;
    public LinearLayout main_layout;
    public ImageView warning_imageView;
    public Toolbar toolbar;
    private DiyaAdvanceDrawerLayout mDrawerLayout;
    public TextView textCartItemCount;
    /**
     * Toolbar menu, captured in onCreateOptionsMenu and onPrepareOptionsMenu; it stays null until
     * the menu exists, which is why getCategory and onResume check it before calling updateBadge.
     */
    public Menu defaultMenu;
    /**
     * Drawer menu, kept so onResume can show or hide the query item again after registration state
     * changes.
     */
    public Menu nav_defaultMenu;
    private SliderAdapterExample adapter;
    /**
     * Counts back presses made while the first page is showing; at 0 the next press only shows a
     * toast, any higher value lets the press exit.
     */
    public int back_check = 0 ;
    public ImageView image_logo;
    /**
     * One map per category with keys "id" and "category", filled from the home response and read
     * by tabs_set in the same order.
     */
    public ArrayList<HashMap<String,Object>> arrayList;
    /**
     * Appended to by each successful home response and then serialised as a whole to the
     * ARRAY_USER_DETAILS preference, which the My Account drawer item reads back.
     */
    public ArrayList<DiyaHome.UserDetail>arrayListUser = new ArrayList<>();
    public ArrayList<DiyaProduct>arrayListDiyaProduct=new ArrayList<>();
    public DiyaProduct diyaProduct;
    public ImageView icon_forward, icon_backward;
    public DiyaAPIInterface diyaApiInterface;
    public TabLayout tabLayout;
    public CardView card_search,imageSliderCard;
    public Runnable runnable;
    public Handler handler;
    public SQLiteDatabase sqLiteDatabase;
    /**
     * Language id picked in the language dialog; the confirm button writes it to USER_LANGUAGE
     * before restarting this activity.
     */
    public String  select_id= "";
    public DiyaCustomViewPager viewPager;
    /**
     * Backing list of the language grid; each row holds lang_id, lang_name, lang_letter and
     * lang_status, where "set" marks the highlighted choice.
     */
    public ArrayList<HashMap<String,Object>> arrayDiyaLangList;
    public Dialog dialog_lang, dialog;
    /**
     * activity_from comes from the launching intent and decides where the exit paths go;
     * product_id, c, source, medium and lang are filled by the deep-link parsing in onCreate.
     */
    public String activity_from ="", url = "", product_id= "", c="", source="", medium="" ,lang ="";
    public SliderView sliderView;
    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    /**
     * Inflates the tab title layout with no parent, so the tab that receives the view supplies its
     * layout params.
     */
    private static View createTabView(final Context context, final String tabTitle) {
        View view = LayoutInflater.from(context).inflate(R.layout.diya_layout_tab_title, null, false);
        TextView txt_title = (TextView) view.findViewById(R.id.tabTitleText);
        txt_title.setText(tabTitle);
        return view;
    }

    /**
     * Setup order matters: views and preferences come first, the deep link is parsed before the
     * logo reads USER_LANGUAGE, and the Retrofit service is created before the first getCategory
     * call at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_home);

        imageSliderCard = findViewById(R.id.imageSliderCard);

        layout_menu=findViewById(R.id.layout_menu);
        layout_warning=findViewById(R.id.layout_warning);
        layout_shimmer=findViewById(R.id.layout_shimmer);
        warning_text_click = findViewById(R.id.warning_text_click);
        warning_text = findViewById(R.id.warning_text);
        warning_imageView = findViewById(R.id.warning_imageView);
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.diya_app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // activity_from is later compared against fixed names in the back and exit handlers to
        // decide whether to jump to another activity.
        Intent intent = getIntent();
        if(intent!=null){
            activity_from = intent.getStringExtra("activity_from");
        }


        /*CAMPAIGN TRACKING*/
        diyaSharedPreference.putString(this, "USER_CAMPAIGN", "");
        // With the line above, the three campaign keys are blanked on every start so values from
        // an earlier link do not linger; the parsing below writes back only non-empty values from
        // the current link.
        diyaSharedPreference.putString(this, "USER_SOURCE", "");
        diyaSharedPreference.putString(this, "USER_MEDIUM", "");
        String deeplink_url = diyaSharedPreference.getString(this, "deeplink_url");



        System.out.println("==== url "+deeplink_url);
        // Parsing runs only when the stored link is non-blank and contains "index.php"; otherwise
        // all deep-link fields keep their empty defaults.
        if (deeplink_url.trim().length() != 0) {

            if (deeplink_url.contains("index.php")) {
                product_id = "";
                c = "";
                source = "";
                medium = "";
                lang = "";


                if (deeplink_url.length() > 0) {

                    // Each '&' part goes to the first branch whose text it contains, checked in
                    // order pro_id, c=, lang=, s=, m=. For a link ending in
                    // index.php?pro_id=12&c=summer&s=mail the first part yields product_id "12",
                    // the second c "summer" and the third source "mail".
                    for (String retval : deeplink_url.split("&")) {

                        System.out.println("== diya url : " + retval);

                        if (retval.contains("index.php?pro_id")) {
                            // Takes the text from the last "pro_id=" onward and then removes the
                            // key, so "…index.php?pro_id=12" becomes "12".
                            product_id = retval.substring(retval.lastIndexOf("pro_id=")).trim().trim().replaceAll("pro_id=", "");
                        } else if (retval.contains("c=")) {
                            c = retval.trim().replaceAll("c=", "");
                            if (c.trim().length() != 0) {
                                diyaSharedPreference.putString(DiyaMainPage.this, "USER_CAMPAIGN", c);
                            }

                        } else if (retval.contains("lang=")) {
                            lang = retval.trim().replaceAll("lang=", "");

                        } else if (retval.contains("s=")) {
                            source = retval.trim().replaceAll("s=", "");
                            if (source.trim().length() != 0) {
                                diyaSharedPreference.putString(DiyaMainPage.this, "USER_SOURCE", source);
                            }
                        } else if (retval.contains("m=")) {
                            medium = retval.trim().replaceAll("m=", "");
                            if (medium.trim().length() != 0) {
                                diyaSharedPreference.putString(DiyaMainPage.this, "USER_MEDIUM", medium);
                            }
                        }
                    }

                }


                System.out.println("== diya pro_id : " + product_id);
                System.out.println("== diya c : " + c);
                System.out.println("== diya s : " + source);
                System.out.println("== diya m : " + medium);
                System.out.println("== diya lang : " + lang);

                // A language is stored only when none is saved yet: the link's lang value wins if
                // present, else the manifest meta-data value app_language_id_diya_store is used.
                // An existing choice is never overwritten here.
                if (lang.trim().length() != 0) {
                    if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().length() == 0) {
                        diyaSharedPreference.putString(DiyaMainPage.this, "USER_LANGUAGE", lang);
                    }
                } else {
                    if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().length() == 0) {
                        diyaSharedPreference.putString(DiyaMainPage.this, "USER_LANGUAGE", "" + UseMe.getContentFromMetaData(this, "app_language_id_diya_store"));
                    }
                }


            }
        }



        // Private database kept open for the activity's lifetime and closed in onDestroy. Each
        // table has an autoincrement id plus one stored id column.
        sqLiteDatabase=openOrCreateDatabase("diya_database", MODE_PRIVATE, null);
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS wishlist (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, wishlist_id INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS addtocart (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, addtocart_id INTEGER)");

        load_resume = 0 ;
        main_layout=findViewById(R.id.main_layout);
        parentLayout=findViewById(R.id.parentLayout);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Anyone not registered (USER_REG_STATUS other than "SUCCESS") has stored mobile and user
        // id blanked, so the home request goes out with empty values for them.
        if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
            diyaSharedPreference.putString(DiyaMainPage.this,"USER_MOBILE","");
            diyaSharedPreference.putString(DiyaMainPage.this,"USER_ID","");

        }

        // The toggle ties the drawer to the toolbar's navigation icon; the same string resource
        // serves as both the open and close description.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.diya_app_name, R.string.diya_app_name);

        // use the custom menu icon, falling back to the toggle's default indicator
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.diya_icon_menu);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();


        mDrawerLayout.setViewScale(Gravity.START, 1f);
        mDrawerLayout.setViewElevation(Gravity.START, 30);
        mDrawerLayout.useCustomBehavior(Gravity.START);

        NavigationView navigationView =  findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View hView =  navigationView.getHeaderView(0);
        text_user_name = hView.findViewById(R.id.text_user_name);
        image_logo = hView.findViewById(R.id.image_logo);

        // The header logo follows the stored language id: "2", "3", "5" and "4" each pick their
        // own drawable, and any other value, including none, keeps diya_logo_english.
        int resId = R.drawable.diya_logo_english;
        if(diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("2")){
            resId = R.drawable.diya_app_logo;
        }else if(diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("3")){
            resId = R.drawable.diya_logo_telugu;
        }else if(diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("5")){
            resId = R.drawable.diya_logo_kanada;
        }else if(diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("4")){
            resId = R.drawable.diya_logo_hindi;
        }
        Glide.with(this)
                .load("")
                .placeholder(resId)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image_logo);


        // The query item is shown only to registered users; onResume repeats this check on every
        // return.
        nav_defaultMenu = navigationView.getMenu();
        MenuItem nav_query = nav_defaultMenu.findItem(R.id.nav_query);
        if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
            nav_query.setVisible( false );
        }else{
            nav_query.setVisible( true );
        }

        //Toggle the drawer when the toolbar navigation icon is clicked
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if the drawer is open or not if open then close and vice versa.
                DrawerLayout drawer =findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else
                    drawer.openDrawer(GravityCompat.START);
            }
        });

        // Joins column 1 (the stored id; column 0 is the row id) of every row into a comma list:
        // rows holding 7 and 9 give "7,9", and an empty table gives an empty builder.
        @SuppressLint("Recycle") Cursor cursor3 = sqLiteDatabase.rawQuery("select * from wishlist", null);
        StringBuilder wishlist_id = new StringBuilder();
        while(cursor3.moveToNext()) {
            if(wishlist_id.length()==0){
                String row1 = cursor3.getString(1);
                wishlist_id= new StringBuilder(row1);
            }else{

                wishlist_id.append(",");
                wishlist_id.append(cursor3.getString(1));
            }
        }
        cursor3.close();

        @SuppressLint("Recycle") Cursor cursor4 = sqLiteDatabase.rawQuery("select * from addtocart", null);
        StringBuilder addtocart_id = new StringBuilder();
        while(cursor4.moveToNext()) {
            if(addtocart_id.length()==0){
                String row1 = cursor4.getString(1);
                addtocart_id= new StringBuilder(row1);
            }else{

                addtocart_id.append(",");
                addtocart_id.append(cursor4.getString(1));
            }
        }
        cursor4.close();

        System.out.println("==== alex wishlist id "+ wishlist_id);
        System.out.println("==== alex addtocart id "+ addtocart_id);


        // The header name shows only when a non-empty USER_NAME is stored; getCategory and
        // updateBadge repeat this after the user data may have changed.
        if(diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME").length()==0){
            text_user_name.setVisibility( View.GONE );
        }else{
            text_user_name.setVisibility(View.VISIBLE);
            text_user_name.setText(""+ diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME"));
        }


        card_search= findViewById(R.id.card_search);
        // Search opens only when a network is available; otherwise a snackbar on the parent layout
        // explains why.
        card_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                    Intent intent = new Intent(DiyaMainPage.this, DiyaSearchProduct.class);
                    startActivity(intent);
                } else {
                    Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_LONG).show();
                }

            }
        });

        viewPager = findViewById(R.id.view_pager);
        // The adapter starts empty; tabs_set fills it once categories arrive, then notifies the
        // pager.
        addFragment=new Adapter(getSupportFragmentManager());
        viewPager.setAdapter(addFragment);

        icon_backward = findViewById(R.id.icon_backward);
        icon_forward = findViewById(R.id.icon_forward);
        sliderView = findViewById(R.id.imageSlider);
        adapter = new SliderAdapterExample(this);



        // Indicator clicks only log the current slider position.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                Log.i("GGG", "onIndicatorClicked: " + sliderView.getCurrentPagePosition());
            }
        });

                // Returning true consumes every touch, so the pager can't be swiped; pages change
                // only through tabs, the arrow icons or code.
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        return true;
                    }
                });

                // Keeps the tab strip in step with the pager: when a page is selected, the tab at
                // the same index is selected, if it exists.
                viewPager.setOnPageChangeListener(new DiyaCustomViewPager.OnPageChangeListener() {
                    public void onPageScrollStateChanged(int state) {
                    }

                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    public void onPageSelected(int position) {

                        System.out.println("===noti position1 " + position);

                        TabLayout.Tab tab;
                        tab = tabLayout.getTabAt(position);
                        if (tab != null) {
                            tab.select();
                        }

                    }
                });




        tabLayout = findViewById(R.id.tabs);
        // Selecting a tab moves the pager to the same index; reselecting does the same, so tapping
        // the current tab snaps the pager back to it.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("===noti position2 " + tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {

                System.out.println("===noti position3 " + tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        icon_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTabAt returns null for an index below 0 or past the last tab, so the arrows
                // simply stop at either end. With no tab selected the position is -1, so forward
                // goes to tab 0.
                TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() - 1);
                if (tab != null) {
                    tab.select();
                }

            }
        });

        icon_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + 1);
                if (tab != null) {
                    tab.select();
                }

            }
        });

        // Retry hides the warning and sends the home request again, but only when a network is
        // available.
        warning_text_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UseMe.isNetworkAvailable(v.getContext())) {
                    layout_warning.setVisibility(View.GONE);
                    getCategory();
                } else {
                    Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_LONG).show();
                }

            }
        });

        // The Retrofit service must exist before getCategory runs just below, and before the retry
        // or language dialog use it.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);
        arrayList=new ArrayList<>();

        // Offline at start, the menu area is hidden and the warning shows the network image and a
        // Retry label instead of loading.
        if(UseMe.isNetworkAvailable(this)){
            layout_warning.setVisibility(View.GONE);
            getCategory();
        }else{
            layout_menu.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);
            warning_imageView.setImageResource(R.drawable.diya_image_net_check);
            warning_text.setText(UseString.NET_CHECK_LOAD);
            warning_text_click.setText("Retry");
        }

    }

    /**
     * Shows the shimmer and posts the home request built from stored preferences. Retrofit
     * delivers both callbacks on the main thread, so they update views directly. The result is
     * read only from the body's first element.
     */
    private void getCategory(){
        layout_shimmer.setVisibility(View.VISIBLE);

                HashMap<String, String> map = new HashMap<>();
                map.put("action", "home");
                map.put("user_id", ""+ diyaSharedPreference.getString(this, "USER_ID"));
                map.put("lang", ""+ diyaSharedPreference.getString(this, "USER_LANGUAGE") );
                map.put("from_app", ""+ diyaSharedPreference.getString(this, "USER_APP"));
                map.put("mobileno",""+ diyaSharedPreference.getString(this, "USER_MOBILE"));
                diyaApiInterface.getHome(map)
                .enqueue(new Callback<List<DiyaHome>>() {
                // A network or parsing failure hides the shimmer and menu and shows the generic
                // error state with a "Try again" label.
                @Override
                public void onFailure(Call<List<DiyaHome>> call, Throwable e) {
                    System.out.println("== diya error " + e.getMessage());
                    layout_shimmer.setVisibility(View.GONE);
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.VISIBLE);
                    warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                    warning_text.setText(UseString.RESPONSE_MSG);
                    warning_text_click.setText("Try again");
                }

                @Override
                public void onResponse(Call<List<DiyaHome>> call, Response<List<DiyaHome>> response) {
                    // A null body (for example an HTTP error status) falls to the else branch
                    // below and shows the same error state as a failure.
                    if (response.body() != null) {
                        // Categories are cleared first, so a later successful call rebuilds the
                        // list from that response alone.
                        arrayList.clear();
                        for (int k = 0; k < response.body().get(0).getSlidar().size(); k++) {
                            DiyaSliderItem sliderItem = new DiyaSliderItem();

                            sliderItem.setImageUrlClick(""+ response.body().get(0).getSlidar().get(k).getLink());
                            sliderItem.setImageUrl("" + response.body().get(0).getSlidar().get(k).getImageUrl());
                            adapter.addItem(sliderItem);

                        }

                        for (int i = 0; i < response.body().get(0).getCategory().size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", response.body().get(0).getCategory().get(i).getId());
                            map.put("category", response.body().get(0).getCategory().get(i).getCategory());

                            arrayList.add(map);
                        }

                        // A first user detail whose status contains "New User" blanks the stored
                        // name, so the header hides it.
                        arrayListUser.addAll(response.body().get(0).getUserDetails());
                        if(response.body().get(0).getUserDetails().get(0).getUserStatus().trim().contains("New User")){
                            diyaSharedPreference.putString(DiyaMainPage.this, "USER_NAME", "");
                        }

                        // The user details are stored as JSON; the My Account drawer item parses
                        // them back into DiyaOtpCheck.UserDtail objects, matched by field names.
                        String user_data = new Gson().toJson(arrayListUser);
                        //Add data to Shared Preference
                        diyaSharedPreference.putString(DiyaMainPage.this, "ARRAY_USER_DETAILS", user_data);



                        // The cart count arrives as text; Integer.parseInt throws
                        // NumberFormatException on a non-numeric value, and that exception leaves
                        // the callback before the views below are updated.
                        diyaSharedPreference.putInt(DiyaMainPage.this,"USER_CART_COUNT", Integer.parseInt(response.body().get(0).getCartWishlist().get(0).getCartItem()));



                        // The contact text stored here is what callDialog renders in the support
                        // dialog; the info text is only stored.
                        diyaSharedPreference.putString(DiyaMainPage.this,"USER_ANY_QUERIES",response.body().get(0).getOtherDetails().get(0).getContact());
                        diyaSharedPreference.putString(DiyaMainPage.this,"USER_INFO",response.body().get(0).getOtherDetails().get(0).getInfo());


                        // The slider is attached and auto-cycles every 5 seconds only when at
                        // least one slide came back; an empty list hides its card.
                        if (response.body().get(0).getSlidar().size() != 0) {
                            imageSliderCard.setVisibility(View.VISIBLE);
                            sliderView.setSliderAdapter(adapter);
                            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
                            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                            sliderView.setAutoCycleDirection(0);
                            sliderView.setIndicatorSelectedColor(Color.WHITE);
                            sliderView.setIndicatorUnselectedColor(Color.GRAY);
                            sliderView.setScrollTimeInSec(5); //set scroll delay in seconds
                            sliderView.setAutoCycle(true);
                            sliderView.startAutoCycle();
                        } else {
                            imageSliderCard.setVisibility(View.GONE);
                        }

                        // Even with slides present, a first slide whose status is "No Data" hides
                        // the card again, overriding the block above.
                        if (response.body().get(0).getSlidar().size() != 0) {
                        System.out.println("== diya getSlidar "+response.body().get(0).getSlidar().get(0).getStatus());
                        if(response.body().get(0).getSlidar().get(0).getStatus().equals("No Data")){
                            imageSliderCard.setVisibility(View.GONE);
                        }else{
                            imageSliderCard.setVisibility(View.VISIBLE);
                        }
                        }

                        // Tabs are built only when at least one category arrived; with none, the
                        // pager stays empty.
                        if (arrayList.size() != 0) {
                            tabs_set();
                        }

                        if(diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME").length()==0){
                            text_user_name.setVisibility( View.GONE );
                        }else{
                            text_user_name.setVisibility(View.VISIBLE);
                            text_user_name.setText(""+ diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME"));
                        }

                        // The badge is refreshed only if the toolbar menu already exists;
                        // otherwise onPrepareOptionsMenu does it once the menu is built.
                        if (defaultMenu != null) {
                            updateBadge(defaultMenu);
                        }
                        layout_shimmer.setVisibility(View.GONE);
                        layout_menu.setVisibility(View.VISIBLE);
                        layout_warning.setVisibility(View.GONE);

                    }else{
                        layout_shimmer.setVisibility(View.GONE);
                        layout_menu.setVisibility(View.GONE);
                        layout_warning.setVisibility(View.VISIBLE);
                        warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                        warning_text.setText(UseString.RESPONSE_MSG);
                        warning_text_click.setText("Try again");
                    }
                }
            });
            }

    /**
     * Holds pre-built fragment instances and returns them by position; each fragment learns its
     * category through the "cat_id" argument.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        /**
         * The id goes into the fragment's arguments as "cat_id" and is also kept in the title
         * list; the "All" tab passes an empty id.
         */
        public void addFragment(Fragment fragment, String category_id) {

            Bundle bundle = new Bundle();
            bundle.putString("cat_id", category_id);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            mFragmentTitles.add(category_id);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Besides inflating the menu, this stores it for later badge updates, shows the action_search
     * item only to registered users, and hooks up the blinking cart badge.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.diya_toolmenu_dash, menu);
        defaultMenu=menu;

        MenuItem action_favorite=menu.findItem(R.id.action_search);
        if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
            action_favorite.setVisible( false );
        }else{
            action_favorite.setVisible( true );
        }

        MenuItem action_cart = menu.findItem(R.id.action_cart);
        action_cart.setVisible( true );
        View actionView = action_cart.getActionView();
        textCartItemCount = actionView.findViewById(R.id.cart_badge);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        textCartItemCount.startAnimation(animation);


        // The cart item uses a custom action view, which does not trigger menu selection by
        // itself, so its click is forwarded to onOptionsItemSelected.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(action_cart);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        System.out.println("====menu " + menuItem.getItemId());


        // Unregistered users are sent to mobile verification tagged "my_cart"; registered users
        // open the cart with load_resume set to 1. Both paths need a network.
        if (menuItem.getItemId() == R.id.action_cart) {


            if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    Intent intent = new Intent(DiyaMainPage.this, DiyaActivityMobileVerify.class);
                    intent.putExtra("click_from", "my_cart");
                    startActivity(intent);

                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }else{

                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    load_resume = 1;
                    startActivity(new Intent(DiyaMainPage.this, DiyaMyCard.class));
                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }


            }


        }

        // The item with id action_search opens the customer-support dialog, not a search screen.
        if (menuItem.getItemId() == R.id.action_search) {
            callDialog();

        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs each time the menu is about to be shown, so the badge reflects the cart count stored at
     * that moment.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        defaultMenu=menu;
        updateBadge(menu);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Needs textCartItemCount, which onCreateOptionsMenu sets, so callers only call it once a menu
     * exists. It reads USER_CART_COUNT from preferences rather than any field.
     */
    private void updateBadge(Menu menu) {


        System.out.println("== diya cart count1 "+diyaSharedPreference.getInt(textCartItemCount.getContext(),"USER_CART_COUNT"));
        System.out.println("== diya wishlist count1 "+diyaSharedPreference.getInt(textCartItemCount.getContext(),"USER_WISHLIST_COUNT"));

        // A count of 0 hides the badge and stops its blink; any other value, say 3, shows "3" and
        // restarts the blink animation.
        if (diyaSharedPreference.getInt(textCartItemCount.getContext(),"USER_CART_COUNT") == 0) {
            textCartItemCount.clearAnimation();
            textCartItemCount.setVisibility(View.GONE);
        }else{
            textCartItemCount.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
            textCartItemCount.startAnimation(animation);
            textCartItemCount.setText(""+diyaSharedPreference.getInt(textCartItemCount.getContext(),"USER_CART_COUNT"));
        }

        // Guarded because this can run through the menu callbacks independently of onCreate's view
        // lookups.
        if( text_user_name != null){
            if(diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME").length()==0){
                text_user_name.setVisibility( View.GONE );
            }else{
                text_user_name.setVisibility(View.VISIBLE);
                text_user_name.setText(""+ diyaSharedPreference.getString(DiyaMainPage.this, "USER_NAME"));
            }
        }



    }

    /**
     * Builds a cancelable confirm dialog whose message puts the app name in red through
     * Html.fromHtml.
     */
    private void exitDialog() {

        dialog = new Dialog(DiyaMainPage.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.diya_layout_dialog_warning);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView text_yes = dialog.findViewById(R.id.text_no);
        TextView text_no = dialog.findViewById(R.id.text_yes);
        TextView text_head = dialog.findViewById(R.id.text_head);
        TextView text_content = dialog.findViewById(R.id.text_content);

        text_yes.setText("Yes");
        text_no.setText("No");



            text_head.setVisibility( View.VISIBLE );
            text_head.setText(R.string.diya_app_name);
            text_content.setText(Html.fromHtml("Are you sure want to exit from <font color=red>"+getString(R.string.diya_app_name)+"</font>?"));



        text_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routing matches onBackPressed: for these four activity_from values, if
                // UseMe.getOpenActivity returns a class, it starts that class before finishing;
                // otherwise the activity just finishes.
                if(activity_from.equals("deeplink") || activity_from.equals("payment")  || activity_from.equals("my_cart") || activity_from.equals("shop_now")){
                    if (UseMe.getOpenActivity(DiyaMainPage.this) != null) {
                        Intent intent = new Intent(DiyaMainPage.this, UseMe.getOpenActivity(DiyaMainPage.this));
                        // NEW_TASK with CLEAR_TASK clears the existing task, so the started
                        // activity becomes its only entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }else{
                    finish();
                }




            }
        });
        text_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is dismissed only while the activity is not finishing.
               if(!isFinishing()) {
                   dialog.dismiss();
               }
            }
        });

        dialog.show();
    }


    /**
     * Back works in this order: close the open drawer, else return to the first page, else on the
     * first press count it and show a toast; a further press exits.
     */
    public void onBackPressed() {

        // An open drawer is closed first; otherwise a non-first page returns to page 0, and only
        // on page 0 does the press count toward exiting.
        DrawerLayout drawer=findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START))
           drawer.closeDrawer(GravityCompat.START);
        else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }else{
                // back_check is only ever increased, so after the first toast every later back
                // press on page 0 exits.
                if(back_check != 0) {

                    if(activity_from.equals("deeplink") || activity_from.equals("payment")  || activity_from.equals("my_cart") || activity_from.equals("shop_now")){
                        if (UseMe.getOpenActivity(DiyaMainPage.this) != null) {
                            Intent intent = new Intent(DiyaMainPage.this, UseMe.getOpenActivity(DiyaMainPage.this));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }else{
                        finish();
                    }

                }
                else {
                    back_check = back_check + 1;
                    UseMe.toast_center(DiyaMainPage.this, "Please click one more time to exit");

                }
            }
        }
    }

    /**
     * Preferences may have changed while another screen was in front, so visibility of the query
     * items, the badge and the user name are re-read on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(defaultMenu != null) {
            MenuItem action_favorite = defaultMenu.findItem(R.id.action_search);
            if (!diyaSharedPreference.getString(DiyaMainPage.this, "USER_REG_STATUS").equals("SUCCESS")) {
                action_favorite.setVisible(false);
            } else {
                action_favorite.setVisible(true);
            }
            updateBadge(defaultMenu);
        }

            if(nav_defaultMenu != null) {
                MenuItem nav_query = nav_defaultMenu.findItem(R.id.nav_query);
                if (!diyaSharedPreference.getString(DiyaMainPage.this, "USER_REG_STATUS").equals("SUCCESS")) {
                    nav_query.setVisible(false);
                } else {
                    nav_query.setVisible(true);
                }
            }


        // When load_tab is 1 the flag is reset and the first ("All") tab is selected, if tabs
        // exist.
        if(load_tab == 1){
            load_tab = 0 ;

            if(tabLayout != null) {
                TabLayout.Tab tab;
                tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
            }
        }
        // Same rule as onCreate: without successful registration the stored user id and mobile
        // stay blank.
        if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
            diyaSharedPreference.putString(DiyaMainPage.this,"USER_ID","");
            diyaSharedPreference.putString(DiyaMainPage.this,"USER_MOBILE","");

        }
    }


    /**
     * Closes the drawer, then handles the tapped item; returning true marks the item as selected
     * in the navigation view.
     */
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

        if (id == R.id.nav_my_account) {
            if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    Intent intent = new Intent(DiyaMainPage.this, DiyaActivityMobileVerify.class);
                    intent.putExtra("click_from", "my_account");
                    startActivity(intent);

                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }else{
                if (UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                    // Reads the JSON stored by getCategory; an exact status of "New User" opens
                    // registration with click "add", and any other status opens My Account. The
                    // first element is used.
                    String response = diyaSharedPreference.getString(DiyaMainPage.this, "ARRAY_USER_DETAILS");
                    Gson gson = new Gson();
                    ArrayList<DiyaOtpCheck.UserDtail> userDtails = gson.fromJson(response, new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
                    }.getType());
                    System.out.println("== diya getUser_status " + userDtails.get(0).getUser_status());
                    if(userDtails.get(0).getUser_status().equals("New User")){
                        Intent intent = new Intent(DiyaMainPage.this, DiyaActivityUserReg.class);
                        intent.putExtra("click","add");
                        intent.putExtra("activity_from","my_account");
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(DiyaMainPage.this, DiyaMyAccount.class);
                        intent.putExtra("activity_from", "home");
                        startActivity(intent);
                    }

                } else {
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }

        }

        if (id == R.id.nav_my_order) {
            if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    Intent intent = new Intent(DiyaMainPage.this, DiyaActivityMobileVerify.class);
                    intent.putExtra("click_from", "my_order");
                    startActivity(intent);

                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }else{
                if (UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                    Intent intent = new Intent(DiyaMainPage.this, DiyaMyOrder.class);
                    intent.putExtra("activity_from", "home");
                    startActivity(intent);
                } else {
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }

        }



        // The wish list has no registration check, only the network check.
        if (id == R.id.nav_wish_list) {
            if (UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                load_resume = 1;
                startActivity(new Intent(DiyaMainPage.this, DiyaMyWishList.class));
            } else {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            }

        }

        if (id == R.id.nav_my_cart) {

            if(!diyaSharedPreference.getString(DiyaMainPage.this,"USER_REG_STATUS").equals("SUCCESS")){
                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    Intent intent = new Intent(DiyaMainPage.this, DiyaActivityMobileVerify.class);
                    intent.putExtra("click_from", "my_cart");
                    startActivity(intent);

                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }

            }else{

                if(UseMe.isNetworkAvailable(DiyaMainPage.this)){
                    load_resume = 1;
                    startActivity(new Intent(DiyaMainPage.this, DiyaMyCard.class));
                }else{
                    UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
                }


            }
        }

        // Shows the same support dialog as the toolbar item.
        if (id == R.id.nav_query) {

            callDialog();

        }

        // The language list is fetched from the server, so the dialog opens only when a network is
        // available.
        if (id == R.id.nav_lang) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                languageDialog(DiyaMainPage.this);
            }
        }

        // This and the next three items all open DiyaPrivacyPolicy and differ only in the url
        // extra taken from UseString.
        if (id == R.id.nav_terms) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                Intent intent = new Intent(DiyaMainPage.this, DiyaPrivacyPolicy.class);
                intent.putExtra("url", UseString.URL_TERMS);
                startActivity(intent);
            }
        }

        if (id == R.id.nav_privacy) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                Intent intent = new Intent(DiyaMainPage.this, DiyaPrivacyPolicy.class);
                intent.putExtra("url", UseString.URL_PRIVACY);
                startActivity(intent);
            }
        }

        if (id == R.id.nav_refund) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                Intent intent = new Intent(DiyaMainPage.this, DiyaPrivacyPolicy.class);
                intent.putExtra("url", UseString.URL_REFUND);
                startActivity(intent);
            }
        }

        if (id == R.id.nav_about_us) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                Intent intent = new Intent(DiyaMainPage.this, DiyaPrivacyPolicy.class);
                intent.putExtra("url", UseString.URL_ABOUT);
                startActivity(intent);
            }
        }

        if (id == R.id.nav_shipping) {
            if (!UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                UseMe.toast_center(DiyaMainPage.this, UseString.NET_CHECK);
            } else {
                Intent intent = new Intent(DiyaMainPage.this, DiyaPrivacyPolicy.class);
                intent.putExtra("url", UseString.URL_SHIPPING);
                startActivity(intent);
            }
        }






        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the exit dialog and the database handle opened in onCreate.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }

    }

    /**
     * Tab index 0 is "All" with an empty cat_id; category i becomes tab i+1. Tabs and fragments
     * are added in the same order, so tab and page indexes match.
     */
    public void tabs_set() {

            TabLayout.Tab tab;
            tab = tabLayout.newTab();
            tab.setCustomView(createTabView(this, "All"));
            tabLayout.addTab(tab);
            addFragment.addFragment(new DiyaFragmentProductList(), "");

            // Index of the category whose id equals the deep-link product_id. For categories with
            // ids 4, 7, 9 and product_id "7", tab_pos is 1 and tab 2 is selected later. Without a
            // match it stays 0.
            int tab_pos=0;
            for (int i = 0; i < arrayList.size(); i++) {

                System.out.println("=== product_id1 " + product_id);
                System.out.println("=== product_id2 " + arrayList.get(i).get("id"));

                tab = tabLayout.newTab();
                tab.setCustomView(createTabView(this, "" + arrayList.get(i).get("category")));
                tabLayout.addTab(tab);
                addFragment.addFragment(new DiyaFragmentProductList(), "" + arrayList.get(i).get("id"));
                if(product_id.trim().equals(arrayList.get(i).get("id").toString().trim())){
                    tab_pos = i;
                    System.out.println("=== tab "+tab_pos);
                }
            }
            // The pager must hear that its adapter gained the fragments added above.
            addFragment.notifyDataSetChanged();

        final int finalTab_pos = tab_pos;
        // After 500 ms on the main thread, an empty product_id selects "All"; otherwise tab
        // tab_pos+1 is selected, which is the first category tab when nothing matched.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (product_id.length() == 0) {
                        TabLayout.Tab tab;
                        tab = tabLayout.getTabAt(0);
                        if (tab != null) {
                            tab.select();
                        }
                    } else {
                        TabLayout.Tab tab;
                        tab = tabLayout.getTabAt(finalTab_pos + 1);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                }
            }, 500);

        }


    /*language dialog*/
    private void languageDialog(final Context context) {

        // The dialog is shown at once while the request runs; the list fills when the response
        // arrives.
        arrayDiyaLangList=new ArrayList<>();

        dialog_lang = new Dialog(context);
        dialog_lang.setContentView(R.layout.diya_layout_language);
        dialog_lang.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final LinearLayout layout_menu = dialog_lang.findViewById(R.id.layout_menu);
        final ProgressBar progress = dialog_lang.findViewById(R.id.progress);

        CardView card_select_lang = dialog_lang.findViewById(R.id.card_select_lang);
        RecyclerView lang_list = dialog_lang.findViewById(R.id.lang_list);

        // A two-column grid; GridLayoutManager extends LinearLayoutManager, so the adapter's cast
        // to LinearLayoutManager holds.
        lang_list.setLayoutManager(new GridLayoutManager(context, 2));
        ImageView image_close = dialog_lang.findViewById(R.id.image_close);


        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_lang != null) {
                    if (dialog_lang.isShowing()) {
                        dialog_lang.dismiss();
                    }
                }
            }
        });

        // Confirming stores select_id as USER_LANGUAGE, then starts a fresh copy of this activity
        // with the same activity_from and finishes this one, so getCategory runs again with the
        // new lang value.
        card_select_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UseMe.isNetworkAvailable(DiyaMainPage.this)) {
                    if (dialog_lang != null) {
                        if (dialog_lang.isShowing()) {
                            dialog_lang.dismiss();
                        }
                    }
                    diyaSharedPreference.putString(context,"USER_LANGUAGE", ""+select_id);
                    Intent intent = new Intent(context, DiyaMainPage.class);
                    intent.putExtra("activity_from", activity_from);
                    startActivity(intent);
                    finish();

                } else {
                    UseMe.toast_center(context, UseString.NET_CHECK);
                }

            }
        });



        image_close.setVisibility(View.VISIBLE);
        dialog_lang.setCancelable(true);



                // The request sends the current language so the names can come back in it.
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "get_lang");
                    map.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"));
                    map.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE") );

                diyaApiInterface.getDiyaLanguage(map)
                    .enqueue(new Callback<List<DiyaLanguage>>() {
                        // On failure the call is cancelled, the progress spinner stays visible
                        // with the list hidden, and a toast reports the error.
                        @Override
                        public void onFailure(Call<List<DiyaLanguage>> call, Throwable e) {
                            System.out.println("== diya error " + e.getMessage());
                            call.cancel();
                            layout_menu.setVisibility(View.GONE);
                            progress.setVisibility(View.VISIBLE);
                            UseMe.toast_center(context, UseString.RESPONSE_MSG);
                        }

                        @Override
                        public void onResponse(Call<List<DiyaLanguage>> call, Response<List<DiyaLanguage>> response) {
                            if (response.body() != null) {
                                // Rows are built only when the first entry's status is "Success";
                                // any other status or a null body only shows a toast.
                                if (response.body().get(0).getStatus().equals("Success")) {
                                    arrayDiyaLangList.clear();

                                    layout_menu.setVisibility(View.GONE);
                                    progress.setVisibility(View.VISIBLE);

                                    for (int i = 0; i < response.body().size(); i++) {
                                        System.out.println("=== class name " + response.body().get(i).getId());
                                        System.out.println("=== class id " + response.body().get(i).getId());

                                        HashMap<String, Object> mapLang = new HashMap<>();

                                        mapLang.put("lang_id", "" + response.body().get(i).getId());
                                        mapLang.put("lang_name", "" + response.body().get(i).getLname());
                                        mapLang.put("lang_letter", "" + response.body().get(i).getL_letter());
                                        // With a stored language, select_id starts as that id and
                                        // the matching row gets "set". For a stored "3" the row
                                        // with id 3 is highlighted, and the rest keep the server's
                                        // status.
                                        if (!diyaSharedPreference.getString(DiyaMainPage.this,"USER_LANGUAGE").equals("")) {
                                            select_id = ""+ diyaSharedPreference.getString(DiyaMainPage.this,"USER_LANGUAGE");
                                            if (diyaSharedPreference.getString(DiyaMainPage.this,"USER_LANGUAGE").equals("" + response.body().get(i).getId())) {
                                                mapLang.put("lang_status", "set");
                                            } else {
                                                mapLang.put("lang_status", "" + response.body().get(i).getStatus());
                                            }
                                        } else {
                                            mapLang.put("lang_status", "" + response.body().get(i).getStatus());
                                        }

                                        arrayDiyaLangList.add(mapLang);
                                    }

                                    // The adapter receives arrayDiyaLangList itself, so its click
                                    // handler and this field work on the same list.
                                    RecyclerViewAdapter adapter = new RecyclerViewAdapter(context, arrayDiyaLangList, lang_list);
                                    lang_list.setAdapter(adapter);

                                } else {
                                    UseMe.toast_center(context, UseString.RESPONSE_MSG);
                                }
                            } else {
                                UseMe.toast_center(context, UseString.RESPONSE_MSG);
                            }

                            // After any response the spinner is hidden and the list area shown,
                            // even when no rows were built.
                            progress.setVisibility(View.GONE);
                            layout_menu.setVisibility(View.VISIBLE);
                        }
                    });




        // Showing is skipped when the activity is finishing.
        if(!isFinishing()) {
            dialog_lang.show();
        }


    }

    /**
     * Language grid adapter. It draws only the item view type and carries a load-more hook that
     * fires when scrolling nears the end.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context activity;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private int VIEW_TYPE_NO_DATA = 0;
        public ArrayList<HashMap<String, Object>> arrayListAdapter;
        private boolean isLoading;
        private final int visibleThreshold = 1;
        private int lastVisibleItem, totalItemCount;
        private DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;
        public RecyclerViewAdapter(Context context, ArrayList<HashMap<String, Object>> _arrayListCategory, RecyclerView recyclerView) {
            this.arrayListAdapter =_arrayListCategory;
            this.activity = context;
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    System.out.println("total count : " + totalItemCount);
                    System.out.println("last count : " + lastVisibleItem);
                    if (!isLoading) {
                        // Fires once when the last visible position plus 1 reaches the item count,
                        // e.g. 6 items with position 5 visible. isLoading then blocks further
                        // calls until setLoaded.
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (mDiyaOnLoadMoreListener != null) {
                                mDiyaOnLoadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                }
            });
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_language, parent, false);
                return new DataViewHoldernew(view);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof DataViewHoldernew) {
                DataViewHoldernew mHolder = (DataViewHoldernew) holder;
                //binding values to view
                mHolder.text_lang_name.setText(""+arrayListAdapter.get(position).get("lang_name"));
                mHolder.text_letter.setText(""+arrayListAdapter.get(position).get("lang_letter"));
                // The row marked "set" is drawn with the theme colour and white text; every other
                // row is white with black text.
                if(arrayListAdapter.get(position).get("lang_status").toString().trim().equals("set")){
                    mHolder.text_lang_name.setTextColor(getResources().getColor(R.color.white));
                    mHolder.card_select.setCardBackgroundColor(getResources().getColor(R.color.app_theme_color));
                }else{
                    mHolder.card_select.setCardBackgroundColor(getResources().getColor(R.color.white));
                    mHolder.text_lang_name.setTextColor(getResources().getColor(R.color.black));
                }

                // Leaves at most one row marked "set": every "set" row is first rewritten to
                // "Success", then the tapped row gets "set" and its id becomes select_id.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        for (int i=0;i<arrayDiyaLangList.size();i++){
                            if(arrayDiyaLangList.get(i).get("lang_status").equals("set")){
                                HashMap<String, Object> mapLang = new HashMap<>();

                                mapLang.put("lang_id", ""+arrayDiyaLangList.get(i).get("lang_id"));
                                mapLang.put("lang_name", ""+ arrayDiyaLangList.get(i).get("lang_name"));
                                mapLang.put("lang_letter", ""+ arrayDiyaLangList.get(i).get("lang_letter"));
                                mapLang.put("lang_status", "Success");
                                arrayDiyaLangList.set(i,mapLang);
                            }
                        }

                        // The tapped row gets a new map instead of a changed one;
                        // notifyDataSetChanged then redraws all rows with the new highlight.
                        HashMap<String, Object> mapLang = new HashMap<>();

                        mapLang.put("lang_id", ""+arrayListAdapter.get(position).get("lang_id"));
                        mapLang.put("lang_name", ""+ arrayListAdapter.get(position).get("lang_name"));
                        mapLang.put("lang_letter", ""+ arrayListAdapter.get(position).get("lang_letter"));
                        mapLang.put("lang_status", "set");
                        arrayDiyaLangList.set(position,mapLang);
                        select_id = ""+ arrayListAdapter.get(position).get("lang_id");
                        notifyDataSetChanged();

                    }
                });

            }
        }

        /**
         * Every row uses the item layout.
         */
        @Override
        public int getItemViewType(int position) {
            arrayListAdapter.get(position);
            return VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return arrayListAdapter == null ? 0 : arrayListAdapter.size();
        }

        /**
         * Clears isLoading so the scroll listener can trigger the load-more listener again.
         */
        public void setLoaded() {
            isLoading = false;
        }

        public void setLoadNoData(int VIEW_TYPE_NO_DATA) {
            this.VIEW_TYPE_NO_DATA = VIEW_TYPE_NO_DATA;
        }

        /**
         * The scroll listener calls this listener only when it is set; without one, reaching the
         * end just sets isLoading.
         */
        public void setOnLoadMoreListener(DiyaOnLoadMoreListener mDiyaOnLoadMoreListener) {
            this.mDiyaOnLoadMoreListener = mDiyaOnLoadMoreListener;
        }


        /**
         * Holds the name, letter and card views of one row, looked up once when the row is
         * created.
         */
        public class DataViewHoldernew extends RecyclerView.ViewHolder {
            public TextView text_lang_name,text_letter;
            public CardView card_select;

            public DataViewHoldernew(View itemView) {
                super(itemView);
                text_lang_name = itemView.findViewById(R.id.text_lang_name);
                text_letter = itemView.findViewById(R.id.text_letter);
                card_select=itemView.findViewById(R.id.card_select);


            }
        }
    }


    /**
     * Builds a dialog that renders the stored USER_ANY_QUERIES text twice: as HTML in a WebView
     * and as Html.fromHtml text in a TextView.
     */
    public void callDialog() {
        Dialog dialog6 = new Dialog(DiyaMainPage.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog6.setContentView(R.layout.diya_layout_dialog_call);
        dialog6.setCancelable(true);
        dialog6.setCanceledOnTouchOutside(true);

        ImageView loading = dialog6.findViewById(R.id.loading);
        WebView webview = dialog6.findViewById(R.id.webview);

        // Consuming long clicks keeps the WebView from starting text selection.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View paramView) {
                return true;
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);

        // The stored text is wrapped in an HTML page that declares a bamini font loaded from the
        // app's assets.
        webview.loadDataWithBaseURL("", "<!DOCTYPE html> <html><head><style> body { } table { " + " <font face='bamini' > "
                + "}</style><style> @font-face { font-family:'bamini';" + " src: url('file:///android_asset/baamini.ttf') }"
                + " </style> </head> <body >" + diyaSharedPreference.getString(DiyaMainPage.this, "USER_ANY_QUERIES") + "</body></html>", "text/html", "utf-8", null);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    loading.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    loading.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Taps on links never navigate inside the WebView: a URL containing "tel:" opens the
            // dialer with that URI, and anything else goes to UseMe.custom_tabs.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("==== link " + url);
                if (url.contains("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        UseMe.custom_tabs(DiyaMainPage.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true tells the WebView the URL was handled, so it stays on the
                // rendered text.
                return true;
            }
        });
        TextView text_title = dialog6.findViewById(R.id.text_title);
        TextView text_content = dialog6.findViewById(R.id.text_content);
        text_title.setText("Customer Support");
        text_content.setText(Html.fromHtml(diyaSharedPreference.getString(DiyaMainPage.this, "USER_ANY_QUERIES")));
        if (!isFinishing()) {
            dialog6.show();
        }
    }

    /**
     * Callback from DiyaFragmentProductList; it re-reads the stored cart count into the badge once
     * the menu exists.
     */
    @Override
    public void onClick() {
        if(defaultMenu!=null) {
            updateBadge(defaultMenu);
        }
    }
}
