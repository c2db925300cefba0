/*
 * An abstract data binding for one purchase-row layout with a single bindable option. The setter
 * is abstract and implemented by the Impl subclass, which schedules the row's rebind. The getter
 * returns the last value set, which may be null. Static inflate and bind factories all resolve to
 * lib_premium_offiwiz_item_purchase, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The other-plans sheet includes this layout three times
 * and sets the option of each.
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

public abstract class LibPremiumOffiwizItemPurchaseBinding extends ViewDataBinding {
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * The Impl passes 4 here: the number of observables it tracks, under local ids 0 to 3.
   */
  protected LibPremiumOffiwizItemPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes effect on the next binding pass. null shows the row as disabled, and clicks on it do
   * nothing.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is also added to root.
    return ViewDataBinding.<LibPremiumOffiwizItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LibPremiumOffiwizItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_item_purchase, null, false, component);
  }

  public static LibPremiumOffiwizItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from the purchase-row layout, because the
    // result is cast to this binding type.
    return (LibPremiumOffiwizItemPurchaseBinding)bind(component, view, R.layout.lib_premium_offiwiz_item_purchase);
  }
}
