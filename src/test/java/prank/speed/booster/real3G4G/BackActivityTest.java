/*
 * Robolectric tests of the exit screen. Each test fills the shared more-apps list with made-up
 * apps, then builds a fresh BackActivity. They check the grid rows and where a row tap leads. They
 * also check the Yes and No buttons and that Back finishes the screen only when pressed twice
 * within a short window.
 */
package prank.speed.booster.real3G4G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The exit screen: its grid of more apps, its buttons and its double Back. */
@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    private static BackActivity open(String... packages) {
        // The list is static and survives between tests, so each test installs its own fresh list
        // before building the screen.
        Global.AdData.arrAdDataExit1 = new ArrayList<>();
        for (String packageName : packages) {
            Global.AdData app = new Global.AdData();
            app.setApp_name("App " + packageName);
            app.setPackage_name(packageName);
            app.setApp_icon("http://api.moreapps.example/icons/" + packageName + ".png");
            Global.AdData.arrAdDataExit1.add(app);
        }
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Runs the tasks that setup queued on the main looper, so the screen has settled before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return back;
    }

    private static String started(BackActivity back) {
        // Each call consumes one started intent, so call it once per expected start.
        return shadowOf(back).getNextStartedActivity().getDataString();
    }

    @Test
    public void gridShowsTheAppsAndATapOpensTheirStorePage() {
        BackActivity back = open("a.one", "b.two", "c.three");
        RecyclerView grid = back.findViewById(R.id.ad_inter_recycle_view1);
        // With three apps the grid has three children, and child index equals adapter position.
        assertEquals(3, grid.getChildCount());
        for (int row = 0; row < 3; row++) {
            TextView name = grid.getChildAt(row).findViewById(R.id.txtname);
            assertEquals(Global.AdData.arrAdDataExit1.get(row).getApp_name(), name.getText().toString());
        }

        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=b.two", started(back));

        // Where nothing handles market links, the web page opens.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        // This registers an activity that handles only VIEW intents with the http scheme.
        shadowOf(back.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(back.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on, startActivity throws when no activity resolves the intent. The
        // market link therefore fails, and the screen falls back to the http link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(2).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=c.three", started(back));
    }

    @Test
    public void yesFinishesAndNoReturnsToTheSplashScreen() {
        BackActivity back = open();
        // With an empty list the grid has no rows.
        assertEquals(0, ((RecyclerView) back.findViewById(R.id.ad_inter_recycle_view1)).getChildCount());
        back.findViewById(R.id.btnYes).performClick();
        assertTrue(back.isFinishing());

        // A new screen is needed because the first one is already finishing.
        back = open();
        back.findViewById(R.id.btnNo).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        BackActivity back = open("a.one");
        back.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());

        // The clock moves exactly 2000 ms, and the next press still only shows the toast. A 2000
        // ms gap therefore counts as too late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Clearing the toasts makes the next assertion see a new toast rather than the earlier
        // one.
        ShadowToast.reset();
        back.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());

        // No time passes before this press, so it falls inside the window and finishes the screen.
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
