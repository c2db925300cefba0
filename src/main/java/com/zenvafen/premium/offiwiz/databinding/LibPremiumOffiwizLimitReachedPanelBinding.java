/*
 * Gives typed access to the limit-reached panel. It holds the close and logo images, the
 * guidelines, a progress bar, four text views, and three nested bindings for the disclaimer, the
 * feature rows and the timer. The panel carries seven bindable variables, an option, five details
 * and a countDown, with abstract setters whose behaviour is left to the implementation. The option
 * and detail types are the same ones the nested disclaimer and features bindings take. Every
 * static inflate and bind overload resolves against the panel layout id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priridex.premium.offiwiz.limitReached.CountDownBinding;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizLimitReachedPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  @NonNull
  public final AppCompatImageView appCompatImageViewLogo;

  @NonNull
  public final Guideline guideLineBackground;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTimerLeft;

  @NonNull
  public final Guideline guidelineTimerRight;

  /**
   * Nested binding for the included disclaimer layout, with its own option variable.
   */
  @NonNull
  public final LibPremiumOffiwizLayoutDisclaimerBinding layoutDisclaimer;

  /**
   * Nested binding for the included features layout, with its own detail1 to detail5 variables and
   * five row texts.
   */
  @NonNull
  public final LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures;

  /**
   * Nested binding for the timer layout included in the panel.
   */
  @NonNull
  public final LibPremiumOffiwizLimitReachedTimerBinding layoutTimer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewCancelAnytime;

  @NonNull
  public final TextView textViewFreeTrial;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  /**
   * Null until setOption runs. Like the other bindable fields below, its getter returns it
   * unchanged.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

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
   * Null until setCountDown runs. Its type is the only variable type not also taken by the nested
   * disclaimer or features bindings.
   */
  @Bindable
  protected CountDownBinding mCountDown;

  protected LibPremiumOffiwizLimitReachedPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, Guideline guideLineBackground,
      Guideline guidelineFooter, Guideline guidelineHeader, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTimerLeft, Guideline guidelineTimerRight,
      LibPremiumOffiwizLayoutDisclaimerBinding layoutDisclaimer,
      LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures,
      LibPremiumOffiwizLimitReachedTimerBinding layoutTimer, ProgressBar progressBarLoading,
      TextView textViewCancelAnytime, TextView textViewFreeTrial, TextView textViewPrivacyPolicy,
      TextView textViewTermsOfUse) {
    // _localFieldCount is the number of observable slots the implementation watches. The views
    // follow, already cast from the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.guideLineBackground = guideLineBackground;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTimerLeft = guidelineTimerLeft;
    this.guidelineTimerRight = guidelineTimerRight;
    this.layoutDisclaimer = layoutDisclaimer;
    // Registering each nested binding makes this panel binding its container. Its rebind requests
    // and pending-binding runs are then forwarded here, so the panel and its nested layouts are
    // bound in the same pass.
    setContainedBinding(this.layoutDisclaimer);
    this.layoutFeatures = layoutFeatures;
    setContainedBinding(this.layoutFeatures);
    this.layoutTimer = layoutTimer;
    setContainedBinding(this.layoutTimer);
    this.progressBarLoading = progressBarLoading;
    this.textViewCancelAnytime = textViewCancelAnytime;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
  }

  /**
   * Abstract setter that accepts null. The implementation decides what it writes and when.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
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

  /**
   * Abstract setter for the countDown variable; null is accepted.
   */
  public abstract void setCountDown(@Nullable CountDownBinding countDown);

  @Nullable
  public CountDownBinding getCountDown() {
    return mCountDown;
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the panel also builds the three nested bindings, which the constructor registers
    // as contained.
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_panel, null, false, component);
  }

  /**
   * Wraps a view already inflated from the panel layout instead of creating new views.
   */
  public static LibPremiumOffiwizLimitReachedPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumOffiwizLimitReachedPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_limit_reached_panel);
  }
}
