/*
 * Formats byte arrays as hex text and routes log lines to logcat only when debugEnabled is true,
 * and to ZhBraceletService.logListener whenever it is set.
 */
package com.melrenia.zhbraceletsdk.service;

import android.util.Log;

import callback.LogSink;

public class BraceletLogger {

    public static boolean debugEnabled = false;

    /**
     * Each byte becomes two uppercase hex digits and a space, so {0x0A, (byte) 0xFF} gives "0A FF
     * " with a trailing space, and an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bArray) {
        StringBuilder sb = new StringBuilder(bArray.length);
        String sTemp;
        if (bArray.length > 0) {
            for (byte bArray1 : bArray) {
                sTemp = String.format("%02X ", bArray1);
                sb.append(sTemp.toUpperCase());

            }
        }
        return sb.toString();
    }

    /**
     * Same digits with a dash after every byte, e.g. "0A-FF-"; the length check pads 0xA to "0A".
     */
    public static String bytesToDashHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex.toUpperCase() + "-";
        }
        return result;
    }


    /**
     * Behaves exactly like logInfo.
     */
    public static void logInfoCopy(String tag, String content) {
        if (debugEnabled)
            Log.i(tag, content);
        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        LogSink mLogListener = ZhBraceletService.logListener;
        if (mLogListener != null) {
            mLogListener.i(tag, content);
        }
    }

    public static void logInfo(String tag, String content) {
        if (debugEnabled)
            Log.i(tag, content);
        LogSink mLogListener = ZhBraceletService.logListener;
        if (mLogListener != null) {
            mLogListener.i(tag, content);
        }
    }

    public static void logWarning(String tag, String content) {
        if (debugEnabled)
            Log.w(tag, content);
        LogSink logListener = ZhBraceletService.logListener;
        if (logListener != null) {
            logListener.w(tag, content);
        }
    }
}
