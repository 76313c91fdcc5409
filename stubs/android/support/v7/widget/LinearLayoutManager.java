/*
 * Stand-in for the support library's LinearLayoutManager (android.support.v7.widget), which only
 * Google's Maven repository serves. It lays rows out in one column, top to bottom.
 */
package android.support.v7.widget;

public class LinearLayoutManager {

    public static final int VERTICAL = 1;

    int spanCount = 1;

    /**
     * Rows always run top to bottom here; the stand-in lays out no other orientation.
     */
    public void setOrientation(int orientation) {
    }
}
