/*
 * Abstract binding for the item_purchase layout, which holds one bindable premium option. The
 * concrete subclass implements setOption, and the panel binding calls it for each of its three
 * included items. The static inflate and bind methods create a binding for that layout or attach
 * one to an existing view, with the shorter overloads using DataBindingUtil's default component.
 */
package com.zenvafen.imageconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class ItemPurchaseBinding extends ViewDataBinding {
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * Holds no view references of its own, only the option.
   */
  protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark the option as changed and schedule a rebind; getOption
   * returns the last value set, null before any.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_purchase, adds it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, com.zenvafen.imageconverter.R.layout.item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, com.zenvafen.imageconverter.R.layout.item_purchase, null, false, component);
  }

  public static ItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_purchase.
    return (ItemPurchaseBinding)bind(component, view, com.zenvafen.imageconverter.R.layout.item_purchase);
  }
}
