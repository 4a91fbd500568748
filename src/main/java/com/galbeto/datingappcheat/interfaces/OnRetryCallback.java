/*
 * Callback invoked with one boolean when a retry is requested.
 */
package com.galbeto.datingappcheat.interfaces;

public interface OnRetryCallback {
    void OnRetry(boolean data);
}
