// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), not served by the registry;
// written from the app's callers (only the members they use). No LINE account can be signed in
// here: every login ends as CANCEL with that reason.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.List;

/** What a login asks for. */
public class LineAuthenticationParams {
    private final List<Scope> scopes;

    private LineAuthenticationParams(Builder builder) {
        scopes = builder.scopes;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private List<Scope> scopes = new ArrayList<>();

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes == null ? new ArrayList<Scope>() : scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
