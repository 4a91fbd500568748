/*
 * Tests the Conversation page's expandable list: the six groups from the server, one group
 * expanded to show an open child and a locked child, and the open child leading to the messages
 * screen. A second test builds a ConversationAdapter by hand with two empty groups and checks
 * which arrow view the adapter hands to its ExpandableCallback when a group expands.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galbeto.datingappcheat.adapters.ConversationAdapter;
import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.interfaces.ExpandableCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ConversationPageTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsExpandToTheirChildrenAndAnOpenChildOpensMessages() {
        launch();
        showPage(2);
        ExpandableListView list = activity.findViewById(R.id.expandConverList);
        // With every group collapsed the list shows one row per group, so six rows means all
        // groups have arrived.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 6, "the six groups");
        assertEquals("Miscellaneous", text(list.getChildAt(0), R.id.listGroupItem));
        assertEquals("Recovery and Negativity", text(list.getChildAt(5), R.id.listGroupItem));

        // Clicking flat position 0 expands the first group, whose two children then sit under its
        // header, giving eight rows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> list.getChildCount() == 8, "the group's children");
        // Flat positions 1 and 2 are the first group's two children, right under its header.
        View open = list.getChildAt(1), locked = list.getChildAt(2);
        assertEquals("Keep it going", text(open, R.id.childListItem));
        assertFalse(lockShown(open));
        assertEquals("Change of topic", text(locked, R.id.childListItem));
        assertTrue(lockShown(locked));

        // Flat position 1 is the open child, so clicking it opens its messages.
        list.performItemClick(open, 1, 0);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        assertEquals("Okay, now I need the full story.", ((TextView) screenView(R.id.txtCopyText)).getText().toString());
    }

    @Test
    public void expandingAGroupHandsOnThatGroupsArrow() {
        launch();
        // Empty child lists are enough, because only the group row and its arrow are checked.
        HashMap<String, ArrayList<?>> children = new HashMap<>();
        children.put("First", new ArrayList<>());
        children.put("Second", new ArrayList<>());
        View[] handedOn = new View[1];
        ExpandableListView list = new ExpandableListView(activity);
        list.setAdapter(new ConversationAdapter(activity, new ArrayList<>(Arrays.asList("First", "Second")), children,
                new ExpandableCallback() {
                    public void onGroupExpand(View arrow, int groupPosition) {
                        handedOn[0] = arrow;
                    }

                    public void onGroupCollapse(View arrow, int groupPosition) {
                    }
                }));
        // The list is never attached to a window, so it is measured and laid out by hand to create
        // the group rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        View first = list.getChildAt(0);
        list.performItemClick(first, 0, 0);
        // assertSame shows the callback got the arrow inside the clicked row, not an arrow from
        // another row.
        assertSame(first.findViewById(R.id.itemArrow), handedOn[0]);
    }
}
