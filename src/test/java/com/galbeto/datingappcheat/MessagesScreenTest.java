/*
 * Drives the messages screen through its toolbar menu, its left and right arrows and the up
 * button, and checks the text it shows against fixed texts. Each test opens the screen by tapping
 * a row of the All page, so the row positions 1, 3 and 6 tie these tests to the order of that
 * list. The helpers read the copy text, the description and the toolbar menu again on each call,
 * so they always reflect the screen on top at that moment.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.models.conversation.Compliment;
import com.galbeto.datingappcheat.models.conversation.Miscellaneou;
import com.galbeto.datingappcheat.utility.Util;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class MessagesScreenTest extends AppTestBase {

    /**
     * Opens the messages screen on the All page's row at the position.
     */
    private void openFromAll(int position) {
        launch();
        tapRow(activity.findViewById(R.id.recycler_view), position);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
    }

    private String copyText() {
        return ((TextView) screenView(R.id.txtCopyText)).getText().toString();
    }

    private String description() {
        return ((TextView) screenView(R.id.txtDescription)).getText().toString();
    }

    /**
     * The menu belongs to the activity's main toolbar, so the visibility checks below see the
     * items as the messages screen last left them.
     */
    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbarMain)).getMenu();
    }

    @Test
    public void showsTheItemCopiesFavoritesAndGoesHome() {
        // Row 1 is the pineapple line: its title, its description and the up arrow show that the
        // screen has taken over the action bar.
        openFromAll(1);
        assertEquals("Pineapple on pizza: deal breaker or hidden talent?", copyText());
        assertEquals("A light debate that invites a joke back.", description());
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Messages", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        assertTrue(menu().findItem(R.id.action_copy).isVisible());
        // Copy must put exactly the shown copy text into the clipboard's first item, and then
        // raise the MSG_COPIED alert.
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copyText(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> dialog() != null && dialog().isShowing(), "the copied alert");
        assertEquals(activity.getString(R.string.MSG_COPIED), dialogMessage());
        // The alert is dismissed so that the next wait cannot be satisfied by this same alert
        // still showing.
        dialog().dismiss();

        // Unlike the copy alert, this reply is checked against a literal text rather than a string
        // resource.
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        waitFor(() -> dialog() != null && dialog().isShowing(), "the favourite reply");
        assertEquals("Added to favorites", dialogMessage());
        dialog().dismiss();

        // Up pops the screen: no screen is left on top, and the action bar and the All list are
        // shown again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertNull(screen());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_view)).isShown());
    }

    /**
     * Puts a screen for a one-item list of the model class in the container, as the pages do.
     */
    private void openOver(Class<?> model, String text) {
        ArrayList<Object> list = new ArrayList<>();
        // Each model class is filled from the same JSON fields, and luid "0" keeps the item
        // unlocked; text is pasted into the JSON unescaped, so it must not hold quotes or
        // backslashes.
        list.add(new Gson().fromJson("{\"id\":\"t\",\"luid\":\"0\",\"copy_text\":\"" + text
                + "\",\"item_desc\":\"" + text + "\"}", model));
        // The new screen is stacked in the same container, so the earlier screens stay beneath it
        // for the up presses in the next test.
        Util.replaceFragment(activity, MessagesFragment.newInstance(list, 0), null, "MessagesFragment", R.id.container);
        idle();
    }

    @Test
    public void eachScreenKeepsItsOwnListTypeUnderScreensOfOtherTypes() {
        openFromAll(1);
        openOver(Compliment.class, "A compliment");
        openOver(Miscellaneou.class, "A misc line");
        // Up from the misc screen must reveal the compliment screen with its own one-item list,
        // and the right arrow there must wrap to that same item, never reaching an item of another
        // type.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("A compliment", copyText());
        screenView(R.id.imgRight).performClick();
        assertEquals("A compliment", copyText());
        // A second up returns to the first screen, which still shows row 1's item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Pineapple on pizza: deal breaker or hidden talent?", copyText());
    }

    @Test
    public void leftAndRightWrapAroundAtBothEnds() {
        openFromAll(6);
        // From row 6, two taps right must pass the end of the list and wrap around; the two taps
        // left then undo them, so the second text checked is row 6's own.
        screenView(R.id.imgRight).performClick();
        screenView(R.id.imgRight).performClick();
        assertEquals("Your photos say traveller. Which trip would you take again tomorrow?", copyText());
        screenView(R.id.imgLeft).performClick();
        screenView(R.id.imgLeft).performClick();
        assertEquals("So what does a perfect weekend look like for you?", copyText());
    }

    @Test
    public void aLockedItemShowsTheUnlockTextAndTheFabInsteadOfCopyAndFavorite() {
        // The item to the right of row 3 is locked, so the screen shows the unlock message in both
        // fields and swaps the copy and favourite items for the fab.
        openFromAll(3);
        screenView(R.id.imgRight).performClick();
        idle();
        String unlock = activity.getString(R.string.UNLOCK_ALL_MSG);
        assertEquals(unlock, copyText());
        assertEquals(unlock, description());
        assertFalse(menu().findItem(R.id.action_copy).isVisible());
        assertFalse(menu().findItem(R.id.action_favorite).isVisible());
        View fab = activity.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());

        // The fab starts the purchase, which the store answers unpaid.
        fab.performClick();
        assertEquals(activity.getString(R.string.MSG_NOT_PURCHASED), ShadowToast.getTextOfLatestToast());
        assertEquals(unlock, copyText());
    }
}
