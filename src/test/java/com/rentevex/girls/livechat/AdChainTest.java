/*
 * Runs AdManager and BannerAdManager under Robolectric, and AdFill decides before each run which
 * ad classes report a fill. setUp resets AdFill and builds a plain Activity whose shadow records
 * each started intent. Each test builds a manager and then drains the main looper with
 * TestSupport.idle or idleFor. It then checks the progress dialog, the started activities or the
 * banner container. assertTargetOpenedOnce pops entries off the queue of started intents, so each
 * check consumes what it sees and a later check sees only newer starts.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.rentevex.girls.livechat.f.AdManager;
import com.rentevex.girls.livechat.f.BannerAdManager;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.AdFill;

/** Jobs 7 and 8: the full-screen ad chain and the banner chain, through the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private Activity activity;
    private ShadowActivity shadow;
    /**
     * Tests compare this intent by identity with assertSame, so they pass only if the manager
     * starts this exact object.
     */
    private final Intent target = new Intent("target");

    @Before
    public void setUp() {
        // AdFill keeps its fills between tests, so resetting here gives every test a start with no
        // ad class filled, and the no-fill test depends on that.
        AdFill.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadow = shadowOf(activity);
    }

    /**
     * Pops two entries: the first must be the target itself and the second must be null, so a
     * chain that starts the target twice fails here.
     */
    private void assertTargetOpenedOnce() {
        assertSame(target, shadow.getNextStartedActivity());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void noFillEndsAtTheTargetWithoutTheProgressDialog() {
        // Building the manager with a target starts the chain at once, so the progress dialog is
        // already showing before the looper runs.
        new AdManager(activity, target);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.idle();
        assertTargetOpenedOnce();
        assertFalse(progress.isShowing());

        // With still no fill, showStartAppAd on a manager built without a target shows no new
        // dialog, because the latest dialog is still the same object, and it starts nothing.
        new AdManager(activity).showStartAppAd();
        TestSupport.idle();
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void eachFilledFullScreenAdOpensTheTargetWhenClosed() {
        Class<?>[] ads = {com.facebook.ads.InterstitialAd.class, com.google.android.gms.ads.InterstitialAd.class,
                StartAppAd.class};
        for (Class<?> ad : ads) {
            // Reset inside the loop so only the ad class under test is filled and fills from
            // earlier passes do not pile up.
            AdFill.reset();
            AdFill.fill(ad);
            new AdManager(activity, target);
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.idle();
            // The class name is the failure message, so a failure names the ad type that left the
            // progress dialog open.
            assertFalse(ad.getName(), progress.isShowing());
            assertTargetOpenedOnce();
        }
    }

    /**
     * Fills NativeAd with five texts and returns the dialog that replaces the progress dialog; at
     * 1000 ms the progress dialog is still the latest and at 1600 ms a new dialog shows, so the
     * switch falls between those two times.
     */
    private Dialog nativeAdDialog() {
        AdFill.fill(NativeAd.class);
        AdFill.nativeTexts("Title", "Body", "Friends", "Install", "Sponsored");
        new AdManager(activity, target);
        Dialog progress = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(progress, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void nativeAdDialogShowsTheAdAndClosesToTheTarget() {
        Dialog dialog = nativeAdDialog();
        String[] texts = {"Title", "Body", "Friends", "Install", "Sponsored"};
        int[] ids = {R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context,
                R.id.native_ad_call_to_action, R.id.native_ad_sponsored_label};
        for (int i = 0; i < ids.length; i++) {
            // texts and ids are paired by index: title, body, social context, call to action and
            // sponsored label.
            assertEquals(texts[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
        }
        // Nothing opens while the native dialog is up; only closing it opens the target.
        assertNull(shadow.getNextStartedActivity());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertTargetOpenedOnce();

        dialog = nativeAdDialog();
        // Dialog's back handling needs both the down and the up event before it cancels; this half
        // checks that leaving by Back also opens the target exactly once.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTargetOpenedOnce();
    }

    @Test
    public void bannerChainLeavesOneBanner() {
        // The same container is reused for three managers, and each count of 1 shows that a new
        // manager leaves one child rather than adding a second.
        LinearLayout container = new LinearLayout(activity);
        // With nothing filled the chain ends at a StartApp Banner.
        new BannerAdManager(activity, container);
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);

        // Fills add up within this test because nothing resets them: an AdView fill beats the
        // Banner, and a NativeBannerAd fill beats AdView while AdView is still filled.
        AdFill.fill(AdView.class);
        new BannerAdManager(activity, container);
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        AdFill.fill(NativeBannerAd.class);
        new BannerAdManager(activity, container);
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        assertFalse(container.getChildAt(0) instanceof AdView || container.getChildAt(0) instanceof Banner);
    }
}
