/*
 * Robolectric tests of the book details screen that a catalogue row opens. openFirstBook goes
 * through the whole path: it starts the Kannada store, waits for the rows, clicks the first row
 * and builds WebDetails from the intent that click started. Each test then varies the stored
 * sign-in or purchases and checks what the buy button does: sends a guest to sign in, downloads
 * and opens an owned PDF, or offers payment methods that lead to the gateway page or to a server
 * order.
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.PdfBooksFragment;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StoreDetailsTest {

    /** Opens the store and taps the first book's row; returns the details screen it starts. */
    private static WebDetails openFirstBook() throws Exception {
        // Skips the first-visit help dialog set-up path that StoreHomeTest exercises without this
        // flag.
        new PrefsHelper().putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "kn");
        MainProductView store = Robolectric.buildActivity(MainProductView.class, start).setup().get();
        PdfBooksFragment books = (PdfBooksFragment) store.getSupportFragmentManager().findFragmentById(R.id.container);
        // Each poll lays the store out first, because the list creates child views only during
        // layout; three rows means all three Kannada books are shown.
        StoreServer.waitFor(() -> {
            StoreServer.layOut(store);
            return books.recyclerView.getChildCount() >= 3;
        });
        // Row 0 is Jataka Guide, book 21, the id the tests below rely on.
        books.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(store).getNextStartedActivity();
        assertEquals(WebDetails.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(WebDetails.class, details).setup().get();
    }

    /** The details screen shows the row's book; a guest's Buy Now sends them to sign in first. */
    @Test
    public void detailsOfABookAndBuyingAsGuest() throws Exception {
        try (StoreServer server = new StoreServer()) {
            WebDetails details = openFirstBook();
            assertEquals("Jataka Guide", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
            assertEquals("About Jataka Guide", ((TextView) details.findViewById(R.id.details_text)).getText().toString());
            assertEquals("₹ 49", ((TextView) details.findViewById(R.id.details_discount_amount)).getText().toString());
            assertEquals("Buy Now", details.buyLabel.getText().toString());
            assertEquals(View.GONE, details.buttonText.getVisibility());

            // A guest's Buy Now starts sign-in and leaves the purchase in preferences: the yes
            // flag, product 21 and amount 49. StoreLoginTest seeds the same three values to resume
            // buying after sign-in.
            details.buyLabel.performClick();
            Intent login = shadowOf(details).getNextStartedActivity();
            assertEquals("com.brinoria.pdf_store.MainActivity", login.getComponent().getClassName());
            PrefsHelper prefs = new PrefsHelper();
            assertEquals("yes", prefs.getString(details, "PDR_STORE_BUY"));
            assertEquals("21", prefs.getString(details, "PDR_STORE_BUY_product_id"));
            assertEquals("49", prefs.getString(details, "PDR_STORE_BUY_dis_amount"));
        }
    }

    /** A bought book: View PDF fetches the file from the server and hands it to a PDF viewer. */
    @Test
    public void viewPdfOpensTheDownloadedFile() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // With 21 already bought, the button reads View PDF and leads to a download instead of
            // payment.
            new PrefsHelper().putString(RuntimeEnvironment.getApplication(), "purchased_book", "21");
            WebDetails details = openFirstBook();
            assertEquals("View PDF", details.buyLabel.getText().toString());
            details.buyLabel.performClick();
            Intent[] viewer = {null};
            // The array slot lets the lambda keep the viewer intent once the download has finished
            // and it is started.
            StoreServer.waitFor(() -> (viewer[0] = shadowOf(details).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
            assertEquals("application/pdf", viewer[0].getType());
            // The file is saved under the app's files directory in pdf_store/download_pdf, holding
            // exactly the bytes the server served.
            File saved = new File(details.getFilesDir(), "pdf_store/download_pdf/jataka.pdf");
            assertEquals("%PDF-1.4 jataka", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
        }
    }

    /** Signed in: the payment choices; net banking opens the gateway page, a UPI app gets an order. */
    @Test
    public void paymentChoices() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            // The stored campaign ends up as the last parameter of the gateway URL.
            prefs.putString(RuntimeEnvironment.getApplication(), "campaign", "KANNADA_CALENDAR");
            WebDetails details = openFirstBook();
            details.buyLabel.performClick();
            Dialog pay = details.paymentDialog;
            assertTrue(pay.isShowing());
            assertEquals("PAY ₹ 49", ((TextView) pay.findViewById(R.id.btn_ok)).getText().toString());
            // No Google Pay or PhonePe on this device.
            assertEquals(View.GONE, pay.findViewById(R.id.g_pay).getVisibility());
            // With no payment method chosen, PAY leaves the dialog open.
            pay.findViewById(R.id.btn_ok).performClick();
            assertTrue(pay.isShowing());

            pay.findViewById(R.id.net_pay).performClick();
            pay.findViewById(R.id.btn_ok).performClick();
            Intent gateway = shadowOf(details).getNextStartedActivity();
            assertEquals(Payment_Webview.class.getName(), gateway.getComponent().getClassName());
            assertEquals("https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php?action=payment&productid=21"
                    + "&phonenumber=9876543210&campaign=KANNADA_CALENDAR", gateway.getStringExtra("url"));
            // Choosing net banking and paying starts the gateway page and closes the dialog.
            assertTrue(!pay.isShowing());

            // paymentDialog is read again after this second Buy Now instead of reusing pay.
            details.buyLabel.performClick();
            details.paymentDialog.findViewById(R.id.other_pay).performClick();
            details.paymentDialog.findViewById(R.id.btn_ok).performClick();
            // The server makes an order; this device has no UPI app to pay it with.
            StoreServer.waitFor(() -> !prefs.getString(details, "order_id").equals(""));
            assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());
            // last_id "1" and the orders file holding productid 21 both come from this one order
            // request.
            assertEquals("1", prefs.getString(details, "last_id"));
            assertTrue(server.read("store/orders.txt").contains("\"productid\":\"21\""));
        }
    }
}
