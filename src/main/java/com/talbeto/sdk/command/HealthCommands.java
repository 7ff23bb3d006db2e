/*
 * Builds the health-data request, switch and acknowledgement commands and decodes the device's
 * little-endian replies into sleep, step, heart-rate, sync-summary and breath-training beans. The
 * sleep, step and heart-rate parsers are stateful because one reply arrives as several frames,
 * told apart by the third byte. A frame with id 1 is the header and creates the result, id 2 is a
 * summary that fills totals, and any other id appends item records. Each factory call returns a
 * fresh parser, so this state is never shared between requests. getResult returns whatever has
 * accumulated, or null if no usable header arrived. The isV2 flags only switch the sub type byte.
 */
package com.talbeto.sdk.command;

import android.os.Build;

import com.talbeto.sdk.TGLogger;
import com.talbeto.sdk.bean.TGBreathTrain;
import com.talbeto.sdk.bean.TGHeartRateData;
import com.talbeto.sdk.bean.TGSleepData;
import com.talbeto.sdk.bean.TGStepData;
import com.talbeto.sdk.bean.TGSyncHealth;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ReplyProtocol;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.util.TimeUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthCommands {
    /**
     * isV2 selects sub type 6 instead of 4. isTotalMinute is passed to the parser and changes how
     * it fills the total and sleep minutes.
     */
    public static Protocol<TGSleepData> getSleepCommand(boolean isV2, boolean isTotalMinute) {
        return new SleepParser((byte) 8, isV2 ? (byte) 6 : (byte) 4, isTotalMinute);
    }

    public static Protocol<TGHeartRateData> getHeartRateCommand(boolean isV2) {
        return new HeartRateParser((byte) 8, isV2 ? (byte) 8 : (byte) 7);
    }

    public static Protocol<TGStepData> getStepCommand(boolean isV2) {
        return new StepParser((byte) 8, isV2 ? (byte) 5 : (byte) 3);
    }

    public static ResultProtocol<TGSyncHealth> getSyncHealthCommand() {
        // The reply carries a 4-byte header, then four unsigned day counts.
        return new ResultProtocol<TGSyncHealth>((byte) 8, (byte) 1, 1) {
            @Override
            public TGSyncHealth parseResult(byte[] bytes) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(4); // skip header
                TGSyncHealth data = new TGSyncHealth();
                // Masking with 0xFF reads each byte as unsigned. For example, byte 0xC8 gives 200
                // rather than -56. The order is step, sleep, heart-rate and bp.
                data.setStepDay(buffer.get() & 0xFF);
                data.setSleepDay(buffer.get() & 0xFF);
                data.setHeartRateDay(buffer.get() & 0xFF);
                data.setBpDay(buffer.get() & 0xFF);
                return data;
            }
        };
    }

    public static ResultProtocol<Void> getSyncAckCommand() {
        // Same main type 8 as the sync summary but sub type 2, with no frame or parsing overrides.
        return new ResultProtocol<Void>((byte) 8, (byte) 2, 1);
    }

    public static Protocol<Void> getHeartRateSwitchCommand(boolean isV2) {
        // Uses the same main and sub type as the heart-rate history request, but its frame ends in
        // 0x2 where the request ends in 0x1. The type argument of buildFrame is ignored.
        return new ResultProtocol<Void>((byte) 8, isV2 ? (byte) 8 : (byte) 7, 1) {
            @Override
            public byte[] buildFrame(int type, byte mainType, byte subType) {
                return new byte[]{mainType, subType, 0x2};
            }
        };
    }

    public static Protocol<Void> getSleepSwitchCommand(boolean isV2) {
        // The sleep counterpart of the heart-rate switch: same main and sub type as the sleep
        // request, with trailing byte 0x2.
        return new ResultProtocol<Void>((byte) 8, isV2 ? (byte) 6 : (byte) 4, 1) {
            @Override
            public byte[] buildFrame(int type, byte mainType, byte subType) {
                return new byte[]{mainType, subType, 0x2};
            }
        };
    }

    public static Protocol<Void> getStepSwitchCommand(boolean isV2) {
        // The step counterpart: same main and sub type as the step request, with trailing byte
        // 0x2.
        return new ResultProtocol<Void>((byte) 8, isV2 ? (byte) 5 : (byte) 3, 1) {
            @Override
            public byte[] buildFrame(int type, byte mainType, byte subType) {
                return new byte[]{mainType, subType, 0x2};
            }
        };
    }

    public static Protocol<Void> getBreathTrainAckCommand() {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                // The acknowledgement payload differs from the breath-training request only in its
                // first byte, 1 instead of 0. Its reply parses to null.
                byte[] bytes = {0x1, 0x11, 0, 0,
                        0};
                return bytes;
            }

            @Override
            public Void parseResult(byte[] bytes) {
                return null;
            }
        };
    }

    public static Protocol<TGBreathTrain> getBreathTrainCommand() {
        return new FrameProtocol<TGBreathTrain>((short) 4) {
            @Override
            public byte[] getPayload() {
                byte[] bytes = {0x0, 0x11, 0, 0,
                        0};
                return bytes;
            }

            @Override
            public TGBreathTrain parseResult(byte[] bytes) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(11);// skip header
                // The four bytes after the 11-byte header are skipped unread, before the start
                // time.
                buffer.get();
                buffer.get();
                buffer.get();
                buffer.get();
                // Start and end are 4-byte little-endian values in the same unit. The duration is
                // their difference, so 1000 and 1300 give 300.
                int pt = buffer.getInt() & 0xFFFFFFFF; //UTC
                int et = buffer.getInt() & 0xFFFFFFFF; //UTC
                // One byte before the two averages and one after them are skipped. The item count
                // that follows is an unsigned 16-bit value.
                buffer.get();
                int avg_press = buffer.get() & 0xFF;
                int avg_heart_rate = buffer.get() & 0xFF;
                buffer.get();
                int item_count = buffer.getShort() & 0xFFFF;
                TGBreathTrain data = new TGBreathTrain();
                data.setStartUtcTime(pt);
                Date startTime = TimeUtils.toDate(pt);
                data.setStartTime(startTime);
                data.setDuration(et - pt);
                data.setAvgStress(avg_press);
                data.setAvgHr(avg_heart_rate);
                // With a zero count, no item list is set on the result.
                if (item_count > 0) {
                    List<TGBreathTrain.ItemBean> items = new ArrayList<>();
                    // Each 4-byte item holds an absolute offset (unsigned 16-bit), a stress byte
                    // and a heart-rate byte. Offsets are stored as the gap from the previous item,
                    // so absolutes 0, 60 and 150 become 0, 60 and 90.
                    int offset = 0;
                    for (int i = 0; i < item_count; i++) {
                        TGBreathTrain.ItemBean item = new TGBreathTrain.ItemBean();
                        int off = buffer.getShort() & 0xFFFF;
                        item.setOffset(off - offset);
                        item.setStressValue(buffer.get() & 0xFF);
                        item.setHeartRate(buffer.get() & 0xFF);
                        offset = off;
                        items.add(item);
                    }
                    data.setItems(items);
                }
                return data;
            }
        };
    }

    /**
     * Accumulates sleep reply frames into one TGSleepData. Items go into the list handed to
     * setItems on the first item frame.
     */
    public static class SleepParser extends ReplyProtocol<TGSleepData> {
        private final boolean isTotalMinute;
        private TGSleepData mData;
        private List<TGSleepData.ItemBean> mItems;

        public SleepParser(byte mainType, byte subType, boolean isTotalMinute) {
            super(mainType, subType, 1);
            this.isTotalMinute = isTotalMinute;
        }

        @Override
        public byte[] buildFrame(int flag, byte mainType, byte subType) {
            // The request frame is main type, sub type and 1. The flag argument is not used.
            return new byte[]{mainType, subType, 1};
        }

        @Override
        public boolean matchesReply(byte[] bytes) {
            // A frame is taken as a reply when its first byte equals getFirstByte() and its second
            // byte is the 0xEE marker.
            return bytes[0] == getFirstByte() && bytes[1] == (byte) 0xEE;
        }

        @Override
        public void handleReply(byte[] bytes) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(2);// jump to frame type
            int frame_id = buffer.get() & 0xFF;
            // The fourth byte is skipped, so item records in later frames start at index 4.
            buffer.get();

            // Header layout after the fourth byte: year (unsigned 16-bit), month, day, end hour,
            // end minute, total minutes (unsigned 16-bit), item count and packet count.
            if (1 == frame_id) {
                int year = buffer.getShort() & 0xFFFF;
                byte month = buffer.get();
                byte day = buffer.get();
                if (year == 0 && month == 0 && day == 0) {// empty day record
                    return;
                }
                // Created once and reused, so a second header frame overwrites the date and counts
                // of the same object instead of starting a new one.
                if (mData == null) {
                    mData = new TGSleepData();
                }
                Date date = null;
                // Calendar months are zero-based, hence month - 1. Below API 26, the Date
                // constructor also needs the year offset by 1900, so 2024 becomes 124.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Calendar calendar = new Calendar.Builder().setDate(year, month - 1, day).build();
                    date = calendar.getTime();
                } else {
                    date = new Date(year - 1900, month - 1, day);
                }
                mData.setDate(date);
                mData.setEndHour(buffer.get() & 0xFF);
                mData.setEndMinute(buffer.get() & 0xFF);
                int sum_sleep_min = buffer.getShort() & 0xFFFF;
                // With isTotalMinute, the header value fills only the total, and sleep minutes
                // come later from the summary frame. Otherwise the header value fills both.
                if (isTotalMinute) {
                    mData.setTotalMinute(sum_sleep_min);
                } else {
                    mData.setTotalMinute(sum_sleep_min);
                    mData.setSleepMinute(sum_sleep_min);
                }
                // itemCount caps how many status records all item frames together may add.
                mData.setItemCount(buffer.get() & 0xFF);
                mData.setPacketCount(buffer.get() & 0xFF);
            } else if (2 == frame_id) {
                // A summary frame that arrives before a usable header is only logged.
                if (mData != null) {
                    mData.setLightCount(buffer.get() & 0xFF);
                    mData.setDeepCount(buffer.get() & 0xFF);
                    mData.setWakeCount(buffer.get() & 0xFF);
                    mData.setLightMinute(buffer.getShort() & 0xFFFF);
                    mData.setDeepMinute(buffer.getShort() & 0xFFFF);
                    mData.setSleepScore(buffer.get() & 0xFF);
                    mData.setEyeMoveCount(buffer.get() & 0xFF);
                    mData.setEyeMoveMinute(buffer.getShort() & 0xFFFF);
                    if (isTotalMinute) {
                        // For example, light 200, deep 90 and eye-move 60 minutes give 350 sleep
                        // minutes.
                        int sleep_minute = mData.getLightMinute()
                                + mData.getDeepMinute() + mData.getEyeMoveMinute();
                        mData.setSleepMinute(sleep_minute);
                    }
                } else {
                    TGLogger.w("no data!!!");
                }
            } else {
                if (mData != null) {
                    if (mItems == null) {
                        mItems = new ArrayList<>();
                        mData.setItems(mItems);
                    }
                    // Records are 2 bytes, status then duration. Reading stops at the frame end or
                    // once the list holds itemCount entries, so surplus records are dropped.
                    int offset = 4;
                    while (offset < bytes.length
                            && mItems.size() < mData.getItemCount()) {
                        // A single leftover byte cannot form a record, so the rest of the frame is
                        // abandoned after logging the command bytes.
                        if (buffer.position() + 2 > buffer.array().length) {
                            TGLogger.e(String.format("error data:%02x%02x",
                                    getFirstByte(), getSecondByte()));
                            return;
                        }
                        TGSleepData.ItemBean subItem = new TGSleepData.ItemBean();
                        subItem.setStatus(buffer.get() & 0xFF);
                        subItem.setDuration(buffer.get() & 0xFF);
                        mItems.add(subItem);
                        offset += 2;
                    }
                } else {
                    TGLogger.w("error data!!!");
                }
            }
        }

        @Override
        public TGSleepData getResult() {
            // Null until a header frame with a non-zero date has been handled.
            return mData;
        }
    }

    /**
     * Besides the result, item_index, work_count and last_working persist across item frames.
     * Grouping and the stand count therefore carry on from one frame into the next.
     */
    public static class StepParser extends ReplyProtocol<TGStepData> {

        private TGStepData mData;
        private List<TGStepData.ItemBean> mItems;
        private int item_index = 0;
        private int work_count = 0;
        private boolean last_working = false;

        public StepParser(byte mainType, byte subType) {
            super(mainType, subType, 1);
        }

        @Override
        public byte[] buildFrame(int id, byte mainType, byte subType) {
            // The request frame is main type, sub type and 0x01. The id argument is unused.
            return new byte[]{mainType, subType, 0x01};
        }

        @Override
        public boolean matchesReply(byte[] bytes) {
            return bytes[0] == getFirstByte() && bytes[1] == (byte) 0xEE;
        }

        @Override
        public void handleReply(byte[] bytes) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(2);// jump to frame type
            int frame_id = buffer.get() & 0xFF;
            buffer.get();
            if (1 == frame_id) {
                // Header layout: year (unsigned 16-bit), month, day, minute offset (unsigned
                // 16-bit), per-minute byte, item count and packet count.
                int year = buffer.getShort() & 0xFFFF;
                byte month = buffer.get();
                byte day = buffer.get();
                if (year == 0 && month == 0 && day == 0) {// empty day record
                    return;
                }
                if (mData == null) {
                    mData = new TGStepData();
                }
                mData.setDate(TimeUtils.toDate(year, month, day));
                mData.setMinuteOffset(buffer.getShort() & 0xFFFF);
                mData.setPerMinute(buffer.get() & 0xFF);

                mData.setItemCount(buffer.get() & 0xFF); //inner record item count
                mData.setPacketCount(buffer.get() & 0xFF);
            } else if (2 == frame_id) {
                if (mData != null) {
                    // The summary frame holds four signed 32-bit little-endian totals, in this
                    // order: steps, calories, distance and active time.
                    mData.setTotalSteps(buffer.getInt());
                    mData.setTotalCal(buffer.getInt());
                    mData.setTotalDistance(buffer.getInt());
                    mData.setTotalActiveTime(buffer.getInt());
                } else {
                    TGLogger.w("no data!!!");
                }
            } else {
                if (mData != null) {
                    if (mItems == null) {
                        mItems = new ArrayList<>();
                        mData.setItems(mItems);
                    }
                    // Items are 5 bytes each from index 4. A trailing group shorter than 5 bytes
                    // is left unread, and reading also stops at itemCount.
                    int offset = 4;
                    while (offset + 5 <= bytes.length
                            && mItems.size() < mData.getItemCount()) {
                        if (buffer.position() + 5 > buffer.array().length) {
                            TGLogger.e(String.format("error data:%02x%02x",
                                    getFirstByte(), getSecondByte()));
                            break;
                        }
                        TGStepData.ItemBean subItem = new TGStepData.ItemBean();
                        int value = buffer.getShort() & 0xFFFF;
                        int strides = buffer.getShort() & 0xFFFF;
                        int distance = buffer.get() & 0xFF;
                        // Once an item's low two bits mark work, the following items up to the end
                        // of its group of four get mode 0 and their work bits are not checked.
                        // Example: work at index 0 gives modes 1, 0, 0, 0 for indexes 0 to 3, and
                        // work_count rises once.
                        if (last_working) {
                            subItem.setMode(0);
                        } else {
                            int work = (value & 0x3);
                            last_working = work > 0;
                            subItem.setMode(last_working ? 1 : 0);
                            if (last_working) {
                                work_count++;
                            }
                        }
                        // item_index counts items across all frames, so groups are the indexes
                        // 0-3, 4-7 and so on. Reaching the group's last index clears the flag.
                        if (last_working && ((item_index + 1) % 4 == 0)) {
                            last_working = false;
                        }
                        // Bits are split across the words. Example: value 0x4029 and second word
                        // 0x1012 with distance byte 2 give steps 10, active time 1|8=9, calories
                        // 4, distance 2<<4|1=33.
                        subItem.setStepCount((value & 0x3FFC) >> 2 & 0xFFF);
                        subItem.setActiveTime((value & 0xC000) >> 14 | (strides & 0x3) << 2);
                        subItem.setCalories((strides & 0xFFC) >> 2);
                        subItem.setDistance(distance << 4 | (strides & 0xF000) >> 12);
                        mItems.add(subItem);
                        offset += 5;
                        item_index++;
                    }
                    // Rewritten after each item frame with the running count of groups that
                    // contained work.
                    mData.setStandCount(work_count);
                } else {
                    TGLogger.w("error data!!!");
                }
            }
        }

        @Override
        public TGStepData getResult() {
            return mData;
        }
    }

    /**
     * Accumulates heart-rate reply frames into one TGHeartRateData, in the same header, summary
     * and item sequence as the other parsers.
     */
    public static class HeartRateParser extends
            ReplyProtocol<TGHeartRateData> {

        private TGHeartRateData mData;
        private List<TGHeartRateData.ItemBean> mItems;

        public HeartRateParser(byte mainType, byte subType) {
            super(mainType, subType, 1);
        }

        @Override
        public byte[] buildFrame(int id, byte mainType, byte subType) {
            return new byte[]{mainType, subType, 0x01};
        }

        @Override
        public boolean matchesReply(byte[] bytes) {
            return bytes[0] == getFirstByte() && bytes[1] == (byte) 0xEE;
        }

        @Override
        public void handleReply(byte[] bytes) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(2);// jump to frame type
            int frame_id = buffer.get() & 0xFF;
            // Unlike in the sleep and step parsers, the fourth byte is kept here, and it bounds
            // the item loop.
            int size = buffer.get() & 0xFF;//size
            if (1 == frame_id) {
                int year = buffer.getShort() & 0xFFFF;
                byte month = buffer.get();
                byte day = buffer.get();
                if (year == 0 && month == 0 && day == 0) {// empty day record
                    return;
                }
                if (mData == null) {
                    mData = new TGHeartRateData();
                }
                mData.setDate(TimeUtils.toDate(year, month, day));
                mData.setMinuteOffset(buffer.getShort() & 0xFFFF);
                mData.setSilentHr(buffer.get() & 0xFF);
                // This item count is 16-bit, unlike the single byte in the sleep and step headers.
                mData.setItemCount(buffer.getShort() & 0xFFFF); //record item count
                mData.setPacketCount(buffer.get() & 0xFF);
            } else if (2 == frame_id) {
                if (mData != null) {
                    // Thresholds are single bytes and minute totals are unsigned 16-bit. They are
                    // read in this interleaved order, so moving a line shifts every later field.
                    mData.setBurnFatThreshold(buffer.get() & 0xFF);
                    mData.setAerobicThreshold(buffer.get() & 0xFF);
                    mData.setLimitThreshold(buffer.get() & 0xFF);
                    mData.setBurnFatMinutes(buffer.getShort() & 0xFFFF);
                    mData.setAerobicMinutes(buffer.getShort() & 0xFFFF);
                    mData.setLimitMinutes(buffer.getShort() & 0xFFFF);
                    mData.setWarmUpThreshold(buffer.get() & 0xFF);
                    mData.setWarmUpMinutes(buffer.getShort() & 0xFFFF);
                    mData.setAnaerobicThreshold(buffer.get() & 0xFF);
                    mData.setAnaerobicMinutes(buffer.getShort() & 0xFFFF);
                } else {
                    TGLogger.w("no data!!!");
                }
            } else {
                if (mData != null) {
                    if (mItems == null) {
                        mItems = new ArrayList<>();
                        mData.setItems(mItems);
                    }
                    int offset = 4;
                    int minute = 0;
                    // Bounded by both the array length and size + 4, so bytes past the declared
                    // payload are ignored. For example, size 6 in a 20-byte frame allows pairs at
                    // offsets 4, 6 and 8.
                    while (offset < Math.min(bytes.length, size + 4)
                            && mItems.size() < mData.getItemCount()) {
                        if (buffer.position() + 2 > buffer.array().length) {
                            TGLogger.e(String.format("error data:%02x%02x",
                                    getFirstByte(), getSecondByte()));
                            return;
                        }
                        // Each pair is a minute delta, then a rate. (5, 0) followed by (3, 72)
                        // yields one item with delta 8 and rate 72, and only non-zero readings
                        // count toward itemCount.
                        minute += buffer.get() & 0xFF;
                        int hr = buffer.get() & 0xFF;
                        // zero heart rate points are skipped, their minutes carry over
                        if (hr != 0) {
                            mItems.add(new TGHeartRateData.ItemBean(minute, hr));
                            minute = 0;
                        }
                        offset += 2;
                    }
                } else {
                    TGLogger.w("error data!!!");
                }
            }
        }

        @Override
        public TGHeartRateData getResult() {
            return mData;
        }
    }
}
