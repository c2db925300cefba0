/*
 * Binds the two text views of a folder row by ID and releases them on unbind. A layout missing
 * either ID, or holding a non-TextView there, fails when the binding is built.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class FolderViewHolder_ViewBinding implements Unbinder {
  private FolderViewHolder target;

  public FolderViewHolder_ViewBinding(FolderViewHolder target, View source) {
    this.target = target;

    target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
    target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FolderViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderNameTextView = null;
    target.fileCountTextView = null;
  }
}
