package com.galbeto.datingappcheat.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Small helpers shared by the screens.
 */
public class Util {

    /**
     * Puts the fragment in the given container, in place of the one there, and on the back stack
     * under the tag, so that back returns to the previous screen.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, Bundle args, String tag, int containerId) {
        // With null args, any arguments already on the fragment are kept.
        if (args != null) {
            fragment.setArguments(args);
        }
        // commit() runs later on the main thread and throws once the activity's state has been
        // saved.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Logs the message at the given priority; anything below VERBOSE is logged as VERBOSE.
     */
    public static void DEBUG_LOG(int level, String tag, String msg) {
        // Log.VERBOSE (2) is the lowest priority. String.valueOf logs a null message as the text
        // "null".
        Log.println(Math.max(level, Log.VERBOSE), tag, String.valueOf(msg));
    }

    /**
     * Hides the soft keyboard for the view's window; nothing happens when the input service is
     * unavailable.
     */
    public static void hideInputKeypad(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the text is null or holds only white space.
     */
    public static boolean checkEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Puts the text on the clipboard; true once it is there.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // The label only describes the clip; the text is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("copy_text", text));
        return true;
    }

    /**
     * Tints the icon red, the favourite colour.
     */
    public static void changeIconColor(Drawable drawable) {
        if (drawable != null) {
            // mutate() keeps the tint on this drawable alone; without it, other drawables loaded
            // from the same resource share its state and turn red too.
            drawable.mutate().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        }
    }
}
