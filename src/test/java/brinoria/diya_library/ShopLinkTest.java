/*
 * Checks how a link tapped in the notice reader ST_Activity is routed into the shop. reader()
 * opens a notice with a title, an HTML message and an id. The test then calls the reader WebView's
 * own WebViewClient.shouldOverrideUrlLoading with a shop URL, and follows each started intent by
 * building the next screen from it. The URL query carries pro_id, c, s and m, and the assertions
 * show c and s ending up in the USER_CAMPAIGN and USER_SOURCE preferences.
 */
package brinoria.diya_library;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopLinkTest {

    /**
     * Both tests read preferences through this application context and one shared
     * DiyaSharedPreference helper.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DiyaSharedPreference prefs = new DiyaSharedPreference();

    private ST_Activity reader() {
        Intent open = new Intent(context, ST_Activity.class).putExtra("title", "Deepavali offers").putExtra("message", "<p>Lamps</p>").putExtra("idd", 3);
        return Robolectric.buildActivity(ST_Activity.class, open).setup().get();
    }

    /** A shop link in a notice opens the shop on the category it names, keeping the campaign. */
    @Test
    public void categoryLinkInNoticeOpensThatTab() throws Exception {
        try (ShopServer server = new ShopServer().shop()) {
            ST_Activity reader = reader();
            WebViewClient client = shadowOf(reader.webView).getWebViewClient();
            // The path is index.php, so pro_id=9 is taken as a category, matching the Incense id
            // in home.json. The reader starts the splash rather than a product screen.
            client.shouldOverrideUrlLoading(reader.webView, "https://shop.example/index.php?pro_id=9&c=diwali&s=sms&m=cpc");
            Intent splashIntent = shadowOf(reader).getNextStartedActivity();
            assertEquals(DiyaActivitySplashScreen.class.getName(), splashIntent.getComponent().getClassName());

            DiyaActivitySplashScreen splash = Robolectric.buildActivity(DiyaActivitySplashScreen.class, splashIntent).setup().get();
            ShadowLooper.idleMainLooper(DiyaActivitySplashScreen.SPLASH_TIME, TimeUnit.MILLISECONDS);
            DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            ShopServer.waitFor(() -> page.tabLayout.getTabCount() == 3);
            // The tabs exist once waitFor returns; the further half second of looper time lets the
            // page move to the linked tab before the selected position is read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Position 2 follows from the tab order: 0 is all products, 1 is category 7 and 2 is
            // category 9, the id named in the link.
            assertEquals(2, page.tabLayout.getSelectedTabPosition());
            assertEquals(2, page.viewPager.getCurrentItem());
            assertEquals("diwali", prefs.getString(page, "USER_CAMPAIGN"));
            assertEquals("sms", prefs.getString(page, "USER_SOURCE"));
        }
    }

    /** A product link opens that product straight away; back from it goes to the shop home. */
    @Test
    public void productLinkOpensProduct() throws Exception {
        try (ShopServer server = new ShopServer().shop()) {
            ST_Activity reader = reader();
            shadowOf(reader.webView).getWebViewClient()
                    .shouldOverrideUrlLoading(reader.webView, "https://shop.example/single-product.php?pro_id=2&c=&lang=5&s=app&m=banner");
            // For single-product.php the reader skips splash and home and starts the product
            // screen directly, with pro_id passed on as the string extra product_id.
            Intent open = shadowOf(reader).getNextStartedActivity();
            assertEquals("2", open.getStringExtra("product_id"));
            // The source preference is already written by the reader's link handling, before any
            // shop screen has been built.
            assertEquals("app", prefs.getString(context, "USER_SOURCE"));

            DiyaProductView product = Robolectric.buildActivity(DiyaProductView.class, open).setup().get();
            // diyaSingleProduct stays null until the server's reply for product 2 has been
            // handled; "Sandal sticks" is that record's title.
            ShopServer.waitFor(() -> product.diyaSingleProduct != null);
            assertEquals("Sandal sticks", product.text_title.getText().toString());
            product.onBackPressed();
            Intent home = shadowOf(product).getNextStartedActivity();
            assertEquals(DiyaMainPage.class.getName(), home.getComponent().getClassName());
            // Going back from a linked product starts the home with activity_from "deeplink"
            // instead of returning to the reader.
            assertEquals("deeplink", home.getStringExtra("activity_from"));
        }
    }
}
