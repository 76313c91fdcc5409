/*
 * Application subclass that stores itself in a static field when created and builds a single
 * Volley request queue the first time a request is added through it. Its nested AdData holds one
 * app's name, package and icon URL, plus a static list of such entries. Code elsewhere replaces
 * that list with fetched results, and the exit screen reads it.
 */
package prank.speed.booster.real3G4G;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The application: holds the one Volley queue and the more-apps list shown on the exit screen.
 */
public class Global extends Application {

    private static Global mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized Global getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Every request added under the same tag can later be cancelled together through the
        // queue.
        req.setTag(tag);
        // The queue is built from the application context, so it outlives every activity, and
        // later calls reuse it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    /**
     * One app of the more-apps list.
     */
    public static class AdData {

        /**
         * Code that fills this list swaps in a new list rather than clearing the old one, so code
         * holding an earlier reference never sees the new entries.
         */
        public static ArrayList<AdData> arrAdDataExit1 = new ArrayList<>();

        private String app_name, package_name, app_icon;

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
