/*
 * Groups permission names by feature and checks them against the current grant state.
 * checkPermissions and hasLocationPermissions need every listed permission granted, while
 * shouldShowRationale needs only one permission for which ActivityCompat asks for a rationale.
 * CALL_PERMISSIONS is computed once, when the object is first used, from the running SDK level, so
 * its content differs by device.
 */
package app.ui.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Permissions and other permission helpers.
 */
object PermissionUtils {

    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Only these constants are tied to Android 12; callers on older releases must not use this
     * list.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    val BLUETOOTH_PERMISSIONS = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )

    /**
     * Both branches build from p, so the second replaces the first result. Below API 26 this gives
     * READ_CALL_LOG and READ_CONTACTS; on API 26 to 30 it adds ANSWER_PHONE_CALLS; from API 31 it
     * is READ_CALL_LOG, READ_CONTACTS and READ_PHONE_STATE.
     */
    val CALL_PERMISSIONS = run {
        val p = arrayOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS
        )
        var result = p
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = p.plus(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        // From Android 12 on, READ_PHONE_STATE replaces ANSWER_PHONE_CALLS in this set
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result = p.plus(Manifest.permission.READ_PHONE_STATE)
        }
        result
    }

    val SMS_PERMISSIONS = arrayOf(
        Manifest.permission.SEND_SMS,
        Manifest.permission.RECEIVE_SMS
    )

    val CONTACTS_PERMISSIONS = arrayOf(
        Manifest.permission.READ_CONTACTS
    )

    /**
     * Returns false for an empty array.
     */
    fun shouldShowRationale(context: Activity, permissions: Array<String>): Boolean {
       return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) }
    }

    fun hasLocationPermissions(context: Context): Boolean = LOCATION_PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Returns true if all permissions granted.
     */
    fun checkPermissions(context: Context, permissions: Array<out String>): Boolean {
        // An empty array returns true, since all holds vacuously.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
