// Stand-in for the QQ connect SDK (com.tencent.tauth), not served by the registry; written from
// the app's callers (only the members they use). No QQ app or QQ account exists here: login
// reports an error to the listener and no session becomes valid.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
