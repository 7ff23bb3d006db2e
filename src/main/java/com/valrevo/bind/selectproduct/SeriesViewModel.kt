/*
 * Loads product series through the model and publishes them, together with a load status, to the
 * screens that observe this view model.
 */
package com.valrevo.bind.selectproduct

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import app.ui.ext.showToast
import app.ui.ext.showToastRes

/**
 * 产品系列：绑定入口页与"按产品绑定"页共用
 */
class SeriesViewModel @Inject constructor(val app: Application, val model: ProductModel) :
    BaseViewModel<ProductModel>(app, model) {

    /**
     * Every request replaces the whole list.
     */
    val seriesList = MutableLiveData<List<Series>>()

    fun requestSeries() {
        launch(true, {
            val res = model.getSeries(1, 100)
            // A response with no data or no list publishes an empty list, so observers show the
            // no-data state instead of keeping stale items.
            seriesList.value = res.data?.list ?: emptyList()
            // 1 marks a finished load
            statusLiveData.value = 1
        }, {
            // An ApiException shows its own message when it has one, and otherwise the generic
            // network-error text.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            // 2 marks a failed load
            statusLiveData.value = 2
        })
    }
}
