package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.date.LanguageManager
import app.device2.LanguagePrefs
import app.prompt.gson
import app.user.session.UserSession
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.database.AppDatabase
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.appset.enty.LanguageEntity
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.http.ApiException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import network.api.ApiService

/**
 * 语言设置：App 语言或手表语言。列表第一项 "auto" 表示跟随系统；其余来自服务器。
 * Status 1 means the list loaded, 0 that it failed (the screen offers a reload).
 */
class LanguageSetViewModel @Inject constructor(val app: Application, val model: BaseModel) :
    DataViewModel(app, model) {

    /**
     * [code] is kept as "language_COUNTRY" (the form LanguageManager and LanguagePrefs read).
     */
    data class LanguageItem(val code: String, val name: String, val selected: Boolean)

    val languages = MutableLiveData<List<LanguageItem>>()

    private val apiService: ApiService by lazy { model.createService(ApiService::class.java) }

    fun loadAppLanguages() {
        load(LanguageManager.getSavedLanguage()) { apiService.getAppLanguage() }
    }

    fun loadDeviceLanguages(deviceType: String, deviceId: Long) {
        load(LanguagePrefs.getDeviceLanguage(deviceId)) { apiService.getDeviceLanguage(deviceType) }
    }

    /**
     * Saves the app language and applies it (the app's screens are recreated in it).
     */
    fun selectAppLanguage(item: LanguageItem) {
        LanguageManager.saveLanguage(item.code)
        LanguageManager.applyLanguage(item.code)
        languages.value = languages.value?.map { it.copy(selected = it.code == item.code) }
    }

    /**
     * Saves the watch language and sends it to the watch now.
     */
    fun selectDeviceLanguage(deviceId: Long, item: LanguageItem) {
        LanguagePrefs.setDeviceLanguage(deviceId, item.code)
        languages.value = languages.value?.map { it.copy(selected = it.code == item.code) }
        app.showToastRes(R.string.toast_set_success)
        pushDeviceSettings(deviceId)
    }

    /**
     * The watch takes its language with the units of a settings sync, so the watch's saved
     * settings are sent again (the defaults when none are saved).
     */
    private fun pushDeviceSettings(deviceId: Long) {
        launch(false, {
            val userId = UserSession.getUserId()
            val saved = withContext(Dispatchers.IO) {
                model.getDefaultDatabase(AppDatabase::class.java).deviceDao.getUserDevice(userId, deviceId)?.config
            }
            val config = saved?.let { gson.fromJson(it, DeviceConfig::class.java) }
                ?: DeviceConfig.getDefaultConfig(userId, deviceId)
            DeviceManager.getInstance(app).syncSettings(config)
        }, { Logger.error(it) })
    }

    private fun load(saved: String, request: suspend () -> BaseResponse<MutableList<LanguageEntity>>) {
        launch(true, {
            val list = withContext(Dispatchers.IO) { request() }.data.orEmpty()
            val savedLanguage = if (LanguageManager.isAutoCode(saved)) null else saved
            val items = mutableListOf(LanguageItem("auto", app.getString(R.string.language_auto), savedLanguage == null))
            list.forEach { entity ->
                val code = toSavedCode(entity.code ?: return@forEach)
                items.add(LanguageItem(code, entity.name ?: code, code == savedLanguage))
            }
            languages.value = items
            setStep(1)
        }, {
            setStep(0)
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * "zh-CN", "zh_CN" or "en" become "zh_CN" and "en_".
     */
    private fun toSavedCode(code: String): String {
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        return "${locale.language}_${locale.country}"
    }
}
