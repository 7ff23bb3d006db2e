package app.network

/**
 * Whether the app should ask for a login when it comes back to the front. Switched off while a
 * third-party sign-in app (WeChat) is in front, so returning from it does not count as a new visit.
 */
object LoginChecker {
    @Volatile
    private var loginRequired = true

    @JvmStatic
    fun setLoginRequired(required: Boolean) {
        loginRequired = required
    }

    @JvmStatic
    fun isLoginRequired(): Boolean = loginRequired
}
