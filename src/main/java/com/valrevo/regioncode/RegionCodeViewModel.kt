/*
 * Holds the downloaded region list in memory and publishes a flat list each time data arrives or
 * the keyword changes: filter by keyword, sort, then group by first letter. Each group is a
 * RegionData header followed by its hosts, so the published list mixes two types.
 */
package com.valrevo.regioncode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.regioncode.v2.RegionHost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

/**
 * 地区列表：按英文名首字母分组（一行 [RegionData] 组名，其后是该组的 [RegionHost]），可按名称或区号搜索。
 */
class RegionCodeViewModel @Inject constructor(val app: Application, val model: BaseModel) : DataViewModel(app, model) {

    private val regionList = MutableLiveData<List<Any>>()

    /**
     * Unfiltered list; it stays empty until loadRegionData succeeds, so a search before then
     * publishes an empty list.
     */
    private var regions: List<RegionHost> = emptyList()

    private var keyword = ""

    private val apiService: ApiService by lazy { model.createService(ApiService::class.java) }

    fun regionListLiveData(): MutableLiveData<List<Any>> = regionList

    fun loadRegionData() {
        launch(true, {
            // Fetched on the IO dispatcher; a null data field becomes an empty list.
            regions = withContext(Dispatchers.IO) { apiService.getArea() }.data.orEmpty()
            regionList.value = group(filter(keyword))
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Keeps the regions whose name, English name or code contains [text]; empty shows all.
     */
    fun searchRegion(text: String) {
        keyword = text.trim()
        regionList.value = group(filter(keyword))
    }

    private fun filter(text: String): List<RegionHost> {
        if (text.isEmpty()) return regions
        // Case-insensitive substring match on any of the three fields; a null field never matches.
        return regions.filter { host ->
            listOf(host.name, host.englishName, host.code).any { it?.contains(text, ignoreCase = true) == true }
        }
    }

    private fun group(list: List<RegionHost>): List<Any> {
        val items = mutableListOf<Any>()
        // Example: Brazil, Albania, Algeria give [A, Albania, Algeria, B, Brazil], because groupBy
        // keeps the sorted order of both keys and hosts. A host with no name sorts first, under
        // the header #.
        list.sortedBy { (it.englishName ?: it.name ?: "").uppercase() }
            .groupBy { (it.englishName ?: it.name ?: "#").take(1).uppercase() }
            .forEach { (letter, hosts) ->
                items.add(RegionData(letter, hosts))
                items.addAll(hosts)
            }
        return items
    }
}
