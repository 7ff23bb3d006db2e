/*
 * Gives the express card screen a model built on the injected data repository.
 */
package com.valrevo.device.expresscard

import com.valrevo.mvvm.base.BaseModel
import repository.DataRepository
import javax.inject.Inject

class ExpressCardModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
