/*
 * Lists folders in a RecyclerView with one row per File, showing the folder's name and how many
 * entries it holds. setFolders swaps in a new list and redraws every row. When a bound row is
 * clicked, it reports the folder name and the adapter-wide isAFolder flag to the listener.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.imageconverter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder> {

    private Context context;
    private SelectFolderAdapterListener listener;
    /**
     * Passed unchanged with every click, so all rows of one adapter report the same value.
     */
    private boolean isAFolder;
    private List<File> folders;

    public SelectFolderAdapter(Context context, SelectFolderAdapterListener listener, boolean isAFolder){
        this.context = context;
        this.listener = listener;
        this.isAFolder = isAFolder;
        // Starts empty so getItemCount returns zero before setFolders is called.
        folders = new ArrayList<>();
    }

    @Override
    public SelectFolderAdapter.SelectFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_layout, parent, false);

        return new SelectFolderAdapter.SelectFolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectFolderAdapter.SelectFolderViewHolder holder, int pos) {
        holder.bind(folders.get(pos));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setFolders(List<File> folders) {
        // Stores the given list reference as is. The full notify then rebinds every visible row,
        // since no per-item change is worked out.
        this.folders = folders;
        notifyDataSetChanged();
    }

    public class SelectFolderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.folder_name_text_view)
        TextView folderNameTextView;

        @BindView(R.id.file_count_text_view)
        TextView fileCountTextView;

        private File folder;

        public SelectFolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(File folder) {
            this.folder = folder;
            folderNameTextView.setText(folder.getName());
            // list returns null when the path is not a directory or cannot be read, and that case
            // counts as zero entries. Files and subfolders are counted alike.
            String[] entries = this.folder.list();
            int fileCount = entries != null ? entries.length : 0;
            // Only counts above one take the plural string: 3 gives files, while 1 and 0 both give
            // file.
            String fileCountString = fileCount > 1 ? context.getString(R.string.files,fileCount) : context.getString(R.string.file,fileCount);
            fileCountTextView.setText(fileCountString);

            // The lambda reads the holder's folder field at click time, so a recycled holder
            // reports whichever folder it was last bound to.
            itemView.setOnClickListener(view -> listener.enterFolder(this.folder.getName(), isAFolder));
        }
    }

    public interface SelectFolderAdapterListener {
        void enterFolder(String folderName, boolean isAFolder);
    }

}
