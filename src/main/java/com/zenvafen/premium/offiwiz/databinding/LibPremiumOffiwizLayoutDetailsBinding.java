/*
 * Declares the binding type for the details layout, which holds up to five text views and five
 * PremiumDetailBinding values, one pair per detail row. Callers get an instance from the static
 * inflate or bind factories and then pass row data through setDetail1 to setDetail5. The concrete
 * subclasses record which rows changed and later push text and visibility to the matching views.
 * The getters only read back the fields those setters write, so they return null until a row has
 * been set.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.SizeAwareTextView;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizLayoutDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SizeAwareTextView textViewDetail1;

  @NonNull
  public final SizeAwareTextView textViewDetail2;

  @NonNull
  public final SizeAwareTextView textViewDetail3;

  @NonNull
  public final SizeAwareTextView textViewDetail4;

  /**
   * Nullable because a layout variant may have no fifth row; the small-variant subclass passes
   * null here, so any direct use must check for null.
   */
  @Nullable
  public final SizeAwareTextView textViewDetail5;

  /**
   * Written only by the subclass setters, and read by executeBindings when that row's dirty bit is
   * set.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; both subclasses pass 0 because none of these
   * values is observed field by field.
   */
  protected LibPremiumOffiwizLayoutDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SizeAwareTextView textViewDetail1, SizeAwareTextView textViewDetail2,
      SizeAwareTextView textViewDetail3, SizeAwareTextView textViewDetail4,
      SizeAwareTextView textViewDetail5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDetail1 = textViewDetail1;
    this.textViewDetail2 = textViewDetail2;
    this.textViewDetail3 = textViewDetail3;
    this.textViewDetail4 = textViewDetail4;
    this.textViewDetail5 = textViewDetail5;
  }

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component get the same
    // result as from the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.lib_premium_offiwiz_layout_details; the return type is this abstract class
    // so that either subclass can be returned.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_details, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_details, null, false, component);
  }

  public static LibPremiumOffiwizLayoutDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of R.layout.lib_premium_offiwiz_layout_details.
    return (LibPremiumOffiwizLayoutDetailsBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_details);
  }
}
