/*
 * Shows a screen that lists the phone's maker and model, its connection type and its SIM carrier
 * names, and a banner ad. It also loads a full-screen interstitial ad. When the start image is
 * tapped, boost spins it and, over ten seconds, scrolls a three-line window through the status
 * texts in run. The last step restores the image, leaves full-screen mode and shows the
 * interstitial if it has loaded. Every timed step is posted on one Handler, and onDestroy clears
 * them.
 */
package prank.speed.booster.real3G4G;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Running extends Activity {
    TextView mo_name,internet,name,click,logdi;
    ImageView start;
    /**
     * Entry 0 is two blank lines, so the first window shows two empty lines before the first two
     * real steps.
     */
    String run[]={"\n\n","Checking original signal","Increasing Signal Speed","Add Amplified Signal","Increasing the Speed of Amplifier","Checking the Quality of Amplified Signal","Signal Boosted Successfully..."};
    InterstitialAd fullad;
    /**
     * Created while the activity is built on the main thread, so posted steps run on the UI thread
     * and may touch views.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_running);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        click=findViewById(R.id.click);
        internet=findViewById(R.id.internet);
        name=findViewById(R.id.name);
        mo_name=findViewById(R.id.mo_name);
        logdi=findViewById(R.id.logdi);
        start=findViewById(R.id.start);
        String manufacturer = Build.MANUFACTURER;
        mo_name.setText("Phone : "+manufacturer.toUpperCase()+" "+Build.MODEL+"\n");
        ConnectivityManager cm;
        NetworkInfo nInfo;
        String internet_connection = "";
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        nInfo = cm.getActiveNetworkInfo();
        // A network type that is neither Wi-Fi nor mobile leaves the string empty, so the label
        // reads "Internet : " with nothing after it.
        if (nInfo == null) {
            internet_connection = "Not Connected";
        } else if (nInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            internet_connection = "WIFI";
        } else if (nInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            internet_connection = "Mobile Data";
        }

        internet.setText("Internet : " + internet_connection);
        String operatorName_1 = "";
        // SubscriptionManager exists only from API 22, so older devices fall back to the single
        // network operator name from TelephonyManager.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            SubscriptionManager manager = (SubscriptionManager)getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if(subscriptionInfoList!=null && subscriptionInfoList.size()>0){
                int i = 0;
                for (SubscriptionInfo subscriptionInfo:subscriptionInfoList){
                    // The first subscription writes "SIM : name". A second one overwrites that
                    // with both names on separate lines. A third or later one changes nothing,
                    // because i is past both branches.
                    if (i==0){
                        operatorName_1 = subscriptionInfo.getCarrierName().toString();
                        name.setText("SIM : " + operatorName_1);
                    }else if(i==1){
                        name.setText("SIM 1 : " + operatorName_1 + "\n\nSIM 2 : " + subscriptionInfo.getCarrierName().toString());
                    }
                    i++;
                }
            }
        }else {
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            operatorName_1  = telManager.getNetworkOperatorName();
            name.setText("SIM : " + operatorName_1);
        }
        // The interstitial is loaded here so that it can be ready by the time boost reaches its
        // last step.
        fullad =new InterstitialAd(Running.this);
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
                // After the user closes the ad, a new one is requested, so a later show has one
                // ready.
                fullad.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }
    public void boost(View v){
        click.setVisibility(View.GONE);
        start.setImageResource(R.drawable.sig);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(this,R.anim.rotation);
        start.startAnimation(startRotateAnimation);
        // The steps run at 1, 3, 5, 7 and 9 seconds, and each moves the three-line window down by
        // one entry. For example, the step at 5000 ms shows run[2], run[3] and run[4].
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logdi.setText(run[0]+"\n"+run[1]+"\n"+run[2]);
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logdi.setText("\n\n"+run[1]+"\n"+run[2]+"\n"+run[3]);
            }
        }, 3000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logdi.setText("\n\n"+run[2]+"\n"+run[3]+"\n"+run[4]);
            }
        }, 5000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logdi.setText("\n\n"+run[3]+"\n"+run[4]+"\n"+run[5]);
            }
        }, 7000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logdi.setText("\n\n"+run[4]+"\n"+run[5]+"\n"+run[6]);
            }
        }, 9000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The final step shows the same last three entries as the step at 9 s but with one
                // leading newline instead of two. It also switches off full-screen mode, stops the
                // rotation and restores the start image.
                logdi.setText("\n"+run[4]+"\n"+run[5]+"\n"+run[6]);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                start.clearAnimation();
                start.setImageResource(R.drawable.start);
                // An ad that has not finished loading is skipped, not waited for.
                if (fullad.isLoaded()) {
                    fullad.show();
                }
            }
        }, 10000);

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
