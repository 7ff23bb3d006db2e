package com.valrevo.faq

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

/**
 * Declares no members; data access goes through the DataRepository handed to BaseModel.
 */
class CustomizeFeedbackModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository)
