/*
 * Takes one int, and DfuStatusNotifier forwards every progress value here.
 */
package app.callbacks;

public interface IntProgressCallback {

    void onIntProgress(int value);
}
