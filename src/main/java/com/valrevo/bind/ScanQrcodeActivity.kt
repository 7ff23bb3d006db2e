/*
 * Scans only QR codes with the camera and returns the decoded text to the caller as a "result"
 * extra with RESULT_OK, then closes. The camera starts on every onStart once camera permission is
 * held. Without permission it asks under request code 1000, showing a rationale dialog first when
 * the system suggests one, and tries again after a grant. onStop stops the camera and onDestroy
 * releases the scanner view. The flashlight icon's selected state stores the user's torch choice,
 * so it can be reapplied whenever the camera restarts.
 */
package com.valrevo.bind

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindScanQrcodeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import com.valrevo.mvvm.base.BaseViewModel
import app.ui.ext.setVisibleOrGone

@Route(path = "/bind/scan_qrcode/activity")
@AndroidEntryPoint
class ScanQrcodeActivity : Hilt_ScanQrcodeActivity<BaseViewModel<*>, ActivityBindScanQrcodeBinding>(), QRCodeView.Delegate {
    override fun isImmersive() = true

    override fun onPreCreate() {
    }

    override fun inflateBinding() = ActivityBindScanQrcodeBinding.inflate(layoutInflater)

    override fun initView() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
            viewBinding.toolbar.setNavigationIcon(R.mipmap.ic_back)
            viewBinding.toolbar.setNavigationOnClickListener { finish() }
        }

        viewBinding.backActivityQrcode.setVisibleOrGone(false)
        viewBinding.qrCodeView.setDelegate(this)
        // Restricts decoding to QR codes, so other barcode formats never reach
        // onScanQRCodeSuccess.
        viewBinding.qrCodeView.setType(BarcodeType.ONLY_QR_CODE, null)

        viewBinding.ivFlashLight.setDebouncedClickListener {
            // isSelected is the only torch state kept. It is flipped after the call, so it always
            // tells whether the light was last switched on.
            if (!it.isSelected) {
                viewBinding.qrCodeView.openFlashlight() // 打开闪光灯
            } else {
                viewBinding.qrCodeView.closeFlashlight() // 关闭闪光灯
            }
            it.isSelected = !it.isSelected
        }

        // Starts with the torch off, so the first onStart does not turn the light on.
        viewBinding.ivFlashLight.isSelected = false

        viewBinding.tvScanTips.setVisibleOrGone(true)
        viewBinding.tvScanTips.setDebouncedClickListener { finish() }
    }

    /**
     * Called by the scanner on a successful decode. A null result is passed back unchanged in the
     * extra.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrateDevice()
        viewBinding.qrCodeView.startSpot()
        val resultIntent = Intent().putExtra("result", result)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    /**
     * Runs from onStart and again after a grant. On a first launch with no permission it requests
     * directly. After an earlier denial it shows the rationale dialog, and the dialog's button
     * sends the same request.
     */
    private fun startCameraIfPermitted() {
        val cameraPermission = arrayOf(android.Manifest.permission.CAMERA)
        if (ContextCompat.checkSelfPermission(
                this,
                cameraPermission[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.qrCodeView.startCamera()
            viewBinding.qrCodeView.startSpotAndShowRect()
            // The torch is off after a camera restart, so the user's saved choice is applied again
            // here.
            if (viewBinding.ivFlashLight.isSelected) {
                viewBinding.qrCodeView.openFlashlight()
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission[0])) {
            AlertDialog.Builder(this).setMessage(getString(R.string.dialog_message_camera_permissions_rationale))
                .setPositiveButton(R.string.done) { _, _ ->
                    ActivityCompat.requestPermissions(
                        this,
                        cameraPermission,
                        1000
                    )
                }.show()
        } else {
            ActivityCompat.requestPermissions(this, cameraPermission, 1000)
        }
    }

    /**
     * 震动
     */
    private fun vibrateDevice() {
        (getSystemService(Service.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }

    override fun onStart() {
        super.onStart()
        startCameraIfPermitted()
    }

    override fun onStop() {
        viewBinding.qrCodeView.stopCamera()
        if (!viewBinding.ivFlashLight.isSelected) {
            viewBinding.qrCodeView.closeFlashlight()
        }
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.qrCodeView.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scanning resumes after any result returns, whatever its request or result code.
        viewBinding.qrCodeView.startSpotAndShowRect()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only this screen's own request code is handled. The permissions are checked again rather
        // than read from grantResults.
        if (requestCode == 1000) {
            if (PermissionUtils.checkPermissions(this, permissions)) {
                startCameraIfPermitted()
            } else {
                // When the permission is denied the camera stays off and only a toast is shown. A
                // later onStart will ask again.
                showToastRes(R.string.toast_not_camera_permissions)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
