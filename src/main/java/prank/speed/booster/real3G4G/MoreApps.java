/*
 * Fetches the promoted-app list over HTTP with Volley and rebuilds the shared
 * Global.AdData.arrAdDataExit1 list from the JSON reply. BackActivity later draws this list.
 * Requests go through the queue that Global owns.
 */
package prank.speed.booster.real3G4G;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps {
    public static void getAppInfo() {
        String tag_json_obj = "json_obj_req";
        String url = "http://api.moreapps.example/api/all/applist/" + 22;

        // Volley delivers both callbacks on the main thread, so the shared list is replaced on the
        // same thread that BackActivity reads it on.
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("More apps response", " " + response.toString());
                // The old list is dropped before parsing starts. If a later field is missing, the
                // exception is caught and the list keeps only the entries parsed before it. If
                // "User" is not "found", the list stays empty.
                Global.AdData.arrAdDataExit1 = new ArrayList<>();
                try {
                    JSONObject jobj = new JSONObject(response);
                    JSONObject djobj = jobj.getJSONObject("d");
                    if (djobj.getString("User").equalsIgnoreCase("found")) {
                        JSONArray jsonArray = djobj.getJSONArray("result");
                        // Each entry's "Link" is stored as the package name, which BackActivity
                        // puts into the store page id.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Global.AdData adData = new Global.AdData();
                            adData.setApp_name(object.getString("App_Name"));
                            adData.setPackage_name(object.getString("Link"));
                            adData.setApp_icon(object.getString("Icon"));
                            Global.AdData.arrAdDataExit1.add(adData);
                        }
                    }
                    Log.e("More Apps Array::", "" + Global.AdData.arrAdDataExit1.size());


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            // On a network or HTTP failure the shared list is left as it was and the error is only
            // logged.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Get More Apps  ", "Error: " + error.getMessage());
                error.getCause();
                error.printStackTrace();

            }

        });
        int socketTimeout = 20000;// 20 seconds
        // Each attempt waits 20000 ms. One retry is allowed, and with the default backoff
        // multiplier the retry waits longer than the first attempt.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // Adding request to request queue
        Global.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }
}
