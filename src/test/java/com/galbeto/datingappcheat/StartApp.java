/*
 * Launches MainActivity against a freshly started API server, waits up to 20 seconds for the All
 * page's rows, prints the pager's page titles and each visible row, marks rows whose lock icon
 * shows, and saves the window as a PNG. The server is stopped in finally, so a failure at any step
 * still frees its port for the next run.
 */
package com.galbeto.datingappcheat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.datingappcheat.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.ApiServer;

/**
 * The app's start here (README): the stand-in API server, then MainActivity under Robolectric. It
 * prints the page titles and the All page's rows and saves a screenshot to target/. Not a test:
 * surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the activity, so the activity's first requests can reach
        // it.
        ApiServer server = ApiServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView rows = activity.findViewById(R.id.recycler_view);
            long end = System.currentTimeMillis() + 20000;
            // The loop ends once the list has an adapter and at least one child, or at the
            // deadline; after a timeout the run carries on and prints whatever rows exist.
            while ((rows.getAdapter() == null || rows.getChildCount() == 0) && System.currentTimeMillis() < end) {
                // Idling the main looper runs posted callbacks, and the short sleep gives the
                // network threads time to deliver their replies.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            ViewPager pager = activity.findViewById(R.id.pager);
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // Titles are joined with " | ", with no separator before the first one.
                titles.append(i == 0 ? "" : " | ").append(pager.getAdapter().getPageTitle(i));
            }
            System.out.println("Pages: " + titles);
            System.out.println("All page rows:");
            // Only rows the RecyclerView has laid out are printed, not every item in the adapter.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                boolean locked = row.findViewById(R.id.imgLocked).getVisibility() == View.VISIBLE;
                System.out.println("  " + ((TextView) row.findViewById(R.id.txtCheatLines)).getText() + (locked ? "  [locked]" : ""));
            }
            View window = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of
            // 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if target/ does not exist there.
            File png = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
