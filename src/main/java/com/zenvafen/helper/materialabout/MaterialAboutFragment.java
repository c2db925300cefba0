/*
 * Shows a list of cards, each a titled group of item rows, in a vertical RecyclerView inside a
 * fragment. A subclass supplies the presenter and builds the cards from a Context. The fragment
 * keeps the built list across view re-creation and hands its card list, by reference, to a private
 * adapter whose holders inflate one row per item on every bind. The cards reach the screen in two
 * ways: onCreateView shows a list that already exists, and createCardList pushes a new list while
 * the view and its adapter are alive. The adapter is dropped in onDestroyView.
 */
package com.zenvafen.helper.materialabout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.R;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a {@link MaterialAboutList} as cards in a RecyclerView
 * ({@code R.id.mal_recyclerview}). It owns its presenter: {@link #createPresenter()} runs in
 * onCreate and the result is kept in {@link #presenter}. The list is built from
 * {@link #getMaterialAboutList(Context)} on the first {@link #getMaterialAboutList()} and again on
 * every {@link #createCardList()}.
 */
public abstract class MaterialAboutFragment<V extends MvpView, P> extends Fragment {

    /**
     * Null until onCreate has run, so constructors and attach callbacks cannot use it yet.
     */
    protected P presenter;

    /**
     * Survives onDestroyView, so a view created again shows the same cards without rebuilding
     * them.
     */
    private MaterialAboutList materialAboutList;
    /**
     * Exists only between onCreateView and onDestroyView; createCardList checks it for null to
     * tell whether a view is alive.
     */
    private CardAdapter adapter;

    public abstract P createPresenter();

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_helper_material_about_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mal_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CardAdapter();
        // If no list has been built yet, the RecyclerView starts with zero cards until
        // createCardList runs.
        if (materialAboutList != null) {
            adapter.setCards(materialAboutList.getCards());
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /**
     * The list on screen, built now if it has not been yet.
     */
    protected MaterialAboutList getMaterialAboutList() {
        // requireContext throws IllegalStateException when the fragment is not attached. Once
        // built, the list is reused, and the adapter is not updated here; only createCardList
        // pushes a list to it.
        if (materialAboutList == null) {
            materialAboutList = getMaterialAboutList(requireContext());
        }
        return materialAboutList;
    }

    /**
     * Builds the list again and shows it. Does nothing while the fragment is not attached.
     */
    protected void createCardList() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Rebuilds even when a list exists, so changed item texts are picked up.
        materialAboutList = getMaterialAboutList(context);
        // With no view, the new list is only stored, and the next onCreateView shows it.
        if (adapter != null) {
            adapter.setCards(materialAboutList.getCards());
        }
    }

    private static class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
        /**
         * Starts empty, so getItemCount is 0 before setCards.
         */
        private List<MaterialAboutCard> cards = new ArrayList<>();

        void setCards(List<MaterialAboutCard> cards) {
            // Keeps the caller's list itself rather than a copy, so changes made to the
            // MaterialAboutList's cards show after the next notify.
            this.cards = cards;
            // Rebinds every card, since the adapter cannot tell which cards changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_helper_material_about_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
            holder.bind(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    private static class CardViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final LinearLayout items;
        /**
         * Read from the freshly inflated layout before any card sets a colour, so a recycled
         * holder can go back to it.
         */
        private final int defaultTitleColor;

        CardViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.lib_helper_mal_card_title);
            items = itemView.findViewById(R.id.lib_helper_mal_card_items);
            defaultTitleColor = title.getCurrentTextColor();
        }

        void bind(MaterialAboutCard card) {
            // Visibility is set on both branches because holders are recycled: a holder that hid
            // its title for an untitled card must show it again.
            if (card.getTitleRes() != 0) {
                title.setVisibility(View.VISIBLE);
                title.setText(card.getTitleRes());
                // A colour of 0 means none. For example, a holder that showed a card with a red
                // title and is reused for a card with colour 0 gets the layout's original colour
                // back, not red.
                title.setTextColor(card.getTitleColor() != 0 ? card.getTitleColor() : defaultTitleColor);
            } else {
                title.setVisibility(View.GONE);
            }
            // A recycled holder still holds the rows of its previous card; without this the new
            // rows would be appended after them.
            items.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (MaterialAboutActionItem item : card.getItems()) {
                items.addView(itemView(inflater, item));
            }
        }

        private View itemView(LayoutInflater inflater, MaterialAboutActionItem item) {
            // Each row is freshly inflated, so hiding its icon or texts never has to be undone.
            View row = inflater.inflate(R.layout.lib_helper_material_about_item, items, false);
            ImageView icon = row.findViewById(R.id.lib_helper_mal_item_icon);
            TextView text = row.findViewById(R.id.lib_helper_mal_item_text);
            TextView subText = row.findViewById(R.id.lib_helper_mal_item_subtext);

            if (item.getIconRes() != 0) {
                icon.setImageResource(item.getIconRes());
            } else {
                icon.setVisibility(View.GONE);
            }
            setText(text, item.getText(), item.getTextRes());
            setText(subText, item.getSubText(), item.getSubTextRes());

            if (item.getOnClickAction() != null) {
                // The action is read again at tap time; the item's field is final, so it is the
                // same action.
                row.setOnClickListener(v -> item.getOnClickAction().onClick());
            } else {
                // Rows without an action take no taps.
                row.setClickable(false);
            }
            return row;
        }

        private static void setText(TextView view, CharSequence text, int textRes) {
            // TextUtils.isEmpty counts both null and "" as empty. Example: text "" with a textRes
            // shows the resource, and text null with textRes 0 hides the view.
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
            } else if (textRes != 0) {
                view.setText(textRes);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
