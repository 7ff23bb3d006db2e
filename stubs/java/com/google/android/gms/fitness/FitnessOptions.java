// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The data types and access an app asks for; Google sign-in turns them into OAuth scopes. */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<Scope> impliedScopes;

    private FitnessOptions(Set<Scope> scopes) {
        impliedScopes = new ArrayList<>(scopes);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return impliedScopes;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            if (access != ACCESS_READ && access != ACCESS_WRITE) {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            scopes.add(new Scope(Fitness.scopeFor(dataType, access)));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
