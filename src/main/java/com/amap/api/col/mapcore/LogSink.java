/*
 * Receives leveled, tagged log messages; flush emits whatever the implementation holds back.
 */
package com.amap.api.col.mapcore;

public interface LogSink {
    void flush();

    void log(int i, String str, String str2);
}
