/*
 * Hilt-injected view model for the nickname screen that only forwards the application and
 * BaseModel to DataViewModel and keeps no state.
 */
package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeNicknameViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) :
    DataViewModel(application, model)
