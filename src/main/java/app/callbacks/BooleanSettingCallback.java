/*
 * Listener taking a single boolean named enable as its only argument.
 */
package app.callbacks;

public interface BooleanSettingCallback {

    void onBooleanSetting(boolean enable);
}
