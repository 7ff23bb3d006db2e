// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginApi;

/**
 * The login screen. There is no LINE app or LINE account on this host, so it returns at once
 * with CANCEL and the reason. Needs an entry in the app's manifest.
 */
public class LineAuthenticationActivity extends Activity {
    public static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.channel_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, LineLoginApi.createResultIntent(LineApiResponseCode.CANCEL,
                "No LINE account is signed in on this device"));
        finish();
    }
}
