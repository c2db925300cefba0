/*
 * Shows a list of files, each with a type icon, its name, a red warning when the file is gone, and
 * a checkbox, and reports checkbox taps to a listener keyed by absolute path. setConvertedFiles
 * wraps each incoming object as an unchecked FileChecked and appends it to the adapter's own list.
 * The row holder copies the per-row checked flag into the checkbox on bind and flips it on click.
 * A click asks the listener's containsFile first, so the flag and the listener's selection stay in
 * step only through these clicks.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddConvertedFileAdapter extends RecyclerView.Adapter<AddConvertedFileAdapter.ConvertedFileViewHolder> {

    private Context context;
    /**
     * Rows shown; starts empty and only grows through setConvertedFiles.
     */
    private List<FileChecked> files;
    /**
     * The constructor assigns a MainBehaviourImpl here, so that class must implement
     * AddConvertedFileAdapterListener.
     */
    private AddConvertedFileAdapterListener listener;

    @Override
    public ConvertedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_converted_file_item_layout, parent, false);
        return new ConvertedFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConvertedFileViewHolder holder, int position) {
        // Passes the adapter's stored context, not the parent's, for the strings and colours used
        // in bind.
        holder.bind(context, files.get(position));
    }

    public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {

        private FileChecked file;
        /**
         * Taken once from the freshly inflated layout, so a recycled row that showed the red
         * warning can be put back to its original colours.
         */
        private ColorStateList defaultLastModifiedColors;

        @BindView(R.id.file_data_layout)
        RelativeLayout mainLayout;

        @BindView(R.id.thumbnail_iv)
        ImageView thumbnailImageView;

        @BindView(R.id.file_name_tv)
        TextView fileNameTextView;

        @BindView(R.id.file_last_modified_tv)
        TextView lastModifiedTextView;

        @BindView(R.id.checkBox)
        CheckBox checkBox;


        public ConvertedFileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultLastModifiedColors = lastModifiedTextView.getTextColors();
        }

        public void bind(Context context, FileChecked file) {
            this.file = file;
            // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and
            // substring(0) returns the whole name. The match is case-sensitive: 'photo.PNG' yields
            // 'PNG' and gets the default icon.
            String extension = this.file.getFile().getName().substring(this.file.getFile().getName().lastIndexOf(".") + 1);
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
                // Any other extension, including a name with no dot, gets the PDF icon.
                thumbnailImageView.setImageResource(R.drawable.ic_pdf);
            }

            fileNameTextView.setText(this.file.getFile().getName());

            if (this.file != null) {
                // Existing files get empty text and the saved default colours; both must be reset
                // because a recycled holder may still show a previous row's red warning.
                if (!this.file.getFile().exists()) {
                    lastModifiedTextView.setText(context.getString(R.string.file_not_found));
                    lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    lastModifiedTextView.setText(null);
                    lastModifiedTextView.setTextColor(defaultLastModifiedColors);
                }
            }

            // Sets the box from the row's stored flag, since a recycled holder keeps the previous
            // row's checkbox state.
            if (this.file.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Each bind replaces the old listener, and it reads this.file, so it always acts on
            // the row currently bound. The toggle follows the listener's containsFile, not the
            // checkbox. For example, if the path is already held, the click clears the flag and
            // removes the path.
            checkBox.setOnClickListener((v) -> {
                if (listener.containsFile(this.file.getFile().getAbsolutePath())) {
                    this.file.setChecked(false);
                    listener.removeConvertedFile(this.file.getFile().getAbsolutePath());
                } else {
                    this.file.setChecked(true);
                    listener.addConvertedFile(this.file.getFile().getAbsolutePath());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    public AddConvertedFileAdapter(Context context, MainBehaviourImpl listener) {
        this.context = context;
        this.listener = listener;
        files = new ArrayList<>();
    }

    /**
     * Appends to the existing rows rather than replacing them, and every new row starts unchecked.
     * Each element must be a File, or the cast throws ClassCastException.
     */
    public void setConvertedFiles(List<Object> convertedFiles) {
        for (Object obj : convertedFiles) {
            FileChecked file = new FileChecked((File) obj, false);
            files.add(file);
        }
        notifyDataSetChanged();
    }

    /**
     * Selection callbacks, all keyed by a file's absolute path.
     */
    public interface AddConvertedFileAdapterListener {
        void addConvertedFile(String fileName);
        void removeConvertedFile(String fileName);

        boolean containsFile(String fileName);
    }
}
