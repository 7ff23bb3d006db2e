/*
 * Reads and changes a device's alarms either through the remote ApiService or in a local SPUtils
 * store named "alarms", and each suspend method switches to Dispatchers.IO. Local operations are
 * read-modify-write. loadLocalAlarms fetches the JSON list stored under one key per user and
 * device. The caller edits that list in memory, and saveLocalAlarms writes the whole list back
 * under the same key.
 */
package com.valrevo.device.alarm

import repository.DataRepository
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.AlarmBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import java.util.Date
import javax.inject.Inject
import app.prompt.gson
import date.DateUtils

class AlarmListModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy {
        createService(ApiService::class.java)
    }

    private val sp by lazy {
        SPUtils.getInstance("alarms")
    }

    suspend fun getAlarmList(userId: Long, deviceId: Long): BaseResponse<List<AlarmEntity>> = withContext(Dispatchers.IO) {
        service.getAramsList(userId, deviceId)
    }

    suspend fun getAlarmListFromLocal(userId: Long, deviceId: Long): List<AlarmEntity> = withContext(Dispatchers.IO) {
        return@withContext loadLocalAlarms(userId, deviceId)
    }

    fun loadLocalAlarms(userId: Long, deviceId: Long): ArrayList<AlarmEntity> {
        // There is one entry per user and device, so user 5 and device 12 give the key
        // alarms_5_12.
        val json: String? = sp.getString("alarms_${userId}_$deviceId", "")
        // A missing or empty entry yields a new empty list without calling Gson; otherwise the
        // type token keeps the element type at runtime.
        return if (json.isNullOrEmpty()) ArrayList<AlarmEntity>() else gson.fromJson(
            json,
            AlarmEntityListType().type
        )
    }

    fun saveLocalAlarms(userId: Long, deviceId: Long, alarms: ArrayList<AlarmEntity>) {
        sp.put("alarms_${userId}_$deviceId", gson.toJson(alarms))
    }

    suspend fun updateAlarm(alarm: AlarmBody): BaseResponse<Void> = withContext(Dispatchers.IO) {
        service.updateAlarms(alarm)
    }

    suspend fun updateAlarmToLocal(alarm: AlarmBody) = withContext(Dispatchers.IO) {
        val localAlarms = loadLocalAlarms(alarm.userId, alarm.deviceId)
        // Only the last entry with a matching id is replaced, with the body stored in place of the
        // entity; with no match nothing is written.
        val index = localAlarms.indexOfLast { t -> t.id == alarm.id }
        if (index >= 0) {
            localAlarms[index] = alarm
            saveLocalAlarms(alarm.userId, alarm.deviceId, localAlarms)
        }
    }

    suspend fun addAlarm(alarm: AlarmBody): BaseResponse<AlarmEntity> = withContext(Dispatchers.IO) {
        service.addAlarms(alarm)
    }

    suspend fun addAlarmToLocal(alarm: AlarmBody): AlarmEntity = withContext(Dispatchers.IO) {
        val localAlarms = loadLocalAlarms(alarm.userId, alarm.deviceId)
        // New ids continue after the largest stored id, so ids 3 and 7 give 8, and an empty list
        // gives 1.
        val maxAlarmId = localAlarms.maxOfOrNull { it.id } ?: 0L
        alarm.id = maxAlarmId + 1L
        // Current time in whole seconds since the epoch, which DateUtils converts.
        alarm.updatedAt = DateUtils.toUpdatedAt(Date().time / 1000)
        localAlarms.add(alarm)
        saveLocalAlarms(alarm.userId, alarm.deviceId, localAlarms)
        return@withContext alarm
    }

    suspend fun deleteAlarm(alarmId: Long): BaseResponse<Void> = withContext(Dispatchers.IO) {
        service.delAlarms(alarmId)
    }

    suspend fun deleteAlarmFromLocal(userId: Long, deviceId: Long, alarmId: Long) = withContext(Dispatchers.IO) {
        val localAlarms = loadLocalAlarms(userId, deviceId)
        // Only the last matching entry is removed, and the write is skipped when the id is absent.
        val index = localAlarms.indexOfLast { it.id == alarmId }
        if (index >= 0) {
            localAlarms.removeAt(index)
            saveLocalAlarms(userId, deviceId, localAlarms)
        }
    }

}
