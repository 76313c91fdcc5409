/*
 * Robolectric tests of SplashActivity's start. Each fetch test serves a data file from a local
 * MoreAppsServer, builds the splash screen, then polls until the shared list field has been
 * replaced by the answer. The last test checks that each button and Back start the expected
 * screen.
 */
package prank.speed.booster.real3G4G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: SplashActivity launched as the launcher would, with the more-apps stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This empty list serves as a marker, and it is compared by identity, not by contents.
     */
    private final ArrayList<Global.AdData> unanswered = new ArrayList<>();
    private HttpServer server;

    @Before
    public void resetList() {
        // An answer is detected by the field pointing at a different list, which works even when
        // the answer is empty.
        Global.AdData.arrAdDataExit1 = unanswered;
    }

    @After
    public void stopServer() {
        // The server is null when a test never started one.
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(Path data) throws Exception {
        // The server listens on the proxy port, so the app's HTTP requests reach it. The
        // http.proxyPort property must be set, or getInteger returns null and unboxing throws.
        server = MoreAppsServer.start(Integer.getInteger("http.proxyPort"), data);
    }

    /** Volley answers on its own thread and delivers on the main looper. */
    private void awaitAnswer() throws InterruptedException {
        // The test waits at most 10 s before failing.
        long deadline = System.currentTimeMillis() + 10000;
        while (Global.AdData.arrAdDataExit1 == unanswered && System.currentTimeMillis() < deadline) {
            // Idling lets the response, which was handed to the main looper, be delivered.
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives Volley's own thread time to run the request.
            Thread.sleep(20);
        }
        assertTrue("no answer from the more-apps server", Global.AdData.arrAdDataExit1 != unanswered);
    }

    @Test
    public void startFetchesTheMoreAppsList() throws Exception {
        serve(Paths.get("stubs/moreapps/apps.tsv"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitAnswer();

        List<Global.AdData> apps = Global.AdData.arrAdDataExit1;
        List<String> rows = Files.readAllLines(Paths.get("stubs/moreapps/apps.tsv"));
        // Every row of the data file must belong to the list the app asks for, since every row is
        // expected to appear.
        assertEquals(rows.size(), apps.size());
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i).split("\t");
            // Columns 1 to 3 map to name, package and icon, and column 0 is the list id.
            assertEquals(row[1], apps.get(i).getApp_name());
            assertEquals(row[2], apps.get(i).getPackage_name());
            assertEquals(row[3], apps.get(i).getApp_icon());
        }
    }

    @Test
    public void noRowsForTheListLeavesItEmpty() throws Exception {
        Path data = folder.newFile("apps.tsv").toPath();
        // The only row belongs to a list the app doesn't ask for. The server therefore answers
        // "not found" with no results.
        Files.write(data, "23\tOther\tprank.other\thttp://api.moreapps.example/other.png\n".getBytes());
        serve(data);
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitAnswer();

        // The list was replaced, since the wait passed, yet it holds no apps.
        assertTrue(Global.AdData.arrAdDataExit1.isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackOpensTheExitScreen() {
        // No server runs here, and nothing waits on the fetch.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int[] buttons = {R.id.btnRunning, R.id.btnSpeedBooster, R.id.btnSpeedOptimizer};
        Class<?>[] screens = {Running.class, Speed_Booster.class, Speed_Optimizer.class};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }

        splash.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
