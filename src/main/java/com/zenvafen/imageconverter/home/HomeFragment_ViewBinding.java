/*
 * Connects a HomeFragment's view fields to the widgets in an inflated layout and later clears
 * them. The constructor looks up each of the sixteen ids in the source view, checks the expected
 * widget class and stores the widget in the matching fragment field. unbind nulls the target and
 * then every field, so the fragment stops referencing views after its layout is gone. Calling
 * unbind a second time throws.
 */
package com.zenvafen.imageconverter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.imageconverter.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Null means unbind has already run, and the check in unbind relies on
   * this.
   */
  private HomeFragment target;

  /**
   * Source must be the inflated fragment layout containing every id below. A required lookup fails
   * with an exception when an id is absent or its view has another class, so a layout change that
   * drops or retypes a view breaks binding here.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message, so it should match the field being
    // assigned.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'fileRecyclerView'", RecyclerView.class);
    target.addNewFileFab = Utils.findRequiredViewAsType(source, R.id.add_new_file_fab, "field 'addNewFileFab'", FloatingActionButton.class);
    target.settingImage = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingImage'", ImageView.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.freeToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.free_toolbar_icon_image_view, "field 'freeToolbarIconImageView'", ImageView.class);
    target.premiumToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.premium_toolbar_icon_image_view, "field 'premiumToolbarIconImageView'", ImageView.class);
    target.bannerParentTop = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'bannerParentTop'", RelativeLayout.class);
    target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", RelativeLayout.class);
    target.premiumBlock = Utils.findRequiredViewAsType(source, R.id.premium_block, "field 'premiumBlock'", LinearLayout.class);
    target.goPremiumLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_layout, "field 'goPremiumLayout'", RelativeLayout.class);
    // Field names do not follow the ids, so for example conversion_progress_block binds to
    // mLinearLytConversionProgressBlock and item_conversion_progress binds to mPBConversion.
    target.mLinearLytConversionProgressBlock = Utils.findRequiredViewAsType(source, R.id.conversion_progress_block, "field 'mLinearLytConversionProgressBlock'", LinearLayout.class);
    target.mPBConversion = Utils.findRequiredViewAsType(source, R.id.item_conversion_progress, "field 'mPBConversion'", ProgressBar.class);
    target.mTVConversionCount = Utils.findRequiredViewAsType(source, R.id.item_conversion_count, "field 'mTVConversionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently re-null fields of a fragment
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree so it can be
    // collected.
    target.rootLayout = null;
    target.mainLayout = null;
    target.fileRecyclerView = null;
    target.addNewFileFab = null;
    target.settingImage = null;
    target.folderImage = null;
    target.toolbar = null;
    target.freeToolbarIconImageView = null;
    target.premiumToolbarIconImageView = null;
    target.bannerParentTop = null;
    target.bannerParent = null;
    target.premiumBlock = null;
    target.goPremiumLayout = null;
    target.mLinearLytConversionProgressBlock = null;
    target.mPBConversion = null;
    target.mTVConversionCount = null;
  }
}
