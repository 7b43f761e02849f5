package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.AdSpace;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new AdSpace(context, 0, 120);
    }
}
