/*
 * A started service that copies the app's stored steps, sleep and heart-rate data into Google Fit
 * under the signed-in account. Each start sends three action codes through fitSignIn. Each call
 * checks the write permissions and, if they are granted, launches a coroutine that runs
 * dispatchAction on the IO dispatcher; otherwise it stops the service. Step inserts send only the
 * increase since the last successful insert, keeping the last count and time in SPUtils. Sleep and
 * heart data come from MainModel week lists, are parsed from JSON with Gson, and are turned into
 * Fit data sets by FitDataConverter. The service stops itself once the last heart-rate insert
 * completes, or right away when there is no heart data.
 */
package com.valrevo.googlefit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.DataType.AGGREGATE_STEP_COUNT_DELTA
import com.google.android.gms.fitness.data.DataType.TYPE_ACTIVITY_SEGMENT
import com.google.android.gms.fitness.data.DataType.TYPE_HEART_RATE_BPM
import com.google.android.gms.fitness.data.DataType.TYPE_SLEEP_SEGMENT
import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataDeleteRequest
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.gson.reflect.TypeToken
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.main.MainModel
import com.valrevo.main.bean.StepsBody
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import fitness.convert.FitDataConverter
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.prompt.gson
import date.DateUtils

class UploadGoogleFitService : Hilt_UploadGoogleFitService(), CoroutineScope {
    /**
     * Set in onCreate; reading coroutineContext before then throws
     * UninitializedPropertyAccessException, so launch may only be called after onCreate.
     */
    private lateinit var job: Job

    /**
     * Combining IO with the service's job puts every launch from fitSignIn on a background thread
     * and lets onDestroy cancel them all together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Injected by Hilt; the build methods dereference it with !!, so it must be set before any
     * upload action runs.
     */
    @Inject
    @JvmField
    var model: MainModel? = null
    /**
     * Suffix of the SPUtils key that holds the last uploaded step count, taken once from
     * DateUtils.currentDate() when the instance is created; when this value changes, the stored
     * count is not found and the baseline falls back to 0.
     */
    var userId: String = DateUtils.currentDate()
    override fun onCreate() {
        super.onCreate()
        // A fresh Job per service instance, because a cancelled Job cannot run new coroutines.
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any upload coroutine still running, including the one inside stopUpload's
        // caller, since stopService leads here.
        job.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    /**
     * The three requests are checked one by one and launched as separate coroutines, so they run
     * concurrently and their Fit calls may finish in any order; the delete and update actions are
     * never requested from here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        fitSignIn(FitActionRequestCode.INSERT_AND_READ_DATA)
        fitSignIn(FitActionRequestCode.INSERT_SLEEP_SESSIONS)
        fitSignIn(FitActionRequestCode.INSERT_HEART_RATE_BPM)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }
    /***********************************************************************
     *                              数据相关 API                              *
     ***********************************************************************/




    private val fitnessOptions: FitnessOptions by lazy {
        // Write access to these five types is both what getAccountForExtension asks for and what
        // hasFitPermissions checks; a type missing here cannot be written.
        FitnessOptions.builder()
            .addDataType(TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
            .build()
    }

    /** Returns the [GoogleSignInAccount] instance. */
    private val signedInAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(this, fitnessOptions)

    /**
     * Today's total, saved by createStepDataSet so that onInsertSuccess can store it as the
     * baseline for the next delta.
     */
    var stepCount = 0

    /**
     * Listener for deleteTodaysStepData; the Void result carries nothing and only the log records
     * the outcome.
     */
    private fun onDeleteSuccess(void: Void?) {
        Logger.d("Successfully deleted today's step count data.")
    }

    private fun onDeleteFailure(e: Exception) {
        Logger.error("Failed to delete today's step count data.=$e")
    }

    private fun onInsertSuccess(void: Void?) {
        Logger.d("Data insert was successful!" + "$stepCount")
        // Must match the key read in createStepDataSet, or the next delta is computed against 0.
        val key = "upload_google_fit_steps_$userId"
        Logger.d("key  is $key")
        // With the count and time stored together, the next insert covers only new steps. For
        // example, a stored 1200 and a new total of 1500 send 300 steps over the span from this
        // moment to then.
        SPUtils.getInstance().put(key, stepCount)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nowSeconds = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
            // Epoch seconds, the same unit createStepDataSet passes with TimeUnit.SECONDS as the
            // next interval start.
            SPUtils.getInstance().put("upload_google_fit_steps_start_time", nowSeconds)
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }

    private fun onInsertFailure(e: Exception) {
        Logger.error("There was a problem inserting the dataset.=$e")
    }

    /**
     * 构建一个表示睡眠阶段的Session会话对象
     * @param  dataSet [DataSet]数据集对象实例
     * @return [Session]会话实例
     */
    private fun buildSleepSession(dataSet: DataSet): Session {
        // Spans from the first point's start to the last point's end, so points are assumed to be
        // in time order; first() throws on an empty set, and the caller filters those out.
        return Session.Builder().setActivity(FitnessActivities.SLEEP)
            .setStartTime(
                dataSet.dataPoints.first().getStartTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS
            )
            .setEndTime(
                dataSet.dataPoints.last().getEndTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS
            )
            .setName("Sleep").build()
    }

    private fun deleteTodaysStepData() {
        Logger.d("Deleting today's step count data.")

        // Set a start and end time for our data, using a start time of 1 day before this moment.
        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Epoch millis do not depend on the calendar's time zone, so UTC only affects how the
        // one-day subtraction is applied.
        val now = Date()
        cal.time = now
        val endTime: Long = cal.timeInMillis
        // Steps back one calendar day, giving a window of the last 24 hours; now = 1,000,000,000
        // ms gives start = 913,600,000 ms.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val startTime: Long = cal.timeInMillis
        Logger.d("startTime = $startTime,endTime = $endTime")
        val request = DataDeleteRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA).build()
        // The delete runs asynchronously; this method returns before the listeners fire.
        Fitness.getHistoryClient(this, signedInAccount)
                .deleteData(request)
                .addOnSuccessListener { void -> onDeleteSuccess(void) }
                .addOnFailureListener { e -> onDeleteFailure(e) }
    }

    /**
     * Builds [SessionInsertRequest] to insert a set of sleep segment sessions with nested
     * DataSet.
     *
     * Each session contains a unique segment of the user's sleep data.
     */
    private fun buildSessionInsertRequests(): List<SessionInsertRequest> {
        // Each sleep data set with points becomes its own session insert request.
        val split: List<DataSet> = buildSleepDataSets()
        // Drops empty sets before buildSleepSession, whose first() and last() would throw on them.
        return split.filter { it.dataPoints.isNotEmpty() }.map {
            val session: Session = buildSleepSession(it)
            SessionInsertRequest.Builder().run {
                addDataSet(it)
                setSession(session)
                build()
            }
        }
    }

    /** Creates a unique heart rate source. */
    private fun createHeartRateSource(): DataSource {
        // Heart points are written as derived data under the stream name HeartSource, tied to this
        // app's package.
        return DataSource.Builder()
            .setDataType(TYPE_HEART_RATE_BPM)
            .setType(DataSource.TYPE_DERIVED)
            .setStreamName("HeartSource")
            .setAppPackageName(this)
            .build()
    }

    /**
     * Not suspending: it checks permissions on the calling thread and returns right after
     * launching.
     */
    fun fitSignIn(actionRequestCode: FitActionRequestCode) {
        if (!hasFitPermissions()) {
            // Without permission no coroutine is launched, and the service ends.
            stopUpload()
            return
        } else {
            launch {
                dispatchAction(actionRequestCode)
            }
        }
    }

    private fun stopUpload() {
        // Stopping the service leads to onDestroy, which cancels the job and so any upload
        // coroutine still running.
        stopService(Intent(this, UploadGoogleFitService::class.java))
    }

    /** Creates a unique source for sleep data, which built via [ DataSource.Builder]. */
    private fun createSleepSource(): DataSource {
        // Sleep points are raw data under the stream SleepSource, tied to this app's package.
        return DataSource.Builder()
            .setDataType(TYPE_SLEEP_SEGMENT)
            .setType(DataSource.TYPE_RAW)
            .setStreamName("SleepSource")
            .setAppPackageName(this)
            .build()
    }

    /** Returns start and end times in millis of [Session]s in readable format.  */
    private fun formatSessionTimes(session: Session): Pair<String, String> {
        // Uses the default locale's date-time style, so the log text differs between devices.
        val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
        val timeUnit = TimeUnit.MILLISECONDS
        val startTime = dateFormat.format(session.getStartTime(timeUnit))
        val endTime = dateFormat.format(session.getEndTime(timeUnit))
        return startTime to endTime
    }


    /** Creates a set of example steps across multiple data points for a [Session]. */
    private fun buildStepDataSets(): List<DataSet> {
        // One data source is shared by every step data set built in this call.
        val dataSource: DataSource =
            DataSource.Builder().setAppPackageName(this).setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setStreamName("step count")
                .setType(DataSource.TYPE_RAW)
                .build()

        val dbItems = model!!.googleFitSteps
        val dataSets = mutableListOf<DataSet>()
        // Each stored row holds its step records as a JSON string in stepdetailed.
        dbItems.forEach { dbStepsBean: DBStepsBean ->
            val stepsRecords = gson.fromJson<List<StepsBody.Record>>(
                dbStepsBean.stepdetailed, StepsRecordListType().type
            )
            // Rows with no records are skipped, so the result holds only sets built from non-empty
            // record lists.
            if (stepsRecords.size > 0) {
                Logger.d("dbStepsBean.records = %s", dbStepsBean.stepdetailed)
                // The set's start is rebuilt from the row's year, month, day and time fields.
                val datetime = DateUtils.getStartTimeByDateAndYearAndTime(
                    dbStepsBean.year, dbStepsBean.month, dbStepsBean.day, dbStepsBean.time
                )
                Logger.d("datetime = %s", datetime)
                FitDataConverter.toStepsDataSet(
                    dataSource, datetime, stepsRecords
                ).let {
                    dataSets.add(it)
                }
            }
        }
        return dataSets
    }
    /**
     * Subclassing TypeToken keeps the generic list type at runtime so Gson can parse the records
     * into a List.
     */
    private class StepsRecordListType : TypeToken<List<StepsBody.Record?>?>()
    /***********************************************************************
     *                              睡眠数据相关 API                            *
     ***********************************************************************/

    private fun buildSleepDataSets(): List<DataSet> {
        val dataSource = createSleepSource()
        /**
         * Unlike steps and heart rate, rows are not checked for empty records here;
         * buildSessionInsertRequests drops empty sets afterwards.
         */
        val dbItems = model!!.weekSleepData
        val dataSets = mutableListOf<DataSet>()
        dbItems.forEach { dbSleepBean ->
            val sleepRecords = gson.fromJson<List<SleepRecord>>(
                dbSleepBean.records, SleepRecordListType().type
            )
            // The start time is derived from the total minutes together with the day and the end
            // hour and minute.
            val time = DateUtils.getStartTime(
                dbSleepBean.total_minute,
                dbSleepBean.year,
                dbSleepBean.month,
                dbSleepBean.day,
                dbSleepBean.end_time_hour,
                dbSleepBean.end_time_minute,
            )
            Logger.d("startTime = %s", time)
            FitDataConverter.toSleepDataSet(dataSource, time, sleepRecords).let {
                dataSets.add(it)
            }
        }
        return dataSets
    }

    private fun buildHeartDataSets(): List<DataSet> {
        val dataSource = createHeartRateSource()
        val dbHeartList = model!!.weekHeartRates
        val dataSets = mutableListOf<DataSet>()
        dbHeartList.forEach { dbHeart ->
            val heartRecords = gson.fromJson<List<HeartRateDbItem>>(
                dbHeart.records, HeartRateListType().type
            )
            // Rows with an empty record list produce no data set.
            if (heartRecords.size > 0) {
                Logger.d("dbHeart.records = %s", dbHeart.records)

                // minute_offset is passed where the steps code passes its time field.
                val datetime = DateUtils.getStartTimeByDateAndYearAndTime(
                    dbHeart.year, dbHeart.month, dbHeart.day, dbHeart.minute_offset
                )
                Logger.d("datetime_Heart = %s", datetime)
                FitDataConverter.toHeartRateDataSet(
                    dataSource, datetime, heartRecords
                ).let {
                    dataSets.add(it)
                }
            }
        }
        return dataSets
    }

    private class SleepRecordListType : TypeToken<List<SleepRecord?>?>()

    private class HeartRateListType : TypeToken<List<HeartRateDbItem?>?>()
    /***********************************************************************
     *                              运动步数相关 API                           *
     ***********************************************************************/
    suspend fun insertData() = withContext(Dispatchers.IO) {
        try {
            // Runs on the IO dispatcher because createStepDataSet reads the model and SPUtils.
            val dataSet = createStepDataSet()
            // insertData only starts the task; the try catches errors from building the data set
            // and from starting the call, not the insert's own failure, which goes to
            // onInsertFailure.
            com.google.android.gms.fitness.Fitness.getHistoryClient(
                this@UploadGoogleFitService, signedInAccount
            ).insertData(dataSet).addOnSuccessListener { void -> onInsertSuccess(void) }
                .addOnFailureListener { e -> onInsertFailure(e) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Creates a [DataSet] instance  */
    @SuppressLint("NewApi") private fun createStepDataSet(): DataSet {
        Logger.d("Creating a new data insert request.")
        // Without a stored upload time, the data starts 1 hour before this moment.

        val dataSource: DataSource =
            DataSource.Builder().setAppPackageName(this).setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setStreamName("step count").setType(DataSource.TYPE_RAW).build()
        // Today's total; the amount sent is its difference from the stored baseline.
        val currentStepCount = model!!.getTodayStepCount()
        // Saved so that onInsertSuccess stores exactly the total this delta was based on.
        stepCount = currentStepCount
        val key = "upload_google_fit_steps_$userId"
        // Returns 0 when no baseline exists for this key, so the first insert sends the whole
        // total.
        val lastStepCount = SPUtils.getInstance().getInt(key, 0)
        Logger.d("key = $key")
        var intervalSteps = currentStepCount - lastStepCount
        // A total below the baseline is sent as 0 rather than as a negative value. For example, a
        // total of 200 after a stored 1500 gives -1300, which becomes 0.
        if (intervalSteps < 0) {
            intervalSteps = 0
        }
        Logger.d("stepCountDelta = %s", intervalSteps)
        val nowDateTime = LocalDateTime.now().atZone(ZoneId.systemDefault())
        // 0 means no successful insert has stored a time yet.
        val lastStartTime = SPUtils.getInstance().getLong("upload_google_fit_steps_start_time", 0)
        var dataPoint: DataPoint
        if(lastStartTime==0L) {
            val oneHourBeforeDateTime = nowDateTime.minusMinutes(60)
            dataPoint =
                DataPoint.builder(dataSource).setField(Field.FIELD_STEPS, intervalSteps.toInt())
                    .setTimeInterval(
                        oneHourBeforeDateTime.toEpochSecond(), // Start time
                        nowDateTime.toEpochSecond(), // End time
                        TimeUnit.SECONDS
                    ).build()
        }else{
            // The interval runs from the last successful insert to now, so consecutive inserts do
            // not overlap.
            dataPoint =
                DataPoint.builder(dataSource).setField(Field.FIELD_STEPS, intervalSteps.toInt())
                    .setTimeInterval(
                        lastStartTime, // Start time
                        nowDateTime.toEpochSecond(), // End time
                        TimeUnit.SECONDS
                    ).build()
        }

        // A single-point data set holding the delta.
        return DataSet.builder(dataSource).add(dataPoint).build()


    }

    /***********************************************************************
     *                              FIT API and Request Codes              *
     ***********************************************************************/
    /** Runs the data operation that belongs to the given request code. */
    private suspend fun dispatchAction(actionRequestCode: FitActionRequestCode) =
        when (actionRequestCode) {
            // Each branch is a suspending or plain call; dispatchAction returns only after the
            // data is built and the Fit tasks are started, not after they finish.
            FitActionRequestCode.INSERT_AND_READ_DATA -> insertData()
            FitActionRequestCode.UPDATE_AND_READ_DATA -> updateStepData()
            FitActionRequestCode.DELETE_DATA -> deleteTodaysStepData()
            FitActionRequestCode.INSERT_SLEEP_SESSIONS -> insertSleepSessions()
            FitActionRequestCode.INSERT_HEART_RATE_BPM -> insertHeartRateData()
        }

    /***********************************************************************
     *                              心率数据相关 API                            *
     ***********************************************************************/
    /** Inserts the data set into the Fit History API.  */
    private suspend fun insertHeartRateData() {
        // Building the data sets reads the database through the model, so it stays on IO.
        withContext(Dispatchers.IO) {
            val dataSets = buildHeartDataSets()
            if (dataSets.isEmpty()) {
                // With no data there is nothing to insert, so the service stops at once; stopping
                // cancels the job, which can also end the other uploads still in their coroutines.
                stopUpload()
            }

            Logger.d("Inserting the dataset Heart in the History API.")

            // Every data set gets its own insert task, and all of them start without waiting for
            // each other.
            dataSets.forEachIndexed { index, dataSet ->
                com.google.android.gms.fitness.Fitness.getHistoryClient(
                    this@UploadGoogleFitService, signedInAccount
                ).insertData(dataSet).addOnSuccessListener {
                    Logger.d("Heart Data insert was successful!")
                    // Only the completion of the last-indexed data set stops the service, whether
                    // that insert succeeds or fails.
                    if (index == dataSets.size - 1) {
                        // Stopping the service cancels its coroutines, but inserts already handed
                        // to the Fit client are not tied to that job.
                        stopUpload()
                    }
                }.addOnFailureListener { e ->
                    Logger.error("There was a problem inserting the dataset.= %s", e)
                    if (index == dataSets.size - 1) {
                        stopUpload()
                    }
                }
            }
        }
    }

    /** Inserts a sleep session for each stored sleep data set. */
    private suspend fun insertSleepSessions() {
        withContext(Dispatchers.IO) {
            // Holds one request per non-empty sleep data set, each with its session spanning its
            // points.
            val sleepSessions: List<SessionInsertRequest> = buildSessionInsertRequests()
            val client: SessionsClient =
                com.google.android.gms.fitness.Fitness.getSessionsClient(
                    this@UploadGoogleFitService, signedInAccount
                )
            Logger.d("client")

            // Each session is inserted separately, so one failure does not stop the others;
            // results are only logged, and this path never stops the service.
            sleepSessions.forEach { sleepSession: SessionInsertRequest ->
                client.insertSession(sleepSession).addOnSuccessListener {
                    // Reads back the session from the request to log its span in a readable form.
                    sleepSession.getSession().let { session ->
                        val (startTime, endTime) = formatSessionTimes(session)
                        Logger.d("Added sleep: $startTime - $endTime")
                    }
                }.addOnFailureListener { e: Exception ->
                    Logger.error("Failed to insert session for %s", e)
                    e.printStackTrace()
                }
            }
        }
    }
    /***********************************************************************
     *                              Google Fit 授权相关 API                           *
     ***********************************************************************/
    /** Return true if the user has oAuth permissions. */
    private fun hasFitPermissions() = GoogleSignIn.hasPermissions(signedInAccount, fitnessOptions)

    /***********************************************************************
     *                              Data Update API                      *
     ***********************************************************************/
    suspend fun updateStepData() {
        // Runs on IO because building the data sets reads from the model and parses JSON.
        withContext(Dispatchers.IO) {
            val dataSets = buildStepDataSets()
            // When no rows have step records, no request is sent.
            if (dataSets.isNotEmpty()) {
                dataSets.forEach { dataSet ->
                    // Each update request uses the time span of its own data set, from its
                    // first point's start to its last point's end.
                    val startTime =
                        dataSet.dataPoints[0].getStartTime(TimeUnit.MILLISECONDS)

                    // Index access assumes each set has at least one point; an empty set would
                    // throw IndexOutOfBoundsException.
                    val endTime = dataSet.dataPoints[dataSet.dataPoints
                        .size - 1].getEndTime(TimeUnit.MILLISECONDS)
                    // An update request replaces data of this type within the given interval with
                    // the set's points, so the interval must cover every point in the set.
                    val request = DataUpdateRequest.Builder().setDataSet(dataSet)
                        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).build()

                    // Each set gets its own update task; results are only logged.
                    com.google.android.gms.fitness.Fitness.getHistoryClient(
                        this@UploadGoogleFitService, signedInAccount
                    ).updateData(request).addOnSuccessListener {
                        Logger.d(" seteps Data update was successful.")
                    }.addOnFailureListener { e ->
                        Logger.error("There was a problem updating the dataset.=$e")
                    }
                }
            }
        }
    }

}
