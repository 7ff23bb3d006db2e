/*
 * Builds the home screen's card list and loads today's health records for the signed-in user and
 * current device. buildCardItems merges the caller's default cards with a card layout saved in
 * SPUtils, then adds or removes the stress and women's-health cards depending on device support.
 * getCurDayData reads today's steps, calories, sleep, heart rate, SpO2, stress and DortaNix
 * records from StateModel one after another. Each result goes into its own MutableLiveData, and
 * each record's JSON text is parsed with Gson into its recordList. connectionState follows the
 * bound state reported by deviceStateModel.
 */
package com.valrevo.state

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.DortaNixItem
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StressDbItem
import com.valrevo.state.bean.WomenHealthState
import com.valrevo.user.UserModel
import app.result.ResultBundle
import app.user.session.UserSession
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import logging.Logger
import date.DateUtils
import org.greenrobot.eventbus.EventBus

class StateViewModel @Inject constructor(
    private val app: Application,
    private val stateModel: StateModel,
    private val userModel: UserModel,
    val deviceStateModel: DeviceStateModel
) : BaseViewModel<StateModel>(app, stateModel) {
    /**
     * Built on first use, then shared by the card-layout parse and every record parse below.
     */
    val gson: Gson by lazy { Gson() }

    /**
     * Writes only when the bound flag changes, so observers are not notified again when the device
     * reports the same state twice.
     */
    val connectionState = MediatorLiveData<Boolean>().apply {
        addSource(deviceStateModel.connectStateLiveData()) {
            if (value != it.isBound) {
                value = it.isBound
            }
        }
    }

    private val curDaySteps = MutableLiveData<DBStepsBean?>()
    /**
     * The public name refers to the same object as the private field, so outside code can post to
     * it too; getCurDaySteps returns this same instance.
     */
    val curDayStepsLiveData = curDaySteps

    /**
     * Holds null whenever today's step query returns nothing; otherwise it holds a CalorieBean
     * built from the steps record.
     */
    val curDayCalorieData: MutableLiveData<CalorieBean?> = MutableLiveData<CalorieBean?>()

    //运动
    private val dortaNix = MutableLiveData<DortaNixItem?>()
    /**
     * Like the steps pair, each public property below refers to the same LiveData object as its
     * private field.
     */
    val dortaNixLiveData = dortaNix

    //睡眠
    private val sleepRecord = MutableLiveData<DBSleepBean?>()
    val sleepRecordLiveData = sleepRecord

    //心率
    private val heartRecord = MutableLiveData<DBHeartBean?>()
    val heartRecordLiveData = heartRecord

    //血氧
    private val spoRecord = MutableLiveData<DBSpoBean?>()
    val spoRecordLiveData = spoRecord

    //压力
    private val stressRecord = MutableLiveData<DBStressBean?>()
    val stressRecordLiveData = stressRecord

    /**
     * Hands back userModel's own LiveData rather than a copy, so reads and writes go through the
     * user model.
     */
    fun getUserLoginResult(): MutableLiveData<LoginResultDataEnty?> {
        return userModel.loginResultLiveData()
    }

    /**
     * Works on a mutable copy, so the caller's list is left as it was. Saved cards of group 1 are
     * removed. Saved cards of any other group are moved, in saved order, to just before the last
     * element. The stress and women's-health cards are then adjusted.
     */
    fun buildCardItems(cardItems: List<Any>): List<Any> {
        return cardItems.toMutableList().apply {
            // A list of classes kept in step with the copy. Every removeAt is applied to both
            // lists, so an index found here points to the same card in the copy.
            val cardClsItems = mapTo(ArrayList<Class<*>>()) { it.javaClass }
            val cardOperator1 = ArrayList<Class<*>>()
            val cardOperator2 = ArrayList<Class<*>>()
            var isFirstEnter = false
            try {
                // Any error while reading or applying the saved layout is logged by the outer
                // catch. The list keeps whatever changes were made before the error.
                val cardJson = SPUtils.getInstance().getString("item_card_json_v2")
                val oldCardItems = gson.fromJson<List<EditCardBean>>(cardJson, object : TypeToken<List<EditCardBean>>() {}.type)
                oldCardItems?.forEach {
                    // Group 1 lists hidden cards; every other group value lists shown cards in
                    // their saved order.
                    if (it.groupType == 1) {
                        it.itemClass?.let { cls -> cardOperator1.add(cls) }
                    } else {
                        it.itemClass?.let { cls -> cardOperator2.add(cls) }
                    }
                }

                // indexOf finds only the first card of a given class, so each saved entry removes
                // at most one card.
                for (operator in cardOperator1) {
                    val idx = cardClsItems.indexOf(operator)
                    if (idx > -1) {
                        removeAt(idx)
                        cardClsItems.removeAt(idx)
                    }
                }

                // Cards taken out of the copy, or newly created, in the order of cardOperator2.
                val outCardItems = ArrayList<Any>()
                // A saved class that is not already present is created through its no-arg
                // constructor. If that throws, the error is logged and that class is skipped.
                for (operator in cardOperator2) {
                    val idx = cardClsItems.indexOf(operator)
                    if (idx > -1) {
                        outCardItems.add(get(idx))
                        removeAt(idx)
                        cardClsItems.removeAt(idx)
                    } else {
                        try {
                            val obj = operator.getDeclaredConstructor().apply {
                                isAccessible = true
                            }.newInstance()
                            outCardItems.add(obj)
                        } catch (e: Exception) {
                            Logger.logError(e)
                        }
                    }
                }

                // Inserts before the current last element. For example, [A, B, C] with
                // outCardItems [X, Y] becomes [A, B, X, Y, C].
                addAll(lastIndex, outCardItems)
                // Only reached when no exception was thrown above. It is true when nothing was
                // saved under the key yet.
                isFirstEnter = cardJson.isNullOrEmpty()
            } catch (e: Exception) {
                Logger.logError(e)
            }

            run {
                var posItem: Any? = null
                var idx = -1
                // Because the loop keeps overwriting idx, it ends on the last DBStressBean in the
                // list.
                forEachIndexed { index, any ->
                    if (any is DBStressBean) {
                        idx = index
                        posItem = any
                    }
                }
                if (!DeviceManager.getInstance(app).supports(3)) {
                    // Without feature 3, the stress card is dropped only when a device id above
                    // zero is set; with no device it stays.
                    if (UserSession.getDeviceId() > 0 && idx > -1) {
                        removeAt(idx)
                    }
                } else {
                    // A stress card hidden by the user is left out of this step, so it is not
                    // added back.
                    if (!cardOperator1.contains(DBStressBean::class.java)) {
                        if (idx > -1) {
                            // Removing and re-inserting at the same index leaves the card where it
                            // was.
                            removeAt(idx)
                            posItem?.apply {
                                add(idx, this)
                            }
                        } else {
                            // With no stress card in the list, a new one is placed before the last
                            // element.
                            add(lastIndex, DBStressBean())
                        }
                    }
                }
            }

            run {
                var posItem: Any? = null
                var idx = -1
                forEachIndexed { index, any ->
                    if (any is WomenHealthState) {
                        idx = index
                        posItem = any
                    }
                }
                // The same steps as the stress block, but for the women's-health card and feature
                // 2.
                if (!DeviceManager.getInstance(app).supports(2)) {
                    // Without a bound device the card is only hidden for male users on first entry
                    if (deviceStateModel.hasBoundDevice() ||
                        (isFirstEnter && UserSession.getLoginResult()?.isMan() == true)
                    ) {
                        if (idx > -1) {
                            removeAt(idx)
                        }
                    }
                } else {
                    // A women's-health card the user has hidden is not added back.
                    if (!cardOperator1.contains(WomenHealthState::class.java)) {
                        if (idx > -1) {
                            removeAt(idx)
                            posItem?.apply {
                                add(idx, this)
                            }
                        } else {
                            add(lastIndex, WomenHealthState())
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs without a loading indicator and logs any exception thrown in the block. Each card's
     * LiveData is posted as soon as its query returns.
     */
    fun getCurDayData() {
        launch(showLoading = false, {
            // Waits 200 ms before the first query.
            delay(200)
            val result = getCurDayStepData()
            val bundle = Bundle()
            // A missing steps record sends zeros for steps, calories and distance, so listeners
            // still get an event.
            bundle.putInt("extra_steps", result?.step ?: 0)
            bundle.putInt("extra_calorie", result?.cal ?: 0)
            bundle.putInt("extra_distance", result?.distance ?: 0)
            EventBus.getDefault()
                .post(ResultBundle(1, bundle))
            curDaySteps.postValue(result)
            if (result == null) {
                curDayCalorieData.postValue(null)
            } else {
                curDayCalorieData.postValue(
                    CalorieBean.copy(
                        result
                    )
                )
            }
            // The queries run one after another in this coroutine, so a slow query holds back
            // every card posted after it.
            dortaNix.postValue(getCurDortaNix())
            sleepRecord.postValue(getCurSleepRecord())
            heartRecord.postValue(getCurHeartRate())
            spoRecord.postValue(getCurSpoRecord())
            stressRecord.postValue(getCurStressRecord())
            getCurSpoRecord()
        }, {
            Logger.logError(it)
        })
    }


    /**
     * A null result from getStress is passed through unchanged. If the records JSON fails to
     * parse, the error is logged and recordList keeps its previous value.
     */
    private suspend fun getCurStressRecord(): DBStressBean? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        val result = stateModel.getStress(
            UserSession.getUserId(),
            UserSession.getDeviceId(),
            mTimeArray.first,
            mTimeArray.second,
            mTimeArray.third
        )
        result?.records?.apply {
            try {
                val datas =
                    gson.fromJson<List<StressDbItem>>(
                        this,
                        object : TypeToken<List<StressDbItem>>() {}.type
                    )
                // Copied into a mutable list; a null parse result sets recordList to null.
                result.recordList = datas?.toMutableList()
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        return result
    }

    /**
     * Works the same way as the stress lookup, using getSpo and SpoDbItem.
     */
    private suspend fun getCurSpoRecord(): DBSpoBean? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        val result = stateModel.getSpo(
            UserSession.getUserId(),
            UserSession.getDeviceId(),
            mTimeArray.first,
            mTimeArray.second,
            mTimeArray.third
        )
        result?.records?.apply {
            try {
                val datas =
                    gson.fromJson<List<SpoDbItem>>(
                        this,
                        object : TypeToken<List<SpoDbItem>>() {}.type
                    )
                result.recordList = datas?.toMutableList()
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        return result
    }

    /**
     * Refreshes only the DortaNix card, without the other queries in getCurDayData.
     */
    fun loadCurDortaNix() {
        launch(false) {
            dortaNix.postValue(getCurDortaNix())
        }
    }

    /**
     * Passes the date parts, then the device id and the constant 5, in the argument order
     * getLastDortaNix expects.
     */
    private suspend fun getCurDortaNix(): DortaNixItem? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        val recordPair = stateModel.getLastDortaNix(
            UserSession.getUserId(),
            mTimeArray.first,
            mTimeArray.second,
            mTimeArray.third,
            UserSession.getDeviceId(),
            5
        )
        // Sorted newest first by timestamp(). A null query result leaves recordItem null.
        val recordItem =
            recordPair?.sortedWith(compareByDescending { it.timestamp() })?.toMutableList()
        // Never returns null: a missing query result still gives a DortaNixItem wrapping a null
        // list.
        return DortaNixItem(recordItem)
    }

    /**
     * Like the stress lookup, but the parsed list is stored directly, without a mutable copy.
     */
    private suspend fun getCurSleepRecord(): DBSleepBean? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        val result = stateModel.getSleep(
            UserSession.getUserId(),
            UserSession.getDeviceId(),
            mTimeArray.first,
            mTimeArray.second,
            mTimeArray.third
        )
        result?.records?.apply {
            try {
                val datas =
                    gson.fromJson<List<SleepRecord>>(
                        this,
                        object : TypeToken<List<SleepRecord>>() {}.type
                    )
                result.recordList = datas
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        return result
    }

    /**
     * Parses records into recordList the same way, then sets up the offset counter for
     * HeartRateOffsetComparator.
     */
    private suspend fun getCurHeartRate(): DBHeartBean? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        val result = stateModel.getHeartrate(
            UserSession.getUserId(),
            UserSession.getDeviceId(),
            mTimeArray.first,
            mTimeArray.second,
            mTimeArray.third
        )
        result?.records?.apply {
            try {
                val datas =
                    gson.fromJson<List<HeartRateDbItem>>(
                        this,
                        object : TypeToken<List<HeartRateDbItem>>() {}.type
                    )
                result.recordList = datas
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        // Starts at the record's minute_offset, or 0 when there is no record.
        val offSet = Ref.IntRef()
        offSet.element = result?.minute_offset ?: 0
        result?.recordList?.sortedWith(
            HeartRateOffsetComparator(offSet)
        )
        return result
    }

    /**
     * The IntRef is shared and changes on every compare call, so a result depends on how many
     * comparisons ran before it.
     */
    class HeartRateOffsetComparator(private val offSet: Ref.IntRef) :
        Comparator<HeartRateDbItem> {
        override fun compare(o1: HeartRateDbItem, o2: HeartRateDbItem): Int {
            // Each item's offset is added to the running total before it is compared
            offSet.apply {
                // Worked example: element 10, o1.offset 3 and o2.offset 5 give newVal 13 and
                // element 18, so compareValues returns a negative number and the counter stays at
                // 18 for the next call.
                element += o1.offset
                val newVal = element
                element += o2.offset
                return compareValues(newVal, element)
            }
        }
    }

    /**
     * The signed-in user's profile, as the sport screen reads it.
     */
    val loginResult: MutableLiveData<LoginResultDataEnty?> get() = getUserLoginResult()

    // The home screen's readers of the cards' data.
    fun getCurDaySteps(): MutableLiveData<DBStepsBean?> = curDaySteps

    /**
     * Like the getters around it, this returns the same LiveData instance that getCurDayData posts
     * to.
     */
    fun getDortaNix(): MutableLiveData<DortaNixItem?> = dortaNix

    fun getSleepRecord(): MutableLiveData<DBSleepBean?> = sleepRecord

    fun getHeartRecord(): MutableLiveData<DBHeartBean?> = heartRecord

    fun getCalorieData(): MutableLiveData<CalorieBean?> = curDayCalorieData

    fun getSpoRecord(): MutableLiveData<DBSpoBean?> = spoRecord

    fun getStressRecord(): MutableLiveData<DBStressBean?> = stressRecord

    /**
     * Whether a watch is bound (the toolbar then shows it instead of the add button).
     */
    fun getDeviceOnline(): MediatorLiveData<Boolean> = connectionState

    /**
     * Reloads every card by running getCurDayData, including its 200 ms delay and EventBus post.
     */
    fun reloadData() = getCurDayData()

    /**
     * Returns getStepsInfo's result, which may be null, after parsing its stepdetailed JSON into
     * recordList.
     */
    private suspend fun getCurDayStepData(): DBStepsBean? {
        val mTimeArray = DateUtils.getYearMonthDay(java.util.Date())
        return stateModel.getStepsInfo(
            UserSession.getUserId(), UserSession.getDeviceId(),
            mTimeArray.first, mTimeArray.second, mTimeArray.third
        ).apply stepsBean@{
            // Inside this apply, this is the JSON string, so the outer bean is reached through the
            // stepsBean label.
            this?.stepdetailed?.apply {
                try {
                    val datas =
                        gson.fromJson<List<StepsRecord>>(
                            this,
                            object : TypeToken<List<StepsRecord>>() {}.type
                        )
                    // A parse failure is logged and leaves recordList as it was.
                    this@stepsBean?.recordList = datas
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
    }

}
