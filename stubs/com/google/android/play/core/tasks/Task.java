// Play Core stand-in.
package com.google.android.play.core.tasks;

import android.os.*;

public record Task<T>(T result) {
    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        // Always succeeds, unlike Play Core tasks, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
