/*
 * Binds the folder row holder's two text view fields to views looked up by id in the row's view,
 * and clears them again in unbind. Construction fails if either id is absent from the row or is
 * not a TextView.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class SelectFolderAdapter$SelectFolderViewHolder_ViewBinding implements Unbinder {
  private SelectFolderAdapter.SelectFolderViewHolder target;

  public SelectFolderAdapter$SelectFolderViewHolder_ViewBinding(
      SelectFolderAdapter.SelectFolderViewHolder target, View source) {
    this.target = target;

    target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
    target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFolderAdapter.SelectFolderViewHolder target = this.target;
    // Unbind can succeed only once: the first call nulls target, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderNameTextView = null;
    target.fileCountTextView = null;
  }
}
