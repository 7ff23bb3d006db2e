/*
 * Listener taking one int, whose parameter is named wearMode.
 */
package app.callbacks;

public interface IntSettingCallback {

    void onIntSetting(int wearMode);
}
