package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.listeners.AppUtils;

/**
 * The home screen.
 */
public class Main_open extends AppCompatActivity {

    /** Appended to a menu item's type to make the key that records that the item was opened. */
    public String keySuffix() {
        return "_clicked";
    }

    // Notices area: one banner shared by the notice screens, made once and moved into each
    // screen's ads layout.
    public static AdView adView;

    public static void loadAdView(Context context, String placementId) {
        adView = new AdView(context, placementId, AdSize.RECTANGLE_HEIGHT_250);
        adView.loadAd(adView.buildLoadAdConfig().build());
    }

    /** Moves the banner, if there is one, from its old screen into layout. */
    public static void showAd(LinearLayout layout) {
        if (adView == null) return;
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        layout.addView(adView);
    }

    /** Makes the banner when ads may show and it does not exist yet, then shows it in layout. */
    public static void loadAds(LinearLayout layout) {
        if (adView == null && AppUtils.canShowAds(layout.getContext())) {
            loadAdView(layout.getContext(), "YOUR_PLACEMENT_ID");
        }
        showAd(layout);
    }
}
