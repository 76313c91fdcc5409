/*
 * Launcher screen that starts the more-apps fetch when created and opens one screen per button. On
 * Back it replaces itself with the exit screen.
 */
package prank.speed.booster.real3G4G;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: fetches the more-apps list and opens the three booster screens. Back opens the
 * exit screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This runs on every creation, so a recreated screen fetches again, and the result arrives
        // later.
        MoreApps.getAppInfo();
    }

    /**
     * These handlers are public, take one View and return void, which is the form Android requires
     * for a handler named in a layout's onClick attribute.
     */
    public void running(View v) {
        startActivity(new Intent(this, Running.class));
    }

    public void speedBooster(View v) {
        startActivity(new Intent(this, Speed_Booster.class));
    }

    public void speedOptimizer(View v) {
        startActivity(new Intent(this, Speed_Optimizer.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActivity.class));
        // Finishing removes the splash screen from the back stack; the exit screen's No button
        // starts a fresh one instead.
        finish();
    }
}
