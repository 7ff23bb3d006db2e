/*
 * Drives a device-binding screen: the route's extras are copied into the fields and handed to the
 * view model, and binding starts as soon as the view is built. The view model reports a step and a
 * status through a callback. That callback swaps the progress content for a success or failure
 * layout, each inflated on first use. The manage view model reloads its device list at start and
 * after success, and restores its cached device after a failure or on status 4. Back, toolbar and
 * cancel actions cancel a running bind first, and only otherwise leave the screen.
 */
package com.valrevo.bind.bind

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.widget.HintDialog
import logging.Logger

@Route(path = "/bind/binding/activity")
class BindActivity : Hilt_BindActivity<BindDeviceViewModel, ActivityBindBinding>() {

    @Autowired(name = "name")
    @JvmField
    var deviceName: String? = null

    @Autowired(name = "address")
    @JvmField
    var deviceAddress: String? = null

    /**
     * Passed to the view model, and its isMY flag decides whether the tip text is shown.
     */
    @Autowired(name = "product")
    @JvmField
    var product: Product? = null

    @Autowired(name = "device")
    @JvmField
    var device: DeviceEntity? = null

    @Autowired(name = "fromQrcode")
    @JvmField
    var fromQrCode: Boolean = false

    /**
     * Set only by showBindSuccessView, and never cleared; decides whether leaving goes to the main
     * route or just finishes.
     */
    private var bindSucceeded: Boolean = false

    /**
     * Each view is inflated on its first show and reused later, so its listeners are set again on
     * every show.
     */
    private var bindSuccessView: View? = null
    private var bindFailView: View? = null

    override fun onPreCreate() {
        // Copies the intent extras into the @Autowired fields; until this runs they hold their
        // defaults of null or false.
        ARouter.getInstance().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadManageData()

        //监听蓝牙开关
        viewModel?.getBluetoothHintEvent()?.observe(this) {
            val bonded = viewModel?.isBonded() ?: false
            val messageRes =
                if (bonded) R.string.dialog_hint_cancel_pair else R.string.dialog_hint_switch_bluetooth
            val dialog = HintDialog.newInstance()
                .setMessage(getString(messageRes))
                .setOnPositiveClickListener {
                    // Only the paired case opens the system Bluetooth settings; the unpaired case
                    // and the negative button run no further code here.
                    if (bonded) {
                        val intent = Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)
                        startActivity(intent)
                    }
                }
                .setOnNegativeClickListener {
                }
            dialog.show(supportFragmentManager)
        }

        // Every injected value is handed over, including nulls left by missing extras.
        viewModel?.setDeviceName(deviceName)
        viewModel?.setDeviceAddress(deviceAddress)
        viewModel?.setProduct(product)
        viewModel?.setDevice(device)
        viewModel?.setFromQrCode(fromQrCode)
    }

    override fun inflateBinding(): ActivityBindBinding {
        return ActivityBindBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(deviceName)
        viewBinding.toolbar.setBackAction {
            // While binding, back cancels instead of leaving; after a success, it leaves through
            // the main route rather than a plain finish.
            if (viewModel?.isBinding() == true) {
                viewModel?.cancelBind()
            } else {
                if (bindSucceeded) {
                    navigateToMain()
                } else {
                    finish()
                }
            }
        }

        viewBinding.imgBg.start()

        viewBinding.cancel.setOnClickListener {
            if (viewModel?.isBinding() == true) {
                viewModel?.cancelBind()
            } else {
                finish()
            }
        }

        // Replaces any interpolator from the resource so the rotation keeps an even speed.
        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.binding_rotate_anim)
        rotateAnim.interpolator = LinearInterpolator()
        viewBinding.backgroundImage.startAnimation(rotateAnim)

        // Throws if the intent carried no "product" extra. For MY products the tip text is set and
        // shown.
        if (product!!.isMY) {
            viewBinding.tvTips.text = getString(R.string.bind_tips)
            viewBinding.tvTips.visibility = View.VISIBLE
        }
        // Runs last, so the bind starts only after the listeners, animations and tip text are in
        // place.
        startBindDevice()
    }

    fun loadManageData() {
        provideViewModel(ManageViewModel::class.java).loadDevices()
    }

    /**
     * With quit true the screen finishes once the restore reports back; with false it stays open
     * on the failure view.
     */
    private fun restoreCacheDevice(quit: Boolean) {
        provideViewModel(ManageViewModel::class.java).restoreCacheDevice {
            if (quit) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (viewModel?.isBinding() == true) {
            viewModel?.cancelBind()
        } else {
            if (bindSucceeded) {
                navigateToMain()
            }
            super.onBackPressed()
        }
    }

    /**
     *               ****************
     *               *  failureLayout  *
     *               ****************
     */

    /**
     * 设置绑定失败的帮助信息视图
     */
    private fun setHelpView(textView: TextView) {
        // The help line is two strings joined together; only the second one becomes the link.
        val tipsText = getString(R.string.bind_help_tips_part1)
        val linkText = getString(R.string.bind_help_tips_part2)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // The URL arrives through loadHelpUrl's callback and is opened on the web route
                // under a fixed title.
                viewModel?.loadHelpUrl {
                    ARouter.getInstance().build("/web/activity")
                        .withString("web_title", getString(R.string.bind_help))
                        .withString("web_url", it)
                        .navigation(v.context)
                }
            }
        }
        val spannableStr = SpannableStringBuilder()
        // Example: if tipsText has 10 characters and linkText has 5, both spans cover 10..15, so
        // only the second part is coloured and clickable. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge out of the span.
        spannableStr.append(tipsText + linkText)
        spannableStr.setSpan(
            clickableSpan,
            tipsText.length,
            tipsText.length + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ForegroundColorSpan(
                getColor(
                    R.color.text_link_color
                )
            ),
            tipsText.length,
            tipsText.length + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStr
    }

    private fun hideBindFailView() {
        // The ?. skips this when the failure view has never been inflated.
        bindFailView?.visibility = View.GONE
        viewBinding.contentLayout.visibility = View.VISIBLE
    }

    private fun startBindDevice() {
        // Retry from the failure view comes back here, so the failure layout is hidden before each
        // new attempt.
        hideBindFailView()
        viewModel?.startBind { currentStep, status ->
            Logger.error("stepNo=$currentStep, status=$status")
            // The first matching branch wins, and status 4 is checked first. For example, step 8
            // with status 4 restores and quits, step 8 with status 2 shows success, and step 3
            // with status 3 shows failure. Any other pair, such as step 5 with status 1, changes
            // nothing on screen.
            when {
                status == 4 -> {
                    restoreCacheDevice(true)
                }
                //绑定成功
                currentStep == 8 && status == 2 -> {
                    showBindSuccessView()
                }
                //绑定失败
                status == 3 -> {
                    showBindFailView()
                }
            }
        }
    }

    /**
     * 显示失败视图
     */
    private fun showBindFailView() {
        if (bindFailView == null) {
            // Inflated once; later failures reuse the same view.
            bindFailView = viewBinding.failureLayout.inflate()
        }
        // The help text and both button listeners are set again on every failure.
        val txtTips = bindFailView!!.findViewById<TextView>(R.id.tv_tips)
        txtTips?.let { setHelpView(it) }
        bindFailView!!.findViewById<TextView>(R.id.tv_retry)?.setOnClickListener {
            startBindDevice()
        }
        bindFailView!!.findViewById<TextView>(R.id.tv_not_bind_now)?.setOnClickListener {
            navigateToMain()
        }
        viewBinding.failureLayout.visibility = View.VISIBLE
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.successLayout.visibility = View.GONE
        // Restores the cached device but keeps the screen open so the user can retry or leave.
        restoreCacheDevice(false)
    }

    /**
     *               ****************
     *               *  successLayout  *
     *               ****************
     */

    /**
     * 显示设备绑定成功
     */
    private fun showBindSuccessView() {
        // Set before the views change, so back and the toolbar head to the main route from now on.
        bindSucceeded = true
        if (bindSuccessView == null) {
            bindSuccessView = viewBinding.successLayout.inflate()
        }
        bindSuccessView!!.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener {
            navigateToMain()
        }
        bindSuccessView!!.visibility = View.VISIBLE
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.failureLayout.visibility = View.GONE
        // Reloads the device list so it includes the newly bound device.
        refreshManageViewModel()
    }

    private fun refreshManageViewModel() {
        provideViewModel(ManageViewModel::class.java).loadDevices()
    }

    private fun navigateToMain() {
        // Opens the main route with from_bind set to true, then finishes this screen so it leaves
        // the back stack.
        ARouter.getInstance().build("/main/activity")
            .withBoolean("from_bind", true)
            .navigation(this)
        finish()
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
