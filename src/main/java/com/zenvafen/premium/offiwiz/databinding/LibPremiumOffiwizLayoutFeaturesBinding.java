/*
 * Gives typed access to the five-row features layout. It exposes five SizeAwareTextView rows and
 * five PremiumDetailBinding variables, detail1 to detail5, paired by number with the rows. The
 * subclass fills row N's text and icon from detailN. Every static inflate and bind overload
 * resolves against the features layout id, so callers receive whichever implementation the library
 * maps to that layout.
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

public abstract class LibPremiumOffiwizLayoutFeaturesBinding extends ViewDataBinding {
  /**
   * Text views for rows 1 to 5, handed in by the subclass from the mapped view array. Their text
   * and visibility are rewritten on every rebind of their row.
   */
  @NonNull
  public final SizeAwareTextView textViewFeature1;

  @NonNull
  public final SizeAwareTextView textViewFeature2;

  @NonNull
  public final SizeAwareTextView textViewFeature3;

  @NonNull
  public final SizeAwareTextView textViewFeature4;

  @NonNull
  public final SizeAwareTextView textViewFeature5;

  /**
   * Null until setDetail1 runs. The subclass reads it on each rebind of row 1, and the same
   * applies to the other four details and their rows.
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
   * _localFieldCount is the number of observable slots the subclass watches. The five views arrive
   * already cast from the inflated tree.
   */
  protected LibPremiumOffiwizLayoutFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SizeAwareTextView textViewFeature1, SizeAwareTextView textViewFeature2,
      SizeAwareTextView textViewFeature3, SizeAwareTextView textViewFeature4,
      SizeAwareTextView textViewFeature5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFeature1 = textViewFeature1;
    this.textViewFeature2 = textViewFeature2;
    this.textViewFeature3 = textViewFeature3;
    this.textViewFeature4 = textViewFeature4;
    this.textViewFeature5 = textViewFeature5;
  }

  /**
   * Implementations record the detail and schedule a rebind that touches only that detail's row.
   */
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
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by the detached inflate and by bind.
    return ViewDataBinding.<LibPremiumOffiwizLayoutFeaturesBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_features, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizLayoutFeaturesBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_features, null, false, component);
  }

  /**
   * Wraps a view already inflated from the features layout instead of creating new views.
   */
  public static LibPremiumOffiwizLayoutFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumOffiwizLayoutFeaturesBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_features);
  }
}
