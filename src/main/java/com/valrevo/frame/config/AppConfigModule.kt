/*
 * Plugs this app's Retrofit converter setup and OkHttp client setup into the service factory when
 * the config module applies its options.
 */
package com.valrevo.frame.config

import android.content.Context
import app.di.ServiceModule
import netconfig.ConfigModule

/**
 * <pre>
 *     desc   : 网络相关配置
 * </pre>
 */
class AppConfigModule : ConfigModule() {

    override fun applyOptions(context: Context, builder: ServiceModule.ServiceFactory) {
        builder.retrofitConfiguration(RetrofitConfig()) //Retrofit配置
            .okHttpConfiguration(HttpClientConfig()) //okhttp配置
    }
}
