package com.valrevo.device.dial.custom.zh.style

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 自定义表盘样式（ZH）Model；保存由 DialCustomViewModel 完成
 */
class DialCustomStyleModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
