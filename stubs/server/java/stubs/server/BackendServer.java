// Stand-in for the app's backend server: answers /api/mobile/* from the JSON files in stubs/server/data and serves placeholder media.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Listens on 127.0.0.1. Every reply under /api/mobile is the envelope {"success","message","data"}
 * whose data is Base64(AES/CBC/PKCS5(Base64(JSON))), the encoding that the app's
 * EncryptionManager.decrypt reverses. Favourites, locked categories and settings that a client
 * changes are kept in memory until the server stops. Start it with {@link #start(int)} or from the
 * command line: {@code BackendServer <port> [data folder]}.
 */
public final class BackendServer {
    // The key and IV that the app's utils/EncryptionManager uses.
    private static final byte[] AES_KEY = "12345678901234567890123456789012".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AES_IV = "0000000000000000".getBytes(StandardCharsets.UTF_8);
    private static final Pattern LIVE = Pattern.compile("/live/(\\d+)(\\.m3u8|/index\\.m3u8|/subs\\.m3u8)");
    private static final Pattern MOVIE = Pattern.compile("/movie/(\\d+)\\.mp4");
    /** A channel as MPEG-TS for a user: /live/<user>/<password>/<id>.ts, as the favourites browser asks for it. */
    private static final Pattern LIVE_TS = Pattern.compile("/live/([^/]+)/([^/]+)/(\\d+)\\.ts");
    /** Catch-up: /timeshift/<user>/<password>/<minutes>/<start>/<id>.m3u8, as the guide asks for a past programme. */
    private static final Pattern TIMESHIFT = Pattern.compile("/timeshift/[^/]+/[^/]+/\\d+/[^/]+/(\\d+)\\.m3u8");
    private static final long LONG_EPG_BEFORE = 24 * 3600, LONG_EPG_AFTER = 48 * 3600;
    private static final long SHORT_EPG_BEFORE = 3 * 3600, SHORT_EPG_AFTER = 12 * 3600;

    private final HttpServer server;
    private final Path data;
    private final String baseUrl;
    private final JsonArray categories;
    private final JsonArray channels;
    private final JsonObject epg;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Set<Integer>> favourites = new HashMap<>();
    private final Map<String, Set<Integer>> lockedCategories = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        categories = read("categories.json").getAsJsonArray();
        channels = read("channels.json").getAsJsonArray();
        epg = read("epg.json").getAsJsonObject();
        for (JsonElement element : read("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            String code = user.get("code").getAsString();
            users.put(code, user);
            favourites.put(code, ints(user.getAsJsonArray("favourites")));
            lockedCategories.put(code, ints(user.getAsJsonArray("locked_categories")));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a server on 127.0.0.1 at port (0 picks a free one) with the data in stubs/server/data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubs.server.data", "stubs/server/data")));
    }

    public static BackendServer start(int port, Path data) throws IOException {
        return new BackendServer(port, data);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <port> [data folder]");
            System.exit(2);
        }
        BackendServer backend = args.length > 1
                ? start(Integer.parseInt(args[0]), Paths.get(args[1])) : start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    /** The value for the remote config key imo: the app appends /api/mobile/... to it. */
    public String baseUrl() {
        return baseUrl;
    }

    /** "METHOD path?query" of each request so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw));
        int status;
        try {
            status = path.startsWith("/api/mobile/") ? api(exchange, path.substring("/api/mobile/".length())) : media(exchange, path);
        } catch (RuntimeException e) {
            status = send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw) + " -> " + status);
    }

    private int api(HttpExchange exchange, String endpoint) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) query.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        String code = query.get("code");
        JsonObject user = code == null ? null : users.get(code);
        boolean login = endpoint.equals("login");
        if (user == null) {
            return envelope(exchange, false, login ? "Invalid activation code" : "Unknown code", null);
        }
        long now = System.currentTimeMillis() / 1000;
        switch (endpoint) {
            case "login": {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", user.get("exp_date").getAsLong() > now ? "active" : "expired");
                reply.addProperty("username", user.get("username").getAsString());
                reply.addProperty("password", user.get("password").getAsString());
                reply.addProperty("host", "127.0.0.1");
                reply.addProperty("port", String.valueOf(server.getAddress().getPort()));
                reply.addProperty("exp_date", user.get("exp_date").getAsString());
                reply.addProperty("extra_http_request", baseUrl);
                return envelope(exchange, true, "Logged in", reply);
            }
            case "get-live-streams":
                return envelope(exchange, true, "", liveStreams());
            case "get-categories":
                return envelope(exchange, true, "", categories);
            case "get-long-epg-streams": {
                JsonObject reply = new JsonObject();
                reply.add("epg_listings", longEpg(now));
                return envelope(exchange, true, "", reply);
            }
            case "get-short-epg-streams": {
                JsonObject reply = new JsonObject();
                reply.add("epg_listings", shortEpg(user, query.get("channel_id"), now));
                return envelope(exchange, true, "", reply);
            }
            case "favourites": {
                Set<Integer> set = favourites.get(code);
                synchronized (set) {
                    if (body != null) {
                        int streamId = Integer.parseInt(query.get("stream_id"));
                        if ((int) Double.parseDouble(query.get("fav")) == 1) set.add(streamId);
                        else set.remove(streamId);
                    }
                    JsonArray reply = new JsonArray();
                    for (int streamId : set) {
                        JsonObject favourite = new JsonObject();
                        favourite.addProperty("stream_id", streamId);
                        reply.add(favourite);
                    }
                    return envelope(exchange, true, body != null ? "Favourites updated" : "", reply);
                }
            }
            case "lock_categories": {
                Set<Integer> set = lockedCategories.get(code);
                synchronized (set) {
                    if (body != null) {
                        set.clear();
                        if (body.has("category_id")) set.addAll(ints(body.getAsJsonArray("category_id")));
                    }
                    JsonArray reply = new JsonArray();
                    for (JsonElement element : categories) {
                        JsonObject category = element.getAsJsonObject().deepCopy();
                        category.addProperty("locked", set.contains(category.get("id").getAsInt()));
                        category.addProperty("category_type", "live");
                        reply.add(category);
                    }
                    return envelope(exchange, true, body != null ? "Categories updated" : "", reply);
                }
            }
            case "qr_codes": {
                JsonObject settings = user.getAsJsonObject("settings");
                synchronized (settings) {
                    if (query.containsKey("password_category") && query.containsKey("lang")) {
                        settings.addProperty("password_category", query.get("password_category"));
                        settings.addProperty("lang", query.get("lang"));
                    }
                    return envelope(exchange, true, "", settings.deepCopy());
                }
            }
            default:
                return send(exchange, 404, "text/plain", "No such endpoint".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray liveStreams() {
        JsonArray reply = new JsonArray();
        for (JsonElement element : channels) {
            JsonObject channel = element.getAsJsonObject().deepCopy();
            channel.addProperty("stream_url", baseUrl + "/live/" + channel.get("id").getAsString() + ".m3u8");
            channel.addProperty("stream_icon", "");
            reply.add(channel);
        }
        return reply;
    }

    /** Every channel's programmes from a day before now to two days after, as EpgChannelModel. */
    private JsonArray longEpg(long now) {
        JsonArray reply = new JsonArray();
        for (int index = 0; index < channels.size(); index++) {
            JsonObject channel = channels.get(index).getAsJsonObject();
            int slot = 0;
            for (long[] programme : programmes(channel, now - LONG_EPG_BEFORE, now + LONG_EPG_AFTER)) {
                JsonObject template = template(channel, programme);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", (index + 1) * 100000 + slot++);
                entry.addProperty("start", format(programme[0], "yyyy-MM-dd HH:mm:ss"));
                entry.addProperty("startTimestamp", programme[0] * 1000);
                entry.addProperty("stop", format(programme[1], "yyyy-MM-dd HH:mm:ss"));
                entry.addProperty("stopTimeStamp", programme[1] * 1000);
                entry.addProperty("channel_id", channel.get("channel_id").getAsString());
                entry.addProperty("title", base64(template.get("title").getAsString()));
                entry.addProperty("desc", base64(template.get("description").getAsString()));
                entry.addProperty("stream_id", channel.get("id").getAsString());
                reply.add(entry);
            }
        }
        return reply;
    }

    /**
     * One channel's programmes (by stream id) from three hours before now to twelve after, as
     * EpgListing; those that have started, on a channel with archive, have the user's catch-up URL.
     */
    private JsonArray shortEpg(JsonObject user, String streamId, long now) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : channels) {
            JsonObject channel = element.getAsJsonObject();
            if (!channel.get("id").getAsString().equals(streamId)) continue;
            for (long[] programme : programmes(channel, now - SHORT_EPG_BEFORE, now + SHORT_EPG_AFTER)) {
                JsonObject template = template(channel, programme);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", channel.get("id").getAsString() + "-" + programme[0]);
                entry.addProperty("epg_id", channel.get("epg_id").getAsString());
                entry.addProperty("title", base64(template.get("title").getAsString()));
                entry.addProperty("description", base64(template.get("description").getAsString()));
                entry.addProperty("lang", "en");
                entry.addProperty("start", format(programme[0], "yyyy-MM-dd HH:mm:ss"));
                entry.addProperty("end", format(programme[1], "yyyy-MM-dd HH:mm:ss"));
                entry.addProperty("day", format(programme[0], "yyyy-MM-dd"));
                entry.addProperty("start_timestamp", String.valueOf(programme[0]));
                entry.addProperty("stop_timestamp", String.valueOf(programme[1]));
                entry.addProperty("channel_id", channel.get("channel_id").getAsString());
                entry.addProperty("stream_id", channel.get("id").getAsString());
                entry.addProperty("has_archive", channel.get("has_archive").getAsInt());
                boolean archived = channel.get("has_archive").getAsInt() == 1 && programme[0] <= now;
                entry.addProperty("playback_url", archived ? baseUrl + "/timeshift/" + user.get("username").getAsString() + "/"
                        + user.get("password").getAsString() + "/" + (programme[1] - programme[0]) / 60 + "/"
                        + format(programme[0], "yyyy-MM-dd:HH-mm") + "/" + streamId + ".m3u8" : "");
                reply.add(entry);
            }
        }
        return reply;
    }

    /**
     * The channel's programmes (start, stop in epoch seconds, index in its list) that overlap
     * [from, to): the list in epg.json repeats back to back from midnight UTC of the day before.
     */
    private List<long[]> programmes(JsonObject channel, long from, long to) {
        List<long[]> list = new ArrayList<>();
        JsonArray templates = epg.has(channel.get("epg_id").getAsString()) ? epg.getAsJsonArray(channel.get("epg_id").getAsString()) : null;
        if (templates == null || templates.size() == 0 || !channel.get("has_epg").getAsBoolean()) return list;
        long start = (from / 86400 - 1) * 86400;
        for (int i = 0; start < to; i = (i + 1) % templates.size()) {
            long stop = start + templates.get(i).getAsJsonObject().get("minutes").getAsLong() * 60;
            if (stop > from) list.add(new long[]{start, stop, i});
            start = stop;
        }
        return list;
    }

    private JsonObject template(JsonObject channel, long[] programme) {
        return epg.getAsJsonArray(channel.get("epg_id").getAsString()).get((int) programme[2]).getAsJsonObject();
    }

    /** Playlists and files for the stream URLs: /live/<id>.m3u8 (HLS), /live/<user>/<password>/<id>.ts, /movie/<id>.mp4 and the timeshift playlists. */
    private int media(HttpExchange exchange, String path) throws IOException {
        Matcher live = LIVE.matcher(path);
        Matcher movie = MOVIE.matcher(path);
        Matcher timeshift = TIMESHIFT.matcher(path);
        Matcher liveTs = LIVE_TS.matcher(path);
        if (timeshift.matches() && hasChannel(timeshift.group(1))) live = LIVE.matcher("/live/" + timeshift.group(1) + "/index.m3u8");
        if (live.matches() && hasChannel(live.group(1))) {
            String id = live.group(1);
            String playlist;
            if (live.group(2).equals(".m3u8")) {
                playlist = "#EXTM3U\n"
                        + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=NO,AUTOSELECT=YES,URI=\"/live/" + id + "/subs.m3u8\"\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=150000,RESOLUTION=96x64,SUBTITLES=\"subs\"\n"
                        + "/live/" + id + "/index.m3u8\n";
            } else {
                String file = live.group(2).equals("/index.m3u8") ? "/media/sample.ts" : "/media/subs.vtt";
                playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n"
                        + "#EXTINF:2.0,\n" + file + "\n#EXT-X-ENDLIST\n";
            }
            return send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        if (movie.matches() && hasChannel(movie.group(1))) {
            return send(exchange, 200, "video/mp4", Files.readAllBytes(data.resolve("media/sample.mp4")));
        }
        if (path.equals("/media/sample.ts") || liveTs.matches() && hasChannel(liveTs.group(3)) && hasUser(liveTs.group(1), liveTs.group(2))) {
            return send(exchange, 200, "video/mp2t", Files.readAllBytes(data.resolve("media/sample.ts")));
        }
        if (path.equals("/media/subs.vtt")) {
            return send(exchange, 200, "text/vtt", Files.readAllBytes(data.resolve("media/subs.vtt")));
        }
        return send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private boolean hasChannel(String id) {
        for (JsonElement element : channels) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    private boolean hasUser(String username, String password) {
        for (JsonObject user : users.values()) {
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) return true;
        }
        return false;
    }

    private int envelope(HttpExchange exchange, boolean success, String message, JsonElement payload) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.addProperty("data", payload == null ? null : encrypt(payload.toString()));
        return send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The reverse of EncryptionManager.decrypt: Base64(AES/CBC/PKCS5(Base64(json))). */
    static String encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            byte[] inner = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(cipher.doFinal(inner));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(bytes);
        }
        return status;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    private static Set<Integer> ints(JsonArray array) {
        Set<Integer> set = new LinkedHashSet<>();
        for (JsonElement element : array) set.add(element.getAsInt());
        return set;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String format(long epochSeconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(epochSeconds * 1000));
    }
}
