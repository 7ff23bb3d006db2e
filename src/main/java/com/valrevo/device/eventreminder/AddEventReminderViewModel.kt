/*
 * ViewModel for the add-reminder screen; it is injected with the application and
 * AddEventReminderModel and adds nothing to BaseViewModel.
 */
package com.valrevo.device.eventreminder

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class AddEventReminderViewModel @Inject constructor(app: Application, model: AddEventReminderModel) : BaseViewModel<AddEventReminderModel>(app, model)
