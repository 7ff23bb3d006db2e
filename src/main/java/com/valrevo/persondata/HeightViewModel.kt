package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 * View model type for the height screen; it adds nothing and only passes the injected application
 * and model to DataViewModel.
 */
class HeightViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {
}
