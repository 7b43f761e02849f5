package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads (AdMob) SDK (stubs/ads): only what the app calls, under the names it calls them. */
public class AdRequest {
    public static class Builder {
        /** Adds a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
