/*
 * Part of the stand-in for the app's own HTTP server (see StubServer): watch-face catalogue and
 * downloads, firmware / app / A-GPS updates, weather, area and city lists, languages, help and
 * privacy pages (served here), feedback with images, and the generated files behind the links,
 * written from the app's API interface.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.StubServer.Auth.PUBLIC;
import static stubserver.StubServer.Auth.USER;
import static stubserver.StubServer.obj;

/**
 * Firmware, A-GPS and watch-face downloads, forecasts and reverse geocoding here are all generated
 * from fixed tables, name hashes and formulas, not read from stored files or a weather or
 * geocoding service. Two requests with the same names or coordinates (and, for weather, the same
 * date) therefore get the same answer, but none of it is real firmware, satellite data or weather.
 */
final class Content {
    private static final String[] DIAL_TYPES = {"Classic", "Sport", "Fun"};
    private static final int DIALS_PER_MODEL = 12, DIAL_PAGE = 9;
    private static final String[][] AREAS = {{"86", "中国", "China", "CN"}, {"91", "India", "India", "IN"},
            {"1", "United States", "United States", "US"}, {"44", "United Kingdom", "United Kingdom", "GB"},
            {"49", "Deutschland", "Germany", "DE"}, {"33", "France", "France", "FR"}, {"81", "日本", "Japan", "JP"},
            {"61", "Australia", "Australia", "AU"}, {"55", "Brasil", "Brazil", "BR"}, {"852", "香港", "Hong Kong", "HK"}};
    /** {name, index letter, lat, lon} */
    private static final String[][] CN_CITIES = {{"北京", "B", "39.90", "116.40"}, {"重庆", "C", "29.56", "106.55"},
            {"成都", "C", "30.57", "104.07"}, {"广州", "G", "23.13", "113.26"}, {"杭州", "H", "30.27", "120.16"},
            {"南京", "N", "32.06", "118.80"}, {"上海", "S", "31.23", "121.47"}, {"深圳", "S", "22.54", "114.06"},
            {"苏州", "S", "31.30", "120.59"}, {"天津", "T", "39.34", "117.36"}, {"武汉", "W", "30.59", "114.31"},
            {"西安", "X", "34.34", "108.94"}};
    /** {city, country, lat, lng} used by reverse geocoding (nearest wins). */
    private static final Object[][] PLACES = {{"Beijing", "China", 39.90, 116.40}, {"Shanghai", "China", 31.23, 121.47},
            {"Guangzhou", "China", 23.13, 113.26}, {"Shenzhen", "China", 22.54, 114.06}, {"Chengdu", "China", 30.57, 104.07},
            {"Hong Kong", "China", 22.32, 114.17}, {"New Delhi", "India", 28.61, 77.21}, {"Mumbai", "India", 19.08, 72.88},
            {"Chongqing", "China", 29.56, 106.55}, {"Hangzhou", "China", 30.27, 120.16}, {"Nanjing", "China", 32.06, 118.80},
            {"Suzhou", "China", 31.30, 120.62}, {"Tianjin", "China", 39.13, 117.20}, {"Wuhan", "China", 30.59, 114.31},
            {"Xi'an", "China", 34.34, 108.94},
            {"London", "United Kingdom", 51.51, -0.13}, {"Paris", "France", 48.86, 2.35}, {"Berlin", "Germany", 52.52, 13.40},
            {"New York", "United States", 40.71, -74.01}, {"Los Angeles", "United States", 34.05, -118.24},
            {"Tokyo", "Japan", 35.68, 139.69}, {"Sydney", "Australia", -33.87, 151.21}, {"São Paulo", "Brazil", -23.55, -46.63}};
    private static final String[][] WEATHER = {{"Sunny", "100"}, {"Cloudy", "101"}, {"Overcast", "104"},
            {"Showers", "300"}, {"Rain", "305"}, {"Snow", "400"}};
    private static final String[][] LANGUAGES = {{"zh", "简体中文", "Chinese"}, {"en", "English", "English"},
            {"es", "Español", "Spanish"}, {"de", "Deutsch", "German"}, {"fr", "Français", "French"},
            {"ja", "日本語", "Japanese"}, {"hi", "हिन्दी", "Hindi"}};
    private static final String[] FEEDBACK_TYPES = {"Connection", "Data sync", "Notifications", "Watch faces", "Other"};
    private static final String[] GUIDE_CODES = {"permission_guide_index", "permission_guide_call_reminder",
            "permission_guide_notification", "permission_guide_location"};
    /** page name -> {title, text} */
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("privacy", new String[]{"Privacy Policy", "The app stores your account, profile and the health data your watch records so you can see it on your phone. Data is used only to provide the service and is deleted when you cancel your account."});
        PAGES.put("agreement", new String[]{"User Agreement", "By using the app you agree to use it for personal, non-medical purposes. Health readings are for reference only."});
        PAGES.put("faq", new String[]{"FAQ", "If the watch does not connect, turn Bluetooth off and on, keep the watch close to the phone and try binding again."});
        PAGES.put("connection-tutorial", new String[]{"Connecting your watch", "Open Device, tap Add device, pick your model and follow the steps on screen."});
        PAGES.put("bluetooth-guide", new String[]{"Bluetooth guide", "Allow the app to use Bluetooth and location so it can find the watch."});
        PAGES.put("background-protect", new String[]{"Keep the app running", "Allow the app to run in the background and turn off battery optimisation for it, so notifications reach the watch."});
        PAGES.put("binding-help", new String[]{"Binding help", "Make sure the watch is not bound to another phone, then scan again."});
        PAGES.put("bind-error", new String[]{"Binding failed", "The watch could not be bound. Restart the watch and try again."});
    }

    private final StubServer s;
    private final Map<String, String> firmware = new HashMap<>();
    private JsonObject appVersion;
    private final Map<Long, Set<Integer>> userDials = new HashMap<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    Content(StubServer s) {
        this.s = s;
        // watch faces
        s.get("api/watch/touchlink/getTouchLinkArrposidCloudWatch/{deviceType}", PUBLIC, r -> recommended(r.need("deviceType")));
        s.get("api/watch/getCloudWatch/{deviceType}/{pageNum}", PUBLIC,
                r -> Devices.page(dials(r.need("deviceType"), -1), (int) r.lng(1, "pageNum"), DIAL_PAGE));
        s.get("api/watch/touchlink/getCloudWatchType/{deviceType}", PUBLIC, r -> classifications(r.need("deviceType")));
        s.get("api/watch/touchlink/v2/getTouchLinkCloudWatch/{watchTypeId}/{pageNum}/{deviceType}", PUBLIC,
                r -> Devices.page(dials(r.need("deviceType"), r.lng(0, "watchTypeId")), (int) r.lng(1, "pageNum"), DIAL_PAGE));
        s.get("api/watch/getUserWatch/{userId}/{pageNum}/{deviceType}", USER, this::myDials);
        s.post("api/watch/downloadNumUpload", PUBLIC, this::countDownload);
        s.post("api/watch/delUserWatch", USER, this::deleteMyDial);
        // updates
        s.post("api/ota/device/ota_upgrade", PUBLIC, this::firmwareCheck);
        s.post("api/ota/downloadUpgradeMarker", PUBLIC, r -> {
            StubServer.log("OTA report: " + r.all());
            return null;
        });
        s.post("api/ota/app/v2/upgrade", PUBLIC, r -> appVersion());
        s.get("api/download/downlGps/{deviceType}", PUBLIC,
                r -> s.baseUrl() + "files/agps/" + enc(r.need("deviceType")) + "-" + LocalDate.now().toString().replace("-", "") + ".bin");
        // weather and places
        s.get("api/weather/getReverseCoding/{lat}/{lng}", PUBLIC, r -> place(coord(r, "lat"), coord(r, "lng")));
        s.get("api/weather/getWeather/{lat}/{lng}/{unit}", PUBLIC, r -> weather(coord(r, "lat"), coord(r, "lng"), (int) r.lng(0, "unit")));
        s.get("api/appconfig/getChinaCity", PUBLIC, r -> cities());
        s.get("api/v2/getArea", PUBLIC, r -> areas());
        s.get("api/appconfig/getAppLanguage", PUBLIC, r -> languages(LANGUAGES.length));
        s.get("api/appconfig/getDeviceLanguage/{deviceType}", PUBLIC,
                r -> languages(Devices.productIndex(r.need("deviceType")) >= 0 ? 4 : 2));
        s.get("api/comm/getAppDeviceConfig/{deviceType}", PUBLIC, r -> guideImages(r.need("deviceType")));
        // help pages
        s.get("api/comm/help/getFAQ", PUBLIC, r -> page("faq", null));
        s.get("api/comm/help/getConnectionTutorial", PUBLIC, r -> page("connection-tutorial", null));
        s.get("api/comm/help/getBluetoothWitchGuide", PUBLIC, r -> page("bluetooth-guide", null));
        s.get("api/comm/help/androidBackgroundProtect", PUBLIC, r -> page("background-protect", null));
        s.get("api/comm/help/getBackgroundProtect/{deviceType}", PUBLIC, r -> page("background-protect", "deviceType=" + enc(r.need("deviceType"))));
        s.get("api/comm/help/v2/getDeviceBindingHelp/{deviceType}", PUBLIC, r -> page("binding-help", "deviceType=" + enc(r.need("deviceType"))));
        s.get("api/comm/getDeviceBindExceptionPage/{errorType}", PUBLIC, r -> page("bind-error", "errorType=" + r.lng(0, "errorType")));
        s.get("api/comm/help/getPrivacyAgreement/{which}", PUBLIC, r -> {
            String which = r.need("which");
            if (!which.equals("privacy") && !which.equals("agreement")) throw new StubServer.ApiError(404, "No such page: " + which);
            return page(which, null);
        });
        // feedback
        s.get("api/feedback/getFeedbackType", PUBLIC, r -> feedbackTypes());
        s.post("api/feedback/feedbackImgUpload", PUBLIC, this::upload);
        s.post("api/feedback/saveFeedback", PUBLIC, this::saveFeedback);
        // the image demo's picture list (ImageService): its answer has the pictures beside the envelope's code
        s.get("api/image/getImages", PUBLIC, r -> new StubServer.Raw("application/json; charset=UTF-8", images()));
        // served files and pages
        s.get("page/{name}", PUBLIC, this::servePage);
        s.get("files/dial/{name}", PUBLIC, r -> dialFile(r.need("name")));
        s.get("files/image/{name}", PUBLIC, r -> new StubServer.Raw("image/png", png(r.need("name"))));
        s.get("files/firmware/{type}/{name}", PUBLIC, r -> new StubServer.Raw("application/octet-stream", bytes(r.need("type") + "/" + r.need("name"), 200_000)));
        s.get("files/agps/{name}", PUBLIC, r -> new StubServer.Raw("application/octet-stream", bytes("agps/" + r.need("name"), 4096)));
        s.get("files/upload/{name}", PUBLIC, this::uploaded);
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    // ---- generated files ----

    /** Bytes that depend only on the name, so a link always downloads the same file. */
    static byte[] bytes(String name, int size) {
        byte[] b = new byte[size];
        // java.util.Random with a given seed and String.hashCode are both fully specified, so a
        // name always yields the same bytes, but they are only pseudo-random filler. Every
        // firmware, A-GPS and dial file served from here is that filler, so a watch cannot install
        // or use it.
        new Random(name.hashCode()).nextBytes(b);
        return b;
    }

    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(30, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- watch faces ----

    private static int dialSize(int id) {
        return 40_000 + (id % 100) * 1_000;
    }

    private JsonObject dialJson(int model, int n) {
        int id = (model + 1) * 100 + n, type = n % DIAL_TYPES.length;
        String name = DIAL_TYPES[type] + " " + (n + 1), desc = DIAL_TYPES[type] + " watch face for " + Devices.PRODUCTS[model][0];
        return obj("id", id, "watchName", name, "watchNameEn", name, "watchType", (model + 1) * 10 + type,
                "watchImg", s.baseUrl() + "files/dial/" + id + ".png", "watchPath", s.baseUrl() + "files/dial/" + id + ".bin",
                "watchSize", dialSize(id), "des", desc, "desEns", desc, "state", 1);
    }

    /** The catalogue of a model, optionally only one classification (watchTypeId). */
    private JsonArray dials(String deviceType, long watchTypeId) {
        JsonArray a = new JsonArray();
        int model = Devices.productIndex(deviceType);
        if (model < 0) return a;
        for (int n = 0; n < DIALS_PER_MODEL; n++) {
            JsonObject d = dialJson(model, n);
            if (watchTypeId < 0 || d.get("watchType").getAsLong() == watchTypeId) a.add(d);
        }
        return a;
    }

    /** The most downloaded four of the model's dials (catalogue order breaks ties). */
    private synchronized JsonArray recommended(String deviceType) {
        List<JsonObject> all = new ArrayList<>();
        dials(deviceType, -1).forEach(e -> all.add(e.getAsJsonObject()));
        all.sort((a, b) -> downloads.getOrDefault(b.get("id").getAsInt(), 0) - downloads.getOrDefault(a.get("id").getAsInt(), 0));
        JsonArray out = new JsonArray();
        all.stream().limit(4).forEach(out::add);
        return out;
    }

    private JsonArray classifications(String deviceType) {
        JsonArray out = new JsonArray();
        int model = Devices.productIndex(deviceType);
        if (model < 0) return out;
        for (int t = 0; t < DIAL_TYPES.length; t++) {
            long id = (model + 1) * 10L + t;
            out.add(obj("watchTypeId", id, "watchTypeName", DIAL_TYPES[t], "appWatchs", dials(deviceType, id)));
        }
        return out;
    }

    private synchronized Object countDownload(Req r) throws StubServer.ApiError {
        int id = (int) r.lng(0, "watchId", "dialId", "id");
        if (id <= 0) throw new StubServer.ApiError(400, "Missing parameter: watchId");
        downloads.merge(id, 1, Integer::sum);
        if (r.userId > 0) userDials.computeIfAbsent(r.userId, k -> new LinkedHashSet<>()).add(id);
        return null;
    }

    private synchronized Object deleteMyDial(Req r) throws StubServer.ApiError {
        int id = (int) r.lng(0, "watchId", "dialId", "id");
        if (!userDials.getOrDefault(r.userId, Set.of()).contains(id)) throw new StubServer.ApiError(4004, "Not in your dials: " + id);
        userDials.get(r.userId).remove(id);
        return null;
    }

    private synchronized Object myDials(Req r) throws StubServer.ApiError {
        JsonArray mine = new JsonArray();
        Set<Integer> ids = userDials.getOrDefault(r.userId, Set.of());
        dials(r.need("deviceType"), -1).forEach(d -> {
            if (ids.contains(d.getAsJsonObject().get("id").getAsInt())) mine.add(d);
        });
        return Devices.page(mine, (int) r.lng(1, "pageNum"), DIAL_PAGE);
    }

    private Object dialFile(String name) throws Exception {
        String[] p = name.split("\\.");
        int id;
        try {
            id = Integer.parseInt(p[0]);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(404, "No such file: " + name);
        }
        if (p.length > 1 && p[1].equals("png")) return new StubServer.Raw("image/png", png("dial" + id));
        return new StubServer.Raw("application/octet-stream", bytes("dial" + id, dialSize(id)));
    }

    // ---- updates ----

    synchronized void setAppVersion(String versionTxt, String url, boolean force) {
        appVersion = versionTxt == null ? null : obj("versionTxt", versionTxt, "url", url, "forceUpdate", force ? 0 : 1);
    }

    synchronized void setFirmware(String upgradeType, String version) {
        firmware.put(upgradeType.toUpperCase(), version);
    }

    private synchronized Object appVersion() {
        return appVersion;
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"); non-digits are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String xs = i < x.length ? x[i].replaceAll("\\D", "") : "", ys = i < y.length ? y[i].replaceAll("\\D", "") : "";
            long xv = xs.isEmpty() ? 0 : Long.parseLong(xs), yv = ys.isEmpty() ? 0 : Long.parseLong(ys);
            if (xv != yv) return Long.compare(xv, yv);
        }
        return 0;
    }

    /** A newer configured firmware as OtaInfo; otherwise code 4900, which the app reads as "up to date". */
    private synchronized Object firmwareCheck(Req r) throws StubServer.ApiError {
        String type = r.need("upgradeType", "deviceType").toUpperCase();
        String current = r.need("version");
        String target = firmware.get(type);
        if (target == null || compareVersions(target, current) <= 0) throw new StubServer.ApiError(4900, "Already the latest version");
        String fileName = type + "-" + target + ".bin";
        return obj("target_version", target, "fileVersion", target,
                "filePath", s.baseUrl() + "files/firmware/" + enc(type) + "/" + enc(fileName), "fileName", fileName,
                "fileSize", 200_000, "unpackSize", 200_000, "des", "Firmware " + target + " for " + type,
                "isDefferential", "DIFF".equals(r.str("isDiff")) ? "DIFF" : "FULL", "forceUpdate", 1);
    }

    // ---- weather and places ----

    private static double coord(Req r, String name) throws StubServer.ApiError {
        try {
            return Double.parseDouble(r.need(name));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "Not a coordinate: " + r.str(name));
        }
    }

    private static Object[] nearest(double lat, double lng) {
        // Reverse geocoding only ever chooses the closest of the fixed PLACES entries, so every
        // coordinate, even one far out at sea, is named as one of these cities.
        Object[] best = PLACES[0];
        double bestD = Double.MAX_VALUE;
        for (Object[] p : PLACES) {
            double dLat = lat - (double) p[2], dLng = (lng - (double) p[3]) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    private static JsonObject place(double lat, double lng) {
        Object[] p = nearest(lat, lng);
        return obj("city", p[0], "address", String.format("%s, %s (%.4f, %.4f)", p[0], p[1], lat, lng), "country", p[1]);
    }

    /** A 7-day forecast that depends only on the coordinates and the date. */
    private static JsonObject weather(double lat, double lng, int unit) {
        JsonArray daily = new JsonArray();
        LocalDate today = LocalDate.now();
        int[] todayTemps = null;
        String[] todayWeather = null;
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            Random rnd = new Random(String.format("%.2f,%.2f,%s", lat, lng, d).hashCode());
            // yearly mean falls with latitude; the seasonal swing grows with it (warmest mid-July in the north)
            double season = Math.cos(2 * Math.PI * (d.getDayOfYear() - 196) / 365.0) * (lat >= 0 ? 1 : -1);
            // Temperature comes only from latitude, day of year and a generator seeded with the
            // coordinates and date. Condition, UV index and sunrise and sunset come from that same
            // generator and this seasonal term, so no observed or forecast data is used.
            double base = 28 - 0.35 * Math.abs(lat) + season * 0.17 * Math.abs(lat) + rnd.nextInt(7) - 3;
            int max = (int) Math.round(base + 4), min = (int) Math.round(base - 4);
            String[] w = WEATHER[max < 2 ? 5 : rnd.nextInt(5)];
            double dayLen = 12 + 4 * Math.sin(Math.toRadians(Math.min(Math.abs(lat), 60))) * season;
            int rise = (int) Math.round((12 - dayLen / 2) * 60), set = (int) Math.round((12 + dayLen / 2) * 60);
            daily.add(obj("fxDate", d.toString(), "weather_type", w[0], "iconDay", w[1],
                    "tempMax", String.valueOf(temp(max, unit)), "tempMin", String.valueOf(temp(min, unit)),
                    "uvIndex", String.valueOf(Math.max(1, (int) (8 - Math.abs(lat) / 10) + rnd.nextInt(3) - 1)),
                    "sunrise", String.format("%02d:%02d", rise / 60, rise % 60), "sunset", String.format("%02d:%02d", set / 60, set % 60)));
            if (i == 0) {
                todayTemps = new int[]{min, max};
                todayWeather = w;
            }
        }
        int hour = LocalDateTime.now().getHour();
        int now = todayTemps[0] + (int) Math.round((todayTemps[1] - todayTemps[0]) * Math.max(0, Math.sin(Math.PI * (hour - 6) / 12.0)));
        Object[] p = nearest(lat, lng);
        return obj("city", p[0], "country", p[1], "unit", unit, "temp", String.valueOf(temp(now, unit)),
                "weather_type", todayWeather[0], "iconDay", todayWeather[1],
                "humidity", String.valueOf(40 + Math.floorMod((int) (lat * 7 + lng * 3), 50)),
                "updateTime", LocalDateTime.now().withNano(0).toString(), "daily", daily);
    }

    /** unit 1 = Fahrenheit, otherwise Celsius. */
    private static long temp(int celsius, int unit) {
        return unit == 1 ? Math.round(celsius * 9 / 5.0 + 32) : celsius;
    }

    private static JsonArray cities() {
        JsonArray a = new JsonArray();
        for (String[] c : CN_CITIES) a.add(obj("cityName", c[0], "lat", c[2], "lon", c[3], "sort", c[1]));
        return a;
    }

    private static JsonArray areas() {
        JsonArray a = new JsonArray();
        for (String[] x : AREAS) a.add(obj("code", x[0], "name", x[1], "englishName", x[2], "state", 0, "abbr", x[3]));
        return a;
    }

    private static JsonArray languages(int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            a.add(obj("id", i + 1, "code", LANGUAGES[i][0], "name", LANGUAGES[i][1], "englishName", LANGUAGES[i][2]));
        }
        return a;
    }

    private JsonArray guideImages(String deviceType) {
        JsonArray a = new JsonArray();
        for (String code : GUIDE_CODES) {
            a.add(obj("fileCode", code, "filePath", s.baseUrl() + "files/image/" + code + "-" + enc(deviceType) + ".png"));
        }
        return a;
    }

    // ---- pages ----

    private String page(String name, String query) {
        return s.baseUrl() + "page/" + name + (query == null ? "" : "?" + query);
    }

    private Object servePage(Req r) throws StubServer.ApiError {
        String[] p = PAGES.get(r.need("name"));
        if (p == null) throw new StubServer.ApiError(404, "No such page: " + r.str("name"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(p[0]).append("</title></head><body><h1>").append(p[0]).append("</h1><p>").append(p[1]).append("</p>");
        r.query.forEach((k, v) -> html.append("<p>").append(k.replace("<", "&lt;")).append(": ")
                .append(v.replace("<", "&lt;")).append("</p>"));
        html.append("</body></html>");
        return new StubServer.Raw("text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The demo pictures, newest first. */
    private byte[] images() {
        JsonArray a = new JsonArray();
        for (int i = 3; i >= 1; i--) {
            a.add(obj("id", "picture-" + i, "author", "Demo", "url", s.baseUrl() + "files/image/picture-" + i + ".png",
                    "title", "Picture " + i, "desc", "Demo picture " + i, "likeCounts", i * 10, "views", i * 100));
        }
        JsonObject answer = obj("code", StubServer.OK, "message", "success", "images", a);
        return StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    // ---- feedback ----

    private static JsonArray feedbackTypes() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < FEEDBACK_TYPES.length; i++) a.add(obj("id", i + 1, "typeName", FEEDBACK_TYPES[i]));
        return a;
    }

    private synchronized Object upload(Req r) throws StubServer.ApiError {
        if (r.parts.isEmpty()) throw new StubServer.ApiError(400, "No file in the request");
        Req.Part part = r.parts.get(0);
        String name = (uploads.size() + 1) + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, part.body);
        StubServer.log("stored upload " + name + " (" + part.body.length + " bytes)");
        return s.baseUrl() + "files/upload/" + name;
    }

    private synchronized Object uploaded(Req r) throws StubServer.ApiError {
        byte[] b = uploads.get(r.need("name"));
        if (b == null) throw new StubServer.ApiError(404, "No such file: " + r.str("name"));
        String n = r.str("name").toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return new StubServer.Raw(type, b);
    }

    synchronized List<JsonObject> feedback() {
        List<JsonObject> copy = new ArrayList<>();
        feedback.forEach(f -> copy.add(f.deepCopy()));
        return copy;
    }

    private synchronized Object saveFeedback(Req r) throws StubServer.ApiError {
        String description = r.need("description");
        long type = r.lng(FEEDBACK_TYPES.length, "feedback_type");
        if (type < 1 || type > FEEDBACK_TYPES.length) throw new StubServer.ApiError(400, "Unknown feedback type: " + type);
        JsonObject f = r.obj().deepCopy();
        f.addProperty("description", description);
        f.addProperty("id", feedback.size() + 1);
        f.addProperty("fromUser", r.userId);
        feedback.add(f);
        StubServer.log("feedback #" + feedback.size() + " (" + FEEDBACK_TYPES[(int) type - 1] + "): " + description);
        return String.valueOf(feedback.size());
    }
}
