package com.talbeto.sdk;

/**
 * Progress of an AGPS (satellite data) transfer.
 */
public interface TGSyncAgpsFileListener {

    void onProgress(int progress);

    void onCompleted();

    void onError(Throwable throwable);
}
