/*
 * Binds a folder row: its name, a count of its entries, and a click that reports the folder and
 * its position to the MainBehaviourView. The count comes from the folder's name resolved against
 * the shared FileUtil.currentPath, not from the File's own path, so it is right only while that
 * path is the folder's parent.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;

public class FolderViewHolder extends RecyclerView.ViewHolder {

    private MainBehaviourView mainBehaviourView;
    @BindView(R.id.folder_name_text_view)
    TextView folderNameTextView;

    @BindView(R.id.file_count_text_view)
    TextView fileCountTextView;

    public FolderViewHolder(View itemView, MainBehaviourView mainBehaviourView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mainBehaviourView = mainBehaviourView;
    }

    public void bind(Context context, File f, int position) {
        this.itemView.setOnClickListener(view -> {
            mainBehaviourView.clickFolder(f, position);
        });
        folderNameTextView.setText(f.getName());
        File folderInCurrentPath = new File(FileUtil.currentPath + "/" + f.getName());
        // list() returns null when the path is not a readable directory or an I/O error occurs;
        // the count text is then cleared.
        if (folderInCurrentPath.list() != null) {
            int entryCount = folderInCurrentPath.list().length;

            Resources res= context.getResources();
            String fileCountText;
            // Zero and counts above one use the plural string: 0 gives 'files', 1 gives 'file', 3
            // gives 'files'. Both strings take the count as a format argument.
            if(entryCount != 1){
                fileCountText = res.getString(R.string.files, entryCount);
            }
            else{
                fileCountText = res.getString(R.string.file, entryCount);
            }

            fileCountTextView.setText(fileCountText);
        }
        else {
            fileCountTextView.setText("");
        }
    }
}
