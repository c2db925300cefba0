/*
 * An abstract activity that shows a list of apps supplied by a subclass through createMoreApps().
 * onCreate sets the layout and title, then wires a RecyclerView with a vertical linear layout
 * manager to an inner adapter over that list. Per row, the adapter inflates the item layout, lets
 * the view holder fill the images and text, and sets a click listener. That listener hands the
 * row's model to onClickMoreApp, which passes its package name to launchAppOrPlayStore.
 * createMoreApps runs once per onCreate, so a recreated activity builds its list again.
 */
package com.zenvafen.moreapplib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevex.extensions.PackageUtilsKt;
// The library's resources are merged into the app's R (com.zenvafen.moreapplib has no R of its own
// in this build).
import com.zenvafen.imageconverter.R;

import java.util.List;

/**
 * Screen listing the apps of {@link #createMoreApps()}. Tapping a row opens the app when it is
 * installed, otherwise its store page.
 */
public abstract class MoreAppBasedActivity extends AppCompatActivity {

    /**
     * Called once from onCreate. The adapter keeps the returned list as it is, so list order is
     * row order; the list must not be null because getItemCount calls size() on it.
     */
    public abstract List<MoreAppModel> createMoreApps();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, which looks the RecyclerView up in this layout.
        setContentView(R.layout.lib_moreapp_activity);
        setTitle(R.string.lib_moreapp_title);

        RecyclerView recyclerView = findViewById(R.id.lib_moreapp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MoreAppAdapter(createMoreApps()));
    }

    /**
     * Reached only from a row's click listener, with the model bound at that row; only its package
     * name is used.
     */
    void onClickMoreApp(MoreAppModel app) {
        PackageUtilsKt.launchAppOrPlayStore(this, app.getPackageName());
    }

    private class MoreAppAdapter extends RecyclerView.Adapter<MoreAppViewHolder> {
        private final List<MoreAppModel> apps;

        MoreAppAdapter(List<MoreAppModel> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public MoreAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MoreAppViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_moreapp_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MoreAppViewHolder holder, int position) {
            MoreAppModel app = apps.get(position);
            holder.bind(app);
            // Set again on every bind so that a recycled holder opens the app of its current row,
            // not of the row it showed before.
            holder.itemView.setOnClickListener(v -> onClickMoreApp(app));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    private static class MoreAppViewHolder extends RecyclerView.ViewHolder {
        private final ImageView background;
        private final ImageView icon;
        private final TextView name;
        private final TextView description;

        MoreAppViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.lib_moreapp_item_background);
            icon = itemView.findViewById(R.id.lib_moreapp_item_icon);
            name = itemView.findViewById(R.id.lib_moreapp_item_name);
            description = itemView.findViewById(R.id.lib_moreapp_item_description);
        }

        void bind(MoreAppModel app) {
            // 0 is the Builder's default when no drawable was given. The image is cleared
            // explicitly because a recycled holder still shows the previous row's image.
            if (app.getBackground() != 0) {
                background.setImageResource(app.getBackground());
            } else {
                background.setImageDrawable(null);
            }
            if (app.getIcon() != 0) {
                icon.setImageResource(app.getIcon());
            } else {
                icon.setImageDrawable(null);
            }
            name.setText(app.getAppName());
            description.setText(app.getDescription());
            // A null description removes the view from the layout (GONE) instead of leaving an
            // empty line.
            description.setVisibility(app.getDescription() == null ? View.GONE : View.VISIBLE);
        }
    }
}
