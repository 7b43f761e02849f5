/*
 * Beyond the two buttons, opens the first front-facing camera into a CameraPreview inside cPreview
 * and keeps the screen on. The camera is opened in onCreate, released in onPause and reopened in
 * onResume, and findFrontCamera decides each time whether one exists. A reopened camera is handed
 * to the preview view created in onCreate. Back requests a StartApp ad and then closes the screen.
 */
package com.rentevex.girls.livechat;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rentevex.girls.livechat.f.AdManager;
import com.rentevex.girls.livechat.f.BannerAdManager;

/**
 * Menu screen with a live front-camera preview, when the device has a front camera. Both buttons
 * pass their target intent to AdManager instead of starting it directly.
 */
public class MainActivity extends AppCompatActivity {
    Animation blinkAnimation;
    ImageView girlsButton;
    ImageView callButton;
    LinearLayout adLayout;

    @Override
    public void onBackPressed() {
        new AdManager(this).showStartAppAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        girlsButton = findViewById(R.id.girls);
        callButton = findViewById(R.id.call);
        adLayout = findViewById(R.id.ad_view);
        new BannerAdManager(this,adLayout);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        // Only the girls button blinks.
        girlsButton.startAnimation(blinkAnimation);

        girlsButton.setOnClickListener(v -> {
            Intent listIntent = new Intent(MainActivity.this, GirlsListAct.class);
            new AdManager(this,listIntent);
        });

        callButton.setOnClickListener(v -> {
            Intent homeIntent = new Intent(MainActivity.this, Home.class);
            new AdManager(this,homeIntent);
        });

        // The screen stays on while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;
        // Without a front camera the menu works without a preview.
        if (findFrontCamera() == -1) {
            return;
        }
        // findFrontCamera scans the cameras a second time here and returns the same index.
        camera = Camera.open(findFrontCamera());
        // A 90-degree rotation shows the preview upright on a portrait screen.
        camera.setDisplayOrientation(90);
        previewLayout = findViewById(R.id.cPreview);
        cameraPreview = new CameraPreview(context, camera);
        previewLayout.addView(cameraPreview);
        camera.startPreview();


    }
    /**
     * Returns the index of the first front-facing camera, or -1 when there is none. With a back
     * camera at 0 and a front camera at 1, for example, it returns 1.
     */
    private int findFrontCamera() {
        int cameraCount = 0;
        Camera.CameraInfo cam_info = new Camera.CameraInfo();
        int camid = -1;
        cameraCount = Camera.getNumberOfCameras();
        for ( int camIdx = 0; camIdx < cameraCount; ++camIdx ) {
            Camera.getCameraInfo( camIdx, cam_info );
            if ( cam_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {
                camid = camIdx;
                break;
            }
        }
        return camid;
    }
    private Context context;
    private Camera camera;
    private CameraPreview cameraPreview;
    private LinearLayout previewLayout;
    private Camera.PictureCallback createPictureCallback() {
        return new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
            }
        };
    }

    /**
     * The camera is released on every pause so that other apps can open it. onResume then finds it
     * null and reopens it, if there is a front camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
    @Override
    public void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, when the camera is already open, so the else
        // branch runs then.
        if (camera == null && findFrontCamera() != -1)
        {
            camera = Camera.open(findFrontCamera());
            camera.setDisplayOrientation(90);
            Camera.PictureCallback rawCallback = createPictureCallback();
            // The preview view from onCreate gets the newly opened camera instead of a new view
            // being made.
            cameraPreview.startPreview(camera);
            Log.d("nu","null");
        }
        else
        {
            Log.d("nu","no null");
        }
    }
    private void releaseCamera(){
        // stop and release camera
        if (camera != null){
            // Stopping the preview and clearing the callback come before release, and setting the
            // field to null is what makes onResume reopen the camera. A call when no camera is
            // open does nothing.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

}
