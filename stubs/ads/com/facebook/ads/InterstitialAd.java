package com.facebook.ads;

import android.content.Context;

import standin.AdFill;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.later(() -> {
            if (AdFill.fills(InterstitialAd.class)) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    /** Shown, then closed by the user. */
    public boolean show() {
        AdFill.later(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
