/*
 * Runs the feedback form. It fills a contact field from the logged-in username and keeps a live
 * character count under the description. The image button calls the view model's requestImagePick,
 * which opens the gallery with request code 1. onActivityResult answers that code by having the
 * view model compress the picked bitmap. Its callback stores the compressed path in imagePath and
 * shows a preview. The submit button reads every field at click time and passes them, together
 * with imagePath, to the view model.
 */
package com.valrevo.faq

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCustomizeFeedbackBinding
import com.valrevo.mvvm.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.date.PrefKeys
import app.date.WindowStyler
import app.helper.PathUtils
import app.ui.ext.NavigationHelper
import app.ui.ext.loadImageUrl
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener

/**
 * Hilt provides the view model and binding types through the generated base class. The route path
 * lets other screens open this one by name.
 */
@AndroidEntryPoint
@Route(path = "/user/customizeFeedbackActivity")
class CustomizeFeedbackActivity : Hilt_CustomizeFeedbackActivity<CustomizeFeedbackViewModel, ActivityCustomizeFeedbackBinding>() {

    /**
     * The compressed copy of the picked image, sent with the feedback.
     */
    private var imagePath: String? = null

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * A scroll change of the content opens nothing; help opens from the help button.
     */
    private fun onContentScrolled(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    /**
     * Requires a logged-in user: a null login result throws here. The area-code test is a
     * substring match, not an equality check. Any stored code containing "86" puts the username in
     * the phone field; every other code puts it in the email field.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val areaCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey)
        if (areaCode.contains("86")) {
            viewBinding.phoneEdit.setText(UserSession.getLoginResult()!!.username)
        } else {
            viewBinding.emailEdit.setText(UserSession.getLoginResult()!!.username)
        }
    }

    override fun inflateBinding(): ActivityCustomizeFeedbackBinding {
        return ActivityCustomizeFeedbackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackClick(it) }
        viewBinding.helpButton.setOnClickListener { NavigationHelper.openHelp(this) }
        viewBinding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // After each edit the counter shows the current length over 300. For example, 42 typed
        // characters show "42/300".
        var text = viewBinding.uploadLogActivityFeedback
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.wordCount.text = "${s?.length}/300"
            }
        })
        // Tapping anywhere on the row flips the checkbox. The submit call does not read this
        // checkbox.
        viewBinding.uploadLogLayout.setDebouncedClickListener {
            viewBinding.uploadLogCheckBox.isChecked = !viewBinding.uploadLogCheckBox.isChecked
        }
        viewBinding.feedbackPlusActivityFeedbackChild.setDebouncedClickListener {
            viewModel!!.requestImagePick(this)
        }
        viewBinding.submitActicityFeedback.setDebouncedClickListener {
            viewModel?.submit(this, viewBinding.uploadLogActivityFeedback.text.toString(),
                viewBinding.phoneEdit.text.toString(), viewBinding.emailEdit.text.toString(), imagePath)
        }
    }


    /**
     * 选择图片结果
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Code 1 is the request code requestImagePick uses for the gallery intent. The result code
        // is not checked.
        if (requestCode == 1) {
            val uri = intent?.data
            if (intent != null && uri != null) {
                // Both a file path and a decoded bitmap are needed. If either is null, the method
                // returns at once, and super.onActivityResult is skipped for that call.
                val imgPath = PathUtils.getFilePathFromUri(this, uri) ?: return
                // 从URI获取原始Bitmap
                val originalBitmap = PathUtils.getBitmapFromUri(uri, this) ?: return
                // The callback runs only after the view model has written the compressed JPEG.
                // imagePath then holds that cache file, while the preview loads the original
                // picked path.
                viewModel?.compressImg(originalBitmap) {
                    imagePath = it
                    // This long-press handler exists only after an image has been picked. It drops
                    // the image from the next submit and restores the add-image placeholder.
                    viewBinding.feedbackPlusActivityFeedbackChild.setOnLongClickListener {
                        imagePath = null
                        WindowStyler.applyDefault(this)
                        viewBinding.feedbackPlusActivityFeedbackChild.setImageResource(R.mipmap.feedback_add_img_icon)
                        true
                    }
                    viewBinding.feedbackPlusActivityFeedbackChild.loadImageUrl(imgPath)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
