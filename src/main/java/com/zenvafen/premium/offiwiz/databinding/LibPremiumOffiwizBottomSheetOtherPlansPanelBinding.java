/*
 * An abstract data binding for the other-plans sheet layout. It exposes the bottomSheet
 * LinearLayout and three bindable plan options for week, month and year. Static inflate and bind
 * factories all resolve to the same layout resource. The overloads without a component delegate to
 * those with DataBindingUtil.getDefaultComponent(). The option setters are abstract: the Impl
 * subclass stores the value and schedules a rebind. Views therefore change on the next binding
 * pass, not during the setter call.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizBottomSheetOtherPlansPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * _localFieldCount is how many observables the subclass tracks by local id; the Impl passes 0.
   * bottomSheet is the view mapped at binding index 1.
   */
  protected LibPremiumOffiwizBottomSheetOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
  }

  /**
   * The new value reaches the first plan row only on the next binding pass. The getter returns
   * whatever was last set, which may be null.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  @NonNull
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<LibPremiumOffiwizBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<LibPremiumOffiwizBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, null, false, component);
  }

  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this same layout, because the result is
    // cast to this binding type.
    return (LibPremiumOffiwizBottomSheetOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel);
  }
}
