package com.valrevo.device.dial.custom.tg.style

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import repository.DataRepository

/**
 * 自定义表盘样式（TG）Model；样式预览在本地生成，保存由编辑页完成
 */
class TGDialCustomStyleModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
