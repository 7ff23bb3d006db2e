package com.valrevo.device.dailyreminder

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 日常提醒 Model；提醒只存在手表上，读写都经 DeviceManager
 */
class DailyReminderModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
