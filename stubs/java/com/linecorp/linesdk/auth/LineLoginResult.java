// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

/** Outcome of a login: the code, the credential (on SUCCESS only) and the error. */
public class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineApiError errorData;

    LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    public static LineLoginResult error(LineApiResponseCode code, LineApiError errorData) {
        return new LineLoginResult(code, null, errorData);
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
