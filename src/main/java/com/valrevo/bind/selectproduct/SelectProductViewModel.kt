package com.valrevo.bind.selectproduct

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class SelectProductViewModel @Inject constructor(val app: Application, val model: ProductModel) :
    DataViewModel(app, model) {

    /**
     * Holds the products of the latest load; each successful request replaces it.
     */
    val productList: MutableLiveData<ArrayList<Product>> by lazy {
        MutableLiveData<ArrayList<Product>>()
    }

    fun requestProducts(typeId: Int) {
        launch(true, {

            val res = model.getProducts(typeId, 0, 20)
            // Replaces the current list with the loaded page. An empty or missing page publishes
            // an empty list and marks the load finished.
            val list = ArrayList<Product>()
            val page = res.data
            val products = page?.list
            if (!products.isNullOrEmpty()) {
                list.addAll(products)
            }
            productList.value = list
            // 1 marks a finished load
            statusLiveData.value = 1
        }, {
            // Shows the server's message for ApiException when there is one; all other errors use
            // the generic network text.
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
