package com.google.android.gms.ads;

import android.content.Context;

import standin.AdFill;

/** Stand-in for the Google Mobile Ads (AdMob) SDK (stubs/ads): only what the app calls, under the names it calls them. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdFill.later(() -> {
            if (AdFill.fills(InterstitialAd.class)) {
                listener.d();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    /** Shows the loaded ad: opened, then closed by the user. */
    public void b() {
        AdFill.later(() -> {
            listener.c();
            listener.a();
        });
    }
}
