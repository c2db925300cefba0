/*
 * Shows a countdown as three text views for hours, minutes and seconds. setCountDown stores the
 * countdown and marks it dirty. executeBindings then reads the hours, minutes and seconds
 * ObservableFields from it, registers an observer on each in slots 0 to 2, and writes their
 * current strings into the matching text views. When one field later changes, onFieldChange sets
 * only that field's bit, so the next pass rereads and rewrites just that one text view.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;
import com.zenvafen.premium.offiwiz.R;

public class LibPremiumOffiwizLimitReachedTimerBindingImpl extends LibPremiumOffiwizLimitReachedTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views found by id take slots 4 to 8; slot 0 is the root
        // and slots 1 to 3 are the hours, minutes and seconds texts, nine slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewLimitReachedRestore, 4);
        sViewsWithIds.put(R.id.imageViewTimer, 5);
        sViewsWithIds.put(R.id.viewSeparator, 6);
        sViewsWithIds.put(R.id.textViewHoursSeparator, 7);
        sViewsWithIds.put(R.id.textViewMinutesSeparator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumOffiwizLimitReachedTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private LibPremiumOffiwizLimitReachedTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 for hours, 1 for seconds and 2 for minutes. This is the order
        // onFieldChange uses, which differs from the on-screen order of hours, minutes, seconds.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[1]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[8]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewHours.setTag(null);
        this.textViewMinutes.setTag(null);
        this.textViewSeconds.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit 0x10, so the first pass
        // reads all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 hours changed, 0x2 seconds changed, 0x4 minutes changed, 0x8
                // countDown replaced, 0x10 full refresh.
                mDirtyFlags = 0x10L;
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
        // Only countDown belongs to this layout; any other id returns false.
        boolean variableSet = true;
        if (BR.countDown == variableId) {
            setCountDown((com.priridex.premium.offiwiz.limitReached.CountDownBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountDown(@Nullable com.priridex.premium.offiwiz.limitReached.CountDownBinding CountDown) {
        // Replacing countDown sets 0x8, which every field mask includes, so all three fields are
        // reread and re-registered on the new object.
        this.mCountDown = CountDown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot outside 0 to 2 returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountDownSeconds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountDownMinutes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownHours(androidx.databinding.ObservableField<java.lang.String> CountDownHours, int fieldId) {
        // Only BR._all from the observed field counts as a change. The bit set here selects the
        // single text view the next pass updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownSeconds(androidx.databinding.ObservableField<java.lang.String> CountDownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownMinutes(androidx.databinding.ObservableField<java.lang.String> CountDownMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a concurrent change are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priridex.premium.offiwiz.limitReached.CountDownBinding countDown = mCountDown;
        java.lang.String countDownMinutesGet = null;
        androidx.databinding.ObservableField<java.lang.String> countDownSeconds = null;
        java.lang.String countDownSecondsGet = null;
        androidx.databinding.ObservableField<java.lang.String> countDownHours = null;
        androidx.databinding.ObservableField<java.lang.String> countDownMinutes = null;
        java.lang.String countDownHoursGet = null;

        // 0x1f is the union of the three field masks. Each field mask is 0x18 plus its own bit:
        // hours 0x19, seconds 0x1a, minutes 0x1c. Example: seconds.set() sets 0x2; 0x2 & 0x19 and
        // 0x2 & 0x1c are both zero, so only the seconds branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        if (countDown != null) {
                            // read countDown.hours
                            countDownHours = countDown.getHours();
                        }
                        // Observes the hours field in slot 0 so later changes reach
                        // onChangeCountDownHours. With no countDown, the field is null, nothing is
                        // observed in that slot and the hours text is set to null.
                        updateRegistration(0, countDownHours);


                        if (countDownHours != null) {
                            // read countDown.hours.get()
                            countDownHoursGet = countDownHours.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (countDown != null) {
                            // read countDown.seconds
                            countDownSeconds = countDown.getSeconds();
                        }
                        // Same pattern for seconds in slot 1, feeding onChangeCountDownSeconds.
                        updateRegistration(1, countDownSeconds);


                        if (countDownSeconds != null) {
                            // read countDown.seconds.get()
                            countDownSecondsGet = countDownSeconds.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (countDown != null) {
                            // read countDown.minutes
                            countDownMinutes = countDown.getMinutes();
                        }
                        // Same pattern for minutes in slot 2, feeding onChangeCountDownMinutes.
                        updateRegistration(2, countDownMinutes);


                        if (countDownMinutes != null) {
                            // read countDown.minutes.get()
                            countDownMinutesGet = countDownMinutes.get();
                        }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // what it already shows, so a redundant flag does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHours, countDownHoursGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMinutes, countDownMinutesGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSeconds, countDownSecondsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
