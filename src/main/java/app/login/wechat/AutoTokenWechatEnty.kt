/*
 * Gson model of a token response. @SerializedName binds the snake_case JSON keys (open_id,
 * expires_in, unionid) to camelCase properties, and expiresIn is read as an Int.
 */
package app.login.wechat

import com.google.gson.annotations.SerializedName

data class AutoTokenWechatEnty(
    @SerializedName("open_id")
    val openId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("unionid")
    val unionId: String
)
