/*
 * Covers the shop's secondary flows on the same server fixture. These are choosing a language from
 * the home drawer's dialog and searching with title suggestions. For a registered user they are
 * also the wishlist, share, account, address edit, support and terms. Screens are chained by
 * reading each started intent and building the next activity from it. Dialogs have their own
 * window, so the private layOut measures a dialog's decor view by hand; only then do the rows
 * inside its lists exist to be clicked.
 */
package brinoria.diya_library;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.diya_library.activity.DiyaPrivacyPolicy;
import brinoria.diya_library.register.DiyaActivityUserReg;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.diya_library.activity.DiyaSearchProduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopMoreTest {

    /**
     * ShopServer.layOut takes an Activity, so dialogs get their own pass. The decor view is
     * measured at exactly 1080 wide and at most 1920 high and laid out at its measured height.
     * Idling the looper then lets RecyclerView and ListView create their child rows.
     */
    private static void layOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The user picks Kannada in the drawer's language dialog; the home restarts in it. */
    @Test
    public void languageDialogStoresChoiceAndRestartsHome() throws Exception {
        try (ShopServer server = new ShopServer().shop()) {
            // Replaces any language list with exactly two entries, ids 1 and 5, so row 1 of the
            // dialog is the second of them.
            server.put("shop/languages.json", "[{\"id\":\"1\",\"lname\":\"English\",\"l_letter\":\"A\"},{\"id\":\"5\",\"lname\":\"Kannada\",\"l_letter\":\"\u0c85\"}]");
            UseMe.insertValues(RuntimeEnvironment.getApplication());
            DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, new Intent().putExtra("activity_from", "shop_now")).setup().get();
            NavigationView nav = page.findViewById(R.id.nav_view);
            // Calls the drawer's selection listener directly with the menu item instead of opening
            // the drawer.
            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_lang));
            ShopServer.waitFor(() -> page.arrayDiyaLangList.size() == 2);
            layOut(page.dialog_lang);
            RecyclerView list = page.dialog_lang.findViewById(R.id.lang_list);
            View kannada = list.getChildAt(1);
            assertEquals("Kannada", ((TextView) kannada.findViewById(R.id.text_lang_name)).getText().toString());
            // A row click only records select_id; the choice reaches USER_LANGUAGE when the select
            // card is clicked below.
            kannada.performClick();
            assertEquals("5", page.select_id);
            page.dialog_lang.findViewById(R.id.card_select_lang).performClick();
            assertEquals("5", new DiyaSharedPreference().getString(page, "USER_LANGUAGE"));
            // Applying the language restarts DiyaMainPage and passes on the activity_from value
            // the page was opened with.
            Intent restart = shadowOf(page).getNextStartedActivity();
            assertEquals(DiyaMainPage.class.getName(), restart.getComponent().getClassName());
            assertEquals("shop_now", restart.getStringExtra("activity_from"));
        }
    }

    /** The user searches "lamp", picks a suggested title and opens a found product. */
    @Test
    public void searchSuggestsTitlesAndListsProducts() throws Exception {
        try (ShopServer server = new ShopServer().shop()) {
            UseMe.insertValues(RuntimeEnvironment.getApplication());
            DiyaSearchProduct search = Robolectric.buildActivity(DiyaSearchProduct.class).setup().get();
            search.search_edit.setText("lamp");
            // Typing alone sends nothing; the search card click asks the server for suggestions
            // and shows them in a dialog.
            search.card_search.performClick();
            ShopServer.waitFor(() -> search.dialog != null && search.dialog.isShowing());
            ListView suggestions = search.dialog.findViewById(R.id.search_list);
            // Two of the three product titles contain "lamp": Brass lamp and Clay lamp.
            assertEquals(2, suggestions.getAdapter().getCount());
            layOut(search.dialog);
            // Picking suggestion 1 copies Clay lamp into the search field and starts a product
            // search. That search returns only product 3.
            suggestions.performItemClick(suggestions.getChildAt(1), 1, 0);
            assertEquals("Clay lamp", search.search_edit.getText().toString());
            ShopServer.waitFor(() -> search.arrayListDiyaProduct.size() == 1);
            ShopServer.layOut(search);
            search.<RecyclerView>findViewById(R.id.product_list).getChildAt(0).performClick();
            Intent open = shadowOf(search).getNextStartedActivity();
            assertEquals(DiyaProductView.class.getName(), open.getComponent().getClassName());
            // Clicking the found row opens the product screen with Clay lamp's id, 3, as a string
            // extra.
            assertEquals("3", open.getStringExtra("product_id"));
        }
    }

    /**
     * A registered user keeps a product in the wishlist and shares it, then looks at the account,
     * the support dialog and the terms page from the home's drawer.
     */
    @Test
    public void wishlistShareAccountSupportAndTerms() throws Exception {
        // registered("Asha") adds user 1 to users.json and sets the registration, id and mobile
        // preferences, so every screen in this test acts for that user.
        try (ShopServer server = new ShopServer().shop().registered("Asha")) {
            UseMe.insertValues(RuntimeEnvironment.getApplication());
            DiyaProductView product = Robolectric.buildActivity(DiyaProductView.class,
                    new Intent().putExtra("product_id", "2").putExtra("activity_from", "home")).setup().get();
            ShopServer.waitFor(() -> product.diyaSingleProduct != null);
            product.card_wishlist.performClick();
            // The wishlist count preference changes only after the server answers the wishlist
            // request, hence the wait.
            ShopServer.waitFor(() -> new DiyaSharedPreference().getInt(product, "USER_WISHLIST_COUNT") == 1);
            product.card_share.performClick();
            // Sharing shows UseMe.shareDialog, which must be the dialog shown last.
            assertEquals(UseMe.shareDialog, ShadowDialog.getLatestDialog());

            DiyaMyWishList wishlist = Robolectric.buildActivity(DiyaMyWishList.class).setup().get();
            ShopServer.waitFor(() -> wishlist.arrayListDiyaProduct.size() == 1);
            assertEquals("Sandal sticks", wishlist.arrayListDiyaProduct.get(0).getTitle());

            DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, new Intent().putExtra("activity_from", "home")).setup().get();
            ShopServer.waitFor(() -> page.tabLayout.getTabCount() == 3);
            NavigationView nav = page.findViewById(R.id.nav_view);
            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_my_account));
            Intent accountIntent = shadowOf(page).getNextStartedActivity();
            DiyaMyAccount account = Robolectric.buildActivity(DiyaMyAccount.class, accountIntent).setup().get();
            ShopServer.waitFor(() -> account.layout_account.getVisibility() == View.VISIBLE);
            // The address text joins address, a line break, state_name, " - " and pincode from the
            // users.json record.
            assertEquals("4 Temple Road\nKarnataka - 560001", account.text_address.getText().toString());
            account.card_edit.performClick();
            Intent edit = shadowOf(account).getNextStartedActivity();
            DiyaActivityUserReg reg = Robolectric.buildActivity(DiyaActivityUserReg.class, edit).setup().get();
            // The edit intent carries the saved address into the registration form's address
            // field.
            assertEquals("4 Temple Road", reg.edit_address.getText().toString());

            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_query));
            Dialog support = ShadowDialog.getLatestDialog();
            // The support dialog shows home.json's contact text with its HTML link markup removed,
            // so "Call <a href='tel:100'>100</a>" reads "Call 100".
            assertEquals("Call 100", ((TextView) support.findViewById(R.id.text_content)).getText().toString());
            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_terms));
            Intent terms = shadowOf(page).getNextStartedActivity();
            DiyaPrivacyPolicy policy = Robolectric.buildActivity(DiyaPrivacyPolicy.class, terms).setup().get();
            // The terms screen loads UseString.URL_TERMS into its WebView.
            assertEquals(UseString.URL_TERMS, shadowOf(policy.webview).getLastLoadedUrl());
        }
    }
}
