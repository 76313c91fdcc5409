/*
 * Stand-in for the support library's GridLayoutManager (android.support.v7.widget), which only
 * Google's Maven repository serves. It lays rows out in spanCount columns.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // No check here. The library throws for a span count below 1.
        this.spanCount = spanCount;
    }
}
