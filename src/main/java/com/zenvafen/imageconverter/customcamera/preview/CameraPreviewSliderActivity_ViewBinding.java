/*
 * ButterKnife binder that fills CameraPreviewSliderActivity's four @BindView fields from its view
 * tree and sets them back to null on unbind.
 */
package com.zenvafen.imageconverter.customcamera.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class CameraPreviewSliderActivity_ViewBinding implements Unbinder {
    private CameraPreviewSliderActivity target;

    @UiThread
    public CameraPreviewSliderActivity_ViewBinding(CameraPreviewSliderActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraPreviewSliderActivity_ViewBinding(CameraPreviewSliderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.slider_toolbar, "field 'toolbar'", Toolbar.class);
        target.cropImage = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'cropImage'", ImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImage'", ImageView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider_camera_preview, "field 'slider'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CameraPreviewSliderActivity target = this.target;
        // Bindings can be cleared only once; a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields lets the check above catch any later
        // call.
        this.target = null;

        target.toolbar = null;
        target.cropImage = null;
        target.deleteImage = null;
        target.slider = null;

    }
}
