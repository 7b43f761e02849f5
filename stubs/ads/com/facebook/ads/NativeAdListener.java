package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
