/*
 * Connects PhotoResizerActivity's download button and decline text fields to views found by id
 * under a root view, which defaults to the window's decor view. unbind sets both fields and the
 * stored target back to null.
 */
package com.zenvafen.imageconverter.photoresizer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class PhotoResizerActivity_ViewBinding implements Unbinder {
  private PhotoResizerActivity target;

  @UiThread
  public PhotoResizerActivity_ViewBinding(PhotoResizerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoResizerActivity_ViewBinding(PhotoResizerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.button_download_ic = Utils.findRequiredViewAsType(source, R.id.download_image_converter, "field 'button_download_ic'", Button.class);
    target.tv_no_thanks = Utils.findRequiredViewAsType(source, R.id.more_conversions_no, "field 'tv_no_thanks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoResizerActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_download_ic = null;
    target.tv_no_thanks = null;
  }
}
