/*
 * Turns the panel's variables into view state. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, and observables inside the options set their own bits through
 * onFieldChange. executeBindings then snapshots and clears those bits and recomputes only the
 * properties whose masks intersect them. The disclaimer text and the loading and free-trial
 * visibility come from option, the other-plans visibility from the week, month and year options,
 * and the five details are handed to the included details binding. The constructor maps the views
 * into a 17-slot array and calls invalidateAll, so the first pass runs every block; clicks on the
 * free-trial text reach option through mCallback3.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.Price;
import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * Implementing the generated callback Listener lets the click listener built in the constructor
 * call back into _internalCallbackOnClick.
 */
public class LibPremiumOffiwizContentOtherPlansPanelBindingImpl extends LibPremiumOffiwizContentOtherPlansPanelBinding implements com.zenvafen.premium.offiwiz.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include: in the 17-slot bindings array, the view at slot 2
     * (cardViewBorderDetails) contains lib_premium_offiwiz_layout_details, whose binding is placed
     * in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression, mapped from id to slots 7 through 16; slots 0 to
     * 5 hold the views that carry expressions and are found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"lib_premium_offiwiz_layout_details"},
            new int[] {6},
            new int[] {R.layout.lib_premium_offiwiz_layout_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineHeader, 7);
        sViewsWithIds.put(R.id.guidelineFooter, 8);
        sViewsWithIds.put(R.id.guideLineBackground, 9);
        sViewsWithIds.put(R.id.guidelineLeft, 10);
        sViewsWithIds.put(R.id.guidelineRight, 11);
        sViewsWithIds.put(R.id.imageViewClose, 12);
        sViewsWithIds.put(R.id.imageViewLogo, 13);
        sViewsWithIds.put(R.id.textViewPremium, 14);
        sViewsWithIds.put(R.id.guidelineBottom, 15);
        sViewsWithIds.put(R.id.barrierBottomButtons, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single listener for the free-trial text, created with source id 1 and attached in every
     * full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Passing the owner down makes the included details binding observe under the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks root and fills a 17-entry array from sIncludes and sViewsWithIds, which
     * the private constructor then unpacks.
     */
    public LibPremiumOffiwizContentOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizContentOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, matching the cases in onFieldChange; each
        // cast takes a view from its mapped slot, e.g. textViewUpgrade from slot 1 and
        // progressBarLoading from slot 5.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // The tags mapBindings used to locate these expression views are cleared once the views
        // are mapped.
        this.cardViewBorderDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewFreeTrial.setTag(null);
        this.textViewOtherPlans.setTag(null);
        this.textViewUpgrade.setTag(null);
        // Stores this binding on root so a later lookup of the binding for the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.zenvafen.premium.offiwiz.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 exists, so the first pass, driven by the 0x10000 bit, can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10000 alone suffices because every mask tested in
                // executeBindings contains that bit, so every block reruns, including the one that
                // sets the click listener.
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        layoutDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so this stays true until both passes
        // have run.
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR id to the typed setter; an unknown id changes nothing and returns false, and a
     * value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the reference, OR its bit under the lock that
     * executeBindings also takes, notify observers of this binding's property, then request a
     * rebind; bits run from 0x80 for detail1 to 0x8000 for optionWeek.
     */
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    /**
     * 0x8000 falls inside mask 0x1a846 but not 0x11031, so a new optionWeek recomputes only the
     * other-plans visibility and leaves the disclaimer and loading state alone.
     */
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot given at registration, and returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<Period>) object, fieldId);
            case 1 :
                return onChangeOptionMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptionWeekEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLayoutDetails((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding) object, fieldId);
            case 4 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<Price>) object, fieldId);
            case 6 :
                return onChangeOptionYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id ObservableField and ObservableBoolean send when
     * set, and sets one low bit: 0x1 period, 0x2 month enabled, 0x4 week enabled, 0x8
     * layoutDetails, 0x10 option enabled, 0x20 price, 0x40 year enabled.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionMonthEnabled(androidx.databinding.ObservableBoolean OptionMonthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekEnabled(androidx.databinding.ObservableBoolean OptionWeekEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetails(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding LayoutDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearEnabled(androidx.databinding.ObservableBoolean OptionYearEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so the whole pass works on one consistent set of variables even
        // if a setter replaces one meanwhile.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        java.lang.String optionDetailedPeriodPromotionalDuration = null;
        java.lang.String optionDetailedPriceRegular = null;
        java.lang.String textViewUpgradeResourcesGetStringFreeTrialDisclaimer = null;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        boolean optionEnabledGet = false;
        int optionEnabledViewGONEViewVISIBLE = 0;
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean optionWeekEnabled = null;
        boolean optionWeekEnabledGet = false;
        androidx.databinding.ObservableBoolean optionMonthEnabled = null;
        boolean optionWeekOrMonthEnabled = false;
        androidx.databinding.ObservableBoolean optionYearEnabled = null;
        boolean anyOptionEnabled = false;
        int textViewOtherPlansVisibility = 0;

        // 0x11031 combines the full-invalidate bit, option (0x1000) and option's period, price and
        // enabled observables; the two inner masks split it into text work and visibility work.
        if ((dirtyFlags & 0x11031L) != 0) {

            if ((dirtyFlags & 0x11021L) != 0) {

                    if (option != null) {
                        // read option.detailedPeriod
                        optionDetailedPeriod = option.detailedPeriod;
                        // read option.detailedPrice
                        optionDetailedPrice = option.detailedPrice;
                    }
                    // Registration runs even with a null observable, which drops the listener left
                    // from the previous option, so replacing option moves observation onto the new
                    // one's fields.
                    updateRegistration(0, optionDetailedPeriod);
                    updateRegistration(5, optionDetailedPrice);


                    if (optionDetailedPeriod != null) {
                        // read option.detailedPeriod.get()
                        optionDetailedPeriodGet = optionDetailedPeriod.get();
                    }
                    if (optionDetailedPrice != null) {
                        // read option.detailedPrice.get()
                        optionDetailedPriceGet = optionDetailedPrice.get();
                    }


                    // If option, a field or its value is null, the matching string stays null and
                    // is still passed to getString as a format argument.
                    if (optionDetailedPeriodGet != null) {
                        // read option.detailedPeriod.get().getPromotionalDuration()
                        optionDetailedPeriodPromotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
                    }
                    if (optionDetailedPriceGet != null) {
                        // read option.detailedPrice.get().getRegular()
                        optionDetailedPriceRegular = optionDetailedPriceGet.getRegular();
                    }

                // Duration is the first format argument and the regular price the second.
                textViewUpgradeResourcesGetStringFreeTrialDisclaimer = textViewUpgrade.getResources().getString(R.string.lib_premium_offiwiz_premium_panel_free_trial_disclaimer, optionDetailedPeriodPromotionalDuration, optionDetailedPriceRegular);
            }
            if ((dirtyFlags & 0x11010L) != 0) {

                    if (option != null) {
                        // read option.enabled
                        optionEnabled = option.enabled;
                    }
                    updateRegistration(4, optionEnabled);


                    if (optionEnabled != null) {
                        // read option.enabled.get()
                        optionEnabledGet = optionEnabled.get();
                    }
                // Enabled makes the loading bar GONE and the free-trial text VISIBLE; disabled or
                // a null option shows the bar and makes the text INVISIBLE, which keeps its space
                // in the layout.
                if((dirtyFlags & 0x11010L) != 0) {
                    if(optionEnabledGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read option.enabled.get() ? View.GONE : View.VISIBLE
                    optionEnabledViewGONEViewVISIBLE = ((optionEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                    optionEnabledViewVISIBLEViewINVISIBLE = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // 0x1a846 covers the full-invalidate bit, the week, month and year options and their three
        // enabled observables; any change among them recomputes other-plans visibility as week or
        // month or year.
        if ((dirtyFlags & 0x1a846L) != 0) {

                if (optionWeek != null) {
                    // read optionWeek.enabled
                    optionWeekEnabled = optionWeek.enabled;
                }
                updateRegistration(2, optionWeekEnabled);


                if (optionWeekEnabled != null) {
                    // read optionWeek.enabled.get()
                    optionWeekEnabledGet = optionWeekEnabled.get();
                }
            // These bits go into the local copy only, never into mDirtyFlags, so they steer reads
            // within this pass alone.
            if((dirtyFlags & 0x1a846L) != 0) {
                if(optionWeekEnabledGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // optionMonth.enabled is only read when optionWeek is not enabled
        if ((dirtyFlags & 0x200000L) != 0) {

                if (optionMonth != null) {
                    // read optionMonth.enabled
                    optionMonthEnabled = optionMonth.enabled;
                }
                // Only updated on this branch, so the month observable is re-registered just when
                // week is not enabled.
                updateRegistration(1, optionMonthEnabled);


                if (optionMonthEnabled != null) {
                    // read optionMonth.enabled.get()
                    optionWeekOrMonthEnabled = optionMonthEnabled.get();
                }
        }

        // Example: week false, month true sets 0x200000, reads true from month, skips 672, then
        // sets 0x40000 rather than 0x20000, so year is never read.
        if ((dirtyFlags & 0x1a846L) != 0) {

                // read optionWeek.enabled.get() ? true : optionMonth.enabled.get()
                if (optionWeekEnabledGet) {
                    optionWeekOrMonthEnabled = true;
                }
            if((dirtyFlags & 0x1a846L) != 0) {
                if(optionWeekOrMonthEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            optionWeekOrMonthEnabled = false;
        }
        // optionYear.enabled is only read when neither optionWeek nor optionMonth is enabled
        if ((dirtyFlags & 0x20000L) != 0) {

                if (optionYear != null) {
                    // read optionYear.enabled
                    optionYearEnabled = optionYear.enabled;
                }
                // Reached only when both week and month are off, and then it re-registers the year
                // observable.
                updateRegistration(6, optionYearEnabled);


                if (optionYearEnabled != null) {
                    // read optionYear.enabled.get()
                    anyOptionEnabled = optionYearEnabled.get();
                }
        }

        // Example: all three false reaches the year block, reads false, sets 0x2000000 and yields
        // INVISIBLE; any one true yields VISIBLE.
        if ((dirtyFlags & 0x1a846L) != 0) {

                if (optionWeekOrMonthEnabled) {
                    anyOptionEnabled = true;
                }
            if((dirtyFlags & 0x1a846L) != 0) {
                if(anyOptionEnabled) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // INVISIBLE rather than GONE keeps the label's space when no plan is enabled.
                textViewOtherPlansVisibility = ((anyOptionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Each detail is forwarded only when its own bit or the full-invalidate bit is set, e.g.
        // 0x10080 for detail1.
        if ((dirtyFlags & 0x10080L) != 0) {

            this.layoutDetails.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            this.layoutDetails.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x10400L) != 0) {

            this.layoutDetails.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x10100L) != 0) {

            this.layoutDetails.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x10200L) != 0) {

            this.layoutDetails.setDetail5(detail5);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

            // Both values come from the same enabled flag, so the loading bar and free-trial text
            // take turns being shown.
            this.progressBarLoading.setVisibility(optionEnabledViewGONEViewVISIBLE);
            this.textViewFreeTrial.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
        }
        // mCallback3 never changes after construction, so it is set only on full-invalidate
        // passes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.textViewFreeTrial.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1a846L) != 0) {

            // Skipped when no week, month or year input changed, so the label keeps its previous
            // visibility.
            this.textViewOtherPlans.setVisibility(textViewOtherPlansVisibility);
        }
        if ((dirtyFlags & 0x11021L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUpgrade, textViewUpgradeResourcesGetStringFreeTrialDisclaimer);
        }
        // Runs after the detail setters above, so the included binding's pass sees the values just
        // forwarded.
        executeBindingsOn(layoutDetails);
    }
    /**
     * sourceId is not checked because mCallback3, with id 1, is the only callback here; a null
     * option makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionNonNull = (option != null);


        if (optionNonNull) {
            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
