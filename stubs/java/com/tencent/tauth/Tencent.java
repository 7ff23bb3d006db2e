// Stand-in for the QQ connect SDK (com.tencent.tauth), not served by the registry; written from
// the app's callers (only the members they use). No QQ app or QQ account exists here: login
// reports an error to the listener and no session becomes valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/** The QQ client for one app id: login and the session it keeps. */
public class Tencent {
    private static final String KEY_RESPONSE = "key_response";
    private static final String KEY_ERROR_CODE = "key_error_code";
    private static final String KEY_ERROR_MSG = "key_error_msg";
    private static final String KEY_ERROR_DETAIL = "key_error_detail";
    /** The SDK's code for "no QQ client to log in with". */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** authorities is the app's file provider, which a QQ share would use. */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        accessToken = token;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresInSeconds);
        } catch (NumberFormatException ignored) {
        }
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000L;
    }

    /** A session needs an open id and an access token that has not run out. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAtMillis;
    }

    /** Nothing to log in with here: reports the error to the listener; returns -1. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed and no QQ account is signed in",
                    null));
        }
        return -1;
    }

    /**
     * Passes a result the QQ client sent back to the listener. Returns false for intents that
     * carry no QQ result.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) return false;
        if (data.hasExtra(KEY_ERROR_CODE)) {
            listener.onError(new UiError(data.getIntExtra(KEY_ERROR_CODE, 0),
                    data.getStringExtra(KEY_ERROR_MSG), data.getStringExtra(KEY_ERROR_DETAIL)));
            return true;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        if (response == null) return false;
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "The response is not JSON", response));
        }
        return true;
    }
}
