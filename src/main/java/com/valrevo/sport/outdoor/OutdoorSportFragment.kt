/*
 * Shows the entry screen for an outdoor sport, with an image picked from the sport type in its
 * arguments and a start button that runs a chain of checks before it opens the sport execution
 * screen. The click first requires GPS. It then checks the foreground location permissions, plus
 * background location from Android 10. If any are missing, a prompt starts the foreground request;
 * on success that launcher starts the background request, and that one, on success, calls
 * handleUnfinishedSport. That method reads any saved unfinished session through SPUtils and uses a
 * two-button dialog to resume it, discard it or start fresh.
 */
package com.valrevo.sport.outdoor

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentOutdoorSportBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import app.sport.label.SportTypeResources
import org.json.JSONObject
import router.RouterHelper as RouterHolder
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.prompt.showLocationPermissionPrompt
import app.prompt.showEnableLocationPromptInFragment
import app.prompt.showAppLaunchPermissionPromptInFragment
import app.prompt.openAppSettingsFromFragment
import app.ui.ext.openLocationSettings
import app.ui.ext.isGpsEnabled

@AndroidEntryPoint
class OutdoorSportFragment : Hilt_OutdoorSportFragment<OutdoorSportViewModel, FragmentOutdoorSportBinding>() {

    /**
     * Null only when the fragment has no arguments at all; read in initView and compared with the
     * sport type stored in a saved session.
     */
    private var sportType: Int? = null
    /**
     * Asks only for the foreground location set; created in onCreate and launched from the
     * permission prompt's positive button.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Asks only for background location; launched from the foreground launcher's success branch on
     * Android 10 and above.
     */
    private var bgLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    companion object {
        /**
         * Writes the type under "sport_type", the same key initView reads back.
         */
        fun newInstance(sportType: Int): OutdoorSportFragment {
            val args = Bundle().apply {
                putInt("sport_type", sportType)
            }
            val fragment = OutdoorSportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData(extras: Bundle?) {

    }

    override fun inflateBinding(): FragmentOutdoorSportBinding {
        return FragmentOutdoorSportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Bundle.getInt returns 0 when the key is missing but arguments exist, so a 0 type falls
        // through to the generic image below.
        sportType = arguments?.getInt("sport_type")
        viewBinding.sportGotBtn.setDebouncedClickListener {
            // 1. 检查GPS 是否打开
            if (!requireContext().isGpsEnabled) {
                // 1.1 显示提示弹窗：请打开GPS
                this.showEnableLocationPromptInFragment(
                    negativeClick = {},
                    positiveClick = {
                        //跳转到手机系统设置页面
                        requireContext().openLocationSettings()
                    }
                )
                // Stops here without asking for permissions, so the user has to tap again after
                // turning location on in settings.
                return@setDebouncedClickListener
            }

            // 2. 获取所需的权限（包括前台+后台权限）
            var requiredPermissions = PermissionUtils.LOCATION_PERMISSIONS
            // Background location is a separate permission only from Android 10 (Q), so older
            // versions check the foreground set alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Plus on an array builds a new array, so the shared PermissionUtils constant is
                // left unchanged.
                requiredPermissions += Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            val isPermissionsGranted =
                PermissionUtils.checkPermissions(requireContext(), requiredPermissions)
            // If everything is already granted, no prompt or launcher is used and the flow goes
            // straight to the session check.
            if (isPermissionsGranted) {
                // 2.1 权限已全部授予
                handleUnfinishedSport()
                return@setDebouncedClickListener
            }

            // 3. 显示权限请求提示弹窗
            this.showLocationPermissionPrompt(
                negativeClick = {},
                positiveClick = {
                    locationPermissionLauncher?.launch(PermissionUtils.LOCATION_PERMISSIONS)
                }
            )
        }

        // 显示对应运动类型的logo
        val logo =       when (sportType) {
            // Only 48, 52 and 50 get their own image; null or any other value uses the generic
            // one.
            48 -> {
                R.drawable.sport_go_run
            }
            52 -> {
                R.drawable.sport_go_walk
            }
            50 -> {
                R.drawable.sport_go_cycling
            }
            else -> {
                R.drawable.sport_go
            }
        }
        viewBinding.sportGotBtn.setImageResource(logo)
        viewBinding.btnSetSportTarget.setDebouncedClickListener {
            // Passes -1 when sportType is null.
            RouterHolder.getInstance()
                .build("/setsporttarget/activity")
                .withInt("sport_type", sportType ?: -1)
                .navigation(context)
        }
    }

    override fun lazyLoad() {

    }

    /**
     * 注册位置权限请求结果处理
     */
    private fun registerLocationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        // Registration has to happen before the fragment starts, so this is called from onCreate.
        // The callback gets a map from each requested permission to whether it was granted.
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // 检查是否所有权限都已授予
            val grantedPermissions = result.filterValues { it }.mapNotNull { it.key }
            // Example: for {A=true, B=false}, the granted list is [A], 1 ≠ 2, so not all are
            // granted, and the denied map below is {B=false}.
            val allPermissionsGranted = grantedPermissions.size == result.size
            // 获取被拒绝的权限
            val deniedPermissions = result - grantedPermissions
            // shouldShowRequestPermissionRationale returns false for a permission denied with
            // "don't ask again", so those keys remain in finalDeniedPermissions.
            val deniedPermissionKeys = deniedPermissions.map { it.key }
            // 找出系统认为可以再次请求的权限（即用户只是拒绝，没有选择"不再询问"）
            val permissionsToRetry = deniedPermissionKeys.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
            }
            // 找出用户选择"不再询问"的权限
            val finalDeniedPermissions = deniedPermissionKeys - permissionsToRetry
            // The order of branches matters. If one permission is permanently denied and another
            // is only denied, the settings prompt wins, because the system will not show its
            // dialog for the permanent one again.
            when {
                // On Android 10 and above, background location is asked for on its own once the
                // foreground permissions are held. Below that, the flow goes on directly.
                allPermissionsGranted -> {
                    // 所有权限都已授权，继续处理后台定位权限视图逻辑
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 请求后台定位
                        bgLocationPermissionLauncher?.launch(
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        )
                    } else {
                        // 需要下一步的逻辑
                        handleUnfinishedSport()
                    }
                }

                // A new request would not show the system dialog, so the only way forward is the
                // app's settings page.
                finalDeniedPermissions.isNotEmpty() -> {
                    // 用户选择"不再询问"，权限被永久拒绝
                    this.showAppLaunchPermissionPromptInFragment(
                        {},
                        positiveClick = {
                            // 帮助用户跳转到设置界面
                            this.openAppSettingsFromFragment()
                        })
                }

                else -> {
                    // 其他情况，显示普通的拒绝提示
                    context?.let {
                        // The context may be null if the fragment has detached before the result
                        // arrives, so the toast is skipped then.
                        it.showToastRes(R.string.permisssion_denied)
                    }
                }
            }
        }
    }

    /**
     * 注册后台定位权限请求结果处理
     */
    private fun registerBgLocationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        // Uses the same decision logic as the foreground launcher, but success leads straight to
        // the session check, since this is the last permission step.
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // 检查是否所有权限都已授予
            val grantedPermissions = result.filterValues { it }.mapNotNull { it.key }
            val allPermissionsGranted = grantedPermissions.size == result.size
            // 获取被拒绝的权限
            val deniedPermissions = result - grantedPermissions
            val deniedPermissionKeys = deniedPermissions.map { it.key }
            // 找出系统认为可以再次请求的权限（即用户只是拒绝，没有选择"不再询问"）
            val permissionsToRetry = deniedPermissionKeys.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
            }
            // 找出用户选择"不再询问"的权限
            val finalDeniedPermissions = deniedPermissionKeys - permissionsToRetry
            when {
                allPermissionsGranted -> {
                    // 所有权限都已授权
                    handleUnfinishedSport()
                }

                finalDeniedPermissions.isNotEmpty() -> {
                    // 用户选择"不再询问"，权限被永久拒绝
                    // 显示提示并帮助用户跳转到设置界面
                    this.showAppLaunchPermissionPromptInFragment(
                        {},
                        positiveClick = {
                            // 帮助用户跳转到设置界面
                            this.openAppSettingsFromFragment()
                        })
                }

                else -> {
                    // 其他情况，显示普通的拒绝提示
                    context?.let {
                        it.showToastRes(R.string.permisssion_denied)
                    }
                }
            }
        }
    }

    private fun handleUnfinishedSport() {
        val sp = SPUtils.getInstance()
        // A saved unfinished session, if there is one, is held as a JSON string under this key.
        val tempData = sp.getString("temp_sport_data")
        // TextUtils.isEmpty treats both null and "" as no saved session, which goes straight to a
        // fresh start.
        if (!TextUtils.isEmpty(tempData)) {
            val jsonObject = JSONObject(tempData)
            // optInt gives 0 if the field is missing. The local sportType shadows the field, hence
            // this.sportType in the comparison below.
            val sportType = jsonObject.optInt("sportType")
            val isSameSport = sportType == this.sportType
            // Different sport: confirm deletes the saved session and starts this sport fresh;
            // cancel keeps it and stays on this screen.
            if (!isSameSport) {
                val sportName = SportTypeResources.getSportTypeName(requireContext(), sportType)
                val message =
                    String.format(getString(R.string.last_exercise_undone_tip2), sportName)
                showLastSportDialog(message) { isGo ->
                    if (isGo) {
                        // 跳转页面
                        sp.remove("temp_sport_data")
                        RouterHolder.getInstance()
                            .build("/sportexecute/activity")
                            .withInt("sport_type", this.sportType ?: -1)
                            .navigation(context)
                    }
                }
            } else {
                // Same sport: confirm resumes by passing the saved JSON along; cancel deletes it
                // and starts fresh, so both buttons open the execution screen.
                val message = getString(R.string.last_exercise_undone_tip)
                showLastSportDialog(message) { isGo ->
                    if (isGo) {
                        // 跳转页面
                        RouterHolder.getInstance()
                            .build("/sportexecute/activity")
                            .withInt("sport_type", this.sportType ?: -1)
                            .withString("temp_sport_data", tempData)
                            .navigation(context)
                    } else {
                        // 继续下一步
                        // 跳转页面
                        sp.remove("temp_sport_data")
                        RouterHolder.getInstance()
                            .build("/sportexecute/activity")
                            .withInt("sport_type", this.sportType ?: -1)
                            .navigation(context)
                    }
                }
            }
        } else {
            // 跳转页面
            RouterHolder.getInstance()
                .build("/sportexecute/activity")
                .withInt("sport_type", sportType ?: -1)
                .navigation(context)
        }
    }

    /**
     * Maps the positive button to true and the negative button to false. The dialog lives in
     * childFragmentManager, so it is tied to this fragment.
     */
    private fun showLastSportDialog(message: String, callback: (Boolean) -> Unit) {
        val dialog = HintDialog.newInstance()
        dialog.setOutCancel(false)
        dialog.setMessage(message)
            .setOnPositiveClickListener(R.string.done) {
                callback(true)
            }
            .setOnNegativeClickListener(R.string.cancel) {
                callback(false)
            }
            .show(childFragmentManager)
    }

    /**
     * Both launchers are registered here, before the view exists, because the Activity Result API
     * rejects registration once the fragment has started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化权限请求
        locationPermissionLauncher = registerLocationPermissionLauncher()
        // 后台位置权限请求
        bgLocationPermissionLauncher = registerBgLocationPermissionLauncher()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewModel is nullable here, so onDestroy runs only when one exists.
        viewModel?.onDestroy()
    }


}
