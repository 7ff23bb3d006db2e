/*
 * View model for the about screen, built by injection with the application, the about model and
 * two device models; the application and about model go to DataViewModel.
 */
package com.valrevo.device.about

import android.app.Application
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class AboutViewModel @Inject constructor(
    app: Application,
    model: AboutModel,
    deviceModel: DeviceModel,
    deviceStateModel: DeviceStateModel
) : DataViewModel(app, model) {


}
