/*
 * Binds one history row for a converted file: a type icon, the file name and last-modified time.
 * Depending on the status string, it then shows a cancelling indicator, a progress block with a
 * cancel button, or a finished row that can be clicked. Clicks go to the MainBehaviourView given
 * at construction, so the holder keeps no state beyond its views. Because holders are recycled,
 * every branch sets the visibility of all four status views and the row's click listener.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.imageconverter.ConvertedFile;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView;

import java.io.File;
import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder extends  RecyclerView.ViewHolder {
    /**
     * Receives both the cancel taps and the finished-row clicks.
     */
    private MainBehaviourView mainBehaviourView;
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;

    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;

    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;

    @BindView(R.id.progress_cancel)
    CardView cVCancelConversion;

    @BindView(R.id.progress_canceling_bar)
    ProgressBar pBCancelConversion;

    @BindView(R.id.progress_canceling_message)
    TextView tVCancelMessage;

    @BindView(R.id.progress_block)
    RelativeLayout rLProgressBlock;

    @BindView(R.id.item_conversion_progress)
    ProgressBar pBConversionProgress;

    @BindView(R.id.item_conversion_state)
    TextView tvConversionState;

    @BindView(R.id.item_conversion_percentage)
    TextView tvConversionPercentage;

    public ConvertedFileViewHolder(View itemView, MainBehaviourView mainBehaviourView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.mainBehaviourView = mainBehaviourView;
    }

    public void bind(Context context, ConvertedFile convertedFile, int position) {

        File file = convertedFile.getFile();

        // Same extension-to-icon mapping as the selection list: the text after the last dot,
        // compared case-sensitively, with anything unmatched shown as a PDF.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (extension.equals("jpg") || extension.equals("jpeg")) {
            thumbnailImageView.setImageResource(R.drawable.jpg);
        } else if (extension.equals("png")) {
            thumbnailImageView.setImageResource(R.drawable.png);
        } else if (extension.equals("gif")) {
            thumbnailImageView.setImageResource(R.drawable.gif);
        } else if (extension.equals("bmp")) {
            thumbnailImageView.setImageResource(R.drawable.bmp);
        } else if (extension.equals("eps")) {
            thumbnailImageView.setImageResource(R.drawable.eps);
        } else if (extension.equals("psd")) {
            thumbnailImageView.setImageResource(R.drawable.psd);
        } else {
            thumbnailImageView.setImageResource(R.drawable.ic_pdf);
        }

        fileNameTextView.setText(file.getName());

        // lastModified() gives epoch milliseconds, formatted in the device's default time zone. A
        // file that does not exist yields 0, so the epoch itself is shown.
        String lastModified = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(file.lastModified());
        // The text colour is set on every bind, from a platform colour resource.
        lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        lastModifiedTextView.setText(lastModified);

        // getStatus() must not be null, because equals is called on it. While cancelling, only the
        // spinner and message show, and the row ignores taps.
        if (convertedFile.getStatus().equals("STATUS ON CANCELING")) {
            cVCancelConversion.setVisibility(View.GONE);
            rLProgressBlock.setVisibility(View.GONE);
            pBCancelConversion.setVisibility(View.VISIBLE);
            tVCancelMessage.setVisibility(View.VISIBLE);
            this.itemView.setOnClickListener(null);
        } else if (!convertedFile.getStatus().equals("STATUS FINISHED")) {
            pBCancelConversion.setVisibility(View.GONE);
            tVCancelMessage.setVisibility(View.GONE);
            this.itemView.setOnClickListener(null);
            rLProgressBlock.setVisibility(View.VISIBLE);
            cVCancelConversion.setVisibility(View.VISIBLE);
            pBConversionProgress.setProgress(convertedFile.getPercentage());
            tvConversionState.setText(convertedFile.getState());
            tvConversionPercentage.setText(String.valueOf(convertedFile.getPercentage()).concat("%"));
            // The cancel tap carries no file or position; cancelProgress is called with no
            // arguments.
            cVCancelConversion.setOnClickListener(view -> {
                mainBehaviourView.cancelProgress();
            });
        } else if (convertedFile.getStatus().equals("STATUS FINISHED")) {
            pBCancelConversion.setVisibility(View.GONE);
            tVCancelMessage.setVisibility(View.GONE);
            rLProgressBlock.setVisibility(View.GONE);
            cVCancelConversion.setVisibility(View.GONE);

            // position is captured when the row is bound, so the click reports the adapter
            // position from its last bind.
            this.itemView.setOnClickListener(view -> {
                mainBehaviourView.clickConvertedFile(file, position);
            });
        }
    }
}
