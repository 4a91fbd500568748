/*
 * Checks the Favorites page. With nothing saved it shows the server's message. After one line is
 * marked favourite through RetrofitManager, it lists that line the next time it is shown, and the
 * messages screen opened from there offers copy but not favourite. A second test makes the server
 * fail and checks that the spinner goes away.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

import java.util.Collections;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FavoritesPageTest extends AppTestBase {

    /**
     * Set by the request's success callback and polled through waitFor, so the page is shown again
     * only after the server has answered.
     */
    private boolean toggled;

    @Test
    public void eachShowingFetchesTheFavoritesOrShowsTheServersMessage() {
        launch();
        showPage(3);
        TextView error = activity.findViewById(R.id.txtError);
        waitFor(() -> error.getVisibility() == View.VISIBLE, "the error text");
        assertEquals("You have no favorites yet", error.getText().toString());

        // The toggle goes straight to the server, not through the screen; item 101 is the one the
        // list then shows as "The coffee question".
        RetrofitManager.getInstance().setFavoriteItem("101", new RequestListener() {
            public void onSuccess(Response<ResponseBody> response, API_TYPE apiType) {
                toggled = true;
            }

            public void onFailure(Response<ResponseBody> response, API_TYPE apiType) {
            }

            public void onApiException(APIError e, Response<ResponseBody> response, API_TYPE apiType) {
            }
        }, activity, API_TYPE.TOGGLE_FAVORITE, false);
        waitFor(() -> toggled, "the favourite toggle");
        // Leaving for page 4 and coming back makes the page fetch again, since the fetch happens
        // each time it is shown.
        showPage(4);
        showPage(3);
        RecyclerView list = activity.findViewById(R.id.recycler_favorites);
        waitFor(() -> list.getChildCount() > 0, "the favourites");
        assertEquals(Collections.singletonList("The coffee question"), rowTitles(list));
        assertEquals(View.GONE, error.getVisibility());

        // Opened from Favorites, the messages screen offers copy but not favourite.
        tapRow(list, 0);
        waitFor(() -> screen() instanceof MessagesFragment, "the messages screen");
        Toolbar toolbar = activity.findViewById(R.id.toolbarMain);
        assertTrue(toolbar.getMenu().findItem(R.id.action_copy).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_favorite).isVisible());
    }

    @Test
    public void anErrorReplyTakesTheSpinnerAway() throws Exception {
        launch();
        // Errors start only after launch, so the All page loads normally and only the Favorites
        // fetch fails.
        serverAnswersErrors();
        showPage(3);
        RecyclerView list = activity.findViewById(R.id.recycler_favorites);
        waitFor(() -> !progressShown(list), "the spinner to go");
    }
}
