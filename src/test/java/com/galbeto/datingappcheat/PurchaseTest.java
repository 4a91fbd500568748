/*
 * Walks the purchase dialog that the locked row of the All page opens, and checks each answer:
 * cancel, an unpaid store answer and a paid one. The rows field is set by tapLockedRow and read
 * afterwards, so each test calls that helper before checking locks. isCheatsPurchased is the
 * static flag whose value the tests check after each answer.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.store.AppStore;

public class PurchaseTest extends AppTestBase {

    /**
     * Position of the locked row; the tap and the lock checks both use it, so it must stay in step
     * with the order of the All list.
     */
    private static final int BOLD_START = 4;

    private RecyclerView rows;

    /**
     * Taps the locked row and waits for the purchase dialog with the server's text.
     */
    private AlertDialog tapLockedRow() {
        // Launching only when no activity exists lets a test set up the store and launch first,
        // then reuse this helper.
        if (activity == null) {
            launch();
        }
        rows = activity.findViewById(R.id.recycler_view);
        tapRow(rows, BOLD_START);
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing(), "the purchase dialog");
        // Title and message are compared with fixed texts, so any change to the dialog's text
        // breaks every test here.
        assertEquals("Unlock all cheats", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Locked lines are part of the full pack. Continue to buy it and unlock every line.", dialogMessage());
        return (AlertDialog) dialog();
    }

    @Test
    public void continueAsksTheStoreWhichAnswersUnpaid() {
        // An unpaid answer gives only the toast: the flag stays false, the row keeps its lock and
        // no messages screen opens.
        tapLockedRow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.MSG_NOT_PURCHASED), ShadowToast.getTextOfLatestToast());
        assertFalse(PurchaseConstants.isCheatsPurchased);
        assertTrue(lockShown(rows.getChildAt(BOLD_START)));
        assertNull(screen());
    }

    @Test
    public void cancelLeavesEverythingAsItWas() {
        tapLockedRow().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel must produce no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(PurchaseConstants.isCheatsPurchased);
        assertTrue(lockShown(rows.getChildAt(BOLD_START)));
        assertNull(screen());
    }

    @Test
    public void aPaidPurchaseUnlocksTheListAndTheLockedItem() {
        // The store is told to answer paid before launch, so the activity's purchase gets that
        // answer.
        AppStore.answerPaid(true);
        launch();
        // A message seen and left before the purchase.
        tapRow(activity.findViewById(R.id.recycler_view), 0);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        activity.onBackPressed();
        idle();
        tapLockedRow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the purchase every visible row hides its lock, including the rows bound before it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse("row " + i, lockShown(rows.getChildAt(i)));
        }
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbarMain)).getMenu().findItem(R.id.action_copy).isVisible());
        tapRow(rows, BOLD_START);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        // The once-locked row now opens its real text instead of the purchase dialog.
        assertEquals("I was told to play it cool, but I'd rather just say hi properly. Hi!",
                ((TextView) screenView(R.id.txtCopyText)).getText().toString());
    }
}
