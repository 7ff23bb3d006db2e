package app.ble.parser;

import java.nio.charset.StandardCharsets;

/**
 * Text replies of the watch: UTF-8, possibly padded with zero bytes.
 */
public class TextParser {

    private TextParser() {
    }

    public static String parseText(byte[] value) {
        if (value == null) {
            return null;
        }
        int length = 0;
        while (length < value.length && value[length] != 0) {
            length++;
        }
        return new String(value, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * A device name: the text without surrounding blanks; null or empty when there is none.
     */
    public static String parseName(byte[] value) {
        String text = parseText(value);
        return text != null ? text.trim() : null;
    }
}
