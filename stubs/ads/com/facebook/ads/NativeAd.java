package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.AdFill;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class NativeAd implements Ad {
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.later(() -> {
            loaded = AdFill.fills(getClass());
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return AdFill.nativeText(0);
    }

    public String getAdBodyText() {
        return AdFill.nativeText(1);
    }

    public String getAdSocialContext() {
        return AdFill.nativeText(2);
    }

    public String getAdCallToAction() {
        return AdFill.nativeText(3);
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return AdFill.nativeText(4);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
