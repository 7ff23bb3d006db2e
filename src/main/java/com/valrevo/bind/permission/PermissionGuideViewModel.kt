/*
 * Keeps a list of permission guides and a cursor into it, and publishes the guide at the cursor
 * through guideLiveData. initCurrentIndex sets the cursor, fetches device images, and gives each
 * guide the path whose file code matches its code through guideKeys. It then posts the current
 * guide. advance moves the cursor on and posts the next guide. guides must be set before
 * initCurrentIndex, or nothing gets an image and null is posted.
 */
package com.valrevo.bind.permission

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.bind.permission.bean.PermissionGuide
import com.valrevo.config.ConfigModel
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import logging.Logger

class PermissionGuideViewModel @Inject constructor(
    app: Application, model: PermissionGuideModel, val configModel: ConfigModel
) : BaseViewModel<BaseModel>(app, model) {
    val guideLiveData = MutableLiveData<PermissionGuide>()
    var guides: ArrayList<PermissionGuide>? = null
    private var currentIndex = 0;

    /**
     * Returns null when guides is unset or the index is at or past the end; with three guides,
     * index 3 gives null.
     */
    fun getGuideAt(index: Int): PermissionGuide? = guides?.let {
        if (index < it.size) {
            return guides!![index]
        } else {
            null
        }
    }

    /**
     * Falls back to GUIDE_CODE0 when there is no guide at the cursor.
     */
    fun currentCode(): Int {
        return getGuideAt(currentIndex)?.code ?: PermissionGuide.GUIDE_CODE0
    }

    fun initCurrentIndex(deviceType: String, index: Int) {
        currentIndex = index
        launch(showLoading = true, {
            val response = configModel.getDeviceImages(deviceType)
            guides?.forEach {
                // Takes the first image whose file code matches and overwrites any earlier url,
                // with null when nothing matches or the response has no data.
                it.imgUrl = response.data?.firstOrNull { it2 ->
                    it2.fileCode == guideKeys[it.code]
                }?.filePath
            }
            guideLiveData.postValue(getGuideAt(currentIndex))
        }, {
            // The failure branch still posts the current guide, so the screen goes on with the
            // images it already has.
            Logger.logError(it)
            guideLiveData.postValue(getGuideAt(currentIndex))
        })
    }

    fun advance() {
        // Pre-increment moves the cursor before lookup; stepping past the last guide posts null.
        guideLiveData.postValue(getGuideAt(++currentIndex))
    }

    companion object {
        // Guide code -> file code of its image in the device config
        val guideKeys = mapOf(
            PermissionGuide.GUIDE_CODE0 to "permission_guide_index",
            PermissionGuide.GUIDE_CODE1 to "permission_guide_call_reminder",
            PermissionGuide.GUIDE_CODE2 to "permission_guide_notification",
            PermissionGuide.GUIDE_CODE3 to "permission_guide_location"
        )
    }
}
