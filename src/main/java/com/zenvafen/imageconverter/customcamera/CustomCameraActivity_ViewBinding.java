/*
 * Binds the camera screen's views to a CustomCameraActivity through ButterKnife. The two-argument
 * constructor looks up each view id under a root view, checks its class and stores it in the
 * matching activity field. unbind nulls those same fields. Binding and unbinding run on the UI
 * thread after the layout is inflated, and each binding object can be unbound only once. The
 * fields are assigned directly from this class, so in the activity they must not be private.
 */
package com.zenvafen.imageconverter.customcamera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

/**
 * Copies the views of activity_custom_camera into the activity's fields, and clears them again on
 * unbind. The screen has no click bindings; its listeners are set in code.
 */
public class CustomCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and null after unbind; unbind checks for null to detect a second
   * call.
   */
  private CustomCameraActivity target;

  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains the screen's layout, since every lookup searches under it
   * for the id.
   */
  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target, View source) {
    // Stored before the lookups. If a later lookup throws, the constructor fails, but the activity
    // fields assigned before it stay set.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.cPreview, "field 'cameraPreview'", LinearLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.settingsImage = Utils.findRequiredViewAsType(source, R.id.settings_image, "field 'settingsImage'", ImageView.class);
    target.optionFlash = Utils.findRequiredViewAsType(source, R.id.option_camera_flash, "field 'optionFlash'", RelativeLayout.class);
    target.optionOrientation = Utils.findRequiredViewAsType(source, R.id.option_camera_orientation, "field 'optionOrientation'", RelativeLayout.class);
    target.optionGallery = Utils.findRequiredViewAsType(source, R.id.option_photo_gallery, "field 'optionGallery'", RelativeLayout.class);
    target.switchCameraImage = Utils.findRequiredViewAsType(source, R.id.switch_camera_image, "field 'switchCameraImage'", ImageView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", RelativeLayout.class);
    target.confirmStack = Utils.findRequiredViewAsType(source, R.id.option_stack_ok, "field 'confirmStack'", RelativeLayout.class);
    target.progressPhoto = Utils.findRequiredViewAsType(source, R.id.photo_progress, "field 'progressPhoto'", ProgressBar.class);
    target.iconOrientation = Utils.findRequiredViewAsType(source, R.id.icon_orientation, "field 'iconOrientation'", ImageView.class);
    target.iconFlash = Utils.findRequiredViewAsType(source, R.id.icon_flash, "field 'iconFlash'", ImageView.class);
    target.iconGallery = Utils.findRequiredViewAsType(source, R.id.icon_gallery, "field 'iconGallery'", ImageView.class);
    target.iconCamera = Utils.findRequiredViewAsType(source, R.id.icon_camera, "field 'iconCamera'", ImageView.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", ImageView.class);
    target.optionSingle = Utils.findRequiredViewAsType(source, R.id.option_photo_single, "field 'optionSingle'", ImageView.class);
    target.optionStack = Utils.findRequiredViewAsType(source, R.id.option_photo_stack, "field 'optionStack'", ImageView.class);
    // The field stack is paired with the id tag, not with an id named after the field, so a rename
    // on either side must keep this pair together.
    target.stack = Utils.findRequiredViewAsType(source, R.id.tag, "field 'stack'", RelativeLayout.class);
    target.previewStackPhoto = Utils.findRequiredViewAsType(source, R.id.preview_stack_photo, "field 'previewStackPhoto'", RelativeLayout.class);
    // The layout must declare preview_stack_size as a RelativeLayout or a subclass of it. Any
    // other view type at that id makes this lookup throw.
    target.previewStackSizeIcon = Utils.findRequiredViewAsType(source, R.id.preview_stack_size, "field 'previewStackSizeIcon'", RelativeLayout.class);
    target.blackScreen = Utils.findRequiredViewAsType(source, R.id.black_screen, "field 'blackScreen'", RelativeLayout.class);
    target.lastPreviewPhoto = Utils.findRequiredViewAsType(source, R.id.last_preview_photo, "field 'lastPreviewPhoto'", ImageView.class);
    // The one TextView of the screen; a layout change that turns preview_stack_size_text into
    // another widget type breaks this line at runtime.
    target.lastPreviewSizeText = Utils.findRequiredViewAsType(source, R.id.preview_stack_size_text, "field 'lastPreviewSizeText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be cleared first while the activity can still be reached to
    // null its views.
    CustomCameraActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call finds null and throws.
    this.target = null;

    // Every field set by the constructor is nulled here, in the same order, so the activity holds
    // no views afterwards. Activity code that reads them after unbind gets null.
    target.cameraPreview = null;
    target.backImage = null;
    target.settingsImage = null;
    target.optionFlash = null;
    target.optionOrientation = null;
    target.optionGallery = null;
    target.switchCameraImage = null;
    target.takePhoto = null;
    target.confirmStack = null;
    target.progressPhoto = null;
    target.iconOrientation = null;
    target.iconFlash = null;
    target.iconGallery = null;
    target.iconCamera = null;
    target.iconCheck = null;
    target.optionSingle = null;
    target.optionStack = null;
    target.stack = null;
    target.previewStackPhoto = null;
    target.previewStackSizeIcon = null;
    target.blackScreen = null;
    target.lastPreviewPhoto = null;
    target.lastPreviewSizeText = null;
  }
}
