package com.valrevo.faq

import app.inject.DataRepository
import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

/**
 * Declares no members; data access goes through the DataRepository handed to BaseModel.
 */
class CustomizeFeedbackModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository)
