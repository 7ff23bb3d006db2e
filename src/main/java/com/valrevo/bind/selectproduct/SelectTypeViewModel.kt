/*
 * Loads the product types from a ProductCatalog built on the application and publishes them as
 * LiveData. The load runs synchronously on the caller's thread, so calls must come from the main
 * thread.
 */
package com.valrevo.bind.selectproduct

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.product.ProductCatalog
import app.product.ProductType
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class SelectTypeViewModel @Inject constructor(private val app: Application, model: ProductModel) :
    DataViewModel(app, model) {

    val productTypeList by lazy { MutableLiveData<ArrayList<ProductType>>() }

    fun loadProductTypes() {
        val catalog = ProductCatalog(app)
        productTypeList.value = catalog.productTypes
    }
}
