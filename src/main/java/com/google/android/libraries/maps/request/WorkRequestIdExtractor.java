/*
 * Function object that ignores its argument and returns the UUID id of the work request it was
 * built with.
 */
package com.google.android.libraries.maps.request;

import androidx.work.OneTimeWorkRequest;
import com.google.android.libraries.maps.ij.zzs;

import java.util.UUID;

public final class WorkRequestIdExtractor implements zzs {
    private final OneTimeWorkRequest workRequest;

    @Override
    public final Object zza(Object obj) {
        UUID id;
        // The id is read from the captured request on each call, whatever obj is, including null.
        id = workRequest.mId;
        return id;
    }

    public WorkRequestIdExtractor(OneTimeWorkRequest oneTimeWorkRequest) {
        this.workRequest = oneTimeWorkRequest;
    }
}
