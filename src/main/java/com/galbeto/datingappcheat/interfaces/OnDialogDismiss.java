/*
 * Callback that receives one boolean result when a dialog is dismissed.
 */
package com.galbeto.datingappcheat.interfaces;

public interface OnDialogDismiss {
    void OnDismissed(boolean data);
}
