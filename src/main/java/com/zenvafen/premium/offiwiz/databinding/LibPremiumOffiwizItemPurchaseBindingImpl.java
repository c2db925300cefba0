/*
 * Binds one purchase row: a CardView root, a price TextView and a ProgressBar. setOption stores
 * the option and sets bit 0x10. executeBindings reads option.enabled, detailedPrice,
 * detailedPeriod and the period's regularTimeUnit, and registers each under local ids 0 to 3 so
 * that their later changes set bits 0x1 to 0x8 through onFieldChange. Each view is then updated
 * only when its mask meets the dirty bits. A null anywhere along the option chain falls back to
 * defaults: price text hidden, progress bar shown, and null and empty price arguments.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * One plan row: its regular price per period once the option is enabled (a progress bar until
 * then). A click on the row reaches option.onClick().
 */
public class LibPremiumOffiwizItemPurchaseBindingImpl extends LibPremiumOffiwizItemPurchaseBinding implements com.zenvafen.premium.offiwiz.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;

    public LibPremiumOffiwizItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenvafen.premium.offiwiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask below includes it. For example 0x20 &
                // 0x31 and 0x20 & 0x3e are non-zero, so every view is refreshed and the click
                // listener is attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // 0x10 is part of both 0x31 and 0x3e, so a new option recomputes both visibility and
            // text. It does not reattach the listener, which reads mOption at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the ones passed to updateRegistration in executeBindings. Returning true marks
        // this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 2 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 3 :
                return onChangeOptionDetailedPeriodRegularTimeUnit((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        // Observable set() calls notify with BR._all, so only that id counts as a change to this
        // field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 falls under mask 0x31, so enabled changes refresh visibility only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 and the period bits fall under mask 0x3e, so they refresh the price text
                    // only.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriodRegularTimeUnit(androidx.databinding.ObservableInt OptionDetailedPeriodRegularTimeUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This int lives inside the current Period, so it is re-registered on every
                    // text pass.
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
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock. A change that arrives afterwards sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        boolean optionEnabledGet = false;
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        int optionEnabledViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        java.lang.String optionDetailedPriceRegular = null;
        androidx.databinding.ObservableInt optionDetailedPeriodRegularTimeUnit = null;
        int optionDetailedPeriodRegularTimeUnitGet = 0;
        boolean optionDetailedPeriodRegularTimeUnitInt0 = false;
        java.lang.String optionDetailedPeriodRegularTimeUnitInt0JavaLangStringMboundView1AndroidContextGetString = null;
        java.lang.String mboundView1AndroidStringLibPremiumOffiwizItemPurchasePrice = null;

        // 0x3f is the union of all source bits 0x1 to 0x20. Without any of them, no value needs
        // reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (option != null) {
                        // read option.enabled
                        optionEnabled = option.enabled;
                    }
                    // Observes the current enabled field under id 0. When the option is replaced,
                    // id 0 then follows the new option's field.
                    updateRegistration(0, optionEnabled);


                    if (optionEnabled != null) {
                        // read option.enabled.get()
                        optionEnabledGet = optionEnabled.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(optionEnabledGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                    optionEnabledViewVISIBLEViewINVISIBLE = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read option.enabled.get() ? View.GONE : View.VISIBLE
                    optionEnabledViewGONEViewVISIBLE = ((optionEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Price and period are read together because the single text combines both.
            if ((dirtyFlags & 0x3eL) != 0) {

                    if (option != null) {
                        // read option.detailedPrice
                        optionDetailedPrice = option.detailedPrice;
                        // read option.detailedPeriod
                        optionDetailedPeriod = option.detailedPeriod;
                    }
                    updateRegistration(1, optionDetailedPrice);
                    updateRegistration(2, optionDetailedPeriod);


                    if (optionDetailedPrice != null) {
                        // read option.detailedPrice.get()
                        optionDetailedPriceGet = optionDetailedPrice.get();
                    }
                    if (optionDetailedPeriod != null) {
                        // read option.detailedPeriod.get()
                        optionDetailedPeriodGet = optionDetailedPeriod.get();
                    }


                    if (optionDetailedPriceGet != null) {
                        // read option.detailedPrice.get().regular
                        optionDetailedPriceRegular = optionDetailedPriceGet.getRegular();
                    }
                    if (optionDetailedPeriodGet != null) {
                        // read option.detailedPeriod.get().regularTimeUnit
                        optionDetailedPeriodRegularTimeUnit = optionDetailedPeriodGet.getRegularTimeUnit();
                    }
                    // Registered after each read, because a new Period brings a different
                    // ObservableInt.
                    updateRegistration(3, optionDetailedPeriodRegularTimeUnit);


                    // The unit is used as a string resource id. 0 yields empty text instead of a
                    // lookup, since a resource lookup of id 0 would throw. For example, a regular
                    // price with unit 0 fills the price string with that price and an empty second
                    // argument.
                    if (optionDetailedPeriodRegularTimeUnit != null) {
                        // read option.detailedPeriod.get().regularTimeUnit.get()
                        optionDetailedPeriodRegularTimeUnitGet = optionDetailedPeriodRegularTimeUnit.get();
                    }


                    // read option.detailedPeriod.get().regularTimeUnit.get() == 0
                    optionDetailedPeriodRegularTimeUnitInt0 = (optionDetailedPeriodRegularTimeUnitGet) == (0);
                    // read option.detailedPeriod.get().regularTimeUnit.get() == 0 ? "" : mboundView1.getContext().getString(option.detailedPeriod.get().regularTimeUnit.get())
                    optionDetailedPeriodRegularTimeUnitInt0JavaLangStringMboundView1AndroidContextGetString = ((optionDetailedPeriodRegularTimeUnitInt0) ? ("") : (mboundView1.getContext().getString(optionDetailedPeriodRegularTimeUnitGet)));
                    // read @android:string/lib_premium_offiwiz_item_purchase_price
                    mboundView1AndroidStringLibPremiumOffiwizItemPurchasePrice = mboundView1.getResources().getString(R.string.lib_premium_offiwiz_item_purchase_price, optionDetailedPriceRegular, optionDetailedPeriodRegularTimeUnitInt0JavaLangStringMboundView1AndroidContextGetString);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Runs for option, price, period or unit changes, or a full invalidate.
        if ((dirtyFlags & 0x3eL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringLibPremiumOffiwizItemPurchasePrice);
        }
        // Enabled: text VISIBLE, progress GONE. Disabled or no option: text INVISIBLE, which still
        // reserves its space in the card, and progress VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(optionEnabledViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = false;



        // mOption is read once into a local, so the null check and the call use the same object. A
        // null option means the click is ignored.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {


            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.enabled
        flag 1 (0x2L): option.detailedPrice
        flag 2 (0x4L): option.detailedPeriod
        flag 3 (0x8L): option.detailedPeriod.get().regularTimeUnit
        flag 4 (0x10L): option
        flag 5 (0x20L): null
        flag 6 (0x40L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): option.enabled.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): option.enabled.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
