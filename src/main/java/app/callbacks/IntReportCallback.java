/*
 * DfuStatusNotifier delivers a state here only while its status flag is unset.
 */
package app.callbacks;

/**
 * DFU 状态
 */
public interface IntReportCallback {

    void onIntReport(int state);
}
