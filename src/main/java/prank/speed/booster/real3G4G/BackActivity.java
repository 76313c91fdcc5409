/*
 * Shows an exit screen that offers a choice between leaving and returning to the splash screen,
 * above a four-column grid of promoted apps. The grid draws the shared list that MoreApps fills
 * from the network. Tapping a row opens that app's store page. A back press exits only if a second
 * one follows within two seconds.
 */
package prank.speed.booster.real3G4G;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BackActivity extends Activity {

    private GridView appGrid;
    private RecyclerView ad_exit_recycle_view;
    private TextView yes, no;

    /**
     * True only during the two seconds after a first back press. A second press in that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        doubleBackToExitPressedOnce = false;

        // The grid is a vertical GridLayoutManager with four columns, so a list of 10 apps fills
        // three rows of 4, 4 and 2.
        ad_exit_recycle_view = findViewById(R.id.ad_inter_recycle_view1);
        ad_exit_recycle_view.setHasFixedSize(true);
        ad_exit_recycle_view.setLayoutFrozen(true);
        GridLayoutManager llm = new GridLayoutManager(this, 4);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ad_exit_recycle_view.setLayoutManager(llm);

        // Both branches draw the same shared list. An exception thrown while reading its size is
        // caught and logged, and the confirm buttons are still bound below.
        try {
            if (Global.AdData.arrAdDataExit1.size() > 0) {
                showMoreApps();
            } else {
                showMoreApps();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        bindConfirmExit();

    }

    /**
     * The "yes" button only closes this screen. The "no" button starts SplashActivity and then
     * closes this screen, so back from the splash does not return here.
     */
    private void bindConfirmExit() {
        yes = findViewById(R.id.btnYes);
        no = findViewById(R.id.btnNo);

        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                startActivity(i);

                finish();

            }
        });
    }

    private void showMoreApps() {

        // onCreate already runs on the UI thread, so runOnUiThread runs this block at once rather
        // than posting it.
        runOnUiThread(new Runnable() {
            public void run() {
                // The adapter keeps a reference to the shared list, not a copy, so rows reflect
                // whatever that list holds when they are bound.
                BackActivityListAdapter adViewAdapter = new BackActivityListAdapter(getApplicationContext(), Global.AdData.arrAdDataExit1);
                ad_exit_recycle_view.setAdapter(adViewAdapter);
                ItemClickSupport.addTo(ad_exit_recycle_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // The position indexes the list the adapter was bound to, so a refresh
                        // that replaces the shared list still opens the app that the row shows.
                        gotoAppStore(adViewAdapter.data.get(position).getApp_name(), adViewAdapter.data.get(position).getPackage_name());
                    }
                });

            }
        });

    }

    /**
     * The first press sets the flag, shows a toast and posts a reset after 2000 ms. For example,
     * presses at 0 s and 1.5 s exit, but presses at 0 s and 2.5 s show the toast twice.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;

                }
            }, 2000);
        }

    }

    /**
     * It tries the market: scheme first, which a store app handles. If no activity accepts that
     * intent, startActivity throws ActivityNotFoundException and the same package id is opened as
     * a web page instead.
     */
    private void gotoAppStore(String appname, String packagename) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException ant) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }


    /**
     * A non-static inner class, so it can use the activity's getApplicationContext when it loads
     * icons.
     */
    public class BackActivityListAdapter extends RecyclerView.Adapter<AdViewHolderView> {

        /**
         * Starts as an empty list, so an adapter made with the no-argument constructor reports
         * zero items. That constructor also leaves context null.
         */
        ArrayList<Global.AdData> data = new ArrayList<>();
        Context context;
        int layoutResourceId;

        public BackActivityListAdapter(){};
        public BackActivityListAdapter(Context context, ArrayList<Global.AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_apps_back, parent, false);
            return new AdViewHolderView(v);

        }


        @Override
        public void onBindViewHolder(AdViewHolderView holder, int position) {

            final Global.AdData adData = data.get(position);
            // Picasso loads the icon from the address held in the row's data and sets it into the
            // row's image view when the load completes.
            Picasso.with(getApplicationContext()).load(adData.getApp_icon()).into(holder.appicon);
            holder.appname.setText(adData.getApp_name());
            // setTextSize with a bare float is in scaled pixels, so the label is 12sp.
            holder.appname.setTextSize(12);

        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


}
