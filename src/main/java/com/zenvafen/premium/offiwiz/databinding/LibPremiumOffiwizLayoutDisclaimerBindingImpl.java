/*
 * Turns one option's observable period and price into the single text of a TextView. Setting the
 * option raises a bit in mDirtyFlags and requests a rebind, and so does a change on its
 * detailedPeriod or detailedPrice fields. executeBindings later takes and clears those bits,
 * points the listeners at the current fields and rebuilds the formatted string. The one text
 * depends on every input, so any raised bit recomputes the whole text.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * The free-trial disclaimer of one option: trial length and the regular price after it.
 */
public class LibPremiumOffiwizLayoutDisclaimerBindingImpl extends LibPremiumOffiwizLayoutDisclaimerBinding  {

    /**
     * Both are null because the layout includes no other layouts and has no extra views looked up
     * by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LibPremiumOffiwizLayoutDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root LinearLayout and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLayoutDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for detailedPeriod and slot 1 for detailedPrice. These are
        // the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout gave each bound view. setRootTag then marks the root
        // as belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full pass. It also replaces the all-ones starting value,
                // because the field initializer runs before the constructor body calls this
                // method.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the option variable is known here. Any other id leaves the state unchanged and
        // returns false.
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // Stored before bit 0x4 is raised, so the next executeBindings reads this value.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its own option property changed. The TextView
        // changes only later, when the requested rebind runs.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for detailedPeriod and 1 for
        // detailedPrice. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        // Only a whole-value notification (BR._all) counts. Returning true makes the library
        // request a rebind; returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock, so a change arriving during this pass
            // raises new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one option even if setOption runs
        // meanwhile.
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        java.lang.String optionDetailedPeriodPromotionalDuration = null;
        java.lang.String optionDetailedPriceRegular = null;
        java.lang.String mboundView1AndroidStringLibPremiumOffiwizPremiumPanelFreeTrialDisclaimer = null;

        // All four bits, 0x1 to 0x8, lie inside 0xf, so any pending change leads here.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null option both fields stay null, and the text is built from null format
                // arguments.
                if (option != null) {
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                }
                // Points the two listener slots at the current option's fields. Passing null drops
                // the earlier registration, so a replaced option no longer drives this view.
                updateRegistration(0, optionDetailedPeriod);
                updateRegistration(1, optionDetailedPrice);


                // A field that was never set returns null from get(), which keeps the duration or
                // price null further down.
                if (optionDetailedPeriod != null) {
                    // read option.detailedPeriod.get()
                    optionDetailedPeriodGet = optionDetailedPeriod.get();
                }
                if (optionDetailedPrice != null) {
                    // read option.detailedPrice.get()
                    optionDetailedPriceGet = optionDetailedPrice.get();
                }


                // A missing period or price gives a null argument rather than an exception.
                if (optionDetailedPeriodGet != null) {
                    // read option.detailedPeriod.get().promotionalDuration
                    optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
                }
                if (optionDetailedPriceGet != null) {
                    // read option.detailedPrice.get().regular
                    optionDetailedPriceRegular = optionDetailedPriceGet.getRegular();
                }


                // read @android:string/lib_premium_offiwiz_premium_panel_free_trial_disclaimer
                mboundView1AndroidStringLibPremiumOffiwizPremiumPanelFreeTrialDisclaimer = mboundView1.getResources().getString(R.string.lib_premium_offiwiz_premium_panel_free_trial_disclaimer, optionDetailedPeriodPromotionalDuration, optionDetailedPriceRegular);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringLibPremiumOffiwizPremiumPanelFreeTrialDisclaimer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPeriod
        flag 1 (0x2L): option.detailedPrice
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}
