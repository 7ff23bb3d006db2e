package com.talbeto.sdk.bean;

/**
 * Reply to a bind request: result 0 accepted, 1 refused on the watch, 2 bound to another phone;
 * randomData is the text to send back for authentication.
 */
public class TGBindResult {
    private int result;
    private int encryptedVersion;
    private String randomData;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getEncryptedVersion() {
        return encryptedVersion;
    }

    public void setEncryptedVersion(int encryptedVersion) {
        this.encryptedVersion = encryptedVersion;
    }

    public String getRandomData() {
        return randomData;
    }

    public void setRandomData(String randomData) {
        this.randomData = randomData;
    }
}
