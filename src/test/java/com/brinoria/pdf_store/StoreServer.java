package com.brinoria.pdf_store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server on a loopback port over a temp data folder holding a small store. */
final class StoreServer extends testing.StandInServer {
    StoreServer() throws Exception {
        super("store");
        testing.SharedState.useAndroidRetrofit();
        put("store/languages.json", "[{\"id\":\"1\",\"language\":\"English\"},{\"id\":\"5\",\"language\":\"Kannada\"}]");
        put("store/categories.json", "[{\"id\":\"3\",\"category\":\"Astrology\",\"language\":\"5\"},"
                + "{\"id\":\"4\",\"category\":\"Stories\",\"language\":\"5\"},{\"id\":\"8\",\"category\":\"Novels\",\"language\":\"1\"}]");
        put("store/products.json", "["
                + product("21", "Jataka Guide", "3", "5", "pdfs/jataka.pdf", "") + ","
                + product("22", "Vastu Basics", "3", "5", "pdfs/vastu.pdf", "pdfs/vastu2.pdf") + ","
                + product("23", "Folk Tales", "4", "5", "pdfs/tales.pdf", "") + ","
                + product("31", "English Novel", "8", "1", "pdfs/novel.pdf", "") + "]");
        put("store/admin/pdfs/jataka.pdf", "%PDF-1.4 jataka");
        put("store/admin/samples/jataka_s.pdf", "%PDF-1.4 sample");
        // Glide keeps one instance (with its threads) for the whole JVM; each test has a new app.
        com.bumptech.glide.Glide.tearDown();
        testing.SharedState.clearFileProviderRoots();
        // Robolectric's network has no transport; the store asks for Wi-Fi or mobile data.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    private static String product(String id, String title, String category, String language, String file, String file1) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"About " + title + "\",\"amount\":\"99\","
                + "\"discount_amount\":\"49\",\"category\":\"" + category + "\",\"language\":\"" + language + "\","
                + "\"filename\":\"" + file + "\",\"filename1\":\"" + file1 + "\",\"filename_size\":\"0\",\"filename1_size\":\"0\","
                + "\"spdf_filename\":\"samples/jataka_s.pdf\",\"spdf_filename1\":\"\",\"spdf_filename_size\":\"0\","
                + "\"spdf_filename1_size\":\"\",\"image_url\":\"\",\"url\":\"https://store.example/pdf_store/book/" + id + "\"}";
    }

    @Override
    public void close() throws InterruptedException {
        super.close();
        // Requests still under way now fail; let their replies reach this test's screens rather
        // than a later test's main looper.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Measures and lays out the screen at the window's own size (the tests' qualifiers), as a frame
     * does, so lists make their rows; Robolectric's own layout passes use that size too, so how
     * many rows fit does not depend on which pass came last.
     */
    static void layOut(android.app.Activity activity) {
        android.util.DisplayMetrics window = activity.getResources().getDisplayMetrics();
        testing.MainLooper.layOut(activity, window.widthPixels, window.heightPixels);
    }

    /**
     * Runs the main looper until every request sent has been answered and state has read the
     * same for a second since: no reply is left to land. Robolectric can fire a spinner's first
     * selection twice, so a screen may load its list twice.
     */
    static void settle(java.util.function.Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        String seen = "";
        for (int still = 0; still < 50; ) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            String now = callsUnderway() + " " + state.get();
            still = now.equals(seen) && now.startsWith("0 ") ? still + 1 : 0;
            seen = now;
        }
    }

    /** OkHttp names the thread that runs a call after the call's URL until the reply is handed on. */
    private static long callsUnderway() {
        String server = "OkHttp " + System.getProperty("app.server");
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith(server)).count();
    }

    /** Runs the main looper until done holds (30 s at most: a first run under a loaded machine is slow). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testing.MainLooper.waitFor(done, 30000);
    }
}
