/*
 * Tests the parts that talk to the app's server by running a local HttpServer on a free port and
 * pointing the app at it through the app.server system property, which startServer sets before any
 * screen or service is built and stopServer clears afterwards. The server records each request's
 * path and body in requests and answers the old-post and registration paths with canned replies,
 * so tests can check both what the app sent and how it shows the reply. Fetches that run off the
 * main thread are waited for with await, which polls a condition while running the main looper.
 * The promotion tests deliver push messages through NoticesTest.deliver and use no server reply.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old posts from the app's server, the promotion reader and token registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldPostsAndPromotionsTest {

    /**
     * Created per test on a port chosen by the system.
     */
    private HttpServer server;
    /**
     * Each entry is the path, one space, then the raw body; it is filled on the server's handler
     * thread and read on the test thread, so adds are synchronized.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default; the real port
        // is read back into the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path + " " + body);
            }
            // Any unmatched path, or a body that is not JSON with a uid, gets an empty JSON array;
            // the parse error is swallowed so a reply is still sent.
            String reply = "[]";
            try {
                JSONObject in = new JSONObject(body);
                // Only the page request with uid "0" gets an item; any later page gets "[]", which
                // is how the list learns that paging has ended. The item's uid 7 is what the
                // single-post request must then send.
                if (path.endsWith("/oldpost/getpost.php") && in.getString("uid").equals("0")) {
                    reply = "[{\"title\":\"Old+post%21\",\"imgurl\":\"\",\"uid\":7}]";
                } else if (path.endsWith("/oldpost/getsinglepost.php") && in.getString("uid").equals("7")) {
                    reply = "[{\"des\":\"<p>Post body</p>\"}]";
                } else if (path.endsWith("/register.php")) {
                    reply = "ok";
                }
            } catch (Exception ignored) {
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count after UTF-8 encoding, not the string length, so a
            // reply with multi-byte characters is not cut short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The app is pointed at the local server through this property, so it must be set before
        // anything sends a request.
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so a later test in the same JVM does not send requests to this stopped server.
        System.clearProperty("app.server");
        server.stop(0);
    }

    /** Waits for a background fetch, then runs what it posted to the main thread. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times with 25 ms sleeps, about five seconds, idling the main looper each
        // round so results posted from the fetch thread get applied. It never fails on a timeout
        // and leaves that to the assertions; the last sleep and idle let work posted just as the
        // condition turned true run too.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oldPostsListAndOpenInReader() throws Exception {
        old_noti list = Robolectric.buildActivity(old_noti.class).setup().get();
        // The first page comes, the footer goes; scrolling to its end asks for the next page,
        // which is empty, and the paging stops there.
        await(() -> !list.items.isEmpty() && list.listView.getFooterViewsCount() == 0);
        await(() -> requests.size() >= 2 && list.listView.getFooterViewsCount() == 0);
        // The title arrives URL-encoded as "Old+post%21" and must be shown decoded.
        assertEquals("Old post!", list.items.get(0).title);
        assertEquals(1, list.adapter.getCount());
        assertEquals(0, list.listView.getFooterViewsCount());

        ListView listView = list.listView;
        // performItemClick on the laid-out row goes through the list's item click listener, as a
        // tap would.
        listView.performItemClick(NoticesTest.row(listView, 0), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(notiview_Activity.class.getName(), open.getComponent().getClassName());
        // idd carries the uid 7 from the list reply, which the reader sends to getsinglepost.php.
        assertEquals(7, open.getIntExtra("idd", 0));

        notiview_Activity reader = Robolectric.buildActivity(notiview_Activity.class, open).setup().get();
        // message is set once the single-post reply has been handled, so waiting for it means the
        // page has been loaded.
        await(() -> reader.message != null);
        WebView web = reader.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Post body"));
        assertEquals(android.view.View.VISIBLE, reader.statusIcon.getVisibility());

        // The status icon saves the post with its server uid as id and the list title.
        reader.statusIcon.performClick();
        Cursor saved = reader.database.rawQuery("select id, title from notify_saved", null);
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals(7, saved.getInt(0));
        assertEquals("Old post!", saved.getString(1));
    }

    @Test
    public void appPromotionOpensPromotionReaderAndCloseGoesHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Type ap is a promotion; its tap must open ST_Activity1 rather than ST_Activity.
        NoticesTest.deliver("ap", "bt", "Try+this+app", "<p>Install it</p>");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ST_Activity1.class.getName(), tap.getComponent().getClassName());

        ST_Activity1 reader = Robolectric.buildActivity(ST_Activity1.class, tap).setup().get();
        WebView web = reader.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Install it"));
        // Closing the promotion reader must start Main_open and store 1 under open_dia2.
        reader.findViewById(R.id.btn_close).performClick();
        assertEquals(Main_open.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new PrefsHelper().getInt2(context, "open_dia2"));
    }

    @Test
    public void promotionForAnInstalledAppIsNotShown() {
        Context context = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Same fields as NoticesTest.deliver except that pac is this app's own package, so no
        // notification may be posted.
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("x")
                .addData("message", "m").addData("title", "t").addData("date", "d").addData("time", "10:00")
                .addData("type", "ap").addData("bm", "b").addData("ntype", "bt").addData("url", "")
                .addData("pac", context.getPackageName()).build());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void newTokenIsRegisteredOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The same token is given twice, yet only one request may reach the server.
        service.onNewToken("tok-1");
        service.onNewToken("tok-1");
        // Checked straight after the calls with no waiting, so the registration request must be
        // finished by the time onNewToken returns.
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request.startsWith("/kannadacalendar/register/register.php "));
        // The body after the first space is JSON holding the token, the default locale's country
        // as region, and a version.
        JSONObject body = new JSONObject(request.substring(request.indexOf(' ') + 1));
        assertEquals("tok-1", body.getString("token"));
        assertEquals(java.util.Locale.getDefault().getCountry(), body.getString("region"));
        assertNotNull(body.optString("version", null));
        // The token and isvalid 1 are stored, which lets the repeated call be recognised.
        assertEquals(1, new PrefsHelper().getInt2(context, "isvalid"));
        assertEquals("tok-1", new PrefsHelper().getString2(context, "token"));
    }
}
