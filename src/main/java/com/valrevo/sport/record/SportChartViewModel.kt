/*
 * Holds the selected DBDortaNixBean for a chart screen in a lazily created LiveData that observers
 * read. A record can arrive from a Bundle under the key "sport_record" or be pushed with setBean.
 * Once setBean has run, the beanSetManually flag keeps any later bundle read from replacing the
 * pushed record.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class SportChartViewModel @Inject constructor(
    app: Application, model: SportChartModel
) :
    BaseViewModel<SportChartModel>(app, model) {

    private var beanSetManually = false

    val dortaNixLiveData: MutableLiveData<DBDortaNixBean> by lazy { MutableLiveData() }

    fun loadBeanFromBundle(bundle: Bundle?) {
        // A bean already set through setBean(...) takes precedence over the one in the bundle.
        val bean = bundle?.getParcelable<DBDortaNixBean>("sport_record")
        if (!beanSetManually && bean != null) {
            dortaNixLiveData.value = bean
        }
    }

    fun setBean(bean: DBDortaNixBean) {
        dortaNixLiveData.value = bean
        beanSetManually = true
    }
}
