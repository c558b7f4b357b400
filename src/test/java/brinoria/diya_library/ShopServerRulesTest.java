/*
 * Runs AppServer on port 0 over a fresh temp folder seeded with twelve products and one user. The
 * tests post form bodies to diya_store_data_v1.php over HttpURLConnection and compare the JSON
 * text of the replies. start() gives each test its own folder and server, and stop() shuts that
 * server down afterwards.
 */
package brinoria.diya_library;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the shop's stand-in server, asked over HTTP as the app asks it. */
public class ShopServerRulesTest {

    private File dir;
    private AppServer server;

    @Before
    public void start() throws Exception {
        dir = Files.createTempDirectory("shoprules").toFile();
        new File(dir, "shop").mkdirs();
        StringBuilder products = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            // Even ids get cat_id 7 and odd ids 9, so the category filter has products of both
            // kinds to leave out.
            products.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"cat_id\":\"").append(i % 2 == 0 ? "7" : "9")
                    .append("\",\"title\":\"Item ").append(i).append("\",\"image\":\"\",\"pro_amt\":\"10\",\"total_amt\":\"10\"}");
        }
        Files.write(new File(dir, "shop/products.json").toPath(), products.append("]").toString().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "shop/users.json").toPath(), "[{\"user_id\":\"4\",\"mobile\":\"9000000004\",\"name\":\"Uma\"}]".getBytes(StandardCharsets.UTF_8));
        // Port 0 leaves the choice of port to the server; requests reach it through getBaseUrl().
        server = new AppServer(0, dir);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Posts the form text as it is and returns the whole reply body decoded as UTF-8. With
     * HttpURLConnection, an error status makes getInputStream throw, so a refused request fails
     * the test.
     */
    private String post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/diya_store_data_v1.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString("UTF-8");
        }
    }

    @Test
    public void productsComeAPageAtATimeAfterTheLastIdShown() throws Exception {
        // Pages hold ten items after last_id: from 0 the reply runs from id 1 to id 10, and from
        // 10 it holds ids 11 and 12. Nothing comes after 12, so that reply is the No Data status.
        String first = post("action=product_list&cat_id=&last_id=0");
        assertTrue(first.startsWith("[{\"id\":\"1\"") && first.contains("\"id\":\"10\"") && !first.contains("\"id\":\"11\""));
        String rest = post("action=product_list&cat_id=&last_id=10");
        assertTrue(rest.contains("\"id\":\"11\"") && rest.contains("\"id\":\"12\""));
        assertEquals("[{\"status\":\"No Data\"}]", post("action=product_list&cat_id=&last_id=12"));
        assertTrue(!post("action=product_list&cat_id=7&last_id=0").contains("\"cat_id\":\"9\""));
    }

    @Test
    public void cartCountsPiecesAndNeedsTheUsersOwnMobile() throws Exception {
        String me = "&user_id=4&mobileno=9000000004";
        post("action=add_cart&product_id=3" + me);
        // Adding the same product a second time raises the piece count to 2 rather than adding
        // another line, so cart_list reports total_qty 2.
        String twice = post("action=add_cart&product_id=3" + me);
        assertEquals("[{\"cart_item\":\"2\",\"wishlist_item\":\"0\",\"status\":\"Success\"}]", twice);
        assertTrue(post("action=cart_list" + me).contains("\"total_qty\":\"2\""));
        // A mobile number other than user 4's own is refused, and so is an unknown product id such
        // as 99.
        assertEquals("[{\"status\":\"Failed\"}]", post("action=add_cart&product_id=3&user_id=4&mobileno=" + URLEncoder.encode("9111111111", "UTF-8")));
        assertEquals("[{\"status\":\"Failed\"}]", post("action=add_cart&product_id=99" + me));
    }
}
