/*
 * Part of the stand-in for the app's own HTTP server (see StubServer): health records (steps,
 * sleep, heart rate, SpO2, stress, sport), the graphs and the home data computed from them, women's
 * health data and the cloud-storage setting, written from the app's API interface and its readers.
 * Uploads are lists of {meta: {user_id, device_id, year, month, day, ...}, records: [...]}; a day
 * uploaded again replaces the stored one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.Auth.USER;
import static stubserver.StubServer.obj;

final class Health {
    /** Names of a sample's minute of the day; SpO2 and stress uploads time theirs in epoch seconds instead. */
    private static final String[] OFFSET = {"minute_offset", "minuteOffset"};
    /** The cloud-storage switches and their defaults (CloudStorageConfig): the plan off, storage on. */
    private static final String[] SWITCHES = {"isExperiencePlanOn", "isPersonalInfoOn", "isExerciseDataOn", "isHealthDataOn", "isSettingInfoOn"};

    private final StubServer s;
    /** kind -> "userId/deviceId/yyyy-MM-dd" -> {meta, records} */
    private final Map<String, TreeMap<String, JsonObject>> days = new HashMap<>();
    private final List<JsonObject> sports = new ArrayList<>();
    private final Map<Long, JsonObject> womenHealth = new HashMap<>();
    private final Map<Long, JsonObject> cloudConfigs = new HashMap<>();
    private long nextSport = 1;

    Health(StubServer s) {
        this.s = s;
        s.post("api/step/saveStep", USER, r -> saveDays(r, "step"));
        s.post("api/slumber/v2/saveSlumberSync", USER, r -> saveDays(r, "sleep"));
        s.post("api/heart/saveHeartRatesSync", USER, r -> saveDays(r, "heart"));
        s.post("api/bloodOxygen/v2/saveBloodOxygen", USER, r -> saveDays(r, "spo"));
        s.post("api/stress/v2/saveStress", USER, r -> saveDays(r, "stress"));
        s.post("api/step/getStep", USER, r -> graph(r, "step"));
        s.post("api/slumber/v2/getSlumberGraph", USER, r -> graph(r, "sleep"));
        s.post("api/heart/getHeartRatesGraph", USER, r -> graph(r, "heart"));
        s.post("api/bloodOxygen/getBloodOxygenGraph", USER, r -> graph(r, "spo"));
        s.post("api/stress/getStressGraph", USER, r -> graph(r, "stress"));
        s.post("api/home/getHomeDate", USER, this::home);
        s.post("api/sport/saveDortaNix", USER, this::saveSports);
        s.get("api/sport/getDortaNixDetailed/{sportId}", USER, this::sport);
        s.post("api/sport/findByPage", USER, r -> Devices.page(r, sportsOf(r.userId, r.str("type"), r.lng(0, "deviceId", "device_id"))));
        s.post("api/sport/v2/getSportSummary", USER, this::sportSummary);
        s.post("api/user/saveWomenHealth", USER, r -> put(womenHealth, r.userId, r.obj()));
        s.get("api/user/getWomenHealth/{userId}", USER, r -> get(womenHealth, r.userId));
        s.get("api/appdata/upload/config/getAppDataUploadConfig", USER, this::cloudConfig);
        s.post("api/appdata/upload/config/saveAppDataUploadConfig", USER, this::saveCloudConfig);
        s.post("api/appdata/upload/config/cleanUserCloudData", USER, this::cleanCloudData);
    }

    private synchronized Object put(Map<Long, JsonObject> map, long userId, JsonObject o) {
        map.put(userId, o);
        return null;
    }

    private synchronized Object get(Map<Long, JsonObject> map, long userId) {
        return map.get(userId);
    }

    synchronized void dropUser(long userId) {
        days.values().forEach(m -> m.keySet().removeIf(k -> k.startsWith(userId + "/")));
        sports.removeIf(x -> x.get("userId").getAsLong() == userId);
        womenHealth.remove(userId);
        cloudConfigs.remove(userId);
    }

    // ---- numbers from loosely shaped JSON ----

    static double num(JsonObject o, double def, String... names) {
        if (o == null) return def;
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e == null || !e.isJsonPrimitive()) continue;
            try {
                return e.getAsDouble();
            } catch (NumberFormatException ignored) {
                // not a number: try the next name
            }
        }
        return def;
    }

    private static JsonObject objOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arrOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The sample value of a heart-rate, SpO2 or stress record. */
    private static double value(JsonObject rec) {
        return num(rec, -1, "value", "data", "heartRate", "heart_rate", "spo2_val", "spo", "blood_oxygen", "stress", "key");
    }

    /** The minute of the day of a sample: its offset, else the local time of its epoch seconds, else its index. */
    private static long minuteOfDay(JsonObject rec, int index) {
        double m = num(rec, -1, OFFSET);
        if (m >= 0) return (long) m;
        double utc = num(rec, -1, "utc_seconds", "utc_time_stamp");
        if (utc <= 0) return index;
        LocalTime t = Instant.ofEpochSecond((long) utc).atZone(ZoneId.systemDefault()).toLocalTime();
        return t.getHour() * 60L + t.getMinute();
    }

    // ---- saving ----

    private synchronized Object saveDays(Req r, String kind) throws StubServer.ApiError {
        TreeMap<String, JsonObject> store = days.computeIfAbsent(kind, k -> new TreeMap<>());
        int saved = 0;
        for (JsonElement e : r.arr()) {
            JsonObject body = e.getAsJsonObject();
            JsonObject meta = objOf(body, "meta");
            JsonArray records = arrOf(body, "records");
            long deviceId = (long) num(meta, 0, "device_id", "deviceId");
            if (deviceId > 0 && !s.devices.owns(r.userId, deviceId)) {
                throw new StubServer.ApiError(4004, "Device " + deviceId + " is not bound to this user");
            }
            JsonObject first = records.size() > 0 && records.get(0).isJsonObject() ? records.get(0).getAsJsonObject() : new JsonObject();
            JsonObject dated = meta.has("year") ? meta : first;
            if (!dated.has("year")) throw new StubServer.ApiError(400, "A " + kind + " upload has no year/month/day in its meta");
            LocalDate date = LocalDate.of((int) num(dated, 0, "year"), (int) num(dated, 1, "month"), (int) num(dated, 1, "day"));
            store.put(r.userId + "/" + deviceId + "/" + date, obj("meta", meta, "records", records));
            saved++;
        }
        return saved;
    }

    private synchronized Object saveSports(Req r) throws StubServer.ApiError {
        int saved = 0;
        for (JsonElement e : r.arr()) {
            JsonObject body = e.getAsJsonObject();
            long deviceId = (long) num(objOf(body, "meta"), 0, "device_id");
            if (deviceId > 0 && !s.devices.owns(r.userId, deviceId)) {
                throw new StubServer.ApiError(4004, "Device " + deviceId + " is not bound to this user");
            }
            for (JsonElement re : arrOf(body, "records")) {
                JsonObject rec = re.getAsJsonObject().deepCopy();
                long id = (long) num(rec, 0, "id");
                if (id <= 0) id = nextSport++;
                final long fid = id;
                sports.removeIf(x -> x.get("userId").getAsLong() == r.userId && x.get("id").getAsLong() == fid);
                rec.addProperty("id", id);
                rec.addProperty("userId", r.userId);
                if (deviceId > 0) rec.addProperty("device_id", deviceId);
                sports.add(rec);
                saved++;
            }
        }
        return saved;
    }

    // ---- reading ----

    /** Stored days of one kind for the user (and device, when it is one of theirs) between from and to. */
    private synchronized TreeMap<LocalDate, JsonObject> range(String kind, long userId, long deviceId, LocalDate from, LocalDate to) {
        TreeMap<LocalDate, JsonObject> out = new TreeMap<>();
        boolean byDevice = deviceId > 0 && s.devices.owns(userId, deviceId);
        for (Map.Entry<String, JsonObject> e : days.getOrDefault(kind, new TreeMap<>()).entrySet()) {
            String[] k = e.getKey().split("/");
            if (Long.parseLong(k[0]) != userId || (byDevice && Long.parseLong(k[1]) != deviceId)) continue;
            LocalDate d = LocalDate.parse(k[2]);
            if (!d.isBefore(from) && !d.isAfter(to)) out.put(d, e.getValue());
        }
        return out;
    }

    /** "yyyy-MM-dd" (or "yyyy-MM"), or epoch seconds / milliseconds; today when absent. */
    private static LocalDate parseDate(String s) throws StubServer.ApiError {
        if (s == null || s.isEmpty()) return LocalDate.now();
        try {
            if (s.matches("\\d{9,}")) {
                long v = Long.parseLong(s);
                return Instant.ofEpochMilli(v > 100_000_000_000L ? v : v * 1000).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            String[] p = s.split("[-/ ]");
            return LocalDate.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 1, p.length > 2 ? Integer.parseInt(p[2]) : 1);
        } catch (RuntimeException e) {
            throw new StubServer.ApiError(400, "Not a date: " + s);
        }
    }

    /** Day totals of one stored day: steps, calories, distance, active time, stand count. */
    private static double[] stepTotals(JsonObject day) {
        JsonObject m = objOf(day, "meta");
        double[] sum = new double[5];
        String[][] names = {{"step_count", "step"}, {"calories", "cal"}, {"distance"}, {"active_time", "duration"}, {"stand_num", "standNum"}};
        for (JsonElement e : arrOf(day, "records")) {
            for (int i = 0; i < 5; i++) sum[i] += num(e.getAsJsonObject(), 0, names[i]);
        }
        String[] totals = {"total_step", "total_cal", "total_distance", "total_active_time", "total_stand"};
        for (int i = 0; i < 5; i++) sum[i] = num(m, sum[i], totals[i]);
        return sum;
    }

    /**
     * Samples of one stored day as {minute of the day, value}, dropping invalid ones. The app's heart-rate
     * records (HeartRateBody) carry "offset", the gap from the sample before: their minutes are the running
     * total from the meta's minute_offset.
     */
    private static List<double[]> samples(JsonObject day) {
        List<double[]> out = new ArrayList<>();
        JsonArray recs = arrOf(day, "records");
        double minute = num(objOf(day, "meta"), 0, "minute_offset");
        for (int i = 0; i < recs.size(); i++) {
            JsonObject rec = recs.get(i).getAsJsonObject();
            minute += num(rec, 0, "offset");
            double v = value(rec);
            if (v > 0) out.add(new double[]{rec.has("offset") ? minute : minuteOfDay(rec, i), v});
        }
        out.sort((a, b) -> Double.compare(a[0], b[0]));
        return out;
    }

    /** {avg, max, min, count} of samples, or null when there are none. */
    private static double[] stats(List<double[]> samples) {
        if (samples.isEmpty()) return null;
        double sum = 0, max = Double.MIN_VALUE, min = Double.MAX_VALUE;
        for (double[] x : samples) {
            sum += x[1];
            max = Math.max(max, x[1]);
            min = Math.min(min, x[1]);
        }
        return new double[]{Math.round(sum / samples.size()), max, min, samples.size()};
    }

    private static JsonObject dateFields(JsonObject o, LocalDate d, boolean monthOnly) {
        o.addProperty("date", monthOnly ? d.toString().substring(0, 7) : d.toString());
        o.addProperty("year", d.getYear());
        o.addProperty("month", d.getMonthValue());
        if (!monthOnly) o.addProperty("day", d.getDayOfMonth());
        return o;
    }

    private Object graph(Req r, String kind) throws StubServer.ApiError {
        LocalDate date = parseDate(r.str("date"));
        String range = r.str("range", "type");
        range = range == null ? "day" : range.toLowerCase();
        LocalDate from = date, to = date;
        switch (range) {
            case "week": from = date.with(DayOfWeek.MONDAY); to = from.plusDays(6); break;
            case "month": from = date.withDayOfMonth(1); to = date.withDayOfMonth(date.lengthOfMonth()); break;
            case "year": from = date.withDayOfYear(1); to = date.withDayOfYear(date.lengthOfYear()); break;
            default: range = "day";
        }
        TreeMap<LocalDate, JsonObject> stored = range(kind, r.userId, r.lng(0, "deviceId", "device_id"), from, to);
        boolean byMonth = range.equals("year");
        // buckets: one per day (or per month for a year), each holding the stored days in it
        TreeMap<LocalDate, List<JsonObject>> buckets = new TreeMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = byMonth ? d.plusMonths(1) : d.plusDays(1)) buckets.put(d, new ArrayList<>());
        stored.forEach((d, day) -> buckets.get(byMonth ? d.withDayOfMonth(1) : d).add(day));
        boolean oneDay = range.equals("day");
        switch (kind) {
            case "step": return stepGraph(buckets, oneDay, byMonth);
            case "sleep": return sleepGraph(buckets, oneDay, byMonth);
            default: return sampleGraph(kind, buckets, oneDay, byMonth);
        }
    }

    private static JsonObject stepGraph(TreeMap<LocalDate, List<JsonObject>> buckets, boolean oneDay, boolean byMonth) {
        JsonArray records = new JsonArray();
        double[] total = new double[5];
        int daysWithData = 0;
        for (Map.Entry<LocalDate, List<JsonObject>> b : buckets.entrySet()) {
            double[] sum = new double[5];
            for (JsonObject day : b.getValue()) {
                double[] t = stepTotals(day);
                for (int i = 0; i < 5; i++) sum[i] += t[i];
                daysWithData++;
                if (oneDay) {
                    // each hourly record as uploaded, its hour kept
                    for (JsonElement rec : arrOf(day, "records")) records.add(dateFields(rec.getAsJsonObject().deepCopy(), b.getKey(), false));
                }
            }
            for (int i = 0; i < 5; i++) total[i] += sum[i];
            if (oneDay) continue;
            records.add(dateFields(obj("step_count", (long) sum[0], "calories", (long) sum[1], "distance", (long) sum[2],
                    "active_time", (long) sum[3], "stand_num", (long) sum[4]), b.getKey(), byMonth));
        }
        int n = Math.max(1, daysWithData);
        JsonObject meta = obj("total_step", (long) total[0], "total_cal", (long) total[1], "total_distance", (long) total[2],
                "total_active_time", (long) total[3], "total_stand", (long) total[4],
                "avg_step", Math.round(total[0] / n), "avg_total_cal", Math.round(total[1] / n));
        return obj("meta", meta, "records", records);
    }

    private static JsonObject sampleGraph(String kind, TreeMap<LocalDate, List<JsonObject>> buckets, boolean oneDay, boolean byMonth) {
        JsonArray records = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double silent = -1;
        for (Map.Entry<LocalDate, List<JsonObject>> b : buckets.entrySet()) {
            List<double[]> in = new ArrayList<>();
            for (JsonObject day : b.getValue()) {
                in.addAll(samples(day));
                double sr = num(objOf(day, "meta"), -1, "silent_heart_rate");
                if (sr > 0) silent = sr;
            }
            all.addAll(in);
            if (oneDay) {
                for (double[] x : in) {
                    records.add(obj("minute_offset", (long) x[0], kind.equals("heart") ? "heartRate" : "value", (long) x[1]));
                }
                continue;
            }
            double[] st = stats(in);
            if (st == null) continue;
            // a bar per day (month): heartRate/minHeartRate are its top and bottom, value its mean
            records.add(dateFields(obj("avg", (long) st[0], "max", (long) st[1], "min", (long) st[2], "count", (long) st[3],
                    "value", (long) st[0], "heartRate", (long) st[1], "minHeartRate", (long) st[2]), b.getKey(), byMonth));
        }
        double[] st = stats(all);
        if (st == null) st = new double[4];
        JsonObject meta = obj("avg", (long) st[0], "max", (long) st[1], "min", (long) st[2], "count", (long) st[3]);
        if (kind.equals("heart")) meta.addProperty("silentHeartRate", (long) (silent > 0 ? silent : st[2]));
        if (kind.equals("spo")) {
            meta = obj("avg_value", (long) st[0], "max_value", (long) st[1], "min_value", (long) st[2], "count", (long) st[3],
                    "abnormal_num", all.stream().filter(x -> x[1] < 90).count());
        }
        return obj("meta", meta, "records", records);
    }

    private static final String[] SLEEP = {"total_minute", "deep_sleep_minute", "light_sleep_minute", "eye_move_sleep_minute", "wake_minute"};

    /** Minutes of one stored sleep day: total, deep, light, eye-move, awake; plus the score. */
    private static double[] sleepTotals(JsonObject day) {
        JsonObject m = objOf(day, "meta");
        double[] t = new double[6];
        for (int i = 0; i < 5; i++) t[i] = num(m, 0, SLEEP[i]);
        if (t[0] == 0) t[0] = num(m, 0, "total_sleep_minutes");
        if (t[0] == 0) for (JsonElement e : arrOf(day, "records")) t[0] += num(e.getAsJsonObject(), 0, "duration_minutes");
        if (!m.has("wake_minute")) t[4] = Math.max(0, t[0] - t[1] - t[2] - t[3]);
        t[5] = num(m, 0, "sleep_score", "score");
        return t;
    }

    private static JsonObject sleepGraph(TreeMap<LocalDate, List<JsonObject>> buckets, boolean oneDay, boolean byMonth) {
        JsonArray records = new JsonArray();
        double[] total = new double[6];
        int n = 0;
        String start = null, end = null;
        for (Map.Entry<LocalDate, List<JsonObject>> b : buckets.entrySet()) {
            double[] sum = new double[6];
            for (JsonObject day : b.getValue()) {
                double[] t = sleepTotals(day);
                for (int i = 0; i < 6; i++) sum[i] += t[i];
                n++;
                JsonObject m = objOf(day, "meta");
                // the app uploads its start as "yyyy-MM-dd HH:mm:ss"; it is answered as the end is, "HH:mm"
                if (m.has("start_time")) start = m.get("start_time").getAsString().replaceFirst("^.* (\\d\\d:\\d\\d).*$", "$1");
                if (m.has("end_time")) end = m.get("end_time").getAsString();
                else if (m.has("end_time_hour")) end = String.format("%02d:%02d", (int) num(m, 0, "end_time_hour"), (int) num(m, 0, "end_time_minute"));
                if (oneDay) arrOf(day, "records").forEach(records::add);
            }
            for (int i = 0; i < 6; i++) total[i] += sum[i];
            if (oneDay || b.getValue().isEmpty()) continue;
            JsonObject o = dateFields(obj("score", Math.round(sum[5] / b.getValue().size())), b.getKey(), byMonth);
            for (int i = 0; i < 5; i++) o.addProperty(SLEEP[i], Math.round(sum[i] / b.getValue().size()));
            records.add(o);
        }
        n = Math.max(1, n);
        JsonObject meta = obj("avg_total_minute", Math.round(total[0] / n), "score", Math.round(total[5] / n),
                "start_time", start, "end_time", end);
        for (int i = 0; i < 5; i++) meta.addProperty(SLEEP[i], Math.round(total[i] / n));
        double asleep = Math.max(1, total[1] + total[2] + total[3]);
        JsonObject ratio = obj("score", Math.round(total[5] / n), "deepSleepRatio", Math.round(100 * total[1] / asleep),
                "lightSleepRatio", Math.round(100 * total[2] / asleep), "eyeMoveSleepRatio", Math.round(100 * total[3] / asleep),
                "timeToFallAsleep", start);
        return obj("records", records, "meta", meta, "ratio", ratio);
    }

    // ---- home data ----

    /** Today's (the request's last day's) data of each kind, the last sleep and the sports in the window. */
    private Object home(Req r) throws StubServer.ApiError {
        long deviceId = r.lng(0, "device_id", "deviceId");
        String startS = r.str("start_time"), endS = r.str("end_time");
        LocalDate today = endS != null ? parseDate(endS) : parseDate(r.str("date"));
        LocalDate from = startS != null ? parseDate(startS) : today;
        JsonObject out = new JsonObject();

        JsonObject steps = range("step", r.userId, deviceId, today, today).get(today);
        if (steps != null) {
            double[] t = stepTotals(steps);
            out.add("stepMap", obj("count", (long) t[0], "calories", (long) t[1], "distance", (long) t[2],
                    "stepTotalTime", (long) t[3], "standNum", (long) t[4], "rcords", arrOf(steps, "records")));
        }
        String[][] sampled = {{"heart", "heartRateMap", "heartRate", "rcords"}, {"spo", "bloodOxygenMap", "value", "rcords"},
                {"stress", "stressMap", "value", "records"}};
        for (String[] k : sampled) {
            JsonObject day = range(k[0], r.userId, deviceId, today, today).get(today);
            List<double[]> xs = day == null ? List.of() : samples(day);
            double[] st = stats(xs);
            if (st == null) continue;
            JsonArray recs = new JsonArray();
            for (double[] x : xs) recs.add(obj("minute_offset", (long) x[0], k[2], (long) x[1]));
            out.add(k[1], obj("avg", (long) st[0], "max", (long) st[1], "min", (long) st[2], k[3], recs));
        }
        TreeMap<LocalDate, JsonObject> sleeps = range("sleep", r.userId, deviceId, from, today);
        if (!sleeps.isEmpty()) {
            JsonObject last = sleeps.lastEntry().getValue();
            double[] t = sleepTotals(last);
            JsonObject m = objOf(last, "meta").deepCopy();
            m.addProperty("count", (long) t[0]);
            m.add("rcords", arrOf(last, "records"));
            out.add("slumberMap", m);
        }
        JsonArray sportList = new JsonArray();
        for (JsonElement e : sportsOf(r.userId, null, deviceId)) {
            JsonObject x = e.getAsJsonObject();
            LocalDate d = LocalDate.of((int) num(x, 1970, "year"), (int) num(x, 1, "month"), (int) num(x, 1, "day"));
            if (!d.isBefore(from) && !d.isAfter(today)) sportList.add(x);
        }
        if (sportList.size() > 0) out.add("sportMap", obj("rcords", sportList));
        return out;
    }

    // ---- sport ----

    /**
     * The user's sport records, newest day first, optionally of one type; for one of the user's
     * devices, its records and those the phone recorded (device 0).
     */
    private synchronized JsonArray sportsOf(long userId, String type, long deviceId) {
        boolean byDevice = deviceId > 0 && s.devices.owns(userId, deviceId);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : sports) {
            if (x.get("userId").getAsLong() != userId) continue;
            if (byDevice && num(x, 0, "device_id") != deviceId && num(x, 0, "device_id") != 0) continue;
            if (type != null && !type.isEmpty() && x.has("type") && !x.get("type").getAsString().equals(type)) continue;
            mine.add(x);
        }
        mine.sort((a, b) -> Double.compare(num(b, 0, "year") * 10000 + num(b, 0, "month") * 100 + num(b, 0, "day"),
                num(a, 0, "year") * 10000 + num(a, 0, "month") * 100 + num(a, 0, "day")));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    private synchronized Object sport(Req r) throws StubServer.ApiError {
        long id = r.lng(0, "sportId");
        for (JsonObject x : sports) {
            if (x.get("userId").getAsLong() == r.userId && x.get("id").getAsLong() == id) return x;
        }
        throw new StubServer.ApiError(4004, "No sport record " + id);
    }

    private Object sportSummary(Req r) throws StubServer.ApiError {
        Map<String, double[]> byType = new TreeMap<>();
        double[] all = new double[4];
        for (JsonElement e : sportsOf(r.userId, r.str("type"), r.lng(0, "deviceId", "device_id"))) {
            JsonObject x = e.getAsJsonObject();
            double[] t = byType.computeIfAbsent(x.has("type") ? x.get("type").getAsString() : "0", k -> new double[4]);
            double[] v = {1, num(x, 0, "distance"), num(x, 0, "duration"), num(x, 0, "calories", "cal", "calorie")};
            for (int i = 0; i < 4; i++) {
                t[i] += v[i];
                all[i] += v[i];
            }
        }
        JsonArray list = new JsonArray();
        byType.forEach((type, t) -> list.add(summary(type, t)));
        JsonObject out = summary(null, all);
        out.add("list", list);
        return out;
    }

    private static JsonObject summary(String type, double[] t) {
        return obj("type", type, "count", (long) t[0], "distance", (long) t[1], "duration", (long) t[2], "calories", Math.round(t[3] * 10) / 10.0);
    }

    // ---- cloud storage setting ----

    private synchronized JsonObject cloudConfig(Req r) {
        return cloudConfigs.computeIfAbsent(r.userId, id -> {
            JsonObject c = new JsonObject();
            for (String k : SWITCHES) c.addProperty(k, !k.equals("isExperiencePlanOn"));
            return c;
        });
    }

    /** Stores the switches sent (true/false or 1/0); the others keep their stored value. */
    private synchronized Object saveCloudConfig(Req r) {
        JsonObject c = cloudConfig(r);
        for (String k : SWITCHES) {
            JsonElement on = r.obj().get(k);
            if (on != null && on.isJsonPrimitive()) {
                c.addProperty(k, on.getAsJsonPrimitive().isBoolean() ? on.getAsBoolean() : "1".equals(on.getAsString()) || "true".equals(on.getAsString()));
            }
        }
        return r.userId;
    }

    /** Deletes the user's data of stateType: 1 personal (women's health), 2 sport, 3 health records, 4 device settings, 5 all. */
    private synchronized Object cleanCloudData(Req r) throws StubServer.ApiError {
        long type = r.lng(5, "stateType");
        if (type < 1 || type > 5) throw new StubServer.ApiError(400, "Unknown stateType: " + type);
        if (type == 1 || type == 5) womenHealth.remove(r.userId);
        if (type == 2 || type == 5) sports.removeIf(x -> x.get("userId").getAsLong() == r.userId);
        if (type == 3 || type == 5) days.values().forEach(m -> m.keySet().removeIf(k -> k.startsWith(r.userId + "/")));
        if (type == 4 || type == 5) s.devices.resetSettings(r.userId);
        return null;
    }
}
