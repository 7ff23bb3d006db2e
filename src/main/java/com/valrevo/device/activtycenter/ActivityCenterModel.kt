package com.valrevo.device.activtycenter

import app.inject.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

/**
 * Has no members; all behaviour comes from BaseModel and its DataRepository.
 */
class ActivityCenterModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

}
