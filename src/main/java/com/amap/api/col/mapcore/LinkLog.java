/*
 * Static logging front end for overlay and general messages. log prefixes the function name to the
 * message and prints it to logcat under the "linklog" tag when LogConfig.verbose is set. When
 * LogConfig.enabled is set, it also forwards the message to the LogSink registered under the given
 * key. init registers the "overlay" and "normal" sinks and starts LogManager, and applyConfig
 * reads switches from a JSON object into LogConfig and LogManager. Every path swallows Throwable,
 * so a logging failure never reaches the caller.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LinkLog {
    /**
     * Sinks are keyed by "overlay" and "normal"; the map is empty until init runs, so earlier
     * messages reach only logcat.
     */
    public static Map<String, LogSink> overlayLoggers = new ConcurrentHashMap<>();
    public static String tag = "";


    public static void logMarkers(String func, String msg, List<MarkerOptions> markers) {
        if (markers != null) {
            for (MarkerOptions m : markers) {
                logMarker(func, msg, m);
            }
        }
    }

    public static void flushLogs() {
        try {
            // Flushing is skipped entirely while logging is disabled.
            if (!LogConfig.enabled) return;
            for (Map.Entry<String, LogSink> logger : overlayLoggers.entrySet()) {
                logger.getValue().flush();
            }
        } catch (Throwable e) {
        }
    }


    public static void printLog(int type, String tag, String msg) {
        // Type 0 goes to Log.i; any other value, including 1, goes to Log.e.
        if (type == 0) {
            Log.i("linklog", tag + " " + msg);
        } else {
            Log.e("linklog", tag + " " + msg);
        }
    }

    public static void log(int type, String loggerKey, String tag, String func, String msg) {
        try {
            // The two strings are joined with no separator, so func "draw" and msg "(ok)" give
            // "draw(ok)".
            msg = func + msg;
            // Logcat output depends only on verbose, so it still happens when enabled is false.
            if (LogConfig.verbose) {
                printLog(type, tag, msg);
            }

            if (!LogConfig.enabled) return;
            if (overlayLoggers == null) return;
            LogSink s = overlayLoggers.get(loggerKey);
            if (s == null) return;
            s.log(type, tag, msg);
        } catch (Throwable e) {
        }
    }

    public static void init(Context context) {
        // Without a context no sinks are registered and LogManager is not started.
        if (context == null) return;
        try {
            overlayLoggers.put("overlay", new CountingLogger());
            overlayLoggers.put("normal", new LogPrinter());
        } catch (Throwable e) {
        }
        // This call has its own try so the sinks stay registered if LogManager setup throws.
        try {
            LogManager.getInstance(AppContextHolder.getSdkInfo()).init(context.getApplicationContext());
        } catch (Throwable e) {
        }
    }

    public static void logMarker(String func, String msg, MarkerOptions m) {
        if (m != null) {
            logOverlayInfo(func, msg + " " + m.getPosition() + " " + m.getIcons());
        } else {
            logOverlayInfo(func, msg);
        }
    }
    /**
     * Type 0 logs at info level; logNormalInfo and logOverlayInfo use type 1, which prints through
     * Log.e.
     */
    public static void logNormalDebug(String func, String msg){
        log(0, "normal", LinkLog.tag, func, msg);
    }

    public static void logNormalInfo(String func, String msg){
        log(1, "normal", LinkLog.tag, func, msg);
    }

    public static void logOverlayInfo(String func, String msg) {
        log(1, "overlay", LinkLog.tag, func, msg);
    }

    public static void logPolygon(String func, String msg, PolygonOptions polygonOptions) {
        if (polygonOptions != null) {
            StringBuilder sb = new StringBuilder();
            List<LatLng> points = polygonOptions.getPoints();
            // The point count is left out when the list is null, so the text then starts with
            // ";width=".
            if (points != null) {
                sb.append("points size =").append(points.size());
            }

            sb.append(";width=").append(polygonOptions.getStrokeWidth())
                    .append(";fillColor=")
                    .append(polygonOptions.getFillColor())
                    .append(";strokeColor=")
                    .append(polygonOptions.getStrokeColor())
                    .append(";visible=")
                    .append(polygonOptions.isVisible());
            logOverlayInfo(func, msg + " " + sb.toString());
        } else {
            logOverlayInfo(func, msg);
        }
    }

    public static void logPolyline(String func, String msg, PolylineOptions polylineOptions) {
        if (polylineOptions != null) {
            StringBuilder sb = new StringBuilder();
            List<LatLng> points = polylineOptions.getPoints();
            if (points != null) {
                sb.append("points size =").append(points.size());
            }

            sb.append(";width=").append(polylineOptions.getWidth())
                    .append(";color=")
                    .append(polylineOptions.getColor())
                    .append(";visible=")
                    .append(polylineOptions.isVisible());
            logOverlayInfo(func, msg + " " + sb.toString());
        } else {
            logOverlayInfo(func, msg);
        }
    }


    public static void applyConfig(JSONObject rawConfig) {
        if (rawConfig == null) return;
        try {
            // Each flag is read as a string and passed to KeyStore.parseFlag with false as the
            // default.
            final boolean enabled = KeyStore.parseFlag(rawConfig.optString("able", ""), false);
            final boolean mobile = KeyStore.parseFlag(rawConfig.optString("mobile", ""), false);
            final boolean debugUpload = KeyStore.parseFlag(rawConfig.optString("debugupload", ""), false);
            final boolean debugWrite = KeyStore.parseFlag(rawConfig.optString("debugwrite", ""), false);
            final boolean forcedUpload = KeyStore.parseFlag(rawConfig.optString("forcedUpload", ""), false);

            // enabled is set before the di check, so the switch applies even when that check
            // returns early and LogManager is left unchanged.
            LogConfig.enabled = enabled;
            final boolean di = KeyStore.parseFlag(rawConfig.optString("di", ""), false);
            String dis = rawConfig.optString("dis", "");
            if (di && !CryptoUtil.isAllowed(dis)) {
                return;
            }
            String rawFilters = rawConfig.optString("filter", "");
            // An absent or empty filter splits into a one-element list holding the empty string.
            List<String> fs = Arrays.asList(rawFilters.split("&"));
            LogManager.getInstance(AppContextHolder.getSdkInfo()).updateConfig(enabled, mobile, debugWrite, debugUpload, fs);
            // Forced upload is only ever switched on here, never off.
            if (forcedUpload) {
                LogManager.getInstance(AppContextHolder.getSdkInfo()).setForcedUpload(forcedUpload);
            }
        } catch (Throwable e) {
        }
    }
}
