/*
 * Stand-in for the app's own HTTP server, which can't be had. Written from the app's API interface
 * (network/api/ApiService.kt) and the callers that read its answers. Every endpoint answers with
 * the envelope the app's converter reads: {"code": 200 on success, "message": ..., "data": ...}.
 * State lives in memory while the server runs. It binds to 127.0.0.1 only.
 *
 * Run: java -cp <classes>:gson-2.10.1.jar stubserver.StubServer [port]   (default port 8089)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The code the app's BaseResponse treats as success. */
    static final int OK = 200;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    final Accounts accounts;
    final Devices devices;
    final Health health;
    final Content content;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        accounts = new Accounts(this);
        devices = new Devices(this);
        health = new Health(this);
        content = new Content(this);
        listen();
    }

    private void listen() {
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Off: the server takes no connections and drops the open ones (the phone has no network, its requests are
     * refused); on: it listens on its port again, with the state it kept.
     */
    public void setReachable(boolean reachable) throws IOException {
        InetSocketAddress address = http.getAddress();
        http.stop(0);
        if (reachable) {
            http = HttpServer.create(address, 0);
            listen();
        }
    }

    /** The verification code last issued for an account, or null (for tests; the log shows it too). */
    public String verificationCode(String account) {
        return accounts.codeFor(account);
    }

    /** Makes the app-version check offer this version (null: "no newer version", as before the first call). */
    public void setAppVersion(String versionTxt, String url, boolean force) {
        content.setAppVersion(versionTxt, url, force);
    }

    /** The feedback the app has sent, oldest first: what it sent, with its "id" and the sender's "fromUser". */
    public List<JsonObject> feedback() {
        return content.feedback();
    }

    /** Makes the firmware check offer this version for the upgrade type (the device model). */
    public void setFirmware(String upgradeType, String version) {
        content.setFirmware(upgradeType, version);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    // ---- routing ----

    enum Auth { PUBLIC, USER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String[] segs) {
            if (segs.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return vars;
        }
    }

    void get(String pattern, Auth auth, Handler h) {
        routes.add(new Route("GET", pattern, auth, h));
    }

    void post(String pattern, Auth auth, Handler h) {
        routes.add(new Route("POST", pattern, auth, h));
    }

    /** An answer with code != 200; the app's converter turns it into ApiException(code, message). */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A non-JSON answer (pages and downloads). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = OK;
        String message = "success";
        Object data = null;
        try {
            if (!path.startsWith("/app/")) throw new ApiError(404, "No such endpoint: " + path);
            String rel = path.substring("/app/".length());
            String[] segs = rel.split("/");
            Route found = null;
            Map<String, String> vars = null;
            boolean otherMethod = false;
            for (Route route : routes) {
                Map<String, String> v = route.match(segs);
                if (v == null) continue;
                if (!route.method.equals(ex.getRequestMethod())) {
                    otherMethod = true;
                    continue;
                }
                found = route;
                vars = v;
                break;
            }
            if (found == null) {
                throw new ApiError(otherMethod ? 405 : 404,
                        (otherMethod ? "Method not allowed: " : "No such endpoint: ") + rel);
            }
            Req r = Req.parse(ex, vars, accounts);
            if (found.auth == Auth.USER) {
                if (r.userId <= 0) throw new ApiError(401, "Not logged in");
                long claimed = r.lng(0, "userId", "user_id", "current_user_id");
                if (claimed > 0 && claimed != r.userId) throw new ApiError(403, "Not allowed for this user");
            }
            data = found.handler.handle(r);
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                log(ex.getRequestMethod() + " " + rel + " -> " + raw.body.length + " bytes");
                send(ex, 200, raw.type, raw.body);
                return;
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
            data = null;
        } catch (Exception e) {
            code = 500;
            message = "Server error: " + e;
            data = null;
            e.printStackTrace();
        }
        log(ex.getRequestMethod() + " " + path + " -> " + code + (code == OK ? "" : " " + message));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
