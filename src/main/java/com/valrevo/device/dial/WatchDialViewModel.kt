/*
 * An empty view model that only passes its injected Application and BaseModel on to DataViewModel.
 */
package com.valrevo.device.dial

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class WatchDialViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model) {


}
