package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The stand-in server on a free loopback port over a temp data folder; app.server points at it. */
final class ContentServer implements AutoCloseable {
    final File dir;
    final AppServer server;

    ContentServer() throws Exception {
        dir = Files.createTempDirectory("appserver").toFile();
        server = new AppServer(0, dir);
        server.start();
        System.setProperty("app.server", server.getBaseUrl());
    }

    /** Stores one data file of the server. */
    ContentServer put(String name, String json) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    @Override
    public void close() {
        server.stop();
        System.clearProperty("app.server");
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
