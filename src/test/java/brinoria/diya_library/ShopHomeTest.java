/*
 * Drives the shop's launch path against the local test server that ShopServer.shop() fills. The
 * splash screen is started with an activity_from extra. The looper is advanced by the splash
 * delay, and the intent the splash fires is used to build DiyaMainPage. The home's tabs and
 * product list fill from server replies after setup returns. Each check therefore first waits on
 * the main looper with ShopServer.waitFor, and lays the screen out before it reads RecyclerView
 * rows.
 */
package brinoria.diya_library;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.fragment.DiyaFragmentProductList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    /** The user opens the shop: splash, then the home with its category tabs and all products. */
    @Test
    public void splashOpensHomeWithCategoriesAndProducts() throws Exception {
        // Closing the server at the end of the block also sets DiyaRetrofitInstance.retrofit back
        // to null, so the next test builds a fresh Retrofit client.
        try (ShopServer server = new ShopServer().shop()) {
            UseMe.insertValues(RuntimeEnvironment.getApplication());
            Intent start = new Intent(RuntimeEnvironment.getApplication(), DiyaActivitySplashScreen.class).putExtra("activity_from", "home");
            DiyaActivitySplashScreen splash = Robolectric.buildActivity(DiyaActivitySplashScreen.class, start).setup().get();
            // Advances the main looper's clock by the splash delay so the splash's scheduled
            // hand-off to the home runs before the started intent is read.
            ShadowLooper.idleMainLooper(DiyaActivitySplashScreen.SPLASH_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(DiyaMainPage.class.getName(), home.getComponent().getClassName());
            assertEquals("home", home.getStringExtra("activity_from"));
            assertTrue(splash.isFinishing());

            DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, home).setup().get();
            // Requests carry the manifest's language, Kannada, until the user picks another.
            assertEquals("5", new brinoria.diya_library.DiyaSharedPreference().getString(page, "USER_LANGUAGE"));
            // home.json lists two categories, yet three tabs are expected: tab 0 is the list of
            // all products and tabs 1 and 2 follow the categories in server order, which is why
            // Lamps is at 1.
            ShopServer.waitFor(() -> page.tabLayout.getTabCount() == 3);
            assertEquals(View.VISIBLE, page.layout_menu.getVisibility());
            assertEquals("Lamps", ((TextView) page.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabTitleText)).getText().toString());
            assertEquals(View.VISIBLE, page.imageSliderCard.getVisibility());
            ShopServer.layOut(page);
            // Page 0 is the unfiltered list, so it waits for all three records of products.json.
            DiyaFragmentProductList all = (DiyaFragmentProductList) DiyaMainPage.addFragment.getItem(0);
            ShopServer.waitFor(() -> all.arrayListDiyaProduct.size() == 3);
            // A second layout after the data arrives is needed because the first ran while the
            // adapter was still empty, and getChildAt(0) would return null.
            ShopServer.layOut(page);
            View first = all.getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.product_list).getChildAt(0);
            assertEquals("Brass lamp", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
            // The shown price comes from total_amt 450 of the Brass lamp record, not from pro_amt
            // 500.
            assertEquals("\u20b9450", ((TextView) first.findViewById(R.id.text_price)).getText().toString());
        }
    }
}
