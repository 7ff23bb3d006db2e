/*
 * Converts latitude/longitude pairs between offset frames, changing them only inside the region
 * tested by o0O0OOOo.OooO00o or, in OooO0Oo, the polygon OooO0OO. OooOO0O maps a point forward,
 * OooOO0o inverts it with two correction passes of OooO0o0, and OooO0Oo can also remove a
 * sine-series offset. OooO inverts an integer mapping and then feeds OooO0OO, which calls OooO0o
 * under the static flag OooO00o. Pooled DPoints are recycled once their values have been copied
 * out.
 */
package com.amap.api.col._3l;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Oooo0_2 {

    // polygon around Taiwan
    public static final List<LatLng> OooO0OO = new ArrayList(Arrays.asList(new LatLng(23.379947D, 119.757001D), new LatLng(24.983296D, 120.474496D), new LatLng(25.518722D, 121.359866D), new LatLng(25.41329D, 122.443582D), new LatLng(24.862708D, 122.288354D), new LatLng(24.461292D, 122.188319D), new LatLng(21.584761D, 120.968923D), new LatLng(21.830837D, 120.654445D)));

    /**
     * Radius used in OooO0Oo to turn the metre-scale shifts into degrees.
     */
    public static double OooO0Oo = 6378245.0D;
    /**
     * Factor k in 1 - k·sin²(lat), which OooO0Oo uses to scale that radius for latitude and
     * longitude separately.
     */
    public static double OooO0o0 = 0.00669342162296594323D;
    public static double OooO0O0 = 3.14159265358979324D;

    /**
     * Passed by OooO0OO to OooO0o; b2 is consulted only while this is false, its default.
     */
    public static boolean OooO00o;

    /**
     * Half-up rounding to 8 decimals through BigDecimal, e.g. 116.123456789 becomes 116.12345679;
     * both outputs of OooOO0O go through it.
     */
    public static double OooOO0(double value) {
        return (new BigDecimal(value)).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Radius perturbation of at most 0.00002; the input is scaled by 3000 before conversion to
     * radians.
     */
    public static double OooO00o(double value) {
        return Math.sin(value * 3000.0D * (OooO0O0 / 180.0D)) * 0.00002D;
    }

    public static double OooO0oO(double value) {
        return Math.cos(value * 3000.0D * (OooO0O0 / 180.0D)) * 0.000003D;
    }

    /**
     * One inverse pass: guess = target - offset, then result = guess + (target - forward(guess)),
     * so a good guess leaves only a small residual to add.
     */
    public static DPoint OooO0o0(double lon, double lat, double offsetLon, double offsetLat) {
        DPoint result = DPoint.obtain();
        double shiftedLon = lon - offsetLon;
        double shiftedLat = lat - offsetLat;
        DPoint forward = OooOO0O(shiftedLon, shiftedLat);
        result.x = OooOO0((lon + shiftedLon) - forward.x);
        result.y = OooOO0((lat + shiftedLat) - forward.y);
        return result;
    }

    /**
     * Forward map: rotates the vector (x, y) by OooO0oO(x), lengthens it by OooO00o(y), then adds
     * 0.0065 to x and 0.006 to y before rounding.
     */
    public static DPoint OooOO0O(double x, double y) {
        DPoint dPoint = DPoint.obtain();

        double cos = Math.cos(OooO0oO(x) + Math.atan2(y, x));
        double sinOffset = OooO00o(y);
        double squared = x * x + y * y;

        double resultX = cos * (sinOffset + Math.sqrt(squared)) + 0.0065D;
        double resultY = Math.sin(OooO0oO(x) + Math.atan2(y, x)) * (OooO00o(y) + Math.sqrt(squared)) + 0.006D;

        dPoint.x = OooOO0(resultX);
        dPoint.y = OooOO0(resultY);
        return dPoint;
    }

    public static DPoint OooOO0o(double lon, double lat) {
        double offsetLon = 0.006401062D;
        double offsetLat = 0.0060424805D;
        DPoint obtain = null;

        // Exactly two passes run; after each one the offsets become target minus the latest
        // estimate, so the second pass refines the first.
        for (int i = 0; i < 2; offsetLon = lon - obtain.x, offsetLat = lat - obtain.y) {
            ++i;
            obtain = OooO0o0(lon, lat, offsetLon, offsetLat);
        }

        return obtain;
    }

    public static double OooO0O0(double x, double y) {
        return (x / 18000.0D) * Math.cos(y / 100000.0D) + (y / 9000.0D) * Math.sin(x / 100000.0D);
    }

    public static double OooO0oo(double x, double y) {
        return (y / 9000.0D) * Math.cos(x / 100000.0D) + (x / 18000.0D) * Math.sin(y / 100000.0D);
    }

    /**
     * Outside the region, or on any exception, origin comes back unchanged.
     */
    public static LatLng OooO(Context context, LatLng origin) {
        try {
            double scale = 100000.0;
            double range = 36000000;
            boolean inChina = o0O0OOOo.OooO00o(origin.latitude, origin.longitude);

            if (!inChina)
                return origin;

            double lon = origin.longitude;
            double lat = origin.latitude;

            // Units of 1e-5 degree wrapped modulo 360 degrees, e.g. longitude 116.4 becomes
            // 11640000.
            double scaledLon = (long) (lon * scale) % (long) range;

            double scaledLat = (long) (lat * scale) % (long) range;

            int firstLon = (int) (scaledLon + -OooO0O0(scaledLon, scaledLat));
            int firstLat = (int) (scaledLat + -OooO0oo(scaledLon, scaledLat));

            // The second pass evaluates the correction at the first guess and adds one unit away
            // from zero; the latitude pass uses the already corrected longitude.
            int resultLon = (int) (-OooO0O0(firstLon, firstLat) + scaledLon + (scaledLon > 0 ? 1 : -1));
            int resultLat = (int) (-OooO0oo(resultLon, firstLat) + scaledLat + (scaledLat > 0 ? 1 : -1));

            DPoint dResult = DPoint.obtain(resultLon / scale, resultLat / scale);

            // x holds longitude and y latitude, hence LatLng(y, x).
            LatLng latLng = OooO0OO(context, new LatLng(dResult.y, dResult.x, false));
            dResult.recycle();
            return latLng;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return origin;
    }

    /**
     * A null context gives null and points outside the region pass through; the context is not
     * otherwise used here.
     */
    public static LatLng OooO0OO(Context context, LatLng latLng) {

        if (context == null)
            return null;

        if (!o0O0OOOo.OooO00o(latLng.latitude, latLng.longitude)) {
            return latLng;
        }

        // OooO0o may recycle the point it is given, so only its returned point is used and then
        // recycled.
        DPoint obj = OooO0o(DPoint.obtain(latLng.longitude, latLng.latitude),
                OooO00o);

        LatLng result = new LatLng(obj.y, obj.x, false);

        obj.recycle();

        return result;
    }

    /**
     * Inside the region the incoming point is recycled and replaced by a new pooled one, built
     * from b2.OooO0O0 when offsetEnabled is false; exceptions are swallowed.
     */
    public static DPoint OooO0o(DPoint dPoint, boolean offsetEnabled) {
        try {
            boolean inChina = o0O0OOOo.OooO00o(dPoint.y, dPoint.x);

            if (inChina) {
                double[] dArr = new double[2];

                if (!offsetEnabled)
                    dArr = b2.OooO0O0(dPoint.x, dPoint.y);

                dPoint.recycle();

                dPoint = DPoint.obtain(dArr[0], dArr[1]);
            }
        } catch (Throwable e) {
        }
        return dPoint;
    }

    /**
     * Null passes through. Inside the region only OooOO0o is applied, inside the polygon an offset
     * is also removed, and elsewhere the input is returned as is.
     */
    public static LatLng OooO0Oo(LatLng latLngIn) {

        LatLng latLng = latLngIn;
        if (latLng == null)
            return latLng;

        try {
            boolean inChina = o0O0OOOo.OooO00o(latLng.latitude, latLng.longitude);
            if (inChina) {
                DPoint dPoint = OooOO0o(latLng.longitude, latLng.latitude);
                LatLng gcjLatLng = new LatLng(dPoint.y, dPoint.x, false);
                dPoint.recycle();
                return gcjLatLng;
            }

            if (!o0OO000.OoooO0O(new LatLng(latLng.latitude, latLng.longitude),
                    OooO0OO)) {
                return latLng;
            }
            DPoint dPoint = OooOO0o(latLng.longitude, latLng.latitude);
            double lat = dPoint.y;
            double lon = dPoint.x;
            // The offsets are polynomials and sine series in the distance from 105, 35; for
            // example, longitude 121 gives dx = 16.
            double dx = lon - 105.0D;
            double dy = lat - 35.0D;
            double dx2 = dx * 2.0D;
            double dx01 = dx * 0.1D;
            double dxy01 = dx01 * dy;
            double latBase = -100.0D + dx2 + dy * 3.0D + dy * 0.2D * dy + dxy01 + Math.sqrt(Math.abs(dx)) * 0.2D;
            double dx6 = 6.0D * dx;
            double latShift = latBase + (Math.sin(OooO0O0 * dx6) * 20.0D + Math.sin(OooO0O0 * dx2) * 20.0D) * 2.0D / 3.0D
                    + (Math.sin(OooO0O0 * dy) * 20.0D + Math.sin(dy / 3.0D * OooO0O0) * 40.0D) * 2.0D / 3.0D
                    + (Math.sin(dy / 12.0D * OooO0O0) * 160.0D + Math.sin(OooO0O0 * dy / 30.0D) * 320.0D) * 2.0D
                    / 3.0D;
            double lonShift = dx + 300.0D + dy * 2.0D + dx01 * dx + dxy01 + Math.sqrt(Math.abs(dx)) * 0.1D
                    + (Math.sin(dx6 * OooO0O0) * 20.0D + Math.sin(dx2 * OooO0O0) * 20.0D) * 2.0D / 3.0D
                    + (Math.sin(OooO0O0 * dx) * 20.0D + Math.sin(dx / 3.0D * OooO0O0) * 40.0D) * 2.0D / 3.0D
                    + (Math.sin(dx / 12.0D * OooO0O0) * 150.0D + Math.sin(dx / 30.0D * OooO0O0) * 300.0D) * 2.0D / 3.0D;

            double radLat = (lat / 180.0D) * OooO0O0;
            double sinLat = Math.sin(radLat);
            double magic = 1.0D - OooO0o0 * sinLat * sinLat;
            double sqrtMagic = Math.sqrt(magic);
            double radius = OooO0Oo;
            // Dividing by the meridian radius (1 - k)·R / (1 - k·sin²)^1.5 and the parallel radius
            // R·cos(lat) / sqrt(1 - k·sin²) turns the shifts into degrees.
            double dLat = latShift * 180.0D / ((1.0D - OooO0o0) * radius / (magic * sqrtMagic) * OooO0O0);
            double dLon = lonShift * 180.0D / (radius / sqrtMagic * Math.cos(radLat) * OooO0O0);
            LatLng shifted = new LatLng(dLat + lat, lon + dLon);
            // Taking 2·p - shifted subtracts the offset instead of adding it.
            double resultLon = lon * 2.0D - shifted.longitude;
            double resultLat = lat * 2.0D - shifted.latitude;

            return new LatLng(resultLat, resultLon);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return latLng;
    }
}
