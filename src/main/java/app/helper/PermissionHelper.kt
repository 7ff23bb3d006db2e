/*
 * Collects the ways the app sends the user to permission and system settings screens, and starts
 * runtime permission requests. openAutoStartSettings picks a vendor background-start or
 * device-care screen from the lowercased Build.BRAND. Each vendor method tries one or more
 * explicit screens or packages in order, logs failures, and falls back to this app's details page
 * in system settings. Runtime requests go through an ActivityResultLauncher supplied by the
 * caller, and its result map is meant for handlePermissionResult. Settings screens are started for
 * a result with code 10001 for app details and 10002 for battery optimization.
 */
package app.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.ui.ext.PermissionUtils
import app.ui.ext.isIgnoringBatteryOptimizations
import com.renrolin.talbeto.R
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

/**
 * 这里梳理、规范权限、设置界面的打开操作
 */
object PermissionHelper {

    /**
     * A thin wrapper over the Context extension property of the same name.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        return context.isIgnoringBatteryOptimizations
    }

    /**
     * 获取修改软件在后台运行权限 界面
     */
    fun openHuaweiAutoStart(context: Context) {
        // Two component names are tried in turn. If startActivity fails, for example because that
        // class does not exist on this firmware, the next one is tried, and the app details page
        // is the last resort.
        try {
            startActivityByClass(
                context,
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Exception) {
            Logger.logError(e)
            try {
                startActivityByClass(
                    context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                )
            } catch (e: Exception) {
                Logger.logError(e)
                openAppDetailsSettings(context)
            }
        }
    }

    /**
     * 获取修改软件在后台运行权限 界面
     */
    fun openMeizuAutoStart(context: Context) {
        try {
            launchAppByPackage(context, "com.meizu.safe")
        } catch (e: Exception) {
            Logger.logError(e)
            openAppDetailsSettings(context)
        }
    }

    /**
     * 获取修改软件在后台运行权限 界面
     */
    fun openOppoAutoStart(context: Context) {
        // Four packages are tried in order and each failure is logged; the first launch that
        // succeeds ends the chain.
        try {
            launchAppByPackage(context, "com.coloros.safecenter")
        } catch (e: Exception) {
            Logger.logError(e)
            try {
                launchAppByPackage(context, "com.coloros.phonemanager")
            } catch (e: Exception) {
                Logger.logError(e)
                try {
                    launchAppByPackage(context, "com.coloros.oppoguardelf")
                } catch (e: Exception) {
                    Logger.logError(e)
                    try {
                        launchAppByPackage(context, "com.oppo.safe")
                    } catch (e: Exception) {
                        Logger.logError(e)
                        openAppDetailsSettings(context)
                    }
                }
            }
        }
    }

    /**
     * 获取系统自带健康管理软件设置界面
     */
    fun openSamsungDeviceCare(context: Context) {
        // Only the second failure is logged; the first falls straight through to the next package.
        try {
            launchAppByPackage(context, "com.samsung.android.sm_cn")
        } catch (e: Exception) {
            try {
                launchAppByPackage(context, "com.samsung.android.sm")
            } catch (e: Exception) {
                Logger.logError(e)
                openAppDetailsSettings(context)
            }
        }
    }


    /**
     * 获取修改软件在后台运行权限 界面
     */
    fun openXiaomiAutoStart(context: Context) {
        try {
            startActivityByClass(
                context,
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        } catch (e: Exception) {
            Logger.logError(e)
            openAppDetailsSettings(context)
        }
    }

    /**
     * 获取修改软件在后台运行权限 界面
     */
    fun openVivoAutoStart(context: Context) {
        try {
            launchAppByPackage(context, "com.iqoo.secure")
        } catch (e: Exception) {
            Logger.logError(e)
            openAppDetailsSettings(context)
        }
    }

    /**
     * 跳转到应用权限设置界面
     */
    fun openAppDetailsSettings(context: Context) {
        // The package URI points at this app's own entry in system settings.
        val uri = Uri.parse("package:com.renrolin.talbeto")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // The screen is started for a result with code 10001 only when the context is an Activity;
        // other contexts start nothing.
        if (context is Activity)
            context.startActivityForResult(intent, 10001)
        else if (context is Fragment)
            context.startActivityForResult(intent, 10001)
    }

    /**
     * 修改后台运行权限 跳转
     */
    fun openAutoStartSettings(context: Context) {
        // The brand is matched after lowercasing, so a brand reported in mixed case still matches
        // its entry. Brands that share a vendor tool map to the same method, and any brand not
        // listed gets the app details page.
        val manufacturer = Build.BRAND.lowercase()
        when (manufacturer) {
            "oppo" -> openOppoAutoStart(context)
            "vivo" -> openVivoAutoStart(context)
            "huawei", "honor" -> openHuaweiAutoStart(context)
            "xiaomi" -> openXiaomiAutoStart(context)
            "meizu" -> openMeizuAutoStart(context)
            "samsung" -> openSamsungDeviceCare(context)
            "realme" -> openOppoAutoStart(context)
            else -> openAppDetailsSettings(context)
        }
    }

    /**
     * 处理权限回调结果，判断是否有拒绝权限、并显示Toast提示
     */
    fun handlePermissionResult(activity: ComponentActivity, result: Map<String, Boolean>) {
        // 过滤出被拒绝的权限
        val deniedPermissions = result.filter { !it.value }.keys
        // 判断被拒绝的权限是否永久拒绝
        val permanentlyDeniedPermissions = deniedPermissions.filter { permission ->
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        // A denied permission for which no rationale is due counts as permanently denied. If any
        // such permission exists, the settings page opens and no toast is shown; otherwise any
        // denial shows a toast, and an all-granted or empty result does nothing.
        if (permanentlyDeniedPermissions.isNotEmpty()) {
            // 若有永久拒绝的权限，跳转到权限设置页面
            openAppDetailsSettings(activity)
        } else if (deniedPermissions.isNotEmpty()) {
            // 若有非永久拒绝的权限，显示提示信息
            activity.showToastRes(R.string.permisssion_denied)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun requestBasicPermissions(context: Context, myActivityResultLauncher: ActivityResultLauncher<Array<String>>?) {
        //检查权限
        val permissions = PermissionUtils.CALL_PERMISSIONS

        // When checkPermissions reports the set as granted, the user only gets a toast. Otherwise
        // the launcher requests the set, and a null launcher means nothing happens.
        if (PermissionUtils.checkPermissions(context, permissions)) {
            context.showToast(context.getString(R.string.have_set))
        } else {
            myActivityResultLauncher?.launch(permissions)
        }
    }

    fun requestLocationPermissions(context: Context, myActivityResultLauncher: ActivityResultLauncher<Array<String>>?) {
        //检查权限
        var locationPermissions = PermissionUtils.LOCATION_PERMISSIONS
        // Background location exists only from API 29. From API 30 it must be requested on its own,
        // after the foreground permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Example on API 30 and above: the first call, with foreground location not granted,
            // requests the foreground set. A later call, once those are granted, requests only
            // background location, and a call after that is granted shows the toast.
            if (PermissionUtils.checkPermissions(context, locationPermissions)) {
                locationPermissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 background location is requested together with the foreground permissions
            // in one launch; below API 29 only the base set is used.
            locationPermissions = locationPermissions + Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }

        if (PermissionUtils.checkPermissions(context, locationPermissions)) {
            context.showToast(context.getString(R.string.have_set))
        } else {
            myActivityResultLauncher?.launch(locationPermissions)
        }
    }

    /**
     * 检查并请求忽略电池优化权限
     */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimization(context: Context) {
        // If the app is already exempt, only a toast appears. Otherwise the system dialog asking
        // to exempt this app is started for result 10002, and the BattteryLife lint check on using
        // this intent is suppressed above.
        if (context.isIgnoringBatteryOptimizations) {
            context.showToast(context.getString(R.string.have_set))
        } else {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:com.renrolin.talbeto")
            }

            if (context is Fragment) {
                context.startActivityForResult(intent, 10002)
            } else if (context is Activity) {
                context.startActivityForResult(intent, 10002)
            }
        }
    }

    /**
     * Launches an app by its package name.
     */
    fun launchAppByPackage(context: Context, packageName: String) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch activity. The vendor methods depend on an exception from this call to move on to
        // their next candidate.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        context.startActivity(intent)
    }

    /**
     * Starts an activity using a class name and package name.
     */
    fun startActivityByClass(
        context: Context,
        packageName: String,
        className: String,
        extras: Map<String, String>? = null
    ) {
        val intent = Intent()
        intent.setClassName(packageName, className)
        // NEW_TASK allows the start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only string extras can be passed this way.
        extras?.forEach { (key, value) ->
            intent.putExtra(key, value)
        }
        context.startActivity(intent)
    }

}
