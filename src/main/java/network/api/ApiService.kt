/*
 * Declares the app's HTTP API as a Retrofit interface of suspend functions, covering accounts and
 * verification, third-party binding, user profile, device binding and settings, health-data upload
 * and graph queries, weather, watch faces, OTA, alarms and help pages. Retrofit builds the
 * implementation from the annotations, and each call returns a BaseResponse wrapper whose generic
 * argument fixes how the payload is decoded. Each method picks one way to carry its arguments: a
 * serialized @Body object or map, form fields via @FormUrlEncoded with @Field or @FieldMap, URL
 * path segments via @Path, or URL query parameters via @Query. Several endpoints are reached by
 * more than one method, which differ only in the arguments sent and the declared reply type. The
 * interface holds no state of its own.
 */
package network.api

import com.valrevo.appset.enty.LanguageEntity
import com.valrevo.appset.enty.ThirdEnty
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.bind.bean.DeviceBind
import com.valrevo.bind.selectproduct.Product
import com.valrevo.bind.selectproduct.Series
import com.valrevo.config.bean.ImageBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.AlarmBody
import com.valrevo.device.bean.City
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.device.bean.Dial
import com.valrevo.device.bean.DialClassification
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.device.bean.GlobalConfigResp
import com.valrevo.device.bean.HeartRateMonitorConfigBody
import com.valrevo.device.bean.NotDisturbConfigBody
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.bean.ZalteNixConfigBody
import com.valrevo.device.bean.RemindDrinkingBody
import com.valrevo.device.bean.RemindMessageBody
import com.valrevo.device.bean.RemindSedentaryBody
import com.valrevo.device.bean.SwitchDeviceBody
import com.valrevo.device.bean.Weather
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.device.dial.custom.tg.bean.GetTGDialCustomBody
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.device.dial.custom.zh.bean.GetDialCustomBody
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.SaveDialCustomBody
import com.valrevo.device.message.MessageItem
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.http.Page
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.main.bean.AppNewVersion
import com.valrevo.main.bean.HeartRateBody
import com.valrevo.main.bean.HomeRespData
import com.valrevo.main.bean.SaveStressRequest
import com.valrevo.main.bean.SleepBody
import com.valrevo.main.bean.SpoBody
import com.valrevo.main.bean.DortaNixBody
import com.valrevo.main.bean.StepsBody
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.retrofit.DomainName
import com.valrevo.retrofit.Timeout
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.sport.bean.DortaNixRespData
import com.valrevo.sport.bean.SportSummaryRespData
import com.valrevo.state.bean.SleepRespData
import com.valrevo.state.bean.StepsRespData
import com.valrevo.stress.bean.GetStressGraphRequest
import com.valrevo.stress.bean.StressRespData
import com.valrevo.user.bean.RemindCall

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin compiles parameters such as Map<String, Any> to Java wildcard types like Map<String, ?
 * extends Object>, and Retrofit rejects wildcard parameter types when it parses a method.
 * Suppressing the wildcards across the whole interface keeps every map and list parameter
 * acceptable.
 */
@JvmSuppressWildcards
interface ApiService {
    @DomainName("dynamic")
    @POST("api/v2/login")
    suspend fun login(@Body hashMap: Map<String, Any>): BaseResponse<LoginResultDataEnty>

    /**
     * All five form fields are non-null Strings, so Retrofit always sends all five keys, even when
     * a value is empty.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("password") password: String,
        @Field("region") region: String,
        @Field("system") system: String,
        @Field("username") username: String,
        @Field("verify_code") verify_code: String
    ): BaseResponse<LoginResultDataEnty>

    /**
     * Sends only username and password as form fields and decodes the same login result type as
     * login and register.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/apiLogin")
    suspend fun apiLogin(
        @Field("password") password: String,
        @Field("username") username: String
    ): BaseResponse<LoginResultDataEnty>

    /**
     * The form-based counterpart of resetPassword, and it also carries a verify_code. The reply
     * payload is typed as a plain String.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/retrieve_password")
    suspend fun retrievePassword(
        @Field("password") password: String,
        @Field("username") username: String,
        @Field("verify_code") verify_code: String
    ): BaseResponse<String>

    @DomainName("dynamic")
    @POST("api/v2/resetPassword")
    suspend fun resetPassword(@Body hashMap: Map<String, Any>): BaseResponse<String>

    /**
     * The payload is star-typed, so callers can only check the wrapper's own fields and cannot
     * rely on any data type.
     */
    @DomainName("dynamic")
    @POST("api/v2/verifyCode")
    suspend fun verifyCode(@Body hashMap: Map<String, Any>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/v2/compareVerifyCode")
    suspend fun compareVerifyCode(@Body hashMap: Map<String, Any>): BaseResponse<String>

    @DomainName("dynamic")
    @POST("api/user/cancellationAccount")
    suspend fun cancellationAccount(@Body hashMap: Map<String, Any>): BaseResponse<*>

    /**
     * Form fields come from the map plus a separate region field, and Retrofit writes both. If the
     * map also holds a "region" key, the form carries that key twice. For source "abc" the URL
     * becomes api/authTokenLogin/abc.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/authTokenLogin/{source}")
    suspend fun authTokenLogin(@FieldMap hashMap: Map<String, Any>, @Path("source") source: String, @Field("region") region: String): BaseResponse<*>

    /**
     * Hits the same endpoint as authTokenLogin but decodes the payload as a login result. Region
     * comes before source here and after it there. Both are Strings, so a swapped argument order
     * compiles without error.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/authTokenLogin/{source}")
    suspend fun authTokenLoginByRegion(
        @FieldMap hashMap: Map<String, Any>,
        @Field("region") region: String,
        @Path("source") source: String
    ): BaseResponse<LoginResultDataEnty>

    @DomainName("dynamic")
    @POST("api/appdata/upload/config/cleanUserCloudData")
    suspend fun cleanUserCloudData(@Body hashMap: Map<String, Any>): BaseResponse<*>

    /**
     * The payload is declared nullable, so a successful reply may still carry no Long.
     */
    @DomainName("dynamic")
    @POST("api/appdata/upload/config/saveAppDataUploadConfig")
    suspend fun saveAppDataUploadConfig(@Body cloudStorageConfig: CloudStorageConfig): BaseResponse<Long?>

    @DomainName("dynamic")
    @GET("api/appdata/upload/config/getAppDataUploadConfig")
    suspend fun getAppDataUploadConfig(): BaseResponse<CloudStorageConfig>

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @DomainName("dynamic")
    @POST("api/getVisitorToken")
    suspend fun getVisitorToken(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/feedback/getFeedbackType")
    suspend fun getFeedbackType(): BaseResponse<ArrayList<FeedbackStyleEnty>>

    @DomainName("dynamic")
    @POST("api/feedback/saveFeedback")
    suspend fun saveFeedback(@Body hashMap: Map<String, Any>): BaseResponse<String>

    @Multipart
    @DomainName("dynamic")
    @Timeout(writeTimeout = 120)
    @POST("api/feedback/feedbackImgUpload")
    suspend fun feedbackImgUpload(@Part file: MultipartBody.Part): BaseResponse<String>

    @DomainName("dynamic")
    @POST("api/user/savePassWord")
    suspend fun savePassWord(@Body hashMap: Map<String, Any>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/thirdPartyBinding")
    suspend fun thirdPartyBinding(@Body hashMap: Map<String, Any>): BaseResponse<*>

    /**
     * Unlike most user-scoped endpoints here, userId is a String, and it is placed as-is into the
     * path.
     */
    @DomainName("dynamic")
    @GET("api/user/getThirdPartyBindingInfo/{userId}")
    suspend fun getThirdPartyBindingInfo(@Path("userId") userId: String): BaseResponse<MutableList<ThirdEnty>>

    @DomainName("dynamic")
    @POST("api/user/thirdPartyUnbundling")
    suspend fun thirdPartyUnbundling(@Body hashMap: Map<String, Any>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/user/bindMobile")
    suspend fun bindMobile(@Body hashMap: Map<String, Any>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/v2/userBindThirdParty")
    suspend fun userBindThirdParty(@Body hashMap: Map<String, Any>): BaseResponse<LoginResultDataEnty>

    @DomainName("dynamic")
    @POST("api/user/userBindingThirdParty")
    suspend fun userBindingThirdParty(@Body hashMap: Map<String, Any>): BaseResponse<*>

    /**
     * Shares the saveApiUserInfo endpoint with updateUserInfo and saveApiUserInfoQuery, but takes
     * arbitrary form keys from the map.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/user/saveApiUserInfo")
    suspend fun saveApiUserInfoMap(@FieldMap hashMap: Map<String, Any>): BaseResponse<LoginResultDataEnty>

    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/user/saveApiUserInfo")
    suspend fun updateUserInfo(
        @Field("id") id: Long,
        @Field("nickname") nickname: String? = null,
        @Field("gender") gender: String? = null,
        @Field("birthday") birthday: String? = null,
        @Field("height") height: String? = null,
        @Field("height_english") height_english: String? = null,
        @Field("weight") weight: String? = null,
        @Field("weight_english") weight_english: String? = null,
        @Field("steps_goal") steps_goal: Int? = null,
        @Field("calories") calories: Int? = null,
        @Field("length_unit") length_unit: Int? = null,
        @Field("weight_unit") weight_unit: Int? = null,
        @Field("unit") unit: Int? = null,
        @Field("stand_num") stand_num: Int? = null,
        @Field("sports_time") sports_time: Int? = null
    ): BaseResponse<LoginResultDataEnty>

    /**
     * Same endpoint again, but the five values go into the URL query string and the POST body
     * stays empty. All five are non-null, so each one is always sent.
     */
    @DomainName("dynamic")
    @POST("api/user/saveApiUserInfo")
    suspend fun saveApiUserInfoQuery(
        @Query("id") id: Long,
        @Query("steps_goal") steps_goal: Int,
        @Query("calories") calories: Int,
        @Query("stand_num") stand_num: Int,
        @Query("sports_time") sports_time: Int
    ): BaseResponse<Void>

    /**
     * Requests a code with a GET, putting both username and checkType into the path. This is
     * separate from the POST body-based verifyCode above.
     */
    @DomainName("dynamic")
    @GET("api/verifyCode/{username}/{checkType}")
    suspend fun getVerifyCode(
        @Path("username") username: String,
        @Path("checkType") checkType: String
    ): BaseResponse<LoginResultDataEnty>

    @DomainName("dynamic")
    @GET("api/comm/help/v2/getDeviceBindingHelp/{deviceType}")
    suspend fun bindHelp(@Path("deviceType") deviceType: String?): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/getDeviceBindExceptionPage/{errorType}")
    suspend fun getDeviceBindExceptionPage(@Path("errorType") errorType: Int): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/device/getBindDeviceList/{userId}")
    suspend fun getBindDeviceList(@Path("userId") userId: Long): BaseResponse<List<DeviceInfo>>

    /**
     * All four form fields are required. The reply decodes as a DeviceBind rather than a
     * DeviceInfo list.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/device/bindDevice")
    suspend fun bindDevice(
        @Field("current_user_id") currentUserId: Long,
        @Field("mac") mac: String,
        @Field("name") name: String,
        @Field("type") type: String
    ): BaseResponse<DeviceBind>

    /**
     * Unbinding uses a GET whose two path segments are the user and device ids. For example,
     * userId 5 and deviceId 9 give api/device/unboundDevice/5/9.
     */
    @DomainName("dynamic")
    @GET("api/device/unboundDevice/{userId}/{deviceId}")
    suspend fun unboundDevice(@Path("userId") userId: Long, @Path("deviceId") deviceId: Long): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/updateDeviceInfo")
    suspend fun updateDeviceInfo(@Body hashMap: Map<String, Any>): BaseResponse<Void>

    /**
     * Uploads a batch as a JSON array of the list's elements. The sleep, step, blood-oxygen,
     * stress and workout save methods below follow the same list-body pattern.
     */
    @DomainName("dynamic")
    @POST("api/heart/saveHeartRatesSync")
    suspend fun saveHeartRatesSync(@Body heartBean: MutableList<HeartRateBody>): BaseResponse<*>

    /**
     * Shares a four-field form shape (userId, deviceId, date, range) with getStep, getSlumberGraph
     * and getBloodOxygenGraph. The date and range strings are passed through unchanged.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/heart/getHeartRatesGraph")
    suspend fun getHeartRatesGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String, @Field("range") range: String
    ): BaseResponse<HeartRateRespData>

    @DomainName("dynamic")
    @POST("api/stress/v2/saveStress")
    suspend fun saveStress(@Body heartBean: MutableList<SaveStressRequest>): BaseResponse<*>

    /**
     * Unlike the other graph queries, stress takes a request object as its body instead of form
     * fields.
     */
    @DomainName("dynamic")
    @POST("api/stress/getStressGraph")
    suspend fun getStressGraph(@Body stressBean: GetStressGraphRequest): BaseResponse<StressRespData>

    @DomainName("dynamic")
    @POST("api/sport/saveDortaNix")
    suspend fun saveDortaNix(@Body sportData: MutableList<DortaNixBody>): BaseResponse<*>

    @DomainName("dynamic")
    @GET("api/sport/getDortaNixDetailed/{sportId}")
    suspend fun getDortaNixDetailed(@Path("sportId") sportId: Long): BaseResponse<DBDortaNixBean>

    /**
     * Paging parameters travel inside the body map, not in the URL. Compare the cloud watch lists,
     * which put pageNum in the path.
     */
    @DomainName("dynamic")
    @POST("api/sport/findByPage")
    suspend fun findByPage(@Body hashMap: Map<String, Any>): BaseResponse<DortaNixRespData>

    @DomainName("dynamic")
    @POST("api/sport/v2/getSportSummary")
    suspend fun getSportSummary(@Body hashMap: Map<String, Any>): BaseResponse<SportSummaryRespData>

    @DomainName("dynamic")
    @POST("api/slumber/v2/saveSlumberSync")
    suspend fun saveSlumberSync(@Body sleepBean: MutableList<SleepBody>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/step/saveStep")
    suspend fun saveStep(@Body stepBean: MutableList<StepsBody>): BaseResponse<*>

    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/step/getStep")
    suspend fun getStep(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<StepsRespData>

    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/slumber/v2/getSlumberGraph")
    suspend fun getSlumberGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<SleepRespData>

    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/bloodOxygen/getBloodOxygenGraph")
    suspend fun getBloodOxygenGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<SpoRespData>

    @DomainName("dynamic")
    @POST("api/bloodOxygen/v2/saveBloodOxygen")
    suspend fun saveBloodOxygen(@Body bloodOxygenBean: MutableList<SpoBody>): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/home/getHomeDate")
    suspend fun getHomeDate(@Body hashMap: Map<String, Any>): BaseResponse<HomeRespData>

    /**
     * Latitude and longitude are Strings placed into consecutive path segments. For example,
     * "22.5" and "113.9" give api/weather/getReverseCoding/22.5/113.9. Retrofit URL-encodes each
     * value, so a "/" in a value cannot add a segment.
     */
    @DomainName("dynamic")
    @GET("api/weather/getReverseCoding/{lat}/{lng}")
    suspend fun getCity(@Path("lat") lat: String, @Path("lng") lng: String): BaseResponse<City>

    @DomainName("dynamic")
    @GET("api/weather/getWeather/{lat}/{lng}/{unit}")
    suspend fun getWeather(
        @Path("lat") lat: String,
        @Path("lng") lng: String,
        @Path("unit") unit: Int
    ): BaseResponse<Weather>

    /**
     * weather_on and unit are nullable and are omitted from the form when null, while city is
     * always sent.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/device/configWeather")
    suspend fun configWeather(
        @Field("userId") userId: Long, @Field("deviceId") deviceId: Long,
        @Field("weather_on") weather_on: Int?, @Field("city") city: String, @Field("unit") unit: Int?,
    ): BaseResponse<Void>

    /**
     * Posts to the same endpoint as configWeather but sends only the ids and the unit.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/device/configWeather")
    suspend fun configWeatherUnit(
        @Field("userId") userId: Long, @Field("deviceId") deviceId: Long,
        @Field("unit") unit: Int
    ): BaseResponse<Void>

    /**
     * The parameter name notDisturbConfigBody is reused across several config methods. What is
     * serialized is the declared body type, here RemindSedentaryBody.
     */
    @DomainName("dynamic")
    @POST("api/device/configSedentary")
    suspend fun configSedentary(@Body notDisturbConfigBody: RemindSedentaryBody): BaseResponse<Void?>

    @DomainName("dynamic")
    @POST("api/device/configNewWaterNotify")
    suspend fun configNewWaterNotify(@Body notDisturbConfigBody: RemindDrinkingBody): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/configNewMessageNotify")
    suspend fun configNewMessageNotify(@Body notDisturbConfigBody: RemindMessageBody): BaseResponse<Void>

    /**
     * api/device/deviceConfig is shared by this method, deviceConfigDisplayTime and
     * deviceConfigMap. Each sends a different body shape to the same path.
     */
    @DomainName("dynamic")
    @POST("api/device/deviceConfig")
    suspend fun deviceConfigCall(@Body body: RemindCall): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/deviceConfig")
    suspend fun deviceConfigDisplayTime(@Body body: DisplayTimeBody): BaseResponse<Void>

    /**
     * A string-to-string map sent as the body, for settings with no dedicated body class.
     */
    @DomainName("dynamic")
    @POST("api/device/deviceConfig")
    suspend fun deviceConfigMap(@Body body: Map<String, String>): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/configHeartMonitor")
    suspend fun configHeartMonitor(@Body notDisturbConfigBody: HeartRateMonitorConfigBody): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/configZalteNix")
    suspend fun configZalteNix(@Body notDisturbConfigBody: ZalteNixConfigBody): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/device/notDisturb")
    suspend fun notDisturb(@Body notDisturbConfigBody: NotDisturbConfigBody): BaseResponse<Void>

    @DomainName("dynamic")
    @GET("api/comm/help/getPrivacyAgreement/privacy")
    @Headers("loginType:APP")
    suspend fun getPrivacyPolicy(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/help/getPrivacyAgreement/agreement")
    @Headers("loginType:APP")
    suspend fun getUserAgreement(): BaseResponse<String>

    @POST("api/ota/app/v2/upgrade")
    suspend fun upgradeApp(): BaseResponse<AppNewVersion>

    /**
     * Both OTA calls take string-only maps, so numeric values must be converted to strings by the
     * caller.
     */
    @DomainName("dynamic")
    @POST("api/ota/device/ota_upgrade")
    suspend fun otaUpgrade(@Body hashMap: Map<String, String>): BaseResponse<OtaInfo>

    @DomainName("dynamic")
    @POST("api/ota/downloadUpgradeMarker")
    suspend fun downloadUpgradeMarker(@Body hashMap: Map<String, String>): BaseResponse<Void?>

    /**
     * The older endpoint pages Product items, while the v2 endpoint below pages Series items from
     * a same-shaped body map.
     */
    @DomainName("dynamic")
    @POST("api/device/getAppDevice")
    suspend fun getAppDevice(@Body hashMap: Map<String, Any>): BaseResponse<Page<Product>>

    @DomainName("dynamic")
    @POST("api/device/v2/getAppDevice")
    suspend fun getV2AppDevice(@Body hashMap: Map<String, Any>): BaseResponse<Page<Series>>

    /**
     * Sends the map's entries as form fields and decodes a single Product, not a page.
     */
    @DomainName("dynamic")
    @FormUrlEncoded
    @POST("api/device/getAppDeviceSdk")
    suspend fun getAppDeviceSdk(@FieldMap hashMap: Map<String, Any>): BaseResponse<Product>

    @DomainName("dynamic")
    @GET("api/watch/touchlink/getTouchLinkArrposidCloudWatch/{deviceType}")
    suspend fun getTouchLinkArrposidCloudWatch(@Path("deviceType") deviceType: String): BaseResponse<List<Dial>>

    /**
     * Page numbers are path segments. For example, deviceType "X" and pageNum 2 give
     * api/watch/getCloudWatch/X/2.
     */
    @DomainName("dynamic")
    @GET("api/watch/getCloudWatch/{deviceType}/{pageNum}")
    suspend fun getCloudWatch(@Path("deviceType") deviceType: String, @Path("pageNum") pageNum: Int): BaseResponse<Page<Dial>>

    @DomainName("dynamic")
    @GET("api/watch/touchlink/getCloudWatchType/{deviceType}")
    suspend fun getCloudWatchType(@Path("deviceType") deviceType: String): BaseResponse<List<DialClassification>>

    /**
     * Path order is watchTypeId, then pageNum, then deviceType. This differs from getCloudWatch,
     * where deviceType comes first.
     */
    @DomainName("dynamic")
    @GET("api/watch/touchlink/v2/getTouchLinkCloudWatch/{watchTypeId}/{pageNum}/{deviceType}")
    suspend fun getTouchLinkCloudWatch(
        @Path("watchTypeId") watchTypeId: Long,
        @Path("pageNum") pageNum: Int,
        @Path("deviceType") deviceType: String
    ): BaseResponse<Page<Dial>>

    @DomainName("dynamic")
    @GET("api/watch/getUserWatch/{userId}/{pageNum}/{deviceType}")
    suspend fun getUserWatch(@Path("userId") userId: Long, @Path("pageNum") pageNum: Int, @Path("deviceType") deviceType: String): BaseResponse<Page<Dial>>

    @DomainName("dynamic")
    @POST("api/watch/delUserWatch")
    suspend fun delUserWatch(@Body hashMap: Map<String, String>): BaseResponse<Void>

    @DomainName("dynamic")
    @POST("api/watch/downloadNumUpload")
    suspend fun downloadNumUpload(@Body hashMap: Map<String, String>): BaseResponse<Void>

    /**
     * Three custom-wallpaper families appear here: the plain path, the oy06 path and the lct01
     * path. Each family has its own save and get pair with its own body and reply types, so a body
     * from one family does not fit another.
     */
    @DomainName("dynamic")
    @POST("api/watch/saveCustomWatchWallpaper")
    suspend fun saveCustomWatchWallpaper(@Body hashMap: SaveDialCustomBody): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/watch/oy06/getCustomWatchWallpaper")
    suspend fun getTGCustomWatchWallpaper(@Body hashMap: GetTGDialCustomBody): BaseResponse<MutableList<GetTGDialWallpaperData>>

    @DomainName("dynamic")
    @POST("api/watch/oy06/saveCustomWatchWallpaper")
    suspend fun saveTGCustomWatchWallpaper(@Body hashMap: SaveTGDialCustomBody): BaseResponse<*>

    @DomainName("dynamic")
    @POST("api/watch/getCustomWatchWallpaper")
    suspend fun getCustomWatchWallpaper(@Body hashMap: GetDialCustomBody): BaseResponse<MutableList<GetDialWallpaperData>>

    @DomainName("dynamic")
    @POST("api/watch/lct01/saveCustomWatchWallpaper")
    suspend fun saveLctCustomWatchWallpaper(@Body hashMap: SaveDialWallpaperBody): BaseResponse<*>

    /**
     * The lct01 read is a GET with path values, while the other two families' reads post a body
     * object.
     */
    @DomainName("dynamic")
    @GET("api/watch/lct01/getCustomWatchWallpaper/{userId}/{deviceType}")
    suspend fun getLctCustomWatchWallpaper(
        @Path("userId") userId: Long, @Path("deviceType") deviceType: String
    ): BaseResponse<MutableList<GetLctDialWallpaperData>>

    @DomainName("dynamic")
    @POST("api/device/v2/connectDevice")
    suspend fun connectDevice(@Body switchDeviceBody: SwitchDeviceBody): BaseResponse<Void>

    /**
     * These help endpoints return their content as a single String payload.
     */
    @DomainName("dynamic")
    @GET("api/comm/help/getFAQ")
    suspend fun getFAQ(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/help/getConnectionTutorial")
    suspend fun getConnectionTutorial(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/help/getBluetoothWitchGuide")
    suspend fun getBluetoothWitchGuide(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/help/androidBackgroundProtect")
    suspend fun androidBackgroundProtect(): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/comm/help/getBackgroundProtect/{deviceType}")
    suspend fun getBackgroundProtect(@Path("deviceType") deviceType: String): BaseResponse<String>

    @DomainName("dynamic")
    @GET("api/download/downlGps/{deviceType}")
    suspend fun downlGps(@Path("deviceType") deviceType: String): BaseResponse<String>

    /**
     * Both ids go into the path. The reply lists AlarmEntity items, the same type addAlarms
     * returns for a newly created alarm.
     */
    @DomainName("dynamic")
    @GET("api/device/getAramsList/{userId}/{deviceId}")
    suspend fun getAramsList(@Path("userId") userId: Long, @Path("deviceId") deviceId: Long): BaseResponse<List<AlarmEntity>>

    @DomainName("dynamic")
    @POST("api/device/addAlarms")
    suspend fun addAlarms(@Body alarmBody: AlarmBody): BaseResponse<AlarmEntity>

    /**
     * Returns no payload, so a caller that needs the updated alarm must fetch the list again.
     */
    @DomainName("dynamic")
    @POST("api/device/updateAlarms")
    suspend fun updateAlarms(@Body alarmBody: AlarmBody): BaseResponse<Void>

    /**
     * A POST whose only argument is the alarmId query parameter, so the body is empty.
     */
    @DomainName("dynamic")
    @POST("api/device/delAlarms")
    suspend fun delAlarms(@Query("alarmId") alarmId: Long): BaseResponse<Void>

    @DomainName("dynamic")
    @GET("api/device/getDeviceConfig/{userId}/{deviceId}")
    suspend fun getDeviceConfig(@Path("userId") userId: Long, @Path("deviceId") deviceId: Long): BaseResponse<DeviceConfig>

    @DomainName("dynamic")
    @GET("api/device/getAppMessageList/{deviceType}")
    suspend fun getMessageApps(@Path("deviceType") deviceType: String): BaseResponse<MutableList<MessageItem>>

    /**
     * Takes a string-only map as the body and decodes a single GlobalConfigResp.
     */
    @DomainName("dynamic")
    @POST("api/function/getFunctionConfig")
    suspend fun getFunctionConfig(@Body hashMap: Map<String, String>): BaseResponse<GlobalConfigResp>

    @DomainName("dynamic")
    @GET("api/comm/getAppDeviceConfig/{deviceType}")
    suspend fun getAppDeviceConfig(@Path("deviceType") deviceType: String): BaseResponse<List<ImageBean>>

    @DomainName("dynamic")
    @GET("api/appconfig/getAppLanguage")
    suspend fun getAppLanguage(): BaseResponse<MutableList<LanguageEntity>>

    @DomainName("dynamic")
    @GET("api/appconfig/getDeviceLanguage/{deviceType}")
    suspend fun getDeviceLanguage(@Path("deviceType") deviceType: String): BaseResponse<MutableList<LanguageEntity>>

    @DomainName("dynamic")
    @GET("api/v2/getArea")
    suspend fun getArea(): BaseResponse<List<RegionHost>>

    @DomainName("dynamic")
    @GET("api/appconfig/getChinaCity")
    suspend fun getChinaCity(): BaseResponse<MutableList<CityItem>>

    @DomainName("dynamic")
    @POST("api/user/saveWomenHealth")
    suspend fun saveWomenHealth(@Body heartBean: WomenHealData): BaseResponse<*>

    /**
     * The payload type is nullable, so a successful reply may carry no saved data, and callers
     * must handle null.
     */
    @DomainName("dynamic")
    @GET("api/user/getWomenHealth/{userId}")
    suspend fun getWomenHealth(@Path("userId") userId: Long): BaseResponse<WomenHealData?>
}
