/*
 * Builds the settings commands exchanged with the device, mostly under first command byte 0x03 and
 * a few under 0x0b. Each factory creates a ResultProtocol for a command/sub-command pair (or a
 * single int code), writes the fields of a config bean into its payload buffer in a fixed order,
 * and returns it to the caller. Getters, and setters that expect a value back, override
 * parseResult to read the reply from payload index 2 onward. Flags are sent either as 0xaa/0x55 or
 * as 1/0 depending on the command. styleMap is the only shared static state and is used to decode
 * menu-style support bits.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGAppMenu;
import com.talbeto.sdk.bean.TGAppMenuStyle;
import com.talbeto.sdk.bean.TGBrightnessConfig;
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig;
import com.talbeto.sdk.bean.TGHeartRateRangeConfig;
import com.talbeto.sdk.bean.TGNightModeConfig;
import com.talbeto.sdk.bean.TGNotDisturbConfig;
import com.talbeto.sdk.bean.TGPhysiologicalCycle;
import com.talbeto.sdk.bean.TGProfile;
import com.talbeto.sdk.bean.TGQuickCard;
import com.talbeto.sdk.bean.TGZalteNixConfig;
import com.talbeto.sdk.bean.TGRemindDrinking;
import com.talbeto.sdk.bean.TGSedentaryConfig;
import com.talbeto.sdk.bean.TGSpo2Config;
import com.talbeto.sdk.bean.TGStressConfig;
import com.talbeto.sdk.bean.TGTarget;
import com.talbeto.sdk.bean.TGUnitConfig;
import com.talbeto.sdk.bean.TGWorkoutMode;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.util.TimeUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SettingCommands {

    public static ResultProtocol<Integer> setIntValue(final int value) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x03, (byte) 0xE6) {
            @Override
            public Integer parseResult(byte[] payload) {
                // Masking with 0xFF makes the status unsigned, 0 to 255, so a byte 0xFE reads as
                // 254.
                return Integer.valueOf(payload[2] & 0xFF);
            }
        };
        // The whole int goes out as four bytes with no leading type byte, unlike setTypedValue.
        p.getDefaultBuffer().putInt(value);
        return p;
    }

    public static ResultProtocol<Integer> setTypedValue(final int value, final int type) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x03, (byte) 0xE4) {
            @Override
            public Integer parseResult(byte[] payload) {
                return Integer.valueOf(payload[2] & 0xFF);
            }
        };
        // Sized for exactly one type byte plus a four-byte int.
        ByteBuffer buffer = p.allocateBuffer(5);
        // Only the low 8 bits of type are sent, so 0x1FF becomes 0xFF.
        buffer.put((byte) (type & 0xFF));
        buffer.putInt(value);
        return p;
    }

    public static ResultProtocol<Void> setGoal(int step, int sleepHour, int sleepMinute, int calorie, int workoutTime) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x03);
        // 15 bytes = constant 4 (1) + step (4) + sleep hour and minute (1 each) + calorie (4) +
        // workout time (4). setTarget and setIntPair use the same command pair.
        p.allocateBuffer(15)
                .put((byte) 4)
                .putInt(step)
                .put((byte) sleepHour)
                .put((byte) sleepMinute)
                .putInt(calorie)
                .putInt(workoutTime);
        return p;
    }

    public static ResultProtocol<Void> setAppMenuStyle(TGAppMenuStyle style) {
        ResultProtocol<Void> p = new ResultProtocol<>(2824);
        // The style goes out as its low 8 bits. getAppMenuStyle reads the current style back from
        // reply index 2.
        p.allocateBuffer(1).put((byte) (style.getStyle() & 0xff));
        return p;
    }

    public static ResultProtocol<Void> setBrightness(TGBrightnessConfig config) {
        // Level comes before mode, and each keeps only its low 8 bits.
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x32);
        p.allocateBuffer(2)
                .put((byte) (config.getLevel() & 0xff))
                .put((byte) (config.getMode() & 0xff));
        return p;
    }

    public static ResultProtocol<Void> setHeartRateMonitoring(TGHeartRateMonitoringModeConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x25);
        // Seven bytes: mode, range flag as 1/0, start hour and minute, stop hour and minute,
        // interval. setSpo2 and setStress write this exact layout under other sub-codes. Interval
        // is a single byte, so values above 255 wrap.
        p.allocateBuffer(7)
                .put((byte) config.getMode())
                .put((byte) (config.isHasRange() ? 1 : 0))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute())
                .put((byte) config.getInterval());
        return p;
    }

    public static ResultProtocol<Void> setHeartRateRange(TGHeartRateRangeConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x24);
        // Twelve bytes: three zero bytes, then max heart rate, five range values, min heart rate,
        // and the two enable flags as 1/0.
        p.allocateBuffer(12)
                .put(new byte[]{0, 0, 0})
                .put((byte) config.getMaxHr())
                .put((byte) config.getRange1())
                .put((byte) config.getRange2())
                .put((byte) config.getRange3())
                .put((byte) config.getRange4())
                .put((byte) config.getRange5())
                .put((byte) config.getMinHr())
                .put((byte) (config.isEnableMax() ? 1 : 0))
                .put((byte) (config.isEnableMin() ? 1 : 0));
        return p;
    }

    public static ResultProtocol<Void> setNightMode(TGNightModeConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x31);
        // Enabled sends 0xaa and disabled sends 0x55, followed by the start and stop times, five
        // bytes in all. setNotDisturb writes the same layout under sub-code 0x29.
        p.allocateBuffer(5)
                .put((byte) (config.isOn() ? 0xaa : 0x55))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute());
        return p;
    }

    public static ResultProtocol<Void> setNotDisturb(TGNotDisturbConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x29);
        p.allocateBuffer(5)
                .put((byte) (config.isOn() ? 0xaa : 0x55))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute());
        return p;
    }

    public static ResultProtocol<Void> setPhysiologicalCycle(TGPhysiologicalCycle physiologicalCycle) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x13);
        // Field order: enable flag (1/0), last date as a two-byte year then month and day,
        // duration and cycle length each masked to one byte, the two reminder values, and reminder
        // hour and minute.
        ByteBuffer buffer = p.getDefaultBuffer();
        buffer.put((byte) (physiologicalCycle.isEnable() ? 1 : 0));
        buffer.putShort((short) TimeUtils.getYear(physiologicalCycle.getLastDate()));
        buffer.put((byte) TimeUtils.getMonth(physiologicalCycle.getLastDate()));
        buffer.put((byte) TimeUtils.getDay(physiologicalCycle.getLastDate()));
        buffer.put((byte) (physiologicalCycle.getMenstrualDuration() & 0xff));
        buffer.put((byte) (physiologicalCycle.getMenstrualCycleDays() & 0xff));
        buffer.put((byte) physiologicalCycle.getRemindMenstrual());
        buffer.put((byte) physiologicalCycle.getRemindOvulation());
        buffer.put((byte) physiologicalCycle.getRemindHour());
        buffer.put((byte) physiologicalCycle.getRemindMinute());
        return p;
    }

    public static ResultProtocol<Void> setProfile(TGProfile profile) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x10);
        // Eight bytes: height as its low byte, weight as a two-byte short, gender, then the
        // birthday as a two-byte year, month and day.
        p.allocateBuffer(8)
                .put((byte) (profile.getHeight() & 0xff))
                .putShort((short) profile.getWeight())
                .put((byte) profile.getGender())
                .putShort((short) TimeUtils.getYear(profile.getBirthday()))
                .put((byte) TimeUtils.getMonth(profile.getBirthday()))
                .put((byte) TimeUtils.getDay(profile.getBirthday()));
        return p;
    }

    public static ResultProtocol<Void> setZalteNix(TGZalteNixConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x28);
        // Seven bytes: on/off as 0xaa/0x55, a constant zero byte, the range flag as 1/0, then the
        // start and stop times.
        p.allocateBuffer(7)
                .put((byte) (config.isOn() ? 0xaa : 0x55))
                .put((byte) 0)
                .put((byte) (config.isHasRange() ? 1 : 0))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute());
        return p;
    }

    public static ResultProtocol<Void> setRemindDrinking(TGRemindDrinking config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x60);
        // Bit 0 of repeat becomes the on/off byte, and the repeat byte is then sent with bit 0
        // cleared. Repeat 0x7F gives 0xaa then 0x7E, and 0x7E gives 0x55 then 0x7E. Interval takes
        // two bytes, for 13 in total.
        p.allocateBuffer(13)
                .put((byte) (((config.getRepeat() & 1) == 1) ? 0xaa : 0x55))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute())
                .put((byte) (config.getRepeat() & 0xfe))
                .putShort((short) config.getInterval())
                .put((byte) (config.isNoontimeOnOff() ? 1 : 0))
                .put((byte) config.getNoontimeStartHour())
                .put((byte) config.getNoontimeStartMinute())
                .put((byte) config.getNoontimeStopHour())
                .put((byte) config.getNoontimeStopMinute());
        return p;
    }

    public static ResultProtocol<Void> setSedentary(TGSedentaryConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x20);
        // Interval is sent as a two-byte short between the window times and the repeat byte.
        // Unlike setRemindDrinking, there is no on/off byte, and the low byte of repeat is sent
        // whole.
        p.getDefaultBuffer()
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute())
                .putShort((short) config.getInterval())
                .put((byte) (config.getRepeat() & 0xff))
                .put((byte) (config.isNoontimeOnOff() ? 1 : 0))
                .put((byte) config.getNoontimeStartHour())
                .put((byte) config.getNoontimeStartMinute())
                .put((byte) config.getNoontimeStopHour())
                .put((byte) config.getNoontimeStopMinute());
        return p;
    }

    public static ResultProtocol<Void> setSpo2(TGSpo2Config config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x04);
        p.allocateBuffer(7)
                .put((byte) config.getMode())
                .put((byte) (config.isHasRange() ? 1 : 0))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute())
                .put((byte) config.getInterval());
        return p;
    }

    public static ResultProtocol<Void> setStress(TGStressConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x05);
        p.allocateBuffer(7)
                .put((byte) config.getMode())
                .put((byte) (config.isHasRange() ? 1 : 0))
                .put((byte) config.getStartHour())
                .put((byte) config.getStartMinute())
                .put((byte) config.getStopHour())
                .put((byte) config.getStopMinute())
                .put((byte) config.getInterval());
        return p;
    }

    public static ResultProtocol<Void> setTarget(TGTarget target) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x03);
        // 23 bytes: the setGoal prefix (constant 4, step, sleep hour and minute, calorie), then
        // four-byte distance, workout time and standing time. Distance sits before workout time,
        // so the two layouts differ after the calorie field.
        p.allocateBuffer(23)
                .put((byte) 4)
                .putInt(target.getStep())
                .put((byte) target.getSleepHour())
                .put((byte) target.getSleepMinute())
                .putInt(target.getCalorie())
                .putInt(target.getDistance())
                .putInt(target.getWorkoutTime())
                .putInt(target.getStandingTime());
        return p;
    }

    public static ResultProtocol<Void> setUnit(TGUnitConfig config) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x11);
        // Seven single-byte unit settings in a fixed order; the device reads them by position, so
        // the order of these puts matters.
        p.getDefaultBuffer()
                .put((byte) config.getDistance())
                .put((byte) config.getWeight())
                .put((byte) config.getTemp())
                .put((byte) config.getStrideWalk())
                .put((byte) config.getLanguage())
                .put((byte) config.getTimeMode())
                .put((byte) config.getStrideRun());
        return p;
    }

    public static ResultProtocol<Integer> setWorkoutMode(TGWorkoutMode mode) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x0b, (byte) 0x06) {
            @Override
            public Integer parseResult(byte[] payload) {
                // A reply shorter than three bytes yields 0 instead of an index exception.
                if (payload.length > 2) {
                    return payload[2] & 0xff;
                }
                return 0;
            }
        };
        List<Integer> workouts = mode.getWorkouts();
        // One count byte followed by one byte per workout id. For example, the list [1, 9] is sent
        // as 02 01 09.
        ByteBuffer buffer = p.allocateBuffer(workouts.size() + 1);
        buffer.put((byte) (workouts.size() & 0xff));
        for (Integer w : workouts) {
            // Each id keeps only its low 8 bits.
            buffer.put((byte) (w & 0xff));
        }

        return p;
    }

    public static ResultProtocol<Void> setAppMenus(List<TGAppMenu> menus) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x0b, (byte) 0x04);
        ByteBuffer buffer = p.allocateBuffer(menus.size() + 1);
        buffer.put((byte) (menus.size() & 0xff));
        for (TGAppMenu menu : menus) {
            // The id is limited to 7 bits and bit 7 carries visibility. Id 5 visible becomes 0x85
            // and hidden stays 0x05, while an id of 0x85 is first reduced to 0x05. getAppMenus
            // reverses this packing.
            int id = menu.getId() & 0x7f;
            if (menu.isVisible()) {
                id |= 0x80;
            }
            buffer.put((byte) (id & 0xff));
        }

        return p;
    }

    public static ResultProtocol<Void> setSwitch(boolean enabled) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x2f);
        // Sends 1 or 0, not the 0xaa/0x55 pair used by setSwitchWithValue.
        p.getDefaultBuffer()
                .put((byte) (enabled ? 1 : 0));
        return p;
    }

    public static ResultProtocol<Void> setSwitchWithValue(boolean enabled, int value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x12);
        p.getDefaultBuffer()
                .put((byte) (enabled ? 0xaa : 0x55));
        // The value is cast to a byte, so only its low 8 bits go out: 300 is sent as 44.
        p.getDefaultBuffer().put((byte) value);
        return p;
    }

    /**
     * Maps a support-bit index from the style reply to a style number in reverse order: bit 3
     * gives 5, down to bit 7 giving 1. Bits 0 to 2 have no entry and are ignored.
     */
    private final static HashMap<Integer, Integer> styleMap = new HashMap<>();

    static {
        styleMap.put(3, 5);
        styleMap.put(4, 4);
        styleMap.put(5, 3);
        styleMap.put(6, 2);
        styleMap.put(7, 1);
    }

    /**
     * Returns the map instance itself, so entries added through it change what getAppMenuStyle
     * decodes.
     */
    public static HashMap getStyleMap() {
        return styleMap;
    }

    public static ResultProtocol<TGAppMenuStyle> getAppMenuStyle() {
        return new ResultProtocol<TGAppMenuStyle>(2823) {
            @Override
            public TGAppMenuStyle parseResult(byte[] payload) {
                List<Integer> supportList = new ArrayList<>();
                byte style = payload[2];
                byte supportBits = payload[3];
                // Bits are scanned from 0 upward, so the list comes out in descending style
                // number. A support byte of 0x98 (bits 3, 4, 7) yields [5, 4, 1]. Bit 7 still
                // tests correctly because the sign-extended byte keeps its low bits.
                for (int i = 0; i < 8; i++) {
                    if ((supportBits & (1 << i)) != 0) {
                        Integer newBit = styleMap.get(i);
                        if (newBit != null) {
                            supportList.add(newBit);
                        }
                    }
                }
                TGAppMenuStyle value = new TGAppMenuStyle();
                value.setStyle(style);
                value.setSupportList(supportList);
                return value;
            }
        };
    }

    public static ResultProtocol<Integer> setRawPair(int key, int value) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x03, (byte) 0x34) {
            @Override
            public Integer parseResult(byte[] payload) {
                // This reply carries its value at index 3, not at index 2 like the other setters
                // here.
                return payload[3] & 0xff;
            }
        };
        ByteBuffer buffer = p.getDefaultBuffer();
        // Key and value each keep only their low 8 bits.
        buffer.put((byte) (key & 0xff));
        buffer.put((byte) (value & 0xff));
        return p;
    }

    public static ResultProtocol<Void> setQuickCards(List<TGQuickCard> cards) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x0b, (byte) 0x02);
        ByteBuffer buffer = p.allocateBuffer(cards.size() + 1);
        buffer.put((byte) (cards.size() & 0xff));
        for (TGQuickCard card : cards) {
            // Uses the same packing as setAppMenus: a 7-bit id, with bit 7 set when the card is
            // visible.
            int id = card.getId() & 0x7f;
            if (card.isVisible()) {
                id |= 0x80;
            }
            buffer.put((byte) (id & 0xff));
        }
        return p;
    }

    public static ResultProtocol<Void> setOption(boolean value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x2a);
        // true sends 0xaa and false sends 0x55.
        p.getDefaultBuffer().put((byte) (value ? 0xaa : 0x55));
        return p;
    }

    public static ResultProtocol<Void> setOptionWithValue(boolean on, int value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x26);
        // The flag byte comes before the value byte, and the value is truncated to its low 8 bits.
        p.getDefaultBuffer().put((byte) (on ? 0xaa : 0x55));
        p.getDefaultBuffer().put((byte) value);
        return p;
    }

    public static ResultProtocol<List<TGAppMenu>> getAppMenus() {
        return new ResultProtocol<List<TGAppMenu>>((byte) 0x0b, (byte) 0x03) {
            @Override
            public List<TGAppMenu> parseResult(byte[] payload) {
                List<TGAppMenu> menus = new ArrayList<>();
                // The count comes from byte 2 and entries start at byte 3. The loop is bounded by
                // the payload length, so a short reply gives fewer menus instead of an exception:
                // n = 4 with a 5-byte payload gives two.
                int n = payload[2] & 0xff;
                for (int i = 3; i < Math.min(n + 3, payload.length); i++) {
                    TGAppMenu menu = new TGAppMenu();
                    menu.setId(payload[i] & 0x7f);
                    menu.setVisible((payload[i] & 0x80) == 0x80);
                    menus.add(menu);
                }
                return menus;
            }
        };
    }

    public static ResultProtocol<Void> setIntPair(int key, int value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x03);
        // Five bytes: the key as one byte, then the four-byte value, under the same command pair
        // as setGoal and setTarget.
        p.allocateBuffer(5).put((byte) key).putInt(value);
        return p;
    }

    public static ResultProtocol<Void> setOptionNegated(boolean value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0xe9);
        // true sends 1 and false sends 0.
        p.getDefaultBuffer().put((byte) (value ? 1 : 0));
        return p;
    }

    public static ResultProtocol<List<TGQuickCard>> getQuickCards() {
        return new ResultProtocol<List<TGQuickCard>>((byte) 0x0b, (byte) 0x01) {
            @Override
            public List<TGQuickCard> parseResult(byte[] payload) {
                List<TGQuickCard> cards = new ArrayList<>();
                int n = payload[2] & 0xff;
                // Same bounded decoding as getAppMenus: byte 2 is the count, and each following
                // byte splits into a 7-bit id and a bit-7 visibility flag.
                for (int i = 3; i < Math.min(n + 3, payload.length); i++) {
                    TGQuickCard card = new TGQuickCard();
                    card.setId(payload[i] & 0x7f);
                    card.setVisible((payload[i] & 0x80) == 0x80);
                    cards.add(card);
                }
                return cards;
            }
        };
    }

    public static ResultProtocol<Void> setOptionD(boolean value) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x2d);
        p.getDefaultBuffer().put((byte) (value ? 1 : 0));
        return p;
    }

    public static ResultProtocol<TGWorkoutMode> getWorkoutMode() {
        return new ResultProtocol<TGWorkoutMode>((byte) 0x0b, (byte) 0x05) {
            @Override
            public TGWorkoutMode parseResult(byte[] payload) {
                List<Integer> workouts = new ArrayList<>();
                int n = payload[2] & 0xff;
                // Each workout id is read unsigned (0 to 255), and the count is clamped to the
                // bytes actually present.
                for (int i = 3; i < Math.min(n + 3, payload.length); i++) {
                    workouts.add(payload[i] & 0xff);
                }
                TGWorkoutMode value = new TGWorkoutMode();
                value.setWorkouts(workouts);
                return value;
            }
        };
    }

    public static ResultProtocol<Void> syncTime(boolean withTimeZone) {
        // The time is captured when the protocol is built, so a frame sent later still carries
        // this moment rather than the send time.
        Calendar calendar = Calendar.getInstance();
        ResultProtocol<Void> p = new ResultProtocol<Void>((byte) 0x03, (byte) 0x01) {
            @Override
            public byte[] buildFrame(int timeoutSec, byte maxRetry, byte mirMtu) {
                return super.buildFrame(timeoutSec, maxRetry, mirMtu);
            }
        };
        // 14 bytes: two-byte year, then month, day, hour, minute, second and weekday, four zero
        // bytes, and a two-byte timezone.
        ByteBuffer buffer = p.allocateBuffer(14);
        buffer.putShort((short) calendar.get(Calendar.YEAR));
        // Calendar months run from 0 to 11, so one is added and January is sent as 1.
        buffer.put((byte) (calendar.get(Calendar.MONTH) + 1));
        buffer.put((byte) calendar.get(Calendar.DAY_OF_MONTH));
        buffer.put((byte) calendar.get(Calendar.HOUR_OF_DAY));
        buffer.put((byte) calendar.get(Calendar.MINUTE));
        buffer.put((byte) calendar.get(Calendar.SECOND));
        // weekday with Monday as 0 and Sunday as 6
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Subtracting 2 gives Monday 0 through
        // Saturday 5 and Sunday -1, which is replaced by 6.
        buffer.put((byte) (weekday < 0 ? 6 : weekday));
        buffer.putInt(0);
        if (withTimeZone) {
            // raw offset in minutes, non-positive values shifted by one day
            int timezoneOffset = calendar.getTimeZone().getRawOffset() / 60000;
            // getRawOffset ignores daylight saving, and dividing milliseconds by 60000 gives
            // minutes. So UTC+8 sends 480, UTC sends 1440, and UTC-5 (-300) sends 1140.
            buffer.putShort((short) (timezoneOffset <= 0 ? timezoneOffset + 1440 : timezoneOffset));
        } else {
            // The field is still written as two zero bytes, so the frame stays 14 bytes long.
            buffer.putShort((short) 0);
        }
        return p;
    }
}
