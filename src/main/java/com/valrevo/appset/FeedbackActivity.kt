/*
 * A feedback form: the view model loads problem types into a three-column grid, the user picks
 * one, writes a description of at most 500 characters, adds up to three images and enters contact
 * details. Chosen images come back through onActivityResult, are compressed by the view model, and
 * are kept as paths in images. The submit button hands the selected type id and that same list
 * object to the view model. The three-image limit is kept only by hiding the add button.
 */
package com.valrevo.appset

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.appset.adapter.ProblemTypeAdapter
import com.valrevo.databinding.ActivityFeedbackBinding
import com.valrevo.databinding.ActivityFeedbackImageItemBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 意见反馈：问题类型、问题描述、最多 3 张图片和联系方式。
 */
@AndroidEntryPoint
@Route(path = "/appset/feedbackActivity")
class FeedbackActivity : Hilt_FeedbackActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    private val maxImages = 3

    private val maxDescriptionLength = 500

    private val typeAdapter = ProblemTypeAdapter()

    /**
     * Paths of the compressed images, in the order they are shown.
     */
    private val images = ArrayList<String>()

    override fun inflateBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // When the types reload, a selection still in the new list is kept; an empty list leaves
        // selectedId unchanged.
        viewModel?.feedbackStyleEntyLiveData?.observe(this) { types ->
            typeAdapter.typeList = types
            // The first type is chosen until the user picks another.
            if (types.isNotEmpty() && types.none { it.id == typeAdapter.selectedId }) {
                typeAdapter.selectedId = types[0].id
            }
            typeAdapter.notifyDataSetChanged()
        }
        viewModel?.getProblemType(this)
    }

    override fun initView() {
        viewBinding.backActivityFeedback.setBackAction { finish() }
        viewBinding.problemTypeGridview.layoutManager = GridLayoutManager(this, 3)
        // Each item view carries its type id as its tag, and that id becomes the selection.
        typeAdapter.setOnItemClickListener { view ->
            typeAdapter.selectedId = view.tag as Int
            typeAdapter.notifyDataSetChanged()
        }
        viewBinding.problemTypeGridview.adapter = typeAdapter

        showDescriptionLength(0)
        viewBinding.uploadLogActivityFeedback.doAfterTextChanged { text ->
            if ((text?.length ?: 0) > maxDescriptionLength) {
                // Pasting text up to 520 characters drops characters 500 to 519; the deletion
                // fires this listener again with length 500, which only updates the counter.
                text?.delete(maxDescriptionLength, text.length)
            }
            showDescriptionLength(text?.length ?: 0)
        }
        viewBinding.feedbackPlusActivityFeedbackChild.setDebouncedClickListener {
            viewModel?.selectImage(this)
        }
        viewBinding.phoneClearImg.setOnClickListener { viewBinding.phoneNumberActivityFeedback.text.clear() }
        viewBinding.emailClearImg.setOnClickListener { viewBinding.emailActivityFeedback.text.clear() }
        viewBinding.submitActicityFeedback.setDebouncedClickListener {
            viewModel?.submitClick(this, viewBinding, typeAdapter.selectedId, images)
        }
    }

    private fun showDescriptionLength(length: Int) {
        viewBinding.fontCountsActivityFeedback.text = "$length/$maxDescriptionLength"
    }

    /**
     * Shows [path] before the add button; the add button goes once [maxImages] are chosen.
     */
    private fun addImage(path: String) {
        images.add(path)
        val parent = viewBinding.feedbackPlusActivityFeedbackChildParent
        val item = ActivityFeedbackImageItemBinding.inflate(layoutInflater, parent, false)
        item.ivImage.setImageURI(Uri.fromFile(File(path)))
        item.ivDelete.setOnClickListener {
            // Removing by value drops the first equal path, and the add button returns because
            // fewer than maxImages remain.
            images.remove(path)
            parent.removeView(item.root)
            viewBinding.feedbackPlusActivityFeedbackChild.setVisibleOrGone(true)
        }
        // Each new image goes in just before the add button, so images appear in the order they
        // were picked with the button last.
        parent.addView(item.root, parent.indexOfChild(viewBinding.feedbackPlusActivityFeedbackChild))
        viewBinding.feedbackPlusActivityFeedbackChild.setVisibleOrGone(images.size < maxImages)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the picker FeedbackViewModel.selectImage starts.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            // A stream that cannot be opened or decoded ends here, and no image is added.
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
            viewModel?.compressImg(bitmap) { path -> addImage(path) }
        }
    }
}
