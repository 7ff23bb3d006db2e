/*
 * Holds the key names under which login, consent, user identity, area and device data are stored
 * in preferences; each key is a mutable var, so reassigning one changes the key for every later
 * reader.
 */
package app.date

/**
 * 【登录与会话（Prefs）】相关的偏好键名
 */
object PrefKeys {
    var agreeLaunchKey = "isAgreelauch"

    var agreeGuideKey = "isAgreeGuide"

    var usernameKey = "username"

    var passwordKey = "password"

    var userInfoKey = "user_info"

    var bindingKey = "is_binding"

    var sourceKey = "source"

    var uuidKey = "uuid"

    var userInfoWechatKey = "user_info_wechat"

    var userIdKey = "user_id"

    var currentAreaCodeKey = "current_area_code"

    var manageDeviceIntentKey = "manage_device_intent"
}
