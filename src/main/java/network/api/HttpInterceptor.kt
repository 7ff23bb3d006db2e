package network.api

import app.date.LanguageManager
import app.user.session.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头：登录令牌、登录类型和 App 语言
 */
class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept-Language", LanguageManager.getSavedLocale().toLanguageTag())
        // No token yet (before the first login or visitor token): the header is left out.
        val token = UserSession.getAccessToken()
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        // A method's own @Headers("loginType:APP") is kept.
        if (request.header("loginType") == null) {
            builder.header("loginType", UserSession.getLoginType())
        }
        return chain.proceed(builder.build())
    }
}
