package com.valrevo.retrofit

import app.network.converter.GsonConverterFactory
import app.prompt.gson
import com.valrevo.retrofit.interceptor.DomainInterceptor
import com.valrevo.retrofit.interceptor.TimeoutInterceptor
import com.valrevo.retrofit.parser.HttpUrlParser
import network.api.HttpInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit 管理：保存各 @DomainName 对应的域名和 baseUrl，创建接口服务
 */
class RetrofitManager private constructor() : HttpUrlParser {

    private val domains = ConcurrentHashMap<String, HttpUrl>()

    @Volatile
    private var base: HttpUrl? = null

    /**
     * 没有 @DomainName 的请求使用的域名
     */
    val baseUrl: HttpUrl? get() = base

    /**
     * On: DomainInterceptor rewrites each request onto its domain or onto baseUrl.
     */
    var isDynamicDomain = true

    /**
     * On: TimeoutInterceptor applies the @Timeout on its own class to every Retrofit call.
     */
    var isDynamicTimeout = true

    /**
     * Relative paths resolve against ROOT_URL; DomainInterceptor then puts the real domain in, so
     * a domain can change after the services are created.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(DomainInterceptor())
            .addInterceptor(HttpInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(ROOT_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun putDomain(name: String, url: String) {
        domains[name] = url.toHttpUrl()
    }

    fun get(name: String): HttpUrl? = domains[name]

    fun setBaseUrl(url: HttpUrl) {
        base = url
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * 按域名名称解析请求地址，没有该域名时返回 null
     */
    fun obtainParserDomainUrl(name: String, requestUrl: HttpUrl): HttpUrl? {
        return domains[name]?.let { parseHttpUrl(it, requestUrl) }
    }

    /**
     * Scheme, host and port come from baseUrl, and its path goes before the request path:
     * "http://h:8089/app/" + "/api/v2/login" gives "http://h:8089/app/api/v2/login".
     */
    override fun parseHttpUrl(baseUrl: HttpUrl, requestUrl: HttpUrl): HttpUrl? {
        return requestUrl.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .encodedPath(baseUrl.encodedPath.trimEnd('/') + requestUrl.encodedPath)
            .build()
    }

    companion object {
        private const val ROOT_URL = "http://localhost/"

        @get:JvmName("instance")
        val instance: RetrofitManager by lazy { RetrofitManager() }

        @JvmStatic
        fun getInstance(): RetrofitManager = instance
    }
}
