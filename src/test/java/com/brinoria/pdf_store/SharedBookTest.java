/*
 * Robolectric tests for opening a shared book link in WebDetailsSingle. Each test runs against a
 * StoreServer opened in try-with-resources, so the server is closed even when an assertion fails.
 * Before the activity starts, the reader's sign-in or purchases are seeded through PrefsHelper,
 * and these decide which buttons the screen offers. Results are checked through the intents the
 * activity starts, read from Robolectric's shadow.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedBookTest {

    /**
     * Starts WebDetailsSingle with the link in its url extra and runs setup. It then waits for
     * firstButton to become visible, so callers read the button text only after it has been set.
     */
    private static WebDetailsSingle open(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailsSingle.class).putExtra("url", url);
        WebDetailsSingle single = Robolectric.buildActivity(WebDetailsSingle.class, intent).setup().get();
        StoreServer.waitFor(() -> single.firstButton.getVisibility() == View.VISIBLE);
        return single;
    }

    /** A shared link opens its book; a signed-in reader pays by card on the gateway page. */
    @Test
    public void sharedLinkShowsTheBookAndPays() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            // The path and the id query both name book 23, and c=FRIEND is the campaign that
            // reappears at the end of the gateway URL.
            WebDetailsSingle single = open("https://store.example/pdf_store/book/23?c=FRIEND&id=23");
            assertEquals("Folk Tales", ((TextView) single.findViewById(R.id.details_title)).getText().toString());
            assertEquals("Buy Now", single.firstButton.getText().toString());

            single.firstButton.performClick();
            Dialog pay = single.paymentDialog;
            // As paymentChoices in StoreDetailsTest shows, pressing btn_ok with no method chosen
            // leaves the dialog open, so card_pay is clicked first.
            pay.findViewById(R.id.card_pay).performClick();
            pay.findViewById(R.id.btn_ok).performClick();
            Intent gateway = shadowOf(single).getNextStartedActivity();
            assertEquals(Payment_Webview.class.getName(), gateway.getComponent().getClassName());
            // The URL is built from product 23, the stored mobile_no and the link's campaign. The
            // product id also travels alone in the product_id extra.
            assertEquals("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php?action=payment&productid=23"
                    + "&phonenumber=9876543210&campaign=FRIEND", gateway.getStringExtra("url"));
            assertEquals("23", gateway.getStringExtra("product_id"));
        }
    }

    /** A bought two-PDF book: the second button fetches the second PDF. */
    @Test
    public void boughtBookOpensItsSecondPdf() throws Exception {
        try (StoreServer server = new StoreServer()) {
            server.put("store/admin/pdfs/vastu2.pdf", "%PDF-1.4 part two");
            // purchased_book is a comma-separated id list. Because 22 appears in "21,22", the
            // linked book counts as bought and shows two view buttons instead of Buy Now.
            new PrefsHelper().putString(RuntimeEnvironment.getApplication(), "purchased_book", "21,22");
            WebDetailsSingle single = open("https://store.example/pdf_store/book/22?c=FRIEND&id=22");
            assertEquals("View PDF1", single.firstButton.getText().toString());
            assertEquals("View PDF2", single.secondButton.getText().toString());
            single.secondButton.performClick();
            // A one-slot array lets the lambda keep the started intent, since a lambda may capture
            // only effectively final locals.
            Intent[] viewer = {null};
            StoreServer.waitFor(() -> (viewer[0] = shadowOf(single).getNextStartedActivity()) != null);
            assertEquals("application/pdf", viewer[0].getType());
            // The second PDF is saved under download_pdf1 with the file name the server holds.
            assertTrue(new java.io.File(single.getFilesDir(), "pdf_store/download_pdf1/vastu2.pdf").isFile());
        }
    }
}
