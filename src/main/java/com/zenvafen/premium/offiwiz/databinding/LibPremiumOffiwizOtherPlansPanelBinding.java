/*
 * Declares the typed handle for the other-plans panel layout, whose only view fields are two
 * included layout bindings, a bottom sheet and a content part. Nine @Bindable slots hold four plan
 * options (year trial, week, month, year) and five details. Each slot has an abstract setter left
 * to an implementing subclass and a getter that only returns the stored value. Instances come from
 * the static inflate or bind factories, and all of them use the same layout resource; the
 * no-component overloads fill in DataBindingUtil's default component.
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
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * Both included bindings are passed in by the constructor and never reassigned.
   */
  @NonNull
  public final LibPremiumOffiwizBottomSheetOtherPlansPanelBinding layoutBottomSheet;

  @NonNull
  public final LibPremiumOffiwizContentOtherPlansPanelBinding layoutConversationPanelContent;

  /**
   * One option slot per plan, read back by the getters and set only through the abstract setters.
   */
  @Bindable
  protected PremiumOptionBinding mOptionYearTrial;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * Detail slots 1 to 5 follow the same pattern as the option slots.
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

  protected LibPremiumOffiwizOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LibPremiumOffiwizBottomSheetOtherPlansPanelBinding layoutBottomSheet,
      LibPremiumOffiwizContentOtherPlansPanelBinding layoutConversationPanelContent) {
    // _localFieldCount sets how many observable slots the base class tracks for this panel.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    // Registers each included binding as contained in this one, as the limited-offer panel does
    // for its features layout, so their rebinds are driven from here.
    setContainedBinding(this.layoutBottomSheet);
    this.layoutConversationPanelContent = layoutConversationPanelContent;
    setContainedBinding(this.layoutConversationPanelContent);
  }

  /**
   * Abstract: storing the value and any rebinding are left to the subclass; null is accepted.
   */
  public abstract void setOptionYearTrial(@Nullable PremiumOptionBinding optionYearTrial);

  @Nullable
  public PremiumOptionBinding getOptionYearTrial() {
    return mOptionYearTrial;
  }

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
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in an inflateInternal call on the same other-plans layout resource.
    return ViewDataBinding.<LibPremiumOffiwizOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<LibPremiumOffiwizOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_other_plans_panel, null, false, component);
  }

  /**
   * Expects a view inflated from the other-plans layout and uses the default component.
   */
  public static LibPremiumOffiwizOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for this layout id.
    return (LibPremiumOffiwizOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_other_plans_panel);
  }
}
