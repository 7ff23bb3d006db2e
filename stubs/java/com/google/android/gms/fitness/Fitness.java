// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/** Entry point to the Fit clients. */
public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(account);
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient(account);
    }

    /** The OAuth scope that covers reading or writing a data type. */
    static String scopeFor(DataType type, int access) {
        String name = type.getName();
        String category = name.contains("sleep") ? "sleep"
                : name.contains("heart_rate") ? "heart_rate"
                : "activity";
        return "https://www.googleapis.com/auth/fitness." + category
                + (access == FitnessOptions.ACCESS_WRITE ? ".write" : ".read");
    }

    /**
     * The answer to a write: SIGN_IN_REQUIRED when the account has not granted write access to
     * every type, otherwise API_NOT_CONNECTED, as there is no Fit service on this host.
     */
    static Task<Void> answerWrite(GoogleSignInAccount account, Collection<DataType> types) {
        Set<Scope> granted = account == null ? Collections.<Scope>emptySet() : account.getGrantedScopes();
        for (DataType type : types) {
            if (!granted.contains(new Scope(scopeFor(type, FitnessOptions.ACCESS_WRITE)))) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                        "The account has not granted write access to " + type.getName())));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Fit is not available on this device")));
    }
}
