/*
 * Robolectric tests of the store's language choice, account screen and payment-result screens on a
 * tall w400dp-h1400dp screen. Each test seeds preferences through PrefsHelper, drives one
 * activity's views, then builds the next activity by hand from the intent the first one started,
 * because Robolectric records started activities instead of launching them. Tests that load store
 * data run inside a StoreServer. The two payment-result tests use none and check only preferences
 * and started intents.
 */
package com.brinoria.pdf_store;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.PdfBooksFragment;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StoreAccountTest {

    /** The language button: choosing English reloads the catalogue with the English books. */
    @Test
    public void languageChoiceReloadsTheCatalogue() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // QUADEVIK_INFO_DIA is set to 1 here, whereas StoreHomeTest's
            // catalogueListsTheLanguagesBooks leaves it unset and finds the help dialog shown.
            new PrefsHelper().putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "kn");
            ActivityController<MainProductView> controller = Robolectric.buildActivity(MainProductView.class, start).setup();
            MainProductView store = controller.get();
            PdfBooksFragment books = (PdfBooksFragment) store.getSupportFragmentManager().findFragmentById(R.id.container);
            // At least three Kannada books must be loaded before the language button is used.
            StoreServer.waitFor(() -> books.books.size() >= 3);

            books.langImage.performClick();
            Intent choose = shadowOf(store).getNextStartedActivity();
            assertEquals("home", choose.getStringExtra("from"));
            Language_Activity languages = Robolectric.buildActivity(Language_Activity.class, choose).setup().get();
            StoreServer.waitFor(() -> languages.listView.getAdapter() != null);
            // Row 0 is made with the adapter's getView instead of being read from the list, so no
            // layout pass is needed to reach it.
            View english = languages.listView.getAdapter().getView(0, null, languages.listView);
            RadioButton radio = english.findViewById(R.id.txt_language);
            assertEquals("English", radio.getText().toString());
            radio.setChecked(true);
            languages.submitButton.performClick();
            assertTrue(languages.isFinishing());
            // English is saved as Language_id "1", where the kn extra gives "5" in StoreHomeTest.
            assertEquals("1", new PrefsHelper().getString(languages, "Language_id"));

            // Pausing and resuming the store plays the return from the language screen. The
            // English list is awaited only after that.
            controller.pause().resume();
            // (Robolectric's spinner may ask twice, so the one English book can be listed twice.)
            StoreServer.waitFor(() -> !books.books.isEmpty() && books.books.get(0) != null
                    && "English Novel".equals(books.books.get(0).get("title")));
            assertEquals("english", books.langText.getText().toString());
        }
    }

    /** The account screen counts the reader's books; its My PDFs button returns to that tab. */
    @Test
    public void accountShowsPurchasesAndOpensMyPdfs() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // One user whose mobile matches the stored mobile_no; purchased_books "21,22" gives
            // the count of 2 asserted below.
            server.put("store/users.json", "[{\"mobile\":\"9876543210\",\"userid\":\"1\",\"purchased_books\":\"21,22\"}]");
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            prefs.putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            ActivityController<MainProductView> controller = Robolectric.buildActivity(MainProductView.class).setup();
            MainProductView store = controller.get();
            // Selects the dashboard item without opening the options menu. The account screen is
            // then built from the intent this starts.
            store.onOptionsItemSelected(new RoboMenuItem(R.id.action_dash));
            Intent account = shadowOf(store).getNextStartedActivity();
            GroupActivity group = Robolectric.buildActivity(GroupActivity.class, account).setup().get();
            TextView count = group.findViewById(R.id.purchasedpdf_count);
            // The count text stays empty until the server's answer fills it, so the test waits for
            // any text.
            StoreServer.waitFor(() -> count.getText().length() > 0);
            assertEquals("You have purchased 2 PDF books.", count.getText().toString());
            assertEquals("9876543210", ((TextView) group.findViewById(R.id.mobile_number)).getText().toString());

            group.findViewById(R.id.purchasedpdf).performClick();
            // My PDFs finishes the account screen. After the store resumes, the static tabLayout
            // is expected on tab 1.
            assertTrue(group.isFinishing());
            controller.pause().resume();
            assertEquals(1, MainProductView.tabLayout.getSelectedTabPosition());
        }
    }

    /** The gateway's result page: a success records the book and Done returns to My PDFs. */
    @Test
    public void paymentStatusRecordsASuccess() {
        PrefsHelper prefs = new PrefsHelper();
        // Book 21 is owned beforehand, so a TXN_SUCCESS for product 23 should append it, giving
        // "21,23".
        prefs.putString(RuntimeEnvironment.getApplication(), "purchased_book", "21");
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PayementStatus.class)
                .putExtra("message", "TXN_SUCCESS").putExtra("product_id", "23");
        PayementStatus status = Robolectric.buildActivity(PayementStatus.class, result).setup().get();
        assertEquals("Thank you!", ((TextView) status.findViewById(R.id.tit_txtx)).getText().toString());
        assertEquals("21,23", prefs.getString(status, "purchased_book"));
        TextView done = status.findViewById(R.id.purchasedpdf);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        assertEquals("onload", prefs.getString(status, "but_click_load"));
        assertEquals(1, prefs.getInt(status, "tabs_pos_but_click"));
    }

    /** The gateway page itself: a result address starts the result screen. */
    @Test
    public void gatewayResultOpensStatusScreen() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), Payment_Webview.class)
                .putExtra("url", "https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php")
                .putExtra("post", "phonenumber=9876543210&action=payment&productid=21&campaign=X")
                .putExtra("product_id", "21");
        Payment_Webview web = Robolectric.buildActivity(Payment_Webview.class, page).setup().get();
        // showResult is false for the redirect address itself. It is true for a response.php
        // address, whose STATUS value becomes the result screen's message alongside product id 21
        // taken from the page's extras.
        assertTrue(!web.showResult("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php"));
        assertTrue(web.showResult("https://www.pdfshop.example/pdf_store/paytm/response.php?STATUS=TXN_FAILURE"));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals("TXN_FAILURE", next.getStringExtra("message"));
        assertEquals("21", next.getStringExtra("product_id"));
    }
}
