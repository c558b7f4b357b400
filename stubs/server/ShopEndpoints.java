/*
 * For a payment path, answer sends cash-on-delivery to placeCod, which turns the chosen cart rows
 * into a stored order; any other payment is only logged. For the data path it looks up the caller
 * once, by user_id and mobileno, and each action then reads the shop folder's JSON files afresh
 * and writes whole files back. Any other path gives null. Request values are trimmed, and values
 * used in file names go through safe.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the shop's server (brinoria.diya_library): diya_store_data_v1.php, which does what
 * the form field "action" asks, and paytm/pgRedirect.php, which opens a payment. It answers from
 * the request's fields over files in the data folder's "shop" folder:
 *
 * <pre>
 * shop/home.json       {slidar:[{link,image_url}], category:[{id,category}], other_details:[{contact,info}]}
 * shop/languages.json  [{id,lname,l_letter}]   (Kannada is id 5, the app's app_language_id_diya_store)
 * shop/products.json   [{id,cat_id,title,image,pro_amt,total_amt,discription,...}]   (image: comma list)
 * shop/states.json     [{id,english}]
 * shop/checkout.json   {shipping_chages,cod_shipping_amt,cod_flag,payment_details:[{title,des}],
 *                       online_delivery_details:[{title,delivery_time}],cod_delivery_details:[...]}
 * shop/orders.json     [{order_id,mobile,track_id,product_status,order_date,order_time,is_dispatch,
 *                        track_url,invoice,cod_cancel,product_details:[...],user_details:[...],
 *                        payment_details:[...],track_details:[...]}]
 * written by the server:
 * shop/users.json      [{user_id,mobile,login_mobile,name,email,address,pincode,state_id,state_name}]
 * shop/otp/&lt;mobile&gt;.txt   the last code sent to that number (sending the SMS is not rebuilt)
 * shop/carts/&lt;user_id&gt;.json, shop/wishlists/&lt;user_id&gt;.json   [{cart_id,product_id,qty}]
 * shop/payments.txt    one line per online payment opened; none is ever completed
 * shop/orders.json     also gets each cash-on-delivery order (payment_type=cod_payment)
 * </pre>
 *
 * Actions: home, get_lang, product_list (cat_id, last_id), single_product (product_id),
 * search_list / search_product (keyword), add_cart, remove_cart (cart_id), add_wishlist,
 * wishlist, cart_list, send_otp, check_otp (otp), add_user, my_account, state_list, my_orders,
 * orders_details (order_id). Users are found by user_id and mobileno.
 */
public class ShopEndpoints {

    /** Products sent per product_list request. */
    public static final int PAGE = 10;

    private final File dir;

    public ShopEndpoints(File dataDir) {
        dir = new File(dataDir, "shop");
    }

    /** The reply for one shop request, or null when the path is not the shop's. */
    public String answer(String path, Map<String, String> f) throws IOException {
        if (path.endsWith("/pgRedirect.php")) {
            String orderId = "ORD" + System.currentTimeMillis();
            String amount = value(f, "total_amt");
            if (value(f, "payment_type").equals("cod_payment")) {
                amount = placeCod(orderId, f);
                if (amount == null) orderId = "";
            } else {
                append("payments.txt", orderId + " " + AppServer.Json.write(new LinkedHashMap<>(f)));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ORDER_ID", orderId);
            reply.put("TXN_AMOUNT", amount);
            reply.put("CALLBACK_URL", "https://shop.example/paytm/pgResponse.php?ORDER_ID=" + orderId);
            return AppServer.Json.write(one(reply));
        }
        if (!path.endsWith("/diya_store_data_v1.php")) {
            return null;
        }
        String action = value(f, "action");
        Map<String, Object> user = user(f);
        String userId = user == null ? "" : text(user.get("user_id"));
        switch (action) {
            case "home": {
                Map<String, Object> home = with(object("home.json"), "status", "Success");
                List<Object> banners = new ArrayList<>();
                if (home.get("slidar") instanceof List) for (Object o : (List<?>) home.get("slidar")) banners.add(with((Map<?, ?>) o, "status", "Success"));
                home.put("slidar", banners.isEmpty() ? one(map("status", "No Data")) : banners);
                Map<String, Object> details = user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(user);
                details.put("user_status", user == null || text(user.get("name")).isEmpty() ? "New User" : "Old User");
                home.put("user_details", one(details));
                home.put("cart_wishlist", one(counts(userId)));
                return AppServer.Json.write(one(home));
            }
            case "get_lang": {
                List<Object> out = new ArrayList<>();
                for (Object o : list("languages.json")) out.add(with((Map<?, ?>) o, "status", "Success"));
                return out.isEmpty() ? noData() : AppServer.Json.write(out);
            }
            case "product_list":
            case "search_product":
            case "search_list":
            case "wishlist": {
                List<Object> found = new ArrayList<>();
                List<String> kept = new ArrayList<>();
                for (Object o : list("wishlists/" + safe(userId) + ".json")) kept.add(text(((Map<?, ?>) o).get("product_id")));
                String keyword = value(f, "keyword").toLowerCase();
                for (Object o : list("products.json")) {
                    Map<?, ?> p = (Map<?, ?>) o;
                    boolean match = action.equals("product_list") ? value(f, "cat_id").isEmpty() || value(f, "cat_id").equals(text(p.get("cat_id")))
                            : action.equals("wishlist") ? kept.contains(text(p.get("id")))
                            : !keyword.isEmpty() && text(p.get("title")).toLowerCase().contains(keyword);
                    if (match) found.add(action.equals("search_list") ? map("status", "Success", "id", text(p.get("id")), "title", text(p.get("title"))) : with(p, "status", "Success"));
                }
                if (action.equals("product_list")) found = after(found, value(f, "last_id"));
                return found.isEmpty() ? noData() : AppServer.Json.write(found);
            }
            case "single_product": {
                Map<?, ?> p = product(value(f, "product_id"));
                return p == null ? noData() : AppServer.Json.write(one(with(p, "status", "Success")));
            }
            case "add_cart":
            case "add_wishlist":
            case "remove_cart": {
                if (user == null) return AppServer.Json.write(one(map("status", "Failed")));
                String file = (action.equals("add_wishlist") ? "wishlists/" : "carts/") + safe(userId) + ".json";
                List<Object> rows = list(file);
                if (action.equals("remove_cart")) {
                    rows.removeIf(o -> text(((Map<?, ?>) o).get("cart_id")).equals(value(f, "cart_id")));
                } else {
                    if (product(value(f, "product_id")) == null) return AppServer.Json.write(one(map("status", "Failed")));
                    Map<String, Object> row = null;
                    for (Object o : rows) if (text(((Map<?, ?>) o).get("product_id")).equals(value(f, "product_id"))) row = (Map<String, Object>) o;
                    if (row == null) {
                        rows.add(map("cart_id", String.valueOf(System.nanoTime()), "product_id", value(f, "product_id"), "qty", "1"));
                    } else if (!action.equals("add_wishlist")) {
                        row.put("qty", String.valueOf(Integer.parseInt(text(row.get("qty"))) + 1));
                    }
                }
                write(file, AppServer.Json.write(rows));
                return AppServer.Json.write(one(with(counts(userId), "status", "Success")));
            }
            case "cart_list":
                return AppServer.Json.write(one(cart(userId)));
            case "send_otp": {
                String mobile = value(f, "mobileno");
                if (!mobile.matches("[0-9]{10}")) return AppServer.Json.write(one(map("status", "Failed")));
                write("otp/" + mobile + ".txt", String.format("%06d", new SecureRandom().nextInt(1000000)));
                return AppServer.Json.write(one(map("status", "Success")));
            }
            case "check_otp": {
                String mobile = value(f, "mobileno");
                File otp = new File(dir, "otp/" + safe(mobile) + ".txt");
                if (mobile.isEmpty() || !otp.isFile() || !new String(Files.readAllBytes(otp.toPath()), StandardCharsets.UTF_8).trim().equals(value(f, "otp"))) {
                    return AppServer.Json.write(one(map("status", "Failed", "msg", "The OTP is not correct")));
                }
                otp.delete();
                Map<String, Object> found = null;
                List<Object> users = list("users.json");
                for (Object o : users) if (text(((Map<?, ?>) o).get("mobile")).equals(mobile)) found = (Map<String, Object>) o;
                if (found == null) {
                    found = map("user_id", String.valueOf(users.size() + 1), "mobile", mobile, "login_mobile", mobile, "name", "", "email", "", "address", "", "pincode", "", "state_id", "", "state_name", "");
                    users.add(found);
                    write("users.json", AppServer.Json.write(users));
                }
                Map<String, Object> details = with(found, "user_status", text(found.get("name")).isEmpty() ? "New User" : "Old User");
                return AppServer.Json.write(one(map("status", "Success", "msg", "", "user_details", one(details))));
            }
            case "add_user": {
                if (user == null) return AppServer.Json.write(one(map("user_status", "Failed")));
                String stateName = "";
                for (Object o : list("states.json")) if (text(((Map<?, ?>) o).get("id")).equals(value(f, "state_id"))) stateName = text(((Map<?, ?>) o).get("english"));
                for (String key : new String[]{"name", "email", "address", "pincode", "state_id"}) user.put(key, value(f, key));
                user.put("state_name", stateName);
                List<Object> users = list("users.json");
                for (int i = 0; i < users.size(); i++) if (text(((Map<?, ?>) users.get(i)).get("user_id")).equals(userId)) users.set(i, user);
                write("users.json", AppServer.Json.write(users));
                return AppServer.Json.write(one(with(user, "user_status", "Old User")));
            }
            case "my_account":
                return user == null ? AppServer.Json.write(one(map("status", "Failed"))) : AppServer.Json.write(one(with(user, "status", "Success")));
            case "state_list": {
                List<Object> out = new ArrayList<>();
                for (Object o : list("states.json")) out.add(with((Map<?, ?>) o, "status", "Success"));
                return AppServer.Json.write(out);
            }
            case "my_orders":
            case "orders_details": {
                List<Object> out = new ArrayList<>();
                String mobile = value(f, "mobileno");
                for (Object o : list("orders.json")) {
                    Map<?, ?> order = (Map<?, ?>) o;
                    if (!mobile.isEmpty() && text(order.get("mobile")).equals(mobile)
                            && (action.equals("my_orders") || text(order.get("order_id")).equals(value(f, "order_id")))) {
                        out.add(with(order, "status", "Success"));
                    }
                }
                return out.isEmpty() ? AppServer.Json.write(one(map("status", "No Data"))) : AppServer.Json.write(out);
            }
            default:
                throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /**
     * Stores a cash-on-delivery order of the user's cart rows named in card_id[] (user found by
     * user_id and login_mobile), with the COD shipping, and takes those rows out of the cart.
     * Returns the order's total, or null when the user or the rows are not found.
     */
    private String placeCod(String orderId, Map<String, String> f) throws IOException {
        Map<String, String> who = new LinkedHashMap<>(f);
        who.put("mobileno", value(f, "login_mobile"));
        Map<String, Object> user = user(who);
        if (user == null) return null;
        String file = "carts/" + safe(text(user.get("user_id"))) + ".json";
        List<String> named = Arrays.asList(value(f, "card_id[]").split(","));
        List<Object> rows = list(file), products = new ArrayList<>();
        int qty = 0, amount = 0;
        for (Object o : rows) {
            Map<?, ?> row = (Map<?, ?>) o;
            Map<?, ?> p = product(text(row.get("product_id")));
            if (p == null || !named.contains(text(row.get("cart_id")))) continue;
            qty += Integer.parseInt(text(row.get("qty")));
            amount += Integer.parseInt(text(row.get("qty"))) * Integer.parseInt(text(p.get("total_amt")));
            products.add(map("product_name", text(p.get("title")), "product_amt", text(p.get("total_amt")), "product_qty", text(row.get("qty")),
                    "product_image", text(p.get("image")).split(",")[0], "pro_id", text(p.get("id"))));
        }
        if (products.isEmpty()) return null;
        String shipping = text(object("checkout.json").get("cod_shipping_amt"));
        shipping = shipping.isEmpty() ? "0" : shipping;
        String total = String.valueOf(amount + Integer.parseInt(shipping));
        Date now = new Date();
        String date = new SimpleDateFormat("dd-MM-yyyy").format(now), time = new SimpleDateFormat("hh:mm a").format(now);
        List<Object> orders = list("orders.json");
        orders.add(map("order_id", orderId, "mobile", text(user.get("mobile")), "track_id", "", "product_status", "Order placed",
                "order_date", date, "order_time", time, "is_dispatch", "0", "track_url", "", "invoice", "", "cod_cancel", "0", "postel_user", value(f, "postel_user"), "product_details", products,
                "user_details", one(map("name", text(user.get("name")), "address", text(user.get("address")), "state_name", text(user.get("state_name")),
                        "mobile", text(user.get("mobile")), "pincode", text(user.get("pincode")))),
                "payment_details", one(map("total_cart", String.valueOf(products.size()), "total_qty", String.valueOf(qty), "pro_amt", String.valueOf(amount),
                        "shipping_chages", shipping, "total_amt", total)),
                "track_details", one(map("title", "Order placed", "status", "Cash on delivery", "order_date_time", date + " " + time, "is_dispatch", "1", "track_url", ""))));
        write("orders.json", AppServer.Json.write(orders));
        rows.removeIf(o -> named.contains(text(((Map<?, ?>) o).get("cart_id"))));
        write(file, AppServer.Json.write(rows));
        return total;
    }

    /** The cart of a user: its rows with the products' titles and prices, totals and checkout choices. */
    private Map<String, Object> cart(String userId) throws IOException {
        List<Object> rows = new ArrayList<>();
        int count = 0, qty = 0, amount = 0;
        for (Object o : list("carts/" + safe(userId) + ".json")) {
            Map<?, ?> row = (Map<?, ?>) o;
            Map<?, ?> p = product(text(row.get("product_id")));
            if (p == null) continue;
            int q = Integer.parseInt(text(row.get("qty")));
            count++;
            qty += q;
            amount += q * Integer.parseInt(text(p.get("total_amt")));
            String image = text(p.get("image")).split(",")[0];
            rows.add(map("id", text(p.get("id")), "cart_id", text(row.get("cart_id")), "title", text(p.get("title")),
                    "image", image, "pro_amt", text(p.get("total_amt")), "qty", String.valueOf(q)));
        }
        if (rows.isEmpty()) return map("status", "No Data");
        Map<?, ?> checkout = object("checkout.json");
        int shipping = text(checkout.get("shipping_chages")).isEmpty() ? 0 : Integer.parseInt(text(checkout.get("shipping_chages")));
        Map<String, Object> out = map("status", "Success", "cart_list_details", rows,
                "item_details", one(map("total_cart", String.valueOf(count), "total_qty", String.valueOf(qty), "pro_amt", String.valueOf(amount),
                        "shipping_chages", String.valueOf(shipping), "total_amt", String.valueOf(amount + shipping),
                        "cod_shipping_amt", text(checkout.get("cod_shipping_amt")).isEmpty() ? "0" : text(checkout.get("cod_shipping_amt")))));
        out.put("cod_flag", checkout.get("cod_flag"));
        for (String key : new String[]{"payment_details", "online_delivery_details", "cod_delivery_details"}) out.put(key, checkout.get(key));
        return out;
    }

    private Map<String, Object> counts(String userId) throws IOException {
        int qty = 0;
        for (Object o : list("carts/" + safe(userId) + ".json")) qty += Integer.parseInt(text(((Map<?, ?>) o).get("qty")));
        return map("cart_item", String.valueOf(qty), "wishlist_item", String.valueOf(list("wishlists/" + safe(userId) + ".json").size()));
    }

    /** The stored user with the request's user_id and mobileno, or null (also when either is empty). */
    private Map<String, Object> user(Map<String, String> f) throws IOException {
        for (Object o : list("users.json")) {
            Map<String, Object> u = (Map<String, Object>) o;
            if (!value(f, "user_id").isEmpty() && text(u.get("user_id")).equals(value(f, "user_id")) && text(u.get("mobile")).equals(value(f, "mobileno"))) {
                return new LinkedHashMap<>(u);
            }
        }
        return null;
    }

    private Map<?, ?> product(String id) throws IOException {
        for (Object o : list("products.json")) if (text(((Map<?, ?>) o).get("id")).equals(id)) return (Map<?, ?>) o;
        return null;
    }

    private static List<Object> after(List<Object> items, String lastId) {
        int start = 0;
        for (int i = 0; i < items.size(); i++) if (text(((Map<?, ?>) items.get(i)).get("id")).equals(lastId)) start = i + 1;
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + PAGE)));
    }

    private List<Object> list(String name) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) return new ArrayList<>();
        return new ArrayList<>((List<Object>) AppServer.Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    private Map<?, ?> object(String name) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) return new LinkedHashMap<>();
        return (Map<?, ?>) AppServer.Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private void write(String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void append(String name, String line) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static String noData() {
        return AppServer.Json.write(one(map("status", "No Data")));
    }

    private static String value(Map<String, String> f, String key) {
        return f.get(key) == null ? "" : f.get(key).trim();
    }

    /** A JSON value as text; whole numbers without ".0". */
    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    /** A request value used in a file name: no folders, nothing hidden ("" names no file). */
    private static String safe(String value) {
        if (value.contains("/") || value.contains("\\") || value.startsWith(".")) throw new IllegalArgumentException("bad value: " + value);
        return value.isEmpty() ? "-" : value;
    }

    private static List<Object> one(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, Object> with(Map<?, ?> source, String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : source.entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
        map.put(key, value);
        return map;
    }
}
