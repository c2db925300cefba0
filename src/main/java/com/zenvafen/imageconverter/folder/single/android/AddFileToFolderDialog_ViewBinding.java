/*
 * ButterKnife binding for AddFileToFolderDialog: the constructor finds the required
 * select_file_recycler_view in the inflated view and assigns it, and unbind clears that field and
 * the target.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class AddFileToFolderDialog_ViewBinding implements Unbinder {
  private AddFileToFolderDialog target;

  public AddFileToFolderDialog_ViewBinding(AddFileToFolderDialog target, View source) {
    this.target = target;

    target.selectFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_file_recycler_view, "field 'selectFileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFileToFolderDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFileRecyclerView = null;
  }
}
