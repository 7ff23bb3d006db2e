/*
 * Converts GPS positions to the shifted coordinates used on maps of mainland China and looks up
 * addresses for a point. wgs84ToGcj02 first tests a fixed longitude and latitude box. It then adds
 * offsets computed by two polynomial-and-sine series, each fed the point measured from 105 degrees
 * east and 35 degrees north. Those offsets are scaled into degrees by A, EE and the latitude.
 */
package geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Coordinates and addresses. Maps of mainland China use GCJ-02 coordinates, GPS gives WGS-84:
 * [wgs84ToGcj02] converts (points outside China are returned unchanged).
 */
object GeoHelper {

    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /** The GCJ-02 position of a WGS-84 point, as [latitude, longitude]. */
    @JvmStatic
    fun wgs84ToGcj02(latitude: Double, longitude: Double): DoubleArray {
        // Example: longitude 140.0 exceeds 137.8347, so the input pair comes back unchanged.
        if (outOfChina(latitude, longitude)) return doubleArrayOf(latitude, longitude)
        var dLat = transformLat(longitude - 105.0, latitude - 35.0)
        var dLng = transformLng(longitude - 105.0, latitude - 35.0)
        val radLat = latitude / 180.0 * PI
        var magic = sin(radLat)
        // magic becomes 1 - EE * sin²(latitude); with sqrtMagic it sets how many of the series'
        // units make one degree of latitude and of longitude, the longitude one also shrinking
        // with cos(latitude).
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(latitude + dLat, longitude + dLng)
    }

    /** The address at a point in the device's language, or null when none is known. */
    @JvmStatic
    fun getAddress(context: Context, latitude: Double, longitude: Double): Address? =
        getAddress(context, Locale.getDefault(), latitude, longitude)

    @JvmStatic
    fun getAddress(context: Context, locale: Locale, latitude: Double, longitude: Double): Address? = try {
        @Suppress("DEPRECATION")
        Geocoder(context, locale).getFromLocation(latitude, longitude, 1)?.firstOrNull()
    } catch (e: Exception) {
        null
    }

    private fun outOfChina(lat: Double, lng: Double): Boolean = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        // Both series take x as degrees east of 105 and y as degrees north of 35; the sine terms
        // add periodic ripples to the polynomial base.
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
