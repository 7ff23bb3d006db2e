/*
 * Fetches the detailed version of a sport record by id and publishes it through dortaNixLiveData.
 * loadTalteNia runs the request through launch and hands failures to a logging block.
 * getDortaNixDetailed performs the actual call on the IO dispatcher.
 */
package com.valrevo.sport.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import logging.Logger
class DortaNixViewModel @Inject constructor(app: Application, model: BaseModel) :
    DataViewModel(app, model) {

    private val model: BaseModel? = model

    /**
     * Created on first use; if model is null this stays null, and getDortaNixDetailed then returns
     * null.
     */
    private val api by lazy {
        this.model?.createService(ApiService::class.java)
    }

    val dortaNixLiveData = MutableLiveData<DBDortaNixBean>()

    suspend fun getDortaNixDetailed(sportId: Long): BaseResponse<DBDortaNixBean>? = withContext(Dispatchers.IO) {
        api?.getDortaNixDetailed(sportId)
    }

    fun loadTalteNia(sportId: Long) {
        launch(true, {
            var dortaNix: DBDortaNixBean? = null
            val response = getDortaNixDetailed(sportId)
            // A value is posted only for a successful response with non-null data; otherwise
            // observers keep their previous value.
            if (response?.isSuccess == true) {
                response.data?.let {
                    dortaNix = it
                }
            }
            dortaNix?.let {
                // postValue is used so the result can be delivered from a background thread.
                dortaNixLiveData.postValue(it)
            }
        }, {
            // A failure with no message is logged as an empty string.
            Logger.info(it.message ?: "")
        })
    }
}
