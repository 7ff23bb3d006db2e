/*
 * Drives the device tab: it observes DeviceViewModel and shared activity-scoped view models, then
 * redraws the connection status, feature rows, icons and the watch-dial strip from what they emit.
 * initView registers the three activity-result launchers and wires every row and switch, and many
 * rows check the connected field, which only updateConnectionState writes, before routing. The
 * call-remind and music switches each pass a permission or notification-access check, then a
 * perform method that stores the setting. Dialog and launcher callbacks set the switch back when
 * the user backs out. registerForActivityResult only succeeds before the fragment passes CREATED,
 * so initView must run in that window.
 */
package com.valrevo.device

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentDeviceBinding
import com.valrevo.device.bean.Dial
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.device.message.DisableNotificationDialog
import com.valrevo.device.moresettings.MoreSettingsViewModel
import com.valrevo.device.remotepicture.RemotePictureViewModel
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.MyDialItemViewBinder
import dagger.hilt.android.AndroidEntryPoint
import app.device2.DeviceState
import app.ui.ext.PermissionUtils
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import javax.inject.Inject
import router.RouterHelper
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import app.prompt.updateNotificationDialogInFragment
import app.prompt.showEnableNotificationDialogInFragment
import app.prompt.showCallPermissionPrompt
import app.prompt.showAppLaunchPermissionPromptInFragment
import app.prompt.isNotificationListenerEnabled
import app.prompt.isMagicDevice
import app.prompt.isCameraXDevice
import app.ui.ext.hasPermissions
import app.ui.ext.loadImageUrl

@AndroidEntryPoint
class DeviceFragment : Hilt_DeviceFragment<DeviceViewModel, FragmentDeviceBinding>() {

    /**
     * Assigned only in initDialView. The myDials observer calls notifyDataSetChanged on it, so a
     * dial emission before initView runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiTypeAdapter
    
    /**
     * The observers on viewModel and RemotePictureViewModel use the fragment as owner. Only the
     * two ManageViewModel observers below use viewLifecycleOwner.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A null login result counts like isMan == false and picks the woman icon.
        viewModel?.loginResultLiveData?.observe(this) {
            if (it?.isMan == true) {
                viewBinding.toolbarRightBtn.setImageResource(R.drawable.svg_man_select)
            } else {
                viewBinding.toolbarRightBtn.setImageResource(R.drawable.svg_woman_select)
            }
        }
        // This is a second observer on the same LiveData. It hides tvJallaRio on every login
        // emission, whatever the value.
        viewModel?.loginResultLiveData?.observe(this) {
            hideJallaRio()
        }
        viewModel?.connectedLiveData?.observe(this) {
            updateConnectionUi(it)
        }
        viewModel?.deviceStateLiveData?.observe(this) {
            updateConnectionState(it)
        }
        // Replaces the whole list in place, because adapterItems is the same instance the adapter
        // holds. A null emission leaves the strip empty.
        viewModel?.myDials?.observe(this) {
            adapterItems.clear()
            if (it != null) {
                adapterItems.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
        // The switch shows on only when the flag is true and CALL_PERMISSIONS are held, but
        // DeviceManager receives the raw flag. For example, true without permissions gives an
        // unchecked switch and setEnabled(true).
        viewModel?.remindCallLiveData?.observe(this) {
            val callEnabled = if (it) {
                requireContext().hasPermissions(PermissionUtils.CALL_PERMISSIONS)
            } else {
                false
            }
            viewBinding.callRemindSwitch.isChecked = callEnabled
            DeviceManager.getInstance(requireContext()).setEnabled(it)
        }

        // scEnable gets this state even though initCameraControl keeps it hidden.
        provideViewModel(RemotePictureViewModel::class.java).enableState.observe(this) {
            viewBinding.scEnable.isChecked = it
        }

        // These observers are tied to the fragment's view lifecycle. A null tick
        // counts as 0 and does not refresh.
        provideViewModelFrom(requireActivity(), ManageViewModel::class.java).tickLiveData.observe(viewLifecycleOwner) {
            if ((it ?: 0L) > 0L) {
                viewModel?.refreshRecommendDials()
            }
        }
        // The count feeds the format string. For example, 3 devices shows both titles with 3
        // filled in, and an empty list shows only toolbarTitle.
        provideViewModelFrom(requireActivity(), ManageViewModel::class.java).deviceListLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                viewBinding.toolbarTitle.show()
                viewBinding.hasDeviceToolbarTitle.show()
                viewBinding.hasDeviceToolbarTitle.text = getString(R.string.device_fragment_title_format, it.size)
            } else {
                viewBinding.toolbarTitle.show()
                viewBinding.hasDeviceToolbarTitle.hide()
            }
        }
    }

    /**
     * Requests a refresh only when the injected deviceState exists and reports ready. A null
     * deviceState skips it.
     */
    override fun onVisible() {
        super.onVisible()
        val state = deviceState
        if (state?.isReady() == true) {
            provideViewModelFrom(requireActivity(), MainViewModel::class.java).requestRefresh()
        }
        // Passes the same cancel and done actions as showEnableNotificationHintDialog for the
        // dialog under TAG_ENABLE_NOTIFICATION_DIALOG, so a dialog that survived recreation keeps
        // working callbacks.
        this.updateNotificationDialogInFragment(
            cancelAction = { viewBinding.musicSwitch.isChecked = false },
            doneAction = { openNotificationSettings() },
            manager = childFragmentManager,
            tag = TAG_ENABLE_NOTIFICATION_DIALOG
        )
        // A DisableNotificationDialog restored by the FragmentManager does not have this
        // fragment's listener, so it is set again here. Otherwise confirm and cancel would not
        // reach the music switch.
        val dialog = childFragmentManager.findFragmentByTag(TAG_DISABLE_NOTIFICATION_DIALOG)
        if (dialog is DisableNotificationDialog) {
            dialog.setListener(notificationDialogListener)
        }
    }

    /**
     * Dial recommendations load on first display only when deviceState is present and ready. The
     * ManageViewModel tick observer handles later refreshes.
     */
    override fun lazyLoad() {
        val state = deviceState
        if (state?.isReady() == true) {
            viewModel?.refreshRecommendDials()
        }
    }


    @JvmField
    @Inject
    var deviceState: DeviceStateModel? = null

    /**
     * Stays null until initView runs. The prompt's positive action launches it with a safe call,
     * so before that point the request is silently skipped.
     */
    var callPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    private var smsPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    private var notificationSettingLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the data the adapter renders. Only the myDials observer changes it, and it does so in
     * place.
     */
    private val adapterItems: ArrayList<Any> = ArrayList()

    /**
     * Created on the first startRotateAnimation call and reused after that, so repeated spins
     * never stack several animators on ivRefresh.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Gates most feature rows and the call-remind switch. It starts false and changes only in
     * updateConnectionState, so every gated tap shows the not-connected toast until the first
     * device state arrives.
     */
    private var connected: Boolean = false

    private fun navigateToSearchDevice() {
        RouterHelper.getInstance().build("/bind/searchDevice/activity")
            .withInt("type_id", 0)
            .navigation(requireContext())
    }

    /**
     * Handles the dialog that turns music push off. Confirm stores the off value and syncs the
     * device. Cancel sets the switch back to on, because the user's tap had already unchecked it.
     */
    private val notificationDialogListener = object : DisableNotificationDialog.DisableNotificationListener {
        override fun onConfirm() {
            performMusicSwitch(false)
        }

        override fun onCancel() {
            viewBinding.musicSwitch.isChecked = true
        }
    }

    /**
     * Sorts the request result into granted, denied-with-rationale and denied-never-ask-again. For
     * example, {A: true, B: false, C: false} with rationale only for B gives grantedAll false and
     * never-ask {C}, so the launch-permission prompt appears. shouldShowRequestPermissionRationale
     * is false for a permission the user refused for good.
     */
    private fun callPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val granted = map.filterValues { it }
            val grantedKeys = granted.mapNotNull { mapEntry -> mapEntry.key }
            // An empty result map gives 0 == 0, so it counts as all granted and enables call
            // remind.
            val grantedAll = grantedKeys.size == map.size
            val permissionsWith = map.minus(grantedKeys)
            val deniedPermissions = permissionsWith.map { it.key }
            val permissionsShowRationale = deniedPermissions.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            // 存在不再询问的权限时弹出提示
            val permissionsNeverAskAgain = deniedPermissions.subtract(permissionsShowRationale)
            if (grantedAll) {
                performCallRemind(true)
            } else {
                if (permissionsNeverAskAgain.isNotEmpty()) {
                    this.showAppLaunchPermissionPromptInFragment(
                        negativeClick = CallPermissionDismissAction(this),
                        positiveClick = CallPermissionRetryAction(this)
                    )
                } else {
                    // Every denied permission can still be asked again, so the code only shows a
                    // toast and unchecks the switch.
                    requireActivity().showToastRes(R.string.permisssion_denied)
                    viewBinding.callRemindSwitch.isChecked = false
                }
            }
        }
    }

    /**
     * Turning the switch on without CALL_PERMISSIONS shows an explanatory prompt first. Its
     * negative action unchecks the switch, and its positive action starts the system request. The
     * cast means the host activity must be a BaseActivity, or this throws ClassCastException.
     */
    private fun callRemind(checked: Boolean) {
        if (checked) {
            if (!requireContext().hasPermissions(PermissionUtils.CALL_PERMISSIONS)) {
                (requireActivity() as com.valrevo.mvvm.base.BaseActivity<*, *>).showCallPermissionPrompt(
                    negativeClick = { viewBinding.callRemindSwitch.isChecked = false },
                    positiveClick = { callPermissionRequestLauncher?.launch(PermissionUtils.CALL_PERMISSIONS) }
                )
            } else {
                performCallRemind(checked)
            }
        } else {
            performCallRemind(checked)
        }
    }

    /**
     * Whatever the user does in settings, the result comes back to the callback from
     * registerNotificationSettingLauncher, which reads the real access state.
     */
    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        notificationSettingLauncher?.launch(intent)
    }

    companion object {
        private const val TAG_ENABLE_NOTIFICATION_DIALOG = "dialog_enable_notification"
        private const val TAG_DISABLE_NOTIFICATION_DIALOG = "dialog_disable_notification"
        /**
         * Used only by onActivityResult to spot the return from the call-permission settings flow.
         */
        private const val REQUEST_CALL_PERMISSION_SETTINGS = 4099
    }


    /**
     * scEnable stays hidden while its checked state is still updated elsewhere. A tap needs a
     * connection, then goes to the CameraX route if isCameraXDevice or isMagicDevice is true, and
     * to the remote-picture route otherwise.
     */
    private fun initCameraControl() {
        viewBinding.scEnable.hide()
        viewBinding.tvCamera.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            if (requireContext().isCameraXDevice() || requireContext().isMagicDevice()) {
                RouterHelper.getInstance().build("/camerax/activity")
                    .withTransition(R.anim.slide_in_right, 0).navigation(it.context)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/remotepicture/activity").navigation(it.context)
        }
    }

    /**
     * Uses the same grant and never-ask sorting as callPermissionLauncher. Full grant calls
     * performCallRemind(true) again, which re-sends the call-remind setting. A plain denial shows
     * a toast and leaves the call switch as it is.
     */
    private fun smsPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val granted = map.filterValues { it }.mapNotNull { it.key }
            val grantedAll = granted.size == map.size
            val permissionsWith = map.minus(granted)
            val deniedPermissions = permissionsWith.map { it.key }
            val permissionsShowRationale = deniedPermissions.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            val permissionsNeverAskAgain = deniedPermissions.subtract(permissionsShowRationale)
            if (grantedAll) {
                performCallRemind(true)
            } else {
                if (permissionsNeverAskAgain.isNotEmpty()) {
                    this.showAppLaunchPermissionPromptInFragment(
                        negativeClick = SmsPermissionDismissAction,
                        positiveClick = SmsPermissionRetryAction(this)
                    )
                } else {
                    requireActivity().showToastRes(R.string.permisssion_denied)
                }
            }
        }
    }

    /**
     * Ignores the result code and checks listener access again on return. With access, the monitor
     * service is rebound if it is not running and music push is stored as on. Either way the
     * switch ends up showing the real access state.
     */
    private fun registerNotificationSettingLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val enabled = isNotificationListenerEnabled(requireContext())
            if (enabled) {
                NotificationMonitorService.rebindIfNotRunning(requireContext())
                performMusicSwitch(enabled)
            }
            viewBinding.musicSwitch.isChecked = enabled
        }
    }

    /**
     * The launchers are registered first, because the dialog and switch handlers wired below can
     * launch them.
     */
    override fun initView() {

        callPermissionRequestLauncher = callPermissionLauncher()
        smsPermissionRequestLauncher = smsPermissionLauncher()
        notificationSettingLauncher = registerNotificationSettingLauncher()

        initDialView()
        viewBinding.toolbarRightBtn.setDebouncedClickListener {
            RouterHelper.getInstance().build("/user/activity").navigation(requireContext())
        }

        viewBinding.hasDeviceToolbarTitle.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/manage/activity").navigation(requireContext())
        }

        viewBinding.tvBindHelp.setDebouncedClickListener {
            provideViewModel(MoreSettingsViewModel::class.java).connectHelp(ConnectHelpCallback(this))
        }

        viewBinding.rlAddDevice.setDebouncedClickListener {
            navigateToSearchDevice()
        }

        viewBinding.ivRefresh.setDebouncedClickListener {
            provideViewModelFrom(requireActivity(), MainViewModel::class.java).requestRefresh(true)
        }
        // isPressed filters out programmatic isChecked writes from the observers and
        // updateConnectionUi, so only real taps reach callRemind. When disconnected, only a toast
        // appears and the switch keeps the tapped position.
        viewBinding.callRemindSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                if (!connected) {
                    requireContext().showToastRes(R.string.user_toast_not_connected)
                } else {
                    callRemind(isChecked)
                }
            }
        }

        viewBinding.tvZenveVo.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device_top_contacts/activity").navigation(context)
        }

        // The same isPressed filter applies here, so the resets in updateConnectionUi and the
        // launcher callbacks do not reopen dialogs.
        viewBinding.musicSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                handleMusicSwitch(isChecked)
            }
        }
        // Starts checked only if the stored flag and listener access are both true. For example, a
        // stored true after access was revoked shows off. SPUtils returns false when the key is
        // missing.
        val musicSwitch = SPUtils.getInstance().getBoolean("music_switch")
        viewBinding.musicSwitch.isChecked = musicSwitch && isNotificationListenerEnabled(requireContext())

        viewBinding.tvDrinkingRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/drinking/activity").navigation(context)
        }

        viewBinding.tvSedentaryRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/sedentary/activity").navigation(context)
        }

        viewBinding.tvAlarmRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/alarm/activity").navigation(context)
        }

        viewBinding.tvMessageRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/message/remind/activity").navigation(context)
        }

        viewBinding.tvDailyRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device_daily_reminder/activity").navigation(context)
        }

        viewBinding.tvTargetRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/target/activity")
                .withBoolean("set_device", true).navigation(context)
        }

        viewBinding.tvHeartRateMonitor.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/heartrate/activity").navigation(context)
        }

        viewBinding.tvSpo2Monitor.setDebouncedClickListener(Spo2ClickAction)

        // Sends the user's choice to the view model. The shown value is overwritten from
        // state.supported on every device-state update.
        viewBinding.spo2MonitorSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel?.setSpo2Enabled(isChecked)
            }
        }

        // The shown value is overwritten from state.connected in updateConnectionState.
        viewBinding.pressureMonitorSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel?.setStressEnabled(isChecked)
            }
        }

        viewBinding.tvMoreSettings.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/more/settings/dial/activity").navigation(context)
        }

        viewBinding.tvQuickReply.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/quick/reply/activity").navigation(requireContext())
        }

        viewBinding.tvUseGuide.setDebouncedClickListener {
            provideViewModel(MoreSettingsViewModel::class.java).usedGuide(UseGuideCallback(this))
        }

        viewBinding.tvJallaRio.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/woman_health/activity").navigation(it.context)
        }

        viewBinding.tvSportType.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device_motion_mode/activity").navigation(it.context)
        }

        viewBinding.llFindWatch.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            // The icon URL may be null when deviceState is missing or has none, and it is passed
            // on unchanged.
            RouterHelper.getInstance().build("/device_find_watch/activity")
                .withString("url", deviceState?.iconUrl()).navigation(it.context)
        }
        initCameraControl()

    }

    /**
     * 更新连接状态 UI
     */
    private fun updateConnectionUi(connected: Boolean) {
        // toolbarRightBtn is shown in both branches. The disconnected branch clears three
        // switches, and the isPressed checks keep these writes from triggering the call and music
        // handlers.
        if (connected) {
            viewBinding.rlAddDevice.hide()
            viewBinding.llWatchDialNoDevice.hide()
            viewBinding.rlConnectState.show()
            viewBinding.rlWatchDial.show()
            viewBinding.toolbarRightBtn.show()
            viewBinding.llMoreSettings.show()
            viewBinding.llUseGuide.show()
            hideJallaRio()
        } else {
            viewBinding.rlAddDevice.show()
            viewBinding.llWatchDialNoDevice.show()
            viewBinding.rlConnectState.hide()
            viewBinding.rlWatchDial.hide()
            viewBinding.toolbarRightBtn.show()
            viewBinding.llMoreSettings.hide()
            viewBinding.llUseGuide.hide()
            viewBinding.callRemindSwitch.isChecked = false
            viewBinding.musicSwitch.isChecked = false
            viewBinding.scEnable.isChecked = false
        }
    }

    /**
     * 处理音乐推送开关
     */
    private fun handleMusicSwitch(isChecked: Boolean) {
        // Turning on needs notification-listener access, and the hint dialog leads to settings
        // when it is missing. Turning off always goes through the confirmation dialog, which
        // decides whether the change is applied.
        if (isChecked) {
            if (!isNotificationListenerEnabled(requireContext())) {
                showEnableNotificationHintDialog()
            } else {
                performMusicSwitch(isChecked)
            }
        } else {
            showDisableNotificationDialog()
        }
    }

    private fun showEnableNotificationHintDialog() {
        this.showEnableNotificationDialogInFragment(
            titleRes = R.string.message_enable_notification_hints,
            cancelAction = { viewBinding.musicSwitch.isChecked = false },
            doneAction = { openNotificationSettings() },
            manager = childFragmentManager,
            tag = TAG_ENABLE_NOTIFICATION_DIALOG
        )
    }

    /**
     * The flag is stored before the device work, so it stays saved even if loadDeviceData reports
     * failure. On success a music event with 0x00 is sent. Turning off only syncs the device.
     */
    private fun performMusicSwitch(isChecked: Boolean) {
        SPUtils.getInstance().put("music_switch", isChecked)
        if (isChecked) {
            provideViewModel(
                DeviceViewModel::class.java
            ).loadDeviceData {
                if (it) {
                    NotificationMonitorService.sendMusicEvent(requireContext(), 0x00)
                }
            }
        } else {
            provideViewModel(DeviceViewModel::class.java).syncDevice()
        }
    }

    /**
     * Reuses a dialog already registered under the tag, such as one restored after recreation, or
     * else builds a new one. If the tag finds a fragment of another type, nothing is shown and the
     * switch stays unchecked.
     */
    private fun showDisableNotificationDialog() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_DISABLE_NOTIFICATION_DIALOG)
            ?: DisableNotificationDialog(true)
        if (fragment is DisableNotificationDialog) {
            fragment.setListener(notificationDialogListener)
            fragment.show(
                childFragmentManager,
                TAG_DISABLE_NOTIFICATION_DIALOG
            )
        }
    }

    /**
     * The device write is asynchronous. Only a success mirrors the value into DeviceManager, and a
     * failure shows a toast without resetting the switch. The SMS check below runs right away,
     * without waiting for that result.
     */
    private fun performCallRemind(isChecked: Boolean) {
        viewModel?.setCallRemind(isChecked) { success ->
            if (success) {
                DeviceManager.getInstance(requireContext()).setEnabled(isChecked)
            } else {
                requireContext().showToastRes(R.string.user_remind_call_set_error_toast)
            }
        }
        if (DeviceManager.getInstance(requireContext()).supports(1) && isChecked) {
            if (!requireContext().hasPermissions(PermissionUtils.SMS_PERMISSIONS)) {
                smsPermissionRequestLauncher?.launch(PermissionUtils.SMS_PERMISSIONS)
            }
        }
    }

    /**
     * 更新连接状态描述
     */
    private fun updateConnectionState(state: DeviceState) {
        // Connected means deviceType 2 with needsSync set. The text ladder: connected with state
        // 120 gives charging, with state 80 gives connected plus the format with 80, and with
        // state 0 gives plain connected. When not connected, deviceType 1 or 2 gives connecting, 3
        // gives disconnecting, and anything else gives disconnect.
        val isConnected = state.deviceType == 2 && state.needsSync
        connected = isConnected
        val status = if (connected && state.state > 100) {
            getString(R.string.charging)
        } else if (connected && state.state > 0) {
            getString(R.string.user_format_connected) + ", " +
                    String.format(getString(R.string.user_format_connected_charged), state.state)
        } else if (connected) {
            getString(R.string.user_format_connected)
        } else if (state.deviceType == 1) {
            getString(R.string.connecting)
        } else if (state.deviceType == 2) {
            getString(R.string.connecting)
        } else if (state.deviceType == 3) {
            getString(R.string.disconnecting)
        } else {
            getString(R.string.disconnect)
        }
        viewBinding.statusText.text = status
        // Keeps the text before the first underscore. For example, "W1_AB12" becomes "W1", a name
        // without an underscore is kept whole, and a null name leaves the field with null text.
        val name = state.name?.substringBefore("_")
        viewBinding.nameText.text = name
        // Maps each feature view to its start icon. Entries with 0 are switches or containers that
        // only get their enabled state toggled.
        val iconId = mapOf(
            viewBinding.callRemindText to R.mipmap.user_call_remind_icon,
            viewBinding.callRemindSwitch to 0,
            viewBinding.tvMessageRemind to R.mipmap.user_message_remind_icon,
            viewBinding.tvZenveVo to R.mipmap.user_top_contacts_icon,
            viewBinding.tvHeartRateMonitor to R.mipmap.user_heart_rate_icon,
            viewBinding.tvSpo2Monitor to R.mipmap.user_spo2_icon,
            viewBinding.tvDailyRemind to R.mipmap.daily_reminder_icon,
            viewBinding.tvCamera to R.mipmap.user_camera_icon,
            viewBinding.scEnable to 0,
            viewBinding.musicSwitchText to R.mipmap.user_music_switch_icon,
            viewBinding.musicSwitch to 0,
            viewBinding.tvQuickReply to R.mipmap.user_quick_reply_icon,
            viewBinding.tvJallaRio to R.mipmap.device_set_health,
            viewBinding.tvSedentaryRemind to R.mipmap.user_sedentary_icon,
            viewBinding.tvAlarmRemind to R.mipmap.user_alarm_remind_icon,
            viewBinding.tvTargetRemind to R.mipmap.user_target_icon,
            viewBinding.tvDrinkingRemind to R.mipmap.user_drinking_remind_icon,
            viewBinding.tvSportType to R.mipmap.user_sport_icon,
            viewBinding.pressureMonitorText to R.mipmap.user_pressure_icon,
            viewBinding.llFindWatch to 0,
            viewBinding.findWatchText to R.mipmap.user_find_watch_icon,
        )
        iconId.forEach {
            it.key.isEnabled = connected
            // Only TextViews with a real icon are redrawn. Index 2 of compoundDrawablesRelative is
            // the end drawable, so any trailing arrow is kept.
            if (it.key is TextView && it.value > 0) {
                val key = it.key as TextView
                // When connected, the icon is drawn without a filter. When disconnected, only a
                // BitmapDrawable is multiplied with grey, so a vector icon fails the cast and
                // keeps its last drawable.
                if (connected) {
                    val drawable = AppCompatResources.getDrawable(key.context, it.value)?.apply {
                        clearColorFilter()
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    key.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        key.compoundDrawablesRelative[2],
                        null
                    )
                } else {
                    (AppCompatResources.getDrawable(key.context, it.value) as? BitmapDrawable)?.apply {
                        setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }?.also {
                        key.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            it,
                            null,
                            key.compoundDrawablesRelative[2],
                            null
                        )
                    }
                }
            }

        }
        // The device picture comes from deviceState, not from the emitted DeviceState. An empty or
        // missing URL falls back to the bundled watch icon.
        val iconUrl = deviceState?.iconUrl()
        if (!iconUrl.isNullOrEmpty()) {
            viewBinding.ivIcon.loadImageUrl(iconUrl)
        } else {
            viewBinding.ivIcon.setImageResource(R.drawable.icon_device_watch)
        }
        // The refresh icon spins and is disabled only while disconnected with a nonzero
        // deviceType. Connected or deviceType 0 stops it and lets the user refresh again.
        if (connected || state.deviceType == 0) {
            stopRotateAnimation()
            viewBinding.ivRefresh.isEnabled = true
        } else {
            startRotateAnimation()
            viewBinding.ivRefresh.isEnabled = false
        }

        // Rows follow DeviceManager.supports codes. llCallRemind shows when supports(12) is false
        // and tvZenveVo when it is true, so only one of them is visible. spo2Layout and
        // llSportMode both follow supports(6).
        DeviceManager.getInstance(requireContext()).apply {

            viewBinding.llCallRemind.setVisibleOrGone(!supports(12))
            viewBinding.llQuickReply.setVisibleOrGone(supports(1))
            viewBinding.spo2Layout.setVisibleOrGone(supports(6))
            viewBinding.spo2MonitorSwitch.isChecked = state.supported

            viewBinding.pressureMonitorLayout.setVisibleOrGone(supports(5))
            viewBinding.pressureTipTxt.setVisibleOrGone(supports(5))
            viewBinding.pressureMonitorSwitch.isChecked = state.connected

            viewBinding.llSportMode.setVisibleOrGone(supports(6))

            viewBinding.tvZenveVo.setVisibleOrGone(supports(12))

            viewBinding.llFindWatch.setVisibleOrGone(supports(13))
        }
    }

    /**
     * Nothing in this class makes tvJallaRio visible again, so after any login emission or
     * connected update its click handler cannot be reached.
     */
    private fun hideJallaRio() {
        viewBinding.tvJallaRio.setVisibleOrGone(false)
    }

    /**
     * Each turn goes from 0 to 360 degrees in 1500 ms at constant speed and repeats without end
     * until stopRotateAnimation.
     */
    private fun startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(viewBinding.ivRefresh, "rotation", 0f, 360f).apply {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
                duration = 1500
                interpolator = LinearInterpolator()
            }
        }
        rotateAnimator?.start()
    }

    /**
     * end jumps to the final value of 360 degrees, which looks the same as 0, so the icon stops
     * upright.
     */
    private fun stopRotateAnimation() {
        rotateAnimator?.end()
    }

    /**
     * The horizontal list has nested scrolling turned off so it does not take scroll events from
     * the outer page. Each Dial item opens the detail route with source 0 and the Dial passed as a
     * Parcelable.
     */
    private fun initDialView() {
        viewBinding.tvMoreWatchDial.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/watch/dial/activity")
                .withInt("type", 0).navigation(context)
        }
        viewBinding.watchDialList.isNestedScrollingEnabled = false
        adapter = MultiTypeAdapter(adapterItems)
        viewBinding.watchDialList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.watchDialList.adapter = adapter
        adapter.register(Dial::class.java, MyDialItemViewBinder(object : ItemClickListener<Dial> {
            override fun onItemClick(model: Dial) {
                RouterHelper.getInstance().build("/device/watch/dial/detail/activity")
                    .withInt("source", 0)
                    .withParcelable("dial", model)
                    .navigation(requireContext())
            }

        }))
    }

    override fun inflateBinding(): FragmentDeviceBinding {
        return FragmentDeviceBinding.inflate(layoutInflater)
    }

    /**
     * Reacts only to REQUEST_CALL_PERMISSION_SETTINGS. It checks the call permissions again,
     * enables call remind if they are held, and unchecks the switch otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CALL_PERMISSION_SETTINGS) {
            if (requireContext().hasPermissions(PermissionUtils.CALL_PERMISSIONS)) {
                performCallRemind(true)
            } else {
                viewBinding.callRemindSwitch.isChecked = false
            }
        }
    }

}
