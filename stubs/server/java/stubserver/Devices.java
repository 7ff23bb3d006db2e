/*
 * Part of the stand-in for the app's own HTTP server (see StubServer): the product catalogue,
 * bound devices, per-device settings (saved and read back as DeviceConfig, with the capabilities of the
 * device's product), alarms, the message
 * app list and custom watch-face wallpapers, written from the app's API interface. The base photo
 * dials the wallpapers are built on (images sized to each screen, watch files) are made at start.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.StubServer.Auth.PUBLIC;
import static stubserver.StubServer.Auth.USER;
import static stubserver.StubServer.obj;

/**
 * The product catalogue is the fixed PRODUCTS table. The photo-dial images and watch files are
 * drawn or filled with pseudo-random bytes when the class is built, so the dial.bin and .bin watch
 * files it serves are not ones a watch can run.
 */
final class Devices {
    /** {model, name, bluetooth name prefix, sdkType, series, round?, screen width, screen height, capabilities its device config sets...} */
    static final String[][] PRODUCTS = {
            {"OY06", "Smart Watch OY06", "OY06", "OY", "Round watches", "1", "466", "466"},
            {"OY08", "Smart Watch OY08", "OY08", "OY", "Square watches", "0", "390", "450"},
            {"LCT01", "Smart Watch LCT01", "LCT01", "MAGIC", "Round watches", "1", "360", "360"},
            {"ZH01", "Smart Band ZH01", "ZH01", "ZHOU_HAI", "Bands", "0", "172", "320"},
            {"OY50", "Smart Watch OY50", "OY50", "OY", "Square watches", "0", "410", "502", "customDialTGV2"},
    };
    private static final String[][] MESSAGE_APPS = {
            {"SMS", "SMS", "com.android.mms", "sms"}, {"微信", "WeChat", "com.tencent.mm", "wechat"},
            {"QQ", "QQ", "com.tencent.mobileqq", "qq"}, {"WhatsApp", "WhatsApp", "com.whatsapp", "whatsapp"},
            {"Facebook", "Facebook", "com.facebook.katana", "facebook"},
            {"Messenger", "Messenger", "com.facebook.orca", "messenger"},
            {"Telegram", "Telegram", "org.telegram.messenger", "telegram"},
            {"LINE", "LINE", "jp.naver.line.android", "line"},
            {"Instagram", "Instagram", "com.instagram.android", "instagram"},
            {"X", "X", "com.twitter.android", "twitter"}};
    /** Which DeviceConfig section each settings endpoint writes. */
    private static final String[][] SECTIONS = {{"configSedentary", "sedentary"},
            {"configNewWaterNotify", "new_water_notify"}, {"configHeartMonitor", "heart_monitor"},
            {"configZalteNix", "raise_wrist"}, {"notDisturb", "not_disturb"}};

    private final StubServer s;
    private final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Long, JsonObject> configs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> alarms = new LinkedHashMap<>();
    private final List<JsonObject> wallpapers = new ArrayList<>();
    private final List<JsonObject> baseWallpapers = new ArrayList<>();
    private final Map<String, byte[]> wallpaperFiles = new HashMap<>();
    private long nextDevice = 501, nextAlarm = 1, nextWallpaper = 1;

    Devices(StubServer s) throws IOException {
        this.s = s;
        buildBaseWallpapers();
        s.post("api/device/getAppDevice", PUBLIC, r -> page(r, products()));
        s.post("api/device/v2/getAppDevice", PUBLIC, r -> page(r, series()));
        s.post("api/device/getAppDeviceSdk", PUBLIC, r -> product(r.need("deviceType", "type")));
        s.post("api/function/getFunctionConfig", PUBLIC, r -> functionConfig(r.need("deviceType", "type")));
        s.get("api/device/getAppMessageList/{deviceType}", PUBLIC, r -> messageApps());
        s.post("api/device/bindDevice", USER, this::bind);
        s.get("api/device/unboundDevice/{userId}/{deviceId}", USER, this::unbind);
        s.get("api/device/getBindDeviceList/{userId}", USER, this::list);
        s.post("api/device/updateDeviceInfo", USER, this::update);
        s.post("api/device/v2/connectDevice", USER, this::connect);
        s.get("api/device/getDeviceConfig/{userId}/{deviceId}", USER, this::configOf);
        s.post("api/device/deviceConfig", USER, this::saveFlat);
        s.post("api/device/configWeather", USER, this::saveWeather);
        s.post("api/device/configNewMessageNotify", USER, this::saveMessages);
        for (String[] sec : SECTIONS) s.post("api/device/" + sec[0], USER, r -> saveSection(r, sec[1]));
        s.get("api/device/getAramsList/{userId}/{deviceId}", USER, this::alarmList);
        s.post("api/device/addAlarms", USER, r -> saveAlarm(r, true));
        s.post("api/device/updateAlarms", USER, r -> saveAlarm(r, false));
        s.post("api/device/delAlarms", USER, this::deleteAlarm);
        s.post("api/watch/saveCustomWatchWallpaper", USER, r -> saveWallpaper(r, "zh"));
        s.post("api/watch/oy06/saveCustomWatchWallpaper", USER, r -> saveWallpaper(r, "oy06"));
        s.post("api/watch/lct01/saveCustomWatchWallpaper", USER, r -> saveWallpaper(r, "lct01"));
        s.post("api/watch/getCustomWatchWallpaper", USER, r -> wallpapers(r, "zh"));
        s.post("api/watch/oy06/getCustomWatchWallpaper", USER, r -> wallpapers(r, "oy06"));
        s.get("api/watch/lct01/getCustomWatchWallpaper/{userId}/{deviceType}", USER, r -> wallpapers(r, "lct01"));
        s.get("files/wallpaper/{name}", PUBLIC, r -> {
            String name = r.need("name");
            byte[] b = wallpaperFiles.get(name);
            if (b == null) throw new StubServer.ApiError(404, "No such file: " + name);
            return new StubServer.Raw(name.endsWith(".png") ? "image/png" : "application/octet-stream", b);
        });
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- catalogue ----

    private JsonObject productJson(int i) {
        String[] p = PRODUCTS[i];
        return obj("id", i + 1, "deviceName", p[1], "deviceModel", p[0], "bluetoothName", p[2], "sdkType", p[3],
                "devicePictures", s.baseUrl() + "files/image/product-" + p[0] + ".png");
    }

    private JsonArray products() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < PRODUCTS.length; i++) a.add(productJson(i));
        return a;
    }

    private JsonArray series() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (int i = 0; i < PRODUCTS.length; i++) {
            JsonObject g = groups.computeIfAbsent(PRODUCTS[i][4], name -> obj("id", groups.size() + 1, "groupName", name, "list", new JsonArray()));
            g.getAsJsonArray("list").add(productJson(i));
        }
        JsonArray a = new JsonArray();
        groups.values().forEach(a::add);
        return a;
    }

    /** The product a model names, or a watch's Bluetooth name (it starts with the product's prefix); -1 if none. */
    static int productIndex(String model) {
        for (int i = 0; i < PRODUCTS.length; i++) if (PRODUCTS[i][0].equalsIgnoreCase(model)) return i;
        for (int i = 0; i < PRODUCTS.length; i++) if (model.toUpperCase().startsWith(PRODUCTS[i][2].toUpperCase())) return i;
        return -1;
    }

    private JsonObject product(String model) throws StubServer.ApiError {
        int i = productIndex(model);
        if (i < 0) throw new StubServer.ApiError(4004, "Unknown device type: " + model);
        return productJson(i);
    }

    private JsonObject functionConfig(String model) throws StubServer.ApiError {
        int i = productIndex(model);
        if (i < 0) throw new StubServer.ApiError(4004, "Unknown device type: " + model);
        String[] p = PRODUCTS[i];
        boolean round = "1".equals(p[5]);
        JsonObject functions = obj("stress", "OY".equals(p[3]) ? 1 : 0, "photoWatchFace", "ZHOU_HAI".equals(p[3]) ? 0 : 1,
                "physiologicalCycle", 1);
        JsonObject device = obj("shape", round ? "circular" : "square", "corners", round ? 0 : 40,
                "screenWidth", Integer.parseInt(p[6]), "screenHeight", Integer.parseInt(p[7]), "functions", functions);
        JsonObject config = obj("deviceConfig", device, "appConfig", obj("functions", functions));
        return obj("configTxt", StubServer.GSON.toJson(config));
    }

    private JsonArray messageApps() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < MESSAGE_APPS.length; i++) {
            String[] m = MESSAGE_APPS[i];
            a.add(obj("id", i + 1, "appName", m[0], "appNameEnglish", m[1], "appPackage", m[2], "appType", m[3]));
        }
        return a;
    }

    /** A Page (hasNextPage, list, nextPage, pageNum, pageSize, pages, size, total) of all, 1-based. */
    static JsonObject page(Req r, JsonArray all) throws StubServer.ApiError {
        return page(all, (int) r.lng(1, "page", "pageNum"), (int) r.lng(20, "size", "pageSize"));
    }

    static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        int pages = (all.size() + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) list.add(all.get(i));
        return obj("hasNextPage", pageNum < pages, "list", list, "nextPage", pageNum < pages ? pageNum + 1 : 0,
                "pageNum", pageNum, "pageSize", pageSize, "pages", pages, "size", list.size(), "total", all.size());
    }

    // ---- bound devices ----

    synchronized boolean owns(long userId, long deviceId) {
        JsonObject d = devices.get(deviceId);
        return d != null && d.get("current_user_id").getAsLong() == userId;
    }

    private JsonObject owned(Req r) throws StubServer.ApiError {
        long id = r.lng(0, "deviceId", "device_id");
        JsonObject d = devices.get(id);
        if (d == null || d.get("current_user_id").getAsLong() != r.userId) {
            throw new StubServer.ApiError(4004, "Device " + id + " is not bound to this user");
        }
        return d;
    }

    private synchronized Object bind(Req r) throws StubServer.ApiError {
        String mac = r.need("mac").toUpperCase();
        for (JsonObject d : devices.values()) {
            if (!d.get("mac").getAsString().equals(mac)) continue;
            if (d.get("current_user_id").getAsLong() == r.userId) return d;
            StubServer.log("device " + mac + " moves from user " + d.get("current_user_id") + " to " + r.userId);
            dropDevice(d.get("id").getAsLong());
            break;
        }
        long id = nextDevice++;
        JsonObject d = obj("id", id, "name", r.str("name"), "mac", mac, "type", r.str("type"), "current_user_id", r.userId,
                "mode", null, "firmware_version", null, "sn", null, "bind_at", now(), "last_connect_at", null, "isConnected", 0);
        devices.put(id, d);
        configs.put(id, defaultConfig(r.userId, id, d.get("type")));
        return d;
    }

    private static JsonObject defaultConfig(long userId, long deviceId, JsonElement type) {
        int i = type.isJsonNull() ? -1 : productIndex(type.getAsString());
        JsonObject capability = new JsonObject();
        for (int f = 8; i >= 0 && f < PRODUCTS[i].length; f++) capability.addProperty(PRODUCTS[i][f], true);
        return obj("userId", userId, "deviceId", deviceId, "incoming_notify", 1, "remote_picture", 0, "capability", capability);
    }

    /** Puts the user's devices back to the default settings and drops their alarms. */
    synchronized void resetSettings(long userId) {
        devices.values().forEach(d -> {
            long id = d.get("id").getAsLong();
            if (d.get("current_user_id").getAsLong() == userId) configs.put(id, defaultConfig(userId, id, d.get("type")));
        });
        alarms.values().removeIf(a -> a.get("user_id").getAsLong() == userId);
    }

    private void dropDevice(long id) {
        devices.remove(id);
        configs.remove(id);
        alarms.values().removeIf(a -> a.get("device_id").getAsLong() == id);
    }

    synchronized void dropUser(long userId) {
        List<Long> ids = new ArrayList<>();
        devices.values().forEach(d -> {
            if (d.get("current_user_id").getAsLong() == userId) ids.add(d.get("id").getAsLong());
        });
        ids.forEach(this::dropDevice);
        wallpapers.removeIf(w -> w.get("userId").getAsLong() == userId);
    }

    private synchronized Object unbind(Req r) throws StubServer.ApiError {
        dropDevice(owned(r).get("id").getAsLong());
        return null;
    }

    private synchronized Object list(Req r) {
        JsonArray a = new JsonArray();
        devices.values().forEach(d -> {
            if (d.get("current_user_id").getAsLong() == r.userId) a.add(d);
        });
        return a;
    }

    private synchronized Object update(Req r) throws StubServer.ApiError {
        JsonObject d = owned(r);
        Map<String, String> in = r.all();
        String[][] fields = {{"name", "name"}, {"sn", "sn"}, {"mode", "mode"},
                {"firmwareVersion", "firmware_version"}, {"firmware_version", "firmware_version"}};
        for (String[] f : fields) if (in.containsKey(f[0])) d.addProperty(f[1], in.get(f[0]));
        return null;
    }

    private synchronized Object connect(Req r) throws StubServer.ApiError {
        JsonObject chosen = owned(r);
        devices.values().forEach(d -> {
            if (d.get("current_user_id").getAsLong() == r.userId) d.addProperty("isConnected", d == chosen ? 1 : 0);
        });
        chosen.addProperty("last_connect_at", now());
        return null;
    }

    // ---- settings ----

    private synchronized JsonObject configOf(Req r) throws StubServer.ApiError {
        return configs.get(owned(r).get("id").getAsLong());
    }

    /** A settings body without the two ids, numeric strings turned into numbers. */
    private static JsonObject settings(Map<String, JsonElement> in) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().equals("userId") || e.getKey().equals("deviceId")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("-?\\d+")) {
                v = new JsonPrimitive(Long.parseLong(v.getAsString()));
            }
            o.add(e.getKey(), v);
        }
        return o;
    }

    /** deviceConfig: incoming_notify, bright_time, remote_picture and other top-level flags. */
    private synchronized Object saveFlat(Req r) throws StubServer.ApiError {
        JsonObject c = configOf(r);
        settings(r.obj().asMap()).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        return null;
    }

    private synchronized Object saveSection(Req r, String section) throws StubServer.ApiError {
        configOf(r).add(section, settings(r.obj().asMap()));
        return null;
    }

    private synchronized Object saveWeather(Req r) throws StubServer.ApiError {
        JsonObject c = configOf(r);
        JsonObject w = c.has("weather") ? c.getAsJsonObject("weather") : new JsonObject();
        if (r.str("weather_on") != null) w.addProperty("on", r.lng(1, "weather_on"));
        if (r.str("city") != null) w.addProperty("city", r.str("city"));
        if (r.str("unit") != null) w.addProperty("unit", r.lng(0, "unit"));
        c.add("weather", w);
        return null;
    }

    private synchronized Object saveMessages(Req r) throws StubServer.ApiError {
        JsonArray ids = new JsonArray();
        String raw = r.str("appMessageId");
        if (raw != null && raw.trim().startsWith("[")) { // the app sends its ids as a JSON array of {app_notify_id}
            for (JsonElement e : StubServer.GSON.fromJson(raw, JsonArray.class)) {
                ids.add(obj("app_notify_id", e.getAsJsonObject().get("app_notify_id").getAsLong()));
            }
        } else if (raw != null) {
            for (String id : raw.split("[,\\s]+")) {
                if (!id.isEmpty()) ids.add(obj("app_notify_id", Long.parseLong(id)));
            }
        }
        configOf(r).add("new_message_notify", ids);
        return null;
    }

    // ---- alarms ----

    private synchronized Object alarmList(Req r) throws StubServer.ApiError {
        long deviceId = owned(r).get("id").getAsLong();
        JsonArray a = new JsonArray();
        alarms.values().forEach(x -> {
            if (x.get("device_id").getAsLong() == deviceId) a.add(x);
        });
        return a;
    }

    private synchronized Object saveAlarm(Req r, boolean add) throws StubServer.ApiError {
        owned(r);
        JsonObject body = r.obj().deepCopy();
        long id = body.has("id") ? body.get("id").getAsLong() : 0;
        if (add) {
            id = nextAlarm++;
        } else {
            JsonObject old = alarms.get(id);
            if (old == null || old.get("user_id").getAsLong() != r.userId) throw new StubServer.ApiError(4004, "No alarm " + id);
        }
        body.addProperty("id", id);
        body.addProperty("user_id", r.userId);
        body.addProperty("updatedAt", now());
        alarms.put(id, body);
        return add ? body : null;
    }

    private synchronized Object deleteAlarm(Req r) throws StubServer.ApiError {
        long id = r.lng(0, "alarmId");
        JsonObject old = alarms.get(id);
        if (old == null || old.get("user_id").getAsLong() != r.userId) throw new StubServer.ApiError(4004, "No alarm " + id);
        alarms.remove(id);
        return null;
    }

    // ---- custom wallpapers ----

    /** The endpoints' kinds of photo dial and the sdkType of the products each serves. */
    private static final String[][] WALLPAPER_KINDS = {{"zh", "ZHOU_HAI"}, {"oy06", "OY"}, {"lct01", "MAGIC"}};
    private static final String TIME_COLORS = "#FFFFFF,#000000,#FF3B30,#FFCC00,#34C759,#007AFF";
    /** What a save may change; the rest of an entry comes from its base dial. */
    private static final String[] WALLPAPER_EDITS = {"backgroundImg", "coverImg", "color", "timePosition", "timePlace",
            "topOn", "topContent", "bottomOn", "bottomContent"};

    private static String baseKey(String kind) {
        return kind.equals("lct01") ? "basicWatchId" : "customWatchId";
    }

    /**
     * One base photo dial per product with photo dials (TG products also a sliding one, type 3):
     * background, time style and cover sized to the screen, and the watch file (TG: a zip package).
     */
    private void buildBaseWallpapers() throws IOException {
        for (int i = 0; i < PRODUCTS.length; i++) {
            String kind = null;
            for (String[] k : WALLPAPER_KINDS) if (k[1].equals(PRODUCTS[i][3])) kind = k[0];
            if (kind == null) continue;
            int w = Integer.parseInt(PRODUCTS[i][6]), h = Integer.parseInt(PRODUCTS[i][7]);
            boolean round = "1".equals(PRODUCTS[i][5]);
            for (int n = 0; n < (kind.equals("oy06") ? 2 : 1); n++) {
                int baseId = 9001 + i * 10 + n;
                BufferedImage bg = picture(w, h, round, new Color(Color.HSBtoRGB(i / 5f + n / 10f, 0.6f, 0.8f)));
                BufferedImage style = picture(w, h, round, null), cover = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = cover.createGraphics();
                g.drawImage(bg, 0, 0, null);
                g.drawImage(style, 0, 0, null);
                g.dispose();
                wallpaperFiles.put(baseId + "-bg.png", png(bg));
                wallpaperFiles.put(baseId + "-cover.png", png(cover));
                String url = s.baseUrl() + "files/wallpaper/" + baseId;
                JsonObject b = obj("id", 0, baseKey(kind), baseId, "kind", kind, "deviceType", PRODUCTS[i][0],
                        "watchName", "Photo dial " + (n + 1), "backgroundImg", url + "-bg.png", "coverImg", url + "-cover.png",
                        "color", "#FFFFFF", "colorList", TIME_COLORS);
                if (kind.equals("lct01")) {
                    b.addProperty("timePlace", 0);
                    b.addProperty("topOn", 1);
                    b.addProperty("topContent", 1);
                    b.addProperty("bottomOn", 1);
                    b.addProperty("bottomContent", 2);
                } else {
                    String file = baseId + (kind.equals("zh") ? ".bin" : ".zip");
                    wallpaperFiles.put(baseId + "-style.png", png(style));
                    wallpaperFiles.put(file, kind.equals("zh") ? Content.bytes("wallpaper" + baseId, 60_000) : dialZip(baseId, w, h));
                    b.addProperty("styleImg", url + "-style.png");
                    b.addProperty("watchPath", s.baseUrl() + "files/wallpaper/" + file);
                    if (kind.equals("oy06")) {
                        b.addProperty("type", n == 0 ? 1 : 3);
                        b.addProperty("timePosition", 1);
                    }
                }
                baseWallpapers.add(b);
            }
        }
    }

    /** A background filled with a gradient of tint (clipped round), or with no tint the time 10:08 as a clock on transparency. */
    private static BufferedImage picture(int w, int h, boolean round, Color tint) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (round) g.setClip(new Ellipse2D.Float(0, 0, w, h));
        if (tint != null) {
            g.setPaint(new GradientPaint(0, 0, tint, w, h, tint.darker().darker()));
            g.fillRect(0, 0, w, h);
        } else {
            int cx = w / 2, cy = h / 2, r = Math.min(w, h) / 3;
            g.setColor(Color.WHITE);
            g.setStroke(new BasicStroke(Math.max(2, r / 12f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            for (int t = 0; t < 12; t++) {
                double a = Math.PI * t / 6;
                g.drawLine(cx + (int) (Math.sin(a) * r * 0.85), cy - (int) (Math.cos(a) * r * 0.85), cx + (int) (Math.sin(a) * r), cy - (int) (Math.cos(a) * r));
            }
            double hour = Math.PI * (10 + 8 / 60.0) / 6, minute = Math.PI * 8 / 30;
            g.drawLine(cx, cy, cx + (int) (Math.sin(hour) * r * 0.5), cy - (int) (Math.cos(hour) * r * 0.5));
            g.drawLine(cx, cy, cx + (int) (Math.sin(minute) * r * 0.75), cy - (int) (Math.cos(minute) * r * 0.75));
        }
        g.dispose();
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A TG photo-dial package: the watch file and a manifest placing the time, as column and row of a 3x3 grid, at
     * each position the v2 editor numbers (1 left top, 3 centre top, 4 centre bottom, 5 right top, 7 centre; the
     * others, which it never offers, in the centre).
     */
    private static byte[] dialZip(int baseId, int w, int h) throws IOException {
        JsonArray manifest = new JsonArray();
        int[][] grid = {{1, 1}, {0, 0}, {1, 1}, {1, 0}, {1, 2}, {2, 0}, {1, 1}, {1, 1}};
        for (int[] p : grid) {
            JsonArray at = new JsonArray();
            at.add(w * (1 + 2 * p[0]) / 6);
            at.add(h * (1 + 2 * p[1]) / 6);
            manifest.add(obj("WatchFile", "dial.bin", "Location", at));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(StubServer.GSON.toJson(manifest).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("dial.bin"));
            zip.write(Content.bytes("wallpaper" + baseId, 60_000));
        }
        return out.toByteArray();
    }

    /**
     * Saves the user's choices for a base dial into the user's entry with the id sent, else their
     * entry for that base dial, else a new entry (the app matches entries on id and base id).
     */
    private synchronized Object saveWallpaper(Req r, String kind) throws StubServer.ApiError {
        String key = baseKey(kind);
        long baseId = r.lng(0, key), id = r.lng(0, "id");
        JsonObject base = null, entry = null;
        for (JsonObject b : baseWallpapers) {
            if (b.get("kind").getAsString().equals(kind) && b.get(key).getAsLong() == baseId) base = b;
        }
        if (base == null) throw new StubServer.ApiError(4004, "No base dial " + key + "=" + baseId);
        for (JsonObject w : wallpapers) {
            if (w.get("userId").getAsLong() != r.userId || !w.get("kind").getAsString().equals(kind) || w.get(key).getAsLong() != baseId) continue;
            if (entry == null || w.get("id").getAsLong() == id) entry = w;
        }
        if (entry == null) {
            entry = base.deepCopy();
            entry.addProperty("id", nextWallpaper++);
            entry.addProperty("userId", r.userId);
            wallpapers.add(entry);
        }
        JsonObject in = r.obj();
        for (String f : WALLPAPER_EDITS) if (in.has(f)) entry.add(f, in.get(f));
        entry.addProperty("updatedAt", now());
        return entry;
    }

    /** For each base dial of the kind (and the device type asked for), the user's entry, else the base dial itself (id 0). */
    private synchronized Object wallpapers(Req r, String kind) {
        String type = r.str("deviceType");
        int product = type == null ? -1 : productIndex(type);
        String key = baseKey(kind);
        JsonArray a = new JsonArray();
        if (type != null && product < 0) return a;
        for (JsonObject b : baseWallpapers) {
            if (!b.get("kind").getAsString().equals(kind)) continue;
            if (product >= 0 && !b.get("deviceType").getAsString().equals(PRODUCTS[product][0])) continue;
            int before = a.size();
            for (JsonObject w : wallpapers) {
                if (w.get("userId").getAsLong() == r.userId && w.get("kind").getAsString().equals(kind)
                        && w.get(key).getAsLong() == b.get(key).getAsLong()) a.add(w);
            }
            if (a.size() == before) a.add(b);
        }
        return a;
    }
}
