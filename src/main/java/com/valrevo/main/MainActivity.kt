/*
 * Hosts the main tabbed screen and the startup flows that run behind it. Tab fragments are kept in
 * a list that runs parallel to fragmentTags: one tab is shown and the others are hidden, and the
 * chosen tag is saved and restored across recreation. onCreate registers the permission launchers
 * and then starts a chained check: Bluetooth, location switch, foreground location, background
 * location, call permission, and finally the login or guest hints. Each prompt's callbacks, each
 * launcher result and onResume advance the chain to the next step. initData wires the view models'
 * LiveData to dialogs, loading indicators, sync and upload, and forwards messages to EventBus.
 * When settings sync finishes, a firmware check runs; its result is shown at most once at a time,
 * cached per device in SharedPreferences and broadcast as EventBus messages. onPreCreate must fill
 * fragmentTags before initData reads it, and initData must assign currentFragment before initView
 * uses it.
 */
package com.valrevo.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.Window
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.renrolin.talbeto.R
import com.valrevo.appset.AppSetViewModel
import com.valrevo.databinding.ActivityMainBinding
import com.valrevo.device.DeviceFragment
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.device.ota.OtaViewModel
import com.valrevo.googlefit.UploadGoogleFitService
import com.valrevo.main.bean.AppNewVersion
import com.valrevo.manager.DeviceManager
import com.valrevo.mine.MineFragment
import com.valrevo.privacysetting.PrivacySettingViewModel
import com.valrevo.sport.SportFragment
import com.valrevo.state.StateFragment
import com.valrevo.user.UserFragment
import com.valrevo.user.UserViewModel
import com.valrevo.widget.AppUpdateDialog
import com.valrevo.widget.HintDialog
import com.valrevo.widget.ProgressDialog
import app.ui.ext.PermissionUtils
import router.RouterHelper
import app.user.session.UserSession
import java.util.Date
import app.ui.ext.showToastRes
import app.ui.ext.setVisibleOrGone
import logging.Logger
import app.prompt.showStoragePermissionPrompt
import app.prompt.showLocationPermissionPrompt
import app.prompt.showEnableLocationPrompt
import app.prompt.showCallPermissionPrompt
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.isValidAddress
import app.prompt.gson
import app.ui.ext.requestIgnoreBatteryOptimizations
import app.ui.ext.openLocationSettings
import app.ui.ext.isIgnoringBatteryOptimizations
import app.ui.ext.isGpsEnabled
import app.ui.ext.hasPermissions
import date.DateUtils
import org.greenrobot.eventbus.EventBus

/**
 * Reachable through the router under this path. The activity is also its own RadioGroup listener,
 * so tab taps arrive in onCheckedChanged.
 */
@Route(path = "/main/activity")
class MainActivity : Hilt_MainActivity<MainViewModel, ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Time of the previous back press in milliseconds. onBackPressed exits only when the next
     * press comes less than 1000 ms later.
     */
    private var lastBackPressTime = 0L
    /**
     * The fragment now visible. It is assigned in initData only when a fragment's tag matches the
     * restored or default tag, so reading it before then throws.
     */
    private lateinit var currentFragment: Fragment
    /**
     * Assigned in initView. switchFragment and initView dereference it with !!, so tab switching
     * relies on initView having run.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Built in initData in the same order as fragmentTags. onCheckedChanged finds a tab's position
     * in fragmentTags and uses it as an index here, so the two lists line up only while every tag
     * maps to a fragment.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Filled in onPreCreate. Its first entry is the default tab on a fresh start.
     */
    private val fragmentTags = ArrayList<String>()
    /**
     * Set when the user is sent to the system location settings. onResume reads it once to
     * continue the permission chain, then clears it.
     */
    private var needLocationRecheck = false
    /**
     * Each launcher is created in onCreate, because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED. They stay null until then, so launches use ?. and do
     * nothing if a launcher is missing.
     */
    private var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Used only by the message-code-6 sync flow to request foreground or background location. Its
     * result starts a sync when everything asked for is granted.
     */
    private var notificationPermissionLauncher: ActivityResultLauncher<Array<String>>? =
        null
    private var bgLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? =
        null
    private var callPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Keeps a second OTA dialog from opening while one is up, and stops checkFirmwareVersion from
     * requesting a refresh while it is true. Either dialog button clears it, and onDestroy resets
     * it.
     */
    private var otaDialogShowing = false

    /**
     * Filled by the router injection in initData from the "is_login" extra. It starts as true.
     */
    @JvmField
    @Autowired(name = "is_login")
    var isLogin: Boolean = true

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        //记住上次切换的界面
        val currentTag = savedInstanceState?.getString("current_fragment_tag") ?: fragmentTags[0]
        // Fragments the FragmentManager already holds under a tag are reused, so a recreated
        // activity does not add a second copy. A new instance is built only when none is found.
        fragmentTags.forEach {
            var fragment = supportFragmentManager.findFragmentByTag(it)
            if (fragment == null) {
                fragment = when (it) {
                    "state" -> StateFragment()
                    "sport" -> SportFragment()
                    "device" -> DeviceFragment()
                    "me" -> UserFragment()
                    "mine" -> MineFragment()
                    else -> null
                }
            }
            fragment?.let { frm ->
                fragments.add(frm)
                if (currentTag == it) {
                    currentFragment = frm
                }
            }
        }
        // Only on restore: every already-added fragment except the one found for the saved tag is
        // hidden, so just that tab is visible.
        if (savedInstanceState?.getString("current_fragment_tag") != null) {
            val fragment = supportFragmentManager.findFragmentByTag(currentTag)
            val transaction = supportFragmentManager.beginTransaction()
            fragments.forEach {
                if (it.isAdded && fragment != it) {
                    transaction.hide(it)
                }
            }
            transaction.commit()
        }
        // The tag is passed through, but setStatusBar applies the same style to every tab.
        setStatusBar(currentTag)
        // Fills router-injected fields such as isLogin from the launching intent's extras.
        RouterHelper.getInstance().inject(this)
        val activity = this
        // Every new device list emitted by ManageViewModel triggers a request for today's guest
        // data for those devices.
        provideViewModel(ManageViewModel::class.java).deviceList.observe(this, Observer { devices ->
            viewModel?.requestGuestTodayData(devices)
        })
        provideViewModel(ManageViewModel::class.java).initManage()
        // Each time initData runs without a battery-optimization exemption, the system is asked to
        // grant one.
        if (!this.isIgnoringBatteryOptimizations) {
            this.requestIgnoreBatteryOptimizations()
        }
        // Message code 6 runs a location check before syncing and is not forwarded. Code 3 uploads
        // first. Every other message, and code 3, is re-posted on EventBus.
        viewModel?.messageEvent?.observe(activity) { msg ->
            if (msg?.what == 6) {
                //检测定位权限
                var permissions = PermissionUtils.LOCATION_PERMISSIONS
                // From Android 10 (Q) background location is a separate permission, so it joins
                // the set that must all be held before syncing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions = permissions.plus("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
                // With everything already granted, the sync starts straight away and neither a
                // prompt nor an EventBus post happens.
                if (activity.hasPermissions(permissions)) {
                    viewModel?.requestSyncData()
                    return@observe
                }
                // The first callback is empty, so taking that path requests no permission and no
                // sync. Only the second callback launches a request.
                activity.showLocationPermissionPrompt(
                    {
                    },
                    {
                        val launcher = activity.notificationPermissionLauncher
                        // Background location has to be asked on its own once foreground location is granted.
                        val toRequest = if (activity.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS)) {
                            arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                        } else {
                            PermissionUtils.LOCATION_PERMISSIONS
                        }
                        launcher?.launch(toRequest)
                    })
                return@observe
            }
            // what 3 (a completed sync) first uploads the synced records and, if the Google Fit flag
            // is set, starts the upload service, then still falls through to MessageBus.
            if (msg?.what == 3) {
                viewModel?.uploadData()
                if (SPUtils.getInstance().getBoolean("upload_data_to_google_fit_tip")) {
                    activity.startService(Intent(activity, UploadGoogleFitService::class.java))
                }
            }
            // Code-6 messages returned earlier and never reach this post.
            EventBus.getDefault().post(msg)
        }
        // Code 2 is an auth failure and code 1 a bind failure. Any other value shows the
        // Bluetooth-switch hint, unlike observeSyncSettingsError, which ignores other codes.
        viewModel?.readyErrorEvent?.observe(activity) {
            when (it) {
                2 -> {
                    activity.showAuthFailureDialog()
                }
                1 -> {
                    activity.showBindFailDialog()
                }
                else -> {
                    activity.showBluetoothSwitchDialog()
                }
            }
        }
        observeReadyEvent()
        observeSyncSettingsError()
        // AppSetViewModel and PrivacySettingViewModel show loading with false, while
        // ManageViewModel passes true. Every false hides the shared indicator.
        provideViewModel(AppSetViewModel::class.java).loadingEvent.observe(activity) {
            if (it) {
                activity.showLoading(false)
            } else {
                activity.hideLoading()
            }
        }
        // On every emission reporting an unbound device, the phone data upload is requested again.
        viewModel?.deviceStateLiveData?.observe(activity) {
            if (!it.isBound()) {
                activity.viewModel?.uploadPhoneDortaNix()
            }
        }
        provideViewModel(ManageViewModel::class.java).loadingEvent.observe(activity) {
            // The value is a nullable Boolean, so null also hides the loading indicator.
            if (it == true) {
                activity.showLoading(true)
            } else {
                activity.hideLoading()
            }
        }
        // A successful callback reloads the bind state. Failure is only logged.
        provideViewModel(ManageViewModel::class.java).setUnbindCallback {
            if (it) {
                provideViewModel(ManageViewModel::class.java).loadBindState()
            } else {
                Logger.error("服务打开失败")
            }
        }
        // Carries a device id to select. A null value is ignored.
        provideViewModel(ManageViewModel::class.java).locationEvent.observe(activity) {
            it?.let { deviceId ->
                provideViewModel(ManageViewModel::class.java).deviceSelected(deviceId)
            }
        }
        provideViewModel(PrivacySettingViewModel::class.java).loadingEvent.observe(activity) {
            if (it) {
                activity.showLoading(false)
            } else {
                activity.hideLoading()
            }
        }
        // A null result means no new version, and no dialog is shown.
        viewModel?.checkAppNewVersion {
            if (it != null) {
                activity.showAppUpdateDialog(it)
            }
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // "mine" is not added here, so the mine tab button is left as laid out and the fragment
        // list has no mine entry.
        fragmentTags.addAll(arrayOf("state", "sport", "device"))
    }

    override fun initView() {
        // The mine tab button is shown only when the "mine" tag is registered.
        if (fragmentTags.contains("mine")) {
            viewBinding.mineRb.setVisibleOrGone(true)
        }
        fragmentManager = supportFragmentManager
        viewBinding.selectPageGroup.setOnCheckedChangeListener(this)
        // On a fresh start currentFragment is the fragment for fragmentTags[0], so it is added
        // under that tag. After a restore it is already added and nothing is committed.
        val transaction = fragmentManager!!.beginTransaction()
        if (!currentFragment.isAdded) {
            transaction.add(R.id.flcontent, currentFragment, fragmentTags[0])
                .commit()
        }
        // The pref defaults to false, so the floating setting view shows until the user has closed
        // the background-running dialog.
        val isClosed = SPUtils.getInstance().getBoolean("close_background_running_dialog", false)
        if (isClosed) {
            viewBinding.floatSettingView.setVisibleOrGone(false)
        } else {
            viewBinding.floatSettingView.setVisibleOrGone(true)
        }
        // Tapping the floating view opens the FAQ through AppSetViewModel.
        viewBinding.floatSettingView.setOnSettingClick {
            provideViewModel(AppSetViewModel::class.java).openFaq()
        }
    }

    /**
     * Limits non-forced OTA prompts to once per day per device id. A missing or non-positive stamp
     * counts as never checked. For example, a stamp from yesterday gives true, and one from
     * earlier today gives false.
     */
    private fun shouldCheckOta(): Boolean {
        val lastCheck = SPUtils.getInstance().getLong("main_ota_" + UserSession.getDeviceId())
        return lastCheck <= 0L || !DateUtils.isToday(Date(lastCheck))
    }

    private fun checkFirmwareVersion() {
        Logger.d("checkFirmwareVersion")
        // A dialog appears when an update exists and it is either forced or not yet prompted
        // today, and the time is stamped before showing. In every other case, including an update
        // already prompted today, a refresh is requested, but only while no OTA dialog is open.
        provideViewModel(OtaViewModel::class.java).checkUpdate { info ->
            if (info != null && (info.isForceUpdate || shouldCheckOta())) {
                SPUtils.getInstance().put("main_ota_" + UserSession.getDeviceId(), Date().time)
                showOtaDialog(info)
            } else if (!otaDialogShowing) {
                viewModel?.requestRefresh()
            }
            // With an update, any info cached today is re-broadcast. Without one, the per-device
            // cache is cleared and message code 33 is posted.
            if (info != null) {
                restoreCachedOtaInfo(info)
            } else {
                SPUtils.getInstance().remove("fw_ota_info_" + UserSession.getDeviceId())
                // 无OTA更新信息
                val msg = Message.obtain()
                msg.what = 33
                EventBus.getDefault().post(msg)
            }
        }
    }

    /**恢复OTA数据**/
    private fun restoreCachedOtaInfo(otaInfo: OtaInfo?) {
        val spUtils = SPUtils.getInstance()
        val cacheTime = spUtils.getLong("main_ota_" + UserSession.getDeviceId())
        val cachedInfo = spUtils.getString("fw_ota_info_" + UserSession.getDeviceId())
        // 今天已检查过时，恢复缓存数据
        if (cacheTime > 0 && DateUtils.isToday(Date(cacheTime))) {
            if (cachedInfo.isNotEmpty()) {
                // 从缓存中获取OTA信息
                val msg = Message.obtain()
                msg.what = 32
                msg.obj = otaInfo ?: gson.fromJson(cachedInfo, OtaInfo::class.java)
                EventBus.getDefault().post(msg)
            }
        }
    }

    /**
     * Every path through the permission chain ends here.
     */
    private fun checkUserLogin() {
        checkGuestLoginHint()
    }

    private fun checkGuestLoginHint() {
        val isLoggedIn = provideViewModel(UserViewModel::class.java).isLoggedIn()
        if (isLoggedIn) {
            // A missing guest login time defaults to now, so it never counts as expired. For
            // example, a stamp four days old differs by 345,600,000 ms, which exceeds the
            // 259,200,000 ms threshold.
            val loginTimestamp = SPUtils.getInstance().getLong("guest_login_time", Date().time)
            val isTimeExpired = Date().time - loginTimestamp > 3 * 24 * 60 * 60 * 1000 // 3天的毫秒数
            // 获取上次提示登录时间
            val lastHintTime = SPUtils.getInstance().getLong("guest_hint_login_time")
            // 判断今天是否已经提示过
            val isAlreadyHintedToday = DateUtils.isToday(Date(lastHintTime))
            // 如果超过3天且今天未提示过
            if (isTimeExpired && !isAlreadyHintedToday) {
                showLoginHintDialog(false)
            }
        } else {
            // When not logged in, the guest-data upload is offered and the privacy settings are
            // requested instead of the hint.
            showUploadDataDialog()
            provideViewModel(PrivacySettingViewModel::class.java).requestPrivacySetting()
        }
    }

    /**
     * First step of the chain, run from onCreate. Android 12 (S) and later need runtime Bluetooth
     * permissions. Earlier versions go straight to the location switch check.
     */
    private fun checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!this.hasPermissions(PermissionUtils.BLUETOOTH_PERMISSIONS)) {
                bluetoothPermissionLauncher?.launch(
                    PermissionUtils.BLUETOOTH_PERMISSIONS
                )
            } else {
                checkLocationEnable()
            }
        } else {
            checkLocationEnable()
        }
    }

    private fun checkLocationEnable() {
        // With GPS off, the first callback skips ahead to the call permission. The second opens
        // the location settings and sets the flag that onResume consumes.
        if (!this.isGpsEnabled) {
            this.showEnableLocationPrompt({
                checkCallPermission()
            }, {
                openLocationSettings()
                needLocationRecheck = true
            })
        } else {
            checkLocationPermission()
        }
    }

    /**
     * Without foreground location, a prompt either skips to the call permission or launches the
     * request, whose result continues the chain. With it, Android 10 and later also check
     * background location. Each branch eventually reaches checkCallPermission.
     */
    private fun checkLocationPermission() {
        if (!this.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS)) {
            this.showAppLaunchPermissionPrompt({
                checkCallPermission()
            }, {
                locationPermissionLauncher?.launch(
                    PermissionUtils.LOCATION_PERMISSIONS
                )
            })
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permissions = arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                if (!this.hasPermissions(permissions)) {
                    this.showLocationPermissionPrompt({
                        checkCallPermission()
                    }, {
                        bgLocationPermissionLauncher?.launch(permissions)
                    })
                } else {
                    checkCallPermission()
                }
            } else {
                checkCallPermission()
            }
        }
    }

    /**
     * Reached only from onActivityResult after a settings detour. It restarts the chain at storage
     * and then moves to Bluetooth.
     */
    private fun checkStoragePermission() {
        if (!this.hasPermissions(PermissionUtils.STORAGE_PERMISSIONS)) {
            this.showStoragePermissionPrompt({
                checkBluetoothPermission()
            }, {
                storagePermissionLauncher?.launch(
                    PermissionUtils.STORAGE_PERMISSIONS
                )
            })
        } else {
            checkBluetoothPermission()
        }
    }

    /**
     * Both prompt paths and the already-granted path lead to checkUserLogin, except the launch,
     * whose result does.
     */
    private fun checkCallPermission() {
        if (!this.hasPermissions(PermissionUtils.CALL_PERMISSIONS)) {
            this.showCallPermissionPrompt(
                { checkUserLogin() },
                {
                    callPermissionLauncher?.launch(
                        PermissionUtils.CALL_PERMISSIONS
                    )
                })
        } else {
            checkUserLogin()
        }
    }

    private fun storagePermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            // Every launcher here splits results the same way. Granted entries are the true
            // values, and all-granted means their count equals the result size. Denied entries for
            // which the system would no longer show a rationale count as denied forever. For
            // example, {A: true, B: false} with no rationale for B gives deniedForeverList [B]. An
            // empty result map gives 0 == 0, which counts as all granted.
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            val deniedForeverList =
                deniedList.minus(rationaleList)
            // Storage granted: the chain continues with Bluetooth.
            if (isAllGranted) {
                //如果当下全部授权
                activity.checkBluetoothPermission()
            } else {
                // When any permission is permanently denied, the user is offered the app details
                // settings with request code 4099, and onActivityResult restarts the chain on
                // return. Otherwise only a toast is shown and the chain stops here.
                if (deniedForeverList.isNotEmpty()) {
                    activity.showAppLaunchPermissionPrompt(
                        positiveClick = {
                            activity.startActivityForResult(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    val uri = Uri.fromParts("package", packageName, null)
                                    data = uri
                                }, 4099
                            )
                        }, negativeClick = {
                            // In the storage flow cancelling closes the activity.
                            activity.finish()
                        })
                } else {
                    activity.showToastRes(R.string.permisssion_denied)
                }
            }
        }
    }

    /**
     * Unlike the other launchers, a plain denial still proceeds to checkUserLogin after the toast,
     * and so does the first callback of the settings prompt.
     */
    private fun callPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            val deniedForeverList =
                deniedList.minus(rationaleList)
            if (isAllGranted) {
                //如果当下全部授权
                activity.checkUserLogin()
            } else {
                if (deniedForeverList.isNotEmpty()) {
                    activity.showAppLaunchPermissionPrompt(
                        { activity.checkUserLogin() }, {
                            activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                val uri = Uri.fromParts("package", packageName, null)
                                data = uri
                            }, 4099)
                        })
                } else {
                    activity.showToastRes(R.string.permisssion_denied)
                    activity.checkUserLogin()
                }
            }
        }
    }

    private fun showUploadDataDialog() {
        val spUtils = SPUtils.getInstance()
        // The offer appears only when the "sync_guest_data" pref is true. Declining runs
        // UploadDataDismissAction, and agreeing starts the upload with a progress dialog.
        val syncGuestData = spUtils.getBoolean("sync_guest_data", false)
        if (syncGuestData) {
            HintDialog.newInstance().setTitle(getString(R.string.dialog_sync_guest_data_title))
                .setMessage(getString(R.string.dialog_sync_guest_data_message))
                .setOnNegativeClickListener(R.string.dialog_unnecessary, UploadDataDismissAction)
                .setOnPositiveClickListener(R.string.dialog_need) {
                    uploadGuestData()
                }.show(supportFragmentManager)
        }
    }

    /**
     * isBind only picks the strings. Only the non-bind variant records "guest_hint_login_time" on
     * either button, which is what limits checkGuestLoginHint to one hint per day. The positive
     * button also opens login.
     */
    private fun showLoginHintDialog(isBind: Boolean) {
        val titleId: Int
        val contentId: Int
        if (isBind) {
            titleId = R.string.dialog_message_hint_binding_title
            contentId = R.string.dialog_message_hint_binding_content
        } else {
            titleId = R.string.dialog_message_hint_login_title
            contentId = R.string.dialog_message_hint_login_content
        }
        HintDialog.newInstance().setTitle(getString(titleId)).setMessage(getString(contentId))
            .setOnNegativeClickListener {
                if (!isBind) {
                    SPUtils.getInstance().put("guest_hint_login_time", Date().time)
                }
            }.setOnPositiveClickListener(R.string.login_activity_login) {
                if (!isBind) {
                    SPUtils.getInstance().put("guest_hint_login_time", Date().time)
                }
                RouterHelper.getInstance().build("/login_regist/activity").navigation(this)
            }.show(supportFragmentManager)
    }

    private fun uploadGuestData() {
        // The progress dialog is shown before the upload starts. Each view model callback builds a
        // handler around this same dialog and invokes it, passing the progress value for progress
        // updates.
        val dialog = ProgressDialog.newInstance()
        dialog.setTitle(getString(R.string.dialog_title_upload)).setDoneText(getString(R.string.dialog_done_get_it))
            .show(supportFragmentManager)
        viewModel?.uploadGuestData(
            {
                UploadProgress(dialog)(it)
            },
            {
                UploadSuccess(dialog, this)()
            },
            {
                UploadFailure(dialog, this)()
            })
    }

    private fun showAuthFailureDialog() {
        val text = getString(R.string.dialog_hint_auth_failure)
        HintDialog.newInstance().setMessage(text).show(supportFragmentManager)
    }

    private fun showBluetoothSwitchDialog() {
        val text = getString(R.string.dialog_hint_switch_bluetooth)
        HintDialog.newInstance().setMessage(text).show(supportFragmentManager)
    }

    private fun showBindFailDialog() {
        val text = getString(R.string.dialog_hint_unbind_device)
        // Positive retries the connection. Negative unbinds the device.
        HintDialog.newInstance().setMessage(text).setOnPositiveClickListener {
            reconnect()
        }.setOnNegativeClickListener {
            unbindDevice()
        }.show(supportFragmentManager)
    }

    private fun reconnect() {
        viewModel?.reconnect(false)
    }

    private fun unbindDevice() {
        // Success tips appear only when the address returned by unbind passes isValidAddress.
        provideViewModel(ManageViewModel::class.java).unbind { _, address ->
            if (isValidAddress(address)) {
                unbindSuccessTips()
            }
        }
    }

    private fun unbindSuccessTips() {
        val text = getString(R.string.device_unbind_success_tips)
        // Positive opens the system Bluetooth settings and closes this screen. Negative only
        // closes it.
        HintDialog.newInstance().setMessage(text).setOnPositiveClickListener {
            startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
            finish()
        }.setOnNegativeClickListener {
            finish()
        }.show(supportFragmentManager)
    }

    private fun observeReadyEvent() {
        // Settings are synced each time a ready-true value is emitted.
        viewModel?.readyOkEvent?.observe(this) {
            if (it == true) {
                viewModel?.syncSettings()
            }
        }
        // observeForever is not tied to the lifecycle, so onDestroy must remove this exact
        // observer instance.
        viewModel?.syncSettingsDoneEvent?.observeForever(otaDialogObserver)
    }

    private fun observeSyncSettingsError() {
        viewModel?.syncSettingsErrorEvent?.observe(this) {
            // Only codes 2 and 1 react. Any other value is ignored.
            when (it) {
                2 -> {
                    showAuthFailureDialog()
                }
                1 -> {
                    showBindFailDialog()
                }
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val currentTag =
            when (checkedId) {
                R.id.deviceRb -> "device"
                R.id.mineRb -> "mine"
                R.id.sportRb -> "sport"
                else -> "state"
            }
        setStatusBar(currentTag)
        // A tag missing from fragmentTags falls back to index 0. For example, "mine" finds no
        // index, so the state fragment is shown while the tag passed on is "mine".
        val index = fragmentTags.indices.firstOrNull { fragmentTags[it] == currentTag }
        switchFragment(currentFragment, fragments[index ?: 0], currentTag)
    }

    private fun setStatusBar(tag: String) {
        // Every tab gets the same status bar setup with light (non-dark) font.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
    }

    private fun switchFragment(from: Fragment, fragment: Fragment, tag: String) {
        // Selecting the tab already shown does nothing.
        if (currentFragment != fragment
        ) {
            currentFragment = fragment
            val manager = fragmentManager!!.beginTransaction()
            if (!fragment.isAdded) {
                // The first visit adds the fragment under its tag. Later visits only show it. In
                // both cases the previous fragment is hidden, not removed.
                manager.hide(from).add(R.id.flcontent, fragment, tag).commit()
            } else {
                manager.hide(from).show(fragment).commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Every launcher is registered before the chain starts below, so the check methods find
        // them non-null.
        storagePermissionLauncher = storagePermissionLauncher()
        bluetoothPermissionLauncher = bluetoothPermissionLauncher()
        locationPermissionLauncher = locationPermissionLauncher()
        bgLocationPermissionLauncher = bgLocationPermissionLauncher()
        callPermissionLauncher = callPermissionLauncher()
        notificationPermissionLauncher = createNotificationPermissionLauncher()
        checkBluetoothPermission()
    }

    override fun onDestroy() {
        // Removes the forever observer added in observeReadyEvent, so the destroyed activity is no
        // longer called back.
        viewModel?.syncSettingsDoneEvent?.removeObserver(otaDialogObserver)
        otaDialogShowing = false
        super.onDestroy()
        // A non-positive device id means no device is bound, so the manager's current device is
        // cleared.
        if (UserSession.getDeviceId() <= 0L) {
            DeviceManager.getInstance(this).setCurrentDevice(null)
        }
    }

    /**
     * Kept in a field so the same instance can be added in observeReadyEvent and removed in
     * onDestroy.
     */
    private val otaDialogObserver = Observer<Boolean> { shouldCheck ->
        if (shouldCheck == true) {
            checkFirmwareVersion()
        }
    }

    private fun locationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            val deniedForeverList =
                deniedList.minus(rationaleList)
            // On Android 10 and later, granted foreground location leads straight to the
            // background launcher without a prompt. Earlier versions go on to the call permission.
            if (isAllGranted) {
                //如果当下全部授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permissions = arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                    activity.bgLocationPermissionLauncher?.launch(permissions)
                } else {
                    activity.checkCallPermission()
                }
            } else {
                // When permanently denied, the settings prompt either opens app details (request
                // code 4099) or re-runs the location switch check. A plain denial only toasts, and
                // the chain stops.
                if (deniedForeverList.isNotEmpty()) {
                    activity.showAppLaunchPermissionPrompt(
                        { activity.checkLocationEnable() }, {
                            activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                val uri = Uri.fromParts("package", packageName, null)
                                data = uri
                            }, 4099)
                        })
                } else {
                    activity.showToastRes(R.string.permisssion_denied)
                }
            }
        }
    }

    private fun bgLocationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            val deniedForeverList =
                deniedList.minus(rationaleList)
            // Background location granted: the chain moves on to the call permission.
            if (isAllGranted) {
                //如果当下全部授权
                activity.checkCallPermission()
            } else {
                // Same denial handling as the foreground launcher: the first callback of the
                // settings prompt goes back to checkLocationEnable.
                if (deniedForeverList.isNotEmpty()) {
                    activity.showAppLaunchPermissionPrompt(
                        { activity.checkLocationEnable() }, {
                            activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                val uri = Uri.fromParts("package", packageName, null)
                                data = uri
                            }, 4099)
                        })
                } else {
                    activity.showToastRes(R.string.permisssion_denied)
                }
            }
        }
    }

    private fun createNotificationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            deniedList.minus(rationaleList)
            // Everything granted starts the sync that message code 6 was waiting for. Any denial
            // only toasts, and no sync is requested.
            if (isAllGranted) {
                //如果当下全部授权
                activity.viewModel?.requestSyncData()
            } else {
                activity.showToastRes(R.string.permisssion_denied)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4099 is the request code every settings detour above uses. Returning from it restarts
        // the chain at the storage check.
        if (requestCode == 4099) {
            checkStoragePermission()
        }
    }

    private fun openAppMarket() {
        // The market scheme is tried first. If no activity handles it, the Play Store web page
        // opens instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                val uri = Uri.parse("market://details?id=$packageName")
                data = uri
            })
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                data = uri
            })
        }
    }

    override fun onBackPressed() {
        // Presses at 0 ms and 600 ms exit and finish every activity. Presses at 0 ms and 1500 ms
        // only reset the timer and toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 1000L) {
            super.onBackPressed()
            ActivityUtils.finishAllActivities()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            this.showToastRes(R.string.press_agagin_exit)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent flagged as an unfinished forced OTA disconnects the device and closes this
        // screen. A bind return re-initialises device management and re-reads the login state.
        if (intent?.hasExtra("force_ota_not_completed") == true) {
            provideViewModel(ManageViewModel::class.java).disconnectDevice()
            finish()
        } else if (intent?.hasExtra("from_bind") == true) {
            provideViewModel(ManageViewModel::class.java).initManage()
            provideViewModel(UserViewModel::class.java).isLoggedIn()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the user was sent to location settings. If GPS is now on, the location
        // permission is checked. Otherwise the chain skips to the call permission. The flag is
        // cleared so this happens once.
        if (needLocationRecheck) {
            if (this@MainActivity.isGpsEnabled) {
                checkLocationPermission()
            } else {
                checkCallPermission()
            }
            needLocationRecheck = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tag saved here is what initData reads to restore the same tab.
        outState.putString("current_fragment_tag", currentFragment.tag)
        super.onSaveInstanceState(outState)
    }

    override fun inflateBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    private fun bluetoothPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        val activity = this
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val granted =
                result.filterValues {
                    it
                }
            val acceptList = ArrayList(granted.keys)
            val isAllGranted = acceptList.size == result.size
            val deniedMap =
                result.minus(acceptList)
            val deniedList =
                deniedMap.toList().map {
                    it.first
                }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            val deniedForeverList =
                deniedList.minus(rationaleList)
            // Bluetooth granted: the chain moves to the location switch check. When permanently
            // denied, the first callback of the settings prompt continues there too. A plain
            // denial toasts and stops.
            if (isAllGranted) {
                //如果当下全部授权
                activity.checkLocationEnable()
            } else {
                if (deniedForeverList.isNotEmpty()) {
                    activity.showAppLaunchPermissionPrompt(
                        { activity.checkLocationEnable() }, {
                            activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                val uri = Uri.fromParts("package", packageName, null)
                                data = uri
                            }, 4099)
                        })
                } else {
                    activity.showToastRes(R.string.permisssion_denied)
                }
            }
        }
    }

    private fun openUrl(url: String?) {
        // A null or empty URL falls back to the store listing.
        if (!TextUtils.isEmpty(url)) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                val uri = Uri.parse(url)
                data = uri
            })
        } else {
            openAppMarket()
        }
    }

    private fun showAppUpdateDialog(newVersion: AppNewVersion) {
        // A dialog already registered under this tag is reused rather than stacked. The reused
        // dialog keeps its earlier message and URL.
        var fragment = supportFragmentManager.findFragmentByTag(AppUpdateDialog::class.java.simpleName)
        if (fragment == null) {
            fragment =
                AppUpdateDialog.newInstance().setMessage(newVersion.versionTxt).setForceUpdate(newVersion.isForceUpdate).setOnUpdateClickListener {
                    openUrl(newVersion.url)
                }
        }
        if (fragment is AppUpdateDialog && !fragment.isAdded) {
            fragment.show(supportFragmentManager, AppUpdateDialog::class.java.simpleName)
        }
    }

    /**
     * 显示固件升级弹窗
     **/
    private fun showOtaDialog(info: OtaInfo) {
        // Returns early while a dialog is up, so repeated sync-done events show only one.
        if (otaDialogShowing) {
            Logger.info("已显示了固件升级框")
            return
        }
        otaDialogShowing = true
        val titleStr = getString(R.string.device_ota_new_version) + " " + info.fileVersion
        val isForceUpdate = info.isForceUpdate
        val message = getString(R.string.main_ota_new_version_hint)
        val hintDialog = HintDialog.newInstance()
        hintDialog.setTitle(titleStr).setMessage(message).setOnPositiveClickListener(R.string.main_ota_update_now) {
            otaDialogShowing = false
            RouterHelper.getInstance().build("/device/ota/dial/activity").withString("from",
                "main").navigation(this@MainActivity)
        }.setOnNegativeClickListener {
            // “暂不更新”时缓存OTA信息
            otaDialogShowing = false
            // Choosing later stores the info as JSON per device and posts message code 32.
            // restoreCachedOtaInfo re-broadcasts this cache on later checks the same day.
            viewModel?.requestRefresh()
            SPUtils.getInstance().put("fw_ota_info_" + UserSession.getDeviceId(), gson.toJson(info))
            val msg = Message.obtain()
            msg.what = 32
            msg.obj = info
            EventBus.getDefault().post(msg) // 发送消息通知用户选择暂不更新
        }
        // A forced update offers only the positive button, so the "later" path that caches the
        // info cannot be taken.
        hintDialog.setShowBottom(false)
        hintDialog.setOutCancel(false)
        if (isForceUpdate) {
            hintDialog.onlyShowPositiveButton()
        }
        hintDialog.show(supportFragmentManager)
    }

    companion object
}
