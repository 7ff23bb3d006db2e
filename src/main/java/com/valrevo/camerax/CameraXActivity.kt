/*
 * Runs a timed photo screen: once camera and storage permissions are granted, it binds a preview
 * and an image-capture use case to the activity lifecycle and keeps the screen on. A tap on the
 * shutter button, a volume key or a posted event starts a three-second countdown. Main-thread
 * handler messages drive the countdown, which ends by playing the shutter click and saving a JPEG.
 * The saved photo's Uri becomes a thumbnail that opens in a viewer when tapped. Switching cameras
 * flips isFrontCamera and rebinds both use cases.
 */
package com.valrevo.camerax

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ui.ext.invisible
import app.ui.ext.loadImage
import app.ui.ext.show
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.common.util.concurrent.ListenableFuture
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCameraxBinding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/camerax/activity")
class CameraXActivity : Hilt_CameraXActivity<CameraXViewModel, ActivityCameraxBinding>(),
    Handler.Callback {

    /**
     * Null until the first binding finishes; each rebind replaces it, so takePhoto uses the
     * instance bound to the current camera.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set by onImageSaved and read by the thumbnail click; while it is null the click does
     * nothing.
     */
    private var lastPhotoUri: Uri? = null
    private var shutterSound: MediaActionSound? = null
    /**
     * Seconds left to show; handleMessage counts it down and puts it back to 3 after each capture.
     */
    private var countdown: Int = 3
    private val countdownMessage: Int = 0x1000
    /**
     * Bound to the main looper with this activity as callback, so countdown steps run on the UI
     * thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    private var isFrontCamera = true

    /**
     * Request code 10 is matched in onRequestPermissionsResult, which repeats the start-camera and
     * keep-screen-on steps once access is granted.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Request camera permissions
        if (hasPermissions()) {
            startCamera()
            DeviceManager.getInstance(this).keepScreenOn()
        } else {
            // Request permissions
            ActivityCompat.requestPermissions(this, permissions, 10)
        }

        cameraExecutor = Executors.newSingleThreadExecutor()
        shutterSound = MediaActionSound()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor once the provider is ready, so get() in
        // bindCameraUseCases returns without blocking.
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder()
            .build()
            .also {
                it.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
            }

        imageCapture = ImageCapture.Builder().build()

        val cameraSelector =
            if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

        // unbindAll comes first so a camera switch does not leave the old selector's use cases
        // bound; binding failures are only logged.
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (exc: Exception) {
            Logger.error(exc, "Use case binding failed")
        }
    }

    override fun inflateBinding(): ActivityCameraxBinding {
        return ActivityCameraxBinding.inflate(layoutInflater)
    }


    /**
     * True only when every entry in permissions is granted; one denial gives false.
     */
    private fun hasPermissions() =
        permissions.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }

    private fun playShutterSound() {
        shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
    }

    /**
     * Each countdown message shows the current number and schedules the next step a second later:
     * starting at 3, three messages show 3, 2 and 1, and the fourth, finding 0, hides the text,
     * resets to 3, plays the click and captures, about three seconds after the start.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == countdownMessage) {
            if (countdown > 0) {
                if (!viewBinding.countTimeText.isShown) {
                    viewBinding.countTimeText.show()
                }
                viewBinding.countTimeText.text = countdown.toString()
                countdown--
                handler.sendEmptyMessageDelayed(countdownMessage, 1000)
            } else {
                if (viewBinding.countTimeText.isShown) {
                    viewBinding.countTimeText.invisible()
                }
                // Drops any still-pending countdown message so no extra step runs after the
                // capture.
                handler.removeMessages(countdownMessage)
                countdown = 3
                //播放声音
                playShutterSound()
                takePhoto()
            }
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false
    }

    override fun initView() {
        viewBinding.takePhotoButton.setDebouncedClickListener {
            // While a countdown step is pending, taps are ignored, so repeated taps or volume
            // presses cannot start overlapping countdowns.
            if (!handler.hasMessages(countdownMessage)) {
                handler.sendEmptyMessage(countdownMessage)
            }
        }
        viewBinding.switchCameraButton.setDebouncedClickListener {
            // Flipping the flag and restarting rebinds the preview and capture to the other
            // default camera.
            isFrontCamera = !isFrontCamera
            startCamera()
        }

        viewBinding.previewImage.setDebouncedClickListener {
            lastPhotoUri?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The read grant lets the viewer open a content Uri; before Android N the Uri
                    // is a file Uri that needs no grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    setDataAndType(it, "image/*")
                }
                startActivity(intent)
            }
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // Time down to milliseconds, so shots within the same second still get distinct names.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis()) + ".jpg"

        val contentValues = ContentValues().apply {
            //1-生成路径
            when (Build.BRAND.uppercase(Locale.ROOT)) {
                "MEIZU", "OPPO" -> {
                    // On these brands the photo goes into DCIM/, on all others into DCIM/Camera/;
                    // below Android Q the same value also builds the file path.
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                }

                else -> {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/")
                }
            }
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }


         lateinit var outputOptions: ImageCapture.OutputFileOptions
        var photoFile: File? = null
        //2-设置保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the photo is inserted through MediaStore with contentValues, and the
            // callback then reports the inserted Uri.
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            outputOptions = OutputFileOptions.Builder(
                contentResolver,
                contentUri, contentValues
            ).build()
        } else {
            // Below Q the file goes under the external storage root plus the relative path, for
            // example <root>/DCIM/Camera/<name>.jpg, which relies on WRITE_EXTERNAL_STORAGE.
            photoFile = File(
                "${Environment.getExternalStorageDirectory().absolutePath}/${contentValues.getAsString(
                    MediaStore.Images.Media.RELATIVE_PATH
                )}",
                name
            )
            //参数1：File对象，接下来拍摄的图片将保存在这个参数指定的文件中
            outputOptions = OutputFileOptions.Builder(photoFile).build()
        }

        // Set up image capture listener, which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Failures are only logged; lastPhotoUri and the thumbnail keep the previous
                // photo.
                override fun onError(exc: ImageCaptureException) {
                    Logger.error(exc, "Photo capture failed: ${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Runs on the main executor, so the thumbnail can be updated directly here.
                    val savedUri = output.savedUri
                    if (savedUri != null) {
                        lastPhotoUri = savedUri
                    } else {
                        // Fall back to the file written on devices below Android Q
                        photoFile?.let { file ->
                            lastPhotoUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                // A file Uri is used only before Android N; from N a FileProvider
                                // content Uri is built, and its fixed authority must match a
                                // provider declared for the app.
                                Uri.fromFile(file)
                            } else {
                                FileProvider.getUriForFile(this@CameraXActivity, "com.renrolin.talbeto.fileProvider", file)
                            }

                            // Scanning adds the directly written file to the media index so other
                            // apps can see it; the completion callback ignores its results.
                            MediaScannerConnection.scanFile(this@CameraXActivity, arrayOf(file.absolutePath), arrayOf("image/jpeg")) { _, _ -> }
                        }
                    }

                    Logger.d("Photo capture succeeded: ${lastPhotoUri?.path}")

                    // Loads the thumbnail using the dp_3 dimension and a default placeholder
                    // image.
                    lastPhotoUri?.let { viewBinding.previewImage.loadImage(it, resources.getDimensionPixelSize(R.dimen.dp_3), R.mipmap.ic_default_photo) }
                }
            }
        )
    }

    override fun onDestroy() {
        // Pending countdown messages are removed first so no step touches views or the camera
        // after destruction.
        handler.removeMessages(countdownMessage)
        cameraExecutor.shutdown()
        shutterSound?.release()
        shutterSound = null
        DeviceManager.getInstance(this).stopKeepScreenOn()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys act as the shutter; returning true consumes them so the volume does not
        // change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewBinding.takePhotoButton.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread only while registered, which is between onResume and onPause; a
     * message whose what is 8 acts like a shutter tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        when (message.what) {
            8 -> {
                //倒计时
                viewBinding.takePhotoButton.performClick()
            }

        }
    }
    override fun onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If any permission is still missing, the activity shows a toast and closes, because the
        // camera cannot start.
        if (requestCode == 10) {
            if (hasPermissions()) {
                startCamera()
                DeviceManager.getInstance(this).keepScreenOn()
            } else {
                showToast("Permissions not granted by the user.")
                finish()
            }
        }
    }

    /**
     * Registration here pairs with the unregister in onPause, so events reach the activity only
     * while it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault()
            .register(this)
    }

    override fun isImmersive(): Boolean = true

    companion object {
        /**
         * Both permissions must be granted; the storage permission serves the direct-file path
         * used below Android Q.
         */
        private val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

// The binding names the views after the layout's ids.
private val ActivityCameraxBinding.countTimeText get() = tvCountTime
private val ActivityCameraxBinding.takePhotoButton get() = ibTakePhoto
private val ActivityCameraxBinding.switchCameraButton get() = ibSwitchCamera
private val ActivityCameraxBinding.previewImage get() = ivPreview
