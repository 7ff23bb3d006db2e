/*
 * Hilt-injected view model for the calendar screen. It only passes the application and model to
 * DataViewModel.
 */
package com.valrevo.frame.calendar

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CalendarViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model)
