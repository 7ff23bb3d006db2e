/*
 * Sets 15-second connect, read and write timeouts on the OkHttp builder it receives and adds
 * HttpInterceptor to that builder.
 */
package com.valrevo.frame.config

import network.api.HttpInterceptor
import netconfig.NetworkConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientConfig: NetworkConfig.OkHttpConfigurer {
    override fun configure(builder: OkHttpClient.Builder) {
        builder.connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpInterceptor())
    }
}
