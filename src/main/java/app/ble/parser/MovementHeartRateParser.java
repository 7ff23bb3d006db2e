/*
 * Splits a 72-byte movement block into three 24-byte records and decodes each one into a
 * CRPMovementHeartRateInfo. Each record gives start and end times, valid time, type, steps,
 * distance and calories. parseHeartRateList rejects any other length and logs each record in hex
 * before parsing it.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;

import ble.command.TimeCommand;
import logging.Logger;

public class MovementHeartRateParser {
    private MovementHeartRateParser() {
    }


    public static List<CRPMovementHeartRateInfo> parseHeartRateList(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        if (value.length != 72) {
            return null;
        }
        int packetNum = 3;
        // 72 / 3 gives 24 bytes per record. The shared buffer is refilled on each pass, which
        // works because parseHeartRateInfo copies what it reads into its own arrays.
        int packetLength = value.length / packetNum;
        byte[] bytes = new byte[packetLength];
        List<CRPMovementHeartRateInfo> heartRateInfoList = new ArrayList<>();
        for (int i = 0; i < packetNum; i++) {
            System.arraycopy(value, i * packetLength, bytes, 0, bytes.length);
            Logger.info("heart rate data: " + ByteUtils.toHexString(bytes));
            heartRateInfoList.add(parseHeartRateInfo(bytes));
        }
        return heartRateInfoList;
    }

    public static CRPMovementHeartRateInfo parseHeartRateInfo(byte[] data) {
        byte[] longByte = new byte[4];
        System.arraycopy(data, 0, longByte, 0, longByte.length);
        long startTimestamp = ByteUtils.bytesToLong(longByte);
        // Bytes 0 to 3 and 4 to 7 are times in seconds, scaled to milliseconds and then passed
        // through TimeCommand.adjustToGmt8.
        long startTime = TimeCommand.adjustToGmt8(startTimestamp * 1000);

        System.arraycopy(data, 4, longByte, 0, longByte.length);
        long endTimestamp = ByteUtils.bytesToLong(longByte);
        long endTime = TimeCommand.adjustToGmt8(endTimestamp * 1000);

        // Valid time and calories each combine two bytes, with the higher-offset byte passed
        // first. Bytes 10, 22 and 23 are not read.
        int validTime = ByteUtils.bytesToShort(data[9], data[8]);

        byte[] intByte = new byte[4];
        byte type = data[11];

        System.arraycopy(data, 12, intByte, 0, intByte.length);
        int steps = (int) ByteUtils.bytesToLong(intByte);

        System.arraycopy(data, 16, intByte, 0, intByte.length);
        int distance = (int) ByteUtils.bytesToLong(intByte);

        int calories = ByteUtils.bytesToShort(data[21], data[20]);

        CRPMovementHeartRateInfo movementHeartRateInfo = new CRPMovementHeartRateInfo();
        movementHeartRateInfo.setType(type);
        movementHeartRateInfo.setStartTime(startTime);
        movementHeartRateInfo.setEndTime(endTime);
        movementHeartRateInfo.setValidTime(validTime);
        movementHeartRateInfo.setSteps(steps);
        movementHeartRateInfo.setDistance(distance);
        movementHeartRateInfo.setCalories(calories);
        return movementHeartRateInfo;
    }
}
