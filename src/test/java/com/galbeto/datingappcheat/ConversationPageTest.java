package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galbeto.datingappcheat.fragments.MessagesFragment;

import org.junit.Test;

public class ConversationPageTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void groupsExpandToTheirChildrenAndAnOpenChildOpensMessages() {
        launch();
        showPage(2);
        ExpandableListView list = activity.findViewById(R.id.expandConverList);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 6, "the six groups");
        assertEquals("Miscellaneous", text(list.getChildAt(0), R.id.listGroupItem));
        assertEquals("Recovery and Negativity", text(list.getChildAt(5), R.id.listGroupItem));

        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> list.getChildCount() == 8, "the group's children");
        View open = list.getChildAt(1), locked = list.getChildAt(2);
        assertEquals("Keep it going", text(open, R.id.childListItem));
        assertFalse(lockShown(open));
        assertEquals("Change of topic", text(locked, R.id.childListItem));
        assertTrue(lockShown(locked));

        list.performItemClick(open, 1, 0);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        assertEquals("Okay, now I need the full story.", ((TextView) screenView(R.id.txtCopyText)).getText().toString());
    }
}
