/*
 * Robolectric tests of the buttons on a catalogue row and of paging in PdfBooksFragment.
 * openCatalogue starts the Kannada store, keeps it in a static field, and waits until a given
 * number of rows is laid out and the loaded books and loading flag have settled. The tests then
 * share, zoom and open a sample from row 0, or refresh and scroll a thirteen-book catalogue to
 * load its second page.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import com.brinoria.pdf_store.imageslider.TouchImageView;
import quadevik.ui.CommonUtils;
import quadevik.ui.PdfBooksFragment;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StoreRowsTest {

    /**
     * Set by openCatalogue so tests can read the activities this store starts; each call replaces
     * it.
     */
    private static MainProductView store;

    /**
     * Waits for the given number of laid-out rows, then for the book count and adapter.isLoading
     * to stop changing, so a repeated spinner load has finished before any row is touched.
     */
    private static PdfBooksFragment openCatalogue(int rows) throws Exception {
        new PrefsHelper().putInt(RuntimeEnvironment.getApplication(), "QUADEVIK_INFO_DIA", 1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainProductView.class).putExtra("lang", "kn");
        store = Robolectric.buildActivity(MainProductView.class, start).setup().get();
        PdfBooksFragment books = (PdfBooksFragment) store.getSupportFragmentManager().findFragmentById(R.id.container);
        StoreServer.waitFor(() -> {
            StoreServer.layOut(store);
            return books.recyclerView.getChildCount() >= rows;
        });
        StoreServer.settle(() -> books.books.size() + " " + PdfBooksFragment.adapter.isLoading);
        return books;
    }

    /** A row's share, picture and sample buttons. */
    @Test
    public void shareZoomAndSample() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // The saved campaign becomes the c parameter of the shared link.
            CommonUtils.saveCampaign(RuntimeEnvironment.getApplication(), "KANNADA_CALENDAR");
            PdfBooksFragment books = openCatalogue(3);
            View row = books.recyclerView.findViewHolderForAdapterPosition(0).itemView;

            row.findViewById(R.id.pdf_share).performClick();
            // Share starts a chooser, and the message travels in its EXTRA_INTENT.
            Intent chooser = shadowOf(store).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Book 21 fills both the /book/21 path and id=21.
            assertEquals("Kannada Calendar\n\nClick below link to purchase PDF Jataka Guide\n\n"
                    + "https://store.example/pdf_store/book/21?c=KANNADA_CALENDAR&id=21", share.getStringExtra(Intent.EXTRA_TEXT));

            row.findViewById(R.id.pdf_image).performClick();
            Dialog zoom = ShadowDialog.getLatestDialog();
            assertTrue(zoom.isShowing());
            assertTrue(zoom.findViewById(R.id.image) instanceof TouchImageView);

            row.findViewById(R.id.pdf_sample1).performClick();
            Intent[] viewer = {null};
            StoreServer.waitFor(() -> (viewer[0] = shadowOf(store).getNextStartedActivity()) != null);
            assertEquals("application/pdf", viewer[0].getType());
            // The sample is saved under pdf_store/sample_pdf with the server's sample file name.
            assertTrue(new File(store.getFilesDir(), "pdf_store/sample_pdf/jataka_s.pdf").isFile());

            // With no PDF viewer on the phone the sample still closes its progress dialog.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            row.findViewById(R.id.pdf_sample1).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            StoreServer.waitFor(() -> !progress.isShowing());
        }
    }

    /** Pull to refresh reloads the first page; scrolling to its end fetches the next page. */
    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        try (StoreServer server = new StoreServer()) {
            // Thirteen books with ids 101 to 113 and titles Book 1 to Book 13, all in one category
            // and language, with empty file and image fields.
            StringBuilder many = new StringBuilder("[");
            for (int i = 1; i <= 13; i++) {
                if (i > 1) many.append(',');
                many.append("{\"id\":\"").append(100 + i).append("\",\"title\":\"Book ").append(i)
                        .append("\",\"amount\":\"10\",\"discount_amount\":\"5\",\"category\":\"3\",\"language\":\"5\",\"filename\":\"\",")
                        .append("\"filename1\":\"\",\"spdf_filename\":\"\",\"spdf_filename1\":\"\",\"image_url\":\"\",\"url\":\"\"}");
            }
            server.put("store/products.json", many.append(']').toString());
            PdfBooksFragment books = openCatalogue(1);
            // Robolectric's spinner told of the first selection twice, so the adapters of both first
            // pages listen for the list's end, and the refresh stops only the newer one (on a phone
            // there is one): the list listens from the refresh on, as on a phone.
            books.recyclerView.clearOnScrollListeners();
            new quadevik.ui.QuadeVikRefreshListener(books).onRefresh();
            // The refreshed first page holds 10 of the 13 books.
            StoreServer.waitFor(() -> books.books.size() == 10 && !books.swipeRefresh.isRefreshing());
            StoreServer.settle(() -> books.books.size() + " " + PdfBooksFragment.adapter.isLoading);
            StoreServer.layOut(store);
            // Scrolling far past the end brings the last row into view, which asks for the next
            // page.
            books.recyclerView.scrollBy(0, 100000);
            StoreServer.waitFor(() -> {
                StoreServer.layOut(store);
                // The count must reach 13, that is 10 plus the second page's 3, and the last entry
                // must be non-null as well.
                return books.books.size() == 13 && books.books.get(12) != null;
            });
            // Index 10 is the first book of the second page, Book 11.
            assertEquals("Book 11", books.books.get(10).get("title"));
            assertEquals("Book 13", books.books.get(12).get("title"));
        }
    }
}
