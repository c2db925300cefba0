/*
 * Feeds a RecyclerView with a short list of recently used languages, capped at three or five
 * entries by screen size, with at most one row marked as selected. setExtendedLocales replaces the
 * content, setSelectedLocale moves the selection and redraws the old and new rows, and each row is
 * bound through a holder built with the shared LanguageSelector.
 */
package com.zenvafen.helper.languageselection.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.view.LanguageSelector;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.ArrayList;
import java.util.List;

public class RecentLanguageAdapter extends ChildAdapter {

    private final LanguageSelector languageSelector;
    private final ArrayList<ExtendedLocale> extendedLocales;
    private final int maxSize;

    private ExtendedLocale mCurrentLocaleSelected;

    public RecentLanguageAdapter(LanguageSelector languageSelector, double screenSize) {
        this.extendedLocales = new ArrayList<>();
        this.mCurrentLocaleSelected = null;
        this.languageSelector = languageSelector;
        // Larger screens show more recent languages
        if( screenSize > 5.5 ){
            // Example: a screenSize of 6.0 keeps five entries; exactly 5.5 keeps three.
            maxSize = 5;
        }else{
            maxSize = 3;
        }
    }

    public void setExtendedLocales(final List<ExtendedLocale> extendedLocaleList) {
        this.extendedLocales.clear();

        // Keeps only the first maxSize entries in their given order; a list of four on a small
        // screen keeps the first three.
        for (int i = 0; i < extendedLocaleList.size() && i < maxSize; i++) {
            this.extendedLocales.add(extendedLocaleList.get(i));
        }

        notifyDataSetChanged();
    }

    /**
     * Reference comparison, so a selection only matches the same instance that was passed to
     * setExtendedLocales.
     */
    private int getIndexOfInLocales(ExtendedLocale extendedLocale) {
        for (int i = 0; i < this.extendedLocales.size(); i++) {
            if (this.extendedLocales.get(i) == extendedLocale) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only redraws the old row; mCurrentLocaleSelected is left as it is and overwritten by
     * setSelectedLocale.
     */
    private void unselectCurrent(){
        int index = getIndexOfInLocales(mCurrentLocaleSelected);

        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Returns the row position, which equals the list index since this adapter has no extra rows,
     * or -1 when the locale is not among the recent entries; the selection is stored either way.
     */
    public int setSelectedLocale(ExtendedLocale extendedLocale){
        unselectCurrent();

        int index = getIndexOfInLocales(extendedLocale);
        mCurrentLocaleSelected = extendedLocale;

        if (index >= 0) {
            notifyItemChanged(index);
        }

        return index;
    }

    @NonNull
    @Override
    public RecentLanguageSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_language, parent, false);
        // Same layout as the full list, recoloured once at creation rather than on each bind.
        v.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.helper_lib_v2_recent_languages_background));
        return new RecentLanguageSelectionViewHolder(languageSelector, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentLanguageSelectionViewHolder holder, int position) {
        ExtendedLocale locale = extendedLocales.get(position);
        // A row is selected only for a non-null selection that is this exact instance; the last
        // argument is true for every row except the last one.
        holder.bind(extendedLocales.get(position), mCurrentLocaleSelected != null && mCurrentLocaleSelected == locale,
                position < getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return extendedLocales.size();
    }
}
