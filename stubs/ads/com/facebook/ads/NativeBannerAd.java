package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
