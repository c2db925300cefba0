/*
 * Gives typed access to the disclaimer layout, which has one PremiumOptionBinding variable. The
 * static factories either inflate that layout or bind a view already built from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with the same layout id. The library uses that id to pick the
 * concrete subclass that writes the views, so this class never touches a view itself.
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

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizLayoutDisclaimerBinding extends ViewDataBinding {
  /**
   * Holds the option last given to the subclass's setOption. It is null until that setter runs,
   * and getOption returns it as stored.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  protected LibPremiumOffiwizLayoutDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the option, mark it changed and schedule a rebind. Null is accepted.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one used by bind. Otherwise inflate and bind would produce
    // handles for different layouts.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDisclaimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizLayoutDisclaimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_disclaimer, null, false, component);
  }

  /**
   * Wraps a view already inflated from the disclaimer layout instead of creating new views.
   */
  public static LibPremiumOffiwizLayoutDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumOffiwizLayoutDisclaimerBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_disclaimer);
  }
}
