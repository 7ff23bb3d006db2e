/*
 * Routes every notification that arrives from a connected Bluetooth LE device to the listener set
 * for that kind of data. dispatchCharacteristic picks a route from the characteristic UUID. Four
 * UUID families are handled directly: step info, heart rate, the date-sync stream and battery
 * level. Every other characteristic goes through appendPacket, which joins chunks into one framed
 * packet held in packetBuffer. dispatchCommand then reads the command byte of that packet and
 * calls one of the dispatch methods with the bytes after it. The packet fields and several parser
 * instances are shared by all calls, and dispatchCharacteristic is synchronized so that chunks
 * from different callbacks don't interleave in the buffer.
 */
package app.ble;

import app.battery.BatteryMonitor;

import app.ble.parser.BloodOxygenParser;
import app.ble.parser.BloodPressureParser;
import app.ble.parser.ContactConfigParser;
import app.ble.parser.DrinkWaterPeriodParser;
import app.ble.parser.FunctionInfoParser;
import app.ble.parser.HandWashingPeriodParser;
import app.ble.parser.HeartRateDataHandler;
import app.ble.parser.HrvParser;
import app.ble.parser.MovementHeartRateParser;
import app.ble.parser.PeriodTimeParser;
import app.ble.parser.PhysiologicalPeriodParser;
import app.ble.parser.SedentaryReminderParser;
import app.ble.parser.SleepActionParser;
import app.ble.parser.SleepInfoParser;
import app.ble.parser.StepInfoParser;
import app.ble.parser.StepsCategoryParser;
import app.ble.parser.SupportLanguageParser;
import app.ble.parser.TempParser;
import app.ble.parser.TextParser;
import app.ble.parser.WatchFaceLayoutParser;
import app.ble.parser.WatchFaceParser;

import app.callbacks.AlarmClockListCallback;
import app.callbacks.BooleanCallback;
import app.callbacks.BooleanNotifyCallback;
import app.callbacks.BooleanResultCallback;
import app.callbacks.BooleanSettingCallback;
import app.callbacks.BooleanUpdateCallback;
import app.callbacks.ByteCallback;
import app.callbacks.ContactConfigCallback;
import app.callbacks.DrinkWaterPeriodCallback;
import app.callbacks.FunctionInfoCallback;
import app.callbacks.HandWashingPeriodCallback;
import app.callbacks.IntAckCallback;
import app.callbacks.IntArrayCallback;
import app.callbacks.IntBooleanCallback;
import app.callbacks.IntCallback;
import app.callbacks.IntChangeCallback;
import app.callbacks.IntEventCallback;
import app.callbacks.IntPairCallback;
import app.callbacks.IntReadingCallback;
import app.callbacks.IntResultCallback;
import app.callbacks.IntSettingCallback;
import app.callbacks.IntStatusCallback;
import app.callbacks.IntUpdateCallback;
import app.callbacks.PeriodTimeCallback;
import app.callbacks.PhysiologicalPeriodCallback;
import app.callbacks.SedentaryReminderCallback;
import app.callbacks.StringCallback;
import app.callbacks.StringResultCallback;
import app.callbacks.SupportWatchFaceCallback;
import app.callbacks.WatchFaceLayoutCallback;
import app.callbacks.WatchFaceListCallback;

import ble.callback.BloodOxygenListener;
import ble.callback.BloodPressureListener;
import ble.callback.BooleanValueCallback;
import ble.callback.ByteStatusCallback;
import ble.callback.CountCallback;
import ble.callback.DateSyncListener;
import ble.callback.DoneCallback;
import ble.callback.FinishCallback;
import ble.callback.HeartRateListener;
import ble.callback.HrvListener;
import ble.callback.IntDoneCallback;
import ble.callback.ProgressCallback;
import ble.callback.SleepActionListener;
import ble.callback.SleepListener;
import ble.callback.StartStopCallback;
import ble.callback.StepListener;
import ble.callback.StepsCategoryListener;
import ble.callback.TempListener;

import ble.command.AlarmClockParser;
import ble.command.BoolResultParser;
import ble.command.BoolSettingParser;
import ble.command.BoolStateParser;
import ble.command.DataCommand;
import ble.command.FirstByteParser;
import ble.command.FirstByteReader;
import ble.command.StatusParser;
import ble.command.TimeCommand;

import ble.dfu.DfuProgressHandler;
import ble.dfu.VersionReader;

import app.protocol.DfuStatusNotifier;
import app.protocol.FirmwareVersionHolder;
import app.protocol.ProtocolVersionNotifier;

import util.ByteUtils;
import app.datesync.DateSyncParser;

import app.config.DateSyncChecker;

import app.ble.queue.WriteQueue;

import app.upgrade.VersionManager;
import app.upgrade.secondary.SecondaryVersionManager;

import app.dispatch.VersionDispatcher;

import facebackground.BitmapEncoder;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;
import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPBloodPressureInfo;
import com.crrepa.ble.conn.bean.CRPContactConfigInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPFunctionInfo;
import com.crrepa.ble.conn.bean.CRPHandWashingPeriodInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHrvInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSleepActionInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.crrepa.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPTempInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;
import com.crrepa.ble.conn.type.CRPTempTimeType;
import com.crrepa.ble.d.h.e.d;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import logging.Logger;
import date.DateUtils;

/**
 * Listener fields are public and may be null. Each dispatch method checks its own listener, so an
 * event with no listener registered is dropped. Several methods still parse the payload before
 * that check.
 */
public class BleDataDispatcher extends BleComponent {

    /**
     * Both dispatchIntArray and dispatchSportData need this parser and sportListener to be
     * non-null, or they do nothing.
     */
    public DateSyncParser intArrayParser;
    /**
     * Notified from two paths: the fee1 characteristic through dispatchStepInfo, and command 51
     * through dispatchDortaNix when the header byte selects step data.
     */
    public StepListener dataCallback;
    public SleepListener sleepListener;
    public BloodPressureListener bloodPressureListener;
    public HeartRateListener heartRateListener;
    public BloodOxygenListener bloodOxygenListener;
    public CountCallback waterListener;
    public IntDoneCallback periodListener;
    public DoneCallback dataListener;
    public StartStopCallback stepCallback;
    /**
     * Despite its name, this TempListener receives the temperature events: switch state, error
     * status, single readings, timed records and today/yesterday lists.
     */
    public TempListener boolListener;
    public StepsCategoryListener stepsCategoryListener;
    public DateSyncListener sportListener;
    public SleepActionListener sleepActionListener;
    /**
     * Set only by assignment. It is fed by dispatchIntValue, which in turn is reached from
     * dispatchStepData when the payload is a single byte.
     */
    public ProgressCallback alarmListener;
    public FinishCallback reminderListener;
    public ByteStatusCallback byteStatusListener;
    public BooleanValueCallback boolSetListener;
    public ble.callback.StringCallback stringListener;
    public HrvListener hrvListener;
    public AlarmClockListCallback alarmClockListener;
    public IntChangeCallback intCallback;
    public PeriodTimeCallback alarmSetListener;
    public BooleanResultCallback boolCallback;
    public IntUpdateCallback sleepRecordListener;
    public IntArrayCallback sportSetListener;
    public IntStatusCallback heartRateRawListener;
    public BooleanUpdateCallback boolCallback3;
    public BooleanSettingCallback boolCallback2;
    public IntCallback dataByteListener;
    public IntAckCallback intAckListener;
    public IntEventCallback byteCallback;
    public FunctionInfoCallback functionListener;
    public SedentaryReminderCallback supportFaceListener;
    public BooleanCallback reminderFlagCallback;
    public IntReadingCallback sportCountListener;
    public WatchFaceLayoutCallback watchFaceLayoutListener;
    public SupportWatchFaceCallback periodSetListener;
    public PhysiologicalPeriodCallback periodListener2;
    public DrinkWaterPeriodCallback drinkWaterListener;
    public IntBooleanCallback settingsListener;
    public BooleanNotifyCallback dataBoolListener;
    public ByteCallback byteValueListener;
    public HandWashingPeriodCallback handWashListener;
    public IntPairCallback floatListener;
    public StringCallback stringSetListener;
    public ContactConfigCallback contactListener;
    public IntResultCallback reminderSetListener;
    public WatchFaceListCallback watchFaceListListener;
    public IntSettingCallback tempListener;
    public StringResultCallback stringCallback;

    /**
     * Reassembly state used by appendPacket. While packetEndedFlag is true, the next chunk must
     * start a new framed packet. While it is false, chunks are appended at packetOffset until
     * packetLength bytes are buffered. packetBuffer keeps the last assembled packet for
     * dispatchCommand.
     */
    public boolean packetEndedFlag = true;
    public int packetLength = 0;
    public int packetOffset = 0;
    public byte[] packetBuffer = null;
    /**
     * One instance of each parser is kept for the life of the dispatcher and reused for every
     * packet of its command. The dispatch methods emit results only when these parsers return
     * non-null.
     */
    public HeartRateDataHandler byteUtils = new HeartRateDataHandler();
    public StepsCategoryParser hrvUtils = new StepsCategoryParser();
    public TempParser floatUtils = new TempParser();
    public BloodOxygenParser temperatureUtils = new BloodOxygenParser();
    public BloodPressureParser bloodPressureUtils = new BloodPressureParser();

    /**
     * Registers the callback that dispatchKeyEnd notifies when command 102 arrives.
     */
    public void setKeyListener(DoneCallback callback) {
        this.dataListener = callback;
    }

    public void setWaterListener(CountCallback callback) {
        this.waterListener = callback;
    }

    /**
     * Sets bloodOxygenListener. That listener gets progress, switch state, values, real-time info
     * and today/yesterday lists from several commands.
     */
    public void setDataListener(BloodOxygenListener listener) {
        this.bloodOxygenListener = listener;
    }

    /**
     * The flag is parsed before the null check, so parsing runs even when no callback is
     * registered.
     */
    public final void dispatchBoolResult(byte[] data) {
        boolean result = BoolResultParser.parseFlag(data);

        if (boolCallback != null) {
            boolCallback.onBooleanResult(result);
        }
    }

    public final void dispatchCountData(byte[] data) {
        int ack = FirstByteParser.parseFirstByte(data);

        if (intAckListener != null) {
            intAckListener.onIntAck(ack);
        }
    }

    /**
     * Chosen by payload size. A 1-byte payload is a blood-oxygen progress value. A 2-byte payload
     * is a selector plus a flag: 0x01 goes to blood pressure, 0x02 to blood oxygen, 0x03 to
     * temperature. Any other selector or length is ignored.
     */
    public final void dispatchByteValue(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (data.length == 1) {
            if (bloodOxygenListener != null) {
                bloodOxygenListener.onProgress(data[0]);
            }
        } else if (data.length == 2) {
            // Only an exact 0x01 counts as on. For example, [0x02, 0x01] calls
            // bloodOxygenListener.onSwitch(true), and [0x02, 0x05] calls onSwitch(false).
            boolean flag = (data[1] == 0x01);
            switch (data[0]) {
                case 0x01:
                    if (bloodPressureListener != null) {
                        bloodPressureListener.onSwitch(flag);
                    }
                    break;
                case 0x02:
                    if (bloodOxygenListener != null) {
                        bloodOxygenListener.onSwitch(flag);
                    }
                    break;
                case 0x03:
                    if (boolListener != null) {
                        boolListener.onSwitch(flag);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void dispatchCountEvent(byte[] data) {
        int count = TimeCommand.parseStatusByte(data);

        if (intCallback != null) {
            intCallback.onIntChange(count);
        }
    }

    /**
     * Passes the first byte as a signed value to the same IntDoneCallback whose onDone is fired by
     * dispatchPeriodEnd.
     */
    public final void dispatchBoolEvent(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (periodListener != null) {
            periodListener.onValue(data[0]);
        }
    }

    public final void dispatchAlarmList(byte[] data) {
        List<CRPAlarmClockInfo> list = AlarmClockParser.parseAlarmClockList(data);

        if (alarmClockListener != null) {
            alarmClockListener.onAlarmClockList(list);
        }
    }

    public final void dispatchByteEvent(byte[] data) {
        byte value = FirstByteReader.readFirstByte(data);

        if (byteCallback != null) {
            byteCallback.onIntEvent(value);
        }
    }

    /**
     * An empty payload or a missing callback skips this. Otherwise only a first byte of 0x01
     * reports true.
     */
    public final void dispatchReminderFlag(byte[] data) {
        if (reminderFlagCallback == null || ByteUtils.isEmpty(data)) {
            return;
        }

        boolean flag = data[0] == 0x01;
        reminderFlagCallback.onBooleanValue(flag);
    }

    /**
     * Used for the battery level characteristic (2a19). The first byte is read unsigned and sent
     * to the BatteryMonitor singleton rather than to a field listener.
     */
    public final void dispatchStepsCategoryFlag(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        int battery = ByteUtils.toUnsignedInt(data[0]);
        BatteryMonitor.getInstance().reportBattery(battery);
    }

    /**
     * Carries no payload. Command 0xA1 (case -95) only signals completion.
     */
    public final void dispatchReminderEnd() {
        if (reminderListener != null) {
            reminderListener.onDone();
        }
    }

    public final void dispatchKeyEnd() {
        if (dataListener != null) {
            dataListener.onDone();
        }
    }

    /**
     * Reached through dispatchSubCommand with type 0x01, after the sub-type byte has been
     * stripped.
     */
    public final void dispatchFloatFlag(byte[] value) {
        if (boolListener != null) {
            boolean error = floatUtils.isErrorPacket(value);
            boolListener.onStatus(error);
        }
    }

    public final void dispatchFloatValue(byte[] value) {
        if (boolListener != null) {
            float temp = floatUtils.parseTemp(value);
            boolListener.onValue(temp);
        }
    }

    /**
     * Same error check as dispatchFloatFlag, but reported to dataBoolListener. This is reached
     * through sub-type 0x03.
     */
    public final void dispatchTempFlag(byte[] data) {
        if (dataBoolListener != null) {
            boolean error = floatUtils.isErrorPacket(data);
            dataBoolListener.onBooleanNotify(error);
        }
    }

    /**
     * Sub-type 0x04 of command 59. Here data[0], the first byte after the sub-type, selects today
     * or yesterday, and the remaining parsing is left to TempParser.
     */
    public final void dispatchTempRecord(byte[] data) {
        if (boolListener == null) {
            return;
        }

        float[] temps = floatUtils.parseTimingResult(data);

        // The temperature array is parsed before this emptiness check. The check still matters,
        // because data[0] is read just below.
        if (temps == null || ByteUtils.isEmpty(data)) {
            return;
        }

        List<Float> tempList = new ArrayList<>();
        for (float temp : temps) {
            tempList.add(temp);
        }

        // Only the today branch passes the list through clampToLimit with 30. The yesterday list
        // is sent as parsed.
        CRPTempTimeType timeType = floatUtils.getTimeType(data[0]);

        // Today's values start at day offset 0, anything else belongs to the previous day
        long timeMillis;
        if (CRPTempTimeType.TODAY == timeType) {
            tempList = floatUtils.clampToLimit(tempList, 30);
            timeMillis = DateUtils.getTimestamp(0);
        } else {
            timeMillis = DateUtils.getTimestamp(-1);
        }

        boolListener.onInfo(new CRPTempInfo(timeType, timeMillis, tempList));
    }

    public final void dispatchBoolState(byte[] data) {
        boolean flag = BoolStateParser.parseFlag(data);

        if (boolCallback3 != null) {
            boolCallback3.onBooleanUpdate(flag);
        }
    }

    public final void dispatchBoolSwitch(byte[] data) {
        boolean flag = BoolSettingParser.parseFlag(data);

        if (boolCallback2 != null) {
            boolCallback2.onBooleanSetting(flag);
        }
    }

    /**
     * One call can emit two infos, today first and then yesterday, both built from the same list.
     * Nothing is emitted while handlePacket returns null.
     */
    public final void dispatchTempList(byte[] data) {
        if (boolListener == null) {
            return;
        }

        List<Float> list = floatUtils.handlePacket(data);

        if (list != null) {
            boolListener.onInfo(floatUtils.buildTodayInfo(list));

            boolListener.onInfo(floatUtils.buildYesterdayInfo(list));
        }
    }

    /**
     * A null parse result ends the call before the listener check, so unparseable data is never
     * forwarded.
     */
    public final void dispatchPhysiologicalPeriod(byte[] data) {
        CRPPhysiologcalPeriodInfo physiologcalPeriodInfo = PhysiologicalPeriodParser.parsePeriodInfo(data);

        if (physiologcalPeriodInfo == null) {
            return;
        }

        if (periodListener2 != null) {
            periodListener2.onPhysiologicalPeriod(physiologcalPeriodInfo);
        }
    }

    /**
     * Commands 110 and -13 both land here. The payload is wrapped in a VersionReader and passed to
     * the BitmapEncoder returned by d.OooO0OO(). Nothing happens if that returns null.
     */
    public final void dispatchHealthSummary(byte[] data) {
        VersionReader reader = new VersionReader(data);
        BitmapEncoder checker = d.OooO0OO();

        if (checker != null) {
            checker.processVersion(reader);
        }
    }

    /**
     * Reads two values from the same payload, a flag and an int array, and passes them together in
     * one onIntArray call.
     */
    public final void dispatchMovementData(byte[] data) {
        int defaultLang = SupportLanguageParser.parseFlag(data);
        int[] languages = SupportLanguageParser.parseSupportLanguages(data);

        if (sportSetListener != null) {
            sportSetListener.onIntArray(defaultLang, languages);
        }
    }

    /**
     * The first byte is read unsigned. For example, 0xFA is reported as 250 rather than -6.
     */
    public final void dispatchCountValue(byte[] data) {
        if (bloodOxygenListener == null || ByteUtils.isEmpty(data)) {
            return;
        }

        int count = ByteUtils.toUnsignedInt(data[0]);
        bloodOxygenListener.onValue(count);
    }

    /**
     * Same pattern as dispatchTempList: once the parser returns a list, a today info and a
     * yesterday info are both sent to the listener.
     */
    public final void dispatchBloodPressure(byte[] data) {
        if (bloodPressureListener == null) {
            return;
        }

        List<CRPBloodPressureInfo.BpBean> list = bloodPressureUtils.handlePacket(data);

        if (list != null) {
            bloodPressureListener.onInfo(bloodPressureUtils.buildTodayInfo(list));

            bloodPressureListener.onInfo(bloodPressureUtils.buildYesterdayInfo(list));
        }
    }

    /**
     * Uses accumulatePacket rather than handlePacket, but emits the same way: today and yesterday
     * infos once a non-null list comes back.
     */
    public final void dispatchBloodOxygen(byte[] data) {
        if (bloodOxygenListener == null) {
            return;
        }

        List<Integer> list = temperatureUtils.accumulatePacket(data);

        if (list != null) {
            bloodOxygenListener.onInfo(temperatureUtils.buildTodayInfo(list));

            bloodOxygenListener.onInfo(temperatureUtils.buildYesterdayInfo(list));
        }
    }

    /**
     * Reached only from dispatchStepData with a single signed byte, so values of 0x80 and above
     * arrive negative.
     */
    public final void dispatchIntValue(int value) {
        if (alarmListener != null) {
            alarmListener.onProgress(value);
        }
    }

    // A high byte of 0x10 means the length fits in the low byte alone
    public final int combineBytes(byte hi, byte lo) {
        int high;
        // With a hi byte of 0x10, the length is lo read as a signed byte. For example, 0x10 0x08
        // gives 8, but 0x10 0x90 gives a negative length, which appendPacket rejects.
        if (hi == (byte) 0x10) {
            high = (byte) lo;
        } else {
            // Any other hi byte is reduced by 0x20, and then combined with lo by
            // ByteUtils.bytesToShort.
            high = ByteUtils.bytesToShort((byte) (hi - 0x20), lo);
        }
        return high;
    }

    public final void dispatchImmediateMeasurement(byte[] data) {
        int status = StatusParser.parseStatus(data);
        if (heartRateRawListener != null) {
            heartRateRawListener.onIntStatus(status);
        }
    }

    /**
     * Used for both fee7 and fee8 notifications. The whole value, not a framed packet, goes to the
     * parser.
     */
    public final void dispatchIntArray(byte[] data) {
        if (sportListener != null && intArrayParser != null) {
            sportListener.onData(intArrayParser.parseIntArray(data));
        }
    }

    /**
     * Routes on the first byte, but each handler receives the full array including that byte. That
     * is why dispatchDrinkWater and dispatchSettingsByte read their fields from index 1 onward.
     */
    public final void dispatchTempCommand(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        switch (data[0]) {
            case 0x01:
                dispatchDrinkWaterInfo(data);
                break;
            case 0x02:
                dispatchSettingsByte(data);
                break;
            case 0x03:
                dispatchHandWashing(data);
                break;
            case 0x04:
                dispatchDrinkWater(data);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the first byte, signed, as a count to waterListener, which setWaterListener
     * registers.
     */
    public final void dispatchBoolFlag(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return;
        }

        if (waterListener != null) {
            waterListener.onCount(value[0]);
        }
    }

    /**
     * The real-time blood-oxygen info is forwarded only when the parser produces one. A null
     * result is dropped silently.
     */
    public final void dispatchOxygenRealtime(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        if (bloodOxygenListener != null) {
            CRPBloodOxygenInfo crp = temperatureUtils.handleBloodOxygenPacket(data);
            if (crp != null) {
                bloodOxygenListener.onInfo(crp);
            }
        }
    }

    /**
     * The list is parsed and passed on as it is, even if it is null. Only the listener is
     * null-checked.
     */
    public final void dispatchMovementHeartRate(byte[] data) {
        List<CRPMovementHeartRateInfo> list = MovementHeartRateParser.parseHeartRateList(data);

        if (heartRateListener != null) {
            heartRateListener.onMovementData(list);
        }
    }

    /**
     * The rate type is parsed only after a history record has been produced and a listener exists.
     * Both come from the same payload.
     */
    public final void dispatchHeartRateHistory(byte[] data) {
        CRPHeartRateInfo crp = byteUtils.parseHistoryDynamicRate(data);

        if (heartRateListener != null && crp != null) {
            CRPHistoryDynamicRateType type = byteUtils.parseRateType(data);
            heartRateListener.onHistoryInfo(type, crp);
        }
    }

    /**
     * Requires a listener, a parser and a non-empty payload. When DateSyncChecker is enabled, the
     * parsed action picks the event: 0 cancel, 1 date, 2 start, 3 finish. Any other action sends
     * nothing.
     */
    public final void dispatchSportData(byte[] data) {
        if (sportListener != null && intArrayParser != null && !ByteUtils.isEmpty(data)) {
            int action = intArrayParser.parseAction(data);
            if (DateSyncChecker.isEnabled()) {
                if (action == 0) {
                    sportListener.onCancel();
                    return;
                }
                if (action == 1) {
                    Date date = intArrayParser.parseDate(data);
                    sportListener.onDate(date);
                    return;
                } else if (action == 2) {
                    sportListener.onStart();
                    return;
                } else if (action == 3) {
                    sportListener.onFinish();
                    return;
                } else {
                    return;
                }
            }

            // With date sync disabled, the action is ignored and every call reports finish.
            sportListener.onFinish();
        }
    }

    /**
     * The two checks cover mutually exclusive sizes. Two or more bytes are a heart rate, and
     * exactly one byte is a progress value. An empty payload triggers neither.
     */
    public final void dispatchStepData(byte[] data) {
        if (2 <= data.length) {
            dispatchHeartRateValue(byteUtils.parseFirstRate(data));
        }
        if (data.length == 1) {
            dispatchIntValue(data[0]);
        }
    }

    /**
     * Returns before parsing when no listener is registered.
     */
    public final void dispatchStepCount(byte[] data) {
        if (sportCountListener == null) {
            return;
        }

        int count = byteUtils.parseCommandCode(data);
        sportCountListener.onIntReading(count);
    }

    /**
     * Both a registered listener and a successful parse are needed before the sedentary reminder
     * period is reported.
     */
    public final void dispatchSedentaryReminder(byte[] data) {
        CRPSedentaryReminderPeriodInfo crp = SedentaryReminderParser.parseSedentaryReminder(data);
        if (supportFaceListener != null && crp != null) {
            supportFaceListener.onSedentaryReminder(crp);
        }
    }

    /**
     * Command 38 ends here. setSportSetListener registers the listener under the
     * sleepRecordListener field.
     */
    public final void onSleepData(byte[] data) {
        int value = DataCommand.parseResultInt(data);
        if (sleepRecordListener != null) {
            sleepRecordListener.onIntUpdate(value);
        }
    }

    /**
     * Command 51. Each day record carries a header byte, followed by a body that is parsed either
     * as step info or as sleep info.
     */
    public final void dispatchDortaNix(byte[] data) {
        // The write queue is flushed before any check, so even an empty payload flushes it.
        WriteQueue.getInstance().flush();

        if (ByteUtils.isEmpty(data)) {
            return;
        }

        byte header = data[0];
        // Copies everything after the header. A 1-byte payload gives an empty body, which is still
        // handed to the parser.
        byte[] body = new byte[data.length - 1];
        System.arraycopy(data, 1, body, 0, body.length);

        // Headers up to 2 carry step data, the rest sleep data
        boolean flag = header <= 0x02;

        if (flag && dataCallback != null) {
            dataCallback.onDayInfo(header, StepInfoParser.parseStepInfo(body));
        } else if (!flag && sleepListener != null) {
            sleepListener.onDayInfo(header, SleepInfoParser.parseSleepInfo(body, true));
        }
    }

    /**
     * Command 0xA5, sub-typed by the first byte. 0x01 is a single value, 0x02 is a count with an
     * optional record, and 0x03 is a whole record. Sub-types whose payload is too short for their
     * fields are ignored.
     */
    public final void dispatchHrv(byte[] data) {
        if (hrvListener == null || ByteUtils.isEmpty(data)) {
            return;
        }

        byte ack;
        byte sub;
        int count;
        byte[] payload;
        switch (data[0]) {
            case 0x01:
                if (data.length < 2) {
                    break;
                }
                sub = data[1];
                hrvListener.onValue(sub);
                break;
            case 0x02:
                if (data.length < 4) {
                    break;
                }
                ack = data[1];
                // data[3] is passed to bytesToShort before data[2], the same high-then-low
                // argument order that combineBytes uses.
                count = ByteUtils.bytesToShort(data[3], data[2]);
                Logger.info("hrv count: " + count);
                // When bytes follow the 4-byte header, they form a record, which is reported
                // through onResult. A bare header is reported as a range through onRange.
                if (4 < data.length) {
                    payload = new byte[data.length - 4];
                    System.arraycopy(data, 4, payload, 0, payload.length);

                    CRPHrvInfo info2 = HrvParser.parseHrv(payload);
                    if (info2 != null) {
                        hrvListener.onResult(ack, count, info2);
                    }
                } else {
                    hrvListener.onRange(ack, count);
                }
                break;
            case 0x03:
                // Unlike sub-type 0x02, the parser here gets the whole array, including the
                // sub-type byte.
                CRPHrvInfo info3 = HrvParser.parseHrv(data);
                if (info3 != null) {
                    hrvListener.onInfo(info3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared sink for plain heart-rate values from dispatchStepData and dispatchHeartRateData.
     */
    public final void dispatchHeartRateValue(int rate) {
        if (heartRateListener != null) {
            heartRateListener.onCount(rate);
        }
    }

    public final void dispatchSleepAction(byte[] data) {
        CRPSleepActionInfo crp = SleepActionParser.parseSleepAction(data);
        if (sleepActionListener != null && crp != null) {
            sleepActionListener.onInfo(crp);
        }
    }

    /**
     * The summary value is parsed before the listener check, so parsing always runs.
     */
    public final void dispatchHeartRateSummary(byte[] data) {
        int count = byteUtils.parseFirstRate(data);
        if (heartRateListener != null) {
            heartRateListener.onProgress(count);
        }
    }

    /**
     * Handles the standard Heart Rate Measurement characteristic (2a37). Byte 1 is the rate. Bytes
     * 2 and 3 hold an HRV value when present. Payloads shorter than 2 bytes are ignored.
     */
    public final void dispatchHeartRateData(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 2) {
            return;
        }

        int heartRate = ByteUtils.toUnsignedInt(value[1]);

        // 1024 marks a packet without an HRV value
        int hrv;
        // Two- and three-byte packets get the 1024 marker and therefore report only the rate.
        if (4 <= value.length) {
            hrv = ByteUtils.bytesToShort(value[3], value[2]);
        } else {
            hrv = 1024;
        }

        // When a real HRV value is present, only hrvListener is told, with the rate alongside it.
        // heartRateListener gets nothing for that packet.
        if (1024 == hrv) {
            dispatchHeartRateValue(heartRate);
        } else if (hrvListener != null) {
            hrvListener.onProgress(hrv, heartRate);
        }
    }

    /**
     * Any non-zero first byte means start. A zero first byte or an empty payload means stop.
     */
    public final void dispatchBoolCommand(byte[] value) {
        if (stepCallback == null) {
            return;
        }

        if (!ByteUtils.isEmpty(value)) {
            if (value[0] != 0x00) {
                stepCallback.onStart();
            } else {
                stepCallback.onStop();
            }
        } else {
            stepCallback.onStop();
        }
    }

    /**
     * Decodes the payload as UTF-8 and logs it before handing it to the listener.
     */
    public final void dispatchStringValue(byte[] data) {
        if (stringListener != null) {
            String str = new String(data, StandardCharsets.UTF_8);
            Logger.info("number: " + str);
            stringListener.onResult(str);
        }
    }

    /**
     * Reached through dispatchTempCommand with selector 0x04. data[1] is the value after the
     * selector, passed signed.
     */
    public final void dispatchDrinkWater(byte[] data) {
        if (reminderSetListener != null && data.length >= 2) {
            reminderSetListener.onIntResult(data[1]);
        }
    }

    /**
     * Selector 0x01 of command 0x87. The parser receives the array with the selector still in
     * front.
     */
    public final void dispatchDrinkWaterInfo(byte[] data) {
        CRPDrinkWaterPeriodInfo crp = DrinkWaterPeriodParser.parseDrinkWaterPeriod(data);
        if (drinkWaterListener != null && crp != null) {
            drinkWaterListener.onDrinkWaterPeriod(crp);
        }
    }

    /**
     * An empty payload is dropped before TextParser runs.
     */
    public final void dispatchStringEvent(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return;
        }

        if (stringSetListener != null) {
            stringSetListener.onStringValue(TextParser.parseText(value));
        }
    }

    public final void dispatchHeartRateInfo(CRPHeartRateInfo crp) {
        if (heartRateListener != null && crp != null) {
            heartRateListener.onInfo(crp);
        }
    }

    /**
     * Command 90. The first byte picks the meaning, and the rest is text. Type 0x00 is a protocol
     * version and 0x01 a firmware version, both sent to singletons. Type 0x02 goes to
     * dispatchLogData as raw bytes.
     */
    public final void dispatchTextMessage(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return;
        }

        byte type = value[0];
        byte[] strBytes = new byte[value.length - 1];
        System.arraycopy(value, 1, strBytes, 0, strBytes.length);
        // Converted with the platform default charset. The type 0x02 path uses strBytes directly,
        // so its string is never used.
        String str = new String(strBytes);

        switch (type) {
            case 0x00:
                ProtocolVersionNotifier.getInstance().notifyProtocolVersion(str);
                return;
            case 0x01:
                FirmwareVersionHolder.getInstance().notifyFirmwareVersion(str);
                return;
            case 0x02:
                dispatchLogData(strBytes);
                break;
        }
    }

    /**
     * Status is 1 only when there is exactly one byte and it is positive when read signed. For
     * example, [0x05] gives 1, [0x00] gives 0, and [0x00, 0x32] gives status 0 followed by
     * progress 50.
     */
    public final void dispatchLogData(byte[] data) {
        int state = 1 == data.length && data[0] > 0 ? 1 : 0;
        DfuStatusNotifier.getInstance().notifyDfuStatus(state);
        if (2 == data.length) {
            DfuStatusNotifier.getInstance().notifyDfuProgress(data[1]);
        }
    }

    /**
     * Forwards the first byte, signed, for command 0x8D. An empty payload is dropped.
     */
    public final void dispatchFirstByte(byte[] data) {
        if (!ByteUtils.isEmpty(data)) {
            if (byteValueListener != null) {
                byteValueListener.onByte(data[0]);
            }
        }
    }

    /**
     * The watch face index is parsed before the listener check.
     */
    public final void dispatchIntData(byte[] data) {
        int value = WatchFaceParser.parseWatchFaceIndex(data);
        if (dataByteListener != null) {
            dataByteListener.onIntValue(value);
        }
    }

    /**
     * fee1 notifications arrive here unframed. The whole value is parsed as step info.
     */
    public final void dispatchStepInfo(byte[] value) {
        if (dataCallback != null) {
            dataCallback.onInfo(StepInfoParser.parseStepInfo(value));
        }
    }

    /**
     * The parsed info is forwarded even if it is null. Only the listener is checked.
     */
    public final void dispatchFunctionInfo(byte[] data) {
        CRPFunctionInfo crp = FunctionInfoParser.parseFunctionInfo(data);
        if (functionListener != null) {
            functionListener.onFunctionInfo(crp);
        }
    }

    /**
     * The name is parsed first, and empty or null names are not reported. Command 99 sends
     * payloads longer than 4 bytes here.
     */
    public final void dispatchDeviceName(byte[] value) {
        String deviceName = TextParser.parseName(value);
        if (stringCallback != null && !TextUtils.isEmpty(deviceName)) {
            stringCallback.onStringResult(deviceName);
        }
    }

    /**
     * Command 116. The payload goes, wrapped in a VersionReader, to the VersionDispatcher
     * singleton, whatever listeners are set.
     */
    public final void dispatchStepsRecord(byte[] data) {
        VersionReader reader = new VersionReader(data);
        VersionDispatcher.getInstance().handleVersion(reader);
    }

    /**
     * Command 99 with 4 bytes or fewer. The reader goes to the DfuProgressHandler singleton.
     */
    public final void dispatchDortaNixSecond(byte[] data) {
        VersionReader reader = new VersionReader(data);
        DfuProgressHandler.getInstance().handleVersion(reader);
    }

    /**
     * The same reader instance is given to each manager that reports itself active, so both may
     * consume it in turn.
     */
    public final void dispatchUpgradeResponse(byte[] data) {
        VersionReader reader = new VersionReader(data);
        if (VersionManager.getInstance().isActive()) {
            VersionManager.getInstance().handleVersion(reader);
        }
        if (SecondaryVersionManager.getInstance().isActive()) {
            SecondaryVersionManager.getInstance().handleVersion(reader);
        }
    }

    /**
     * Selector 0x02 of command 0x87. data[1] == 1 is the flag and data[2] is read unsigned. For
     * example, [0x02, 0x01, 0xC8] calls onIntBoolean(200, true).
     */
    public final void dispatchSettingsByte(byte[] data) {
        if (settingsListener != null && data.length >= 3) {
            boolean flag = data[1] == 1;
            settingsListener.onIntBoolean(data[2] & 0xFF, flag);
        }
    }

    /**
     * timeType comes from dispatchCommand, 1 for command 0x81 and 2 for 0x82. The parsed period is
     * passed on even if it is null.
     */
    public final void dispatchTimedData(byte[] data, int timeType) {
        CRPPeriodTimeInfo crp = PeriodTimeParser.parsePeriodTime(data);
        dispatchPeriodTime(timeType, crp);
    }

    /**
     * hrvUtils is the StepsCategoryParser instance, reused for every command-89 packet.
     */
    public final void dispatchStepsCategory(byte[] value) {
        CRPStepsCategoryInfo crp = hrvUtils.handlePacket(value);
        if (crp != null && stepsCategoryListener != null) {
            stepsCategoryListener.onInfo(crp);
        }
    }

    public final void dispatchPeriodTime(int timeType, CRPPeriodTimeInfo crp) {
        if (alarmSetListener != null) {
            alarmSetListener.onPeriodTime(timeType, crp);
        }
    }

    /**
     * Only a first byte of exactly 0x01 is true.
     */
    public final void dispatchBoolValue(byte[] data) {
        if (boolSetListener != null && !ByteUtils.isEmpty(data)) {
            boolean flag = (data[0] == 0x01);
            boolSetListener.onBooleanValue(flag);
        }
    }

    /**
     * The first two bytes are passed signed as a pair. Payloads of fewer than two bytes are
     * ignored.
     */
    public final void dispatchSleepData(byte[] value) {
        if (value != null && value.length >= 2) {
            if (floatListener != null) {
                floatListener.onIntPair(value[0], value[1]);
            }
        }
    }

    /**
     * setSupportFaceListener registers the listener this method notifies, which is stored in the
     * periodSetListener field.
     */
    public final void dispatchSupportFace(byte[] value) {
        CRPSupportWatchFaceInfo crp = WatchFaceParser.parseWatchFaceSupport(value);
        if (periodSetListener != null && crp != null) {
            periodSetListener.onSupportWatchFace(crp);
        }
    }

    public final void dispatchWatchFaceLayout(byte[] value) {
        CRPWatchFaceLayoutInfo crp = WatchFaceLayoutParser.parseWatchFaceLayout(value);
        if (watchFaceLayoutListener != null && crp != null) {
            watchFaceLayoutListener.onWatchFaceLayout(crp);
        }
    }

    /**
     * Command 0xF2. The first byte selects the record kind: 0xEE carries one setting value, 0xFE
     * carries an id and a status byte, and 0x00 carries a contact configuration.
     */
    public final void dispatchContactConfig(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return;
        }

        switch (value[0]) {
            case (byte) 0xEE:
                if (tempListener != null && value.length >= 2) {
                    tempListener.onIntSetting(value[1]);
                }
                break;
            case (byte) 0xFE:
                // A status byte of zero and a non-zero one go to different methods, each with the
                // id from byte 1.
                if (byteStatusListener != null && value.length >= 3) {
                    byte id = value[1];
                    if (value[2] == 0x00) {
                        byteStatusListener.onZeroStatus(id);
                    } else {
                        byteStatusListener.onNonZeroStatus(id);
                    }
                }
                break;
            // The full array, selector included, goes to ContactConfigParser, and its result is
            // forwarded even if it is null.
            case 0x00:
                if (contactListener != null) {
                    CRPContactConfigInfo info = ContactConfigParser.parseContactConfig(value);
                    contactListener.onContactConfig(info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Command 100 has no payload. This fires onDone on the same listener that dispatchBoolEvent
     * feeds.
     */
    public final void dispatchPeriodEnd() {
        if (periodListener != null) {
            periodListener.onDone();
        }
    }

    public final void dispatchSleepInfo(byte[] data) {
        // Like dispatchDortaNix, this flushes the write queue before parsing. The flush happens
        // even when no sleep listener is set.
        WriteQueue.getInstance().flush();
        CRPSleepInfo crp = SleepInfoParser.parseSleepInfo(data, false);
        if (sleepListener != null) {
            sleepListener.onInfo(crp);
        }
    }

    /**
     * Only payloads whose first byte is 0x01 are parsed as a watch face list.
     */
    public final void dispatchWatchFaceList(byte[] value) {
        if (watchFaceListListener == null || ByteUtils.isEmpty(value) || value[0] != 0x01) {
            return;
        }
        watchFaceListListener.onWatchFaceList(WatchFaceParser.parseWatchFaceList(value));
    }

    /**
     * Selector 0x03 of command 0x87. It is forwarded only when parsing succeeds.
     */
    public final void dispatchHandWashing(byte[] data) {
        CRPHandWashingPeriodInfo crp = HandWashingPeriodParser.parseHandWashingPeriod(data);
        if (handWashListener != null && crp != null) {
            handWashListener.onHandWashingPeriod(crp);
        }
    }

    /**
     * Command 59 carries temperature data. The first byte is the sub-type and is stripped before
     * routing, so each handler sees only the bytes after it. Sub-type 0x02 and unknown sub-types
     * are ignored.
     */
    public final void dispatchSubCommand(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return;
        }

        byte type = data[0];
        byte[] payload = new byte[data.length - 1];
        System.arraycopy(data, 1, payload, 0, payload.length);

        switch (type) {
            case 0x00:
                dispatchFloatValue(payload);
                return;
            case 0x01:
                dispatchFloatFlag(payload);
                return;
            case 0x03:
                dispatchTempFlag(payload);
                return;
            case 0x04:
                dispatchTempRecord(payload);
                return;
            default:
        }
    }

    // The command id sits at offset 4 of the assembled packet, the payload follows it
    public final void dispatchCommand() {
        if (packetBuffer == null || packetBuffer.length < 5) {
            return;
        }

        // The command is compared as a signed byte, so cases written as negatives are the byte
        // values from 0x80 up. For example, -121 is 0x87 and -13 is 0xF3.
        byte cmd = packetBuffer[4];
        // For a packet of exactly 5 bytes, the payload is empty. Handlers that index into it check
        // for emptiness themselves.
        byte[] payload = new byte[packetBuffer.length - 5];
        System.arraycopy(packetBuffer, 5, payload, 0, payload.length);

        int timeType;
        Logger.d("cmd: " + cmd);
        switch (cmd) {
            case -121:
                dispatchTempCommand(payload);
                return;
            case -120:
                dispatchReminderFlag(payload);
                return;
            case 89:
                dispatchStepsCategory(payload);
                return;
            case 90:
                dispatchTextMessage(payload);
                return;
            // Commands 0x81 and 0x82 are the only cases that break rather than return. They share
            // the period-time parsing after the switch, with timeType 1 or 2.
            case -127:
                timeType = 1;
                break;
            case -126:
                timeType = 2;
                break;
            case -125:
                dispatchSedentaryReminder(payload);
                return;
            case -124:
                dispatchSupportFace(payload);
                return;
            case -123:
                dispatchPhysiologicalPeriod(payload);
                return;
            case -116:
                dispatchBoolEvent(payload);
                return;
            case -115:
                dispatchFirstByte(payload);
                return;
            case -114:
                dispatchByteValue(payload);
                return;
            case -113:
                dispatchSleepData(payload);
                return;
            case -95:
                dispatchReminderEnd();
                return;
            case 33:
                dispatchAlarmList(payload);
                return;
            case 116:
                dispatchStepsRecord(payload);
                return;
            case 36:
                dispatchCountEvent(payload);
                return;
            case 37:
                dispatchFunctionInfo(payload);
                return;
            case 38:
                onSleepData(payload);
                return;
            case 39:
                dispatchCountData(payload);
                return;
            case 40:
                dispatchBoolState(payload);
                return;
            case 41:
                dispatchIntData(payload);
                return;
            case 42:
                dispatchImmediateMeasurement(payload);
                return;
            case 43:
                dispatchMovementData(payload);
                return;
            case 44:
                dispatchBoolResult(payload);
                return;
            case 45:
                dispatchBoolSwitch(payload);
                return;
            case 46:
                dispatchByteEvent(payload);
                return;
            case 47:
                dispatchStepCount(payload);
                return;
            case 107:
                dispatchCountValue(payload);
                return;
            case 108:
                dispatchUpgradeResponse(payload);
                return;
            case 109:
                dispatchHeartRateSummary(payload);
                return;
            case 110:
            case -13:
                dispatchHealthSummary(payload);
                return;
            case 111:
                dispatchSportData(payload);
                return;
            case -92:
                dispatchBoolValue(payload);
                return;
            case -91:
                dispatchHrv(payload);
                return;
            case -90:
                dispatchWatchFaceList(payload);
                return;
            case -15:
                dispatchStringEvent(payload);
                return;
            case -14:
                dispatchContactConfig(payload);
                return;
            case 50:
                dispatchSleepInfo(payload);
                return;
            case 51:
                dispatchDortaNix(payload);
                return;
            case 52:
                dispatchHeartRateHistory(payload);
                return;
            case 53:
                dispatchHeartRateInfo(byteUtils.receiveHeartRateSegment(payload));
                return;
            // The dynamic rate list, once complete, yields two infos, today then yesterday, both
            // sent through dispatchHeartRateInfo.
            case 54: {
                List<Integer> list = byteUtils.receiveDynamicRates(payload);
                if (list != null) {
                    dispatchHeartRateInfo(byteUtils.buildTodayHeartRateInfo(list));
                    dispatchHeartRateInfo(byteUtils.buildYesterdayHeartRateInfo(list));
                }
                return;
            }
            case 55:
                dispatchMovementHeartRate(payload);
                return;
            case 57:
                dispatchWatchFaceLayout(payload);
                return;
            case 58:
                dispatchSleepAction(payload);
                return;
            case 59:
                dispatchSubCommand(payload);
                return;
            case 60:
                dispatchOxygenRealtime(payload);
                return;
            case 61:
                dispatchBloodPressure(payload);
                return;
            case 62:
                dispatchBloodOxygen(payload);
                return;
            case 63:
                dispatchTempList(payload);
                return;
            case 98:
                dispatchBoolCommand(payload);
                return;
            case 99:
                // Command 99 carries two kinds of data told apart only by length. A payload of
                // more than 4 bytes is a device name, and anything shorter goes to DFU handling.
                if (4 < payload.length) {
                    dispatchDeviceName(payload);
                } else {
                    dispatchDortaNixSecond(payload);
                }
                return;
            case 100:
                dispatchPeriodEnd();
                return;
            case 101:
                dispatchStringValue(payload);
                return;
            case 102:
                dispatchKeyEnd();
                return;
            case 103:
                dispatchBoolFlag(payload);
                return;
            case 104:
                dispatchStepData(payload);
                return;
            case 105:
                // Command 105 is handled inside BloodPressureParser, which receives the listener
                // directly, even when it is null.
                bloodPressureUtils.dispatchProgress(payload, bloodPressureListener);
                return;
            default:
                Logger.d("default cmd: " + cmd);
                return;
        }

        // Reached only from the two break cases above.
        dispatchTimedData(payload, timeType);
    }

    public void setSleepListener(SleepListener listener) {
        this.sleepListener = listener;
    }

    public void setStepListener(StepsCategoryListener listener) {
        this.stepsCategoryListener = listener;
    }

    public void setHeartRateListener(HeartRateListener listener) {
        this.heartRateListener = listener;
    }

    public void setPeriodListener(IntDoneCallback listener) {
        this.periodListener = listener;
    }

    public void setDataCallback(StepListener listener) {
        this.dataCallback = listener;
    }

    /**
     * Despite the setter's name, this sets sleepRecordListener, which is notified by onSleepData
     * for command 38.
     */
    public void setSportSetListener(IntUpdateCallback listener) {
        this.sleepRecordListener = listener;
    }

    public void setWatchFaceListener(WatchFaceLayoutCallback listener) {
        this.watchFaceLayoutListener = listener;
    }

    public void setSupportFaceListener(SupportWatchFaceCallback listener) {
        this.periodSetListener = listener;
    }

    public void setAlarmListener(AlarmClockListCallback listener) {
        this.alarmClockListener = listener;
    }

    /**
     * Entry point for characteristic notifications. It is synchronized because appendPacket and
     * dispatchCommand read and write the shared packet fields.
     */
    public synchronized void dispatchCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (value == null) {
            return;
        }

        // The UUID is lowercased and matched by substring, so both the short 16-bit values and
        // full 128-bit strings containing them match. The first matching branch wins.
        String uuid = characteristic.getUuid().toString().toLowerCase();

        if (uuid.contains("fee1")) {
            dispatchStepInfo(value);
        } else if (uuid.contains("2a37")) {
            dispatchHeartRateData(value);
        } else if (uuid.contains("fee7") || uuid.contains("fee8")) {
            dispatchIntArray(value);
        } else if (uuid.contains("2a19")) {
            // 2a19 is the standard Battery Level characteristic.
            dispatchStepsCategoryFlag(value);
        } else {
            // Every characteristic not matched above is treated as framed data. A command is
            // dispatched only when appendPacket reports a completed packet.
            if (appendPacket(value)) {
                dispatchCommand();
            }
        }
    }

    // Collects notification chunks until a full packet (header 0xFE 0xEA) has arrived
    public final boolean appendPacket(byte[] value) {
        // A new packet can start only while the previous one has ended. It needs at least 4 bytes
        // with the 0xFE 0xEA header. A chunk that doesn't qualify is discarded, and false is
        // returned.
        if (packetEndedFlag) {
            if (value.length >= 4 && value[0] == -2 && value[1] == -22) {
                int length = combineBytes(value[2], value[3]);
                // A negative length from combineBytes leaves the flag set, so the chunk is dropped
                // by the check below.
                if (length >= 0) {
                    packetLength = length;
                    // The header chunk itself is copied into this buffer, so bytes 0 to 3 of the
                    // buffer are the header and the length counts the whole packet.
                    packetBuffer = new byte[packetLength];
                    packetEndedFlag = false;
                    packetOffset = 0;
                }
            }
            if (packetEndedFlag) {
                return false;
            }
        }

        // A chunk larger than the space left ends the packet without being copied.
        if (value.length > packetLength - packetOffset) {
            packetEndedFlag = true;
        } else if (packetOffset < packetLength) {
            // Example: a length of 30 with a 20-byte first chunk leaves the offset at 20 and
            // returns false. A following 10-byte chunk brings the offset to 30, ends the packet,
            // and returns true.
            System.arraycopy(value, 0, packetBuffer, packetOffset, value.length);
            packetOffset += value.length;
        }
        if (packetOffset >= packetLength) {
            packetEndedFlag = true;
        }
        Logger.d("packetEnded: " + packetEndedFlag);
        // A true result tells dispatchCharacteristic to run dispatchCommand on the buffer. The
        // next chunk must then start a new header.
        return packetEndedFlag;
    }
}
