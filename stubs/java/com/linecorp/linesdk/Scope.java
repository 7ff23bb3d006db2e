// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk;

/** A permission asked for at login. */
public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    protected Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}
