/*
 * Injectable view model that hands the Application and FindWatchModel to BaseViewModel, adding no
 * logic.
 */
package com.valrevo.device.findwatch

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class FindWatchViewModel @Inject constructor(app: Application, model: FindWatchModel) :
    BaseViewModel<FindWatchModel>(app, model) {

}
