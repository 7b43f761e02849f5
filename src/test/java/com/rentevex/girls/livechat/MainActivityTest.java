/*
 * Tests MainActivity's front-camera preview and its girls and call buttons. Before each test,
 * camera info is registered on ShadowCamera, with camera 0 facing back and camera 1 facing front.
 * The camera helper reads the activity's private camera field by reflection, so a rename of that
 * field breaks these tests. The tests follow the preview through pause and resume and check that
 * the menu opens without a preview when no front camera exists. They also follow each button
 * through the no-fill ad chain to its screen.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import standin.AdFill;

/** Job 4: the menu's front-camera preview and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void registerCameras() {
        AdFill.reset();
        // Clearing first keeps camera entries from earlier tests out of the list.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    private static Camera camera(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "camera");
    }

    @Test
    public void frontCameraPreviewAcrossPauseAndResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Camera id 1 was opened, so the front camera was picked rather than the first camera in
        // the list.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera first = camera(activity);
        assertEquals(90, shadowOf(first).getDisplayOrientation());
        assertTrue(shadowOf(first).isPreviewing());
        LinearLayout previewLayout = activity.findViewById(R.id.cPreview);
        CameraPreview preview = (CameraPreview) previewLayout.getChildAt(0);
        TestSupport.idle();
        // A height above zero after idling shows the preview container was measured and laid out.
        assertTrue(previewLayout.getHeight() > 0);
        // The girls button already carries an animation once setup ends.
        assertNotNull(activity.findViewById(R.id.girls).getAnimation());

        controller.pause();
        // Pause releases the camera.
        assertTrue(shadowOf(first).isReleased());

        controller.resume();
        Camera second = camera(activity);
        // Resume opens a new camera object, again with orientation 90.
        assertNotSame(first, second);
        assertEquals(90, shadowOf(second).getDisplayOrientation());
        // Robolectric's surface holder has no surface, so CameraPreview.startPreview stops there.
        assertFalse(shadowOf(second).isReleased());
        // The same preview view stays in the container, and resume adds no second one.
        assertSame(preview, previewLayout.getChildAt(0));
        assertEquals(1, previewLayout.getChildCount());
    }

    @Test
    public void withoutAFrontCameraTheMenuOpensWithNoPreview() {
        // Registers only a back camera, replacing the list from setUp.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();
        // With no front camera the field is null after pause and resume and no preview is added,
        // yet the girls button still reaches its screen.
        assertNull(camera(controller.get()));
        assertEquals(0, ((LinearLayout) controller.get().findViewById(R.id.cPreview)).getChildCount());
        controller.get().findViewById(R.id.girls).performClick();
        TestSupport.idle();
        assertEquals(GirlsListAct.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsRunTheAdChainToTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // girls leads to GirlsListAct, call leads to Home, and Back finishes the activity without
        // starting anything.
        activity.findViewById(R.id.girls).performClick();
        TestSupport.idle();
        assertEquals(GirlsListAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.call).performClick();
        TestSupport.idle();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
