package com.startapp.android.publish.ads.banner;

import android.app.Activity;

import standin.AdSpace;

/** Stand-in for the StartApp SDK (stubs/ads): only what the app calls. */
public class Banner extends AdSpace {
    public Banner(Activity activity) {
        super(activity, 0, 50);
    }
}
