/*
 * Implements the limited-offer panel binding by keeping a bit set of dirty flags, one bit per
 * bound variable or watched observable, and recomputing on each rebind only the views whose inputs
 * changed. Setters and observable change callbacks set bits and request a rebind. executeBindings
 * then snapshots and clears the flags under the object lock, reads the option's enabled flag,
 * detailed period and detailed price, and updates the loading bar, free-trial text and disclaimer.
 * It also forwards the five details to the included features layout. Clicks on the free-trial text
 * return through _internalCallbackOnClick and reach option.onClick, and the included layout is
 * kept in step for invalidation, pending checks, lifecycle owner and execution.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * Serves as its own click-callback target, so one instance handles the free-trial clicks for the
 * option it currently holds.
 */
public class LibPremiumOffiwizLimitedOfferPanelBindingImpl extends LibPremiumOffiwizLimitedOfferPanelBinding implements com.zenvafen.premium.offiwiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the array size later passed to mapBindings; slot 4, inside the
        // root at slot 0, receives the included features layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_layout_features"},
            new int[] {4},
            new int[] {R.layout.lib_premium_offiwiz_layout_features});
        // Maps view ids to binding slots 5 to 16 for views that carry ids but no bound
        // expressions; slots 0 to 3 hold the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineHeader, 5);
        sViewsWithIds.put(R.id.guidelineFooter, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
        sViewsWithIds.put(R.id.guideLineBackground, 9);
        sViewsWithIds.put(R.id.appCompatImageViewClose, 10);
        sViewsWithIds.put(R.id.appCompatImageViewLogo, 11);
        sViewsWithIds.put(R.id.imageViewInfo, 12);
        sViewsWithIds.put(R.id.textViewDisclaimerTitle, 13);
        sViewsWithIds.put(R.id.textViewCancelAnytime, 14);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 15);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener shared by the free-trial text; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LibPremiumOffiwizLimitedOfferPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a 17-slot array using the include table and
        // the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLimitedOfferPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange;
        // each bindings index selects the view placed in that slot.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags from the bound views once they are located, and setRootTag links
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewDisclaimer.setTag(null);
        this.textViewFreeTrial.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zenvafen.premium.offiwiz.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x400 is part of every mask that
                // executeBindings tests, so each branch runs.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the included layout as well, so it rebinds all of its own views.
        layoutFeatures.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (layoutFeatures.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. An unknown id returns false with nothing
     * changed, and a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        // Every setter follows one order: store the value, set its bit under the lock, notify
        // property observers, then request a rebind. For example, setDetail3 sets 0x10, which only
        // the 0x410 test in executeBindings matches, apart from a full rebind.
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // 0x40 is part of both the 0x44a and 0x444 tests, so a new option re-reads its period,
            // price and enabled flag and moves the watches onto them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included layout so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFeatures.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is the features layout, 1 the period, 2
        // enabled and 3 the price. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFeatures((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 2 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFeatures(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding LayoutFeatures, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a notification for a
        // single field id returns false. Bit 0x1 keeps hasPendingBindings true until the next pass
        // clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        // Bit 0x2 is part of the 0x44a test, so a new period value rebuilds the disclaimer text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        // Bit 0x4 drives the 0x444 test, which swaps the visibility of the loading bar and the
        // free-trial text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        // Bit 0x8 is part of 0x44a, so a new price value rebuilds the disclaimer text.
        if (fieldId == BR._all) {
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
            // Takes a snapshot and resets under the lock, so bits that setters on other threads
            // add during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so the whole pass works from one consistent set of
        // values.
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        boolean optionEnabledGet = false;
        int textViewFreeTrialVISIBLEProgressBarLoadingINVISIBLE = 0;
        int textViewFreeTrialGoneProgressBarLoadingVISIBLE = 0;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        java.lang.String optionDetailedPriceRegular = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        java.lang.String optionDetailedPeriodPromotionalDuration = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        java.lang.String textViewDisclaimerFreeTrialDisclaimer = null;

        // 0x44e joins the option, price, enabled, period and full-rebind bits; it gates every read
        // from option.
        if ((dirtyFlags & 0x44eL) != 0) {


            // When the option, period or price changed, both observables are reloaded, because the
            // disclaimer string needs both values.
            if ((dirtyFlags & 0x44aL) != 0) {

                    if (option != null) {
                        // read option.detailedPeriod
                        optionDetailedPeriod = option.detailedPeriod;
                        // read option.detailedPrice
                        optionDetailedPrice = option.detailedPrice;
                    }
                    // Moves the change watch onto the current observables so that later changes to
                    // them return through onFieldChange; with a null option both watches get null.
                    updateRegistration(1, optionDetailedPeriod);
                    updateRegistration(3, optionDetailedPrice);


                    if (optionDetailedPeriod != null) {
                        // read option.detailedPeriod.get()
                        optionDetailedPeriodGet = optionDetailedPeriod.get();
                    }
                    if (optionDetailedPrice != null) {
                        // read option.detailedPrice.get()
                        optionDetailedPriceGet = optionDetailedPrice.get();
                    }


                    // A null at any step of the chain leaves that argument null, and getString is
                    // still called with whatever arguments result.
                    if (optionDetailedPeriodGet != null) {
                        // read option.detailedPeriod.get().promotionalDuration
                        optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
                    }
                    if (optionDetailedPriceGet != null) {
                        // read option.detailedPrice.get().regular
                        optionDetailedPriceRegular = optionDetailedPriceGet.getRegular();
                    }

                    // read textViewDisclaimer.getResources().getString(R.string.lib_premium_offiwiz_premium_panel_free_trial_disclaimer, option.detailedPeriod.get().promotionalDuration, option.detailedPrice.get().regular)
                    textViewDisclaimerFreeTrialDisclaimer = textViewDisclaimer.getResources().getString(R.string.lib_premium_offiwiz_premium_panel_free_trial_disclaimer, optionDetailedPeriodPromotionalDuration, optionDetailedPriceRegular);
            }
            // When the option or enabled flag changed, the flag is read and defaults to false if
            // the option or its enabled field is null.
            if ((dirtyFlags & 0x444L) != 0) {

                    if (option != null) {
                        // read option.enabled
                        optionEnabled = option.enabled;
                    }
                    updateRegistration(2, optionEnabled);


                    if (optionEnabled != null) {
                        // read option.enabled.get()
                        optionEnabledGet = optionEnabled.get();
                    }
                // Records in the local flags copy which side of the enabled condition applied.
                if((dirtyFlags & 0x444L) != 0) {
                    if(optionEnabledGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                    textViewFreeTrialVISIBLEProgressBarLoadingINVISIBLE = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read option.enabled.get() ? View.GONE : View.VISIBLE
                    textViewFreeTrialGoneProgressBarLoadingVISIBLE = ((optionEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x420L) != 0) {
            // api target 1

            this.layoutFeatures.setDetail1(detail1);
        }
        // Each detail is forwarded only when its own bit or 0x400 is set. For example, 0x500 is
        // detail2's 0x100 plus the full-rebind bit, and detail1's block above uses 0x420 the same
        // way.
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            this.layoutFeatures.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // api target 1

            this.layoutFeatures.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            this.layoutFeatures.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            this.layoutFeatures.setDetail5(detail5);
        }
        // With enabled true, the loading bar is GONE and the free-trial text VISIBLE. With false,
        // the bar is VISIBLE and the text INVISIBLE, so the text keeps its layout space.
        if ((dirtyFlags & 0x444L) != 0) {
            // api target 1

            this.progressBarLoading.setVisibility(textViewFreeTrialGoneProgressBarLoadingVISIBLE);
            this.textViewFreeTrial.setVisibility(textViewFreeTrialVISIBLEProgressBarLoadingINVISIBLE);
        }
        // Writes the disclaimer under the same 0x44a test as the block that computed it.
        if ((dirtyFlags & 0x44aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDisclaimer, textViewDisclaimerFreeTrialDisclaimer);
        }
        // Attaches the listener only on a full rebind, since mCallback4 is final and never
        // changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.textViewFreeTrial.setOnClickListener(mCallback4);
        }
        // Runs the included layout's pending bindings in this same pass, after the details have
        // been set on it.
        executeBindingsOn(layoutFeatures);
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = (option) != (null);
        // sourceId is not checked because only one callback exists, and a click while option is
        // null does nothing. mOption is read once into a local, so a concurrent setOption cannot
        // null it between the check and the call.
        if (optionJavaLangObjectNull) {
            // option.onClick()
            option.onClick();
        }
    }
}
