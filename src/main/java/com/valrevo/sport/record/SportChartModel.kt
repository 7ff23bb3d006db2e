/*
 * Model for the sport chart screen, built on an injected DataRepository.
 */
package com.valrevo.sport.record

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class SportChartModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository)
