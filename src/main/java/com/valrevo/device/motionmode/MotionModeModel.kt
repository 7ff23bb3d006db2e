/*
 * Hilt-injectable model that passes the injected repository to BaseModel.
 */
package com.valrevo.device.motionmode

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class MotionModeModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository)
