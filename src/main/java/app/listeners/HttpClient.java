/*
 * Sends a POST, either as a JSON body or as form fields, through the private send method and
 * returns the whole reply as UTF-8 text. Every request first goes through resolve, which may
 * redirect it to another server. Failures reach the caller as exceptions, including timeouts and,
 * because getInputStream throws on HTTP error codes, error replies.
 */
package app.listeners;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts to the app's servers and returns the reply text. The system property "app.server"
 * (for example http://127.0.0.1:8080) points every placeholder host at that server; the path of
 * the code's URL is kept.
 */
public class HttpClient {

    /** Posts a JSON body. */
    public String post(String url, JSONObject body) throws Exception {
        return send(url, "application/json; charset=utf-8", body.toString());
    }

    /** Posts the entries of every map as form fields. */
    public String post(String url, ArrayList<HashMap<String, String>> fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (HashMap<String, String> map : fields) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Every map's entries go into one flat form in list order, so a key present in two
                // maps is sent twice.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return send(url, "application/x-www-form-urlencoded", form.toString());
    }

    public static String resolve(String url) throws Exception {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return url;
        URL u = new URL(url);
        return server + u.getFile();
    }

    private String send(String url, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        connection.setRequestMethod("POST");
        // Connecting and reading may each take up to 15 seconds before a timeout is thrown.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            // Decoded as UTF-8 whatever charset the server declares.
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
