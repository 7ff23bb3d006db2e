package com.valrevo.faq

import android.app.Activity
import com.valrevo.appset.http.FeedbackModel
import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

/**
 * Sends the feedback through the settings' FeedbackModel, with the DataRepository handed to BaseModel.
 */
class CustomizeFeedbackModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    private val feedbackModel = FeedbackModel(dataRepository)

    /**
     * Sends the feedback as the settings' feedback screen does: uploads [files], stores [params]
     * with their addresses, then closes [activity].
     */
    suspend fun submit(activity: Activity, params: Map<String, Any>, files: List<String>) =
        feedbackModel.submit(activity, params, files)
}
