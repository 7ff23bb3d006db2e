/*
 * Runs the device search screen: it checks permissions, starts a scan through the view model,
 * spins a search animation and lists found devices, and routes a chosen device or scanned QR code
 * to the binding screen. View-model messages drive the flow. Message 20 leads to the permission
 * check and scan, 23 ends the scan, and 22 shows the reload panel. Each new device list moves the
 * screen through MotionLayout states, and `currentStep` records which state has been reached.
 * `updateStatusUI` maps each step code to texts, images and transitions. A reset clears the list,
 * rewinds the layouts and schedules a new scan through the main-thread handler.
 */
package com.valrevo.bind.search

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.bind.bean.QRCodeInfo
import com.valrevo.bind.devicelist.DeviceViewDelegate
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindSearchDeviceBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.qrcode.QrCodeParser
import router.RouterHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.show
import logging.Logger
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.ui.ext.hasPermissions

/**
 * 设备搜索页面
 * 显示搜索动画和扫描结果列表
 */
@AndroidEntryPoint
@Route(path = "/bind/searchDevice/activity")
class SearchDeviceActivity : Hilt_SearchDeviceActivity<SearchDeviceViewModel, ActivityBindSearchDeviceBinding>() {

    /**
     * Filled by router injection in `onPreCreate`. When null, the bottom buttons for binding by
     * product or by QR code are shown; otherwise they stay hidden.
     */
    @JvmField
    @Autowired(name = "products")
    var productList: ArrayList<Product>? = null

    /**
     * Created once, on the first call to `startRotationAnimation`, and reused afterwards, so
     * repeated starts never stack several animators on the image.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * The adapter holds this same list, so every change here must be followed by a
     * `notifyDataSetChanged` call on the adapter.
     */
    private val devices = ArrayList<DeviceEntity>()

    /**
     * Its item type is registered in `initView` before any data arrives.
     */
    private val adapter = MultiTypeAdapter(devices)

    // 页面状态
    private var currentStep: Int = 0
    /**
     * Runs the delayed rescan posted by `resetSearch`. `onDestroy` removes it so that it cannot
     * run after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 扫描重试Runnable
    private val scanRunnable = Runnable { checkPermissionsAndScan() }

    // 使用Activity Result API处理Intent结果
    private val qrScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful result is handled; a cancelled scan leaves the screen as it
                // was.
                val scanResult = result.data?.getStringExtra("result")
                // 解析二维码信息
                val qrCodeInfo: QRCodeInfo? = if (scanResult != null) {
                    // Yields null for text it cannot read, which leads to the invalid-QR toast
                    // below.
                    QrCodeParser.parseAnyFormat(scanResult)
                } else null
                // A QR code is handled in three ways: readable with a known product type leads to
                // binding, readable with an unknown type leads to the unsupported toast, and
                // unreadable leads to the invalid toast.
                if (qrCodeInfo != null) {
                    // 通过type找到对应的product
                    val product = viewModel?.findProductByType(qrCodeInfo.type)
                    // The product comes from the view model's product list, matched by the type
                    // field read from the QR code.
                    if (product != null) {
                        // When the code carries no name, one is built from the product prefix and
                        // the end of the MAC with its colons removed. Example: "AA:BB:CC:DD:EE:FF"
                        // gives "AABBCCDDEEFF", so a TE_Watch becomes prefix_EFF and any other
                        // type becomes prefix_EEFF.
                        val actualName = if (qrCodeInfo.name.isNullOrEmpty()) {
                            // 如果名称为空，使用前缀 + MAC地址末尾几位
                            val cleanMac = qrCodeInfo.mac.replace(":", "")
                            if (qrCodeInfo.type == "TE_Watch") {
                                // 后3位
                                "${product.prefix}_${cleanMac.substring(cleanMac.length - 3)}"
                            } else {
                                // 后4位
                                "${product.prefix}_${cleanMac.substring(cleanMac.length - 4)}"
                            }
                        } else qrCodeInfo.name
                        // 跳转至绑定页面
                        navigateToBindDevice(actualName, qrCodeInfo.mac, product)
                    } else {
                        showToastRes(R.string.toast_device_not_support)
                    }
                } else {
                    showToastRes(R.string.toast_invalid_qrcode)
                }
            }
            // 用户取消扫描时不处理
        }

    // 单次权限请求回调
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // 检查是否所有权限都已授予
        val grantedList = permissions.filterValues { it }.mapNotNull { it.key }
        // Compares counts: with three permissions requested and two granted, this is false.
        val allGranted = grantedList.size == permissions.size
        // Removing the granted keys from the result map leaves only the denied permission names.
        val deniedList = (permissions - grantedList).map { it.key }
        // A denied permission for which the system no longer offers a rationale counts as blocked.
        // If any permission is in that state, the settings prompt is shown instead of a toast.
        val neverAskAgainList = deniedList - deniedList.filter {
            ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        }

        if (allGranted) {
            // This starts the animation and the scan directly, without applying step 1's tips and
            // image as `checkPermissionsAndScan` does when the permissions are already held.
            startRotationAnimation()
            viewModel?.startScan()
        } else if (neverAskAgainList.isNotEmpty()) {
            // 有权限被拒绝且请求过了，显示权限屏蔽引导
            this@SearchDeviceActivity.showAppLaunchPermissionPrompt(
                negativeClick = { updateStatusUI(6) },
                positiveClick = { this@SearchDeviceActivity.openAppSettingsFromActivity() }
            )
        } else {
            // 有权限被拒绝，但未被永久拒绝
            showToastRes(R.string.permisssion_denied)
            // Step 6 stops the animation and shows the denied text; no scan is started.
            updateStatusUI(6)
        }
    }

    override fun inflateBinding() = ActivityBindSearchDeviceBinding.inflate(layoutInflater)

    override fun isImmersive(): Boolean = false

    override fun isStatusBarDarkFont(): Boolean = false

    /**
     * 跳转到绑定设备页面
     */
    private fun navigateToBindDevice(name: String?, address: String, product: Product, device: DeviceEntity? = null) {
        // Stops the scan and its animation before leaving the screen, whether the device came from
        // the list or from a QR code.
        setSearching(true)
        // When no scanned entity is passed, a new one is built from the name and address, and
        // fromQrcode is true exactly in that case.
        RouterHelper.getInstance().build("/bind/bindDevice/activity")
            .withString("name", name)
            .withString("address", address)
            .withParcelable("product", product)
            .withParcelable("device", device ?: DeviceEntity(name ?: "", address))
            .withBoolean("fromQrcode", device == null)
            .navigation(this)
    }

    override fun initView() {
        // 设置状态栏颜色
        setStatusBarColor(R.color.search_bind_status_bar)
        // 初始化ToolBar
        viewBinding.toolbar.setToolbarTitle(R.string.bind_search_device)
        viewBinding.toolbar.setBackAction { finish() }

        // 重新搜索
        viewBinding.ivImg1.setDebouncedClickListener {
            // The rescan runs only when the view model reports no scan in progress; with a null
            // view model the comparison fails and nothing happens.
            if (viewModel?.isScanning() == false) {
                resetSearch()
            }
        }

        // 设置RecyclerView
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.register(DeviceEntity::class.java, DeviceViewDelegate<DeviceEntity>().apply {
            setOnItemClickListener(object : ItemClickListener<DeviceEntity> {
                override fun onItemClick(model: DeviceEntity) {
                    // Expects every listed entity to carry an address and a product; a null in
                    // either throws here.
                    navigateToBindDevice(model.name, model.address!!, model.product!!, model)
                }
            })
        })
        // 设置底部按钮点击事件
        viewBinding.tvBindByProduct.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/bind/series/activity")
                .navigation(this)
        }
        viewBinding.tvBindByQrcode.setDebouncedClickListener {
            // The router resolves the destination class and extras for the postcard. The screen is
            // then started through `qrScanLauncher` instead of router navigation, so that its
            // result comes back to the callback above.
            val postcard = RouterHelper.getInstance()
                .build("/bind/scan_qrcode/activity")
            // 准备Postcard的路由信息
            LogisticsCenter.completion(postcard)
            val intent = Intent(this, postcard.getDestination())
            intent.putExtras(postcard.extras)
            // 启动扫描二维码Activity
            qrScanLauncher.launch(intent)
        }

        // 监听MotionLayout变化，同步更新currentStep
        viewBinding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            // A completed transition sets even step values: search1 gives 0, search2 gives 2 and
            // search3 gives 4. The device-list observer waits for these values before it triggers
            // the next transition.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // 根据实际完成的状态更新currentStep
                when (currentId) {
                    R.id.search1 -> {
                        currentStep = 0
                    }

                    R.id.search2 -> {
                        currentStep = 2
                    }

                    R.id.search3 -> {
                        currentStep = 4
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // Hidden when the screen was opened with a product list.
        viewBinding.bottomMotionLayout.visibility = if (productList == null) View.VISIBLE else View.GONE
        viewBinding.bottomMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // 切换按钮背景色
                if (progress > 0.5) {
                    // The buttons switch to the default background once the bottom transition
                    // passes halfway and back to gray below that, in either direction.
                    viewBinding.tvBindByProduct.setBackgroundResource(R.drawable.shape_default_button)
                    viewBinding.tvBindByQrcode.setBackgroundResource(R.drawable.shape_default_button)
                } else {
                    viewBinding.tvBindByProduct.setBackgroundResource(R.drawable.shape_gray_button)
                    viewBinding.tvBindByQrcode.setBackgroundResource(R.drawable.shape_gray_button)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // 重新加载
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.reload()
        }
        // 默认显示搜索动画
        startRotationAnimation()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Replaces the whole list on every update. The first non-empty list at step 0 sets step 1
        // and plays the list transition; once that transition reaches search2, step 2 is set.
        viewModel?.deviceList?.observe(this) { newList ->
            devices.clear()
            devices.addAll(newList)
            adapter.notifyDataSetChanged()
            // 获取最后完全可见项的位置
            val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
            // Returns -1 when no item is fully visible, which keeps the second branch from
            // running.
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            Logger.d("lastVisiblePos=%s", lastVisibleItemPosition)
            // At step 2, the list is expanded only when it holds more devices than the last fully
            // visible position. Example: last position 4 with 6 devices leads to step 3; with 4
            // devices nothing changes.
            if (devices.size > 0 && currentStep == 0) {
                currentStep = 1
                updateStatusUI(2) // 更新UI状态
            } else if (lastVisibleItemPosition > 0 && currentStep == 2) {
                if (devices.size > lastVisibleItemPosition) {
                    currentStep = 3
                    updateStatusUI(3) // 更新UI状态
                }
            }
        }

        // The codes 20, 23 and 22 are matched as they come from the view model; any other code is
        // ignored.
        viewModel?.messageEvent?.observe(this) { event ->
            when (event?.what) {
                // 开始扫描
                20 -> {
                    viewViewBindingHide()
                    checkPermissionsAndScan()
                }

                // 扫描结束
                23 -> {
                    if (devices.isEmpty()) {
                        // Which end state is shown depends on how many devices are in the list
                        // when the scan ends.
                        updateStatusUI(4) // 更新UI状态
                    } else {
                        updateStatusUI(5) // 更新UI状态
                    }
                }

                // 需要重新加载
                22 -> {
                    viewBinding.reloadLayout.root.show()
                    // The reload button calls `viewModel.reload()`; the animation stays stopped
                    // until a later step starts it again.
                    stopRotationAnimation()
                }
            }
        }

        // 初始化产品列表并加载产品信息
        viewModel?.initProducts(productList)
    }

    private fun viewViewBindingHide() {
        viewBinding.reloadLayout.root.hide()
    }

    /**
     * 检查权限并开始扫描
     */
    private fun checkPermissionsAndScan() {
        // Android 12 and later need the Bluetooth permissions set; earlier versions need location
        // permissions for the scan.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.BLUETOOTH_PERMISSIONS
        } else {
            PermissionUtils.LOCATION_PERMISSIONS
        }
        // With the permissions already held, the scan starts at once. Otherwise they are
        // requested, and before Android 12 an explanation dialog comes first when a rationale is
        // due. The request result arrives in `permissionLauncher`.
        if (hasPermissions(requiredPermissions)) {
            updateStatusUI(1) // 更新UI状态
            viewModel?.startScan()
        } else if (PermissionUtils.shouldShowRationale(this, requiredPermissions)) {
            // 需要显示权限说明对话框
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionLauncher.launch(requiredPermissions)
            } else {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_message_location_permissions_rationale))
                    .setPositiveButton(R.string.done) { _, _ ->
                        permissionLauncher.launch(requiredPermissions)
                    }
                    .show()
            }
        } else permissionLauncher.launch(requiredPermissions) // 请求权限
    }

    override fun onPreCreate() {
        // Must run before `initData` reads `productList`, because injection is what fills it.
        RouterHelper.getInstance().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a rescan still pending from `resetSearch` before the scan is stopped.
        handler.removeCallbacks(scanRunnable)
        // 停止扫描
        setSearching(false)
    }

    /**
     * 通知ViewModel停止扫描，并停止扫描动画
     */
    private fun setSearching(searching: Boolean) {
        // The flag is passed through to the view model unchanged. The scan animation is stopped in
        // every case.
        viewModel?.stopScan(searching)
        viewBinding.scanAnim.stop()
    }

    /**
     * 重置状态，回到初始界面
     */
    private fun resetSearch() {
        // 清空列表
        devices.clear()
        // Every branch rewinds the main MotionLayout. The bottom layout and the button colours are
        // reset only when the end state is neither search4 nor search3.
        adapter.notifyDataSetChanged()
        // 重置进度条状态
        when {
            viewBinding.motionLayout.endState == R.id.search4 -> {
                viewBinding.motionLayout.transitionToStart()
            }

            viewBinding.motionLayout.endState == R.id.search3 -> {
                viewBinding.motionLayout.transitionToStart()
            }

            else -> {
                viewBinding.motionLayout.transitionToStart()
                viewBinding.bottomMotionLayout.transitionToStart()
                viewBinding.tvBindByProduct.setBackgroundResource(R.drawable.shape_gray_button)
                viewBinding.tvBindByQrcode.setBackgroundResource(R.drawable.shape_gray_button)
            }
        }
        // 重新开始扫描
        handler.postDelayed(scanRunnable, 1500)
    }

    /**
     * 开始360°旋转动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun startRotationAnimation() {
        viewBinding.scanAnim.start()
        // 显示ivImg1
        viewBinding.ivImg1.show()
        // 设置动态圆环图片并旋转
        viewBinding.ivImg2.setImageResource(R.drawable.bind_watch_img)
        // Turns one full circle every 1500 ms with a linear speed and repeats without limit until
        // `stopRotationAnimation` ends it.
        if (rotationAnimator == null) {
            // 创建旋转动画
            rotationAnimator = ObjectAnimator.ofFloat(viewBinding.ivImg2, "rotation", 0f, 360f)
            rotationAnimator?.repeatCount = ValueAnimator.INFINITE
            rotationAnimator?.repeatMode = ValueAnimator.RESTART
            rotationAnimator?.duration = 1500
            rotationAnimator?.interpolator = LinearInterpolator()
        }
        rotationAnimator?.start()
    }

    /**
     * 停止旋转动画
     */
    private fun stopRotationAnimation() {
        viewBinding.scanAnim.stop()
        // 显示ivImg1
        viewBinding.ivImg1.show()
        // 立即停止动画
        viewBinding.ivImg2.clearAnimation()
        // 清空ivImg2图片
        viewBinding.ivImg2.setImageDrawable(null)
        // Ending an infinite animator leaves the rotation at its end value of 360°, which looks
        // the same as 0°.
        rotationAnimator?.end()
    }

    /**
     * 更新UI状态
     * @param step 当前步骤，对应UI状态
     */
    private fun updateStatusUI(step: Int) {
        // Step codes: 1 scanning, 2 first devices found, 3 list expanded, 4 scan ended with no
        // devices, 5 scan ended with devices, 6 permission denied. Any other value changes
        // nothing.
        when (step) {
            1 -> {
                viewBinding.tvTips1.text = getString(R.string.bind_search_device_tips1);
                viewBinding.tvTips2.text = getString(R.string.bind_search_device_tips2);
                viewBinding.ivImg1.setImageResource(R.drawable.bind_watch_img3)
                startRotationAnimation()
            }
            // 有设备，显示列表
            2 -> {
                // 显示产品列表
                viewBinding.motionLayout.setTransition(R.id.search12)
                // Only the transition is played here; `currentStep` becomes 2 when the transition
                // listener reports search2.
                viewBinding.motionLayout.transitionToEnd()
                // 显示底部
                viewBinding.bottomMotionLayout.setTransition(R.id.search_bottom12)
                viewBinding.bottomMotionLayout.transitionToEnd()
            }
            // 显示重新搜索
            3 -> {
                // 显示列表
                viewBinding.motionLayout.setTransition(R.id.search23)
                viewBinding.motionLayout.transitionToEnd()
            }
            // 没有设备，显示没有设备
            4 -> {
                // 隐藏搜索动画
                stopRotationAnimation()
                // 显示状态
                viewBinding.motionLayout.setTransition(viewBinding.motionLayout.currentState, R.id.search4)
                // The transition starts from the layout's current state, so the search4 state is
                // reached from any step the search had reached.
                viewBinding.motionLayout.transitionToEnd()
                viewBinding.tvTips1.text = getString(R.string.bind_search_no_device);
                viewBinding.tvTips2.text = ""
                viewBinding.ivImg1.setImageResource(R.drawable.bind_watch_img4)
                // 显示底部
                viewBinding.bottomMotionLayout.setTransition(R.id.search_bottom12)
                viewBinding.bottomMotionLayout.transitionToEnd()
                viewBinding.contentContainer.setBackgroundResource(R.color.content_background)
            }
            // 扫描完成，显示重新搜索
            5 -> {
                // The count comes from the list held at the moment the scan ended.
                viewBinding.tvTips1.text = getString(R.string.bind_search_completed, devices.size);
                viewBinding.tvTips2.text = ""
                viewBinding.ivImg1.setImageResource(R.drawable.bind_watch_img4)
                stopRotationAnimation()
            }
            // 权限未授权，显示提示
            6 -> {
                // 隐藏搜索动画
                stopRotationAnimation()
                viewBinding.tvTips1.text = getString(R.string.permisssion_denied);
                viewBinding.tvTips2.text = ""
                viewBinding.ivImg1.setImageResource(R.drawable.bind_watch_img4)
            }
        }
    }
}
