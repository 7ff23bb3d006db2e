/*
 * Exposes a lazily created LiveData of text for the demo screen; postWelcomeMessage sets a fixed
 * greeting with postValue, so it may be called from any thread.
 */
package com.valrevo.frame

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class DemoViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model) {

    val wordLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun postWelcomeMessage() {
        wordLiveData.postValue("你好，MVVM!")
    }
}
