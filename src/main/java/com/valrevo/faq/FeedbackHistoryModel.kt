/*
 * Empty model for the history screen; hands the injected repository to BaseModel.
 */
package com.valrevo.faq

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

class FeedbackHistoryModel @Inject constructor(dataRepository: DataRepository): BaseModel(dataRepository) {
}
