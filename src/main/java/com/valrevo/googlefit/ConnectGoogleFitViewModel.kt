/*
 * View model for the Google Fit screen, injected with its model, adding nothing to DataViewModel.
 */
package com.valrevo.googlefit

import android.app.Application
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class ConnectGoogleFitViewModel @Inject constructor(app: Application,connectGoogleFitModel: ConnectGoogleFitModel) :
    DataViewModel(app,connectGoogleFitModel)
