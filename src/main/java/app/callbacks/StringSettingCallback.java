package app.callbacks;

/**
 * 固件版本.
 */
public interface StringSettingCallback {
    /**
     * 固件版本.
     *
     * @param firmwareVersion 版本号
     */
    void onStringSetting(String firmwareVersion);
}
