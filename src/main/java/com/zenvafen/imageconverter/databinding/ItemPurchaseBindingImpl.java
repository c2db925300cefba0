/*
 * Binds one purchase option to a card layout. The card forwards clicks to the option. A TextView
 * shows the option's regular price, a space and its period time unit number. The TextView and a
 * ProgressBar swap visibility on the option's enabled flag. setOption and the observable listeners
 * only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those
 * bits and updates just the views whose inputs changed. The four observables read from the option
 * sit in slots 0 to 3, so onFieldChange can map a slot back to its flag, and every read or write
 * of mDirtyFlags is done under the instance lock.
 */
package com.zenvafen.imageconverter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPurchaseBindingImpl extends ItemPurchaseBinding implements com.zenvafen.imageconverter.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout includes no other layouts and needs no view looked up by id
     * beyond the three bound ones.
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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings gathers the 3 bound views of root into an array that the private constructor
     * casts by index: 0 the card, 1 the TextView, 2 the ProgressBar.
     */
    public ItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to find each view once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.imageconverter.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; flag 0x20 lies inside every mask executeBindings tests, so all
        // three views and the click listener are set on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already reaches every dirty mask
                // (0x3f, 0x32, 0x3d and 0x20) and older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings to apply it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "option" variable
        if (8 == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x10 lies in both the visibility mask 0x32 and the text mask 0x3d, since a new
            // option changes every observable read from it.
            mDirtyFlags |= 0x10L;
        }
        // Reports property id 8, the same id setVariable maps to option.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 time unit, 1
        // enabled, 2 period, 3 price. Returning true makes the superclass schedule a rebind; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriodRegularTimeUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 3 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriodRegularTimeUnit(androidx.databinding.ObservableInt OptionDetailedPeriodRegularTimeUnit, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, sets a flag; any other property
        // id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        // 0x2 lies only in the visibility mask 0x32, so an enabled change leaves the text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        // 0x4 and 0x8 lie only in the text mask 0x3d, so period or price changes leave visibility
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving while the views are
            // being set marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt optionDetailedPeriodRegularTimeUnit = null;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        int optionEnabledProgressBarAndroidVisibility = 0;
        int optionEnabledTextViewAndroidVisibility = 0;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodAndroidGet = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Price optionDetailedPriceAndroidGet = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        java.lang.String optionDetailedPriceRegular = null;
        java.lang.String optionDetailedPriceRegularJavaLangObjectNull = null;
        int optionDetailedPeriodRegularTimeUnitInt = 0;
        java.lang.String stringValueOfOptionDetailedPeriodRegularTimeUnit = null;

        // 0x3f covers the six input flags; the two inner masks pick which values need recomputing.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (option != null) {
                        // read option.enabled
                        optionEnabled = option.enabled;
                    }
                    // Re-points slot 1 at the enabled observable currently held by option, or at
                    // null when no option is set.
                    updateRegistration(1, optionEnabled);

                    boolean optionEnabledGet = false;
                    if (optionEnabled != null) {
                        // read option.enabled.get()
                        optionEnabledGet = optionEnabled.get();
                    }
                    // Enabled true gives the ProgressBar 8 (GONE) and the TextView 0 (VISIBLE);
                    // false or no option gives the reverse, a visible spinner and hidden text. The
                    // bits 0x40 to 0x200 only record the branch taken; they sit above 0x3f and no
                    // later test reads them.
                    if(optionEnabledGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }


                    // read option.enabled.get() ? 8 : 0
                    optionEnabledProgressBarAndroidVisibility = (optionEnabledGet) ? (8) : (0);
                    // read option.enabled.get() ? 0 : 8
                    optionEnabledTextViewAndroidVisibility = (optionEnabledGet) ? (0) : (8);
                }
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (option != null) {
                        // read option.detailedPeriod
                        optionDetailedPeriod = option.detailedPeriod;
                        // read option.detailedPrice
                        optionDetailedPrice = option.detailedPrice;
                    }
                    // The time unit observable lives inside the period value, so slot 0 is
                    // re-pointed each time the period, the price or the unit changes, keeping the
                    // watch on the unit of the current period.
                    updateRegistration(2, optionDetailedPeriod);
                    updateRegistration(3, optionDetailedPrice);


                    if (optionDetailedPeriod != null) {
                        // read option.detailedPeriod.get()
                        optionDetailedPeriodAndroidGet = optionDetailedPeriod.get();
                    }
                    if (optionDetailedPrice != null) {
                        // read option.detailedPrice.get()
                        optionDetailedPriceAndroidGet = optionDetailedPrice.get();
                    }


                    if (optionDetailedPeriodAndroidGet != null) {
                        // read option.detailedPeriod.get().getRegularTimeUnit()
                        optionDetailedPeriodRegularTimeUnit = optionDetailedPeriodAndroidGet.getRegularTimeUnit();
                    }
                    updateRegistration(0, optionDetailedPeriodRegularTimeUnit);

                    if (optionDetailedPriceAndroidGet != null) {
                        // read option.detailedPrice.get().getRegular()
                        optionDetailedPriceRegular = optionDetailedPriceAndroidGet.getRegular();
                    }


                    // Missing pieces fall back through Java's string rules. Price "4.99" and unit
                    // 3 give "4.99 3". With no price or no option, the null regular price
                    // concatenates as "null" and a missing unit stays 0, giving "null 0".
                    if (optionDetailedPeriodRegularTimeUnit != null) {
                        // read option.detailedPeriod.get().getRegularTimeUnit().get()
                        optionDetailedPeriodRegularTimeUnitInt = optionDetailedPeriodRegularTimeUnit.get();
                    }
                    // read (option.detailedPeriod.get().getRegularTimeUnit().get())
                    stringValueOfOptionDetailedPeriodRegularTimeUnit = java.lang.String.valueOf(optionDetailedPeriodRegularTimeUnitInt);

                    // read (option.detailedPrice.get().getRegular()) + (" ")
                    optionDetailedPriceRegularJavaLangObjectNull = (optionDetailedPriceRegular) + (" ");

                    // read ((option.detailedPrice.get().getRegular()) + (" ")) + (stringValueOfOptionDetailedPeriodRegularTimeUnit)
                    optionDetailedPriceRegularJavaLangObjectNull = (optionDetailedPriceRegularJavaLangObjectNull) + (stringValueOfOptionDetailedPeriodRegularTimeUnit);
            }
        }
        // Only the full invalidate sets the listener; setOption needs no new one, since the
        // callback reads mOption at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the block that computed the text, so the TextView never receives
        // the unset null default.
        if ((dirtyFlags & 0x3dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, optionDetailedPriceRegularJavaLangObjectNull);
        }
        // Same guard for visibility: both views change together from one computed enabled value.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(optionEnabledTextViewAndroidVisibility);
            this.mboundView2.setVisibility(optionEnabledProgressBarAndroidVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        boolean optionJavaLangObjectNull = false;



        // sourceId is not checked because the card is the only view given this callback; a click
        // with no option bound does nothing.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {


            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPeriod.regularTimeUnit
        flag 1 (0x2L): option.enabled
        flag 2 (0x4L): option.detailedPeriod
        flag 3 (0x8L): option.detailedPrice
        flag 4 (0x10L): option
        flag 5 (0x20L): null
    flag mapping end*/
}
