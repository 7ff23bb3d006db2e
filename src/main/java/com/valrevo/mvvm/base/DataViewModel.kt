package com.valrevo.mvvm.base

import android.app.Application

/**
 * A [BaseViewModel] for screens whose model is any [BaseModel] (the plain one or a screen model).
 */
open class DataViewModel(application: Application, model: BaseModel) : BaseViewModel<BaseModel>(application, model)
