/*
 * Hears a workout sync begin and report its progress, then either the full list of records or an
 * error code with a non-null message.
 */
package com.talbeto.sdk;

import androidx.annotation.NonNull;

import com.talbeto.sdk.bean.TGWorkoutRecord;

import java.util.List;

/**
 * Progress and result of a workout sync.
 */
public interface TGWorkoutDataCallback {

    void onStart();

    void onProgress(int progress);

    void onCompleted(List<TGWorkoutRecord> records);

    void onError(int code, @NonNull String message);
}
