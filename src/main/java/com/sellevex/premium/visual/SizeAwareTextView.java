/*
 * Lets text views share one size. After every layout and every setTextSize call, each view
 * compares its pixel text size with the last one seen and, only on a change, tells its single
 * listener. Binder.bind makes itself the listener of every view added so far, then equalizes at
 * once and again on each reported change. Views added after bind get no listener.
 */
package com.sellevex.premium.visual;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that reports when its text size changes (for instance when auto-sizing shrinks
 * it), so that a {@link Binder} can give a group of texts one common size.
 */
public class SizeAwareTextView extends AppCompatTextView {

    interface OnTextSizeChangedListener {
        void onTextSizeChanged(SizeAwareTextView view, float textSizePx);
    }

    private OnTextSizeChangedListener mListener;
    private float mLastTextSize;

    public SizeAwareTextView(Context context) {
        this(context, null);
    }

    public SizeAwareTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SizeAwareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The starting size comes from the attributes, so the first layout reports only a change
        // made after construction.
        mLastTextSize = getTextSize();
    }

    void setOnTextSizeChangedListener(@Nullable OnTextSizeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        checkTextSize();
    }

    private void checkTextSize() {
        float size = getTextSize();
        if (size != mLastTextSize) {
            mLastTextSize = size;
            if (mListener != null) {
                mListener.onTextSizeChanged(this, size);
            }
        }
    }

    /**
     * Keeps the added texts at one size: the smallest any of them has (each may shrink on its own
     * to fit); the larger ones are set to it.
     */
    public static class Binder {
        private final List<SizeAwareTextView> mViews = new ArrayList<>();
        private boolean mApplying;

        public Binder add(SizeAwareTextView view) {
            mViews.add(view);
            return this;
        }

        public void bind() {
            for (SizeAwareTextView view : mViews) {
                // The lambda ignores which view changed and recomputes over all of them; as each
                // view holds one listener, this replaces any set earlier.
                view.setOnTextSizeChangedListener((changed, size) -> equalize());
            }
            equalize();
        }

        private void equalize() {
            // setTextSize below calls checkTextSize, which calls back into equalize; the flag ends
            // that recursion.
            if (mApplying || mViews.isEmpty()) {
                return;
            }
            // E.g. 42, 36 and 48 px give 36: the 42 and 48 px views are set to 36 px, and the 36
            // px one is left as it is.
            float smallest = Float.MAX_VALUE;
            for (SizeAwareTextView view : mViews) {
                smallest = Math.min(smallest, view.getTextSize());
            }
            mApplying = true;
            try {
                for (SizeAwareTextView view : mViews) {
                    if (view.getTextSize() > smallest) {
                        // Auto-sizing is switched off before the fixed size is set so that it does
                        // not size the text again on a later layout.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallest);
                    }
                }
            } finally {
                mApplying = false;
            }
        }
    }
}
