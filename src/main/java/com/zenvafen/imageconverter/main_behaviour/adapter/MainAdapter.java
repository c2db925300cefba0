/*
 * Feeds one RecyclerView with a mixed list of ConvertedFile history rows and File folder rows,
 * choosing the layout and holder from each element's runtime type. The list is created here or
 * replaced wholesale by setData; callers change it through addItem and removeItem. Conversion
 * progress always goes to the element at index 0, so updateConversion and finishConversion need
 * the conversion in progress at the head of the list. addItem inserts new elements there.
 */
package com.zenvafen.imageconverter.main_behaviour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.imageconverter.ConvertedFile;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_FOLDER = 1;

    private Context context;
    private List<Object> list;
    private MainBehaviourView mainBehaviourView;

    @Override
    public int getItemViewType(int position) {
        Object object = this.list.get(position);
        // An element that is neither a ConvertedFile nor a File falls back to the history type,
        // and binding it then fails the ConvertedFile cast.
        if (object instanceof ConvertedFile) {
            return VIEW_TYPE_HISTORY;
        } else if (object instanceof File) {
            return VIEW_TYPE_FOLDER;
        }

        return VIEW_TYPE_HISTORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holder kinds get the same MainBehaviourView, which receives every click from the
        // list.
        if (viewType == VIEW_TYPE_HISTORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.converted_file_item, parent, false);
            return new ConvertedFileViewHolder(view, mainBehaviourView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_layout, parent, false);
            return new FolderViewHolder(view, mainBehaviourView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputes the type from the element, so each cast matches the holder created for that
        // type.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_HISTORY) {
            ConvertedFile convertedFile = (ConvertedFile) list.get(position);
            ((ConvertedFileViewHolder) viewHolder).bind(context, convertedFile, position);
        } else if (viewType == VIEW_TYPE_FOLDER) {
            File f = (File) list.get(position);
            ((FolderViewHolder) viewHolder).bind(context, f, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public MainAdapter(Context context, MainBehaviourView mainBehaviourView) {
        this.context = context;
        this.list = new ArrayList<>();
        this.mainBehaviourView = mainBehaviourView;
    }

    /**
     * A non-null argument refreshes the whole list; null refreshes only the first row.
     */
    public void updateItem(Object object) {
        if (object != null){
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
    }

    public void updateConversion(int percentage, String state) {
        // Throws if the list is empty, or ClassCastException if its first element is a folder.
        ConvertedFile lastConverted = (ConvertedFile) list.get(0);
        lastConverted.setPercentage(percentage);
        lastConverted.setStatus(state);
        // Only the three transfer statuses set a translated label. Any other status keeps the
        // previous label, while the percentage and status are still stored, and the holder still
        // shows the progress block.
        switch (state) {
            case "STATUS ON UPLOADING":
                lastConverted.setState(this.context.getResources().getString(R.string.converted_file_state_uploading));
                break;
            case "STATUS ON CONVERTING":
                lastConverted.setState(this.context.getResources().getString(R.string.converted_file_state_converting));
                break;
            case "STATUS ON DOWNLOADING":
                lastConverted.setState(this.context.getResources().getString(R.string.converted_file_state_downloading));
                break;
        }
        notifyItemChanged(0);
    }

    public void finishConversion() {
        ConvertedFile lastConverted = (ConvertedFile) list.get(0);
        // Setting the finished status makes the holder hide all progress views and make the row
        // clickable; the percentage and label are reset as well.
        lastConverted.setPercentage(0);
        lastConverted.setStatus("STATUS FINISHED");
        lastConverted.setState("");
        notifyItemChanged(0);
    }

    public void setData(List<Object> data) {
        // Keeps the caller's list itself rather than a copy, so later addItem and removeItem calls
        // change that same list.
        this.list = data;
        notifyDataSetChanged();
    }

    public void addItem(Object object, boolean isFromDialog) {
        // Duplicates are found with equals, so an object already present is neither moved nor
        // inserted again.
        if (this.list.contains(object))
            return;
        list.add(0, object);
        notifyItemInserted(0);
        notifyDataSetChanged();
    }

    /**
     * A null object removes the head, if there is one. Otherwise position must be -1, which
     * removes nothing, or a valid index, or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(Object object, int position) {
        if (object == null) {
            if (!list.isEmpty()) {
                list.remove(0);
            }
        } else {
            if (position != -1) {
                list.remove(position);
                notifyItemRemoved(position);
            }
        }
        notifyDataSetChanged();
    }


}
