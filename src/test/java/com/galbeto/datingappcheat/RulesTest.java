/*
 * Tests the flow layout's row wrapping and the adapters' lock icons without the full app: a bare
 * Activity hosts the views and no server is used. The lock tests bind the same four JSON items
 * into each adapter and compare the visibility of each row's imgLocked, written as one string of
 * four values. setUp clears the static purchase flag before each test, because one test sets it
 * and the lock results depend on it.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.adapters.AllOpenersAdapter;
import com.galbeto.datingappcheat.adapters.ConversationAdapter;
import com.galbeto.datingappcheat.adapters.FavoritesAdapter;
import com.galbeto.datingappcheat.adapters.SearchAdapter;
import com.galbeto.datingappcheat.interfaces.ExpandableCallback;
import com.galbeto.datingappcheat.models.conversation.RecoveryAndNegativity;
import com.galbeto.datingappcheat.utility.PurchaseConstants;
import com.galbeto.datingappcheat.widgets.HorizontalFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * The rules the pages rest on: the flow layout's wrapping and the adapters' lock rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The luid values probe spacing: "1" and " 1" must show the lock while "2" and " 0 " hide it,
     * so a leading space must not stop a match with 1.
     */
    private static final String ITEMS = "[{\"item_title\":\"a\",\"luid\":\"1\"},{\"item_title\":\"b\",\"luid\":\" 0 \"},"
            + "{\"item_title\":\"c\",\"luid\":\"2\"},{\"item_title\":\"d\",\"luid\":\" 1\"}]";
    /**
     * The expected values are kept as Arrays.toString text, so a mismatch prints all four rows at
     * once.
     */
    private static final String LOCKED = Arrays.toString(new int[]{View.VISIBLE, View.GONE, View.GONE, View.VISIBLE});
    private static final String NONE = Arrays.toString(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});

    private Activity activity;

    @Before
    public void setUp() {
        // The flag is static and outlives a test; clearing it keeps aPurchaseHidesEveryLock from
        // leaking into the other tests.
        PurchaseConstants.isCheatsPurchased = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Margins are zero, so the positions checked below come from the widths and heights alone.
     */
    private View child(int width, int height) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return view;
    }

    @Test
    public void flowLayoutWrapsOntoANewRowWhenTheWidthRunsOut() {
        HorizontalFlowLayout flow = new HorizontalFlowLayout(activity);
        View a = child(100, 30), b = child(100, 40), c = child(100, 30), wide = child(500, 20);
        flow.addView(a);
        flow.addView(b);
        flow.addView(c);
        flow.addView(wide);
        // Width is exactly 250 and height is unspecified, so the layout picks its own height from
        // its rows.
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(0, a.getLeft());
        // Row one holds a at 0 to 100 and b at 100 to 200; c would end at 300, past 250, so it
        // wraps.
        assertEquals(100, b.getLeft());
        assertEquals(0, b.getTop());
        // c does not fit beside b: it starts the second row, under the first row's tallest child.
        assertEquals(0, c.getLeft());
        assertEquals(40, c.getTop());
        // A child wider than the layout gets a row of its own.
        assertEquals(0, wide.getLeft());
        // The second row is c's 30 tall, so wide starts at 40 + 30 = 70 and the total height is 70
        // + 20 = 90.
        assertEquals(70, wide.getTop());
        assertEquals(90, flow.getMeasuredHeight());
    }

    private <T> ArrayList<T> items(Class<T> type) {
        // TypeToken.getParameterized builds the ArrayList-of-type type that Gson needs at run
        // time, so every model class gets identical titles and luids.
        return new Gson().fromJson(ITEMS, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private String recyclerLocks(RecyclerView.Adapter adapter) {
        FrameLayout parent = new FrameLayout(activity);
        // A fresh holder is created and bound for each position, so no layout pass is needed and
        // all four items are read.
        int[] shown = new int[adapter.getItemCount()];
        for (int i = 0; i < shown.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            shown[i] = holder.itemView.findViewById(R.id.imgLocked).getVisibility();
        }
        return Arrays.toString(shown);
    }

    private String conversationLocks() {
        HashMap<String, ArrayList<?>> children = new HashMap<>();
        children.put("group", items(RecoveryAndNegativity.class));
        // One group holds the four items, so child positions 0 to 3 follow the JSON order.
        ExpandableListAdapter adapter = new ConversationAdapter(activity, new ArrayList<>(Collections.singletonList("group")), children, null);
        int[] shown = new int[4];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = adapter.getChildView(0, i, false, null, null).findViewById(R.id.imgLocked).getVisibility();
        }
        return Arrays.toString(shown);
    }

    @Test
    public void luidOneShowsTheLockAndTheOthersHideIt() {
        assertEquals(LOCKED, recyclerLocks(new AllOpenersAdapter(items(com.galbeto.datingappcheat.models.all.Result.class))));
        assertEquals(LOCKED, recyclerLocks(new SearchAdapter(items(com.galbeto.datingappcheat.models.search.Result.class))));
        assertEquals(LOCKED, conversationLocks());
        // Favourites never show the lock.
        assertEquals(NONE, recyclerLocks(new FavoritesAdapter(items(com.galbeto.datingappcheat.models.favorites.Result.class))));
    }

    @Test
    public void aPurchaseHidesEveryLock() {
        // With the flag set, even the luid 1 rows hide the lock.
        PurchaseConstants.isCheatsPurchased = true;
        assertEquals(NONE, recyclerLocks(new AllOpenersAdapter(items(com.galbeto.datingappcheat.models.all.Result.class))));
        assertEquals(NONE, recyclerLocks(new SearchAdapter(items(com.galbeto.datingappcheat.models.search.Result.class))));
        assertEquals(NONE, conversationLocks());
    }
}
