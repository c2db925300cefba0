/*
 * Connects RenameFolderDialog's name field to its view inside the dialog's inflated layout. The
 * constructor looks up the view by id, and a single unbind releases it.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenvafen.imageconverter.R;

public class RenameFolderDialog_ViewBinding implements Unbinder {
  private RenameFolderDialog target;

  public RenameFolderDialog_ViewBinding(RenameFolderDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a MaterialEditText.
    target.materialEditText = Utils.findRequiredViewAsType(source, R.id.enter_folder_name_edit_text, "field 'materialEditText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    RenameFolderDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialEditText = null;
  }
}
