/*
 * Fills a LinearLayout with one banner through a three-step chain started by the constructor. A
 * Facebook native banner comes first, then an AdMob banner if that errors, then a StartApp banner
 * if AdMob fails to load. Each step empties the container before adding its own view, so only the
 * latest attempt stays visible.
 */
package com.rentevex.girls.livechat.f;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.rentevex.girls.livechat.R;

public class BannerAdManager {
    Activity activity;
    NativeBannerAd fbBannerAd;
    AdView adMobBanner;
    Banner startAppBanner;


    public BannerAdManager(Activity activity, LinearLayout container) {
        this.activity = activity;
        loadFacebookBanner(activity, container);
    }

    /**
     * Final step, with no failure handling after it. It replaces whatever the container held with
     * a new StartApp banner.
     */
    private void addStartAppBanner(LinearLayout container) {
        container.removeAllViews();
        startAppBanner = new Banner(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(startAppBanner, layoutParams);
    }

    public void loadFacebookBanner(final Activity activity, final LinearLayout container) {
        // Cleared first so an earlier banner does not linger while the Facebook one loads.
        container.removeAllViews();
        fbBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fb_native_banner_ad_id));
        fbBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The same container is passed on, so AdMob's view takes the place that was left
                // empty.
                loadAdMobBanner(container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The banner is rendered with the HEIGHT_120 template. The container is cleared
                // again before adding so that only this view remains.
                View adView = NativeBannerAdView.render(activity, fbBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbBannerAd.loadAd();
    }

    /**
     * Second step. It adds the AdMob view to the container at once, before it has loaded, with
     * full width and wrapped height. A load failure replaces it with the StartApp banner.
     */
    public void loadAdMobBanner(final LinearLayout container) {
        container.removeAllViews();
        adMobBanner = new AdView(activity);
        adMobBanner.setAdSize(AdSize.m);
        adMobBanner.setAdUnitId(activity.getResources().getString(R.string.google_banner_ad));
        AdRequest adRequest = new AdRequest.Builder().a();
        adMobBanner.loadAd(adRequest);

        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // addStartAppBanner empties the container first, which also removes this AdMob
                // view.
                addStartAppBanner(container);
            }

            @Override
            public void a() {

            }

            @Override
            public void I() {

            }

            @Override
            public void e() {

            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        container.addView(adMobBanner, params);
    }
}
