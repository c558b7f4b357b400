package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The home screen.
 */
public class Main_open extends AppCompatActivity {

    /** Appended to a menu item's type to make the key that records that the item was opened. */
    public String keySuffix() {
        return "_clicked";
    }

    // online content: the banner the content screens share
    /** The one banner view, made by the first screen that shows it. */
    public static AdView bannerAdView;

    /** Makes and loads the shared banner once, then moves it into the given layout. */
    public static void loadAds(LinearLayout layout) {
        if (bannerAdView == null) {
            bannerAdView = new AdView(layout.getContext().getApplicationContext(), "YOUR_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().build());
        }
        if (bannerAdView.getParent() != null) {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
        }
        layout.addView(bannerAdView);
    }
}
