/*
 * Finds the views that FolderSingleActivity uses in a root view and stores them in the activity's
 * fields. The constructor does every lookup in one pass, and unbind later clears the same eleven
 * fields. The binding owns the activity reference until unbind, which may run only once per
 * binding.
 */
package com.zenvafen.imageconverter.folder.single.android;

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

public class FolderSingleActivity_ViewBinding implements Unbinder {
  private FolderSingleActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  public FolderSingleActivity_ViewBinding(FolderSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from the source tree or the view is not the requested
   * type, so one missing view stops the whole binding.
   */
  public FolderSingleActivity_ViewBinding(FolderSingleActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.newFileFab = Utils.findRequiredViewAsType(source, R.id.new_file_fab, "field 'newFileFab'", FloatingActionButton.class);
    target.convertedFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'convertedFileRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.nativeAdsParentLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsParentLayout'", RelativeLayout.class);
    target.bannerParentLayoutTop = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'bannerParentLayoutTop'", RelativeLayout.class);
    target.bannerParentLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParentLayout'", RelativeLayout.class);
    target.mLinearLytConversionProgressBlock = Utils.findRequiredViewAsType(source, R.id.conversion_progress_block, "field 'mLinearLytConversionProgressBlock'", LinearLayout.class);
    target.mPBConversion = Utils.findRequiredViewAsType(source, R.id.item_conversion_progress, "field 'mPBConversion'", ProgressBar.class);
    target.mTVConversionCount = Utils.findRequiredViewAsType(source, R.id.item_conversion_count, "field 'mTVConversionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are
    // released.
    FolderSingleActivity target = this.target;
    // A second call throws because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding views that belong to a destroyed
    // layout.
    target.mainLayout = null;
    target.newFileFab = null;
    target.convertedFileRecyclerView = null;
    target.toolbar = null;
    target.folderImage = null;
    target.nativeAdsParentLayout = null;
    target.bannerParentLayoutTop = null;
    target.bannerParentLayout = null;
    target.mLinearLytConversionProgressBlock = null;
    target.mPBConversion = null;
    target.mTVConversionCount = null;
  }
}
