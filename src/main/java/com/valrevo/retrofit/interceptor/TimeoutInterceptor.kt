/*
 * Sets connect, read and write timeouts on each Retrofit-built request when RetrofitManager
 * enables dynamic timeouts, reading them from the @Timeout on this interceptor's own class.
 */
package com.valrevo.retrofit.interceptor

import com.valrevo.retrofit.RetrofitManager
import com.valrevo.retrofit.Timeout
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

@Timeout(connectTimeout = 700)
class TimeoutInterceptor : Interceptor{


    override fun intercept(chain: Interceptor.Chain): Response {
        //类注解配置的超时时间
        if (RetrofitManager.instance.isDynamicTimeout) {
            val request = chain.request()
            val invocation = request.tag(Invocation::class.java)
            if (invocation != null) {
                // The values come from the class annotation above, not from the called method, so
                // every tagged request gets the same timeouts, with connectTimeout 700 read in the
                // annotation's timeUnit.
                val timeout: Timeout? = if (TimeoutInterceptor::class.java.isAnnotationPresent(
                        Timeout::class.java)) {
                    // 获取类注解
                    TimeoutInterceptor::class.java.getAnnotation(Timeout::class.java)
                } else {
                    null
                }
                return chain.withConnectTimeout(timeout!!.connectTimeout,
                    timeout.timeUnit)
                    .withReadTimeout(timeout.readTimeout, timeout.timeUnit)
                    .withWriteTimeout(timeout.writeTimeout, timeout.timeUnit)
                    .proceed(request)
            }
        }
        return chain.proceed(chain.request())
    }

}
