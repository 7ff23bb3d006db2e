/*
 * Provides the message screen's view model, built by injection from the application and
 * MessageModel, with no members of its own.
 */
package com.valrevo.message

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class MessageViewModel @Inject constructor(application: Application, model: MessageModel) :
    BaseViewModel<MessageModel>(application, model) {

}
