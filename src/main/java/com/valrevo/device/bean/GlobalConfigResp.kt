package com.valrevo.device.bean

/**
 * 全局配置返回参数
 * @param configTxt 解析后得到全局配置
 */
data class GlobalConfigResp(val configTxt: String)
