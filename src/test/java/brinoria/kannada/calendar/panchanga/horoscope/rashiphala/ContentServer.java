package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import java.util.function.BooleanSupplier;

/** The stand-in server on a free loopback port over a temp data folder; app.server points at it. */
final class ContentServer extends testing.StandInServer {
    ContentServer() throws Exception {
        super("appserver");
    }

    /** Measures and lays out the screen, as a frame does, so pagers make their pages. */
    static void layOut(android.app.Activity activity) {
        testing.MainLooper.layOut(activity);
    }

    /** Runs the main looper until the background work the screen started has shown its result. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testing.MainLooper.waitFor(done, 10000);
    }
}
