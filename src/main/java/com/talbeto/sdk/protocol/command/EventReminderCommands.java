/*
 * Builds the frame protocols that write and read reminders, using the same field order on both
 * sides. The setter serializes in getPayload, writing a 0 byte and a count ahead of the entries.
 * The reader sends a single 0 byte and walks the reply from index 12, stopping as soon as a full
 * fixed part no longer fits, so a list written with one label flag reads back correctly only with
 * the same flag.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGEventReminder;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Calendar reminders, sent and read as data frames 25 and 26. Each reminder is id(1), enable(1),
 * year(2), month(1, zero-based), day(1), hour(1), minute(1), weekday mask(1, bit 0 = Monday),
 * month repeat(1), year repeat(1), then, with the label flag, the text as length(1) + UTF-8.
 */
public class EventReminderCommands {

    public static Protocol<Integer> setEventRemindersCommand(List<TGEventReminder> reminders, boolean withLabel) {
        return new FrameProtocol<Integer>((short) 25) {
            @Override
            public byte[] getPayload() {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                List<TGEventReminder> list = reminders == null ? new ArrayList<>() : reminders;
                out.write(0);
                out.write(list.size());
                for (TGEventReminder r : list) {
                    // write(int) keeps only the low 8 bits, so id, month, day, hour and minute
                    // must fit in 0-255 to round-trip. The year is split into two bytes, low byte
                    // first: 0x0123 = 291 goes out as 0x23, then 0x01.
                    out.write(r.getId());
                    out.write(r.isEnable() ? 1 : 0);
                    out.write(r.getYear() & 0xff);
                    out.write((r.getYear() >> 8) & 0xff);
                    out.write(r.getMonth());
                    out.write(r.getDay());
                    out.write(r.getHour());
                    out.write(r.getMinute());
                    int mask = 0;
                    boolean[] week = r.getWeekRepeat();
                    // Only the first seven entries count, and entry i sets bit i. For example,
                    // {true, false, true} gives mask 0b101 = 5, and a null array gives mask 0.
                    for (int i = 0; week != null && i < week.length && i < 7; i++) {
                        if (week[i]) mask |= 1 << i;
                    }
                    out.write(mask);
                    out.write(r.isMonthRepeat() ? 1 : 0);
                    out.write(r.isYearRepeat() ? 1 : 0);
                    // The label is present in the stream only when withLabel is true. A reader
                    // built with the other flag would therefore misread where the next reminder
                    // starts.
                    if (withLabel) {
                        byte[] text = ByteUtils.truncate(r.getContent(), 64).getBytes(StandardCharsets.UTF_8);
                        out.write(text.length);
                        out.write(text, 0, text.length);
                    }
                }
                return out.toByteArray();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // The status is byte 11 of the reply.
                return bytes[11] & 0xff;
            }
        };
    }

    public static Protocol<List<TGEventReminder>> getEventRemindersCommand(boolean withLabel) {
        return new FrameProtocol<List<TGEventReminder>>((short) 26) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0};
            }

            @Override
            public List<TGEventReminder> parseResult(byte[] bytes) {
                List<TGEventReminder> list = new ArrayList<>();
                int pos = 12;
                int count = bytes[pos++] & 0xff;
                // 11 is the size of one reminder's fixed part: id, enable, two year bytes, month,
                // day, hour, minute, mask and two repeat flags. This check does not cover the
                // label.
                for (int i = 0; i < count && pos + 11 <= bytes.length; i++) {
                    TGEventReminder r = new TGEventReminder();
                    r.setId(bytes[pos++] & 0xff);
                    // A flag is true only when its byte is exactly 1; any other non-zero value
                    // reads as false.
                    r.setEnable(bytes[pos++] == 1);
                    // The year is rebuilt little-endian, since the shift binds tighter than the
                    // OR: bytes 0x23, 0x01 give 0x0123 = 291.
                    r.setYear((bytes[pos] & 0xff) | (bytes[pos + 1] & 0xff) << 8);
                    pos += 2;
                    r.setMonth(bytes[pos++] & 0xff);
                    r.setDay(bytes[pos++] & 0xff);
                    r.setHour(bytes[pos++] & 0xff);
                    r.setMinute(bytes[pos++] & 0xff);
                    int mask = bytes[pos++] & 0xff;
                    boolean[] week = new boolean[7];
                    // Bit d of the mask sets entry d of a fresh seven-entry array, the reverse of
                    // the writer's packing.
                    for (int d = 0; d < 7; d++) {
                        week[d] = (mask & (1 << d)) != 0;
                    }
                    r.setWeekRepeat(week);
                    r.setMonthRepeat(bytes[pos++] == 1);
                    r.setYearRepeat(bytes[pos++] == 1);
                    // If the reply ends right after the fixed part, the content is left unset.
                    // Otherwise its length is clamped to the bytes left, so a cut-off label gives
                    // a shorter string.
                    if (withLabel && pos < bytes.length) {
                        int len = bytes[pos++] & 0xff;
                        len = Math.min(len, bytes.length - pos);
                        r.setContent(new String(bytes, pos, len, StandardCharsets.UTF_8));
                        pos += len;
                    }
                    list.add(r);
                }
                return list;
            }
        };
    }
}
