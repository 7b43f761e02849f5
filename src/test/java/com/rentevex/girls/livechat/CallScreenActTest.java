/*
 * Drives CallScreenAct under Robolectric: the category fetch from a local MediaHost, the
 * permission gate on the call button and the exit dialog shown on Back. Constants.categories and
 * AdFill are static, so reset clears both before each test to stop state carrying over. stopHost
 * shuts down any host a test started.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.rentevex.girls.livechat.helper.Constants;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.AdFill;
import standin.MediaHost;

/** Job 3: the call screen's category fetch, its call button and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenActTest {
    private MediaHost host;

    @Before
    public void reset() {
        // A new list replaces the old one, so the waitFor below counts only this test's
        // categories.
        Constants.categories = new ArrayList<>();
        AdFill.reset();
    }

    @After
    public void stopHost() {
        // Only the fetch test starts a host; the other tests leave the field null.
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void fetchFillsCategoriesFromTheHost() throws Exception {
        // Four image paths in two folders; the test expects one category per folder, named after
        // the folder and in folder order, with both of that folder's images under it.
        host = TestSupport.mediaHost("Image_Master/images/Blonde/a.jpg", "Image_Master/images/Blonde/b.jpg",
                "Image_Master/images/Brunette/c.jpg", "Image_Master/images/Brunette/d.jpg");
        Robolectric.buildActivity(CallScreenAct.class).setup();
        // The fetch finishes off the main thread, so the test polls until two categories exist
        // rather than idling the looper.
        TestSupport.waitFor(() -> Constants.categories.size() == 2);
        assertEquals("Blonde", Constants.categories.get(0).getCategoryName());
        assertEquals("Brunette", Constants.categories.get(1).getCategoryName());
        assertEquals(2, Constants.categories.get(1).getImagesData().size());
        // The image link is the base URL joined to the served path, here the second file in the
        // Brunette folder.
        assertEquals("https://media-host.example/Image_Master/images/Brunette/d.jpg",
                Constants.categories.get(1).getImagesData().get(1).getImageLink());
    }

    @Test
    public void callButtonAsksForPermissionsThenRunsTheAdChain() {
        CallScreenAct activity = Robolectric.buildActivity(CallScreenAct.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Without permissions the first click gives a request with code 1 for two permissions.
        // Robolectric records that request as a started REQUEST_PERMISSIONS intent, and nothing
        // else starts.
        activity.findViewById(R.id.live_video_call).performClick();
        TestSupport.idle();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        // Once camera and storage are granted, the same click runs the no-fill ad chain and ends
        // at MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.live_video_call).performClick();
        TestSupport.idle();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitDialogAndNoStays() {
        CallScreenAct activity = Robolectric.buildActivity(CallScreenAct.class).setup().get();
        // Back shows a dialog with a banner in its ad_view instead of leaving the screen.
        activity.onBackPressed();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LinearLayout adView = dialog.findViewById(R.id.ad_view);
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof Banner);

        // No closes the dialog and the activity keeps running.
        dialog.findViewById(R.id.bt_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
