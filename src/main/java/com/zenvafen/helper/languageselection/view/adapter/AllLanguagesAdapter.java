/*
 * Feeds a RecyclerView with a flat list of language rows: an optional geo-detected row at position
 * 0, an optional auto-detect row after it, then one row per ExtendedLocale. Callers push data
 * through setLocales, setGeoData and setIsPremium, and toggle the two special rows with
 * setEnableGeoDetect and setEnableAutoDetect. They mark one row as selected with setSelectedGeo,
 * setSelectedAuto or setSelectedLocale. Selection is held as a type plus, for locales, the chosen
 * instance, and each change first clears the old row through unselectCurrent so both rows redraw.
 * Row taps are forwarded to the Listener and do not change the selection here.
 */
package com.zenvafen.helper.languageselection.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.view.adapter.viewholders.AutoItemVH;
import com.zenvafen.helper.languageselection.view.adapter.viewholders.GeoItemVH;
import com.zenvafen.helper.languageselection.view.adapter.viewholders.LanguageItemVH;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.LinkedList;
import java.util.List;

public class AllLanguagesAdapter extends ChildAdapter {

    /**
     * View-type codes returned by getItemViewType; TYPE_UNDEFINED only serves as the "nothing
     * selected" value of mCurrentSelectedType.
     */
    private static final int TYPE_UNDEFINED = -1;
    private static final int TYPE_GEO_DETECTED = 0;
    private static final int TYPE_AUTO_DETECTED = 1;
    private static final int TYPE_LOCALE = 2;

    /**
     * Receives row taps; the adapter just passes them on and leaves any selection change to the
     * caller.
     */
    public interface Listener {
        void onGeoDetectClick();
        void onAutoDetectClick();
        void onExtendedLocaleClick(ExtendedLocale locale);
    }

    private static final int ALL_LANGUAGES_CHILD = 1;

    private final Listener mListener;
    private final boolean mIsV2VVariation;
    private final LinkedList<ExtendedLocale> mExtendedLocales;

    /**
     * Which kind of row is selected; together with mCurrentLocaleSelected it decides which row
     * binds as selected.
     */
    private int mCurrentSelectedType = TYPE_UNDEFINED;
    private ExtendedLocale mCurrentLocaleSelected = null;

    private boolean mShowGeoDetected;
    /**
     * Until setGeoData runs, the geo row binds in a reduced form without name or flag.
     */
    private boolean mGeoDataLoaded = false;
    private boolean mGeoDataPremiumRequired = false;
    private String mGeoDataDisplayName = null;
    private int mGeoDataFlag = 0;

    private boolean mShowAutoDetected;

    private boolean mIsPremium;

    /**
     * Last value passed to setLocales, readable through getFromSearch.
     */
    private Boolean fromSearch = false;

    public AllLanguagesAdapter(Listener mListener,
                               boolean isPremium,
                               boolean isV2VVariation) {
        this.mListener = mListener;
        this.mIsPremium = isPremium;
        this.mIsV2VVariation = isV2VVariation;

        this.mExtendedLocales = new LinkedList<>();
    }

    /**
     * Stores the geo row's content and redraws only that row, and only while it is shown; when
     * hidden the data is kept for when setEnableGeoDetect(true) inserts the row.
     */
    public void setGeoData(boolean requiredPremium,
                           String displayName,
                           int flagResource) {
        this.mGeoDataPremiumRequired = requiredPremium;
        this.mGeoDataDisplayName = displayName;
        this.mGeoDataFlag = flagResource;
        this.mGeoDataLoaded = true;

        if (mShowGeoDetected) {
            notifyItemChanged(getGeoDetectedIndex());
        }
    }

    public void setIsPremium(boolean isPremium) {
        this.mIsPremium = isPremium;

        // Premium state affects the binding of every row type, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setLocales(List<ExtendedLocale> extendedLocaleList, Boolean fromSearch) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // until setLocales is called again.
        mExtendedLocales.clear();
        mExtendedLocales.addAll(extendedLocaleList);

        this.fromSearch = fromSearch;

        notifyDataSetChanged();
    }

    /**
     * Records the locale as selected even when it is not in the list; returns its adapter
     * position, shifted past the special rows, or -1 when absent, in which case no row is redrawn
     * for it.
     */
    public int setSelectedLocale(ExtendedLocale locale) {
        // Must run before the fields change, since it locates the previously selected row from the
        // old type and locale.
        unselectCurrent();

        mCurrentLocaleSelected = locale;
        mCurrentSelectedType = TYPE_LOCALE;

        int index = getIndexOf(locale);
        if (index >= 0) {
            notifyItemChanged(index);
        }

        return index;
    }

    public int getIndexOfCurrentLocaleSelected() {
        return getIndexOf(mCurrentLocaleSelected);
    }

    public int getIndexOfLanguageAuto() {
        if (mShowAutoDetected) {
            return getAutoDetectedIndex();
        }

        return -1;
    }

    public int getIndexOfLanguageLocated() {
        if (mShowGeoDetected) {
            return getGeoDetectedIndex();
        }

        return -1;
    }

    public void setSelectedGeo() {
        unselectCurrent();

        mCurrentSelectedType = TYPE_GEO_DETECTED;
        mCurrentLocaleSelected = null;

        notifyItemChanged(getGeoDetectedIndex());
    }

    public void setSelectedAuto() {
        unselectCurrent();

        mCurrentSelectedType = TYPE_AUTO_DETECTED;
        mCurrentLocaleSelected = null;

        notifyItemChanged(getAutoDetectedIndex());
    }

    /**
     * Finds the row of the current selection, resets the selection state, then redraws that row so
     * it binds as unselected. A selected locale that is no longer in the list gives -1, so nothing
     * is redrawn.
     */
    private void unselectCurrent() {
        int index = -1;
        switch (mCurrentSelectedType) {
            case TYPE_GEO_DETECTED:
                index = getGeoDetectedIndex();
                break;
            case TYPE_AUTO_DETECTED:
                index = getAutoDetectedIndex();
                break;
            case TYPE_LOCALE:
                if (mCurrentLocaleSelected != null) {
                    index = getIndexOf(mCurrentLocaleSelected);
                }

                mCurrentLocaleSelected = null;
                break;
        }

        mCurrentSelectedType = TYPE_UNDEFINED;

        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Matches by reference, not equals, so only the exact instance passed to setLocales is found;
     * an equal but different ExtendedLocale yields -1.
     */
    private int getIndexOfInLocales(ExtendedLocale extendedLocale) {
        for (int i = 0; i < mExtendedLocales.size(); i++) {
            if (mExtendedLocales.get(i) == extendedLocale) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Converts a list index to an adapter position. Example: with both special rows shown, the
     * locale at list index 2 sits at position 4.
     */
    private int getIndexOf(ExtendedLocale extendedLocale) {
        int index = getIndexOfInLocales(extendedLocale);
        if (index >= 0) {
            // Shift past the geo and auto rows shown above the locales
            if (mShowGeoDetected) {
                index++;
            }

            if (mShowAutoDetected) {
                index++;
            }
        }

        return index;
    }

    private int getGeoDetectedIndex() {
        return 0;
    }

    /**
     * The auto row follows the geo row when that is shown, otherwise it takes position 0.
     */
    private int getAutoDetectedIndex() {
        return mShowGeoDetected ? 1 : 0;
    }

    /**
     * The flag is updated before notifying so getItemCount already matches the change. Calls with
     * the unchanged value do nothing, avoiding a second insert or remove.
     */
    public void setEnableAutoDetect(boolean autoDetect) {
        if (autoDetect != mShowAutoDetected) {
            mShowAutoDetected = autoDetect;

            if (autoDetect) {
                notifyItemInserted(getAutoDetectedIndex());
            } else {
                notifyItemRemoved(getAutoDetectedIndex());
            }
        }
    }

    /**
     * Same pattern as setEnableAutoDetect; inserting the geo row at position 0 shifts the auto row
     * and every locale down by one.
     */
    public void setEnableGeoDetect(boolean geoDetect) {
        if (geoDetect != mShowGeoDetected) {
            mShowGeoDetected = geoDetect;

            if (geoDetect) {
                notifyItemInserted(getGeoDetectedIndex());
            } else {
                notifyItemRemoved(getGeoDetectedIndex());
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = mExtendedLocales.size();

        if (mShowGeoDetected) {
            count++;
        }

        if (mShowAutoDetected) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Geo is tested first because both helpers can return 0; with geo hidden, position 0 is
        // the auto row if that is shown.
        if (mShowGeoDetected && position == getGeoDetectedIndex()) {
            return TYPE_GEO_DETECTED;
        } else if (mShowAutoDetected && position == getAutoDetectedIndex()) {
            return TYPE_AUTO_DETECTED;
        }

        return TYPE_LOCALE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Unknown view types fall back to a locale row; all three holders use the same layout.
            default:
            case TYPE_LOCALE:
                return new LanguageItemVH(loadItemView(parent));
            case TYPE_GEO_DETECTED:
                return new GeoItemVH(loadItemView(parent));
            case TYPE_AUTO_DETECTED:
                return new AutoItemVH(loadItemView(parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GeoItemVH) {
            GeoItemVH geoItemVH = (GeoItemVH) holder;
            // Full binding only after setGeoData; before that the holder gets just the premium
            // state and false.
            if (mGeoDataLoaded) {
                geoItemVH.bind(mGeoDataPremiumRequired,
                        mIsPremium,
                        mCurrentSelectedType == TYPE_GEO_DETECTED,
                        mGeoDataDisplayName,
                        mGeoDataFlag);
            } else {
                geoItemVH.bind(mIsPremium, false);
            }

            // Listeners are set again on every bind because holders are recycled across positions.
            geoItemVH.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onGeoDetectClick();
                }
            });
        } else if (holder instanceof AutoItemVH) {
            boolean selected = mCurrentSelectedType == TYPE_AUTO_DETECTED;

            AutoItemVH autoItemVH = (AutoItemVH) holder;
            autoItemVH.bind(selected);

            autoItemVH.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAutoDetectClick();
                }
            });
        } else if (holder instanceof LanguageItemVH) {
            // Undoes the shift from getIndexOf. Example: with both special rows shown, position 4
            // becomes list index 2.
            if (mShowAutoDetected) {
                position--;
            }
            if (mShowGeoDetected) {
                position--;
            }

            // Positions outside the list are skipped without binding.
            if (position >= 0 && position < mExtendedLocales.size()) {
                // Held in a final local so each click listener reports the locale of the row it
                // was bound to.
                final ExtendedLocale extendedLocale = mExtendedLocales.get(position);
                ((LanguageItemVH) holder).bind(extendedLocale, mIsPremium, mIsV2VVariation,
                        mCurrentSelectedType == TYPE_LOCALE
                                && mCurrentLocaleSelected == extendedLocale);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onExtendedLocaleClick(extendedLocale);
                    }
                });
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    private View loadItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_language, parent, false);
    }

    public Boolean getFromSearch() {
        return fromSearch;
    }
}
