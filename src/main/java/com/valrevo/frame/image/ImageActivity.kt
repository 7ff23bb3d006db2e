/*
 * Shows a single image: on start it asks the view model for remote images and displays the last
 * one, and a button click loads the stored images and displays the first. Both results arrive
 * through LiveData observed with this activity as owner.
 */
package com.valrevo.frame.image

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityImageBinding
import app.ui.ext.loadImageUrl
@Route(path = "/image/activity")
class ImageActivity: Hilt_ImageActivity<ImageViewModel, ActivityImageBinding>() {
    override fun inflateBinding() = ActivityImageBinding.inflate(layoutInflater)

    override fun initView() {
        // Sets the status bar colour through ImmersionBar before the views are wired.
        ImmersionBar.with(this).statusBarColor(R.color.red_FF5353).init()


        viewBinding.viewButton.setOnClickListener {
            viewModel?.getAllLocalImage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.liveData?.observe(this) {
            // last() would throw on an empty list; the view model posts to liveData only when the
            // remote list is non-empty.
            viewBinding.iv.loadImageUrl(it.last().url)
        }
        // Requests remote images with the loading indicator enabled.
        viewModel?.getImage(true)

        viewModel?.localImageLiveData?.observe(this) {
            // firstOrNull leaves the current image unchanged when nothing is stored.
            it.firstOrNull()?.let { image -> viewBinding.iv.loadImageUrl(image.url) }
        }

    }



}

// The binding names the views after the layout's ids.
private val ActivityImageBinding.viewButton get() = viewImg
