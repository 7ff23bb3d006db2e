/*
 * Builds Google Fit DataSets for a DataSource from device heart-rate, sleep and steps records.
 * Each converter parses a local start time, then walks its list in order with a millisecond cursor
 * that advances by each record's minutes, so the records are laid end to end with no gaps.
 * Heart-rate readings become timestamped points, while sleep and steps become intervals.
 * FitDataConverter forwards to these extensions and adds overloads taking epoch milliseconds,
 * which are formatted to the same string pattern and parsed back.
 */
package fitness.convert

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.Field
import com.valrevo.main.bean.StepsBody
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Example: a start of 10:00:00 with offsets 5 and 3 gives readings at 10:05 and 10:08; an offset
 * of 0 stamps the reading at the cursor without moving it.
 */
fun DataSource.toHeartRateDataSet(
    startDateTime: String, // yyyy-MM-dd HH:mm:ss
    heartRecords: List<HeartRateDbItem>
): DataSet {
    val dataset = DataSet.builder(this)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    // SimpleDateFormat uses the device's default time zone and throws ParseException when the
    // string does not begin with this pattern.
    val startTimeMillis = dateFormat.parse(startDateTime).time
    var cursorMilliseconds = startTimeMillis
    heartRecords.forEach { record ->
        val intervalMilliseconds = TimeUnit.MINUTES.toMillis(record.offset.toLong())
        // Each reading is stamped at the end of its offset
        val dp =
            DataPoint.builder(this).setField(Field.FIELD_BPM, record.data.toFloat())
                .setTimestamp(cursorMilliseconds + intervalMilliseconds, TimeUnit.MILLISECONDS).build()
        dataset.add(dp)
        // The cursor moves only after the point is built, which makes each offset relative to the
        // previous reading rather than to the start.
        cursorMilliseconds += intervalMilliseconds
    }
    // An empty list yields an empty DataSet for this source.
    return dataset.build()
}

fun DataSource.toSleepDataSet(
    startDateTime: String, // yyyy-MM-dd HH:mm:ss
    sleepRecords: List<SleepRecord>
): DataSet {
    val dataset = DataSet.builder(this)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val startTimeMillis = dateFormat.parse(startDateTime).time
    var cursorMilliseconds = startTimeMillis
    sleepRecords.forEach { record ->
        val intervalMilliseconds = TimeUnit.MINUTES.toMillis(record.duration_minutes.toLong())
        // Google Fit sleep segment type for the device's sleep status
        val sleepType = when (record.sleep_status) {
            /**
             * Status 2, 3 and 4 map to types 4, 5 and 6; status 1 and any other value, such as 0
             * or 5, map to type 1.
             */
            1 -> 1
            2 -> 4
            3 -> 5
            4 -> 6
            else -> 1
        }
        // The interval runs from the cursor to the cursor plus the duration, so a 30-minute record
        // starting at 23:00 covers 23:00–23:30 and the next record starts at 23:30.
        val dp =
            DataPoint.builder(this).setField(Field.FIELD_SLEEP_SEGMENT_TYPE, sleepType)
                .setTimeInterval(
                    cursorMilliseconds,
                    cursorMilliseconds + intervalMilliseconds,
                    TimeUnit.MILLISECONDS
                )
                .build()
        dataset.add(dp)
        cursorMilliseconds += intervalMilliseconds
    }
    return dataset.build()
}

fun DataSource.toStepsDataSet(
    startDateTime: String, // yyyy-MM-dd HH:mm:ss
    stepsRecords: List<StepsBody.Record>
): DataSet {
    val dataset = DataSet.builder(this)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val startTimeMillis = dateFormat.parse(startDateTime).time
    var cursorMilliseconds = startTimeMillis
    stepsRecords.forEach { stepsRecord ->
        val intervalMilliseconds =
            TimeUnit.MINUTES.toMillis(stepsRecord.active_time.toLong())
        // Like sleep, each steps interval starts at the cursor and lasts active_time, so the
        // start 10:00 with active_time 5 gives 10:00–10:05; the cursor then moves
        // on to 10:05.
        val dp =
            DataPoint.builder(this).setField(Field.FIELD_STEPS, stepsRecord.step_count)
                .setTimeInterval(
                    cursorMilliseconds,
                    cursorMilliseconds + intervalMilliseconds,
                    TimeUnit.MILLISECONDS
                )
                .build()
        dataset.add(dp)
        Logger.info("cursorMilliseconds = $cursorMilliseconds,stepsRecord.step_count = %s", stepsRecord.step_count)
        cursorMilliseconds += intervalMilliseconds

    }
    return dataset.build()
}

/**
 * The converters above, called with the data source as the first argument.
 */
object FitDataConverter {
    fun toHeartRateDataSet(source: DataSource, startDateTime: String, heartRecords: List<HeartRateDbItem>): DataSet =
        source.toHeartRateDataSet(startDateTime, heartRecords)

    fun toSleepDataSet(source: DataSource, startDateTime: String, sleepRecords: List<SleepRecord>): DataSet =
        source.toSleepDataSet(startDateTime, sleepRecords)

    fun toStepsDataSet(source: DataSource, startDateTime: String, stepsRecords: List<StepsBody.Record>): DataSet =
        source.toStepsDataSet(startDateTime, stepsRecords)

    // The same, with the start given in milliseconds.
    fun toHeartRateDataSet(source: DataSource, startMillis: Long, heartRecords: List<HeartRateDbItem>): DataSet =
        toHeartRateDataSet(source, format(startMillis), heartRecords)

    fun toSleepDataSet(source: DataSource, startMillis: Long, sleepRecords: List<SleepRecord>): DataSet =
        toSleepDataSet(source, format(startMillis), sleepRecords)

    fun toStepsDataSet(source: DataSource, startMillis: Long, stepsRecords: List<StepsBody.Record>): DataSet =
        toStepsDataSet(source, format(startMillis), stepsRecords)

    /**
     * Formats in the default time zone to whole seconds, the pattern the extensions parse, so any
     * sub-second part of startMillis is lost before conversion.
     */
    private fun format(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(java.util.Date(millis))
}
