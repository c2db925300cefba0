/*
 * Abstract data-binding class for the premium panel layout, exposing its close image view and
 * three bindable premium options for week, month and year. The setters are left to a concrete
 * subclass, while the getters return the stored fields. The static inflate and bind methods create
 * or attach a binding for that layout, with the shorter overloads passing DataBindingUtil's
 * default component.
 */
package com.zenvafen.imageconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class ActivityPremiumPanelHuaweiBinding extends ViewDataBinding {
  /**
   * Set once from the view found in the inflated layout and never reassigned.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  protected ActivityPremiumPanelHuaweiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
  }

  /**
   * Abstract so the concrete binding can mark the option as changed and schedule a rebind;
   * getOptionMonth returns the last value set, null before any.
   */
  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  @NonNull
  public static ActivityPremiumPanelHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumPanelHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this exact layout id; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityPremiumPanelHuaweiBinding>inflateInternal(inflater, com.zenvafen.imageconverter.R.layout.activity_premium_panel_huawei, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumPanelHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumPanelHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned binding's root view is detached.
    return ViewDataBinding.<ActivityPremiumPanelHuaweiBinding>inflateInternal(inflater, com.zenvafen.imageconverter.R.layout.activity_premium_panel_huawei, null, false, component);
  }

  public static ActivityPremiumPanelHuaweiBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumPanelHuaweiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityPremiumPanelHuaweiBinding)bind(component, view, com.zenvafen.imageconverter.R.layout.activity_premium_panel_huawei);
  }
}
