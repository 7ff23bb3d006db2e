/*
 * Model for the add-reminder screen; it passes the injected DataRepository to BaseModel and adds
 * nothing.
 */
package com.valrevo.device.eventreminder

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class AddEventReminderModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
}
