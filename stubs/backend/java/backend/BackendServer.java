// Stand-in for the app's backend, which can't be had here: the Firebase Realtime Database holding
// the config document (GET /.json), the REST API of rest/APIEndpoint.java (under /api/) and order
// dispatch over MQTT (through the real broker, Debian's mosquitto). One plain HTTP server on
// 127.0.0.1, its state in memory, seeded from data.json beside this folder; every answer is
// computed from that state and the request. Operator calls under /operator/ play the other side
// (new order, cancel, ask for the location, driver_status, notifications, popups, config).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The data file, relative to the project's folder (where the README's start and mvn run). */
    static final Path DATA = Paths.get("stubs", "backend", "data.json");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    final State state;
    final Dispatch dispatch;

    private BackendServer(int port) throws IOException, MqttException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(DATA, "http://127.0.0.1:" + http.getAddress().getPort());
        JsonObject config = state.androidConfig();
        dispatch = new Dispatch(state, State.str(config, "mqtt_host"), State.str(config, "mqtt_user_name"),
                State.str(config, "mqtt_password"));
        Api.register(this);
        Operator.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on the port of the setting: system property backend.port, env BACKEND_PORT, else 8089. */
    public static BackendServer start() throws IOException {
        String port = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        return start(port == null ? 8089 : Integer.parseInt(port));
    }

    /** Starts on 127.0.0.1:port (0 picks a free one) and connects to the broker of mqtt_host. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server;
        try {
            server = new BackendServer(port);
        } catch (MqttException e) {
            throw new IOException(e);
        }
        server.http.start();
        server.dispatch.connect();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        dispatch.close();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend: serving http://127.0.0.1:" + server.getPort() + " (config at /.json, REST at /api/, operator at /operator/)");
    }

    // ---- routing ----

    interface Handler {
        Reply handle(Request rq) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A route; with auth, the Authorization header must be a logged-in driver's token (401 otherwise). */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = answer(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.detail(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body.length == 0) {
            ex.sendResponseHeaders(reply.code, -1);
        } else {
            ex.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply answer(HttpExchange ex) throws IOException {
        Request rq = new Request(ex);
        // Only the root /.json is served, so a Firebase Realtime Database child path such as
        // /mqtt_host.json falls through to 404 here, unlike Firebase, which returns the subtree at
        // any path ending in .json.
        if (rq.path.equals("/.json") && rq.method.equals("GET")) {
            synchronized (state) {
                return Reply.json(200, state.config);
            }
        }
        if (rq.path.startsWith("/media/") && rq.method.equals("GET")) {
            return media(rq.path);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(rq.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(rq.method)) {
                continue;
            }
            rq.match = m;
            synchronized (state) {
                if (route.auth) {
                    rq.driver = state.driverByAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                    if (rq.driver == null) {
                        return Reply.detail(401, "Invalid token.");
                    }
                }
                return route.handler.handle(rq);
            }
        }
        return pathKnown ? Reply.detail(405, "Method \"" + rq.method + "\" not allowed.") : Reply.detail(404, "Not found.");
    }

    /** Files under /media/: uploaded ones (in memory), else the seeded ones in media/ beside data.json. */
    private Reply media(String path) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.uploads.get(path);
        }
        if (bytes == null) {
            Path file = state.mediaDir.resolve(Paths.get(path).getFileName().toString());
            if (!Files.isRegularFile(file)) {
                return Reply.detail(404, "Not found.");
            }
            bytes = Files.readAllBytes(file);
        }
        return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    // ---- request and reply ----

    static final class Request {
        final String method;
        final String path;
        final String contentType;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        Matcher match;
        JsonObject driver;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            try (InputStream in = ex.getRequestBody()) {
                body = readAll(in);
            }
            parseForm(ex.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        long pathId(int group) {
            return Long.parseLong(match.group(group));
        }

        /** The JSON body as an object (an empty body reads as {}). */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** One part of a multipart/form-data body: its file name and bytes, or null. */
        Object[] part(String name) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) {
                return null;
            }
            // ISO-8859-1 maps each byte to one char, so the part's bytes come back unchanged.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String section : text.split("--" + Pattern.quote(b.group(1)))) {
                int headerEnd = section.indexOf("\r\n\r\n");
                if (headerEnd < 0 || !section.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                    continue;
                }
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(section.substring(0, headerEnd));
                String content = section.substring(headerEnd + 4, section.length() - 2);
                return new Object[]{f.find() ? f.group(1) : name, content.getBytes(StandardCharsets.ISO_8859_1)};
            }
            return null;
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** An error or message body of the form {"detail": "..."}. */
        static Reply detail(int code, String detail) {
            JsonObject o = new JsonObject();
            o.addProperty("detail", detail);
            return json(code, o);
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply noContent() {
            return new Reply(204, "application/json", new byte[0]);
        }
    }
}
