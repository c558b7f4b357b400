package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen.
 */
public class Main_open extends AppCompatActivity {

    /** Appended to a menu item's type to make the key that records that the item was opened. */
    public String keySuffix() {
        return "_clicked";
    }

    // notes and reminders: NotsList_Fragment (and other screens) call Main_open.loadAds(LinearLayout).

    /** The banner the screens share, made on first use. */
    public static com.facebook.ads.AdView adView;

    /** Shows the shared banner in layout, taking it out of the screen that showed it before. */
    public static void loadAds(android.widget.LinearLayout layout) {
        if (adView == null) {
            adView = new com.facebook.ads.AdView(layout.getContext().getApplicationContext(), "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            adView.loadAd(adView.buildLoadAdConfig().build());
        }
        if (adView.getParent() != null) {
            ((android.view.ViewGroup) adView.getParent()).removeView(adView);
        }
        layout.addView(adView);
    }
}
