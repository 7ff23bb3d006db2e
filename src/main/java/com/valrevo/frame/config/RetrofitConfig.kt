package com.valrevo.frame.config

import app.network.converter.ConverterConfig
import converter.JsonConverterFactory
import app.prompt.AppHelper
import netconfig.NetworkConfig

/**
 * <pre>
 *     desc   : 网络框架相关配置
 * </pre>
 */
class RetrofitConfig : NetworkConfig.RetrofitConfigurer {

    /**
     * Request and response bodies go through the Gson from AppHelper, so its settings apply to
     * every call.
     */
    override fun configure(converterConfig: ConverterConfig.Builder) {
        converterConfig.addConverterFactory(
            JsonConverterFactory.create(
                AppHelper.getGson()
            )
        )
    }
}
