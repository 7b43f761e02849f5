package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads (AdMob) SDK (stubs/ads): only what the app calls, under the names it calls them. */
public class AdSize {
    /** The smart banner size. */
    public static final AdSize m = new AdSize();
}
