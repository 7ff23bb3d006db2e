/*
 * Exposes the selected DBDortaNixBean for a sport data screen through a lazily created LiveData,
 * filled from a Bundle's "sport_record" entry or directly through setBean. Unlike the chart view
 * model, whichever of the two calls runs last wins.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class SportDataViewModel @Inject constructor(
    application: Application, model: SportDataModel
) :
    BaseViewModel<SportDataModel>(application, model) {

    val dortaNixLiveData: MutableLiveData<DBDortaNixBean> by lazy { MutableLiveData() }

    fun loadBeanFromBundle(bundle: Bundle?) {
        // A null bundle or a missing key yields null, and then the LiveData keeps its current
        // value.
        val bean = bundle?.getParcelable<DBDortaNixBean>("sport_record")
        bean?.let {
            dortaNixLiveData.value = bean
        }
    }

    fun setBean(bean: DBDortaNixBean) {
        dortaNixLiveData.value = bean
    }
}
