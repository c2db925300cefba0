/*
 * Performs the same dirty-bit binding as the five-row variant but fills only four text views,
 * because the layout it maps has no fifth row. Setters store a value, set that row's bit and
 * request a rebind. executeBindings takes and clears the mask under the lock, recomputes the rows
 * whose own bit or the 0x20 invalidate-all bit is set, and then writes text and visibility to
 * their views. setDetail5 still stores mDetail5 and sets bit 0x10, but no row test here includes
 * that bit.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Detail rows of the layout-small/ variant: four rows, so detail5 is kept but not shown.
 */
public class LibPremiumOffiwizLayoutDetailsBindingSmallImpl extends LibPremiumOffiwizLayoutDetailsBinding  {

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

    public LibPremiumOffiwizLayoutDetailsBindingSmallImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the view array size here: the root LinearLayout at index 0 and four text views at
        // indexes 1 to 4, one fewer than in the five-row variant.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLayoutDetailsBindingSmallImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing null for the fifth view leaves the inherited textViewDetail5 null in every
        // instance of this class, so code that reaches it through the base type must check for
        // null.
        super(bindingComponent, root, 0
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[1]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[3]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[4]
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears tags only on the five views that exist; textViewDetail5 is skipped because it is
        // null here.
        this.mboundView0.setTag(null);
        this.textViewDetail1.setTag(null);
        this.textViewDetail2.setTag(null);
        this.textViewDetail3.setTag(null);
        this.textViewDetail4.setTag(null);
        // Links the binding to its root view, so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside each row mask from 0x21 to 0x28, so this one assignment makes
                // the next pass recompute all four rows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // 0x10 from setDetail5 also counts here, so a detail5 change reports pending work even
            // though the pass it triggers changes no view; that pass still zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids for all five details are accepted, including detail5, so the same variable set works
        // for both variants; unknown ids return false and change nothing.
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        // Assigning the value before marking its bit means the rebind that follows reads it.
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail1);
        // notifyPropertyChanged reports BR.detail1 to registered callbacks before the rebind
        // request; the view update itself waits for executeBindings.
        super.requestRebind();
    }
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields were registered (the local field count is 0 in the constructor), so this
        // always reports the change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-then-zero step under the lock hands all pending bits to this pass; bits
            // that setters set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only detail1 to detail4 are read; a value set through setDetail5 stays in mDetail5 and
        // is never turned into text here.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        int detail1Text = 0;
        boolean detail1TextInt0 = false;
        int detail1TextInt0ViewGONEViewVISIBLE = 0;
        java.lang.String detail1TextInt0JavaLangObjectNullTextViewDetail1GetString = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        int detail2Text = 0;
        boolean detail2TextInt0 = false;
        int detail2TextInt0ViewGONEViewVISIBLE = 0;
        java.lang.String detail2TextInt0JavaLangObjectNullTextViewDetail2GetString = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        int detail3Text = 0;
        boolean detail3TextInt0 = false;
        int detail3TextInt0ViewGONEViewVISIBLE = 0;
        java.lang.String detail3TextInt0JavaLangObjectNullTextViewDetail3GetString = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        int detail4Text = 0;
        boolean detail4TextInt0 = false;
        int detail4TextInt0ViewGONEViewVISIBLE = 0;
        java.lang.String detail4TextInt0JavaLangObjectNullTextViewDetail4GetString = null;

        // Mask 0x21 combines row 1's own bit with the invalidate-all bit; rows 2 to 4 use 0x22,
        // 0x24 and 0x28, and no block here tests 0x30.
        if ((dirtyFlags & 0x21L) != 0) {

                // Example: with mDetail1 null, detail1Text stays 0, so the row ends up View.GONE
                // with null text; with a non-zero resource id it becomes View.VISIBLE and shows
                // getString of that id.
                if (detail1 != null) {
                    // read detail1.text
                    detail1Text = detail1.getText();
                }


                // read detail1.text == 0
                detail1TextInt0 = (detail1Text) == (0);
                // read detail1.text == 0 ? View.GONE : View.VISIBLE
                detail1TextInt0ViewGONEViewVISIBLE = ((detail1TextInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read detail1.text == 0 ? null : textViewDetail1.getContext().getString(detail1.text)
                detail1TextInt0JavaLangObjectNullTextViewDetail1GetString = ((detail1TextInt0) ? (null) : (textViewDetail1.getContext().getString(detail1Text)));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A non-zero text must be a string resource id, because getString on the view's
                // context throws Resources.NotFoundException for an id it cannot resolve.
                if (detail2 != null) {
                    // read detail2.text
                    detail2Text = detail2.getText();
                }


                // read detail2.text == 0
                detail2TextInt0 = (detail2Text) == (0);
                // read detail2.text == 0 ? View.GONE : View.VISIBLE
                detail2TextInt0ViewGONEViewVISIBLE = ((detail2TextInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read detail2.text == 0 ? null : textViewDetail2.getContext().getString(detail2.text)
                detail2TextInt0JavaLangObjectNullTextViewDetail2GetString = ((detail2TextInt0) ? (null) : (textViewDetail2.getContext().getString(detail2Text)));
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (detail3 != null) {
                    // read detail3.text
                    detail3Text = detail3.getText();
                }


                // read detail3.text == 0
                detail3TextInt0 = (detail3Text) == (0);
                // read detail3.text == 0 ? View.GONE : View.VISIBLE
                detail3TextInt0ViewGONEViewVISIBLE = ((detail3TextInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read detail3.text == 0 ? null : textViewDetail3.getContext().getString(detail3.text)
                detail3TextInt0JavaLangObjectNullTextViewDetail3GetString = ((detail3TextInt0) ? (null) : (textViewDetail3.getContext().getString(detail3Text)));
        }
        // Row 4 is the last row this layout displays; its result goes to textViewDetail4 in the
        // apply phase below.
        if ((dirtyFlags & 0x28L) != 0) {

                if (detail4 != null) {
                    // read detail4.text
                    detail4Text = detail4.getText();
                }


                // read detail4.text == 0
                detail4TextInt0 = (detail4Text) == (0);
                // read detail4.text == 0 ? View.GONE : View.VISIBLE
                detail4TextInt0ViewGONEViewVISIBLE = ((detail4TextInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read detail4.text == 0 ? null : textViewDetail4.getContext().getString(detail4.text)
                detail4TextInt0JavaLangObjectNullTextViewDetail4GetString = ((detail4TextInt0) ? (null) : (textViewDetail4.getContext().getString(detail4Text)));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail1, detail1TextInt0JavaLangObjectNullTextViewDetail1GetString);
            // Applying starts only after every dirty row has been computed, and rows with clear
            // bits are left as the previous pass set them.
            this.textViewDetail1.setVisibility(detail1TextInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail2, detail2TextInt0JavaLangObjectNullTextViewDetail2GetString);
            // Visibility follows setText, so the string is already in place when the row turns
            // visible.
            this.textViewDetail2.setVisibility(detail2TextInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail3, detail3TextInt0JavaLangObjectNullTextViewDetail3GetString);
            this.textViewDetail3.setVisibility(detail3TextInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail4, detail4TextInt0JavaLangObjectNullTextViewDetail4GetString);
            // A hidden row receives null text as well as View.GONE, so its old string does not
            // stay in the view.
            this.textViewDetail4.setVisibility(detail4TextInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail1
        flag 1 (0x2L): detail2
        flag 2 (0x4L): detail3
        flag 3 (0x8L): detail4
        flag 4 (0x10L): detail5
        flag 5 (0x20L): null
    flag mapping end*/
}
