/*
 * Lists the user's devices with the active one pinned first, lets the user switch to another
 * device, unbind devices in an edit mode, or open the add-device search. Data arrives through the
 * view model's LiveData: deviceList rebuilds the shared items list that one MultiTypeAdapter
 * renders through three binders, and currentDeviceState rewrites the single CurrentDevice row in
 * place. The adapter and binders are created in initView, so they must exist before either
 * observer delivers. Edit mode changes binder flags, toolbar text and whether the add-device row
 * is present.
 */
package com.valrevo.device.manage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.databinding.ActivityDeviceManageBinding
import com.valrevo.device.bean.AddDevice
import com.valrevo.device.bean.CurrentDevice
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.device2.DeviceState
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import router.RouterHelper
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.prompt.isBluetoothDeviceBonded

/**
 * Registered under this path so the screen is opened through the router rather than by class
 * reference.
 */
@Route(path = "/device/manage/activity")
@AndroidEntryPoint
class ManageActivity : Hilt_ManageActivity<ManageViewModel, ActivityDeviceManageBinding>() {

    /**
     * Wraps the items list directly, so every change to items becomes visible only after a notify
     * call on this adapter.
     */
    lateinit var adapter: MultiTypeAdapter

    private lateinit var currentDeviceBinder: CurrentDeviceViewBinder
    private lateinit var manageViewBinder: ManageViewBinder
    private lateinit var addDeviceViewBinder: AddDeviceViewBinder

    /**
     * One instance is reused across reloads, so the connection text written by
     * updateCurrentDeviceState survives a list rebuild and the row can be found again with
     * indexOf.
     */
    private val currentDevice = CurrentDevice()
    /**
     * A single instance so that setEditMode removes and re-adds the same object.
     */
    private val addDevice = AddDevice()
    private val items = ArrayList<Any>()

    private var editMode = false

    override fun inflateBinding(): ActivityDeviceManageBinding {
        return ActivityDeviceManageBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.loadDevices()
        }
        // Status 1 hides the reload panel; any other status shows it with its retry button.
        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                when (status) {
                    1 -> {
                        viewBinding.reloadLayout.root.setVisibleOrGone(false)
                    }
                    else -> {
                        viewBinding.reloadLayout.root.setVisibleOrGone(true)
                    }
                }
            }
        })
        viewModel?.currentDeviceState?.observe(this) { deviceState ->
            updateCurrentDeviceState(deviceState)
        }

        viewModel?.deviceList?.observe(this) { items ->
            updateDeviceList(items)
        }
        viewModel?.loadDevices()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_manage_title)
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.toolbar.setToolbarRightTitle(R.string.device_alarm_list_edit)
        viewBinding.toolbar.setRigthAction {
            setEditMode(!editMode)
            adapter.notifyDataSetChanged()
        }
        // The right margin is set only when the toolbar text uses FrameLayout params; reassigning
        // layoutParams afterwards makes the view pick up the changed margin.
        viewBinding.toolbar.getTvToolbarRight()?.let { textView ->
            val param = textView.layoutParams as ViewGroup.LayoutParams
            if (param is FrameLayout.LayoutParams) {
                param.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_24)
            }
            textView.layoutParams = param
        }

        adapter = MultiTypeAdapter(items)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter

        currentDeviceBinder = CurrentDeviceViewBinder()
        // Tapping the pinned row does nothing outside edit mode; in edit mode it passes null,
        // which the dialog treats as the current device.
        currentDeviceBinder.setOnItemClickListener(object : ItemClickListener<CurrentDevice> {
            override fun onItemClick(item: CurrentDevice) {
                if (editMode) {
                    showUnbindDialog(null)
                }
            }
        })
        adapter.register(CurrentDevice::class.java, currentDeviceBinder)

        manageViewBinder = ManageViewBinder()
        // Outside edit mode the view model decides whether switching succeeded; only a true result
        // opens the main screen.
        manageViewBinder.setOnItemClickListener(object : ItemClickListener<DBDeviceBean> {
            override fun onItemClick(item: DBDeviceBean) {
                if (editMode) {
                    showUnbindDialog(item)
                } else {
                    viewModel?.onDeviceClick(item) {
                        if (it) {
                            navigateToMain()
                        }
                    }
                }
            }
        })
        adapter.register(DBDeviceBean::class.java, manageViewBinder)

        addDeviceViewBinder = AddDeviceViewBinder()
        addDeviceViewBinder.setOnItemClickListener(object : ItemClickListener<AddDevice> {
            override fun onItemClick(item: AddDevice) {
                RouterHelper.getInstance().build("/bind/searchDevice/activity")
                    .withInt("type_id", 0)
                    .navigation(this@ManageActivity)
            }
        })
        adapter.register(AddDevice::class.java, addDeviceViewBinder)
    }

    /**
     * Turning edit mode on drops the add-device row and turning it off appends it at the end,
     * after all device rows.
     */
    private fun setEditMode(mode: Boolean) {
        editMode = mode
        currentDeviceBinder.showOperation = mode
        manageViewBinder.isUnbindMode = mode
        if (mode) {
            items.remove(addDevice)
        } else {
            items.add(addDevice)
        }
        adapter.notifyDataSetChanged()
        val titleRes = if (mode) R.string.action_cancel else R.string.action_edit
        viewBinding.toolbar.setToolbarRightTitle(titleRes)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDeviceList(items: List<DBDeviceBean>) {
        this.items.clear()
        items.forEach { device ->
            if (device.deviceId == UserSession.getDeviceId()) {
                currentDevice.imgUrl = device.imgUrl
                this.items.add(0, currentDevice)
            } else {
                this.items.add(device)
            }
        }
        // Edit mode survives a reload only when at least one device row exists; an empty list
        // forces it off, leaving just the add-device row.
        if (!editMode || this.items.isEmpty()) {
            setEditMode(false)
        }
        adapter.notifyDataSetChanged()
        // The count is the incoming list size, so it includes the pinned current device but never
        // the add-device row.
        when (val size = items.size) {
            0 -> {
                viewBinding.toolbar.setToolbarTitle(R.string.device_manage_title)
            }
            else -> {
                viewBinding.toolbar.setToolbarTitle(getString(R.string.device_manage_title_format, size))
            }
        }
    }

    private fun updateCurrentDeviceState(deviceState: DeviceState) {
        // 2 = connected, 1 = connecting, 3 = disconnecting; a level above 100 means charging
        val isConnected = deviceState.deviceType == 2
        // The checks run from highest level down, so a value above 100 wins: state 150 shows
        // charging, 80 shows connected plus the formatted 80, and 0 shows plain connected.
        val showText = if (isConnected && deviceState.state > 100) {
            getString(R.string.charging)
        } else if (isConnected && deviceState.state > 0) {
            getString(R.string.user_format_connected) + ", " + String.format(
                getString(R.string.user_format_connected_charged),
                deviceState.state
            )
        } else if (isConnected) {
            getString(R.string.user_format_connected)
        } else if (deviceState.deviceType == 1) {
            getString(R.string.connecting)
        } else if (deviceState.deviceType == 3) {
            getString(R.string.disconnecting)
        } else {
            getString(R.string.disconnect)
        }
        // Fields are changed on the shared instance, so no list rebuild is needed, only a redraw
        // of its row.
        currentDevice.showText = showText
        currentDevice.name = deviceState.name
        currentDevice.mac = deviceState.address
        currentDevice.connected = isConnected
        // Index is -1 before a list containing the current device has loaded, in which case the
        // values are kept for the next rebuild.
        val index = items.indexOf(currentDevice)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun showUnbindDialog(item: DBDeviceBean?) {
        val tips = getString(R.string.device_unbind_tips)
        val mDialog = HintDialog.newInstance()
            .setMessage(tips)
            .setOnPositiveClickListener {
                // A null item means the pinned current device, which has a separate unbind call
                // without an item.
                if (item == null) {
                    unbindCurrentDevice()
                } else {
                    unbindDevice(item)
                }
            }.setOnNegativeClickListener {
            }
        mDialog.show(supportFragmentManager)
    }

    fun unbindCurrentDevice() {
        // The success prompt appears only when the address is still paired in system Bluetooth but
        // the view model no longer reports it bound.
        val viewModel: ManageViewModel = provideViewModel(ManageViewModel::class.java)
        viewModel.unbind { requestType, macAddress ->
            if (isBluetoothDeviceBonded(macAddress) &&
                this@ManageActivity.viewModel?.isDeviceBound(macAddress) == false
            ) {
                showUnbindSuccessTips()
            }
        }
    }

    fun unbindDevice(item: DBDeviceBean) {
        // Unlike the current-device path, this checks only the view model's bound state, not
        // system pairing.
        viewModel?.unbind(item) { requestType, macAddress ->
            if (viewModel?.isDeviceBound(macAddress) == false) {
                showUnbindSuccessTips()
            }
        }
    }

    private fun showUnbindSuccessTips() {
        val tips = getString(R.string.device_unbind_success_tips)
        val mDialog = HintDialog.newInstance()
            .setMessage(tips)
            .setOnPositiveClickListener {
                // The positive button sends the user to the system Bluetooth settings screen.
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                startActivity(intent)
            }
            .setOnNegativeClickListener {
            }
        mDialog.show(supportFragmentManager)
    }

    private  fun navigateToMain() {
        RouterHelper.getInstance().build("/main/activity")
            .withBoolean("switch_device", true)
            .navigation(this)
        // Finishing here takes the manage screen off the back stack after the switch to the main
        // screen.
        finish()
    }
}
