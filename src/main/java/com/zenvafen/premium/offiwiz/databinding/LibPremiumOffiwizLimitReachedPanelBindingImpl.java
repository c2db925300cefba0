/*
 * Binds the limit-reached panel layout. It maps the inflated views and three included sub-layouts
 * (disclaimer, timer and features), accepts seven bindable variables through setters or
 * setVariable, and pushes them into the included bindings and local views. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits, then redoes only the work whose mask matches. The option's
 * enabled ObservableBoolean is observed so that its changes rerun the visibility updates, and
 * clicks on the free-trial text are forwarded to the current option through the callback interface
 * this class implements.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

public class LibPremiumOffiwizLimitReachedPanelBindingImpl extends LibPremiumOffiwizLimitReachedPanelBinding implements com.zenvafen.premium.offiwiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen binding slots in all. Slot 0 is the root, and its included children take slots
        // 3, 4 and 5, in the same order as the disclaimer, timer and features layouts listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_layout_disclaimer", "lib_premium_offiwiz_limit_reached_timer", "lib_premium_offiwiz_layout_features"},
            new int[] {3, 4, 5},
            new int[] {R.layout.lib_premium_offiwiz_layout_disclaimer,
                R.layout.lib_premium_offiwiz_limit_reached_timer,
                R.layout.lib_premium_offiwiz_layout_features});
        // Maps each view id to its slot (6 to 17) in the array that mapBindings fills; the
        // constructor reads those slots back by the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineBackground, 6);
        sViewsWithIds.put(R.id.guidelineHeader, 7);
        sViewsWithIds.put(R.id.guidelineFooter, 8);
        sViewsWithIds.put(R.id.guidelineLeft, 9);
        sViewsWithIds.put(R.id.guidelineRight, 10);
        sViewsWithIds.put(R.id.guidelineTimerLeft, 11);
        sViewsWithIds.put(R.id.guidelineTimerRight, 12);
        sViewsWithIds.put(R.id.appCompatImageViewClose, 13);
        sViewsWithIds.put(R.id.appCompatImageViewLogo, 14);
        sViewsWithIds.put(R.id.textViewCancelAnytime, 15);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 16);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener, for the free-trial text. Its id 1 comes back as sourceId in
     * _internalCallbackOnClick, which has only this one source to handle.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LibPremiumOffiwizLimitReachedPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 18-entry array laid out as sIncludes and
        // sViewsWithIds describe; the private constructor then casts each slot to its view or
        // included-binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private LibPremiumOffiwizLimitReachedPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local slots, matching the cases in onFieldChange. The slot
        // order must follow the parent constructor's parameters, which is why bindings[8] (footer)
        // is passed before bindings[7] (header).
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding) bindings[3]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) bindings[5]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the mapped views now that they are held in fields.
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewFreeTrial.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.premium.offiwiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with the full-refresh bit, so the first
        // executeBindings applies every binding, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so a full refresh reapplies every value. The included bindings keep their
                // own flags, so they are invalidated separately.
                mDirtyFlags = 0x800L;
        }
        layoutDisclaimer.invalidateAll();
        layoutTimer.invalidateAll();
        layoutFeatures.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this object has any dirty bit set, or if any included binding still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDisclaimer.hasPendingBindings()) {
            return true;
        }
        if (layoutTimer.hasPendingBindings()) {
            return true;
        }
        if (layoutFeatures.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // ignored. A value of the wrong type for a known id fails with ClassCastException.
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.countDown == variableId) {
            setCountDown((com.priridex.premium.offiwiz.limitReached.CountDownBinding) variable);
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

    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        // Every setter follows the same steps: store the value, set its own dirty bit (detail3
        // 0x10, detail1 0x20, countDown 0x40, option 0x80, detail4 0x100, detail2 0x200, detail5
        // 0x400), notify property observers and schedule a rebind. The lock guards only the flag
        // word, which executeBindings reads and clears under the same lock.
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    public void setCountDown(@Nullable com.priridex.premium.offiwiz.limitReached.CountDownBinding CountDown) {
        this.mCountDown = CountDown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // Setting option also affects visibility. Its bit 0x80 is inside the 0x888 mask, so the
        // next executeBindings rereads option.enabled and re-registers the observer on the new
        // field.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.option);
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
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so that all four follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDisclaimer.setLifecycleOwner(lifecycleOwner);
        layoutTimer.setLifecycleOwner(lifecycleOwner);
        layoutFeatures.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one observed object and one dirty bit: timer 0x1, features 0x2,
        // disclaimer 0x4, option.enabled 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTimer((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFeatures((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDisclaimer((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding) object, fieldId);
            case 3 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTimer(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding LayoutTimer, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A change reported for any
        // other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFeatures(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding LayoutFeatures, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDisclaimer(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding LayoutDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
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
            // Copies and clears the flags under the lock, so a setter running at the same time
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.priridex.premium.offiwiz.limitReached.CountDownBinding countDown = mCountDown;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        boolean getOptionEnabled = false;
        int optionEnabledInt4ViewGONEViewVISIBLE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;

        // 0x888 covers a full refresh, option being replaced and option.enabled changing. A null
        // option or a null enabled field leaves getOptionEnabled false.
        if ((dirtyFlags & 0x888L) != 0) {

                if (option != null) {
                    // read option.enabled
                    optionEnabled = option.enabled;
                }
                // Observes the current enabled field in slot 3, so a later set() on it flags 0x8
                // and brings the next pass back here. When option is null, null is passed and
                // nothing is observed in that slot.
                updateRegistration(3, optionEnabled);

                if (optionEnabled != null) {
                    // read option.enabled.get()
                    getOptionEnabled = optionEnabled.get();
                }

                if ((dirtyFlags & 0x888L) != 0) {
                    if (getOptionEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

            // read option.enabled ? View.GONE : View.VISIBLE
            optionEnabledInt4ViewGONEViewVISIBLE = ((getOptionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read option.enabled ? View.VISIBLE : View.INVISIBLE
            optionEnabledViewVISIBLEViewINVISIBLE = ((getOptionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Each remaining mask is the full-refresh bit plus one variable's bit, for example 0xa00 =
        // 0x800 | 0x200 for detail2. A single setter therefore pushes only its own value into the
        // include.
        if ((dirtyFlags & 0x880L) != 0) {

            this.layoutDisclaimer.setOption(option);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.layoutFeatures.setDetail1(detail1);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.layoutFeatures.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.layoutFeatures.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.layoutFeatures.setDetail4(detail4);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.layoutFeatures.setDetail5(detail5);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.layoutTimer.setCountDown(countDown);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            // Example: when enabled is true, the progress bar is GONE and the free-trial text is
            // VISIBLE. When it is false, including when option is null, the progress bar shows and
            // the text is INVISIBLE, so it still keeps its space in the layout.
            this.progressBarLoading.setVisibility(optionEnabledInt4ViewGONEViewVISIBLE);
            this.textViewFreeTrial.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
        }
        // Attached only on a full refresh. The listener reads mOption when clicked, so replacing
        // option needs no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {

            this.textViewFreeTrial.setOnClickListener(mCallback1);
        }
        // Runs the included bindings' pending work in the same pass, after their variables were
        // set above.
        executeBindingsOn(layoutDisclaimer);
        executeBindingsOn(layoutTimer);
        executeBindingsOn(layoutFeatures);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the option current at click time; with no option set, the click does nothing.
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {

            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
