/*
 * Shows a live camera preview on this surface view. The holder callbacks registered in the
 * constructor start the preview when the surface is created and restart it whenever the surface
 * changes. startPreview stops the current preview, swaps in the given camera and attaches it to
 * the holder. surfaceDestroyed does nothing, so this class never stops or releases the camera
 * itself.
 */
package com.rentevex.girls.livechat;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera mCamera) {
        super(context);
        camera = mCamera;
        holder = getHolder();
        // Registering this view as the callback is what drives surfaceCreated and surfaceChanged;
        // without it the preview would never start.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (IOException e) {
            Log.d("View", "Error setting camera preview: " + e.getMessage());
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public void startPreview(Camera mCamera) {
        // With no surface yet there is nothing to draw on; surfaceChanged calls back here once the
        // surface exists.
        if (this.holder.getSurface() == null) {
            return;
        }
        try {
            // The old preview is stopped before the display is re-pointed. Any exception is
            // ignored, including the one thrown when no camera has been set yet.
            this.camera.stopPreview();
        } catch (Exception ignored) {
        }
        setCamera(mCamera);
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (Exception e) {
            Log.d("View", "Error starting camera preview: " + e.getMessage());
        }
    }

    public void setCamera(Camera newCamera) {
        camera = newCamera;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarts with the same camera so the preview follows the new surface size or format.
        startPreview(camera);
    }
}
