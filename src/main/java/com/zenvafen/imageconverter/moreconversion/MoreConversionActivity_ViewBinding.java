/*
 * Binds the five view fields of MoreConversionActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and unbind may run only once.
 */
package com.zenvafen.imageconverter.moreconversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class MoreConversionActivity_ViewBinding implements Unbinder {
    private MoreConversionActivity target;

    @UiThread
    public MoreConversionActivity_ViewBinding(MoreConversionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails with IllegalStateException when an id is missing or the view
     * has the wrong type, and the quoted field description says which field failed.
     */
    @UiThread
    public MoreConversionActivity_ViewBinding(MoreConversionActivity target, View source) {
        this.target = target;

        target.pdfConverterLayout = Utils.findRequiredViewAsType(source, R.id.pdf_converter_layout, "field 'pdfConverterLayout'", LinearLayout.class);
        target.musicConverterLayout = Utils.findRequiredViewAsType(source, R.id.music_converter_layout, "field 'musicConverterLayout'", LinearLayout.class);
        target.videoConverterLayout = Utils.findRequiredViewAsType(source, R.id.video_converter_layout, "field 'videoConverterLayout'", LinearLayout.class);
        target.universalConverterLayout = Utils.findRequiredViewAsType(source, R.id.universal_converter_layout, "field 'universalConverterLayout'", LinearLayout.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and nulling this.target first makes a second unbind throw instead of
        // running again; the view fields are then released from the activity.
        MoreConversionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfConverterLayout = null;
        target.musicConverterLayout = null;
        target.videoConverterLayout = null;
        target.universalConverterLayout = null;
        target.closeImageView = null;
    }
}
