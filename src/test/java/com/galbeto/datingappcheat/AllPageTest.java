/*
 * Checks the first pager page against the server's data: the row order, which rows show a lock,
 * that tapping an open row opens the messages screen with that line's text, and that an error
 * reply still hides the loading spinner.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.Activities.MainActivity;
import com.galbeto.datingappcheat.fragments.MessagesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class AllPageTest extends AppTestBase {

    @Test
    public void rowsComeSortedWithLocksAndAnOpenRowOpensMessages() {
        launch();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("The travel opener", "Pizza debate", "The coffee question", "Smile compliment",
                "The bold start", "The dog line", "Weekend plans", "Style compliment"), rowTitles(rows));
        // The locks follow row order because each test starts with nothing purchased.
        boolean[] locked = {false, false, false, false, true, true, false, true};
        for (int i = 0; i < locked.length; i++) {
            assertEquals("row " + i, locked[i], lockShown(rows.getChildAt(i)));
        }

        // Row 2 is the open row "The coffee question", whose line and description fill the
        // messages screen.
        tapRow(rows, 2);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        assertEquals("Quick question: are you a latte person or an espresso person?",
                ((TextView) screenView(R.id.txtCopyText)).getText().toString());
        assertTrue(((TextView) screenView(R.id.txtDescription)).getText().toString().startsWith("An easy question"));
    }

    @Test
    public void anErrorReplyTakesTheSpinnerAway() throws Exception {
        serverAnswersErrors();
        // The activity is built directly, not through launch, because launch waits for rows that
        // an erring server never sends.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        waitFor(() -> !progressShown(rows), "the spinner to go");
    }
}
