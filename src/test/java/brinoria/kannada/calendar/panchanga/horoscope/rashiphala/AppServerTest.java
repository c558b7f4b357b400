/*
 * Sends POST requests through the app's HttpClient and DeviceRegistrar and checks that every
 * answer comes only from files the test writes into the ContentServer's data folder with put.
 * Requests to several different hosts are all answered from that folder.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.listeners.DeviceRegistrar;
import app.listeners.HttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppServerTest {

    /** Nothing stored answers NoData; lists continue after the id the app names; registrations are kept. */
    @Test
    public void answersFromStoredDataOnly() throws Exception {
        // Try-with-resources closes the server at the end, releasing its port and folder.
        try (ContentServer server = new ContentServer()) {
            HttpClient client = new HttpClient();
            // No file is stored for this sign, so the reply is an array whose first object has
            // Data "NoData".
            String nothing = client.post("https://calendar-api.example/kannadacalendar/rasipalan/getrasi.php",
                    new JSONObject().put("action", "daily").put("get_rasi", "meenam"));
            assertEquals("NoData", new JSONArray(nothing).getJSONObject(0).getString("Data"));

            // Builds a JSON array of seven articles with ids 1 to 7 for category 3.
            StringBuilder list = new StringBuilder("[");
            for (int id = 1; id <= 7; id++) {
                list.append(id > 1 ? "," : "").append("{\"cat\":\"c\",\"title\":\"t").append(id)
                        .append("\",\"content\":\"x\",\"id\":").append(id).append(",\"image\":\"i\"}");
            }
            server.put("articles/3.json", list.append("]").toString());
            // Asking for id 5 in catid 3 returns only the items after it, ids 6 and 7. That gives
            // a length of 2, with "t6" first.
            JSONArray second = new JSONArray(client.post("https://app-server.example/kannadacalendar/articles/getarticles.php",
                    new JSONObject().put("type", "article").put("id", "5").put("catid", "3")));
            assertEquals(2, second.length());
            assertEquals("t6", second.getJSONObject(0).getString("title"));

            server.put("oldpost/posts.json", "[{\"uid\":9,\"title\":\"Ugadi wishes\",\"imgurl\":\"u.png\",\"des\":\"<p>Happy Ugadi</p>\"}]");
            JSONObject post = new JSONArray(client.post("https://feeds.example/oldpost/getpost.php",
                    new JSONObject().put("uid", "0").put("app", "kc"))).getJSONObject(0);
            // The title comes back form-encoded, so the space in "Ugadi wishes" becomes "+".
            assertEquals("Ugadi+wishes", post.getString("title"));
            // The single post is fetched by the uid taken from the list, and its des field comes
            // back as the raw HTML.
            assertEquals("<p>Happy Ugadi</p>", new JSONArray(client.post("https://www.calendar-app.example/oldpost/getsinglepost.php",
                    new JSONObject().put("uid", "" + post.getInt("uid")))).getJSONObject(0).getString("des"));

            // Registration appends to register/devices.txt, where the token is kept as a JSON
            // field.
            DeviceRegistrar.register("tok", "dev", "1.0", "IN", org.robolectric.RuntimeEnvironment.getApplication());
            String devices = server.read("register/devices.txt");
            assertTrue(devices.contains("\"token\":\"tok\""));
        }
    }
}
