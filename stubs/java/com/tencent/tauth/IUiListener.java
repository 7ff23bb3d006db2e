// Stand-in for the QQ connect SDK (com.tencent.tauth), not served by the registry; written from
// the app's callers (only the members they use). No QQ app or QQ account exists here: login
// reports an error to the listener and no session becomes valid.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
