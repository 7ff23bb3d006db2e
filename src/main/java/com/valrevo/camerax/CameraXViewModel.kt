/*
 * Hilt-injected view model for the camera screen, adding nothing to DataViewModel beyond its
 * constructor.
 */
package com.valrevo.camerax

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CameraXViewModel @Inject constructor(app: Application, model: BaseModel) :
    DataViewModel(app, model)
