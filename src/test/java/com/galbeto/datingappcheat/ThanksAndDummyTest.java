/*
 * Checks two small parts: the thanks page's WebView, with its loaded URL, its mixed-content
 * setting and its link handling, and DummyAdapter showing one row per model title.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.adapters.DummyAdapter;
import com.galbeto.datingappcheat.models.DummyModel;

import org.junit.Test;

import java.util.Arrays;

public class ThanksAndDummyTest extends AppTestBase {

    @Test
    public void theThanksPageLoadsItsUrl() {
        launch();
        showPage(5);
        WebView page = activity.findViewById(R.id.thanksWebView);
        // The last loaded URL must be THANKS_URL exactly, and mixed content must never be allowed.
        assertEquals(activity.getString(R.string.THANKS_URL), shadowOf(page).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // A link that no installed app opens leaves the page as it is.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an activity with no match throw; a true result here
        // means the client took over the link, so the WebView does not load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=x"));
    }

    @Test
    public void dummyAdapterShowsEachTitle() {
        launch();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DummyAdapter(Arrays.asList(new DummyModel("First"), new DummyModel("Second"))));
        // A fixed 400 by 800 measure and layout lets the RecyclerView create its rows without
        // being attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        assertEquals(Arrays.asList("First", "Second"), rowTitles(list));
    }
}
