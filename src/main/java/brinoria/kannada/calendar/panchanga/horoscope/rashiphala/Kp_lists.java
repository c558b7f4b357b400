/*
 * Shows a single-column list of two fixed Kannada titles, each row with an image, under a themed
 * toolbar and above an optional ad. onCreate fills the titles, builds the nested KpListAdapter
 * over that same list, and decides on the ad from the add_remove preference and the network state.
 * Clicks on a row's text go to KpListClickListener and clicks on its image go to
 * KpPalliClickListener, each given the adapter and the row position. The toolbar title comes from
 * the fess_title preference.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.AdLayoutListener;
import app.listeners.AppUtils;
import app.listeners.KpListClickListener;
import app.listeners.KpPalliClickListener;
import app.listeners.PrefsHelper;

public class Kp_lists extends AppCompatActivity {
    public RecyclerView recyclerView;
    public KpListAdapter adapter;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public PrefsHelper prefs;
    public LinearLayout adLayout;
    /**
     * titles feeds the adapter, and titleKeys is filled in step with it, so index i of both names
     * the same entry.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> titleKeys = new ArrayList<>();

    public Kp_lists() {
        // Required empty public constructor
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story3);
        prefs = new PrefsHelper();

        toolbar = findViewById(R.id.app_bar);
        appBar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The empty-string prefix turns a null preference value into the text null.
        toolbar.setTitle("" + prefs.getString2(Kp_lists.this,"fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(Kp_lists.this,"fess_title"));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBar.setBackgroundColor(AppUtils.getThemeColor(this));

        // Clearing first keeps each list at exactly these two entries.
        titles.clear();
        titleKeys.clear();
        titles.add("ಪುರುಷರ ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ");
        titleKeys.add("ಪುರುಷರ ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ");
        titles.add("ಮಹಿಳೆಯರ  ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ");
        titleKeys.add("ಮಹಿಳೆಯರ  ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ");

        recyclerView = findViewById(R.id.list);
        // The adapter keeps the same ArrayList rather than a copy, so later changes to titles show
        // after a notify call.
        adapter = new KpListAdapter(this, titles);

        // A span count of 1 lays the rows out as one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);



        adLayout = findViewById(R.id.ads_lay);

        RelativeLayout adLayoutMain = findViewById(R.id.adLayoutMain);
        // Ads show unless add_remove is set true. The network check only hides or shows the
        // container; the ad is still created and loaded either way.
        if (!prefs.getBooleanDefaultFalse(Kp_lists.this,"add_remove")) {
            if (!AppUtils.isNetworkAvailable(this)) {
                adLayoutMain.setVisibility(View.GONE);
            } else {
                adLayoutMain.setVisibility(View.VISIBLE);
            }
            AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
            adLayout.addView(adView);
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(new AdLayoutListener(this, adLayout)).build();
            adView.loadAd(loadAdConfig);
        } else {
            adLayoutMain.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes the screen, and the item still passes on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class KpListAdapter extends RecyclerView.Adapter {

        public final Kp_lists kpLists = Kp_lists.this;
        public ArrayList<String> titles;

        public KpListAdapter(Context context, ArrayList<String> titles) {
            this.titles = titles;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kanavu_design_page2, parent, false);
            KpListViewHolder viewHolder = new KpListViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            KpListViewHolder holder1 = (KpListViewHolder) holder;

            holder1.title.setText("" + titles.get(position));
            // The text and the image get separate listeners, both built from this adapter and the
            // bound position.
            holder1.title.setOnClickListener(new KpListClickListener(this, position));
            holder1.imageView.setVisibility(View.VISIBLE);
            // The image is picked by exact match with the two titles, double space included; a
            // title matching neither keeps whatever image its view last showed.
            if (titles.get(position).equals("ಪುರುಷರ ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ")) {
                holder1.imageView.setImageResource(R.drawable.msasthiram);
            } else if (titles.get(position).equals("ಮಹಿಳೆಯರ  ಮೇಲೆ ಹಲ್ಲಿ ಬಿದ್ದರೆ")) {
                holder1.imageView.setImageResource(R.drawable.f_thalai);

            }
            holder1.imageView.setOnClickListener(new KpPalliClickListener(this, position));
        }

        /**
         * Returning the position gives each row its own view type, so a holder is never recycled
         * into a different position. onCreateViewHolder ignores the type and inflates the same
         * layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }


        public class KpListViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView imageView;

            public KpListViewHolder(View itemView) {
                super(itemView);
                // Both views come from kanavu_design_page2: txt_tit holds the title and imgg holds
                // the image.
                title = itemView.findViewById(R.id.txt_tit);
                imageView = itemView.findViewById(R.id.imgg);

            }
        }
    }
}
