/*
 * Stand-in for the ads SDK's InterstitialAd (com.google.android.gms.ads), which only Google's
 * Maven repository serves. It fetches no ad: it counts as loaded once loadAd was called, and
 * show() uses it up and tells its listener that the ad was closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        if (mAdListener != null) {
            // Called inside show(). The SDK calls it only once the shown ad is dismissed.
            mAdListener.onAdClosed();
        }
    }
}
