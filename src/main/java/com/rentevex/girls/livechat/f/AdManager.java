/*
 * Runs a chain of full-screen ads and then, optionally, launches a pending activity. The
 * two-argument constructor shows a blocking "Please Wait" dialog and starts with a Facebook
 * interstitial. A load error there falls through to a Facebook native ad shown in a full-screen
 * dialog, then to an AdMob interstitial, and finally to StartApp. Whichever exit is reached first
 * starts pendingIntent and clears it, so later callbacks do not start it again. Each load success
 * pauses Home's videos when Home is the host.
 */
package com.rentevex.girls.livechat.f;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.rentevex.girls.livechat.Home;
import com.rentevex.girls.livechat.R;

import java.util.ArrayList;
import java.util.List;

public class AdManager  {
    Activity activity;
    StartAppAd startAppAd;
    /**
     * The activity to open after the ad. Every exit path starts it only if it is non-null and then
     * sets it to null. DialogKeyListener reads and clears it in the same way.
     */
    Intent pendingIntent;
    LinearLayout adView;
    ImageView closeButton;
    NativeAd fbNativeAd;
    /**
     * Only the two-argument constructor creates this dialog, yet the load callbacks dismiss it, so
     * the load methods expect that constructor to have run.
     */
    ProgressDialog progressDialog;
    NativeAdLayout nativeAdContainer;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd fbInterstitial;

    /**
     * Shows a non-cancelable wait dialog right away and starts the chain. The dialog stays up
     * until an ad loads or a later step dismisses it.
     */
    public AdManager(Activity activity, Intent intent) {
        startAppAd = new StartAppAd(activity);
        this.activity = activity;
        this.pendingIntent = intent;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        loadFacebookInterstitial(activity);
    }



    /**
     * Sets up only startAppAd, with no wait dialog and no pending intent, which is enough for
     * handleBackPress and showStartAppAd.
     */
    public AdManager(Activity activity) {
        startAppAd = new StartAppAd(activity);
        this.activity = activity;

    }

    /**
     * Last step of the chain. When an ad is received, it dismisses the wait dialog and shows the
     * ad at once. On failure, it dismisses the dialog and goes straight to the pending activity,
     * if there is one.
     */
    private void loadStartAppAd(final Activity activity) {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The exact class is compared, so a subclass of Home would not pause.
                // Home.instance has to be set whenever Home is the host.
                if (activity.getClass().equals(Home.class)) {
                    Home.instance.pauseCurrentVideos();
                }
                progressDialog.dismiss();
                Log.e("FullScreenClass", "onReceiveAd: adloaded");
                showStartAppAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("FullScreenClass", "onReceiveAd: adfailed");
                progressDialog.dismiss();
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }
        });
    }

    /**
     * Builds the full-screen dialog from the loaded native ad, then posts DialogTask 1500 ms
     * later. DialogTask dismisses the wait dialog, shows the ad and hooks up the back key. If the
     * ad is not loaded, nothing is built or posted.
     */
    private void showFacebookNativeAd(final Activity activity) {
        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.fullscreen_ad);
            renderNativeAd(fbNativeAd, dialog);
            new Handler().postDelayed(new DialogTask(AdManager.this, dialog, activity), 1500);
        }
    }

    /**
     * Third step, reached from the native ad's onError. The ad unit and the test id come from
     * string resources, and the wait dialog stays up until this listener's d() callback or
     * StartApp dismisses it.
     */
    public void loadAdMobInterstitial(final Activity activity) {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(activity.getResources().getString(R.string.google_fullscreen_ads_id));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.b(activity.getResources().getString(R.string.google_test_id));
        adMobInterstitial.loadAd(requestBuilder.a());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void c() {

            }

            @Override
            public void d() {
                // Like the other load paths, this pauses Home's videos first, and then closes the
                // wait dialog before calling b() on the interstitial.
                if (activity.getClass().equals(Home.class)) {
                    Home.instance.pauseCurrentVideos();
                }
                progressDialog.dismiss();
                adMobInterstitial.b();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hands over to StartApp; the wait dialog is still showing at this point, and
                // loadStartAppAd dismisses it on either outcome.
                loadStartAppAd(activity);
            }

            @Override
            public void a() {
                // This is the only callback in this listener that leads on to the pending
                // activity.
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void I() {
            }

            @Override
            public void e() {
            }
        });
    }

    /**
     * Second step, reached from the interstitial's onError. It registers the device id from the
     * fbaddtestdevice resource as a test device before loading. A load error moves on to the AdMob
     * interstitial, and success renders the ad through showFacebookNativeAd.
     */
    public void loadFacebookNative(final Activity activity) {

        // Kept in a field so that showFacebookNativeAd can check isAdLoaded and renderNativeAd can
        // bind it.
        fbNativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_custom));

        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));

        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                loadAdMobInterstitial(activity);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (activity.getClass().equals(Home.class)) {
                    Home.instance.pauseCurrentVideos();
                }
                Log.e("FBINterNative", "Add Loaded");
                showFacebookNativeAd(activity);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        fbNativeAd.loadAd();
    }

    /**
     * First step of the chain. It shows the interstitial as soon as it loads, and starts the
     * pending activity when the interstitial is dismissed; a load error moves on to the native ad.
     */
    public void loadFacebookInterstitial(final Activity activity) {
        fbInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_fullscreen));

        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                Log.e("FullScreenClass", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                Log.e("FullScreenClass", "Interstitial ad dismissed.");
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                Log.e("FullScreenClass", "Interstitial ad failed to load: " + adError.getErrorMessage());
                loadFacebookNative(activity);

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (activity.getClass().equals(Home.class)) {
                    Home.instance.pauseCurrentVideos();
                }
                Log.d("FullScreenClass", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                progressDialog.dismiss();
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                Log.d("FullScreenClass", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                Log.d("FullScreenClass", "Interstitial ad impression logged!");
            }
        });

        fbInterstitial.loadAd();
    }

    /**
     * Meant for the host's back handler. It works with either constructor, since both create
     * startAppAd.
     */
    public void handleBackPress() {
        startAppAd.onBackPressed();
    }

    /**
     * Also public, so a host can show a StartApp ad directly. Whether the ad is later hidden or
     * never displayed, the pending activity starts, so navigation does not depend on the ad
     * appearing.
     */
    public void showStartAppAd() {
        if (activity.getClass().equals(Home.class)) {
            Home.instance.pauseCurrentVideos();
        }
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adHidden(Ad ad) {
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }
        });
    }

    /**
     * Fills the facebook_ad_view layout inside the dialog's native_ad_container with the ad's
     * texts and registers it for clicks. The close button dismisses the dialog and starts the
     * pending activity, the same exit the back key gives through DialogKeyListener.
     */
    private void renderNativeAd(NativeAd ad, final Dialog dialog) {
        // Drops any earlier registration so the ad can be bound to the newly inflated view.
        ad.unregisterView();
        nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_ad_view, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        closeButton = adView.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }
        });
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, nativeAdContainer);
        // The options view is rebuilt on each render and placed at index 0 of an emptied
        // container, so copies do not stack.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // Without a call to action the button is hidden but keeps its space; its text is set
        // either way.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
