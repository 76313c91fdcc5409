/*
 * Runs a timed optimization display as soon as the screen opens. Every two seconds one of four
 * buttons turns green and a progress bar advances by 25. At 8 seconds the bar is hidden and a
 * toast reports success. One second later the full-screen interstitial, loaded during onCreate, is
 * shown if it is ready. A banner ad loads at once, and all steps are posted on one Handler that
 * onDestroy clears.
 */
package prank.speed.booster.real3G4G;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Speed_Optimizer extends Activity {
    Button bt1,bt2,bt3,bt4;
    ProgressBar progress;
    InterstitialAd fullad;
    /**
     * A field initializer runs on the main thread when the activity is built, so the posted steps
     * run on the UI thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_speed__optimizer);
        bt1=findViewById(R.id.bt1);
        bt2=findViewById(R.id.bt2);
        bt3=findViewById(R.id.bt3);
        bt4=findViewById(R.id.bt4);
        progress=findViewById(R.id.progress);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Requested at creation, giving it nine seconds to load before the last step checks it.
        fullad =new InterstitialAd(Speed_Optimizer.this);
        fullad.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        fullad.loadAd(adRequest1);
        fullad.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                // After the ad is closed, a new one is requested so that another is ready.
                fullad.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // Steps at 2000, 4000, 6000 and 8000 ms turn bt1 to bt4 green and set progress to 25, 50,
        // 75 and 100. For example, at 6000 ms three buttons are green and the bar reads 75.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt1.setBackgroundColor(getResources().getColor(R.color.green));
                progress.setProgress(25);
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt2.setBackgroundColor(getResources().getColor(R.color.green));
                progress.setProgress(50);
            }
        }, 4000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt3.setBackgroundColor(getResources().getColor(R.color.green));
                progress.setProgress(75);
            }
        }, 6000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt4.setBackgroundColor(getResources().getColor(R.color.green));
                progress.setProgress(100);
                // The bar is set to 100 and then hidden in the same step, so the full bar is never
                // drawn.
                progress.setVisibility(View.GONE);
                Toast.makeText(Speed_Optimizer.this,"Speed Optimized Successfully...",Toast.LENGTH_SHORT).show();
            }
        }, 8000);
        // This step runs one second after the toast, so the interstitial does not appear at the
        // same moment as the success message.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullad.isLoaded()) {
                    fullad.show();
                }
            }
        }, 9000);
    }
    public void mmm(View v){
    }
    /**
     * Drops the steps still pending, so a screen that the user has left runs none of them and
     * shows no ad.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
