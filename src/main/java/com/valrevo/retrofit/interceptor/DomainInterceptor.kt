/*
 * Rewrites each outgoing request's URL before it is sent, but only when dynamic domains are
 * switched on in RetrofitManager. A @DomainName annotation on the Retrofit service method picks a
 * domain through obtainParserDomainUrl. Otherwise the manager's baseUrl is applied through
 * parseHttpUrl. Whenever a step yields null, the request goes on unchanged.
 */
package com.valrevo.retrofit.interceptor

import com.valrevo.retrofit.DomainName
import com.valrevo.retrofit.RetrofitManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class DomainInterceptor : Interceptor {
    private fun processRequest(request: Request): Request {
        if (!RetrofitManager.instance.isDynamicDomain) {
            return request
        }
        return request.run {
            // 解析动态域名
            var builder: Request.Builder? = null
            // Retrofit tags the requests it builds with an Invocation, so requests made without
            // Retrofit skip straight to the baseUrl fallback.
            tag(Invocation::class.java)?.run {
                val domainName: DomainName? = method().getAnnotation(DomainName::class.java)
                domainName?.run {
                    // method有@DomainName注解
                    val name = domainName.value
                    val httpUrl: HttpUrl? = RetrofitManager.instance.obtainParserDomainUrl(
                        name, request.url
                    )
                    httpUrl?.run {
                        builder = request.newBuilder().url(httpUrl)
                    }
                }
            }

            // 没有动态域名, 使用baseUrl作为域名
            if (builder == null) {
                val baseUrl: HttpUrl? = RetrofitManager.instance.baseUrl
                baseUrl?.run {
                    val httpUrl: HttpUrl? = RetrofitManager.instance.parseHttpUrl(this, request.url)
                    httpUrl?.run {
                        builder = request.newBuilder().url(httpUrl)
                    }
                }
            }
            // builder stays null when no rewrite happened, so the original request passes through.
            builder?.build()?:request
        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(processRequest(request))
    }

}
