/*
 * Checks and packages the feedback fields, then sends them through CustomizeFeedbackModel. Network
 * and API failures are reported as toasts. Picked bitmaps are scaled down on the IO dispatcher and
 * saved as JPEG files in the app cache, and the file path is returned through a callback. Before
 * opening the gallery, it checks storage permissions. The gallery uses request code 1, which the
 * Activity's onActivityResult expects.
 */
package com.valrevo.faq

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ImageUtils
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseViewModel

import java.io.File
import java.util.Date

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.date.PrefKeys
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.http.ApiException

class CustomizeFeedbackViewModel @Inject constructor(
    val app: Application, model: CustomizeFeedbackModel
) : BaseViewModel<CustomizeFeedbackModel>(app, model) {

    private val customizeFeedbackModel = model

    /**
     * Sends the feedback: [description] is required; the contact fields go as given and the picked
     * [image], if any, is uploaded with it. The screen closes once the feedback is stored.
     */
    fun submit(activity: Activity, description: String, mobile: String, email: String, image: String?) {
        // A blank or whitespace-only description stops here with a toast, and nothing is sent.
        if (description.isBlank()) {
            activity.showToastRes(R.string.feedback_activity_sugeest_null)
            return
        }
        // The description, email and mobile are trimmed. The name comes from the stored username
        // preference and is not typed by the user.
        val params = mapOf<String, Any>(
            "description" to description.trim(),
            "name" to SPUtils.getInstance().getString(PrefKeys.usernameKey),
            "userId" to UserSession.getUserId(),
            "email" to email.trim(),
            "mobile" to mobile.trim(),
        )
        launch(true, {
            // With no image, listOfNotNull gives an empty list, so no file goes with the feedback.
            customizeFeedbackModel.submit(activity, params, listOfNotNull(image))
        }, {
            // An ApiException shows its own message, or the network-error text if its message is
            // null. Any other failure shows the network-error text.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    fun compressImg(bitmap: Bitmap, callback: (String) -> Unit) {
        launch {
            val saveFile = withContext(Dispatchers.IO) {
                // Only images with both sides over 1080 are scaled. For example, 2160x4320 gives
                // factors 0.5 and 0.25; the larger one, 0.5, yields 1080x2160. A 1000x3000 image
                // is kept as is.
                val compressedBitmap = if (bitmap.width > 1080 && bitmap.height > 1080) {
                    // scale so that the shorter side becomes 1080
                    val scale = max(1080f / bitmap.width, 1080f / bitmap.height)
                    ImageUtils.scale(bitmap, scale, scale, true)
                } else {
                    bitmap
                }
                val cacheDir = File(app.cacheDir, "temp_img")
                if (!cacheDir.exists()) cacheDir.mkdirs()

                // The file name is the current time in milliseconds, so each pick normally gets
                // its own file.
                val fileName = "${Date().time}.jpg"
                val file = File(cacheDir, fileName)

                // The bitmap is saved as a JPEG at quality 80.
                ImageUtils.save(
                    compressedBitmap,
                    file,
                    Bitmap.CompressFormat.JPEG,
                    80
                )

                file
            }

            // The callback receives the path after the IO block returns, back in the coroutine
            // started by launch.
            callback(saveFile.path)
        }
    }

    fun requestImagePick(context: Activity) {
        // Below API level M, nothing happens, so no gallery is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isWritePermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val isReadPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (isWritePermissionGranted && isReadPermissionGranted) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                context.startActivityForResult(intent, 1)
            } else {
                // The infix and evaluates both rationale checks. The prompt is shown unless a
                // rationale is due for both permissions. The permission request on the next lines
                // is made in either case.
                val isShould = ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) and ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                if (!isShould) {
                    dialog(context)
                }
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 101)
            }
        }
    }

    /**
     * The prompt is shown only when the activity is a BaseActivity. Its first action does nothing;
     * its second opens this app's settings page.
     */
    fun dialog(context: Activity) {
        if (context is BaseActivity<*, *>) {
            context.showAppLaunchPermissionPrompt({
            }, {
                context.openAppSettingsFromActivity()
            })
        }
    }

}
