/*
 * Builds protocols for a value query on 0x09/0x07 and for the command pair 0x09/0x04. dortaNix
 * assembles one TGDortaNix from a series of little-endian replies and dispatches on each reply's
 * third byte: 0x01 carries the date and creates the record, 0x02 and 0x03 fill more fields, and
 * any other value appends heart-rate samples. The record and its sample list live in the anonymous
 * protocol instance, so each dortaNix call gives a fresh accumulator, and getResult returns
 * whatever has been filled so far. deleteDortaNix uses the same pair and yields no result.
 */
package com.talbeto.sdk.command;

import android.os.Build;

import com.talbeto.sdk.bean.TGDortaNix;
import com.talbeto.sdk.protocol.AbstractProtocol;
import com.talbeto.sdk.protocol.AbstractProtocol.ReplyProtocol;
import com.talbeto.sdk.protocol.AbstractProtocol.ResultProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运动记录相关操作
 */
public class DortaNixCommands {

    public static ResultProtocol<Integer> queryValue(){
        return new ResultProtocol<Integer>((byte) 0x09, (byte) 0x07, 1){
            @Override
            public Integer parseResult(byte[] reply) {
                // The result is the third reply byte read unsigned, so 0xC8 gives 200 rather than
                // -56.
                return reply[2] & 0xff;
            }
        };
    }

    public static AbstractProtocol<TGDortaNix> dortaNix(){
        return new ReplyProtocol<TGDortaNix>((byte)0x09, (byte) 0x04, 1) {
            // Created by the first 0x01 reply and kept across later replies; the 0x02, 0x03 and
            // heart-rate branches write into it, so they rely on a 0x01 reply having come first.
            private TGDortaNix record;
            private List<TGDortaNix.HeartRateItem> heartRateItems;

            @Override
            public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
                // Sends 0x01 as the third byte. deleteDortaNix uses the same command pair with
                // 0x00.
                return new byte[]{firstByte, secondByte, 0x01};
            }

            @Override
            public boolean matchesReply(byte[] reply) {
                return reply[0] == getFirstByte() && reply[1] == getSecondByte() && reply[2] == 0;
            }

            @Override
            public void handleReply(byte[] reply) {
                // The view starts at reply[2], so the first get() reads the sub-command, and every
                // multi-byte field after it is little-endian.
                ByteBuffer byteBuffer = ByteBuffer.wrap(reply, 2, reply.length - 2);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int subCmd = byteBuffer.get() & 0xff;
                if (subCmd == 0x01){
                    if (record == null){
                        record = new TGDortaNix();
                    }
                    //year, month, day, hour, minutes, second
                    byteBuffer.get(); // skipped
                    // The year is sent as an offset from 2000: a byte of 24 gives 2024.
                    int year = (byteBuffer.get() & 0xff) + 2000;

                    byte month = byteBuffer.get();
                    byte day = byteBuffer.get();
                    Date date;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The month arrives 1-based, while Calendar and Date expect it 0-based,
                        // hence month - 1; a month byte of 3 becomes March.
                        date = new Calendar.Builder().setDate(year, month - 1, day).build().getTime();
                    } else {
                        date = new Date(year - 1900, month - 1, day);
                    }

                    byte hours = byteBuffer.get();
                    byte minutes = byteBuffer.get();
                    byte seconds = byteBuffer.get();
                    // The time of day is set on the midnight Date afterwards, in the default time
                    // zone.
                    date.setHours(hours);
                    date.setMinutes(minutes);
                    date.setSeconds(seconds);
                    record.setDate(date);
                    record.setMinHr(byteBuffer.get() & 0xff);
                    // Pace is an unsigned little-endian short: bytes 0x2C 0x01 give 300.
                    record.setAvgPaceSecs(byteBuffer.getShort() & 0xffff);
                    byteBuffer.getShort(); // skipped
                    byteBuffer.getShort(); // skipped
                } else if (subCmd == 0x02){
                    // The byte after the sub-command is skipped, as in the 0x03 branch.
                    byteBuffer.get();
                    int sportType = byteBuffer.get() & 0xff;
                    record.setType(sportType);
                    record.setStep(byteBuffer.getInt());
                    record.setDuration(byteBuffer.getShort() & 0xffff);
                    record.setCalories(byteBuffer.getShort() & 0xffff);
                    record.setDistance(byteBuffer.getInt());
                } else if (subCmd == 0x03){
                    byteBuffer.get();
                    record.setAvgHr(byteBuffer.get() & 0xff);
                    record.setMaxHr(byteBuffer.get() & 0xff);
                    record.setWarmUp(byteBuffer.get() & 0xff);
                    record.setFatBurning(byteBuffer.get() & 0xff);
                    record.setAerobicExercise(byteBuffer.get() & 0xff);
                    record.setAnaerobicExercise(byteBuffer.get() & 0xff);
                    record.setExtremeExercise(byteBuffer.get() & 0xff);
                    record.setAvgStrideFrequency(byteBuffer.getShort() & 0xffff);
                    record.setAvgStrideLength(byteBuffer.get() & 0xff);
                    // Speeds are unsigned shorts multiplied by 10, so a raw 123 is stored as 1230.
                    record.setAvgSpeed((byteBuffer.getShort() & 0xffff) * 10);
                    record.setMaxSpeed((byteBuffer.getShort() & 0xffff) * 10);
                    record.setMinSpeed((byteBuffer.getShort() & 0xffff) * 10);
                } else {
                    //心率
                    if (heartRateItems == null){
                        // The list is created once and handed to the record, so samples from later
                        // packets land in the same list.
                        heartRateItems = new ArrayList<>();
                        record.setHearts(heartRateItems);
                    }
                    // Each such packet carries a count byte followed by that many one-byte
                    // unsigned rates; a count of 3 adds three items.
                    int len = byteBuffer.get() & 0xff;
                    for (int i = 0; i < len; i++){
                        TGDortaNix.HeartRateItem heartRateItem = new TGDortaNix.HeartRateItem();
                        heartRateItem.setHeartrate(byteBuffer.get() & 0xff);
                        heartRateItems.add(heartRateItem);
                    }
                }
            }

            @Override
            public TGDortaNix getResult() {
                return record;
            }
        };
    }

    public static AbstractProtocol<Void> deleteDortaNix(){
        return new ReplyProtocol<Void>((byte)0x09, (byte) 0x04, 1) {
            @Override
            public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
                // Same command pair as dortaNix; the third byte 0x00 is what sets this request
                // apart.
                return new byte[]{firstByte, secondByte, 0x00};
            }

            @Override
            public boolean matchesReply(byte[] reply) {
                return reply[0] == getFirstByte() && reply[1] == getSecondByte() && reply[2] == 0;
            }

            // The reply carries nothing to keep, so both reply handling and the result are empty.
            @Override
            public void handleReply(byte[] reply) {

            }

            @Override
            public Void getResult() {
                return null;
            }
        };
    }
}
