/*
 * Stand-in for the ads SDK's AdListener (com.google.android.gms.ads), which only Google's Maven
 * repository serves.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
