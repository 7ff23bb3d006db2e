package com.valrevo.appset.http

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 关于 - 数据模型：版本页只显示本地版本号，不请求服务器。
 */
class AppVersionModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
