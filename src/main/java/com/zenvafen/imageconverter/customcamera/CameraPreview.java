package com.zenvafen.imageconverter.customcamera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import timber.log.Timber;

/**
 * Surface that shows the live picture of an android.hardware.Camera. The activity opens and
 * releases the camera; this view only attaches it to its surface and starts its preview.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The surface changed size or format: the preview must be restarted on it.
        refreshCamera(camera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The activity stops and releases the camera.
    }

    /**
     * Moves the preview to another camera (or the same one after a change): the old preview is
     * stopped, then the new camera is attached and started. The old camera may already be
     * released, so stopping it may fail.
     */
    public void refreshCamera(Camera camera) {
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (RuntimeException e) {
                Timber.d("Preview was not running: %s", e.getMessage());
            }
        }
        this.camera = camera;
        startPreview();
    }

    private void startPreview() {
        if (camera == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Could not start the camera preview");
        }
    }
}
