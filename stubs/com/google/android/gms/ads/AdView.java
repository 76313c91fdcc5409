/*
 * Stand-in for the ads SDK's AdView (com.google.android.gms.ads), which only Google's Maven
 * repository serves. A plain view that fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
