/*
 * Hooks for a host: signal completion, show or hide the action bar, set title.
 */
package com.galbeto.datingappcheat.interfaces;

public interface OnActivityNotified {
    void iAmDone();

    void showActionbar();

    void hideActionbar();

    void setTitle(String title);
}
