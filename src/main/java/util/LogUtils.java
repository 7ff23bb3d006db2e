/*
 * Logging stub whose log method accepts a message and discards it.
 */
package util;

public class LogUtils {
    // 不输出任何内容
    public static void log(String message) {
    }
}
