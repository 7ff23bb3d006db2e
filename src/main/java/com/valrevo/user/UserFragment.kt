/*
 * Shows the user tab: profile name and avatar, device connection status, a horizontal list of the
 * user's dials, switches for call reminders and music control, and entries that route to device
 * settings screens. initData subscribes to the view model's LiveData, and each emission rewrites
 * views or the shared items list. The connected flag comes from deviceState, while connectedState
 * only swaps the device layout and the add-device stub. The myDials observer needs initDialView to
 * have set the lateinit adapter first. Both switches act only on user presses, so the code can set
 * them without re-entering the toggle logic.
 */
package com.valrevo.user

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentUserBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.DeviceViewModel
import com.valrevo.device.NotificationMonitorService
import com.valrevo.device.bean.Dial
import com.valrevo.device.message.DisableNotificationDialog
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.device2.DeviceState
import app.ui.ext.PermissionUtils
import app.date.PrefKeys
import router.RouterHelper
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import java.util.ArrayList
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.prompt.updateNotificationDialogInFragment
import app.prompt.showEnableNotificationDialogInFragment
import app.prompt.showCallPermissionPrompt
import app.prompt.isNotificationListenerEnabled
import app.ui.ext.hasPermissions

/**
 * Hilt injects deviceStateModel into this fragment, and the generic base supplies viewModel and
 * viewBinding.
 */
@AndroidEntryPoint
class UserFragment : Hilt_UserFragment<UserViewModel, FragmentUserBinding>() {
    /**
     * Every use checks isBound() == true, so a null model counts as unbound.
     */
    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Stays null until the first disconnected state inflates the stub. A ViewStub inflates only
     * once, so this reference is kept and reused after that.
     */
    private var addDeviceView: ViewGroup? = null  // 关键属性：未连接时的添加设备布局
    /**
     * Set only by updateConnectedViews. It gates the reminder entries and the refresh in
     * onVisible.
     */
    private var connected: Boolean = false
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var notificationSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Records the last applied drag state, so setDragEnabled ignores a call that repeats it.
     */
    private var dragEnabled = false
    /**
     * The adapter holds this same list, so the myDials observer changes its contents in place
     * rather than replacing it.
     */
    private val items = ArrayList<Any>()
    override fun inflateBinding(): FragmentUserBinding {
        return FragmentUserBinding.inflate(layoutInflater)
    }


    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.loginResult?.observe(this) { enty ->
            bindUserInfo(enty)
        }
        viewModel?.connectedState?.observe(this) { isConnect ->
            updateViews(isConnect)
        }

        viewModel?.deviceState?.observe(this) { state ->
            updateConnectedViews(state)
        }
        viewModel?.myDials?.observe(this) { list->
            items.clear()
            list?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        viewModel?.remindCallEnabled?.observe(this) { isCheck ->
            val isChecked = isCheck && requireContext().hasPermissions(PermissionUtils.CALL_PERMISSIONS)
            viewBinding.switchCallRemind.isChecked = isChecked
            val provideViewModel = DeviceManager.getInstance(requireContext())
            provideViewModel.setEnabled(isCheck)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Skipped until a deviceState emission has marked the device as connected.
        if (connected) {
            provideViewModelFrom(requireActivity(), MainViewModel::class.java).requestRefresh()
        }
        // Passes the same callbacks and tag as showEnableNotificationHintDialog, so an enable
        // dialog shown under that tag is handled the same way when the tab becomes visible again.
        this.updateNotificationDialogInFragment(
            { viewBinding.switchMusic.isChecked = false },
            { openNotificationSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
        // The listener object belongs to this fragment instance. A disable dialog restored by the
        // child fragment manager is therefore given the current listener.
        childFragmentManager.findFragmentByTag("dialog_disable_notification")?.let {
            if (it is DisableNotificationDialog) it.setListener(disableNotificationListener)
        }
    }

    override fun lazyLoad() {
        // Loads dials at once only when a device is bound. After that, every userData emission
        // reloads them without checking the binding.
        if (deviceStateModel?.isBound() == true) viewModel?.refreshMyDials()
        viewModel?.userData?.observe(this) {
            viewModel?.refreshMyDials()
        }
    }

    override fun initView() {
        // Activity result launchers must be registered before the fragment starts, which is why
        // this happens in initView.
        permissionLauncher = registerPermissionLauncher()
        notificationSettingsLauncher = registerNotificationLauncher()
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, _: Int ->
        })
        viewBinding.tvProfile.setDebouncedClickListener {
            RouterHelper.getInstance().build("/user/profile/activity")
                .navigation(context)
        }
        viewBinding.layoutProfile.setOnClickListener {
            RouterHelper.getInstance().build("/user/profile/activity")
                .navigation(context)
        }
        initDialView()
        viewBinding.ivSettings.setOnClickListener {
            RouterHelper.getInstance().build("/appset/AppSetActivity").navigation(context)
        }
        viewBinding.ivRefresh.setDebouncedClickListener {
            provideViewModelFrom(requireActivity(), MainViewModel::class.java).requestRefresh(true)
        }
        // isPressed separates real taps from isChecked changes made by the observers, launchers
        // and dialogs.
        viewBinding.switchCallRemind.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed) {
                callRemind(isChecked)
            }
        }
        viewBinding.switchMusic.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed) {
                requestMusicSwitch(isChecked)
            }
        }

        // The stored music flag shows as checked only while notification listener access is still
        // granted. The stored value itself is not changed here.
        var isSwitch =SPUtils.getInstance().getBoolean("music_switch")
        viewBinding.switchMusic.setChecked(isSwitch && isNotificationListenerEnabled(
            requireContext()
        ))

        // This entry and the next six show a toast and stop when no device is connected. The
        // more-settings entry has no such check.
        viewBinding.tvDrinkingRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/drinking/activity")
                .navigation(context)
        }

        viewBinding.tvSedentaryRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/sedentary/activity")
                .navigation(context)
        }

        viewBinding.tvAlarmRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/alarm/activity")
                .navigation(context)
        }

        viewBinding.tvMessageRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/message/remind/activity")
                .navigation(context)
        }

        viewBinding.tvTargetRemind.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/target/activity")
                .withBoolean("set_device", true)
                .navigation(context)
        }

        viewBinding.tvHeartRateMonitor.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/heartrate/activity")
                .navigation(context)
        }

        viewBinding.tvSpo2Monitor.setDebouncedClickListener {
            if (!connected) {
                requireContext().showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            RouterHelper.getInstance().build("/device/spo2/activity")
                .navigation(context)
        }

        viewBinding.tvMoreSettings.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/more/settings/dial/activity")
                .navigation(context)
        }

        viewBinding.tvManageDevice.setDebouncedClickListener {
            // A bound device opens device management and passes the current connected flag.
            // Otherwise the user is sent to the device search screen.
            if (deviceStateModel?.isBound() == true){
                RouterHelper.getInstance().build("/device/ManageDeviceActivity")
                    .withBoolean(PrefKeys.manageDeviceIntentKey,connected)
                    .navigation(context)
            }else{
                RouterHelper.getInstance().build("/bind/searchDevice/activity")
                    .withInt("type_id", 0)
                    .navigation(context)
            }
        }

        viewBinding.tvDeviceTitle.setText(R.string.user_deive_name)
    }

    private fun registerPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val grantedList = permissions.filter { it.value }.mapNotNull { it.key }
            val allGranted = grantedList.size == permissions.size
            val deniedList = (permissions - grantedList).map { it.key }
            val rationaleList = deniedList.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            deniedList.minus(rationaleList)
            if (allGranted) {
                performCallRemind(true)
            } else {
                requireActivity().showToastRes(R.string.permisssion_denied)
                // Setting the switch here does not call callRemind, because the change is not a
                // press.
                viewBinding.switchCallRemind.isChecked = false
            }
        }
    }

    private fun registerNotificationLauncher(): ActivityResultLauncher<Intent> {
        // The result code is ignored. Listener access is checked directly after the user returns
        // from the system settings screen.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val enable =
                isNotificationListenerEnabled(requireContext())
            if (enable) {
                // The monitor service is rebound before the enabled flag is stored and sent to the
                // device.
                NotificationMonitorService.rebindIfNotRunning(requireContext())
                performMusicSwitch(enable)
            }
            // The switch ends up matching the real access state, whether or not access was
            // granted.
            viewBinding.switchMusic.isChecked = enable
        }
    }

    // -----------------------------
    //  设置拖拽状态
    // -----------------------------
    fun setDragEnabled(enabled: Boolean) {
        if (enabled == dragEnabled) return
        if (enabled) {
            dragEnabled = true
            // Applied at once only if the app bar has been laid out. Otherwise the change waits
            // for the first global layout pass. Each listener removes itself, so it runs only
            // once.
            if (ViewCompat.isLaidOut(viewBinding.appBarLayout)) {
                // canDrag returning false stops the user from dragging the app bar by touching it.
                // It is used while the add-device stub is showing.
                setAppBarDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                })
            } else {
                // If enable and then disable are both called before layout, both listeners are
                // queued and run in order. The last call made is the one that sticks.
                viewBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setAppBarDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                return false
                            }
                        })
                    }
                })
            }
        } else {
            dragEnabled = false
            if (ViewCompat.isLaidOut(viewBinding.appBarLayout)) {
                // A null callback returns the app bar to its default dragging behaviour.
                setAppBarDragCallback(null)
            } else {
                viewBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setAppBarDragCallback(null)
                    }
                })
            }
        }
    }

    private val disableNotificationListener = object : DisableNotificationDialog.DisableNotificationListener {
        override fun onConfirm() {
            // Confirming stores the flag as off and syncs the device.
            performMusicSwitch(false)
        }

        override fun onCancel() {
            // The user's press has already unchecked the switch, so cancelling puts it back.
            viewBinding.switchMusic.isChecked = true
        }
    }

    /**
     * Handles the user toggling the music switch.
     * Checks the notification-listener permission before enabling.
     */
    private fun requestMusicSwitch(checked: Boolean) {
        if (checked) {
            // Enabling without listener access shows a hint first. Turning on happens only later,
            // through the settings launcher.
            if (!isNotificationListenerEnabled(requireContext())) {
                showEnableNotificationHintDialog()
            } else {
                performMusicSwitch(checked)
            }
        } else {
            // Turning the switch off always asks for confirmation. The switch stays unchecked
            // unless the user cancels.
            showDisableNotificationDialog()
        }
    }

    private fun showEnableNotificationHintDialog() {
        this.showEnableNotificationDialogInFragment(
            R.string.message_enable_notification_hints,
            { viewBinding.switchMusic.isChecked = false },
            { openNotificationSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
    }

    private fun showDisableNotificationDialog() {
        // An existing dialog under the tag is reused. Otherwise a new one is created, and it gets
        // the listener either way.
        val fragment = childFragmentManager.findFragmentByTag("dialog_disable_notification")
            ?: DisableNotificationDialog(true)
        if (fragment is DisableNotificationDialog) {
            fragment.setListener(disableNotificationListener)
            fragment.show(childFragmentManager, "dialog_disable_notification")
        }
    }

    /**
     * Persists [enabled] to SharedPreferences and updates the device accordingly.
     */
    private fun performMusicSwitch(enabled: Boolean) {
        // The flag is stored before any device work, so it stays stored even if that work fails.
        SPUtils.getInstance().put("music_switch", enabled)
        if (enabled) {
            val provideViewModel = provideViewModel(DeviceViewModel::class.java)
            // The music event with value 0 is sent only when loading the device data succeeds.
            provideViewModel.loadDeviceData { isSuccess ->
                if (isSuccess) NotificationMonitorService.sendMusicEvent(requireContext(), 0)
            }
        } else {
            val provideViewModel = provideViewModel(DeviceViewModel::class.java)
            provideViewModel.syncDevice()
        }
    }

    // -----------------------------
    //  跳到系统通知访问设置
    // -----------------------------
    private fun openNotificationSettings() {
        // Does nothing if initView has not registered the launcher yet. The result is handled in
        // registerNotificationLauncher.
        notificationSettingsLauncher?.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }


    /**
     * 设置 AppBarLayout 的拖拽回调
     */
    private fun setAppBarDragCallback(callback: AppBarLayout.Behavior.DragCallback?) {
        // The cast requires the app bar to sit directly inside a CoordinatorLayout. When the
        // params have no behavior, the callback is not applied.
        val params = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null) {
            (behavior as AppBarLayout.Behavior).setDragCallback(callback)
        }
    }

    private fun performCallRemind(isChecked: Boolean) {
        // DeviceManager is updated only when the view model reports success. On failure a toast is
        // shown and the switch keeps the user's choice.
        viewModel?.enableRemindCall(isChecked) { result ->
            if (result) {
                DeviceManager.getInstance(requireContext()).setEnabled(isChecked)
            } else {
                requireContext().showToastRes(R.string.user_remind_call_set_error_toast)
            }
        }
    }

    private fun callRemind(isCheck: Boolean) {
        if (isCheck) {
            // Only enabling needs the call permissions. Disabling goes straight to
            // performCallRemind.
            if (requireContext().hasPermissions(PermissionUtils.CALL_PERMISSIONS)) {
                performCallRemind(isCheck)
            } else {
                (requireActivity() as BaseActivity<*, *>).showCallPermissionPrompt(
                    { viewBinding.switchCallRemind.isChecked = false },
                    {
                        // The result comes back in registerPermissionLauncher, which enables the
                        // reminder only if every requested permission is granted.
                        permissionLauncher?.launch(PermissionUtils.CALL_PERMISSIONS)
                    })
            }
        }else{
            performCallRemind(isCheck)
        }
    }

    private fun bindUserInfo(enty: LoginResultDataEnty?) {
        // A missing nickname falls back to the app name. A null entity or null isMan shows the
        // female icon.
        viewBinding.tvNickname.text = enty?.nickname ?: getString(R.string.app_name)
        if (enty?.isMan ?: false) {
            viewBinding.ivAvatar.setImageResource(R.mipmap.user_man_icon)
        } else {
            viewBinding.ivAvatar.setImageResource(R.mipmap.user_femal_icon)
        }
    }

    private fun updateConnectedViews(state: DeviceState) {
        // 连接状态文字
        connected = state.deviceType == 2
        // The order of these cases matters. For example, a state of 120 shows only the charging
        // text, 85 shows the connected text plus the formatted 85, and 0 or below shows only the
        // connected text. Any deviceType other than 2 shows disconnect, whatever the state is.
        val status = when {
            connected && state.state > 100 -> getString(R.string.charging)
            connected && state.state > 0 -> getString(R.string.user_format_connected) + ", " + String.format( getString(R.string.user_format_connected_charged),state.state)
            connected -> getString(R.string.user_format_connected)
            else -> getString(R.string.disconnect)
        }
        viewBinding.tvStatus.text = status

        // 设备副标题（蓝牙名称去掉后缀）
        val subName =
            state.name?.substringBefore("_")
        viewBinding.tvDeviceSub.text = subName
    }

    private fun updateViews(isConnect: Boolean) {
        if (isConnect) {
            addDeviceView?.visibility = View.GONE
            viewBinding.layoutDevice.visibility = View.VISIBLE
            setDragEnabled(false)
        } else {
            // The app bar is expanded without animation before dragging is locked, so it cannot
            // stay collapsed while the stub is showing.
            viewBinding.appBarLayout.setExpanded(true, false)
            if (addDeviceView == null) {
                // The stub is inflated only once, on the first disconnect. Later disconnects just
                // show the stored view again.
                val group = viewBinding.stubAddDevice.inflate() as ViewGroup?
                addDeviceView = group
                group?.findViewById<TextView>(R.id.tv_add_device)?.let { addDevice ->
                    addDevice.setDebouncedClickListener {
                        RouterHelper.getInstance().build("/bind/searchDevice/activity")
                            .withInt("type_id", 0)
                            .navigation(requireContext())
                    }
                }
            }
            addDeviceView?.visibility = View.VISIBLE
            viewBinding.layoutDevice.visibility = View.GONE
            // Dragging is locked while the add-device view is visible and unlocked again on
            // connect.
            setDragEnabled(true)
        }
    }

    private fun initDialView() {
        viewBinding.tvMoreWatchDial.setDebouncedClickListener {
            RouterHelper.getInstance().build("/device/watch/dial/activity").withInt("type", 0)
                .navigation(context)
        }
        // Turning off nested scrolling stops the horizontal dial list from passing its scrolls to
        // the coordinator layout.
        viewBinding.rvDials.isNestedScrollingEnabled = false
        // The adapter reads the shared items list that the myDials observer fills.
        adapter = MultiTypeAdapter(items)
        viewBinding.rvDials.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvDials.adapter = adapter
        // Only Dial items are registered, using MyDialItemViewBinder.
        adapter.register(
            Dial::class.java,
            MyDialItemViewBinder(DialClickListener())
        )
    }

    companion object

}

/**
 * An instance is passed to MyDialItemViewBinder in initDialView to handle clicks on dial items.
 */
class DialClickListener: OnItemClickListener<Dial> {
    override fun onItemClick(model: Dial) {
    }

}
