/*
 * Registers a Gson converter factory built from the gson instance imported from app.prompt, so
 * conversion follows that instance's settings.
 */
package com.valrevo.frame.config

import app.network.converter.ConverterConfig
import app.network.converter.GsonConverterFactory
import netconfig.NetworkConfig
import app.prompt.gson

/**
 * <pre>
 *     desc   : 网络框架相关配置
 * </pre>
 */
class RetrofitConfig : NetworkConfig.RetrofitConfigurer {

    override fun configure(converterConfig: ConverterConfig.Builder) {
        converterConfig.addConverterFactory(
            GsonConverterFactory.create(
                gson
            )
        )
    }
}
