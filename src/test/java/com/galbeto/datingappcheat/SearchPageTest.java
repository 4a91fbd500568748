/*
 * Exercises the search page at index 4 by typing into its field and sending the search editor
 * action, then reading the results list, the spinner and the alerts. openSearch must run first in
 * each test, because it sets the input and results fields.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

public class SearchPageTest extends AppTestBase {

    private EditText input;
    private RecyclerView results;

    /**
     * Sets the text, then sends the same editor action as the keyboard's search key.
     */
    private void search(String term) {
        input.setText(term);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private void openSearch() {
        launch();
        showPage(4);
        input = activity.findViewById(R.id.inputSearch);
        results = activity.findViewById(R.id.recycler_search);
    }

    @Test
    public void aTermListsItsMatches() {
        openSearch();
        search("COMPLIMENT");
        waitFor(() -> results.getChildCount() > 0, "the matches");
        // Matching ignores case: COMPLIMENT finds both compliment titles, in the order they are
        // served.
        assertEquals(Arrays.asList("Smile compliment", "Style compliment"), rowTitles(results));
    }

    @Test
    public void aBlankTermFetchesNothing() {
        openSearch();
        // A term of only spaces must not start a request: the spinner stays hidden and no adapter
        // is ever set.
        search("   ");
        assertEquals(View.GONE, activity.findViewById(R.id.material_progress).getVisibility());
        assertNull(results.getAdapter());
    }

    @Test
    public void theIconClearsTheField() {
        openSearch();
        input.setText("date");
        activity.findViewById(R.id.img_search).performClick();
        // The search icon clears the text rather than searching.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aFailedSearchShowsTheAlertAndNoLongerTheSpinner() throws Exception {
        openSearch();
        // Errors are switched on only after the page has loaded, so only the search request fails.
        serverAnswersErrors();
        search("date");
        waitFor(() -> dialog() != null && dialog().isShowing(), "the alert");
        assertFalse(progressShown(results));
    }

    @Test
    public void aTermWithNoMatchShowsTheServersMessage() {
        openSearch();
        search("zebra");
        waitFor(() -> dialog() != null && dialog().isShowing(), "the alert");
        // A status-false reply appears as an alert carrying the server's message, quotes and term
        // included.
        assertEquals("Nothing found for \"zebra\"", dialogMessage());
    }
}
