package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads (AdMob) SDK (stubs/ads): only what the app calls, under the names it calls them. */
public abstract class AdListener {
    /** Closed. */
    public void a() {
    }

    /** Opened. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    public void e() {
    }

    /** Clicked. */
    public void I() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
