/*
 * Part of the stand-in for the app's own HTTP server (see StubServer): one parsed request. Reads the
 * forms the app's API interface sends: path segments, query, url-encoded form fields, a JSON body
 * (object or list) and multipart parts; resolves the caller's token to a user id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Map<String, String> path;
    final Map<String, String> query;
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    JsonElement json;
    final String token;
    final long userId;

    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] body;

        Part(String name, String fileName, String type, byte[] body) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.body = body;
        }
    }

    private Req(Map<String, String> path, Map<String, String> query, String token, long userId) {
        this.path = path;
        this.query = query;
        this.token = token;
        this.userId = userId;
    }

    static Req parse(HttpExchange ex, Map<String, String> vars, Accounts accounts) throws IOException, StubServer.ApiError {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        }
        Req r = new Req(vars, decodeForm(ex.getRequestURI().getRawQuery()), token, accounts.userOf(token));
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            r.readMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            r.form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0) {
            try {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw new StubServer.ApiError(400, "Body is not JSON: " + e.getMessage());
            }
        }
        return r;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    private void readMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name"), file = headerParam(head, "filename"), ptype = "";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ptype = line.substring(13).trim();
            }
            if (file == null) form.put(name, new String(content, StandardCharsets.UTF_8));
            else parts.add(new Part(name, file, ptype, content));
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    JsonObject obj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    /** The first of the names found in the path, query, form or top-level JSON fields, else null. */
    String str(String... names) {
        JsonObject o = obj();
        for (String n : names) {
            if (path.containsKey(n)) return path.get(n);
            if (query.containsKey(n)) return query.get(n);
            if (form.containsKey(n)) return form.get(n);
            JsonElement e = o.get(n);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    String need(String... names) throws StubServer.ApiError {
        String v = str(names);
        if (v == null || v.isEmpty()) throw new StubServer.ApiError(400, "Missing parameter: " + names[0]);
        return v;
    }

    long lng(long def, String... names) throws StubServer.ApiError {
        String v = str(names);
        if (v == null || v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "Not a number: " + names[0] + "=" + v);
        }
    }

    /** All scalar parameters (query, form, top-level JSON), later sources overriding earlier ones. */
    Map<String, String> all() {
        Map<String, String> m = new LinkedHashMap<>(query);
        m.putAll(form);
        for (Map.Entry<String, JsonElement> e : obj().entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }
}
