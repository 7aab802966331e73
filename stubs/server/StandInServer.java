// Stand-in for the remote API the app calls: an in-memory server on 127.0.0.1:443 (https) over stubs/server/data.json,
// with the pictures that the data names also on :80 (http).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers by the last path part (the endpoint's name), whatever the host and base path. Users are
 * known by phone number; accounts, codes, likes, favourites, views and paid flags live as long as
 * the server does.
 */
public class StandInServer {
    static final String DIR = "stubs/server/";
    static final String[] VIDEO_FIELDS = {"id", "title", "desc", "image", "time", "author", "like", "view", "video", "free", "price"};
    static final int ROW_SIZE = 5;

    static boolean started;
    static JsonObject data;
    static final SecureRandom random = new SecureRandom();
    static final Map<String, String> accounts = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Set<String> paid = new HashSet<>();
    static final Map<String, Set<String>> likes = new HashMap<>();
    static final Map<String, Set<String>> favourites = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * Binds both ports once per class loader; a port that another copy already holds is left to it.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DIR + "data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        try {
            // The server binds only the loopback address and serves data read from the local
            // data.json, so unlike the remote API it is reachable only from this machine.
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StandInServer::handle);
            http.start();
        } catch (BindException e) {
            System.out.println("Stand-in server: port 80 left to the copy that holds it (" + e.getMessage() + ")");
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StandInServer::handle);
            https.start();
        } catch (BindException e) {
            System.out.println("Stand-in server: port 443 left to the copy that holds it (" + e.getMessage() + ")");
        }
        started = true;
    }

    static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DIR + "keystore.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Test hook: the last SMS code sent to this phone, or null. */
    public static synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Test hook: the user with this phone has paid, so billing checks and showdata let them through. */
    public static synchronized void markPaid(String uid) {
        paid.add(uid);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String name = "";
        for (String part : exchange.getRequestURI().getPath().split("/")) {
            if (!part.isEmpty()) {
                name = part;
            }
        }
        // Every .jpg path named anywhere in the loaded data gets the same blank 8 by 8 PNG rather
        // than a real picture, whatever its name. Paths the data does not name fall through to the
        // API handling.
        if (name.endsWith(".jpg") && data.toString().contains(exchange.getRequestURI().getPath())) {
            // An image that the data names: a small picture drawn for it.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        // The API answers over TLS only; plain http gets 404.
        JsonObject answer = exchange instanceof HttpsExchange ? answer(name, query) : null;
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static synchronized JsonObject answer(String name, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        String phone = q.getOrDefault("phonenumber", "");
        switch (name) {
            case "authenticationSMS":
                if (!phone.matches("09[0-9]{9}")) {
                    return wrap("sms", entry("connect", "false", "message", "Enter an 11-digit mobile number starting with 09."));
                }
                if (accounts.containsKey(phone)) {
                    return wrap("sms", entry("connect", "reject", "message", "This number already has an account."));
                }
                // Unlike an SMS service, nothing is sent. The code is only kept in codes and
                // printed to the console, where codeFor and whoever runs the server can read it.
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("Stand-in server: SMS code for " + phone + " is " + code);
                return wrap("sms", entry("connect", "true", "message", "A code was sent to " + phone + "."));
            case "authenticationPass":
                String pass = q.getOrDefault("pass", "");
                if (pass.isEmpty() ? !accounts.containsKey(phone) : !pass.equals(codes.get(phone))) {
                    return wrap("auth", entry("id", "", "msg", "The code is not right."));
                }
                // Accounts, like codes, live only in this process's memory and are gone when it
                // ends.
                accounts.putIfAbsent(phone, String.valueOf(accounts.size() + 1));
                return wrap("auth", entry("id", accounts.get(phone), "name", "User " + phone.substring(phone.length() - 4), "phonenumber", phone));
            case "authenticationPlay":
                if (uid.isEmpty()) {
                    return phone.isEmpty() ? action("false", "No session.") : action("true", "");
                }
                return billing(uid);
            case "authenticationCharging":
                return billing(uid);
            case "authenticationExit":
                if (!accounts.containsKey(uid)) {
                    return action("false", "Unknown user.");
                }
                paid.remove(uid);
                return action("true", "");
            case "mdata":
                return main(uid);
            case "data":
                if (q.containsKey("id")) {
                    JsonObject video = video(q.get("id"));
                    return wrap("data", video == null ? new JsonArray() : list(List.of(video), uid, false));
                }
                List<JsonObject> found = videos(q.getOrDefault("cat", ""), q.getOrDefault("s", ""));
                int limit = number(q.get("lmt"), found.size());
                int from = number(q.get("pg"), 0) * limit;
                return wrap("data", list(found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size())), uid, false));
            case "wdata":
                List<JsonObject> wished = new ArrayList<>();
                for (String id : set(favourites, uid)) {
                    wished.add(video(id));
                }
                return wrap("data", list(wished, uid, false));
            case "updatedata":
                return update(uid, q);
            case "showdata":
                JsonObject shown = video(q.get("id"));
                if (!paid.contains(uid) || shown == null) {
                    return wrap("data", new JsonArray());
                }
                return wrap("data", list(List.of(shown), uid, false));
            case "help":
                return wrap("help", data.get("help"));
            case "about":
                return wrap("info", data.get("about"));
            case "contact":
                return wrap("info", data.get("contact"));
            default:
                return null;
        }
    }

    static JsonObject billing(String uid) {
        if (paid.contains(uid)) {
            return action("true", "");
        }
        return action("false", "You have no active subscription. Subscribe to watch this lesson.");
    }

    static JsonObject main(String uid) {
        List<JsonObject> newest = videos("", "");
        List<JsonObject> viewed = new ArrayList<>(newest);
        viewed.sort(Comparator.comparingInt(v -> -number(v.get("view").getAsString(), 0)));
        List<JsonObject> liked = new ArrayList<>(newest);
        liked.sort(Comparator.comparingInt(v -> -number(v.get("like").getAsString(), 0)));
        JsonObject o = new JsonObject();
        o.add("menu", data.get("menu"));
        o.add("slider", data.get("slider"));
        o.add("row1", list(newest.subList(0, Math.min(ROW_SIZE, newest.size())), uid, true));
        o.add("row2", list(viewed.subList(0, Math.min(ROW_SIZE, viewed.size())), uid, true));
        o.add("row3", list(liked.subList(0, Math.min(ROW_SIZE, liked.size())), uid, true));
        o.add("row4", new JsonArray());
        o.add("setting", data.get("setting"));
        return o;
    }

    static JsonObject update(String uid, Map<String, String> q) {
        String id = q.containsKey("viewid") ? q.get("viewid") : q.containsKey("likeid") ? q.get("likeid") : q.get("wishlistid");
        JsonObject video = video(id);
        if (video == null) {
            return action("false", "There is no such video.");
        }
        if (q.containsKey("viewid")) {
            video.addProperty("view", String.valueOf(number(video.get("view").getAsString(), 0) + 1));
        } else if (q.containsKey("likeid")) {
            int change = 1;
            if (!set(likes, uid).add(id)) {
                set(likes, uid).remove(id);
                change = -1;
            }
            video.addProperty("like", String.valueOf(number(video.get("like").getAsString(), 0) + change));
        } else if (!set(favourites, uid).add(id)) {
            set(favourites, uid).remove(id);
        }
        return action("true", "");
    }

    /** Videos of a category ("" or "0" for all, a parent's cat takes in its sub-categories), newest (highest id) first. */
    static List<JsonObject> videos(String cat, String search) {
        List<String> cats = new ArrayList<>(List.of(cat));
        for (JsonElement menu : data.getAsJsonArray("menu")) {
            if (menu.getAsJsonObject().get("cat").getAsString().equals(cat)) {
                for (JsonElement sub : menu.getAsJsonObject().getAsJsonArray("sub_cat")) {
                    cats.add(sub.getAsString());
                }
            }
        }
        String s = search.toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            boolean inCat = cat.isEmpty() || cat.equals("0") || cats.contains(v.get("cat").getAsString());
            boolean matches = v.get("title").getAsString().toLowerCase().contains(s) || v.get("desc").getAsString().toLowerCase().contains(s);
            if (inCat && matches) {
                found.add(v);
            }
        }
        found.sort(Comparator.comparingInt(v -> -number(v.get("id").getAsString(), 0)));
        return found;
    }

    static JsonObject video(String id) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The videos as the app sees them, with this user's like; rows also carry thumbnail and newtag (the three newest). */
    static JsonArray list(List<JsonObject> videos, String uid, boolean row) {
        List<JsonObject> newest = row ? videos("", "") : List.of();
        JsonArray array = new JsonArray();
        for (JsonObject v : videos) {
            JsonObject o = new JsonObject();
            for (String field : VIDEO_FIELDS) {
                o.add(field, v.get(field));
            }
            o.addProperty("userlike", set(likes, uid).contains(v.get("id").getAsString()) ? "1" : "0");
            if (row) {
                o.add("thumbnail", v.get("image"));
                o.addProperty("newtag", newest.indexOf(v) < 3 ? "1" : "0");
            }
            array.add(o);
        }
        return array;
    }

    static Set<String> set(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JsonObject action(String action, String msg) {
        return wrap("action", entry("action", action, "msg", msg));
    }

    static JsonObject entry(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonArray array;
        if (value.isJsonArray()) {
            array = value.getAsJsonArray();
        } else {
            array = new JsonArray();
            array.add(value);
        }
        JsonObject o = new JsonObject();
        o.add(key, array);
        return o;
    }
}
