/*
 * Binds the other-plans layout, which holds a CoordinatorLayout root, the bottomSheet view and
 * three included purchase-row bindings. Each option setter stores its value, ORs in one dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * only the changed options into their rows, then runs each row's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to all three rows, so the
 * sheet and its rows refresh and observe together.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * The other-plans sheet: three plan rows (week, month, year in layout order) inside the
 * bottomSheet view, each bound to its option.
 */
public class LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl extends LibPremiumOffiwizBottomSheetOtherPlansPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 binding slots: 0 is the root, 1 is bottomSheet, and 2 to 4 are the three rows that
        // setIncludes places inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"lib_premium_offiwiz_item_purchase", "lib_premium_offiwiz_item_purchase", "lib_premium_offiwiz_item_purchase"},
            new int[] {2, 3, 4},
            new int[] {R.layout.lib_premium_offiwiz_item_purchase,
                R.layout.lib_premium_offiwiz_item_purchase,
                R.layout.lib_premium_offiwiz_item_purchase});
        // No views are mapped by id alone; every view used has a binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding mboundView11;
    @NonNull
    private final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding mboundView12;
    @NonNull
    private final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding mboundView13;

    public LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 5 slots in the order set up in
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: the sheet observes nothing itself, and each row observes its
        // own option's fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.bottomSheet.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[2];
        // Links the row binding to this one, so that the row is treated as part of this binding
        // rather than as a separate binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and every option mask includes it. For example 0x8 &
                // 0xc, 0x8 & 0x9 and 0x8 & 0xa are all non-zero, so one invalidate pushes all
                // three options.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if the sheet itself has dirty bits, or if any of the three rows has.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps data binding variable ids to the typed setters, and returns false for any id this
     * layout does not declare. An object of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x9. A month change after the first pass therefore rebinds
            // only the second row: 0x1 & 0xc = 0 and 0x1 & 0xa = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            // Bit 0x2 only meets mask 0xa, the third row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            // Bit 0x4 only meets mask 0xc, the first row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that each row's observable fields follow the same lifecycle as the sheet.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock. A setter call that runs after this
        // point sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        // 0xc = week bit 0x4 | catch-all 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView11.setOption(optionWeek);
        }
        // 0x9 = month bit 0x1 | catch-all 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView12.setOption(optionMonth);
        }
        // 0xa = year bit 0x2 | catch-all 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView13.setOption(optionYear);
        }
        // Runs each row's pending work now, so the rows update in the same pass as the sheet.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionMonth
        flag 1 (0x2L): optionYear
        flag 2 (0x4L): optionWeek
        flag 3 (0x8L): null
    flag mapping end*/
}
