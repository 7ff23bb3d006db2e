/*
 * Extension helpers on Context for dp and sp to pixel conversion, color and system bar lookups,
 * battery optimization and location checks, opening system settings, and toasts. Permission checks
 * are delegated to PermissionUtils, and the GPS check goes through locationManager. showToastRes
 * resolves a string resource and hands it to showToast. showToast keeps the last shown toast in
 * the top-level lastToast variable, so each call cancels the previous toast before showing a new
 * one.
 */
package app.ui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.date.SystemBarUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The service is cast to a nullable type, so if the power service is unavailable this reads false
 * rather than throwing.
 */
inline val Context.isIgnoringBatteryOptimizations: Boolean
    @RequiresApi(Build.VERSION_CODES.M)
    get() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        return pm?.isIgnoringBatteryOptimizations(packageName) ?: false
    }
/**
 * Returns true if all permissions are granted.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean = PermissionUtils.checkPermissions(this, permissions)
/**
 * True only when both fine and coarse location are granted, as
 * PermissionUtils.hasLocationPermissions checks every entry of LOCATION_PERMISSIONS.
 */
val Context.hasLocationPermission: Boolean
    inline get() = PermissionUtils.hasLocationPermissions(this)
/**
 * Converts dp units to pixel units.
 */
fun Context.dipToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
/**
 * Gets the current time in "yyyy.MM.dd HH:mm" format.
 */
@SuppressLint("SimpleDateFormat")
fun Context.getCurrentTimeText(): String =
    SimpleDateFormat("yyyy.MM.dd HH:mm").format(Calendar.getInstance().time)
/**
 * Returns the color from colors.xml.
 */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
/**
 * The service is looked up through the application context, and the non-null cast throws if the
 * service is missing.
 */
inline val Context.locationManager: LocationManager
    get() = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
inline val Context.statusBarHeight: Int
    get() = SystemBarUtils.getStatusBarHeight(this)
inline val Context.navigationBarHeight: Int
    get() = SystemBarUtils.getNavigationBarHeight(this)
/**
 * Only the GPS provider is checked; network location being on does not make this true.
 */
val Context.isGpsEnabled: Boolean
    get() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
/**
 * Asks the user to exempt this package; if starting the activity fails, for example because no
 * activity handles the action, the exception is only printed.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Context.requestIgnoreBatteryOptimizations() {
    try {
        startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:$packageName")
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Converts sp units to pixel units.
 */
fun Context.spToPx(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()
fun Context.showToastRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToast(resources.getText(resId), duration)
}
/**
 * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity, such as the
 * application context.
 */
fun Context.openLocationSettings() {
    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}
/**
 * Shared by every caller of showToast in the process; it holds only the most recent toast, or null
 * before the first call.
 */
var lastToast: Toast? = null
fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Cancelling first makes rapid calls replace the visible toast instead of queuing behind it.
    lastToast?.run {
        cancel()
        lastToast = null
    }
    lastToast = Toast.makeText(this, text, duration)
    lastToast?.show()
}
