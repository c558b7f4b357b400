/*
 * Each call to answer reads the JSON files again from the data folder and picks a branch by the
 * action field. The writing actions rewrite the whole of users.json through saveUsers, so the next
 * request sees the change. Rows are plain maps from the shared parser, and text writes a whole
 * Double without its ".0", so a stored id of 12 compares equal to the form's "12". An unknown
 * action throws instead of answering.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the professionals-directory backend (…/kannada_service/api/data.php, every host and
 * path variant the app posts to). It answers from the request's "action" over files in the data
 * folder:
 *
 * <pre>
 * profiles/users.json       [{userid,name,type,category,gender,address,district,city,mobileno,email,
 *                             is_education,education,experience,other_details,photo,other_photo,
 *                             district_name,city_name,category_name,is_dnd,...plan fields}, ...]
 * profiles/districts.json   [{district_id,district_name,city:"[{city_id,city_name},...]"}, ...]
 * profiles/otp/&lt;mobileno&gt;_&lt;type&gt;.txt   the last OTP made for that number (the SMS the server would send)
 * profiles/feedback.txt     one line per report, appended
 * profiles/photos/&lt;userid&gt;_&lt;1|2&gt;.jpg   photos sent with register/edit_profile
 * </pre>
 *
 * existing_user adds the server's date (server_date, yyyy-MM-dd) to the row.
 * get_district, get_user_details (type, district, city, gender, is_education 1/2, experience band
 * equal-1/2-3/3-5/above-5, favorite ids, a page of PAGE rows from "load"), existing_user, dnd,
 * check_user and editmobile (make and store an OTP and send it back, as the app expects),
 * changed (a confirmed new number) and feedback. register and edit_profile come as a multipart
 * form (fields, image[] and other_image[] files, or image_string/otherimage_string to keep a
 * photo) and write the row; a new row waits for payment (paystatus to_pay). Payments are not
 * served.
 */
final class ProfileEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final File dataDir;

    ProfileEndpoints(File dataDir) {
        this.dataDir = dataDir;
    }

    String answer(Map<String, String> f) throws IOException {
        String action = value(f, "action");
        switch (action) {
            case "get_district":
                return Json.write(list("profiles/districts.json"));
            case "get_user_details":
                return userDetails(f);
            case "existing_user": {
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> u : users()) {
                    if (text(u, "userid").equals(value(f, "userid")) && text(u, "type").equals(value(f, "type"))) {
                        u.put("server_date", java.time.LocalDate.now().toString());
                        found.add(u);
                    }
                }
                return Json.write(found);
            }
            case "dnd": {
                List<Map<String, Object>> users = users();
                for (Map<String, Object> u : users) {
                    if (text(u, "userid").equals(value(f, "userid"))) u.put("is_dnd", value(f, "dnd_value"));
                }
                saveUsers(users);
                return "[{\"status\":\"dnd_updated\",\"dnd_value\":" + Json.quote(value(f, "dnd_value")) + "}]";
            }
            case "check_user": {
                Map<String, Object> user = byMobile(value(f, "mobileno"), value(f, "type"));
                String userid = user != null ? text(user, "userid") : String.valueOf(nextUserId());
                return otpReply(user != null ? "existing" : "new", value(f, "mobileno"), value(f, "type"), userid);
            }
            case "editmobile": {
                if (byMobile(value(f, "newmobile"), value(f, "type")) != null) return "[{\"status\":\"exits\"}]";
                return otpReply("otp_sent", value(f, "newmobile"), value(f, "type"), value(f, "userid"));
            }
            case "changed": {
                List<Map<String, Object>> users = users();
                boolean changed = false;
                for (Map<String, Object> u : users) {
                    if (text(u, "userid").equals(value(f, "userid")) && text(u, "type").equals(value(f, "type"))) {
                        u.put("mobileno", value(f, "newmobile"));
                        changed = true;
                    }
                }
                saveUsers(users);
                return changed ? "[{\"status\":\"changed\"}]" : "[{\"status\":\"not_found\"}]";
            }
            case "register":
            case "edit_profile":
                return saveListing(f);
            case "feedback": {
                File file = new File(dataDir, "profiles/feedback.txt");
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), (Json.write(new LinkedHashMap<>(f)) + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return "[{\"status\":\"success\"}]";
            }
            default:
                throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    private static final String[] LISTING_FIELDS = {"mobileno", "type", "category", "name", "address", "gender",
            "district", "city", "is_education", "education", "experience", "email", "other_details", "fb_links",
            "youtube_links", "web_links", "place"};

    /** register / edit_profile: the row of "userid" gets the form's values and photos. */
    private String saveListing(Map<String, String> f) throws IOException {
        String userid = value(f, "userid");
        if (!userid.matches("[0-9]+")) throw new IllegalArgumentException("bad userid");
        List<Map<String, Object>> users = users();
        Map<String, Object> row = null;
        for (Map<String, Object> u : users) {
            if (text(u, "userid").equals(userid)) row = u;
        }
        if (row == null) {
            if (!value(f, "action").equals("register")) return "[{\"status\":\"not_found\"}]";
            row = new LinkedHashMap<>();
            row.put("userid", userid);
            for (String k : new String[]{"district_name", "city_name", "category_name", "photo", "other_photo", "otp",
                    "start_date", "end_date", "plan_name", "paid_amt", "upcoming_start_date", "upcoming_end_date",
                    "upcoming_paystatus", "upcoming_transaction_status", "upcoming_paid_amt", "premium_status", "transaction_status"}) {
                row.put(k, "");
            }
            row.put("upcoming_plan_name", "-");
            row.put("paystatus", "to_pay");
            row.put("is_active", "0");
            row.put("is_verify", "0");
            row.put("is_dnd", "0");
            row.put("callcount", "0");
            row.put("viewcount", "0");
            users.add(row);
        }
        for (String k : LISTING_FIELDS) row.put(k, value(f, k));
        row.put("district_name", nameOf(value(f, "district"), null));
        row.put("city_name", nameOf(value(f, "district"), value(f, "city")));
        row.put("photo", photo(f, "image[]", "image_string", userid + "_1.jpg", text(row, "photo")));
        row.put("other_photo", photo(f, "other_image[]", "otherimage_string", userid + "_2.jpg", text(row, "other_photo")));
        saveUsers(users);
        return "[{\"status\":\"success\",\"userid\":" + Json.quote(userid) + ",\"photo\":" + Json.quote(text(row, "photo"))
                + ",\"other_photo\":" + Json.quote(text(row, "other_photo")) + "}]";
    }

    /** A sent file is stored and named by its path; else the kept address (edit) or what the row had. */
    private String photo(Map<String, String> f, String filePart, String keepField, String fileName, String had) throws IOException {
        if (f.containsKey(filePart)) {
            File file = new File(dataDir, "profiles/photos/" + fileName);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), f.get(filePart).getBytes(StandardCharsets.ISO_8859_1));
            return "/profiles/photos/" + fileName;
        }
        return f.containsKey(keepField) ? value(f, keepField) : (value(f, "action").equals("register") ? "" : had);
    }

    /** The name of a district (city null) or of one of its taluks, from districts.json. */
    @SuppressWarnings("unchecked")
    private String nameOf(String district, String city) throws IOException {
        for (Object o : list("profiles/districts.json")) {
            Map<String, Object> d = (Map<String, Object>) o;
            if (!text(d, "district_id").equals(district)) continue;
            if (city == null) return text(d, "district_name");
            for (Object c : (List<Object>) Json.parse(text(d, "city"))) {
                if (text((Map<String, Object>) c, "city_id").equals(city)) return text((Map<String, Object>) c, "city_name");
            }
        }
        return "";
    }

    /**
     * The parts of a multipart/form-data body: text parts as their value, file parts as their
     * bytes in ISO-8859-1 (one char per byte).
     */
    static void readMultipart(String contentType, byte[] body, Map<String, String> fields) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            boolean file = headers.contains("filename=");
            fields.put(name, file ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private String userDetails(Map<String, String> f) throws IOException {
        List<String> favorites = value(f, "favorite").isEmpty() ? null : Arrays.asList(value(f, "favorite").split(","));
        List<Object> match = new ArrayList<>();
        for (Map<String, Object> u : users()) {
            if (!text(u, "type").equals(value(f, "type")) || "1".equals(text(u, "is_dnd"))) continue;
            if (favorites != null) {
                if (favorites.contains(text(u, "userid"))) match.add(u);
                continue;
            }
            if (!wanted(f, "district", text(u, "district")) || !wanted(f, "city", text(u, "city"))
                    || !wanted(f, "gender", text(u, "gender")) || !wanted(f, "is_education", text(u, "is_education"))
                    || !inBand(value(f, "experience"), text(u, "experience"))) continue;
            match.add(u);
        }
        int start = value(f, "load").isEmpty() ? 0 : Integer.parseInt(value(f, "load"));
        if (start >= match.size()) return "[{\"status\":\"No Data\"}]";
        return Json.write(match.subList(start, Math.min(match.size(), start + AppServer.PAGE)));
    }

    /** An empty filter value (or the app's "null") matches everything. */
    private static boolean wanted(Map<String, String> f, String key, String actual) {
        String v = value(f, key);
        return v.isEmpty() || v.equals("null") || v.equals(actual);
    }

    private static boolean inBand(String band, String experience) {
        if (band.isEmpty() || band.equals("null")) return true;
        int years;
        try {
            years = Integer.parseInt(experience.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        switch (band) {
            case "equal-1": return years <= 1;
            case "2-3": return years >= 2 && years <= 3;
            case "3-5": return years >= 3 && years <= 5;
            case "above-5": return years > 5;
            default: return true;
        }
    }

    /** Makes a 4-digit OTP, keeps it as the SMS the server would send, and returns it as the app expects. */
    private String otpReply(String status, String mobile, String type, String userid) throws IOException {
        if (!mobile.matches("[0-9]{10}") || !type.matches("[0-9]+")) throw new IllegalArgumentException("bad number");
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        File file = new File(dataDir, "profiles/otp/" + mobile + "_" + type + ".txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), otp.getBytes(StandardCharsets.UTF_8));
        return "[{\"status\":" + Json.quote(status) + ",\"otp\":" + Json.quote(otp) + ",\"userid\":" + Json.quote(userid) + "}]";
    }

    private Map<String, Object> byMobile(String mobile, String type) throws IOException {
        for (Map<String, Object> u : users()) {
            if (text(u, "mobileno").equals(mobile) && text(u, "type").equals(type)) return u;
        }
        return null;
    }

    private long nextUserId() throws IOException {
        long max = 0;
        for (Map<String, Object> u : users()) {
            try {
                max = Math.max(max, Long.parseLong(text(u, "userid")));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> users() throws IOException {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object o : list("profiles/users.json")) users.add((Map<String, Object>) o);
        return users;
    }

    private void saveUsers(List<Map<String, Object>> users) throws IOException {
        File file = new File(dataDir, "profiles/users.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Json.write(users).getBytes(StandardCharsets.UTF_8));
    }

    private List<Object> list(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.isFile()) return new ArrayList<>();
        Object value = Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (!(value instanceof List)) throw new IllegalStateException(name + " does not hold a JSON list");
        @SuppressWarnings("unchecked") List<Object> items = (List<Object>) value;
        return items;
    }

    private static String text(Map<String, Object> u, String key) {
        Object v = u.get(key);
        if (v instanceof Double && (Double) v == Math.floor((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    private static String value(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static final class Json {
        static Object parse(String text) {
            return AppServer.Json.parse(text);
        }

        static String write(Object value) {
            return AppServer.Json.write(value);
        }

        static String quote(String text) {
            return AppServer.Json.quote(text);
        }
    }
}
