/*
 * Decodes one IoT function entry from a buffer, picking the bean class from a numeric type between
 * 1 and 5. Any other type returns null without reading. Each variant first reads a common name
 * block through parseBaseFields, then its own fields. Multi-byte values use whatever byte order
 * the caller set on the buffer. The buffer is left positioned right after the entry.
 */
package com.talbeto.sdk.command;

import com.talbeto.sdk.TGLogger;
import com.talbeto.sdk.bean.TGIotFeatureSetFunction;
import com.talbeto.sdk.bean.TGIotFluctuateFunction;
import com.talbeto.sdk.bean.TGIotFunction;
import com.talbeto.sdk.bean.TGIotOnlineFunction;
import com.talbeto.sdk.bean.TGIotSwitchFunction;
import com.talbeto.sdk.bean.TGIotTextFunction;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class IotFunctionParser {
    public static TGIotFunction parseFunction(int type, ByteBuffer buffer) {
        TGIotFunction function = null;
        switch (type) {
            case 1:
                function = parseSwitchFunction(buffer);
                break;
            case 2:
                function = parseTextFunction(buffer);
                break;
            case 3:
                function = parseOnlineFunction(buffer);
                break;
            case 4:
                function = parseFluctuateFunction(buffer);
                break;
            case 5:
                function = parseFeatureSetFunction(buffer);
                break;
        }
        return function;
    }


    private static TGIotFunction parseFeatureSetFunction(ByteBuffer buffer) {
        // Layout after the name block: current index, item count, a length-prefixed block of
        // zero-terminated names, then a length-prefixed block of zero-terminated values.
        TGIotFeatureSetFunction function = new TGIotFeatureSetFunction();
        parseBaseFields(function, buffer);
        int current_index = buffer.get() & 0xFF;
        int item_count = buffer.get() & 0xFF;
        function.setCurrentIndex(current_index);
        int len = buffer.getShort() & 0xFFFF;
        byte[] temp = new byte[len];
        buffer.get(temp, 0, len);
        List<TGIotFeatureSetFunction.IotFeature> features = new ArrayList<>();
        int nameOffset = 0;
        for (int i = 0; i < len; i++) {
            // A zero byte ends a non-empty name, and a zero directly after another is skipped. For
            // example, bytes a,0,0,b,c,0,d give names "a" and "bc", and the unterminated "d" is
            // dropped.
            if (0 == temp[i] && nameOffset < i) {
                TGIotFeatureSetFunction.IotFeature feature = new TGIotFeatureSetFunction.IotFeature();
                feature.setName(new String(temp, nameOffset, i - nameOffset));
                nameOffset = i + 1;
                features.add(feature);
            } else if (0 == temp[i]) {
                nameOffset = i + 1;
            }
        }
        len = buffer.getShort() & 0xFFFF;
        temp = new byte[len];
        buffer.get(temp, 0, len);
        nameOffset = 0;
        int valueIndex = 0;
        // Values are paired with features by position. Once every feature has a value, the
        // remaining value bytes are not examined.
        for (int i = 0; i < len && valueIndex < features.size(); i++) {
            if (0 == temp[i] && nameOffset < i) {
                features.get(valueIndex).setValue(new String(temp, nameOffset, i - nameOffset));
                nameOffset = i + 1;
                valueIndex++;
            }
        }
        // A count mismatch is only logged. The parsed features are kept as they are.
        if (features.size() != item_count) {
            TGLogger.w("features size:" + features.size() + " != " + item_count);
        }
        function.setFeatures(features);
        return function;
    }

    /**
     * Reads a name length, an enum length and a fixed 255-byte text area, which is consumed in
     * full. The name starts at 0 and the enum one byte after it; lengths 5 and 10 give name bytes
     * 0-4 and enum bytes 6-15.
     */
    private static void parseBaseFields(TGIotFunction function, ByteBuffer buffer) {
        int nameLength = buffer.get() & 0xFF;
        int nameEnumLength = buffer.get() & 0xFF;
        byte[] names = new byte[255];
        buffer.get(names, 0, 255);
        // The String constructor used here decodes with the platform default charset.
        function.setName(new String(names, 0, nameLength));
        nameLength += 1;
        // The clamp keeps the enum inside the 255-byte area. For example, name length 250 becomes
        // 251 here, which limits an enum length of 10 to 4.
        nameEnumLength = Math.min(nameEnumLength, 255 - nameLength);
        if (nameEnumLength > 0) {
            function.setNameEnum(new String(names, nameLength, nameEnumLength));
        }
    }

    private static TGIotFunction parseFluctuateFunction(ByteBuffer buffer) {
        TGIotFluctuateFunction function = new TGIotFluctuateFunction();
        parseBaseFields(function, buffer);
        // Four unsigned 16-bit values follow, in this order: max, min, step and current.
        function.setMaxValue(buffer.getShort() & 0xFFFF);
        function.setMinValue(buffer.getShort() & 0xFFFF);
        function.setStepValue(buffer.getShort() & 0xFFFF);
        function.setCurrentValue(buffer.getShort() & 0xFFFF);
        return function;
    }


    private static TGIotFunction parseOnlineFunction(ByteBuffer buffer) {
        TGIotOnlineFunction function = new TGIotOnlineFunction();
        parseBaseFields(function, buffer);
        // Only a byte of exactly 1 means online. Any other value means offline.
        function.setOnline((buffer.get() & 0xFF) == 1);
        return function;
    }

    private static TGIotFunction parseSwitchFunction(ByteBuffer buffer) {
        TGIotSwitchFunction function = new TGIotSwitchFunction();
        parseBaseFields(function, buffer);
        // Only a byte of exactly 1 enables the switch.
        function.setEnable((buffer.get() & 0xFF) == 1);
        return function;
    }

    private static TGIotFunction parseTextFunction(ByteBuffer buffer) {
        TGIotTextFunction function = new TGIotTextFunction();
        // Reads only the common name block and consumes no further bytes.
        parseBaseFields(function, buffer);
        return function;
    }
}
