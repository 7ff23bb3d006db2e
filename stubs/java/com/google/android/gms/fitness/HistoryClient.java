// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;

import java.util.Collections;

/** Reads and writes the Fit history of an account. */
public class HistoryClient {
    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        return Fitness.answerWrite(account, Collections.singletonList(dataSet.getDataType()));
    }

    public Task<Void> deleteData(DataDeleteRequest request) {
        return Fitness.answerWrite(account, request.getDataTypes());
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        return Fitness.answerWrite(account, Collections.singletonList(request.getDataSet().getDataType()));
    }
}
