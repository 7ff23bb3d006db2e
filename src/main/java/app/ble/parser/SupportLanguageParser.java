/*
 * Reads a language-support flag and the list of supported language numbers from bit masks in a
 * byte array.
 */
package app.ble.parser;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;
import logging.Logger;

public class SupportLanguageParser {
    private SupportLanguageParser() {
    }

    public static int parseFlag(byte[] value) {
        int flag = -1;
        if (ByteUtils.isEmpty(value)) {
            // Null or empty input gives -1; otherwise the result is the first byte as a signed
            // value.
            return flag;
        }
        return (int) value[0];
    }

    public static int[] parseSupportLanguages(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        byte[] langValue = new byte[4];
        int langLength = value.length - 1;
        // Byte 0 is skipped and each following 4 bytes form one 32-bit mask. Leftover bytes that
        // do not fill a group are ignored.
        int langNum = langLength / 4;
        List<Integer> languageList = new ArrayList<>();
        for (int i = 0; i < langNum; i++) {
            System.arraycopy(value, i * 4 + 1, langValue, 0, langValue.length);
            int intValue = ByteUtils.bytesToInt(langValue);
            // Reversing the binary string makes each character's position equal its bit number.
            // Each set bit adds that number plus 32 per earlier group, so value 5 in the second
            // group gives 32 and 34.
            String temp = new StringBuffer(Integer.toBinaryString(intValue))
                    .reverse().toString();
            Logger.info("parseSupportLanguageArray: " + temp);
            int index = 0;
            while (index < temp.length()) {
                int num = Integer.parseInt(temp.substring(index, index + 1));
                if (num > 0) {
                    languageList.add(index + 32 * i);
                }
                index++;
            }
        }
        int[] languages = new int[languageList.size()];
        for (int j = 0; j < languageList.size(); j++) {
            languages[j] = languageList.get(j);
        }
        return languages;
    }
}
