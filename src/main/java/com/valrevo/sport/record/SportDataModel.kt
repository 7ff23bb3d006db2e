/*
 * Model for the sport data screen that adds nothing to BaseModel beyond receiving the injected
 * DataRepository.
 */
package com.valrevo.sport.record

import com.valrevo.mvvm.base.BaseModel
import repository.DataRepository
import javax.inject.Inject

class SportDataModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository)
