/*
 * Shows a swipeable gallery of remote images whose URLs come from one comma-separated preference
 * string, opening at a saved page index. onCreate reads the string under "imageurl", splits it
 * into an array and gives that array to the inner adapter. It then binds a circle indicator to the
 * pager and jumps to the index stored under "image_poss_val". The adapter builds one page per URL
 * and has Glide load that URL into a zoomable image view, with memory and disk caching turned off.
 */
package image_slider;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.PrefsHelper;

import com.viewpagerindicator.CirclePageIndicator;

public class Activity_slider extends AppCompatActivity {
    public ViewPager pager;
    public String[] imageUrls;
    public PrefsHelper prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        prefs = new PrefsHelper();

        FirebaseAnalytics.getInstance(this);


        pager = (ViewPager) findViewById(R.id.pager);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        String html = prefs.getString2(this, "imageurl");
        // String.split drops trailing empty entries and nothing is trimmed, so "a.jpg,b.jpg,"
        // gives two pages and "a.jpg, b.jpg" keeps the leading space in the second URL.
        imageUrls = html.split(",");
        if (imageUrls.length == 0) {
            imageUrls = new String[]{"nooo"};
        }
        pager.setAdapter(new SlideImageAdapter(this, imageUrls));
        indicator.setViewPager(pager);
        final float density = this.getResources().getDisplayMetrics().density;
        // The radius is 5dp converted to pixels, for example 10px on a screen with density 2.0.
        indicator.setRadius(5 * density);
        // This runs after setAdapter so the saved index can address a page, and ViewPager clamps
        // an out-of-range index to the first or last page.
        pager.setCurrentItem(prefs.getInt2(this, "image_poss_val"));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class SlideImageAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;
        /**
         * Overwritten on every instantiateItem, so it holds the newest page's view, which may be a
         * pre-built neighbour rather than the visible page.
         */
        public TouchImageView currentImage;
        public String[] urls;

        public SlideImageAdapter(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {

            // The layout is inflated unattached and added by hand below; the same view is returned
            // as the page key that destroyItem removes and isViewFromObject matches.
            View imageLayout = inflater.inflate(R.layout.slidingimages_layout2, view, false);
            currentImage = (TouchImageView) imageLayout
                    .findViewById(brinoria.diya_library.R.id.image);
            Glide.with(context)
                    .load(urls[position])
                    .placeholder(R.drawable.loading_slider)
                    .error(R.drawable.loading_slider)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(currentImage);

            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, so equality of views identifies the page.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, so after a restore the pages are simply rebuilt from urls.
            return null;
        }
    }

}
