// The backend stand-in (stands in for the app's REST server, which this project cannot have): a plain HTTP server on 127.0.0.1 answering the app's endpoints from seed data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start in-process with {@code Backend.start(0)} (0 = a free port), which returns the base URL
 * ("http://127.0.0.1:PORT/"); {@code stop()} ends it. From a shell:
 * {@code java -cp <classes>:<gson.jar> backend.Backend [port]}.
 * Every request but sign-in needs the query parameters user_email and user_token of a signed-in
 * user (the app's TokenInterceptor adds them); otherwise the answer is 401
 * {"error": "You need to sign in or sign up before continuing."}.
 */
public final class Backend {

    static final String NEED_SIGN_IN = "You need to sign in or sign up before continuing.";

    private static volatile Backend running;

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private Backend(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        Api.PENDING_OTP.clear();
        Api.register(this);
    }

    /** Starts a server with fresh seed data on port (0 = any free port); returns its base URL. */
    public static synchronized String start(int port) {
        if (running != null) {
            running.halt();
        }
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
        try {
            running = new Backend(port, Store.fromClasspath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        running.server.start();
        return running.url();
    }

    /** Stops the server that start() began, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.halt();
            running = null;
        }
    }

    /** Reloads the seed data on the running server's port (a test that needs fresh data). */
    public static synchronized String reset() {
        return start(running == null ? 0 : running.server.getAddress().getPort());
    }

    /** "METHOD /path" of each request since start, oldest first (a test reads what reached the server). */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static final List<String> REQUESTS = new ArrayList<>();

    /** Base URL of the running server, or null. */
    public static String url() {
        Backend b = running;
        return b == null ? null : b.baseUrl();
    }

    /** A record of the running server's data (for a test to read what a request changed); null when absent. */
    public static JsonObject record(String collection, String id) {
        Backend b = running;
        if (b == null) {
            return null;
        }
        synchronized (b.store) {
            JsonObject o = b.store.find(collection, id);
            return o == null ? null : o.deepCopy();
        }
    }

    /** The live record itself (for a test to set a state the seed lacks; later requests see it). */
    public static JsonObject liveRecord(String collection, String id) {
        synchronized (running.store) {
            return running.store.find(collection, id);
        }
    }

    /** The live collection itself (for a test to add a record the seed lacks). */
    public static JsonArray liveCollection(String collection) {
        synchronized (running.store) {
            return running.store.coll(collection);
        }
    }

    /** A copy of the record last added to a collection (for a test to read what a request created); null when none. */
    public static JsonObject last(String collection) {
        Backend b = running;
        if (b == null) {
            return null;
        }
        synchronized (b.store) {
            List<JsonObject> all = b.store.all(collection);
            return all.isEmpty() ? null : all.get(all.size() - 1).deepCopy();
        }
    }

    /**
     * The one-time password last sent to the user with this e-mail (the server would send it by
     * SMS or e-mail); null when none is pending.
     */
    public static String pendingOtp(String email) {
        Backend b = running;
        if (b == null) {
            return null;
        }
        synchronized (b.store) {
            JsonObject user = b.store.findBy("users", "email", email);
            return user == null ? null : Api.PENDING_OTP.get(Json.str(user, "_id"));
        }
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void halt() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("selldo.backend.port", 8089);
        System.out.println("backend stand-in listening at " + start(port));
        Thread.currentThread().join();
    }

    // ---- routing -------------------------------------------------------------------------

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Function<Req, Object> handler;

        Route(String method, String regex, boolean open, Function<Req, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile("/?" + regex);
            this.open = open;
            this.handler = handler;
        }
    }

    /** An answer with a status other than 200. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An answer that is not JSON (e.g. an HTML cost sheet). */
    static final class Text {
        final String contentType;
        final String text;

        Text(String contentType, String text) {
            this.contentType = contentType;
            this.text = text;
        }
    }

    /** Ends a request with an error status and {"error": message}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route needing a signed-in user. The regex is matched against the whole path. */
    void on(String method, String regex, Function<Req, Object> handler) {
        routes.add(new Route(method, regex, false, handler));
    }

    /** A route open without sign-in. */
    void open(String method, String regex, Function<Req, Object> handler) {
        routes.add(new Route(method, regex, true, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        String contentType = "application/json; charset=utf-8";
        byte[] raw = null;
        try {
            Req req = read(ex);
            synchronized (REQUESTS) {
                REQUESTS.add(req.method + " " + req.path);
            }
            Object result = dispatch(req);
            if (result instanceof Text) {
                contentType = ((Text) result).contentType;
                raw = ((Text) result).text.getBytes(contentType.contains("utf-8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
                out = null;
            } else if (result instanceof Reply) {
                status = ((Reply) result).status;
                out = ((Reply) result).body;
            } else {
                out = Json.of(result);
            }
        } catch (Fail f) {
            status = f.status;
            out = Json.obj("error", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = Json.obj("error", "Internal error: " + e);
            e.printStackTrace();
        }
        byte[] bytes = raw != null ? raw : Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Req req) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(req.method)) {
                continue;
            }
            req.params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) {
                req.params.add(m.group(i));
            }
            synchronized (store) {
                if (!r.open) {
                    authenticate(req);
                }
                return r.handler.apply(req);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, "Not found");
    }

    private void authenticate(Req req) {
        String token = req.q("user_token");
        String email = req.q("user_email");
        JsonObject user = token == null || token.isEmpty() ? null : store.findBy("users", "authentication_token", token);
        if (user == null || email == null || !email.equalsIgnoreCase(Json.str(user, "email"))) {
            throw new Fail(401, NEED_SIGN_IN);
        }
        if (!Json.bool(user, "is_active")) {
            throw new Fail(403, "Access denied.");
        }
        req.user = user;
    }

    private static Req read(HttpExchange ex) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, List<String>> query = Forms.parseUrlEncoded(rawQuery);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JsonObject body = new JsonObject();
        Map<String, String> files = new HashMap<>();
        if (bytes.length > 0) {
            if (type.startsWith("multipart/")) {
                body = Forms.nest(Forms.parseMultipart(bytes, ex.getRequestHeaders().getFirst("Content-Type"), files));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                body = Forms.nest(Forms.parseUrlEncoded(new String(bytes, StandardCharsets.UTF_8)));
            } else {
                try {
                    JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                } catch (RuntimeException e) {
                    throw new Fail(400, "Malformed JSON body");
                }
            }
        }
        Req req = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(), query, body);
        req.files = files;
        return req;
    }
}
