package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

/** Stand-in for the StartApp SDK (stubs/ads): only what the app calls. */
public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
    }
}
