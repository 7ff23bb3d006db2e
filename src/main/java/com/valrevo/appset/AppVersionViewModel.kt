/*
 * View model for the version screen; its only state is the isVersionUpdate flag, created lazily on
 * first access.
 */
package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.appset.http.AppVersionModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class AppVersionViewModel @Inject constructor(
    app: Application,
    model: AppVersionModel,
) : BaseViewModel<AppVersionModel>(app, model) {

    val isVersionUpdate by lazy { MutableLiveData<Boolean>() }

}
