/*
 * Backs the feedback screen: it loads the problem types into LiveData for the screen to observe,
 * asks for storage permission before opening the image picker, shrinks a picked bitmap into a
 * cached JPEG whose path goes back through a callback, and checks the form before sending it.
 * Network calls go through the base class launch with a loading flag and an error block that turns
 * an ApiException message, or the network-error string, into a toast. One shared shake animation
 * marks whichever input failed a check.
 */
package com.valrevo.appset

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.date.PrefKeys
import app.user.session.UserSession
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.appset.http.FeedbackModel
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.databinding.ActivityFeedbackBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.http.ApiException
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.helper.shakeView
import app.ui.ext.isEmail

class FeedbackViewModel @Inject constructor(val app: Application, val feedbackModel: FeedbackModel) :
    BaseViewModel<FeedbackModel>(app, feedbackModel) {


    /**
     * A single instance, built on first use, is started on whichever view failed a check in
     * submitClick.
     */
    val animation2 by lazy {
        createAnimation()
    }

    /**
     * Filled only by getProblemType when the response code is the success code.
     */
    val feedbackStyleEntyLiveData by lazy {
        MutableLiveData<ArrayList<FeedbackStyleEnty>>()
    }


    /**
     * Nothing happens below API 23. The picker result comes back to the activity with request code
     * 1, and the permission result with request code 101.
     */
    fun selectImage(context: Activity) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            val selfPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val selfPermission2 =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (selfPermission == PackageManager.PERMISSION_GRANTED && selfPermission2 == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                context.startActivityForResult(intent, 1)
            } else {
                val writeStorage =
                    ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val readStorage = ActivityCompat.shouldShowRequestPermissionRationale(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // The settings prompt opens when either rationale flag is false, which on Android
                // covers both a first request and a denial with "don't ask again". The permission
                // request below is made in either case.
                if (!writeStorage || !readStorage) {
                    dialog(context)
                }
                ActivityCompat.requestPermissions(
                    context, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 101
                )
            }
        }
    }

    /**
     * Shows the prompt only for a BaseActivity. The positive button opens the app's settings page
     * and the negative button does nothing.
     */
    fun dialog(context: Activity) {
        if (context is BaseActivity<*, *>) {
            context.showAppLaunchPermissionPrompt(
                negativeClick = {

                },
                positiveClick = {
                    context.openAppSettingsFromActivity()
                })
        }
    }

    /**
     * 压缩图片
     */
    fun compressImg(bitmap: Bitmap, callback: (String) -> Unit) {
        launch {
            val saveFile = withContext(Dispatchers.IO) {
                // Scaling happens only when both sides exceed 1080, and the larger ratio brings
                // the shorter side to 1080. For example, 4000x2000 gives ratios 0.27 and 0.54, so
                // the result is 2160x1080.
                val scaleBitmap = if (bitmap.width > 1080 && bitmap.height > 1080) { //如果图片太大，先进行压缩
                    val maxRatioWidth = 1080f / bitmap.width
                    val maxRatioHeight = 1080f / bitmap.height
                    // The last argument lets ImageUtils recycle the source bitmap, so the caller
                    // must not draw it afterwards.
                    ImageUtils.scale(bitmap, Math.max(maxRatioWidth, maxRatioHeight), Math.max(maxRatioWidth, maxRatioHeight), true)
                } else {
                    bitmap
                }

                val file = File(app.cacheDir, "temp_img")
                if (!file.exists()) file.mkdirs()
                // The millisecond timestamp names each JPEG, so two saves in the same millisecond
                // would share one file.
                val newImageFile = File(file, "${Date().time}.jpg")
                ImageUtils.save(scaleBitmap, newImageFile, Bitmap.CompressFormat.JPEG, 80)
                newImageFile
            }
            // The callback runs after the IO block has finished and receives the absolute path of
            // the saved JPEG.
            callback.invoke(saveFile.path)

        }
    }

    /**
     * Shakes the view 10 px either way for 20 ms per pass. With repeatCount 2 and REVERSE mode it
     * makes three passes, going out, back and out again.
     */
    private fun createAnimation(): TranslateAnimation {
        val translateAnimation = TranslateAnimation(10f, -10f, 0f, 0f)
        translateAnimation.run {
            interpolator = OvershootInterpolator()
            duration = (1000 / 50).toLong()
            repeatCount = 2
            repeatMode = Animation.REVERSE
        }
        return translateAnimation
    }


    fun getProblemType(mActivity: Activity) {
        launch(showLoading = true, {
            val listBaseResponseData = feedbackModel.fetchProblemTypes()
            // A null response shows the network-error toast. A non-success code shows the server's
            // message instead.
            if (listBaseResponseData != null && listBaseResponseData.toString() != "") {
                if (listBaseResponseData.code == BaseResponse.SUCCESS_CODE) {
                    feedbackStyleEntyLiveData.postValue(listBaseResponseData.data)
                } else {
                    mActivity.showToast(listBaseResponseData.message.toString())
                }
            } else {
                mActivity.showToastRes(R.string.toast_network_error)
            }
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }


    /**
     * The checks run in a fixed order and stop at the first failure: the checkbox must be ticked,
     * then the trimmed description must not be empty, then a phone or an email must be given, then
     * any email given must be well formed.
     */
    fun submitClick(mActivity: Activity, mActivityFeedbackBinding: ActivityFeedbackBinding, type: Int, file: ArrayList<String>) {
        //判断是否勾选
        if (!mActivityFeedbackBinding.feekbackChoice0ActicityFeedback.isChecked) {
            mActivityFeedbackBinding.feekbackChoice0ActicityFeedback.shakeView(mActivityFeedbackBinding.feekbackChoice0ActicityFeedback)
            mActivityFeedbackBinding.uploadLogActicityFeedback.startAnimation(animation2)
            return
        }

        //描述
        val description = mActivityFeedbackBinding.uploadLogActivityFeedback.text.toString().trim()
        if (TextUtils.isEmpty(description)) {
            mActivity.showToastRes(R.string.feedback_activity_sugeest_null)
            mActivityFeedbackBinding.uploadLogActivityFeedback.startAnimation(animation2)
            return
        }
        //手机
        val phone = mActivityFeedbackBinding.phoneNumberActivityFeedback.text.toString().replace(" ", "")
        //邮箱
        val email = mActivityFeedbackBinding.emailActivityFeedback.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            mActivity.showToastRes(R.string.feedback_activity_phone_num_null)
            mActivityFeedbackBinding.phoneNumberActivityFeedback.startAnimation(animation2)
            return
        }

        if (email.isNotEmpty() && !email.isEmail()) {
            app.showToastRes(R.string.login_regist_format_error)
            return
        }

        // The map is the request body. The name comes from shared preferences and the user id from
        // the session.
        val map = HashMap<String, Any>()
        map["description"] = description //反馈描述
        map["feedback_type"] = type  //反馈类型
        map["name"] = SPUtils.getInstance().getString(PrefKeys.usernameKey)  //问题反馈用户名
        map["userId"] = UserSession.getUserId().toInt()
        map["email"] = email
        map["mobile"] = phone

        // Only failures are handled here. Sending the map and image paths is left to
        // feedbackModel.submit.
        launch(showLoading = true, {
            feedbackModel.submit(mActivity, map, file)
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
