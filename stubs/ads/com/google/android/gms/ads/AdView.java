package com.google.android.gms.ads;

import android.content.Context;

import standin.AdFill;
import standin.AdSpace;

/** Stand-in for the Google Mobile Ads (AdMob) SDK (stubs/ads): only what the app calls, under the names it calls them. */
public class AdView extends AdSpace {
    private AdListener listener;

    public AdView(Context context) {
        super(context, 0, 50);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdFill.later(() -> {
            if (AdFill.fills(AdView.class)) {
                listener.d();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
