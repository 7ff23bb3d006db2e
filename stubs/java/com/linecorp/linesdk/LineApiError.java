// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk;

/** Why a call did not succeed. */
public class LineApiError {
    private final int httpResponseCode;
    private final String message;

    public LineApiError(String message) {
        this(-1, message);
    }

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{httpResponseCode=" + httpResponseCode + ", message='" + message + "'}";
    }
}
