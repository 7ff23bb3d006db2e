/*
 * Keeps the signed-in user's state for the app: identity and current device come from UserSession,
 * profile edits go to the server through ApiService on the IO dispatcher, and the cloud storage
 * config is cached in memory and saved as JSON through SPUtils. The suspend set* and save* calls
 * only send requests and return the server response. The cached login result changes only when an
 * update* method or mergeUserInfo is called. Each of those reads the current login result, changes
 * it in place and writes it back through UserSession.setLoginResult.
 */
package com.valrevo.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import network.api.ApiService
import com.blankj.utilcode.util.SPUtils
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import com.valrevo.user.bean.RemindCall
import units.DistanceConverter
import repository.DataRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.session.UserSession
import app.prompt.gson

@Singleton
class UserModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    /**
     * Built by BaseModel.createService on first use, then reused by every request in this model.
     */
    val service by lazy {
        createService(ApiService::class.java)
    }

    /**
     * The same LiveData that loginResultLiveData returns, cast to a non-null element type so
     * observers get LoginResultDataEnty directly.
     */
    var userLiveData: MutableLiveData<LoginResultDataEnty> = UserSession.getLoginResultLiveData() as MutableLiveData<LoginResultDataEnty>

    val refreshLiveData = MutableLiveData<Any>()

    val deviceIdLiveData = MutableLiveData<Long>()

    /**
     * Falls back to 0 when there is no login result or its id is null, and isLogin depends on that
     * 0. Requests sent while signed out therefore carry user id 0.
     */
    val userId: Long get() = UserSession.getLoginResult()?.id ?: 0L

    /** The same as [userId], for callers that call it as a function. */
    @JvmName("userIdOf")
    fun getUserId(): Long = userId

    /** A user is signed in (a visitor counts too): requests carry a real user id. */
    fun isLogin(): Boolean = userId != 0L

    fun loginResultLiveData(): MutableLiveData<LoginResultDataEnty?> = UserSession.getLoginResultLiveData()

    fun notifyRefresh() {
        // A new Any is set each time, so observers fire even when nothing else changed. setValue
        // must run on the main thread.
        refreshLiveData.value = Any()
    }

    fun getCurrentDeviceId(): Long = UserSession.getDeviceId()

    fun setCurrentDeviceId(deviceId: Long) {
        // A call with the already stored id does nothing, so observers hear only real changes.
        // postValue lets this run from any thread.
        if (UserSession.getDeviceId() != deviceId) {
            UserSession.setDeviceId(deviceId)
            deviceIdLiveData.postValue(deviceId)
        }
    }

    suspend fun updateUserInfo(
        nickname: String?,
        gender: String?,
        birthday: String?,
        step: Int,
        calorie: Int,
        standing_times: Int,
        activity_duration: Int,
        unit: Int
    ): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            // Sends every profile and goal field in one request. The local session is not touched
            // here.
            service.updateUserInfo(
                userId,
                nickname = nickname,
                gender = gender,
                birthday = birthday,
                steps_goal = step,
                calories = calorie,
                unit = unit,
                stand_num = standing_times,
                sports_time = activity_duration
            )
        }

    suspend fun enableRemindCall(remindCall: RemindCall?): BaseResponse<Void> =
        withContext(Dispatchers.IO) {
            // A null remindCall throws NullPointerException inside the IO block, before any
            // request is made.
            service.deviceConfigCall(remindCall!!)
        }

    /**
     * In-memory copy of the stored config. It stays null until a stored string parses.
     */
    private var cloudStorageConfig: CloudStorageConfig? = null

    fun isVisitor(): Boolean {
        // Exact string match on the session's login type.
        return UserSession.getLoginType() == "visitor"
    }

    /** The same as [isVisitor], for callers that read it as a property. */
    val isVisitor: Boolean
        @JvmName("isVisitorValue") get() = isVisitor()

    fun getIsVisitor(): Boolean = isVisitor()

    fun isExerciseDataAllowed(): Boolean {
        // Visitors always get false. Everyone else gets false when no config is stored, and
        // otherwise the flag's value. The other is*Allowed checks follow the same rule.
        return !isVisitor() && getCloudStorageConfig()?.isExerciseDataOn == true
    }

    fun isExperiencePlanAllowed(): Boolean {
        return !isVisitor() && getCloudStorageConfig()?.isExperiencePlanOn == true
    }

    fun isHealthDataAllowed(): Boolean {
        return !isVisitor() && getCloudStorageConfig()?.isHealthDataOn == true
    }

    fun isSettingInfoAllowed(): Boolean {
        return !isVisitor() && getCloudStorageConfig()?.isSettingInfoOn == true
    }

    /** The same as [isSettingInfoAllowed], for callers that read it as a property. */
    val isSettingInfoAllowed: Boolean
        @JvmName("isSettingInfoAllowedValue") get() = isSettingInfoAllowed()

    fun isPersonalInfoAllowed(): Boolean {
        return !isVisitor() && getCloudStorageConfig()?.isPersonalInfoOn == true
    }

    /**
     * Loads lazily from SPUtils on the first call and serves the cached copy after that.
     */
    fun getCloudStorageConfig(): CloudStorageConfig? {
        if (cloudStorageConfig == null) {
            val cloudStorageConfigStr =
                SPUtils.getInstance().getString("cloud_storage_config")
            // Returns null without caching anything, so every call reads preferences again until a
            // config is saved.
            if (TextUtils.isEmpty(cloudStorageConfigStr)) {
                return null
            }
            // If parsing fails the cache stays null, so the next call reads and parses the stored
            // string again.
            cloudStorageConfig = try {
                gson.fromJson(cloudStorageConfigStr, CloudStorageConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // When a stored string exists but gave no config, a new default CloudStorageConfig is
        // returned rather than null. A missing string returns null instead.
        return cloudStorageConfig ?: CloudStorageConfig()
    }

    fun setCloudStorageConfig(config: CloudStorageConfig?) {
        // Memory and storage are updated together. Null removes the stored key, so the next
        // getCloudStorageConfig reads preferences, finds nothing and returns null.
        cloudStorageConfig = config
        if (config != null) {
            SPUtils.getInstance().put(
                "cloud_storage_config",
                gson.toJson(config)
            )
        } else {
            SPUtils.getInstance().remove("cloud_storage_config")
        }
    }

    suspend fun setNickname(nickname: String?): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            service.updateUserInfo(userId, nickname = nickname)
        }

    suspend fun setBirthday(value: String?): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            service.updateUserInfo(userId, birthday = value)
        }

    suspend fun setGender(value: Int): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            // 0 is sent as "M" and every other value as "F", so 1 and 2 both become "F".
            service.updateUserInfo(userId, gender = if (value == 0) "M" else "F")
        }

    suspend fun setUnit(unit: Int): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            service.updateUserInfo(userId, unit = unit)
        }

    suspend fun setTempUnit(deviceId: Long, unit: Int): BaseResponse<Void> =
        withContext(Dispatchers.IO) {
            service.configWeatherUnit(userId, deviceId, unit)
        }

    suspend fun setWeight(unit: Int, value: String?): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            // Unit 1 sends weight_english and any other unit sends weight. The unit goes with the
            // request in both cases, so the server's unit changes too.
            if (unit == 1) {
                service.updateUserInfo(userId, weight_english = value, unit = unit)
            } else {
                service.updateUserInfo(userId, weight = value, unit = unit)
            }
        }

    suspend fun setHeight(unit: Int, value: String?): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            if (unit == 1) {
                service.updateUserInfo(userId, height_english = value, unit = unit)
            } else {
                service.updateUserInfo(userId, height = value, unit = unit)
            }
        }

    /**
     * Same as setHeight, but value cannot be null. The other save* methods likewise forward to
     * their set* counterparts.
     */
    suspend fun saveHeight(unit: Int, value: String): BaseResponse<LoginResultDataEnty> = setHeight(unit, value)

    suspend fun saveWeight(unit: Int, value: String): BaseResponse<LoginResultDataEnty> = setWeight(unit, value)

    suspend fun saveGender(value: Int): BaseResponse<LoginResultDataEnty> = setGender(value)

    suspend fun saveBirthday(value: String?): BaseResponse<LoginResultDataEnty> = setBirthday(value)

    suspend fun saveNickname(nickname: String?): BaseResponse<LoginResultDataEnty> = setNickname(nickname)

    fun updateUnit(unit: Int) {
        // When there is no login result, ?.apply yields null and null is passed to setLoginResult.
        // Every update* method and mergeUserInfo do the same.
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            this.unit = unit
        })
    }

    // unit 1 means the value is given in imperial units
    fun updateHeight(unit: Int, value: String) {
        if (unit == 1) {
            UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
                // value must be an integer string: "170.5" throws NumberFormatException. The
                // height and height_english fields are both set, one of them converted, so they
                // stay in step.
                this.height = DistanceConverter.inchToCm(value.toInt()).toString()
                this.height_english = value
            })
        } else {
            UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
                this.height = value
                this.height_english = DistanceConverter.cmToInch(value.toInt()).toString()
            })
        }
    }

    fun updateActivityTargets(step: Int, calorie: Int, standNum: Int, sportsTimes: Int) {
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            // The goal is widened to Long to fit the steps_goal field.
            this.steps_goal = step.toLong()
            this.calories = calorie
            this.standNum = standNum
            this.sportsTimes = sportsTimes
        })
    }

    // unit 1 means the value is given in imperial units
    fun updateWeight(unit: Int, value: String) {
        if (unit == 1) {
            UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
                // Same pattern as updateHeight: the given value is stored as is and the other unit
                // is derived from it, so both fields are set.
                this.weight = DistanceConverter.lbToKg(value.toInt()).toString()
                this.weight_english = value
            })
        } else {
            UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
                this.weight = value
                this.weight_english = DistanceConverter.kgToLb(value.toInt()).toString()
            })
        }
    }

    fun updateGender(sex: Int) {
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            // Uses the same mapping as setGender: 0 becomes "M" and anything else becomes "F".
            this.gender = if (sex == 0) "M" else "F"
        })
    }

    fun updateBirthday(birthday: String) {
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            this.birthday = birthday
        })
    }

    fun updateNickname(nickname: String) {
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            this.nickname = nickname
        })
    }

    /**
     * Every listed field is overwritten, even with null. A null result clears all of them, while
     * fields not listed here, such as id, standNum and sportsTimes, keep their values.
     */
    fun mergeUserInfo(result: LoginResultDataEnty?) {
        UserSession.setLoginResult(UserSession.getLoginResult()?.apply {
            nickname = result?.nickname
            gender = result?.gender
            birthday = result?.birthday
            weight = result?.weight
            weight_english = result?.weight_english
            height = result?.height
            height_english = result?.height_english
            unit = result?.unit
            profile_completed = result?.profile_completed
            calories = result?.calories
            steps_goal = result?.steps_goal
        })
    }
}
