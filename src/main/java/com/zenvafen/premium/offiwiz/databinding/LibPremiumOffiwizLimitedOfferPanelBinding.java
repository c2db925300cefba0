/*
 * Declares the typed handle for the limited-offer panel layout. Public final fields expose the
 * panel's views: close, logo and info images, five guidelines, a loading bar, six text views, and
 * the nested features layout binding. Six @Bindable slots hold one PremiumOptionBinding and five
 * PremiumDetailBinding values. Callers obtain an instance through the static inflate or bind
 * factories, then push data with the abstract setters, which a subclass implements; the getters
 * only read back the stored slot. The constructor receives views already located in the inflated
 * tree, so every view field is fixed for the object's life.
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

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizLimitedOfferPanelBinding extends ViewDataBinding {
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
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewCancelAnytime;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewDisclaimerTitle;

  @NonNull
  public final TextView textViewFreeTrial;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  /**
   * Stored by setOption and read back by getOption; protected so the implementing subclass can
   * assign it before it requests a rebind.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * First of five detail slots, one per setDetailN; the subclass hands each one on to the matching
   * setter of layoutFeatures.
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
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * must already be resolved from the inflated tree, in the order listed.
   */
  protected LibPremiumOffiwizLimitedOfferPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, Guideline guideLineBackground,
      Guideline guidelineFooter, Guideline guidelineHeader, Guideline guidelineLeft,
      Guideline guidelineRight, AppCompatImageView imageViewInfo,
      LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures, ProgressBar progressBarLoading,
      TextView textViewCancelAnytime, TextView textViewDisclaimer,
      TextView textViewDisclaimerTitle, TextView textViewFreeTrial, TextView textViewPrivacyPolicy,
      TextView textViewTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.guideLineBackground = guideLineBackground;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewInfo = imageViewInfo;
    this.layoutFeatures = layoutFeatures;
    // Marks layoutFeatures as contained in this binding, so the child's rebinds are driven by this
    // parent rather than scheduled separately.
    setContainedBinding(this.layoutFeatures);
    this.progressBarLoading = progressBarLoading;
    this.textViewCancelAnytime = textViewCancelAnytime;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewDisclaimerTitle = textViewDisclaimerTitle;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
  }

  /**
   * Abstract: the subclass stores the value and schedules a rebind; null is accepted.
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
   * Supplies the process-wide default component so callers need not pass one; attachToRoot has the
   * usual LayoutInflater meaning of adding the inflated view to root.
   */
  @NonNull
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls, which inflate the same
    // panel layout resource and return the binding created for it.
    return ViewDataBinding.<LibPremiumOffiwizLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limited_offer_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limited_offer_panel, null, false, component);
  }

  /**
   * Wraps a view already inflated from the panel layout, using the default component.
   */
  public static LibPremiumOffiwizLimitedOfferPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for this layout id.
    return (LibPremiumOffiwizLimitedOfferPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_limited_offer_panel);
  }
}
