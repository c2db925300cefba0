/*
 * Concrete binding for the premium panel layout that pushes each premium option into its own
 * included item_purchase binding. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears those bits under the lock, forwards only the
 * changed options and then runs the three child bindings. Invalidation, pending-binding checks and
 * lifecycle owner changes are passed on to all three children.
 */
package com.zenvafen.imageconverter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvafen.imageconverter.R;

public class ActivityPremiumPanelHuaweiBindingImpl extends ActivityPremiumPanelHuaweiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: root 0, linear layout 1, the three included item_purchase layouts in
        // slots 2 to 4 inside view 1, and the close button in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_purchase", "item_purchase", "item_purchase"},
            new int[] {2, 3, 4},
            new int[] {com.zenvafen.imageconverter.R.layout.item_purchase,
                com.zenvafen.imageconverter.R.layout.item_purchase,
                com.zenvafen.imageconverter.R.layout.item_purchase});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageViewClose, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPremiumPanelHuaweiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the six slots that the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumPanelHuaweiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zenvafen.imageconverter.databinding.ItemPurchaseBinding) bindings[2];
        // Each included binding is registered as contained so it is tied to this parent binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zenvafen.imageconverter.databinding.ItemPurchaseBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zenvafen.imageconverter.databinding.ItemPurchaseBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets all three options, even when they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 means a full refresh; it overlaps every option mask in executeBindings,
                // so all three children are updated.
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
            // This binding's own dirty bits or any child's pending work counts, and the first true
            // returns at once.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller knows nothing was set.
        if (11 == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (9 == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (10 == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            // Bit 0x1 marks the year option, set under the same lock that executeBindings uses to
            // read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The three children get the same owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        // 0xc is week (0x4) plus full refresh (0x8); after only setOptionWeek the flags are 0x4,
        // so only this first child gets a new option, while after invalidateAll (0x8) all three
        // masks match.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setOption(optionWeek);
        }
        // 0xa is month (0x2) plus full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView12.setOption(optionMonth);
        }
        // 0x9 is year (0x1) plus full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView13.setOption(optionYear);
        }
        // Children run on every pass, even when no option changed, so their own pending changes
        // are applied now.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionYear
        flag 1 (0x2L): optionMonth
        flag 2 (0x4L): optionWeek
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    private final com.zenvafen.imageconverter.databinding.ItemPurchaseBinding mboundView11;
    @NonNull
    private final com.zenvafen.imageconverter.databinding.ItemPurchaseBinding mboundView12;
    @NonNull
    private final com.zenvafen.imageconverter.databinding.ItemPurchaseBinding mboundView13;
}
