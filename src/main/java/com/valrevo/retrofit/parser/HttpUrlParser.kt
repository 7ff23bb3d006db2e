package com.valrevo.retrofit.parser

import okhttp3.HttpUrl

/**
 * 域名解析
 */
interface HttpUrlParser {

    /**
     * @param baseUrl 初始化设置的域名 Base URL
     * @param requestUrl 当前请求的一些信息
     * @return HttpUrl requestUrl解析之后的Url
     */
    fun parseHttpUrl(baseUrl: HttpUrl, requestUrl: HttpUrl): HttpUrl?

}
