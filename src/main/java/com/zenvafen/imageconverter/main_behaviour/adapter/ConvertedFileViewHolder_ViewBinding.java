/*
 * Looks up the ten views of a converted-file history row by ID and assigns them to the holder's
 * package-private fields, then clears them all on unbind. Each lookup requires the view to exist
 * in the source layout and to have the declared type, or construction fails at once with an
 * exception naming the field. The layout must therefore hold the progress block, cancel card,
 * cancelling bar and message, and state views, even for rows that will only ever show as finished.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class ConvertedFileViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding was already released.
   */
  private ConvertedFileViewHolder target;

  public ConvertedFileViewHolder_ViewBinding(ConvertedFileViewHolder target, View source) {
    this.target = target;

    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.cVCancelConversion = Utils.findRequiredViewAsType(source, R.id.progress_cancel, "field 'cVCancelConversion'", CardView.class);
    target.pBCancelConversion = Utils.findRequiredViewAsType(source, R.id.progress_canceling_bar, "field 'pBCancelConversion'", ProgressBar.class);
    target.tVCancelMessage = Utils.findRequiredViewAsType(source, R.id.progress_canceling_message, "field 'tVCancelMessage'", TextView.class);
    target.rLProgressBlock = Utils.findRequiredViewAsType(source, R.id.progress_block, "field 'rLProgressBlock'", RelativeLayout.class);
    target.pBConversionProgress = Utils.findRequiredViewAsType(source, R.id.item_conversion_progress, "field 'pBConversionProgress'", ProgressBar.class);
    target.tvConversionState = Utils.findRequiredViewAsType(source, R.id.item_conversion_state, "field 'tvConversionState'", TextView.class);
    target.tvConversionPercentage = Utils.findRequiredViewAsType(source, R.id.item_conversion_percentage, "field 'tvConversionPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvertedFileViewHolder target = this.target;
    // The field is read into a local and nulled before the views are cleared, so a repeated unbind
    // throws IllegalStateException instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor assigned, in the same set of ten fields.
    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.cVCancelConversion = null;
    target.pBCancelConversion = null;
    target.tVCancelMessage = null;
    target.rLProgressBlock = null;
    target.pBConversionProgress = null;
    target.tvConversionState = null;
    target.tvConversionPercentage = null;
  }
}
