/*
 * Turns stored sleep rows into SleepBody objects. For each row it copies the summary fields into
 * Meta, parses the JSON records and, when a context is available, works out a start time. Rows
 * whose records fail to parse or come out empty are dropped, so the result can be shorter than the
 * input.
 */
package com.valrevo.main

import com.valrevo.database.entities.DBSleepBean
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.main.bean.SleepBody
import logging.Logger
import app.prompt.gson
import date.DateUtils

fun MainModel.buildSleepBodyList(dbSleepBeanList: List<DBSleepBean>): ArrayList<SleepBody> {
  val sleepList = ArrayList<SleepBody>()
  for (dbSleepBean in dbSleepBeanList) {
    val sleepBody = SleepBody()
    val meta = SleepBody.Meta(
        dbSleepBean.year,
        dbSleepBean.month,
        dbSleepBean.day,
        dbSleepBean.end_time_hour,
        dbSleepBean.end_time_minute
    )
    meta.device_id = dbSleepBean.device_id
    meta.total_minute = dbSleepBean.total_minute
    meta.sleep_item_count = dbSleepBean.sleep_item_count
    meta.light_sleep_count = dbSleepBean.light_sleep_count
    meta.deep_sleep_count = dbSleepBean.deep_sleep_count
    meta.light_sleep_minute = dbSleepBean.light_sleep_minute
    meta.deep_sleep_minute = dbSleepBean.deep_sleep_minute
    meta.sleep_score = dbSleepBean.sleep_score
    meta.eye_move_sleep_count = dbSleepBean.eye_move_sleep_count
    meta.eye_move_sleep_minute = dbSleepBean.eye_move_sleep_minute
    try {
      sleepBody.records = gson.fromJson(
          dbSleepBean.records, SleepRecordListTypeToken().type
      )
    } catch (e: Exception) {
      // On a parse failure the error is only logged, and records keep whatever value SleepBody
      // gives them by default.
      Logger.logError(e)
    }
    // This skips rows with no records, including rows whose JSON failed to parse above.
    if (sleepBody.records.isNullOrEmpty()) continue
    if (dataRepository.getContext() != null) {
      var totalTime = 0
      val dbUserDevice =
        deviceDaoOf().getUserDevice(dbSleepBean.userId, dbSleepBean.device_id)
      // If there is no device row, the config is null and Gson returns null for it, so the else
      // branch below is taken.
      val deviceConfig = gson.fromJson(
          dbUserDevice?.config, DeviceConfig::class.java
      )
      val capability = deviceConfig?.capability
      // When awake time is excluded, the total is the sum of the record durations: records of 30
      // and 45 minutes give 75. Otherwise the stored total_minute is used.
      if (deviceConfig != null && capability?.sleepTimeExcludeAwake == true) {
        sleepBody.records?.map { totalTime += it.duration_minutes }
      } else {
        totalTime = dbSleepBean.total_minute
      }
      // formatDateTime gets totalTime together with the end date and time; without a context
      // start_time is not assigned here.
      meta.start_time = DateUtils.formatDateTime(
          totalTime,
          dbSleepBean.year,
          dbSleepBean.month,
          dbSleepBean.day,
          dbSleepBean.end_time_hour,
          dbSleepBean.end_time_minute, "yyyy-MM-dd HH:mm:ss"
      )
    }
    sleepBody.meta = meta
    sleepList.add(sleepBody)
  }
  return sleepList
}
