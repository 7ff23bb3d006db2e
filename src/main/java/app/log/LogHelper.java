package app.log;

import android.text.TextUtils;

import java.util.Locale;

public class LogHelper {
    public static String tag = "Realtek";
    /**
     * Gates only the methods without a truth flag; the *If methods ignore it.
     */
    public static boolean enabled = true;
    public static int minLevel = 1;

    /**
     * show a error message.
     *
     * @param truth  whether output the message
     * @param format the message
     */
    public static void errorIf(boolean truth, String format) {
        logIf(truth, 5, tag, format);
    }


    /**
     * Needs at least one argument. One prints as its text or "null"; several print as "Param[i] =
     * value" lines after a leading newline.
     */
    public static String formatParams(Object... objectParams) {
        StringBuilder builder;
        if (objectParams.length > 1) {
            builder = new StringBuilder().append("\n");
            for (int i = 0; i < objectParams.length; i++) {
                Object param = objectParams[i];
                builder.append("Param").append("[").append(i).append("]").append(" = ");
                if (param == null) {
                    builder.append("null");
                } else {
                    builder.append(param.toString());
                }
                builder.append("\n");
            }
            return builder.toString();
        }
        Object param = objectParams[0];
        return param != null ? param.toString() : "null";
    }

    // priority bits: 6 -> wtf, 5 -> error, 4 -> warn, 3 -> info, 2 -> debug, otherwise verbose
    public static void printLog(int priority, String tag, String message) {
        // This is a floor, not a filter. With minLevel 4, a debug call (2) is raised and logged as
        // warn.
        priority = Math.max(priority, minLevel);
        // Bit masks are tested in this order, so 7 logs as wtf and a value like 8 matches none and
        // logs as verbose.
        if ((priority & 6) == 6) {
            android.util.Log.wtf(tag, message);
        } else if ((priority & 5) == 5) {
            android.util.Log.e(tag, message);
        } else if ((priority & 4) == 4) {
            android.util.Log.w(tag, message);
        } else if ((priority & 3) == 3) {
            android.util.Log.i(tag, message);
        } else {
            if ((priority & 2) == 2) {
                android.util.Log.d(tag, message);
            } else {
                android.util.Log.v(tag, message);
            }
        }
    }

    /**
     * show a debug message.
     *
     * @param message message to be displayed
     */
    public static void debug(String message) {
        logIf(enabled, 2, tag, message);
    }

    /**
     * Replaces the global tag and the switch read by the methods without a truth flag.
     */
    public static void configure(String appName, boolean enabled) {
        tag = appName;
        LogHelper.enabled = enabled;
    }

    /**
     * show a debug message.
     *
     * @param truth  whether output the message
     * @param format the message
     */
    public static void debugIf(boolean truth, String format) {
        logIf(truth, 2, tag, format);
    }


    public static void logIf(boolean truth, int priority, String tag, Object format) {
        if (!truth) return;
        // The single format object becomes a one-element array, so it prints without Param
        // numbering.
        String[] info = buildStackMessage(tag, format);
        if (info == null || info.length < 3) {
            printLog(priority, tag, (String) format);
        } else {
            // The result looks like "[ (MainActivity.java:42)#OnCreate ]text", with no space
            // before the text.
            printLog(priority, info[0], info[2] + info[1]);
        }
    }

    /**
     * Returns three entries (tag, message, location), or null when the stack is too shallow.
     */
    public static String[] buildStackMessage(String tag, Object... format) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null || stackTrace.length < 6) return null;
        // Frame 5 is read at a fixed depth, so adding or removing a call level between the caller
        // and here changes which method is reported.
        String callerClassName = stackTrace[5].getClassName();
        String[] classNameInfo = callerClassName.split("\\.");
        if (classNameInfo.length > 0) {
            callerClassName = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (callerClassName.contains("$")) {
            // Nested and anonymous classes report their outer file, e.g. Foo$1.java becomes
            // Foo.java.
            callerClassName = callerClassName.split("\\$")[0] + ".java";
        }
        String methodName = stackTrace[5].getMethodName();
        int lineNumber = stackTrace[5].getLineNumber();
        // Negative values mean the line is unknown; they print as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        // A null tag falls back to the caller's file name, and an empty one to the global tag.
        if (tag == null) {
            tag = callerClassName;
        }
        return new String[]{TextUtils.isEmpty(tag) ? LogHelper.tag : tag, format == null ? "" : formatParams(format), String.format(Locale.US, "[ (%s:%d)#%s ]", callerClassName, lineNumber, methodName)};
    }

    /**
     * show a error message.
     *
     * @param message message
     */
    public static void error(String message) {
        logIf(LogHelper.enabled, 5, tag, message);
    }

    /**
     * show a error message.
     *
     * @param tagName   the tag
     * @param truth     whether show the message
     * @param errorInfo the message
     */
    public static void errorTagIf(boolean truth, String tagName, String errorInfo) {
        logIf(truth, 5, tagName, errorInfo);
    }

    /**
     * show a information message.
     *
     * @param message message
     */
    public static void info(String message) {
        logIf(LogHelper.enabled, 3, tag, message);
    }

    /**
     * show a information message.
     *
     * @param truth  truth
     * @param format format
     */
    public static void infoIf(boolean truth, String format) {
        logIf(truth, 3, tag, format);
    }

    /**
     * show a verbose message.
     *
     * @param truth  truth
     * @param format format
     */
    public static void verboseIf(boolean truth, String format) {
        logIf(truth, 1, tag, format);
    }

    /**
     * show a verbose message.
     *
     * @param message message
     */
    public static void verbose(String message) {
        logIf(LogHelper.enabled, 1, tag, message);
    }

    public static void warn(String message) {
        logIf(LogHelper.enabled, 4, tag, message);
    }

    public static void warnIf(boolean truth, String format) {
        logIf(truth, 4, tag, format);
    }
}
