// Stand-in for the exam app's servers (course API, live API, replay-record API, discover config): serves the data files under stubs/data on 127.0.0.1.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Name of the system property the app's HTTP client reads for the base URL. */
    public static final String SETTING = "stub.server";

    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String EMPTY_COURSE = "{\"basepath\":\"\",\"prices\":[],\"vips\":[],\"teachers\":[],\"books\":[]}";
    private static final String EMPTY_LIVE = "{\"basepath\":\"\",\"lives\":[]}";

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor;

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StubServer start(File dataDir) throws IOException {
        StubServer s = new StubServer(dataDir);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, TEXT, "method not allowed");
                return;
            }
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            long now = System.currentTimeMillis();
            if ("/api/course/page".equals(path)) {
                String body = readProduct("course-", q.get("productType"));
                send(ex, 200, JSON, body != null ? body : EMPTY_COURSE);
            } else if ("/api/live/page".equals(path)) {
                String body = readProduct("live-", q.get("productType"));
                JsonObject page = new JsonParser().parse(body != null ? body : EMPTY_LIVE).getAsJsonObject();
                JsonArray lives = page.has("lives") ? page.getAsJsonArray("lives") : new JsonArray();
                for (JsonElement e : lives) {
                    absolutize(e.getAsJsonObject(), now);
                }
                send(ex, 200, JSON, page.toString());
            } else if ("/api/replay/records".equals(path)) {
                String room = q.get("roomid");
                Long from = number(q.get("starttime"));
                Long to = number(q.get("endtime"));
                if (room == null || room.isEmpty() || from == null || to == null) {
                    send(ex, 400, TEXT, "roomid, starttime and endtime are required");
                    return;
                }
                JsonArray out = new JsonArray();
                File f = new File(dataDir, "replay-records.json");
                if (f.isFile()) {
                    for (JsonElement e : new JsonParser().parse(read(f)).getAsJsonArray()) {
                        JsonObject r = e.getAsJsonObject();
                        absolutize(r, now);
                        if (room.equals(r.get("roomId").getAsString())
                                && r.get("startTime").getAsLong() >= from
                                && r.get("endTime").getAsLong() <= to) {
                            out.add(r);
                        }
                    }
                }
                JsonObject res = new JsonObject();
                res.add("records", out);
                send(ex, 200, JSON, res.toString());
            } else if ("/config/hushi_discover_url".equals(path)) {
                send(ex, 200, TEXT, url() + "/discover/index.html");
            } else if ("/discover/index.html".equals(path)) {
                send(ex, 200, HTML, read(new File(dataDir, "discover.html")));
            } else {
                send(ex, 404, TEXT, "not found");
            }
        } catch (RuntimeException | IOException e) {
            send(ex, 500, TEXT, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Replaces startOffsetMinutes/durationMinutes by absolute startTime/endTime (epoch millis). */
    private static void absolutize(JsonObject o, long now) {
        long offset = o.has("startOffsetMinutes") ? o.remove("startOffsetMinutes").getAsLong() : 0L;
        long duration = o.has("durationMinutes") ? o.remove("durationMinutes").getAsLong() : 0L;
        long start = now + offset * 60000L;
        o.addProperty("startTime", start);
        o.addProperty("endTime", start + duration * 60000L);
    }

    private String readProduct(String prefix, String product) throws IOException {
        if (product == null || !product.matches("[A-Za-z0-9_]+")) {
            return null;
        }
        File f = new File(dataDir, prefix + product + ".json");
        return f.isFile() ? read(f) : null;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static Long number(String s) {
        try {
            return s == null ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
