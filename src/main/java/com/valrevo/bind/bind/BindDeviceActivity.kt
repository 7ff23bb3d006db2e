/*
 * Runs the device-binding screen. It takes the routed name, address, product, device and QR flag,
 * passes them to BindDeviceViewModel, starts binding at once, and shows each (step, status) pair
 * from the startBind callback in a RecyclerView list. On success the button becomes Done and
 * devices are reloaded through ManageViewModel. On failure it shows a retry button and a help
 * link, and reconnects the cached device that was connected before. Leaving after success goes to
 * a permission guide or the main screen. loadAnimation must be loaded in onPreCreate before
 * initView uses it, or the lateinit access throws.
 */
package com.valrevo.bind.bind

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.bind.permission.bean.PermissionGuide
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindDeviceBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.main.MainActivity
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import app.pair.IntPair
import app.ui.ext.hide
import app.ui.ext.show
import logging.Logger
import app.prompt.isNotificationListenerEnabled
import app.ui.ext.hasPermissions

@AndroidEntryPoint
@Route(path = "/bind/bindDevice/activity")
class BindDeviceActivity : Hilt_BindDeviceActivity<BindDeviceViewModel, ActivityBindDeviceBinding>() {

    @JvmField
    @Autowired(name = "name")
    var bindName: String? = null

    @JvmField
    @Autowired(name = "address")
    var bindAddress: String? = null

    @JvmField
    @Autowired(name = "product")
    var product: Product? = null

    @JvmField
    @Autowired(name = "device")
    var device: DeviceEntity? = null

    @JvmField
    @Autowired(name = "fromQrcode")
    var fromQrcode = false

    /**
     * Set to true only in showBindSuccess. From then on the back, toolbar and operation button all
     * go to navigateNext instead of finishing or retrying.
     */
    private var bindFinished = false

    /**
     * Created in initView; refreshSteps or updateStep before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiTypeAdapter

    private lateinit var loadAnimation: Animation

    /**
     * Each IntPair holds a step number (first) and that step's status (second). The adapter holds
     * this same list, so changes made in place appear after a notify call.
     */
    private var processList = arrayListOf<IntPair>()

    override fun onPreCreate() {
        ARouter.getInstance().inject(this)
        loadAnimation = AnimationUtils.loadAnimation(this, R.anim.binding_rotate_anim)
    }

    override fun initView() {
        bindName = bindName  // no-op self-assignment of the injected name
        setStatusBarColor(R.color.search_bind_status_bar)
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        viewBinding.toolbar.tvToolbarIcon?.hide()
        viewBinding.ivImgBg.start()
        loadAnimation.interpolator = LinearInterpolator()
        viewBinding.ivImg2.startAnimation(loadAnimation)
        viewBinding.tvTips2.text = bindName
        // The !! throws if the view model is null or steps() returns null.
        processList = viewModel?.steps()!!
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(processList)
        viewBinding.rvList.adapter = adapter
        adapter.register(IntPair::class.java, BindProcessViewDelegate())
        viewBinding.tvOperation.setOnClickListener { onActionClick(it) }
        // product must be non-null here, or the !! throws.
        if (product!!.isMY) {
            viewBinding.tvTips1.text = getString(R.string.bind_tips)
        }
        startBindDevice()
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadCachedDevices()
        viewModel?.bondedEvent()?.observe(this) { onBondedChanged(it) }
        viewModel?.alreadyBoundEvent()?.observe(this) { onAlreadyBound(it) }
        // Hands the routed values to the view model, which keeps them for the binding run.
        viewModel?.setBindName(bindName)
        viewModel?.setBindAddress(bindAddress)
        viewModel?.setProduct(product)
        viewModel?.setDevice(device)
        viewModel?.setFromQrcode(fromQrcode)
    }

    override fun onBackPressed() {
        // Back is swallowed while the view model reports busy.
        if (viewModel?.isBusy() == true) {
            return
        }
        // After success, navigateNext starts the next screen, and super.onBackPressed still runs
        // and closes this one.
        if (bindFinished) {
            navigateNext()
        }
        super.onBackPressed()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun inflateBinding(): ActivityBindDeviceBinding {
        return ActivityBindDeviceBinding.inflate(layoutInflater)
    }

    /**
     * With no permissions missing it opens the main screen with from_bind=true. Otherwise it opens
     * the guide with the product type (empty if product is null) and the guide list. Then
     * finishOtherActivities closes every activity except MainActivity.
     */
    private fun navigateNext() {
        val permissionGuides = buildPermissionGuides()
        if (permissionGuides.isEmpty()) {
            ARouter.getInstance().build("/main/activity")
                .withBoolean("from_bind", true)
                .navigation(this)
        } else {
            ARouter.getInstance().build("/bind/permission/guide/activity")
                .withString("device_type", product?.type ?: "")
                .withParcelableArrayList("permission_guides", permissionGuides)
                .navigation(this)
        }
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
    }

    private fun showBindSuccess() {
        bindFinished = true
        viewBinding.toolbar.tvToolbarIcon?.show()
        viewBinding.tvErrorHints.hide()
        viewBinding.tvOperation.text = getString(R.string.done)
        viewBinding.tvOperation.show()
        viewBinding.ivImgBg.stop()
        viewBinding.ivImg2.clearAnimation()
        viewBinding.ivImg2.hide()
        onBindFinished()
    }

    /**
     * Picks the message prefix by the failing step: 4 gives the connect text, 5 the server text, 6
     * the device text, and any other step the generic help text. For example, step 5 with status 3
     * shows bind_with_server3 followed by a help link of type 5.
     */
    private fun showBindError(stepType: Int) {
        viewBinding.toolbar.tvToolbarIcon?.show()
        viewBinding.tvErrorHints.show()
        val tipsTextRes = when (stepType) {
            4 -> R.string.bind_connect3
            5 -> R.string.bind_with_server3
            6 -> R.string.bind_with_device3
            else -> R.string.bind_help_tips_part1
        }
        setHelpView(
            viewBinding.tvErrorHints,
            getString(tipsTextRes),
            stepType
        )
        viewBinding.tvOperation.text = getString(R.string.retry)
        viewBinding.tvOperation.show()
        viewBinding.ivImgBg.stop()
        viewBinding.ivImg2.clearAnimation()
        viewBinding.ivImg2.hide()
        // false keeps the page open after the cached device is restored, so the user can retry.
        restoreCacheDevice(false)
    }

    private fun onBindFinished() {
        provideViewModel(ManageViewModel::class.java).loadDevices()
    }

    private fun hintCancelPairDialog(bonded: Boolean) {
        // When bonded, the positive button opens the system Bluetooth settings. Otherwise the
        // dialog asks to switch Bluetooth and the positive button does nothing.
        val message = if (bonded) R.string.dialog_hint_cancel_pair else R.string.dialog_hint_switch_bluetooth
        HintDialog.newInstance().setMessage(getString(message))
            .setOnPositiveClickListener {
                if (bonded) {
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }
            }
            .setOnNegativeClickListener {
                // do nothing
            }.show(supportFragmentManager)
    }

    private fun buildPermissionGuides(): ArrayList<PermissionGuide> {
        // 提示用户，连接上来电和消息的授权
        val permissionGuides = arrayListOf<PermissionGuide>()
        // Guide ids are 1 for call permissions, 2 for the notification listener and 3 for
        // location.
        if (!this.hasPermissions(PermissionUtils.CALL_PERMISSIONS)) {
            permissionGuides.add(PermissionGuide(1, R.string.permission_guide_title1, R.string.permission_guide_hints1))
        }
        if (!isNotificationListenerEnabled(this)) {
            permissionGuides.add(PermissionGuide(2, R.string.permission_guide_title2, R.string.permission_guide_hints2))
        }
        if (!this.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS)) {
            permissionGuides.add(PermissionGuide(3, R.string.permission_guide_title3, R.string.permission_guide_hints3))
        }
        // The intro guide 0 goes first only when something is missing. For example, with only
        // location missing the list is [0, 3]; with nothing missing it stays empty.
        if (permissionGuides.isNotEmpty()) {
            permissionGuides.add(0, PermissionGuide(0, R.string.permission_guide_title0, R.string.permission_guide_hints0))
        }
        return permissionGuides
    }

    private fun onAlreadyBound(integer: Int?) {
        // Only the value 2 shows the already-bound dialog; other values are ignored.
        if (integer == 2) {
            showDeviceBoundDialog()
        }
    }

    fun onBackClick(view: View?) {
        if (viewModel?.isBusy() == true) {
            return
        }
        if (bindFinished) {
            navigateNext()
        } else {
            finish()
        }
    }

    fun onActionClick(view: View?) {
        // One button does two jobs: Done after success, Retry otherwise. Taps are ignored while
        // busy.
        if (viewModel?.isBusy() == true) {
            return
        }
        if (bindFinished) {
            navigateNext()
        } else {
            startBindDevice()
        }
    }

    private fun onBondedChanged(integer: Int?) {
        // The event value is not used. The dialog text follows isBonded, which counts as false
        // when the view model is null.
        hintCancelPairDialog(viewModel?.isBonded() ?: false)
    }

    private fun refreshSteps() {
        // Sets every step's status back to 0, so a retry starts from a clean list.
        if (processList.isNotEmpty()) {
            processList.forEach { it.second = 0 }
            adapter.notifyDataSetChanged()
        }
    }

    private fun restoreCacheDevice(quit: Boolean) {
        // 绑定失败了，恢复连接刚才已连接的设备
        provideViewModel(ManageViewModel::class.java).restoreCacheDevice { if (quit) finish() }
    }

    private fun loadCachedDevices() {
        provideViewModel(ManageViewModel::class.java).loadCachedDevices()
    }

    /**
     * Builds prefix + link text, where only the link part is clickable and coloured. Tapping it
     * asks the view model for a help URL for this step type, then opens it in the web activity.
     */
    private fun setHelpView(view: TextView, prefix: String, type: Int) {
        val linkText = getString(R.string.bind_help_tips_part2)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                viewModel?.openHelp(type) {
                    ARouter.getInstance().build("/web/activity")
                        .withString("web_title", this@BindDeviceActivity.getString(R.string.bind_help))
                        .withString("web_url", it)
                        .navigation(v.context)
                }
            }
        }
        val spannableString = SpannableStringBuilder()
        spannableString.append(prefix + linkText)
        // Both spans cover [prefix.length, prefix.length + linkText.length). For example, a
        // 10-char prefix and a 4-char link give chars 10 to 13.
        spannableString.setSpan(clickableSpan, prefix.length, prefix.length + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.text_link_color)),
            prefix.length,
            prefix.length + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableString
    }

    private fun showBindingProgress() {
        viewBinding.toolbar.tvToolbarIcon?.hide()
        viewBinding.tvErrorHints.hide()
        viewBinding.tvOperation.hide()
        viewBinding.ivImgBg.start()
        viewBinding.ivImg2.show()
        viewBinding.ivImg2.startAnimation(loadAnimation)
        refreshSteps()
    }

    private fun startBindDevice() {
        // The progress view is reset before the view model starts reporting steps.
        showBindingProgress()
        viewModel?.startBind { stepNo, status ->
            Logger.info("stepNo=$stepNo, status=$status")
            // Every callback first updates the list. Status 4 then also restores the cached device
            // and closes the page.
            updateStep(IntPair(stepNo, status))
            // status 4 ends the binding and closes the page, step 8 with status 2 is bound, status 3 is an error
            if (status == 4) {
                restoreCacheDevice(true)
            } else {
                // Success needs both step 8 and status 2, while status 3 on any step, step 8
                // included, shows the error. Any other pair only updates the list.
                if (stepNo == 8 && status == 2) {
                    showBindSuccess()
                } else if (status == 3) {
                    showBindError(stepNo)
                }
            }
        }
    }

    /**
     * 该设备可能已被绑定，无法绑定
     */
    private fun showDeviceBoundDialog() {
        HintDialog.newInstance().setMessage(getString(R.string.dialog_hint_device_bound))
            .show(supportFragmentManager)
    }

    private fun updateStep(step: IntPair) {
        // Matches by step number, so (3, 2) sets the status of the entry whose first is 3 to 2. An
        // unknown step number changes nothing, but the whole list is still redrawn.
        processList.firstOrNull { it.first == step.first }?.second = step.second
        adapter.notifyDataSetChanged()
    }

}
