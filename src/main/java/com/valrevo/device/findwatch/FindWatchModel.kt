/*
 * Injectable model that passes its DataRepository to BaseModel and adds nothing more.
 */
package com.valrevo.device.findwatch

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class FindWatchModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

}
