package sytaria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The stand-in server on a loopback port over a temp data folder, for the directory's tests. */
final class ProfileServer {
    final File dir;
    final AppServer server;

    ProfileServer() throws Exception {
        dir = Files.createTempDirectory("profiles").toFile();
        server = new AppServer(0, dir);
        server.start();
        System.setProperty("app.server", server.getBaseUrl());
    }

    void put(String name, String text) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    void stop() {
        server.stop();
        System.clearProperty("app.server");
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testing.MainLooper.waitFor(done, 10000);
    }
}
