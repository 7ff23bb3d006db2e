/*
 * Runs a Bluetooth device search for the routed product, shown as a rotating icon with a ripple,
 * while SearchViewModel does the scanning. A device list from the view model sends the user on to
 * the device-list screen. Its not-found or scan-error messages, or refused permissions, switch to
 * an error layout with a retry button. The showingError flag ties this to the lifecycle: onResume
 * starts and onPause stops the scan only while no error is shown. Products with isTG also get a
 * toolbar action that scans a QR code and goes straight to binding.
 */
package com.valrevo.bind.search

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.qrcode.QrCodeParser
import router.RouterHelper
import app.ui.ext.PermissionUtils
import app.ui.ext.hide
import app.ui.ext.showToastRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindSearchBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener

@AndroidEntryPoint
@Route(path = "/bind/search/activity")
class SearchActivity : Hilt_SearchActivity<SearchViewModel, ActivityBindSearchBinding>() {
    companion object {
        private const val REQUEST_CODE_REQUEST_PERMISSIONS = 1000
        private const val REQUEST_CODE_QRCODE_SCAN = 1001
    }

    @JvmField
    @Autowired(name = "product")
    var product: Product? = null
    /**
     * While true, onResume does not start a new scan over the error layout; retry clears it.
     */
    private var showingError = false
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.messageEvent?.observe(this) {
            // Any other message value is ignored; both listed messages lead to the same error
            // layout.
            when (it?.obj) {
                "message_not_found_device" -> showErrorState(true)
                "message_scan_device_error" -> showErrorState(true)
            }
        }
        viewModel?.deviceList?.observe(this) {
            // Every emitted list opens the device list with the product and the devices, then
            // closes this screen.
            RouterHelper.getInstance()
                .build("/bind/device_list/activity")
                .withParcelable("product", product)
                .withParcelableArrayList("devices", it)
                .navigation(this)
            finish()
        }
    }

    override fun onPreCreate() {
        RouterHelper.getInstance().inject(this)
    }

    override fun inflateBinding() = ActivityBindSearchBinding.inflate(layoutInflater)

    override fun initView() {

        viewBinding.toolbar.setToolbarTitle(R.string.bind_search_device)
        viewBinding.toolbar.setBackAction { finish() }
        if (product?.isTG == true) {
            viewBinding.toolbar.setRigthAction {
                RouterHelper.getInstance()
                    .build("/bind/scan_qrcode/activity")
                    .navigation(this@SearchActivity, REQUEST_CODE_QRCODE_SCAN)
            }
        } else {
            viewBinding.toolbar.tvToolbarRight?.hide()
        }
        viewBinding.rippleView.visibility = View.INVISIBLE
        viewBinding.tvCancel.setOnClickListener { finish() }
        // Retry clears the error layout before scanning again, so onResume and onPause go back to
        // starting and stopping the scan.
        viewBinding.tvRetry.setDebouncedClickListener {
            showErrorState(false)
            startScanning()
        }
    }

    private fun startScanning() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.binding_rotate_anim)
        rotate.interpolator = LinearInterpolator()
        viewBinding.ivSearch.startAnimation(rotate)
        viewBinding.rippleView.start()
        // From API 31 (S) the Bluetooth permission set is checked, and below it the location set,
        // matching where the platform gates BLE scanning.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PermissionUtils.BLUETOOTH_PERMISSIONS
            else
                PermissionUtils.LOCATION_PERMISSIONS
        if (PermissionUtils.checkPermissions(this, permissions)) {
            viewModel?.startScan(product!!)
        } else if (PermissionUtils.shouldShowRationale(this, permissions)) {
            // 弹系统之前可加提醒框
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage(getString(R.string.dialog_message_location_permissions_rationale))
            // With a rationale due, the request waits behind this dialog and is made only when its
            // button is pressed.
            alertDialog.setPositiveButton(
                R.string.done
            ) { _, _ ->
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_REQUEST_PERMISSIONS)
            }.show()
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_REQUEST_PERMISSIONS)
        }
    }

    fun stopScanning() {
        viewModel?.stopScan()
        viewBinding.ivSearch.clearAnimation()
    }

    /**
     * With error true, the error icon replaces the image and retry replaces cancel; with false,
     * the watch image and cancel return. Either way the rotation stops and the ripple is hidden.
     */
    private fun showErrorState(error: Boolean) {
        showingError = error
        viewBinding.ivSearch.setImageResource(if (error) R.mipmap.bind_search_error_icon else R.drawable.bind_watch_img)
        viewBinding.ivSearch.clearAnimation()
        viewBinding.rippleView.visibility = View.INVISIBLE
        viewBinding.tvRetry.visibility = if (error) View.VISIBLE else View.INVISIBLE
        viewBinding.tvCancel.visibility = if (error) View.INVISIBLE else View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS) {
            // The permissions are checked again rather than reading grantResults. If granted, the
            // scan restarts; otherwise a toast shows and the error layout appears, which also
            // keeps onResume from retrying.
            if (PermissionUtils.checkPermissions(this, permissions)) {
                startScanning()
            } else {
                showToastRes(R.string.toast_not_location_permissions)
                showErrorState(true)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (!showingError) {
            startScanning()
        }
    }

    override fun onPause() {
        if (!showingError) {
            stopScanning()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_QRCODE_SCAN && resultCode == RESULT_OK) {
            val address =
                data?.getStringExtra("result")
                    ?.let { QrCodeParser.parseMac(it) }
            val model =
                data?.getStringExtra("result")
                    ?.let { QrCodeParser.parseTypeOrModel(it) }
            // The name is the product prefix, an underscore and the tail of the address with its
            // colons removed. A 17-character colon-separated address becomes 12 characters, and
            // the last 4 are kept when a model was also parsed, or the last 3 when only the
            // address was.
            if (address?.isNotEmpty() == true && model?.isNotEmpty() == true) {
                //如果识别到了地址和型号
                navigateToBinding(
                    "${product?.prefix}_${address.replace(":", "").let { it.substring(it.length - 4) }}", address
                )
            } else if (address?.isNotEmpty() == true) {
                //如果只识别到了地址
                navigateToBinding(
                    "${product?.prefix}_${address.replace(":", "").let { it.substring(it.length - 3) }}", address
                )
            } else {
                showToastRes(R.string.toast_invalid_qrcode)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Also passes a DeviceEntity built from the same name and address, plus fromQrcode = true;
     * unlike the device-list path, this screen is not finished.
     */
    fun navigateToBinding(name: String, address: String) {
        RouterHelper.getInstance()
            .build("/bind/binding/activity")
            .withString("name", name)
            .withString("address", address)
            .withParcelable("product", product)
            .withParcelable("device", DeviceEntity(name, address))
            .withBoolean("fromQrcode", true)
            .navigation(this)
    }
}
