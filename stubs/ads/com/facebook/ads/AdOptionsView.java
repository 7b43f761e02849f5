package com.facebook.ads;

import android.content.Context;

import standin.AdSpace;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class AdOptionsView extends AdSpace {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context, 24, 24);
    }
}
