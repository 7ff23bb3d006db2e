/*
 * Runs the storage-permission flow for an activity. The implementer supplies a launcher and a
 * granted callback, and the default methods check the permission, show a prompt, launch the
 * request and interpret the result. registerPermissionLauncher builds a launcher whose results
 * reach onPermissionResult, and getPermissionLauncher must return a launcher wired that way for
 * the flow to finish.
 */
package com.valrevo.device.dial.custom

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ui.ext.PermissionUtils
import app.ui.ext.showToast
import app.prompt.showStoragePermissionPrompt
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity

/**
 * 封装存储权限的申请和回调逻辑。
 */
interface StoragePermissionsLauncher {

    /**
     * 申请存储权限，通过 [PermissionPrompts] 的弹窗引导用户授权。
     */
    fun requestStoragePermissions(activity: AppCompatActivity) {
        // If the permissions are already granted, the prompt is skipped and the callback runs at
        // once: onPermissionsGranted() returns the lambda, and the second () invokes it.
        if (isStoragePermissionGranted(activity)) {
            onPermissionsGranted()()
        } else {
            // Declining the explanatory prompt closes the activity, while accepting launches the
            // system request, whose outcome arrives later through the launcher's result callback.
            activity.showStoragePermissionPrompt(
                negativeClick = { activity.finish() },
                positiveClick = {
                    getPermissionLauncher().launch(
                        PermissionUtils.STORAGE_PERMISSIONS
                    )
                }
            )
        }
    }

    /**
     * 获取存储权限启动器。
     */
    fun getPermissionLauncher(): ActivityResultLauncher<Array<String>>

    /**
     * 获取授权完成后的回调。
     */
    fun onPermissionsGranted(): () -> Unit

    /**
     * 判断当前存储权限是否已授予。
     */
    fun isStoragePermissionGranted(context: Context): Boolean {
        return PermissionUtils.checkPermissions(context, PermissionUtils.STORAGE_PERMISSIONS)
    }

    /**
     * 注册存储权限启动器。
     */
    fun registerPermissionLauncher(activity: AppCompatActivity): ActivityResultLauncher<Array<String>> {
        // The result callback is tied to this activity, so each activity registers its own
        // launcher, and AndroidX rejects registration once the activity has reached the STARTED
        // state.
        return activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(activity, it)
        }
    }

    /**
     * 处理权限请求结果。
     */
    private fun onPermissionResult(
        activity: AppCompatActivity,
        permissions: Map<String, Boolean>,
    ) {
        // Example: {READ: true, WRITE: false} gives granted [READ], granted2 false and
        // notGrantedList [WRITE].
        val granted = permissions.filterValues { it }.keys.toList()
        // An empty result map counts as fully granted, because 0 equals 0.
        val granted2 = granted.size == permissions.size
        // 未授予的权限中，不再需要显示说明的视为永久拒绝
        val notGrantedList = permissions.keys.toList() - granted.toSet()
        // A denied permission for which the system no longer asks to show a rationale is treated
        // as permanently denied, since requesting it again would not bring up the system dialog.
        val permanentlyDenied = (notGrantedList.filterNot {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it
            )
        })
        if (granted2) {
            onPermissionsGranted()()
        } else {
            // 永久拒绝的权限不为空时，引导用户去设置页开启
            if (permanentlyDenied.isNotEmpty()) {
                // These permissions can now be granted only from the settings page. The positive
                // action opens that page without closing the activity, while the negative action
                // finishes it.
                activity.showAppLaunchPermissionPrompt(
                    negativeClick = { activity.finish() },
                    positiveClick = {
                        // 提示用户基于应用详情页面开启权限，
                        activity.openAppSettingsFromActivity()
                    }
                )
            } else {
                // Denied permissions that can still be requested end the flow with a message and
                // close the activity, with no retry.
                activity.showToast("Permissions not granted by the user.")
                activity.finish()
            }
        }
    }


}
