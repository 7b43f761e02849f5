package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK (stubs/ads): only what the app calls. */
public class Ad {
}
