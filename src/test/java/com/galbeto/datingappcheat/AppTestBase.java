package com.galbeto.datingappcheat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.datingappcheat.Activities.MainActivity;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;
import stubs.store.AppStore;

/**
 * Starts the stand-in API server for each test, with fresh state and nothing purchased, and drives
 * MainActivity as a user would, on a screen tall enough for every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppTestBase {

    protected ApiServer server;
    private HttpServer erring;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Static fields outlive a single test, so each test starts with nothing purchased and no
        // kept RetrofitManager instance.
        PurchaseConstants.isCheatsPurchased = false;
        AppStore.answerPaid(false);
        RetrofitManager.retrofitManager = null;
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        if (erring != null) {
            erring.stop(0);
        }
    }

    /**
     * From now on every call gets HTTP 500, from a server in the stand-in's place.
     */
    protected void serverAnswersErrors() throws IOException {
        server.stop();
        erring = HttpServer.create(new InetSocketAddress("localhost", URI.create(Constants.BASE_URL).getPort()), 0);
        erring.createContext("/", exchange -> {
            // A length of -1 sends no body, so the reply is a bare 500.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        erring.start();
    }

    /**
     * Whether the progress layout that stands beside the list is showing.
     */
    protected static boolean progressShown(View list) {
        return ((View) list.getParent()).findViewById(R.id.material_progress).getVisibility() == View.VISIBLE;
    }

    /**
     * Launches the app and waits until the All page shows its rows.
     */
    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0, "the All page's rows");
        return activity;
    }

    protected static void idle() {
        // Robolectric's paused main looper runs queued tasks only when told to; this runs them and
        // moves its clock on by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void waitFor(BooleanSupplier condition, String what) {
        // Ten seconds of wall time. Replies come from a real server on other threads, so the loop
        // both idles the looper and sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle lets work posted by the last step settle before the caller asserts.
        idle();
    }

    /**
     * Moves the pager to the page one step at a time, as swipes do.
     */
    protected void showPage(int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        while (pager.getCurrentItem() != page) {
            // One page at a time, so every page in between is created and left just as a swipe
            // would leave it.
            pager.setCurrentItem(pager.getCurrentItem() + (page > pager.getCurrentItem() ? 1 : -1));
            idle();
        }
    }

    /**
     * Taps the row at the adapter position with a touch down and up.
     */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // 10 px inside the row's top-left corner, so the touch lands on that row. The row must
        // already be laid out, or findViewByPosition returns null.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms between down and up, well under the long-press delay, so the detector sees a
        // single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are read, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtCheatLines)).getText().toString());
        }
        return titles;
    }

    protected static boolean lockShown(View row) {
        return row.findViewById(R.id.imgLocked).getVisibility() == View.VISIBLE;
    }

    /**
     * The screen put in the container over the pager, or null.
     */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected <T extends View> T screenView(int id) {
        // Throws when no screen is shown, since screen() is then null.
        return screen().getView().findViewById(id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
