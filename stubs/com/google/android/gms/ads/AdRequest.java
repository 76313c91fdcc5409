/*
 * Stand-in for the ads SDK's AdRequest (com.google.android.gms.ads), which only Google's Maven
 * repository serves. It carries nothing: the stand-in fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
