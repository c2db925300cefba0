/*
 * ButterKnife binding for AlertDialogApps. The constructor looks up thirty views by id in the
 * given source view and stores each one in the matching field of the target. unbind later sets
 * every one of those fields back to null. The same thirty fields appear in both lists, so a field
 * added to one must be added to the other. Binding must happen before the dialog reads these
 * fields, and unbind may run only once.
 */
package com.zenvafen.imageconverter.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.imageconverter.R;

public class AlertDialogApps_ViewBinding implements Unbinder {
  /**
   * The bound dialog. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private AlertDialogApps target;

  public AlertDialogApps_ViewBinding(AlertDialogApps target, View source) {
    this.target = target;

    // Each lookup is optional: if the layout has no view with that id, the field is left null
    // instead of failing, so the dialog must cope with missing views. A view that exists but has a
    // different class from the one given makes the lookup throw, and the quoted field name is what
    // that error message reports.
    target.closeImageView = Utils.findOptionalViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    target.conversionProgressLayout = Utils.findOptionalViewAsType(source, R.id.conversion_progress, "field 'conversionProgressLayout'", RelativeLayout.class);
    target.conversionFinishedLayout = Utils.findOptionalViewAsType(source, R.id.conversion_finished, "field 'conversionFinishedLayout'", RelativeLayout.class);
    target.imageIconPreview = Utils.findOptionalViewAsType(source, R.id.image_icon_preview, "field 'imageIconPreview'", ImageView.class);
    // Ids and field names do not match one to one here: file_name_panel fills fileNamePreview and
    // info_file_date fills fileNameInfoPreview. A layout change must follow the ids, not the field
    // names.
    target.fileNamePreview = Utils.findOptionalViewAsType(source, R.id.file_name_panel, "field 'fileNamePreview'", TextView.class);
    target.fileNameInfoPreview = Utils.findOptionalViewAsType(source, R.id.info_file_date, "field 'fileNameInfoPreview'", TextView.class);
    target.fileNameInfoSize = Utils.findOptionalViewAsType(source, R.id.info_file_size, "field 'fileNameInfoSize'", TextView.class);
    target.imagePreviewFile = Utils.findOptionalViewAsType(source, R.id.preview_button, "field 'imagePreviewFile'", ImageView.class);
    target.imageShareFile = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'imageShareFile'", ImageView.class);
    target.imageResizeFile = Utils.findOptionalViewAsType(source, R.id.resize_button, "field 'imageResizeFile'", ImageView.class);
    target.imageSearchByFile = Utils.findOptionalViewAsType(source, R.id.search_by_image_button, "field 'imageSearchByFile'", ImageView.class);
    target.imageEditWithPdfEditor = Utils.findOptionalViewAsType(source, R.id.pdf_editor_button, "field 'imageEditWithPdfEditor'", ImageView.class);
    target.previewText = Utils.findOptionalViewAsType(source, R.id.preview_text, "field 'previewText'", TextView.class);
    target.shareText = Utils.findOptionalViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.resizeText = Utils.findOptionalViewAsType(source, R.id.resize_text, "field 'resizeText'", TextView.class);
    target.searchByImageText = Utils.findOptionalViewAsType(source, R.id.search_by_image_text, "field 'searchByImageText'", TextView.class);
    target.editWithPdfEditorText = Utils.findOptionalViewAsType(source, R.id.pdf_editor_text, "field 'editWithPdfEditorText'", TextView.class);
    target.conversionInProcess = Utils.findOptionalViewAsType(source, R.id.conversion_in_process, "field 'conversionInProcess'", TextView.class);
    // Several fields bind containers rather than plain widgets: conversionComplete, ratePanel and
    // conversionFailure are LinearLayouts, tryAgain and cancelConversionButton are CardViews, and
    // bannerBottom is a FrameLayout. The layout's views must have those classes or a subclass of
    // them.
    target.conversionComplete = Utils.findOptionalViewAsType(source, R.id.conversion_completed, "field 'conversionComplete'", LinearLayout.class);
    target.textViewRateApp = Utils.findOptionalViewAsType(source, R.id.textViewRateApp, "field 'textViewRateApp'", TextView.class);
    target.ratePanel = Utils.findOptionalViewAsType(source, R.id.rate_panel, "field 'ratePanel'", LinearLayout.class);
    target.conversionFailure = Utils.findOptionalViewAsType(source, R.id.conversion_failure, "field 'conversionFailure'", LinearLayout.class);
    target.tryAgain = Utils.findOptionalViewAsType(source, R.id.try_again, "field 'tryAgain'", CardView.class);
    target.progressBarConversion = Utils.findOptionalViewAsType(source, R.id.progress_bar_conversion, "field 'progressBarConversion'", ProgressBar.class);
    target.statusText = Utils.findOptionalViewAsType(source, R.id.status_progress, "field 'statusText'", TextView.class);
    target.percentage = Utils.findOptionalViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.multiFileRemaining = Utils.findOptionalViewAsType(source, R.id.tv_filesMultiConversionRemaining, "field 'multiFileRemaining'", TextView.class);
    target.conversionRemaining = Utils.findOptionalViewAsType(source, R.id.text_conversions_remaining, "field 'conversionRemaining'", TextView.class);
    target.cancelConversionButton = Utils.findOptionalViewAsType(source, R.id.cancel_card_view, "field 'cancelConversionButton'", CardView.class);
    target.bannerBottom = Utils.findOptionalViewAsType(source, R.id.banner_conversion, "field 'bannerBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AlertDialogApps target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the dialog first. The assignments below then drop every view
    // reference the dialog held.
    this.target = null;

    target.closeImageView = null;
    target.conversionProgressLayout = null;
    target.conversionFinishedLayout = null;
    target.imageIconPreview = null;
    target.fileNamePreview = null;
    target.fileNameInfoPreview = null;
    target.fileNameInfoSize = null;
    target.imagePreviewFile = null;
    target.imageShareFile = null;
    target.imageResizeFile = null;
    target.imageSearchByFile = null;
    target.imageEditWithPdfEditor = null;
    target.previewText = null;
    target.shareText = null;
    target.resizeText = null;
    target.searchByImageText = null;
    target.editWithPdfEditorText = null;
    target.conversionInProcess = null;
    target.conversionComplete = null;
    target.textViewRateApp = null;
    target.ratePanel = null;
    target.conversionFailure = null;
    target.tryAgain = null;
    target.progressBarConversion = null;
    target.statusText = null;
    target.percentage = null;
    target.multiFileRemaining = null;
    target.conversionRemaining = null;
    target.cancelConversionButton = null;
    target.bannerBottom = null;
  }
}
