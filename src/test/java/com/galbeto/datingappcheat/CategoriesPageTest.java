/*
 * Drives the Categories page: the tags show as chips in a HorizontalFlowLayout, the chips come
 * back after the pager recreates the page, and a chip opens a list of that category's items whose
 * rows open the messages screen.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.datingappcheat.fragments.CategoryDetailFragment;
import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.widgets.HorizontalFlowLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoriesPageTest extends AppTestBase {

    @Test
    public void tagsShowAsChipsAndAChipListsItsItemsThatOpenMessages() {
        launch();
        showPage(1);
        HorizontalFlowLayout chips = activity.findViewById(R.id.flowLayout);
        waitFor(() -> chips.getChildCount() > 0, "the chips");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            titles.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Openers", "Funny", "Compliments", "Follow ups"), titles);

        // Its view is made anew when the pager comes straight back to it from three pages on.
        showPage(4);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // One idle lets the recreated page lay out; a count of exactly four shows the chips were
        // added again and not doubled.
        idle();
        // The layout is looked up again because the one found earlier belongs to the discarded
        // view.
        HorizontalFlowLayout rebuilt = activity.findViewById(R.id.flowLayout);
        assertEquals(4, rebuilt.getChildCount());

        // Chip 2 is "Compliments", whose items are the two compliment lines checked below.
        rebuilt.getChildAt(2).performClick();
        // The wait needs both the new screen and its rows, since the items arrive after the screen
        // is shown.
        waitFor(() -> screen() instanceof CategoryDetailFragment
                && ((RecyclerView) screenView(R.id.recycler_view)).getChildCount() > 0, "the category's items");
        RecyclerView items = screenView(R.id.recycler_view);
        assertEquals(Arrays.asList("Smile compliment", "Style compliment"), rowTitles(items));

        tapRow(items, 0);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        assertEquals("Your smile in the second photo made my day a little better.",
                ((TextView) screenView(R.id.txtCopyText)).getText().toString());
    }
}
