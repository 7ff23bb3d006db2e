package com.talbeto.sdk;

/**
 * Firmware (and language pack) update.
 */
public interface TGOTAManager {

    void setCallback(TGOTACallback callback);

    /**
     * @param filePath         the update package (zip or single file)
     * @param isLanguageUpdate true to ask the watch which files it needs first
     */
    void start(String filePath, boolean isLanguageUpdate);
}
