/*
 * Collapses repeated log calls into periodic counted reports. log() keys each level, tag and
 * message triple into the shared static counters map and forwards one line with the count to
 * LogManager only when that key passes 100 calls, then drops the key. flush() reports every
 * pending count, empties the map and flushes LogManager. When LogConfig.verbose is set, reports
 * are also echoed to logcat: info for level 0, error otherwise.
 */
package com.amap.api.col.mapcore;

import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingLogger implements LogSink {
    public static Map<String, CounterEntry> counters = new ConcurrentHashMap<>();

    public final class CounterEntry {
        public final AtomicInteger count;
        public String message = "";
        public int level;
        public String tag = "";

        public CounterEntry(int i, String str, String str2) {
            this.tag = str;
            this.message = str2;
            this.level = i;
            this.count = new AtomicInteger(0);
        }
    }

    public static void logCounter(int i, String str, String str2, int i2) {
        if (i == 0) {
            // The report is "message counter N" under the entry's tag; level changes only the
            // logcat priority below.
            LogManager.getInstance(AppContextHolder.getAppContext()).record(LogMessageFactory.create(str, str2 + " counter " + i2));
        } else {
            LogManager.getInstance(AppContextHolder.getAppContext()).record(LogMessageFactory.create(str, str2 + " counter " + i2));
        }
        if (LogConfig.verbose) {
            logToLogcat(i, str, str2 + " counter " + i2);
        }
    }

    public static void logToLogcat(int i, String str, String str2) {
        if (i == 0) {
            Log.i("linklog", str + " " + str2);
            return;
        }
        Log.e("linklog", str + " " + str2);
    }

    // Identical messages are counted and reported once every 100 occurrences.
    @Override
    public final void log(int i, String str, String str2) {
        try {
            String str3 = "";
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append(str == null ? "" : str);
            if (str2 != null) {
                str3 = str2;
            }
            sb.append(str3);
            // The key joins level, tag and message with no separator, with nulls as empty: level
            // 1, tag "net", message "timeout" gives "1nettimeout".
            String sb2 = sb.toString();
            CounterEntry counterEntry = counters.get(sb2);
            if (counterEntry == null) {
                counterEntry = new CounterEntry(i, str, str2);
                // If another thread stored an entry for this key first, that entry is used, so
                // concurrent callers share one counter.
                CounterEntry existing = counters.putIfAbsent(sb2, counterEntry);
                if (existing != null) {
                    counterEntry = existing;
                }
            }
            // The 101st matching call reports once with count 101. Removing the key makes the next
            // call start a fresh entry at 1.
            if (counterEntry.count.incrementAndGet() > 100) {
                logCounter(counterEntry.level, counterEntry.tag, counterEntry.message, counterEntry.count.get());
                counters.remove(sb2);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void flush() {
        try {
            // Counts below the threshold are reported as they stand; 7 calls give "counter 7".
            for (Map.Entry<String, CounterEntry> entry : counters.entrySet()) {
                CounterEntry value = entry.getValue();
                if (value != null) {
                    logCounter(value.level, value.tag, value.message, value.count.get());
                }
            }
            counters.clear();
            LogManager.getInstance(AppContextHolder.getAppContext()).flush();
        } catch (Throwable unused) {
        }
    }
}
