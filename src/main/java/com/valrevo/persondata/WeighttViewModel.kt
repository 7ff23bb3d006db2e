/*
 * Hilt-injected view model for the weight screen that adds nothing to DataViewModel and passes its
 * application and model straight through.
 */
package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WeighttViewModel @Inject constructor(
    application: Application,
    model: BaseModel,
) :
    DataViewModel(application, model)
