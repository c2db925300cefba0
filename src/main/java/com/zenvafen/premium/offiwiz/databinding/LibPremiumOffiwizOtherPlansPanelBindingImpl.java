/*
 * Binds a panel whose root FrameLayout includes two layouts, a content part and a bottom sheet,
 * and passes nine variables down to them: five detail bindings and four plan options. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears that mask and pushes a variable to an include only when its bit, or the 0x800 bit
 * that invalidateAll sets, is present. The content include gets all nine variables, with the
 * year-with-trial option going in as its plain option. The bottom sheet gets only the week, month
 * and year options. Both includes then run their own pending bindings.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

/**
 * The other-plans panel: the main content (year with trial in the card, other plans link,
 * details) and the sheet with the week, month and year plans; the variables go down to both.
 */
public class LibPremiumOffiwizOtherPlansPanelBindingImpl extends LibPremiumOffiwizOtherPlansPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root and indexes 1 and 2 are the two includes,
        // matching the count of 3 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The name, index and layout arrays run in parallel. The content layout lands at slot 1
        // and the sheet at slot 2, so reordering one array without the others would make the
        // constructor's casts of bindings[1] and bindings[2] fail.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_content_other_plans_panel", "lib_premium_offiwiz_bottom_sheet_other_plans_panel"},
            new int[] {1, 2},
            new int[] {R.layout.lib_premium_offiwiz_content_other_plans_panel,
                R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel});
        // No view other than the root and the two includes needs its own field, so there is no id
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LibPremiumOffiwizOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array, which the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched local fields, the two includes that onFieldChange handles
        // as ids 0 and 1. The sheet and content bindings are passed in that order to match the
        // super constructor's parameters.
        super(bindingComponent, root, 2
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding) bindings[2]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 11, which every mask in executeBindings includes, so the next
                // pass pushes all nine variables even when they are null. It also overwrites the
                // all-ones initial value of mDirtyFlags when called from the constructor.
                mDirtyFlags = 0x800L;
        }
        // Both includes are invalidated too, so their own views rebind fully on the next pass and
        // not just the values forwarded here.
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock, and the includes are asked outside it. Any
            // set bit, including bits 0 and 1 that onFieldChange sets, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the matching setter. A value of the wrong type throws
        // ClassCastException at the cast, null passes through, and an unknown id returns false
        // without touching any state.
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionYearTrial == variableId) {
            setOptionYearTrial((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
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

    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        // Every setter follows the same order: write the field, OR its bit under the lock, notify
        // observers, then schedule executeBindings. For example, setDetail1 sets 0x4, and the next
        // pass sees 0x4 & 0x804 as non-zero and calls setDetail1 on the content include only.
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    public void setOptionYearTrial(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYearTrial) {
        this.mOptionYearTrial = OptionYearTrial;
        synchronized(this) {
            // Bit 0x8 feeds the content include's setOption, not a field of the same name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionYearTrial);
        super.requestRebind();
    }
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            // Bit 0x80 reaches both includes: the content part and the bottom sheet's plan list.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.optionYear);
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
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            // Bit 0x400 is tested twice in executeBindings, once for each include, so both show
            // the same week option.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that both includes observe lifecycle-aware data under the
        // same owner as this panel.
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the bottom sheet and id 1 is the content include, as the two
        // handlers below show.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomSheet((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutConversationPanelContent((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding LayoutBottomSheet, int fieldId) {
        // Only a change to all of an include's properties (BR._all) counts. It sets bit 0x1, which
        // no mask in executeBindings tests, so its only effect is a pass that ends by running the
        // include's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Same rule for the content include, using bit 0x2.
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
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // leaves a fresh bit for the next pass instead of being lost. The fields are read
        // afterward, outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumOptionBinding optionYearTrial = mOptionYearTrial;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        // 0x808 is bit 3 (optionYearTrial) plus bit 11 (invalidateAll). Every mask below pairs one
        // variable's bit with 0x800 in the same way.
        if ((dirtyFlags & 0x808L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setOption(optionYearTrial);
        }
        // 0xc00 is 0x400 (optionWeek) plus 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setOptionYear(optionYear);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setDetail1(detail1);
        }
        // 0xa00 is 0x200 (detail2) plus 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setDetail3(detail3);
        }
        // 0x900 is 0x100 (detail4) plus 0x800.
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // api target 1

            this.layoutConversationPanelContent.setDetail5(detail5);
        }
        // The sheet receives only the week, month and year options. The details and the
        // year-with-trial option never reach it.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.layoutBottomSheet.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // api target 1

            this.layoutBottomSheet.setOptionMonth(optionMonth);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            this.layoutBottomSheet.setOptionYear(optionYear);
        }
        // After the values are pushed, the includes' pending bindings run right away, so both
        // parts show the new values in the same pass.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomSheet
        flag 1 (0x2L): layoutConversationPanelContent
        flag 2 (0x4L): detail1
        flag 3 (0x8L): optionYearTrial
        flag 4 (0x10L): detail3
        flag 5 (0x20L): detail5
        flag 6 (0x40L): optionMonth
        flag 7 (0x80L): optionYear
        flag 8 (0x100L): detail4
        flag 9 (0x200L): detail2
        flag 10 (0x400L): optionWeek
        flag 11 (0x800L): null
    flag mapping end*/
}
