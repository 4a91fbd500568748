/*
 * Separate dismissal callbacks for OK and for cancel, each carrying a boolean.
 */
package com.galbeto.datingappcheat.interfaces;

public interface OnOkCancelListener {
    void onOkDismissed(boolean isOk);

    void onCancelDismissed(boolean isOk);
}
