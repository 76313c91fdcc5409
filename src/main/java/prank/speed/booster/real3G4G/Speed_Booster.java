/*
 * Runs a timed boost display as soon as the screen opens, with no user input. An image spins for
 * six seconds while five checkboxes tick one per second and a label counts up in steps of 20%. A
 * banner ad loads at once, and a full-screen interstitial loads alongside the countdown so that
 * the last step can show it. Each step is posted on one Handler that onDestroy clears.
 */
package prank.speed.booster.real3G4G;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Speed_Booster extends Activity {
    ImageView round;
    CheckBox chk1,chk2,chk3,chk4,chk5;
    TextView txtview;
    InterstitialAd fullad;
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_speed__booster);
        round=findViewById(R.id.round);
        // 490000 degrees over 6000 ms with a linear interpolator is about 81.7 degrees per
        // millisecond, a constant spin of roughly 1361 turns.
        round.animate().rotationBy(490000).setDuration(6000).setInterpolator(new LinearInterpolator()).start();
        chk1=findViewById(R.id.ch1);
        chk2=findViewById(R.id.ch2);
        chk3=findViewById(R.id.ch3);
        chk4=findViewById(R.id.ch4);
        chk5=findViewById(R.id.ch5);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        txtview=findViewById(R.id.txtview);
        // Loaded at creation so that it has the five seconds before the last step to become ready.
        fullad =new InterstitialAd(Speed_Booster.this);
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
                // After the ad is closed, a new one is requested so that it is ready for the next
                // show.
                fullad.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // The five steps run at 1000 ms intervals, each checking one more box and adding 20%, so
        // the step at 3000 ms shows chk1 to chk3 checked and "60% Boosted".
        handler.postDelayed(new Runnable() {
            public void run() {
                chk1.setChecked(true);
                txtview.setText("20% Boosted");
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            public void run() {
                chk2.setChecked(true);
                txtview.setText("40% Boosted");
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            public void run() {
                chk3.setChecked(true);
                txtview.setText("60% Boosted");
            }
        }, 3000);
        handler.postDelayed(new Runnable() {
            public void run() {
                chk4.setChecked(true);
                txtview.setText("80% Boosted");
            }
        }, 4000);
        handler.postDelayed(new Runnable() {
            public void run() {
                chk5.setChecked(true);
                txtview.setText("100% Boosted");
                // The ad is shown only if it has loaded by the fifth second. Otherwise the screen
                // just stays at 100%.
                if(fullad.isLoaded()) {
                    fullad.show();
                }
            }
        }, 5000);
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
