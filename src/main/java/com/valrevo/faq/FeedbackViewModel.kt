/*
 * Injected ViewModel pairing the application with FeedbackModel; adds no behaviour of its own.
 */
package com.valrevo.faq

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class FeedbackViewModel @Inject
constructor(app: Application, model: FeedbackModel) :
    BaseViewModel<FeedbackModel>(app, model) {

}
