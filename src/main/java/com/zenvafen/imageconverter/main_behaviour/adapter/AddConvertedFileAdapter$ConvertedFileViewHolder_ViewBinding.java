/*
 * Wires the five view fields of the selection-row holder to views found by ID in the row layout,
 * and clears them again on unbind. The constructor fills every field at once, so a layout that
 * lacks one of these IDs, or holds a view of another type there, fails when the binding is built
 * rather than on first use.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and a null value marks the binding
   * as already released.
   */
  private AddConvertedFileAdapter.ConvertedFileViewHolder target;

  public AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding(
      AddConvertedFileAdapter.ConvertedFileViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.file_data_layout, "field 'mainLayout'", RelativeLayout.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddConvertedFileAdapter.ConvertedFileViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.mainLayout = null;
    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.checkBox = null;
  }
}
