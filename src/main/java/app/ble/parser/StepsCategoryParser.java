/*
 * Gathers step counts in 30-minute categories from indexed packets and builds
 * CRPStepsCategoryInfo. Byte 0 selects the series. Index 0 clears and fills the first list and
 * index 1 completes it; index 2 clears and fills the second list and index 3 completes it. For any
 * other index, handlePacket stores the data where appendSteps routes it and sends an
 * acknowledgement for the following index. The lists are shared across calls, so the packets of a
 * pair must arrive in that order.
 */
package app.ble.parser;

import androidx.annotation.NonNull;

import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ble.CharacteristicWriter;
import util.ByteUtils;
import ble.command.SetByteSettingCommand;
import logging.Logger;

public class StepsCategoryParser {

    /**
     * Holds the series from indexes 0 and 1, which is reported as type 0 after it is trimmed to
     * the current time.
     */
    public List<Integer> firstStepsCategories = new ArrayList<>();
    /**
     * Holds the series from indexes 2 and 3, which is reported as type 2.
     */
    public List<Integer> secondStepsCategories = new ArrayList<>();

    @NonNull
    public final CRPStepsCategoryInfo buildStepsInfo(int type, List<Integer> list) {
        int category_time_mins = 30;
        return new CRPStepsCategoryInfo(type, category_time_mins, list);
    }

    /**
     * Keeps entries before the current half-hour slot and zeroes the rest, preserving the list
     * length. Example: at 10:45, (10*60+45)/30 = 21, so indexes 0 to 20 are kept.
     */
    public final List<Integer> filterTodaySteps(List<Integer> list) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int timeStamp = hour * 60 + minute;
        int index = timeStamp / 30;
        Logger.d("filterTodayStepsCategory index: " + index);

        List<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i < index) {
                arrayList.add(list.get(i));
            } else {
                arrayList.add(0);
            }
        }

        return arrayList;
    }

    public final List<Integer> parseSteps(byte[] bArr) {
        List<Integer> list = new ArrayList<>();
        int i = 1;
        while (i + 1 < bArr.length) {
            // Each value is built from a byte pair, with the later byte passed first; the pairs
            // start after the index byte.
            list.add(ByteUtils.bytesToShort(bArr[i + 1], bArr[i]));
            i += 2;
        }
        return list;
    }

    public final void clearCategory(byte b) {
        List<Integer> list;
        // Only indexes 0 and 2 clear, so the second packet of each pair appends to the first.
        if (b == 0) {
            list = firstStepsCategories;
        } else if (2 != b) {
            return;
        } else {
            list = secondStepsCategories;
        }
        list.clear();
    }

    public final void sendAck(int i) {
        CharacteristicWriter.getInstance().enqueueRaw(SetByteSettingCommand.buildSetByteSettingCommand(i));
    }

    public final void appendSteps(byte categoryType, List<Integer> list) {
        List<Integer> stepsCategories;
        // Indexes 1 or below go to the first list and 2 or 3 to the second; anything above 3 is
        // dropped.
        if (categoryType <= 1) {
            stepsCategories = firstStepsCategories;
        } else if (categoryType > 3) {
            return;
        } else {
            stepsCategories = secondStepsCategories;
        }
        stepsCategories.addAll(list);
    }

    public CRPStepsCategoryInfo handlePacket(byte[] bArr) {
        if (ByteUtils.isEmpty(bArr)) {
            return null;
        }
        byte categoryType = bArr[0];
        clearCategory(categoryType);
        List<Integer> steps = parseSteps(bArr);
        appendSteps(categoryType, steps);

        if (1 == categoryType) {
            int type = 0;
            List<Integer> filteredTodaySteps = filterTodaySteps(firstStepsCategories);
            return buildStepsInfo(type, filteredTodaySteps);
        } else if (3 == categoryType) {
            int type = 2;
            return buildStepsInfo(type, secondStepsCategories);
        } else {
            // Acknowledges with the next index so the device sends it.
            sendAck((byte) (categoryType + 1));
            return null;
        }
    }
}
