/*
 * Injected ViewModel pairing the application with FeedbackHistoryModel; adds no behaviour of its
 * own.
 */
package com.valrevo.faq

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class FeedbackHistoryViewModel @Inject
constructor(app: Application, model: FeedbackHistoryModel) :
    BaseViewModel<FeedbackHistoryModel>(app, model) {

}
