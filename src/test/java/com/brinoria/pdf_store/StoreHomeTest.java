/*
 * Robolectric tests of the store's home screen, MainProductView, with its All PDFs list in
 * PdfBooksFragment and its My PDFs list in PdfListFragment. Tests seed preferences, start the
 * store, then lay it out and poll StoreServer until the expected rows appear. Robolectric's
 * spinner reports a category twice, so the list can load twice; the tests wait for both loads
 * before checking rows. The other tests cover the empty catalogue, the signed-in tabs, UPI
 * results, leaving the store while requests hang, and the empty My PDFs tab.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.PdfBooksFragment;
import quadevik.ui.PdfListFragment;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StoreHomeTest {

    /**
     * Reads a TextView from the row holder at an adapter position. The holder exists only for rows
     * already laid out, so callers lay out first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Lays the screen out and counts the list's rows. Robolectric's spinner reports a selection
     * both when it is set and again after layout, so a category may be asked for twice.
     */
    private static int shown(MainProductView store, RecyclerView list) {
        StoreServer.layOut(store);
        return list.getChildCount();
    }

    /** A first visit in Kannada: the help dialog, then the catalogue of all Kannada books. */
    @Test
    public void catalogueListsTheLanguagesBooks() throws Exception {
        try (StoreServer server = new StoreServer()) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "kn");
            MainProductView store = Robolectric.buildActivity(MainProductView.class, start).setup().get();
            // The help dialog is picked out from all shown dialogs as the one holding textt.
            Dialog info = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.findViewById(R.id.textt) != null) info = shown;
            }
            assertEquals(store.getString(R.string.info_pdf), ((TextView) info.findViewById(R.id.textt)).getText().toString());
            info.findViewById(R.id.btnSend).performClick();
            // The kn extra is stored as Language_id "5".
            assertEquals("5", new PrefsHelper().getString(store, "Language_id"));
            // A guest sees no tabs; a signed-in reader gets two, as myPdfsListsPurchasedBooks
            // shows.
            assertEquals(View.GONE, MainProductView.tabLayout.getVisibility());

            PdfBooksFragment books = (PdfBooksFragment) store.getSupportFragmentManager().findFragmentById(R.id.container);
            StoreServer.waitFor(() -> shown(store, books.recyclerView) >= 3);
            // Three spinner entries, with ALL CATEGORY selected first; index 2 is the category
            // chosen below.
            assertEquals(3, books.categorySpinner.getCount());
            assertEquals("ALL CATEGORY", books.categorySpinner.getSelectedItem().toString());
            assertEquals("Jataka Guide", text(books.recyclerView, 0, R.id.pdf_title));
            assertEquals("Buy Now", text(books.recyclerView, 0, R.id.pdf_action));
            assertEquals("₹ 49", text(books.recyclerView, 2, R.id.pdf_discount_amount));

            // The row count joined with the first title makes one string, so a late second load
            // that refills the list shows as a change.
            StoreServer.settle(() -> shown(store, books.recyclerView) + text(books.recyclerView, 0, R.id.pdf_title));
            // The second category holds one book. Robolectric's spinner tells of a choice at once
            // and again at the next layout, and each loads the list: the first reply lands before
            // that layout, so it can't join the second.
            books.categorySpinner.setSelection(2);
            // The first settle watches the loaded book count alone, the second also the laid-out
            // rows, so both the data and its display are steady before the single Folk Tales row
            // is checked.
            StoreServer.settle(() -> "" + books.books.size());
            StoreServer.settle(() -> shown(store, books.recyclerView) + " " + books.books.size());
            assertEquals(1, shown(store, books.recyclerView));
            assertEquals("Folk Tales", text(books.recyclerView, 0, R.id.pdf_title));
        }
    }

    /** A language without books: the catalogue says so (not the My PDFs wording). */
    @Test
    public void catalogueWithoutBooksSaysSo() throws Exception {
        try (StoreServer server = new StoreServer()) {
            new PrefsHelper().putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            // No Tamil books exist, so the empty layout shows and the spinner keeps only its one
            // entry.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "ta");
            MainProductView store = Robolectric.buildActivity(MainProductView.class, start).setup().get();
            PdfBooksFragment books = (PdfBooksFragment) store.getSupportFragmentManager().findFragmentById(R.id.container);
            StoreServer.waitFor(() -> books.emptyLayout.getVisibility() == View.VISIBLE);
            assertEquals("PDF Books Not Found.", books.emptyText.getText().toString());
            assertEquals(1, books.categorySpinner.getCount());
        }
    }

    /** A signed-in reader sees both tabs; My PDFs lists the bought book with its view button. */
    @Test
    public void myPdfsListsPurchasedBooks() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // The server's user owns book 22, and the local purchased_book is set to match.
            server.put("store/users.json", "[{\"mobile\":\"9876543210\",\"userid\":\"1\",\"purchased_books\":\"22\"}]");
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            prefs.putString(RuntimeEnvironment.getApplication(), "purchased_book", "22");
            prefs.putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "kn");
            MainProductView store = Robolectric.buildActivity(MainProductView.class, start).setup().get();
            assertEquals(View.VISIBLE, MainProductView.tabLayout.getVisibility());
            assertEquals(2, MainProductView.tabLayout.getTabCount());
            // adapter is a static field on PdfBooksFragment, so this waits for the All PDFs list
            // to fill before switching tabs.
            StoreServer.waitFor(() -> PdfBooksFragment.adapter != null && PdfBooksFragment.adapter.getItemCount() >= 3);

            MainProductView.tabLayout.getTabAt(1).select();
            // Idling the main looper runs the work the tab change queued, after which the myview
            // fragment can be found.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            PdfListFragment mine = (PdfListFragment) store.getSupportFragmentManager().findFragmentByTag("myview");
            assertNotNull(mine);
            StoreServer.waitFor(() -> shown(store, mine.rc_view) == 1);
            assertEquals("Vastu Basics", text(mine.rc_view, 0, R.id.pdf_title));
            // Book 22 has two PDFs, so its row shows both view buttons; SharedBookTest checks the
            // same book.
            assertEquals("View PDF1", text(mine.rc_view, 0, R.id.pdf_action));
            assertEquals("View PDF2", text(mine.rc_view, 0, R.id.pdf_action2));
        }
    }

    /** The UPI app's answer: success is reported to the server and the book recorded; no status, nothing. */
    @Test
    public void upiResultRecordsThePurchase() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            prefs.putString(RuntimeEnvironment.getApplication(), "purchased_book", "21");
            // A successful UPI answer is recorded against this pending product 23 and order ORD7.
            prefs.putString(RuntimeEnvironment.getApplication(), "PDR_STORE_BUY_product_id", "23");
            prefs.putString(RuntimeEnvironment.getApplication(), "order_id", "ORD7");
            MainProductView store = Robolectric.buildActivity(MainProductView.class).setup().get();
            // Request code 1000 with no Status extra changes nothing, so purchased_book stays
            // "21".
            store.onActivityResult(1000, android.app.Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T0"));
            assertEquals("21", prefs.getString(store, "purchased_book"));

            // Status SUCCESS appends 23 to give "21,23" and sends the order to the server with
            // ORDERID ORD7 and STATUS TXN_SUCCESS.
            store.onActivityResult(1000, android.app.Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS").putExtra("txnId", "T1"));
            StoreServer.waitFor(() -> prefs.getString(store, "purchased_book").equals("21,23"));
            String orders = server.read("store/orders.txt");
            assertTrue(orders.contains("\"ORDERID\":\"ORD7\"") && orders.contains("\"STATUS\":\"TXN_SUCCESS\""));
        }
    }

    /** The store left before its lists arrive: the failed replies are taken quietly. */
    @Test
    public void storeLeftBeforeMyPdfsArrive() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            prefs.putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            // A server that takes the requests and answers none until the store has been left.
            java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            // app.server is given the silent socket's address.
            System.setProperty("app.server", "http://127.0.0.1:" + silent.getLocalPort());
            org.robolectric.android.controller.ActivityController<MainProductView> open = Robolectric.buildActivity(MainProductView.class).setup();
            // Selecting tab 1 asks for My PDFs as well, so requests for both lists are pending
            // when the store is torn down.
            MainProductView.tabLayout.getTabAt(1).select();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The store is paused, stopped and destroyed before the socket closes, so every reply
            // fails after the activity is gone.
            open.pause().stop().destroy();
            silent.close();
            // Fifty rounds of 20 ms, about a second, give the failed callbacks time to run on the
            // main looper; the test passes if none of them throws.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
    }

    /** Nothing bought yet: My PDFs offers the buy button, which goes back to All PDFs. */
    @Test
    public void emptyMyPdfsOffersBuying() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(RuntimeEnvironment.getApplication(), "status", "Success");
            prefs.putString(RuntimeEnvironment.getApplication(), "mobile_no", "9876543210");
            prefs.putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
            MainProductView store = Robolectric.buildActivity(MainProductView.class).setup().get();
            MainProductView.tabLayout.getTabAt(1).select();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            PdfListFragment mine = (PdfListFragment) store.getSupportFragmentManager().findFragmentByTag("myview");
            StoreServer.waitFor(() -> mine.empty_lay.getVisibility() == View.VISIBLE);
            // No purchase is seeded locally or on the server, so My PDFs shows its empty text.
            assertEquals("You Are Not Purchase Any PDF Books.", mine.empty_txt.getText().toString());
            assertTrue(mine.puynow_but.isShown());
            // The buy button moves the tab layout back to position 0, All PDFs.
            mine.puynow_but.performClick();
            assertEquals(0, MainProductView.tabLayout.getSelectedTabPosition());
        }
    }
}
