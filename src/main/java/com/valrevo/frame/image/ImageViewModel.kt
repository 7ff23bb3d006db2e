/*
 * Holds two LiveData lists for the image screen: remote results in liveData and stored records in
 * localImageLiveData. Each is filled by a coroutine started through the base class's launch. A
 * non-empty remote fetch also hands its first image to the model for saving.
 */
package com.valrevo.frame.image

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseViewModel
import app.entity.ImageData
import javax.inject.Inject
import logging.Logger

/**
 * 图片列表视图模型。
 */

class ImageViewModel @Inject constructor(application: Application, private val model: ImageModel) : BaseViewModel<ImageModel>(application, model) {

    /**
     * 定义页面展示的内容。
     */
    val liveData by lazy { MutableLiveData<List<ImageData>>() }

    /**
     * 定义本地存散落的图片数据。
     */
    val localImageLiveData by lazy { MutableLiveData<List<ImageData>>() }


    /**
     * 获取本地存储图片数据。
     */
    fun getAllLocalImage() = launch {
        localImageLiveData.value = model.getAllLocalImage()
    }

    /**
     * 获取远程图片数据。
     *
     * [showLoading] 是否显示加载框。
     */
    fun getImage(showLoading: Boolean = false) = launch(showLoading) {
        val result = model.getRemoteImages()
        if (result.images.isNotEmpty()) {
            result.images.map { it.url = it.url.replace("http://", "https://") }
            Logger.info(result.toString())
            liveData.value = result.images
            // Only the first image is passed on, so each fetch stores at most one record.
            model.saveImages(result.images[0])
        }
    }

}
