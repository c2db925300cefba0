/*
 * Connects SelectFolderDialog's recycler view to its view inside the dialog's inflated layout. The
 * constructor looks up the view by id, and a single unbind releases it.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class SelectFolderDialog_ViewBinding implements Unbinder {
  private SelectFolderDialog target;

  public SelectFolderDialog_ViewBinding(SelectFolderDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.selectFolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_folder_recycler_view, "field 'selectFolderRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFolderDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFolderRecyclerView = null;
  }
}
