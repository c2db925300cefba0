/*
 * Exposes typed references to the views of the other-plans panel layout, plus nine bindable
 * variables: five PremiumDetailBinding details and four PremiumOptionBinding options. A concrete
 * subclass implements their abstract setters to record the change and schedule a rebind. Instances
 * come from the static inflate overloads, which inflate
 * R.layout.lib_premium_offiwiz_content_other_plans_panel through ViewDataBinding.inflateInternal,
 * or from bind, which attaches to a view already inflated from that layout. The non-deprecated
 * overloads supply DataBindingUtil's default component, and the getters just return the stored
 * fields.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

/**
 * The constructor is protected and the setters are abstract, so instances are obtained through
 * inflate or bind, which hand back a concrete subclass.
 */
public abstract class LibPremiumOffiwizContentOtherPlansPanelBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBottomButtons;

  @NonNull
  public final CardView cardViewBorderDetails;

  @NonNull
  public final Guideline guideLineBackground;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  /**
   * Binding of the included details layout; the subclass forwards the five detail variables of
   * this panel into it.
   */
  @NonNull
  public final LibPremiumOffiwizLayoutDetailsBinding layoutDetails;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewFreeTrial;

  @NonNull
  public final TextView textViewOtherPlans;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView textViewUpgrade;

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

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for
   * updateRegistration; the view arguments come from the subclass, which picks them out of its
   * mapped bindings array.
   */
  protected LibPremiumOffiwizContentOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottomButtons, CardView cardViewBorderDetails,
      Guideline guideLineBackground, Guideline guidelineBottom, Guideline guidelineFooter,
      Guideline guidelineHeader, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatImageView imageViewClose, AppCompatImageView imageViewLogo,
      LibPremiumOffiwizLayoutDetailsBinding layoutDetails, ProgressBar progressBarLoading,
      TextView textViewFreeTrial, TextView textViewOtherPlans, TextView textViewPremium,
      TextView textViewUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottomButtons = barrierBottomButtons;
    this.cardViewBorderDetails = cardViewBorderDetails;
    this.guideLineBackground = guideLineBackground;
    this.guidelineBottom = guidelineBottom;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.layoutDetails = layoutDetails;
    // Marks the included binding as contained in this one, so rebind requests made by the child
    // are routed through this parent binding.
    setContainedBinding(this.layoutDetails);
    this.progressBarLoading = progressBarLoading;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewOtherPlans = textViewOtherPlans;
    this.textViewPremium = textViewPremium;
    this.textViewUpgrade = textViewUpgrade;
  }

  /**
   * Null is accepted and clears the detail; implementations store the value and request a rebind
   * rather than touching views directly.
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

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root view; with it
   * true the inflated view is also added to the parent.
   */
  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Shared path for the overloads with a parent; the layout id fixed here is what ties this
    // binding class to its layout.
    return ViewDataBinding.<LibPremiumOffiwizContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_content_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<LibPremiumOffiwizContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_content_other_plans_panel, null, false, component);
  }

  /**
   * Binds to an existing root view of this layout instead of inflating a new one, again using the
   * default component.
   */
  public static LibPremiumOffiwizContentOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizContentOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (LibPremiumOffiwizContentOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_content_other_plans_panel);
  }
}
