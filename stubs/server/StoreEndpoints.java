/*
 * Serves the store's HTTP paths from files under the data folder: handle sends /pdf_store/admin/
 * paths as raw file bytes, gives the payment gateway page a fixed HTML reply after reading its
 * fields, and passes every other path with its fields to answer, turning a null reply into 404 and
 * any RuntimeException into a 400 JSON error. The JSON lists are parsed from disk again on each
 * lookup, with nothing cached between requests, so edits to the data files show on the next call.
 * User registration in check and order lines in append are written back to those files under the
 * handler's lock.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands for the PDF book store's server (paths under /pdf_store/). Data under the data folder:
 *
 * <pre>
 * store/languages.json     [{id,language}, ...]                               (pdf_api.php action=language)
 * store/categories.json    [{id,category,language}, ...]                      (action=category: language)
 * store/products.json      [{id,title,description,amount,discount_amount,language,category,
 *                            filename,filename1,filename_size,filename1_size,spdf_filename,
 *                            spdf_filename1,spdf_filename_size,spdf_filename1_size,image_url,url}, ...]
 *                                                                             (action=get_product_list: count, language,
 *                                                                              category, "0" = all;
 *                                                                              action=product_details: id)
 * store/users.json         [{mobile,userid,purchased_books}, ...]             (action=my_product_list: count, mobile;
 *                                                                              action=check: mobile, send_otp)
 * store/otp/&lt;mobile&gt;.txt   the code last sent to a number (written by check with send_otp=1)
 * store/orders.txt         one line per order (paytm/pgRedirect_gpay.php) and per reported result
 *                          (paytm/response_gpay.php), appended
 * store/admin/...          the PDF and sample files, sent as they are (GET /pdf_store/admin/&lt;path&gt;)
 * </pre>
 *
 * Lists are sent a page at a time: PAGE items after the first "count". A number seen for the
 * first time by check is registered (status "Success" once registered). Payment is not rebuilt:
 * the gateway page (paytm/pgRedirect_app.php) only says so and never reports a completed payment,
 * and a reported UPI result is recorded but grants nothing.
 */
public class StoreEndpoints implements HttpHandler {

    /** Items sent per request. */
    public static final int PAGE = 10;

    private final File dataDir;
    private final Random random = new Random();

    public StoreEndpoints(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/pdf_store/admin/")) {
                File file = new File(new File(dataDir, "store/admin"), path.substring("/pdf_store/admin/".length()));
                if (path.contains("..") || !file.isFile()) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                } else {
                    body = Files.readAllBytes(file.toPath());
                }
                type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            } else if (path.endsWith("/paytm/pgRedirect_app.php")) {
                AppServer.readFields(exchange);
                type = "text/html; charset=utf-8";
                body = "<html><body><p>Online payment is not available here.</p></body></html>".getBytes(StandardCharsets.UTF_8);
            } else {
                String reply = answer(path, AppServer.readFields(exchange));
                if (reply == null) {
                    status = 404;
                    reply = "{\"error\":\"unknown path\"}";
                }
                body = reply.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = ("{\"error\":" + AppServer.Json.quote(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one request, or null when the path is not one of the store's. */
    String answer(String path, Map<String, String> f) throws IOException {
        if (path.endsWith("/pdf_store/pdf_api.php")) {
            String action = String.valueOf(f.get("action"));
            switch (action) {
                case "language":
                    return AppServer.Json.write(list("store/languages.json"));
                case "category": {
                    List<Object> found = new ArrayList<>();
                    for (Object o : list("store/categories.json")) {
                        Map<?, ?> c = (Map<?, ?>) o;
                        if (text(c.get("language")).equals(text(f.get("language")))) {
                            Map<String, Object> item = new LinkedHashMap<>();
                            item.put("id", text(c.get("id")));
                            item.put("category", c.get("category"));
                            found.add(item);
                        }
                    }
                    return AppServer.Json.write(found);
                }
                case "get_product_list": {
                    List<Object> found = new ArrayList<>();
                    String category = text(f.get("category"));
                    for (Object o : list("store/products.json")) {
                        Map<?, ?> p = (Map<?, ?>) o;
                        if (text(p.get("language")).equals(text(f.get("language")))
                                && (category.equals("0") || text(p.get("category")).equals(category))) {
                            found.add(product(p));
                        }
                    }
                    return AppServer.Json.write(page(found, f.get("count")));
                }
                case "my_product_list": {
                    Map<String, Object> user = user(f.get("mobile"));
                    List<String> bought = user == null ? new ArrayList<>() : ids(user);
                    List<Object> found = new ArrayList<>();
                    for (Object o : list("store/products.json")) {
                        Map<?, ?> p = (Map<?, ?>) o;
                        if (bought.contains(text(p.get("id")))) found.add(product(p));
                    }
                    return AppServer.Json.write(page(found, f.get("count")));
                }
                case "product_details": {
                    List<Object> found = new ArrayList<>();
                    for (Object o : list("store/products.json")) {
                        Map<?, ?> p = (Map<?, ?>) o;
                        if (text(p.get("id")).equals(text(f.get("id")))) found.add(product(p));
                    }
                    return AppServer.Json.write(found);
                }
                case "check":
                    return check(text(f.get("mobile")), "1".equals(f.get("send_otp")));
                default:
                    throw new IllegalArgumentException("unknown action: " + action);
            }
        }
        if (path.endsWith("/pdf_store/paytm/pgRedirect_gpay.php")) {
            String orderId = "ORDS" + System.currentTimeMillis() + random.nextInt(1000);
            long lastId = append("store/orders.txt", "order " + orderId + " " + AppServer.Json.write(new LinkedHashMap<>(f)));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ORDER_ID", orderId);
            reply.put("last_id", String.valueOf(lastId));
            return AppServer.Json.write(List.of(reply));
        }
        if (path.endsWith("/pdf_store/paytm/response_gpay.php")) {
            append("store/orders.txt", "result " + AppServer.Json.write(new LinkedHashMap<>(f)));
            return "[]";
        }
        return null;
    }

    /** Registers a new number; with sendOtp a fresh 4-digit code is stored for it and sent back. */
    private synchronized String check(String mobile, boolean sendOtp) throws IOException {
        if (!mobile.matches("[0-9]{10}")) throw new IllegalArgumentException("bad mobile: " + mobile);
        List<Object> users = list("store/users.json");
        Map<String, Object> user = user(mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("mobile", mobile);
            user.put("userid", String.valueOf(users.size() + 1));
            user.put("purchased_books", "");
            users.add(user);
            write("store/users.json", AppServer.Json.write(users));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("userid", text(user.get("userid")));
        reply.put("purchased_books", text(user.get("purchased_books")));
        String otp = "";
        if (sendOtp) {
            otp = String.valueOf(1000 + random.nextInt(9000));
            write("store/otp/" + mobile + ".txt", otp);
        }
        reply.put("otp", otp);
        reply.put("status", "Success");
        return AppServer.Json.write(List.of(reply));
    }

    private Map<String, Object> user(String mobile) throws IOException {
        for (Object o : list("store/users.json")) {
            @SuppressWarnings("unchecked") Map<String, Object> u = (Map<String, Object>) o;
            if (text(u.get("mobile")).equals(text(mobile))) return u;
        }
        return null;
    }

    private static List<String> ids(Map<String, Object> user) {
        List<String> ids = new ArrayList<>();
        for (String id : text(user.get("purchased_books")).split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    /** The product as the app reads it: every value as text, without the filter fields. */
    private static Map<String, Object> product(Map<?, ?> p) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : p.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (key.equals("language") || key.equals("category")) continue;
            item.put(key, text(e.getValue()));
        }
        return item;
    }

    private static List<Object> page(List<Object> items, String count) {
        int start = 0;
        try {
            start = Math.max(0, Integer.parseInt(text(count)));
        } catch (NumberFormatException ignored) {
        }
        start = Math.min(start, items.size());
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + PAGE)));
    }

    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    private List<Object> list(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.isFile()) return new ArrayList<>();
        Object value = AppServer.Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (!(value instanceof List)) throw new IllegalStateException(name + " does not hold a JSON list");
        @SuppressWarnings("unchecked") List<Object> items = (List<Object>) value;
        return items;
    }

    private void write(String name, String text) throws IOException {
        File file = new File(dataDir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Appends one line; returns the number of lines the file now holds. */
    private synchronized long append(String name, String line) throws IOException {
        File file = new File(dataDir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return Files.readAllLines(file.toPath()).size();
    }
}
