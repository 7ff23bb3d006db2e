package com.valrevo.device.expresscard.bean

import com.valrevo.device.IData

/**
 * 快捷卡片配置item数据模型
 */
class ExpressCardConfig(val items: List<EditExpressCardBean>) : IData
