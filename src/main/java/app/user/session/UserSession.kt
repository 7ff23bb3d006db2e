/*
 * Process-wide singleton holding the signed-in user's id, device id, login result, region, login
 * type and access token, each kept in memory and mirrored to SPUtils preferences. Getters fall
 * back to the stored preference while the in-memory value is still at its default (0, null or
 * empty), so values survive a process restart; setters write both places. The login result is also
 * published through a LiveData. Profile getters such as height, weight, gender and age derive from
 * the login result and use fixed defaults when it is absent. clearSession and clearAllSessionData
 * return the session to a visitor state but leave the region in place.
 */
package app.user.session

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.date.PrefKeys
import com.blankj.utilcode.util.SPUtils
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.regioncode.v2.RegionHost
import java.util.Calendar
import java.util.Date
import app.prompt.gson
import app.prompt.getDefaultSize
import date.DateUtils

object UserSession {
    // 用户ID
    private var userId: Long = 0

    // 设备ID
    private var deviceId: Long = 0

    // 登录结果信息
    private var loginResult: LoginResultDataEnty? = null
    /**
     * Updated synchronously by setLoginResult, and by postValue when getLoginResult first restores
     * the result from preferences.
     */
    private val loginResultLiveData = MutableLiveData<LoginResultDataEnty?>()

    // 地域信息
    private var region: RegionHost? = null

    // 登录类型
    private var loginType: String? = null

    // 访问令牌
    private var accessToken: String = ""


    /**
     * 获取用户ID
     * 如果userId为0，则从SPUtils中获取
     */
    fun getUserId(): Long {
        // 0 means unset. The stored value is returned but not cached, so preferences are read on
        // every call until setUserId runs.
        if (userId == 0L) {
            return SPUtils.getInstance().getLong(PrefKeys.userIdKey, 0L)
        }
        return userId
    }

    /**
     * 获取设备ID
     * 如果deviceId为0，则从SPUtils中获取
     */
    fun getDeviceId(): Long {
        if (deviceId == 0L) {
            return SPUtils.getInstance().getLong("current_device_id")
        }
        return deviceId
    }


    /**
     * 获取地域信息
     * 如果region未初始化，则从SPUtils中获取并解析
     */
    fun getRegion(): RegionHost? {
        // Cached after the first successful parse. An empty stored string leaves region null, so
        // it is looked up again on the next call.
        if (region == null) {
            val regionStr = SPUtils.getInstance().getString("region_item")
            if (!TextUtils.isEmpty(regionStr)) {
                region = gson.fromJson(regionStr, RegionHost::class.java)
            }
        }
        return region
    }


    /**
     * 根据登录结果中的单位返回类型值
     * @return 单位为 0 时返回 1，否则返回 2
     */
    fun getAccountTypeCode(): Int {
        // Maps unit 0 to 1 and any other unit to 2; with no login result, getDefaultSize()
        // supplies the unit. getAccountType below computes the same value.
        val res = getLoginResult()?.unit ?: getDefaultSize()
        return if (res == 0) 1 else 2
    }

    /**
     * 根据登录结果中的单位返回类型值
     * @return 单位为 0 时返回 1，否则返回 2
     */
    fun getAccountType(): Int {
        val res = getLoginResult()?.unit ?: getDefaultSize()
        return if (res == 0) 1 else 2
    }

    /**
     * 获取用户生日日期，返回 Date 对象。
     * 若未设置生日，则返回当前日期。
     */
    fun getBirthdayDate(): Date {
        val birthday = getLoginResult()?.birthday
        // Returns the parsed birthday, or the current date when it is null or empty, which makes
        // getAge come out as 0.
        return if (birthday.isNullOrEmpty()) Date() else DateUtils.parseDate(getLoginResult()?.birthday!!)
    }

    /** Age in whole calendar years from [getBirthdayDate] (0 without a birthday). */
    fun getAge(): Int = Calendar.getInstance().get(Calendar.YEAR) -
        Calendar.getInstance().apply { time = getBirthdayDate() }.get(Calendar.YEAR)

    /**
     * 获取用户的身高
     * 若未设置身高，则默认为 170
     */
    fun getHeight(): Int {
        // Falls back to 170 when there is no login result or its height is null.
        return getLoginResult()?.height?.toInt() ?: 170
    }

    /**
     * 获取用户的体重
     * 若未设置体重，则默认为 65
     */
    fun getWeight(): Int {
        return getLoginResult()?.weight?.toInt() ?: 65
    }

    /**
     * 获取用户的性别
     * 若未设置性别，则默认为女性
     * @return 0：女性, 1：男性
     */
    fun getGenderValue(): Int {
        // Only the exact string "M" counts as male; null, lowercase "m" or any other value gives
        // 0.
        return if (getLoginResult()?.gender == "M") 1 else 0
    }


    /**
     * 获取登录类型
     * 如果loginType未初始化，则从SPUtils中获取，若不存在则根据userId判断
     */
    fun getLoginType(): String {
        // When loginType is empty, the value is taken from preferences, or derived from the user
        // id if none is stored; it is not cached.
        if (TextUtils.isEmpty(loginType)) {
            var type = SPUtils.getInstance().getString("loginType", null)
            if (TextUtils.isEmpty(type)) {
                // A positive user id gives "APP"; 0 or a negative id gives "visitor".
                type = if (getUserId() > 0) {
                    "APP"
                } else {
                    "visitor"
                }
            }
            return type!!
        }
        return loginType!!
    }

    /**
     * 获取访问令牌
     * 如果accessToken为空，则从SPUtils中获取
     */
    fun getAccessToken(): String {
        // An empty in-memory token falls back to the stored one without caching it.
        if (TextUtils.isEmpty(accessToken)) {
            return SPUtils.getInstance().getString("access_token")
        }
        return accessToken
    }

    /**
     * 获取登录结果信息的 LiveData
     */
    fun getLoginResultLiveData(): MutableLiveData<LoginResultDataEnty?> {
        return loginResultLiveData
    }

    /**
     * 获取登录结果信息
     * 如果loginResult未初始化，则从SPUtils中获取并解析
     */
    fun getLoginResult(): LoginResultDataEnty? {

        // The first load also posts the restored result, so LiveData observers receive it without
        // an explicit setLoginResult call.
        if (loginResult == null) {
            val userInfo = SPUtils.getInstance().getString(PrefKeys.userInfoKey)
            if (!TextUtils.isEmpty(userInfo)) {
                loginResult = gson.fromJson(userInfo, LoginResultDataEnty::class.java)
                loginResultLiveData.postValue(loginResult)
            }
        }
        return loginResult
    }

    /**
     * 清除用户会话信息
     */
    fun clearSession() {
        // 清除SPUtils中的数据
        SPUtils.getInstance().put(PrefKeys.usernameKey, "")
        SPUtils.getInstance().put(PrefKeys.passwordKey, "")
        // setLoginResult(null) below removes this key as well. The region is not cleared.
        SPUtils.getInstance().put(PrefKeys.userInfoKey, "")

        // 清除内存中的数据
        setUserId(0)
        // Passing 0 removes the device-id key, because setDeviceId treats any value of 0 or below
        // that way.
        setDeviceId(0)
        // Uses LiveData.setValue internally, so this method must run on the main thread.
        setLoginResult(null)
        // The signed-out user's token must not be sent on as the next user's.
        setAccessToken("")

        // 设置登录类型为游客
        setLoginType("visitor")
    }

    /**
     * Performs the same resets as clearSession; the region is kept here as well.
     */
    fun clearAllSessionData() {
        // 清除SPUtils中的数据
        SPUtils.getInstance().put(PrefKeys.usernameKey, "")
        SPUtils.getInstance().put(PrefKeys.passwordKey, "")
        SPUtils.getInstance().put(PrefKeys.userInfoKey, "")

        // 清除内存中的数据
        setUserId(0)
        setDeviceId(0)
        setLoginResult(null)
        setAccessToken("")

        // 设置登录类型为游客
        setLoginType("visitor")
    }

    /**
     * 设置用户ID
     * 同时更新SPUtils中的存储
     */
    fun setUserId(id: Long) {
        // Unlike setDeviceId, a 0 is stored rather than removed, so getUserId then reads 0 back
        // from preferences.
        userId = id
        SPUtils.getInstance().put(PrefKeys.userIdKey, id)
    }

    /**
     * 设置设备ID
     * 同时更新SPUtils中的存储
     */
    fun setDeviceId(id: Long) {
        deviceId = id
        // Zero or a negative id removes the key instead of storing it.
        if (id <= 0) {
            SPUtils.getInstance().remove("current_device_id")
        } else {
            SPUtils.getInstance().put("current_device_id", id)
        }
    }

    /**
     * 设置地域信息
     * 同时更新SPUtils中的存储
     */
    fun setRegion(regionHost: RegionHost?) {
        // null deletes the stored JSON, so getRegion keeps returning null until a region is set
        // again.
        region = regionHost
        if (regionHost != null) {
            val regionStr = gson.toJson(regionHost)
            SPUtils.getInstance().put("region_item", regionStr)
        } else {
            SPUtils.getInstance().remove("region_item")
        }
    }

    /**
     * 设置登录类型
     * 同时更新SPUtils中的存储
     */
    fun setLoginType(type: String) {
        loginType = type
        SPUtils.getInstance().put("loginType", type)
    }

    /**
     * 设置访问令牌
     * 同时更新SPUtils中的存储
     */
    fun setAccessToken(token: String) {
        accessToken = token
        SPUtils.getInstance().put("access_token", token)
    }

    /**
     * 设置登录结果信息
     * 同时更新SPUtils中的存储
     */
    fun setLoginResult(loginData: LoginResultDataEnty?) {
        // The result is stored as Gson JSON, and null removes the key. setValue notifies observers
        // synchronously and must be called on the main thread.
        loginResult = loginData
        if (loginData != null) {
            val loginRes = gson.toJson(loginData)
            SPUtils.getInstance().put(PrefKeys.userInfoKey, loginRes)
        } else {
            SPUtils.getInstance().remove(PrefKeys.userInfoKey)
        }
        loginResultLiveData.setValue(loginData)
    }

    // 是否跳过绑定联系号码，按用户ID保存
    fun isSkipBindContactNumber(uid: Long): Boolean {
        // The flag is stored per user, for example uid 42 uses key
        // "IS_SKIP_BIND_CONTACT_NUMBER_42"; it defaults to false.
        return SPUtils.getInstance()
            .getBoolean("IS_SKIP_BIND_CONTACT_NUMBER_" + uid, false)
    }

    // 保存是否跳过绑定联系号码，并把当前登录结果的 phone 设为 2
    fun setSkipBindContactNumber(uid: Long, isSkip: Boolean) {
        SPUtils.getInstance().put("IS_SKIP_BIND_CONTACT_NUMBER_" + uid, isSkip)
        // phone is set to 2 whatever isSkip is. The change affects only the in-memory login result
        // and is not written to preferences until setLoginResult runs.
        getLoginResult()?.setPhone(2)
    }
}
