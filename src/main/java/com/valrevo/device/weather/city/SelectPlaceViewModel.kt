/*
 * Empty view model that supplies SelectPlaceActivity's DataViewModel type, with Application and
 * BaseModel injected.
 */
package com.valrevo.device.weather.city

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class SelectPlaceViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model) {
}
