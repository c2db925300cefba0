/*
 * Connects SettingsFragment's views and colors to the fragment's fields. The constructor looks up
 * each view by id in the given root view and assigns it, and resolves the two colors through that
 * view's context. Required lookups throw an exception that names the field if a view is missing or
 * has the wrong type, so the layout must contain every id here. unbind clears the view fields and
 * may run only once.
 */
package com.zenvafen.imageconverter.settings;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_nestedScrollView_main, "field 'nestedScrollView'", NestedScrollView.class);
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.fragment_setting_frameLayout_content, "field 'frameLayoutContent'", FrameLayout.class);
    target.linearLayoutPleaseWait = Utils.findRequiredViewAsType(source, R.id.fragment_setting_linearLayout_pleaseWait, "field 'linearLayoutPleaseWait'", LinearLayout.class);
    // The banners are bound as plain View without a type check, so any view type satisfies these
    // ids.
    target.bannerManageSuscription = Utils.findRequiredView(source, R.id.fragment_setting_banner_manageSuscription, "field 'bannerManageSuscription'");
    target.bannerGoToPremium = Utils.findRequiredView(source, R.id.fragment_setting_banner_goToPremium, "field 'bannerGoToPremium'");
    target.imageButtonFacebook = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_facebook, "field 'imageButtonFacebook'", AppCompatImageButton.class);
    target.imageButtonLinkedin = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_linkedin, "field 'imageButtonLinkedin'", AppCompatImageButton.class);
    target.imageButtonTwitter = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_twitter, "field 'imageButtonTwitter'", AppCompatImageButton.class);
    target.appCompatTextViewVersion = Utils.findRequiredViewAsType(source, R.id.fragment_setting_textView_version, "field 'appCompatTextViewVersion'", AppCompatTextView.class);
    Context context = source.getContext();
    // Colors are resolved once here; unbind leaves these int fields alone.
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.backgroundColor = ContextCompat.getColor(context, R.color.conversion_background_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind is rejected because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fail on any later call.
    this.target = null;

    target.nestedScrollView = null;
    target.frameLayoutContent = null;
    target.linearLayoutPleaseWait = null;
    target.bannerManageSuscription = null;
    target.bannerGoToPremium = null;
    target.imageButtonFacebook = null;
    target.imageButtonLinkedin = null;
    target.imageButtonTwitter = null;
    target.appCompatTextViewVersion = null;
  }
}
