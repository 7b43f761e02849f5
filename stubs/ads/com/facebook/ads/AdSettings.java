package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (stubs/ads): only what the app calls. */
public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
