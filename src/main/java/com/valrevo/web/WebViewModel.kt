package com.valrevo.web

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 * ClassName: WebViewModel
 * Description: WebViewModel网页详情界面ViewModle
 */
class WebViewModel @Inject constructor(application: Application, baseModel: BaseModel) : DataViewModel(application, baseModel)
