/*
 * Shows twelve monthly calendar images, each page a small HTML document rendered in a WebView
 * whose image file comes from the app's assets. onCreate builds the adapter, opens the pager at
 * the current month taken from the device calendar and sets the enabled and dimmed state of the
 * previous and next arrows for that page. Afterwards a page-change listener repeats the arrow
 * logic on every page change and toggles a refresh button that stays hidden on the month stored in
 * currentMonth. The arrow and refresh clicks are handled by listener objects that receive this
 * activity. onPause dismisses a progress dialog held in AppUtils unless the activity is finishing.
 */
package image_slider;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;

public class Activity_slider1 extends AppCompatActivity {
    public ViewPager pager;
    /**
     * Page index equals the Calendar.MONTH value, 0 for January through 11 for December, so the
     * order must follow the months. Each src is a bare file name resolved against the asset base
     * URL given in the adapter.
     */
    public String[] pageHtml = {
            "<html> <body><img style='width:100%;height:85%;' src='Jan 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Feb 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Mar 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='April 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='May 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='June 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='July 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Aug 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Sep 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Oct 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Nov 2020.webp'/> </body></html>",
            "<html> <body><img style='width:100%;height:85%;' src='Dec 2020.webp'/> </body></html>"};
    /**
     * Month index at launch; onPageSelected compares the selected page with it to decide whether
     * the refresh button shows.
     */
    public int currentMonth = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider1);
        new CalendarDatabaseHelper(this);
        pager = (ViewPager) findViewById(R.id.pager);
        ImageView next = (ImageView) findViewById(R.id.nxt_but);
        ImageView previous = (ImageView) findViewById(R.id.pre_but);
        ImageView refress = (ImageView) findViewById(R.id.refress);

        pager.setAdapter(new SlideHtmlAdapter(this, pageHtml));
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March this gives 2 and the pager opens on the third
        // page.
        int month = calendar.get(Calendar.MONTH);
        currentMonth = month;
        pager.setCurrentItem(month);

        // Starts hidden because the pager opens on the current month.
        refress.setVisibility(View.INVISIBLE);

        refress.setOnClickListener(new listeners.RefreshClickListener(this, refress));
        // The page listener is added only after setCurrentItem, so it never fires for the opening
        // page; this block sets the arrows for it using the same rules. In January, previous is
        // disabled and dimmed to alpha 50, and in December, index 11, next is.
        if (pager.getCurrentItem() == 0) {
            previous.setEnabled(false);
            next.setEnabled(true);
            previous.setImageAlpha(50);
            next.setImageAlpha(1000);
        } else if (pager.getCurrentItem() == (pageHtml.length - 1)) {
            next.setEnabled(false);
            previous.setEnabled(true);
            previous.setImageAlpha(1000);
            next.setImageAlpha(50);
        } else {
            previous.setEnabled(true);
            next.setEnabled(true);
            previous.setImageAlpha(1000);
            next.setImageAlpha(1000);
        }

        next.setOnClickListener(new listeners.NextClickListener(this));

        previous.setOnClickListener(new listeners.PreviousClickListener(this));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The refresh button is shown only away from the current month
                if (currentMonth == i) {
                    refress.setVisibility(View.INVISIBLE);
                } else {
                    refress.setVisibility(View.VISIBLE);
                }

                // An arrow is disabled and dimmed only on the end page where it has no neighbour;
                // with twelve pages, index 11 counts as last.
                if (i == 0) {
                    previous.setEnabled(false);
                    next.setEnabled(true);
                    previous.setImageAlpha(50);
                    next.setImageAlpha(1000);
                } else if (i == (pageHtml.length - 1)) {
                    next.setEnabled(false);
                    previous.setEnabled(true);
                    previous.setImageAlpha(1000);
                    next.setImageAlpha(50);
                } else {
                    previous.setEnabled(true);
                    next.setEnabled(true);
                    previous.setImageAlpha(1000);
                    next.setImageAlpha(1000);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is a static field shared through AppUtils, so it is null-checked; it is left
        // alone when the activity is finishing.
        if (!isFinishing()) {
            if (AppUtils.progressDialog != null)
                AppUtils.progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout adsLayout = findViewById(R.id.ads_lay);
    }


    public class SlideHtmlAdapter extends PagerAdapter {
        public LayoutInflater inflater;
        /**
         * Reassigned on each instantiateItem, so it refers to the most recently built page, not
         * necessarily the visible one.
         */
        public WebView webView;

        public String[] pages;

        public SlideHtmlAdapter(Context context, String[] pages) {
            this.pages = pages;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            // The view with id image in this layout is used as the WebView that renders the page.
            View imageLayout = inflater.inflate(R.layout.slidingimages_layout1, view, false);
            webView = imageLayout
                    .findViewById(brinoria.diya_library.R.id.image);


            webView.loadDataWithBaseURL("file:///android_asset/", pages[position], "text/html", "utf-8", null);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // Added at index 0 by hand because the layout was inflated unattached; the returned
            // view is the page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is its root view, so the two match only when they are the same
            // view.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No state is saved, so pages are rebuilt from the fixed HTML array after a restore.
            return null;
        }
    }
}
