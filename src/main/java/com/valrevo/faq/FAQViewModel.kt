/*
 * Injected ViewModel pairing the application with FAQModel; adds no behaviour of its own.
 */
package com.valrevo.faq

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class FAQViewModel @Inject
constructor(app: Application, model: FAQModel) : BaseViewModel<FAQModel>(app, model) {


}
