/*
 * Decodes the payload as text in the platform default charset, collects regex matches as integers
 * and reports whether the first one is positive.
 */
package ble.command;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正数判断结果解析器
 */
public class PositiveNumberParser {
    private PositiveNumberParser() {}

    public static int parsePositiveFlag(byte[] data) {
        String s = new String(data);
        if (s.contains("")) {
            Matcher matcher = Pattern.compile("").matcher(s);
            List<Integer> list = new ArrayList<>();
            while (matcher.find()) {
                list.add(Integer.valueOf(matcher.group(0)));
            }
            // No match yields 0; otherwise the result is 1 when the first match is above zero and
            // 0 when it is not.
            if (list.isEmpty()) {
                return 0;
            }
            return list.get(0) > 0 ? 1 : 0;
        }
        return 0;
    }
}
