/*
 * Decodes the device's response payloads into typed result objects for the SDK. Each static
 * factory returns a new ResultProtocol built with a pair of command bytes; the caller hands it a
 * payload array and parseResult turns that array into a bean, a flag, a string or the raw bytes.
 * Nearly every parser skips the first two payload bytes and reads the rest in little-endian order,
 * masking bytes and shorts to unsigned values. Trailing fields are read only when the array is
 * long enough for them, so shorter payloads from other devices still parse. Fields read with no
 * length check need the full layout; a shorter array makes ByteBuffer throw
 * BufferUnderflowException.
 */
package com.talbeto.sdk.command;

import android.os.Build;

import com.talbeto.sdk.FeatureSupport;
import com.talbeto.sdk.bean.TGBatteryInfo;
import com.talbeto.sdk.bean.TGBrightnessConfig;
import com.talbeto.sdk.bean.TGDeviceInfo;
import com.talbeto.sdk.bean.TGFindPhoneConfig;
import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig;
import com.talbeto.sdk.bean.TGHeartRateRangeConfig;
import com.talbeto.sdk.bean.TGMtuInfo;
import com.talbeto.sdk.bean.TGNightModeConfig;
import com.talbeto.sdk.bean.TGNotDisturbConfig;
import com.talbeto.sdk.bean.TGPhysiologicalCycle;
import com.talbeto.sdk.bean.TGProfile;
import com.talbeto.sdk.bean.TGZalteNixConfig;
import com.talbeto.sdk.bean.TGRealTimeData;
import com.talbeto.sdk.bean.TGRemindDrinking;
import com.talbeto.sdk.bean.TGSedentaryConfig;
import com.talbeto.sdk.bean.TGSpo2Config;
import com.talbeto.sdk.bean.TGSportStatus;
import com.talbeto.sdk.bean.TGStressConfig;
import com.talbeto.sdk.bean.TGSyncData;
import com.talbeto.sdk.bean.TGTargetConfig;
import com.talbeto.sdk.bean.TGUnitConfig;
import com.talbeto.sdk.bean.TGVersionInfo;
import com.talbeto.sdk.bean.TGWorkoutSupportList;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.util.TimeUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state; each factory call builds a separate parser instance, so one parser is never
 * shared between requests by this class.
 */
public class ResponseParsers {

    /**
     * Shares its byte layout with the stress and heart-rate monitoring parsers: mode, range flag,
     * start hour and minute, stop hour and minute, interval. These are the seven bytes at indexes
     * 2 to 8, so the payload needs at least 9 bytes.
     */
    public static ResultProtocol<TGSpo2Config> spo2ConfigParser() {
        return new ResultProtocol<TGSpo2Config>((byte) 2, (byte) 18) {
            @Override
            public TGSpo2Config parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Indexes 0 and 1 are not part of the decoded fields; every field below is read
                // from index 2 on.
                buffer.position(2);
                TGSpo2Config result = new TGSpo2Config();
                result.setMode(buffer.get() & 0xFF);
                // The range flag is true only for the exact value 1; any other byte, 0xFF
                // included, gives false.
                result.setHasRange((buffer.get() & 0xFF) == 1);
                result.setStartHour(buffer.get() & 0xFF);
                result.setStartMinute(buffer.get() & 0xFF);
                result.setStopHour(buffer.get() & 0xFF);
                result.setStopMinute(buffer.get() & 0xFF);
                result.setInterval(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGSportStatus> sportStatusParser() {
        return new ResultProtocol<TGSportStatus>((byte) 2, (byte) -90) {
            @Override
            public TGSportStatus parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGSportStatus result = new TGSportStatus();
                result.setSportType(buffer.get() & 0xFF);
                // The GPS request flag compares the signed byte with 1, so only the value 1 sets
                // it.
                result.setNeedAppGpsData(buffer.get() == 1);
                return result;
            }
        };
    }

    public static ResultProtocol<TGStressConfig> stressConfigParser() {
        return new ResultProtocol<TGStressConfig>((byte) 2, (byte) 19) {
            @Override
            public TGStressConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGStressConfig result = new TGStressConfig();
                result.setMode(buffer.get() & 0xFF);
                result.setHasRange((buffer.get() & 0xFF) == 1);
                result.setStartHour(buffer.get() & 0xFF);
                result.setStartMinute(buffer.get() & 0xFF);
                result.setStopHour(buffer.get() & 0xFF);
                result.setStopMinute(buffer.get() & 0xFF);
                result.setInterval(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGSyncData> syncDataParser() {
        // This is the only factory here that passes a third constructor argument; its value is
        // handed to ResultProtocol unchanged.
        return new ResultProtocol<TGSyncData>((byte) 2, (byte) -13, 1) {
            @Override
            public TGSyncData parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGSyncData result = new TGSyncData();
                // The total size is a signed 32-bit value, not masked. Six unsigned 16-bit counts
                // follow it, which leaves the buffer at index 18.
                result.setTotalSize(buffer.getInt());
                result.setActivityCount(buffer.getShort() & 0xFFFF);
                result.setGpsCount(buffer.getShort() & 0xFFFF);
                result.setSpo2Count(buffer.getShort() & 0xFFFF);
                result.setSwimCount(buffer.getShort() & 0xFFFF);
                result.setPressCount(buffer.getShort() & 0xFFFF);
                result.setHeartRateCount(buffer.getShort() & 0xFFFF);
                // The breath-training count is optional: it is read only when the payload has at
                // least 20 bytes. With 18 bytes the parse still succeeds and this count is never
                // set.
                if (buffer.position() + 2 <= buffer.array().length) {
                    result.setBreathTrainCount(buffer.getShort() & 0xFFFF);
                }
                return result;
            }
        };
    }

    public static ResultProtocol<TGTargetConfig> targetConfigParser() {
        return new ResultProtocol<TGTargetConfig>((byte) 2, (byte) -80) {
            @Override
            public TGTargetConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGTargetConfig config = new TGTargetConfig();
                buffer.get(); //不用
                // After the skipped byte at index 2 the step goal starts at index 3. The sleep
                // hour and minute sit at 7 and 8, the calorie goal at 9 to 12 and the distance
                // goal at 13 to 16.
                config.setStep(buffer.getInt());
                config.setSleepHour(buffer.get() & 0xFF);
                config.setSleepMinute(buffer.get() & 0xFF);
                config.setCalorie(buffer.getInt());
                config.setDistance(buffer.getInt());

                // Standing and workout times are read only as a pair, and only when at least 25
                // bytes are present (17 + 4 + 4). A 21-byte payload skips both instead of reading
                // just one.
                if (buffer.position() + 4 + 4 <= buffer.array().length) {
                    config.setStandingTime(buffer.getInt());
                    config.setWorkoutTime(buffer.getInt());
                }
                return config;
            }
        };
    }

    /**
     * Returns false rather than throwing when the payload has no third byte. Otherwise it returns
     * true only when that byte is exactly 1.
     */
    public static ResultProtocol<Boolean> stateFlagParser() {
        return new ResultProtocol<Boolean>((byte) 2, (byte) -14) {
            @Override
            public Boolean parseResult(byte[] payloads) {
                return payloads.length > 2 && (payloads[2] & 0xFF) == 1;
            }
        };
    }

    public static ResultProtocol<TGUnitConfig> unitConfigParser() {
        return new ResultProtocol<TGUnitConfig>((byte) 2, (byte) 8) {
            @Override
            public TGUnitConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGUnitConfig result = new TGUnitConfig();
                // Seven single-byte unit and display settings at indexes 2 to 8, each kept as its
                // raw unsigned code.
                result.setDistance(buffer.get() & 0xFF);
                result.setWeight(buffer.get() & 0xFF);
                result.setTemp(buffer.get() & 0xFF);
                result.setStrideWalk(buffer.get() & 0xFF);
                result.setLanguage(buffer.get() & 0xFF);
                result.setTimeMode(buffer.get() & 0xFF);
                result.setStrideRun(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGVersionInfo> versionInfoParser() {
        return new ResultProtocol<TGVersionInfo>((byte) 2, (byte) 17) {
            @Override
            public TGVersionInfo parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGVersionInfo result = new TGVersionInfo();
                // Six one-byte algorithm version numbers fill indexes 2 to 7, so the free-text
                // version starts at index 8.
                result.setSdkVersion(buffer.get() & 0xFF);
                result.setHrAlgorithmVersion(buffer.get() & 0xFF);
                result.setSleepAlgorithmVersion(buffer.get() & 0xFF);
                result.setStepAlgorithmVersion(buffer.get() & 0xFF);
                result.setGestureAlgorithmVersion(buffer.get() & 0xFF);
                result.setPcbAlgorithmVersion(buffer.get() & 0xFF);
                int size = 0;
                // The version text runs from index 8 to the first 0 or 0xFF byte, or to the end of
                // the array. For example, bytes '1','.','2',0 after index 7 give "1.2". It is
                // decoded with the platform default charset.
                for (int i = 8; i < payloads.length; i++) {
                    if (payloads[i] == 0 || payloads[i] == (byte) 0xFF)
                        break;
                    size++;
                }
                String detailVersion = new String(payloads, 8, size);
                result.setDetailVersion(detailVersion);
                return result;
            }
        };
    }

    /**
     * Same decision as stateFlagParser: true only when the third byte is 1, and false for payloads
     * of two bytes or fewer.
     */
    public static ResultProtocol<Boolean> statusFlagParser() {
        return new ResultProtocol<Boolean>((byte) 2, (byte) -67) {
            @Override
            public Boolean parseResult(byte[] payloads) {
                return payloads.length > 2 && (payloads[2] & 0xFF) == 1;
            }
        };
    }

    /**
     * Reads a bitmap of supported workout ids 1 to 127, least significant bit first, starting at
     * payload index 2.
     */
    public static ResultProtocol<TGWorkoutSupportList> workoutSupportParser() {
        return new ResultProtocol<TGWorkoutSupportList>((byte) 2, (byte) 21) {
            @Override
            public TGWorkoutSupportList parseResult(byte[] payloads) {
                TGWorkoutSupportList result = new TGWorkoutSupportList();
                List<Integer> items = new ArrayList<>();
                // Workout n is bit n % 8 of byte n / 8 + 2. For example, id 10 is bit 2 of byte 3,
                // and id 127 is bit 7 of byte 17. Id 0 is never reported, so bit 0 of byte 2 is
                // ignored.
                for (int workout = 1; workout <= 0x7F; workout++) {
                    int idx = workout / 8 + 2;
                    int offset = workout % 8;
                    // Any byte past the end of a short payload is treated as all zeros, so those
                    // ids are left out. The shift sign-extends negative bytes, but masking with 1
                    // still isolates the wanted bit.
                    if (idx < payloads.length && ((payloads[idx] >> offset) & 0x1) == 1) {
                        items.add(workout);
                    }
                }
                result.setItems(items);
                return result;
            }
        };
    }

    /**
     * Returns the named BatteryInfoParser class at the end of this file instead of an anonymous
     * subclass.
     */
    public static ResultProtocol<TGBatteryInfo> batteryInfoParser() {
        return new BatteryInfoParser();
    }

    public static ResultProtocol<TGBrightnessConfig> brightnessConfigParser() {
        return new ResultProtocol<TGBrightnessConfig>((byte) 2, (byte) -68) {
            @Override
            public TGBrightnessConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGBrightnessConfig result = new TGBrightnessConfig();
                // Brightness level at index 2 and mode at index 3, both unsigned.
                result.setLevel(buffer.get() & 0xFF);
                result.setMode(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    /**
     * Uses the same command byte pair as shortMacAddressParser but reads the six address bytes at
     * indexes 8 to 13 instead of 2 to 7.
     */
    public static ResultProtocol<String> macAddressParser() {
        return new ResultProtocol<String>((byte) 2, (byte) 4) {
            @Override
            public String parseResult(byte[] payloads) {
                // Any payload shorter than 14 bytes yields an all-zero address string rather than
                // an exception.
                if (payloads.length < 8 + 6) {
                    return "00:00:00:00:00:00";
                }
                // %02x prints a negative byte as its unsigned two-digit value, and the result is
                // upper-cased. For example, the bytes 0x0a and 0xff become "0A:FF".
                return String.format(Locale.getDefault(), "%02x:%02x:%02x:%02x:%02x:%02x",
                        payloads[8], payloads[9], payloads[10], payloads[11], payloads[12], payloads[13])
                        .toUpperCase();
            }
        };
    }

    /**
     * Same one-byte rule as the other flag parsers: true only for the value 1 at index 2.
     */
    public static ResultProtocol<Boolean> switchFlagParser() {
        return new ResultProtocol<Boolean>((byte) 2, (byte) -72) {
            @Override
            public Boolean parseResult(byte[] payloads) {
                return payloads.length > 2 && (payloads[2] & 0xFF) == 1;
            }
        };
    }

    public static ResultProtocol<TGDeviceInfo> deviceInfoParser() {
        return new ResultProtocol<TGDeviceInfo>((byte) 2, (byte) 1) {
            @Override
            public TGDeviceInfo parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGDeviceInfo deviceInfo = new TGDeviceInfo();
                // The id is an unsigned 16-bit value at indexes 2 and 3. Eleven single-byte fields
                // follow, which leaves the buffer at index 14.
                deviceInfo.setId(buffer.getShort() & 0xFFFF);
                deviceInfo.setVersionCode(buffer.get() & 0xFF);
                deviceInfo.setRunMode(buffer.get() & 0xFF);
                deviceInfo.setBatteryStatus(buffer.get() & 0xFF);
                deviceInfo.setEnerge(buffer.get() & 0xFF);
                deviceInfo.setPairFlag(buffer.get() & 0xFF);
                deviceInfo.setRebootFlag(buffer.get() & 0xFF);
                // Compared as a signed byte, so only 1 counts as true.
                deviceInfo.setHasDetailVersion(buffer.get() == 1);
                deviceInfo.setBindConfirm(buffer.get() & 0xFF);
                deviceInfo.setPlatform(buffer.get() & 0xFF);
                deviceInfo.setResFlag(buffer.get() & 0xFF);
                // The protocol version needs at least 16 bytes. The Bluetooth status after it
                // needs 17 and is checked only when the protocol version was read.
                if (buffer.position() + 2 <= buffer.array().length) {
                    deviceInfo.setProtocolVersion(buffer.getShort() & 0xFFFF);
                    if (buffer.position() + 1 <= buffer.array().length) {
                        deviceInfo.setBtStatus(buffer.get() & 0xFF);
                    }
                }
                return deviceInfo;
            }
        };
    }

    /**
     * Needs at least 8 bytes and formats indexes 2 to 7; shorter payloads give the all-zero
     * string.
     */
    public static ResultProtocol<String> shortMacAddressParser() {
        return new ResultProtocol<String>((byte) 2, (byte) 4) {
            @Override
            public String parseResult(byte[] payloads) {
                if (payloads.length < 8) {
                    return "00:00:00:00:00:00";
                }
                return String.format(Locale.getDefault(), "%02x:%02x:%02x:%02x:%02x:%02x",
                        payloads[2], payloads[3], payloads[4], payloads[5], payloads[6], payloads[7])
                        .toUpperCase();
            }
        };
    }

    /**
     * Text runs from index 2 to the first 0 or 0xFF byte or the array end, decoded with the
     * platform default charset. A two-byte payload gives an empty string, and bytes 'A','B',0 give
     * "AB".
     */
    public static ResultProtocol<String> nullTerminatedStringParser() {
        return new ResultProtocol<String>((byte) 2, (byte) 6) {
            @Override
            public String parseResult(byte[] payloads) {
                int size = 0;
                for (int i = 2; i < payloads.length; i++) {
                    if (payloads[i] == 0 || payloads[i] == (byte) 0xFF)
                        break;
                    size++;
                }
                return new String(payloads, 2, size);
            }
        };
    }

    public static ResultProtocol<String> modelNameParser() {
        return new ResultProtocol<String>((byte) 2, (byte) 3) {
            @Override
            public String parseResult(byte[] payloads) {
                int size = 0;
                // Same text rule as nullTerminatedStringParser: from index 2 up to the first 0 or
                // 0xFF byte.
                for (int i = 2; i < payloads.length; i++) {
                    if (payloads[i] == 0 || payloads[i] == (byte) 0xFF)
                        break;
                    size++;
                }
                return new String(payloads, 2, size);
            }
        };
    }

    /**
     * Returns the same array it receives, leading two bytes included, with no decoding or copying
     * here.
     */
    public static ResultProtocol<byte[]> rawBytesParser() {
        return new ResultProtocol<byte[]>((byte) 2, (byte) 7) {
            @Override
            public byte[] parseResult(byte[] payloads) {
                return payloads;
            }
        };
    }

    public static ResultProtocol<TGFindPhoneConfig> findPhoneConfigParser() {
        return new ResultProtocol<TGFindPhoneConfig>((byte) 2, (byte) -74) {
            @Override
            public TGFindPhoneConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGFindPhoneConfig config = new TGFindPhoneConfig();
                // Enabled only when byte 2 equals 170 (0xAA), not 1 like the flag parsers. The
                // timeout is the next unsigned byte.
                config.setEnable((buffer.get() & 0xFF) == 170);
                config.setTimeout(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    /**
     * Hands the whole payload, unsliced, to the FeatureSupport constructor.
     */
    public static ResultProtocol<FeatureSupport> rawPacketParser() {
        return new ResultProtocol<FeatureSupport>((byte) 2, (byte) 2) {
            @Override
            public FeatureSupport parseResult(byte[] payloads) {
                return new FeatureSupport(payloads);
            }
        };
    }

    /**
     * Like rawBytesParser, returns the received array itself for its own command byte.
     */
    public static ResultProtocol<byte[]> rawPayloadParser() {
        return new ResultProtocol<byte[]>((byte) 2, (byte) 9) {
            @Override
            public byte[] parseResult(byte[] payloads) {
                return payloads;
            }
        };
    }

    public static ResultProtocol<TGGpsInfo> gpsInfoParser() {
        return new ResultProtocol<TGGpsInfo>((byte) 2, (byte) -93) {
            @Override
            public TGGpsInfo parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGGpsInfo result = new TGGpsInfo();
                // Error code at index 2, firmware version at 3 to 6 and AGPS info at 7 to 10 (both
                // signed ints), then the AGPS error code at index 11.
                result.setErrCode(buffer.get() & 0xFF);
                result.setFwVersion(buffer.getInt());
                result.setAgpsInfo(buffer.getInt());
                result.setAgpsErrorCode(buffer.get() & 0xFF);
                // Java evaluates the arguments left to right, so the bytes at 12 to 16 map in
                // order to year, month, day, hour and minute. The year byte is added to 2000, and
                // none of the five bytes is masked, so a byte above 127 arrives negative.
                result.setDate(TimeUtils.fromDateMinute(2000 + buffer.get(), buffer.get(), buffer.get(),
                        buffer.get(), buffer.get()));
                result.setStartMode(buffer.get() & 0xFF);
                result.setGns(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGGpsStatus> gpsStatusParser() {
        return new ResultProtocol<TGGpsStatus>((byte) 2, (byte) -91) {
            @Override
            public TGGpsStatus parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGGpsStatus result = new TGGpsStatus();
                result.setRunStatus(buffer.get() & 0xFF);
                // Run status at index 2, followed by an unsigned 16-bit valid-hours count at
                // indexes 3 and 4.
                result.setValidHours(buffer.getShort() & 0xFFFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGHeartRateMonitoringModeConfig> heartRateMonitoringModeParser() {
        return new ResultProtocol<TGHeartRateMonitoringModeConfig>((byte) 2, (byte) -75) {
            @Override
            public TGHeartRateMonitoringModeConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGHeartRateMonitoringModeConfig result = new TGHeartRateMonitoringModeConfig();
                result.setMode(buffer.get() & 0xFF);
                result.setHasRange((buffer.get() & 0xFF) == 1);
                result.setStartHour(buffer.get() & 0xFF);
                result.setStartMinute(buffer.get() & 0xFF);
                result.setStopHour(buffer.get() & 0xFF);
                result.setStopMinute(buffer.get() & 0xFF);
                result.setInterval(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGHeartRateRangeConfig> heartRateRangeConfigParser() {
        return new ResultProtocol<TGHeartRateRangeConfig>((byte) 2, (byte) -76) {
            @Override
            public TGHeartRateRangeConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGHeartRateRangeConfig config = new TGHeartRateRangeConfig();

                // This overrides the position set above, so indexes 2 to 4 are skipped. The nine
                // fields are read from indexes 5 to 13, so at least 14 bytes are needed.
                buffer.position(5);
                config.setMaxHr(buffer.get() & 0xff);
                config.setRange1(buffer.get() & 0xff);
                config.setRange2(buffer.get() & 0xff);
                config.setRange3(buffer.get() & 0xff);
                config.setRange4(buffer.get() & 0xff);
                config.setRange5(buffer.get() & 0xff);
                config.setMinHr(buffer.get() & 0xff);
                // Both enable flags are true only for the exact value 1.
                config.setEnableMax((buffer.get() & 0xff) == 1);
                config.setEnableMin((buffer.get() & 0xff) == 1);
                return config;
            }
        };
    }

    /**
     * Byte 2 holds the text length and the text starts at index 3. For example, bytes
     * 3,'a','b','c' from index 2 give "abc". The length byte is used as a signed value, without
     * masking.
     */
    public static ResultProtocol<String> stringWithLengthParser() {
        return new ResultProtocol<String>((byte) 2, (byte) -95) {
            @Override
            public String parseResult(byte[] payloads) {
                return new String(payloads, 3, payloads[2]);
            }
        };
    }

    public static ResultProtocol<TGMtuInfo> mtuInfoParser() {
        return new ResultProtocol<TGMtuInfo>((byte) 2, (byte) -16) {
            @Override
            public TGMtuInfo parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // Unlike most parsers here, decoding starts at index 3. Four unsigned 16-bit
                // values follow at indexes 3 to 10, so 11 bytes are needed.
                buffer.position(3);
                TGMtuInfo result = new TGMtuInfo();
                result.setTxMtu(buffer.getShort() & 0xffff);
                result.setRxMtu(buffer.getShort() & 0xffff);
                result.setPhySpeed(buffer.getShort() & 0xffff);
                result.setDleLength(buffer.getShort() & 0xffff);
                return result;
            }
        };
    }

    /**
     * Unlike the other flag parsers, this one matches 170 (0xAA) instead of 1, and it still
     * returns false when index 2 is absent.
     */
    public static ResultProtocol<Boolean> confirmFlagParser() {
        return new ResultProtocol<Boolean>((byte) 2, (byte) -66) {
            @Override
            public Boolean parseResult(byte[] payloads) {
                return payloads.length > 2 && (payloads[2] & 0xFF) == 170;
            }
        };
    }

    public static ResultProtocol<TGNightModeConfig> nightModeConfigParser() {
        return new ResultProtocol<TGNightModeConfig>((byte) 2, (byte) -71) {
            @Override
            public TGNightModeConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGNightModeConfig config = new TGNightModeConfig();
                // Night mode counts as on only for the value 1, while the do-not-disturb parser
                // below needs 170.
                config.setOn((buffer.get() & 0xFF) == 1);
                config.setStartHour(buffer.get() & 0xFF);
                config.setStartMinute(buffer.get() & 0xFF);
                config.setStopHour(buffer.get() & 0xFF);
                config.setStopMinute(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    public static ResultProtocol<TGNotDisturbConfig> notDisturbConfigParser() {
        return new ResultProtocol<TGNotDisturbConfig>((byte) 2, (byte) -73) {
            @Override
            public TGNotDisturbConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGNotDisturbConfig config = new TGNotDisturbConfig();
                // On only when byte 2 is 170; the four time bytes follow at indexes 3 to 6.
                config.setOn((buffer.get() & 0xFF) == 170);
                config.setStartHour(buffer.get() & 0xFF);
                config.setStartMinute(buffer.get() & 0xFF);
                config.setStopHour(buffer.get() & 0xFF);
                config.setStopMinute(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    public static ResultProtocol<TGPhysiologicalCycle> physiologicalCycleParser() {
        return new ResultProtocol<TGPhysiologicalCycle>((byte) 2, (byte) 0xBF){
            @Override
            public TGPhysiologicalCycle parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGPhysiologicalCycle result = new TGPhysiologicalCycle();
                result.setEnable((buffer.get() & 0xFF) == 1);
                // The year is an unsigned 16-bit value at indexes 3 and 4. Month and day are kept
                // as signed bytes.
                int year = buffer.getShort() & 0xFFFF;
                byte month = buffer.get();
                byte day = buffer.get();
                Date lastDate;
                // Both branches build a midnight date in the default time zone and subtract 1
                // because Java months count from 0, so a month byte of 3 becomes March. API 26 and
                // later use Calendar.Builder; older versions use the Date constructor, which also
                // needs the year offset by 1900.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Calendar.Builder builder = new Calendar.Builder().setDate(year, month - 1, day);
                    lastDate = builder.build().getTime();
                } else {
                    lastDate = new Date(year - 1900, month - 1, day);
                }
                result.setLastDate(lastDate);
                // Indexes 7 to 12 hold the cycle length, the day count and the reminder settings,
                // each as one unsigned byte.
                result.setMenstrualDuration(buffer.get() & 0xFF);
                result.setMenstrualCycleDays(buffer.get() & 0xFF);
                result.setRemindMenstrual(buffer.get() & 0xFF);
                result.setRemindOvulation(buffer.get() & 0xFF);
                result.setRemindHour(buffer.get() & 0xFF);
                result.setRemindMinute(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGProfile> profileParser() {
        return new ResultProtocol<TGProfile>((byte) 2, (byte) -79) {
            @Override
            public TGProfile parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGProfile result = new TGProfile();
                // Height is one unsigned byte at index 2, and weight is an unsigned 16-bit value
                // at indexes 3 and 4.
                result.setHeight(buffer.get() & 0xFF);
                result.setWeight(buffer.getShort() & 0xFFFF);
                result.setGender(buffer.get() & 0xFF);
                // The birth year is a 16-bit value at 6 and 7, with month and day at 8 and 9; the
                // three numbers go to TimeUtils.fromDate unchanged.
                int year = buffer.getShort() & 0xFFFF;
                int month = buffer.get() & 0xFF;
                int day = buffer.get() & 0xFF;
                result.setBirthday(TimeUtils.fromDate(year, month, day));
                return result;
            }
        };
    }

    public static ResultProtocol<TGZalteNixConfig> zalteNixConfigParser() {
        return new ResultProtocol<TGZalteNixConfig>((byte) 2, (byte) -15) {
            @Override
            public TGZalteNixConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGZalteNixConfig config = new TGZalteNixConfig();
                // On only when byte 2 is 170. The byte at index 3 is skipped, so the range flag is
                // at index 4 and must be exactly 1.
                config.setOn((buffer.get() & 0xFF) == 170);
                buffer.get();//不用
                config.setHasRange((buffer.get() & 0xFF) == 1);
                config.setStartHour(buffer.get() & 0xFF);
                config.setStartMinute(buffer.get() & 0xFF);
                config.setStopHour(buffer.get() & 0xFF);
                config.setStopMinute(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    public static ResultProtocol<TGRealTimeData> realTimeDataParser() {
        return new ResultProtocol<TGRealTimeData>((byte) 2, (byte) -96) {
            @Override
            public TGRealTimeData parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGRealTimeData result = new TGRealTimeData();
                // Four signed 32-bit totals at indexes 2 to 17, then heart rate as one unsigned
                // byte at 18, so 19 bytes are needed.
                result.setTotalSteps(buffer.getInt());
                result.setTotalCalories(buffer.getInt());
                result.setTotalDistances(buffer.getInt());
                result.setTotalActiveTime(buffer.getInt());
                result.setHeartRate(buffer.get() & 0xFF);
                return result;
            }
        };
    }

    public static ResultProtocol<TGRemindDrinking> remindDrinkingParser() {
        return new ResultProtocol<TGRemindDrinking>((byte) 2, (byte) -69) {
            @Override
            public TGRemindDrinking parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGRemindDrinking config = new TGRemindDrinking();
                // A first byte of 170 becomes bit 0 of the repeat value, which is merged below
                // with the repeat byte at index 7.
                int repeat = (buffer.get() & 0xFF) == 170 ? 1 : 0;
                config.setStartHour(buffer.get() & 0xFF);
                config.setStartMinute(buffer.get() & 0xFF);
                config.setStopHour(buffer.get() & 0xFF);
                config.setStopMinute(buffer.get() & 0xFF);
                // Bitwise OR keeps both sources. For example, a first byte of 170 with a repeat
                // byte of 0x06 gives 7, while a first byte of 0 with the same repeat byte gives 6.
                // A repeat byte with bit 0 already set keeps it either way.
                config.setRepeat(repeat | (buffer.get() & 0xFF));
                // The interval is an unsigned 16-bit value at indexes 8 and 9. The noontime switch
                // at index 10 is on only for the value 1.
                config.setInterval(buffer.getShort() & 0xFFFF);
                config.setNoontimeOnOff((buffer.get() & 0xFF) == 1);
                config.setNoontimeStartHour(buffer.get() & 0xFF);
                config.setNoontimeStartMinute(buffer.get() & 0xFF);
                config.setNoontimeStopHour(buffer.get() & 0xFF);
                config.setNoontimeStopMinute(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    public static ResultProtocol<TGSedentaryConfig> sedentaryConfigParser() {
        return new ResultProtocol<TGSedentaryConfig>((byte) 2, (byte) -78) {
            @Override
            public TGSedentaryConfig parseResult(byte[] payloads) {
                ByteBuffer buffer = ByteBuffer.wrap(payloads);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(2);
                TGSedentaryConfig config = new TGSedentaryConfig();
                // Unlike the drinking reminder, there is no leading switch byte: the times start
                // at index 2 and the interval is at indexes 6 and 7.
                config.setStartHour(buffer.get() & 0xFF);
                config.setStartMinute(buffer.get() & 0xFF);
                config.setStopHour(buffer.get() & 0xFF);
                config.setStopMinute(buffer.get() & 0xFF);
                config.setInterval(buffer.getShort() & 0xFFFF);
                config.setRepeat(buffer.get() & 0xFF);
                config.setNoontimeOnOff((buffer.get() & 0xFF) == 1);
                config.setNoontimeStartHour(buffer.get() & 0xFF);
                config.setNoontimeStartMinute(buffer.get() & 0xFF);
                config.setNoontimeStopHour(buffer.get() & 0xFF);
                config.setNoontimeStopMinute(buffer.get() & 0xFF);
                return config;
            }
        };
    }

    /**
     * A named parser for the battery command; batteryInfoParser returns a new instance of it.
     */
    public static class BatteryInfoParser extends ResultProtocol<TGBatteryInfo> {
        public BatteryInfoParser() {
            super((byte) 2, (byte) 5);
        }

        @Override
        public TGBatteryInfo parseResult(byte[] payloads) {
            ByteBuffer buffer = ByteBuffer.wrap(payloads);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(2);
            TGBatteryInfo result = new TGBatteryInfo();
            // Type at index 2, voltage as an unsigned 16-bit value at 3 and 4, status at 5, level
            // at 6, then the last charge time from index 7.
            result.setType(buffer.get() & 0xff);
            result.setVoltage(buffer.getShort() & 0xffff);
            result.setStatus(buffer.get() & 0xff);
            result.setLevel(buffer.get() & 0xff);
            int year = buffer.getShort() & 0xffff;
            int month = buffer.get() & 0xff;
            int day = buffer.get() & 0xff;
            int hour = buffer.get() & 0xff;
            int minute = buffer.get() & 0xff;
            int second = buffer.get() & 0xff;
            // When all six time fields are zero, lastCharging is set to null instead of a date;
            // any non-zero field sends all six to TimeUtils.fromDateTime.
            result.setLastCharging(year == 0 && month == 0 && day == 0
                    && hour == 0 && minute == 0 && second == 0 ? null
                    : TimeUtils.fromDateTime(year, month, day, hour, minute, second));
            // After the charge time the buffer is at index 14, so the full-charge flag is read
            // only when at least 15 bytes exist, and it is true only for 1.
            if (buffer.position() + 1 <= buffer.array().length) {
                result.setFull((buffer.get() & 0xFF) == 1);
            }
            return result;
        }
    }
}
