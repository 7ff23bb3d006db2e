package com.valrevo.bind.permission

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 权限引导页 Model；引导图片由 ConfigModel 提供
 */
class PermissionGuideModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
