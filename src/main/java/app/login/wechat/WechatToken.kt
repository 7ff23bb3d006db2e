package app.login.wechat

/**
 * The WeChat OAuth token of a sign-in, as sent to the server for a third-party login or binding.
 */
data class WechatToken(
    val openId: String,
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val scope: String,
    val unionId: String
)
