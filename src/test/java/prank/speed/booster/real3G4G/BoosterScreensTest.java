/*
 * Robolectric tests of Running, Speed_Booster and Speed_Optimizer. Each test builds the activity,
 * moves the main looper's clock forward in fixed steps, and checks the views that the screen
 * updates on its timers. Device facts such as maker, model, active SIM subscriptions and active
 * network are set through shadows before setup, since the expected texts are already in place when
 * setup returns.
 */
package prank.speed.booster.real3G4G;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** The three booster screens, each driven on the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class BoosterScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pauseAnimations() {
        // Keeps the view animations from running the clock ahead of the timed steps.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs, in order, every main-looper task that falls due within the given span.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Builds one active subscription per carrier, with ids starting at 1, in the order given.
     */
    private void sims(String... carriers) {
        SubscriptionInfo[] infos = new SubscriptionInfo[carriers.length];
        for (int i = 0; i < carriers.length; i++) {
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(i + 1).setCarrierName(carriers[i]).buildSubscriptionInfo();
        }
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    @Test
    public void runningShowsThePhoneAndStepsThroughItsBoost() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        sims("Carrier A");
        Running running = Robolectric.buildActivity(Running.class).setup().get();
        // The maker is shown upper-cased and the model as given, so "Acme" and "X1" become "ACME
        // X1".
        assertEquals("Phone : ACME X1\n", text(running.mo_name));
        assertEquals("Internet : Mobile Data", text(running.internet));
        assertEquals("SIM : Carrier A", text(running.name));

        ImageView start = running.start;
        start.performClick();
        assertEquals(View.GONE, running.click.getVisibility());
        assertEquals(R.drawable.sig, shadowOf(start.getDrawable()).getCreatedFromResId());
        // At 1, 3, 5, 7 and 9 s the last of the three lines is the next entry.
        for (int step = 0; step < 5; step++) {
            // The first wait reaches 1 s and each later one adds 2 s. Step 0 therefore expects
            // run[2], and step 4 at 9 s expects run[6].
            advance(step == 0 ? 1000 : 2000);
            // The text can begin with a newline, which makes the first element empty, so only the
            // last element is compared.
            String[] lines = text(running.logdi).split("\n");
            assertEquals(running.run[step + 2], lines[lines.length - 1]);
        }
        // At 10 s the whole log text is compared, and the start image is back.
        advance(1000);
        assertEquals("\n" + running.run[4] + "\n" + running.run[5] + "\nSignal Boosted Successfully...",
                text(running.logdi));
        assertEquals(R.drawable.start, shadowOf(start.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void runningNamesTheNetworkAndBothSims() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // With no active network the screen reports Not Connected.
        shadowOf(cm).setActiveNetworkInfo(null);
        sims("Carrier A", "Carrier B");
        Running running = Robolectric.buildActivity(Running.class).setup().get();
        assertEquals("Internet : Not Connected", text(running.internet));
        // With two SIMs each label is numbered, and the labels are separated by a blank line.
        assertEquals("SIM 1 : Carrier A\n\nSIM 2 : Carrier B", text(running.name));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A new activity is built because the network label appears at creation; the earlier one
        // would keep the old text.
        running = Robolectric.buildActivity(Running.class).setup().get();
        assertEquals("Internet : WIFI", text(running.internet));
    }

    @Test
    public void speedBoosterTicksOneBoxASecond() {
        Speed_Booster booster = Robolectric.buildActivity(Speed_Booster.class).setup().get();
        CheckBox[] boxes = {booster.chk1, booster.chk2, booster.chk3, booster.chk4, booster.chk5};
        for (int second = 1; second <= 5; second++) {
            advance(1000);
            for (int box = 0; box < boxes.length; box++) {
                // After n seconds exactly the first n boxes are checked.
                assertEquals(box < second, boxes[box].isChecked());
            }
            // The percentage is seconds times 20, so after 3 s the text reads "60% Boosted".
            assertEquals(second * 20 + "% Boosted", booster.txtview.getText().toString());
        }
    }

    @Test
    public void speedOptimizerStepsTheBarEveryTwoSeconds() {
        Speed_Optimizer optimizer = Robolectric.buildActivity(Speed_Optimizer.class).setup().get();
        Button[] buttons = {optimizer.bt1, optimizer.bt2, optimizer.bt3, optimizer.bt4};
        int green = context.getColor(R.color.green);
        ProgressBar progress = optimizer.progress;
        for (int step = 1; step <= 3; step++) {
            advance(2000);
            // Each 2 s step paints one more button green while the next one keeps its original
            // background.
            assertEquals(green, ((ColorDrawable) buttons[step - 1].getBackground()).getColor());
            assertFalse(buttons[step].getBackground() instanceof ColorDrawable);
            // The progress rises by 25 per step: 25 at 2 s, 50 at 4 s and 75 at 6 s.
            assertEquals(step * 25, progress.getProgress());
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 8 s the fourth button turns green, the bar is hidden and the toast appears.
        advance(2000);
        assertEquals(green, ((ColorDrawable) buttons[3].getBackground()).getColor());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Speed Optimized Successfully...", ShadowToast.getTextOfLatestToast());
    }
}
