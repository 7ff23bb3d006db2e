package com.valrevo.device.eventreminder

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 事件提醒列表Model
 */
class EventReminderModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
