package testing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServer;

/** The stand-in server on a free loopback port over a temp data folder; app.server points at it. */
public class StandInServer implements AutoCloseable {
    public final File dir;
    public final AppServer server;

    public StandInServer(String folder) throws Exception {
        dir = Files.createTempDirectory(folder).toFile();
        server = new AppServer(0, dir);
        server.start();
        System.setProperty("app.server", server.getBaseUrl());
    }

    /** Stores one data file of the server (name under the data folder, e.g. "shop/home.json"). */
    public void put(String name, String text) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws InterruptedException {
        server.stop();
        System.clearProperty("app.server");
    }
}
