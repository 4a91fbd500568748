package com.galbeto.datingappcheat.utility;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.interfaces.OnDialogDismiss;

/**
 * The app's alert and purchase dialogs.
 */
public class Dialogs {

    /**
     * Shows the message with an OK button; nothing is shown once the activity is gone.
     */
    public static void showAlert(Activity activity, String message) {
        // Showing a dialog on a finishing or finished activity fails for lack of a live window, so
        // the alert is dropped instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.OK, null)
                .show();
    }

    /**
     * Asks whether to go on to the purchase: continue calls OnDismissed(true), cancel
     * OnDismissed(false).
     */
    public static void purchaseContinueWithListener(Activity activity, String title, String message, final OnDialogDismiss listener) {
        // When the dialog is skipped the listener is never called, so a caller must not wait for
        // its answer.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; one of the two callbacks
        // always runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.CONTINUE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnDismissed(true);
                    }
                })
                .setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnDismissed(false);
                    }
                })
                .show();
    }
}
