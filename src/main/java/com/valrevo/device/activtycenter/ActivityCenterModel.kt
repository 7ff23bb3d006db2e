/*
 * Data model for the activity center, built on the repository with no members of its own.
 */
package com.valrevo.device.activtycenter

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class ActivityCenterModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

}
