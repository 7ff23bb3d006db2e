/*
 * Publishes the cached regions at once when there are any, then requests the server list, caches
 * it and publishes again. Each publish goes through the current keyword, and errors show only when
 * nothing is on screen.
 */
package com.valrevo.regioncode.v2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject

/**
 * 区号列表：先显示缓存的地区，再用服务器的列表替换并缓存；可按名称、英文名或区号搜索。
 */
class RegionCodeViewModelV2 @Inject constructor(val app: Application, val model: RegionCodeModelV2) :
    BaseViewModel<RegionCodeModelV2>(app, model) {

    /** The regions shown, after the search filter. */
    val items = MutableLiveData<List<RegionHost>>()

    private var regions: List<RegionHost> = emptyList()

    private var keyword = ""

    fun loadRegions() {
        model.getCachedRegionList()?.let {
            regions = it
            items.value = filter(keyword)
        }
        // The first argument is true only when no cached list was found.
        launch(regions.isEmpty(), {
            val list = model.getRegionCode().data.orEmpty()
            regions = list
            // Cached before publishing, so the next loadRegions starts from this list.
            model.cacheRegionList(list)
            items.value = filter(keyword)
        }, {
            // With a cached list on screen a failed refresh stays silent.
            if (regions.isNotEmpty()) return@launch
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Filters the held list without a request; the keyword also applies when the server list
     * arrives.
     */
    fun search(text: String) {
        keyword = text.trim()
        items.value = filter(keyword)
    }

    private fun filter(text: String): List<RegionHost> {
        // An empty keyword returns the held list itself, unfiltered.
        if (text.isEmpty()) return regions
        return regions.filter { host ->
            listOf(host.name, host.englishName, host.code).any { it?.contains(text, ignoreCase = true) == true }
        }
    }
}
