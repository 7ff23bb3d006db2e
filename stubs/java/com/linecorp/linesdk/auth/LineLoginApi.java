// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

/** Starts a login and reads its result. */
public final class LineLoginApi {
    static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.response_code";
    static final String EXTRA_ERROR_MESSAGE = "com.linecorp.linesdk.error_message";

    private LineLoginApi() {
    }

    /** The intent for startActivityForResult; it opens the login screen. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId);
    }

    /** Reads the result the login screen returned; a missing result is an internal error. */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_RESPONSE_CODE)) {
            return LineLoginResult.error(LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError("Callback intent is null"));
        }
        LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE));
        return LineLoginResult.error(code, new LineApiError(intent.getStringExtra(EXTRA_ERROR_MESSAGE)));
    }

    /** The result intent the login screen sends back. */
    public static Intent createResultIntent(LineApiResponseCode code, String message) {
        return new Intent().putExtra(EXTRA_RESPONSE_CODE, code.name()).putExtra(EXTRA_ERROR_MESSAGE, message);
    }
}
