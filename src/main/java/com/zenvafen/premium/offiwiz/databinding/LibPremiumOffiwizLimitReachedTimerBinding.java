/*
 * Declares the binding type for the countdown timer sub-layout. It holds final fields for the
 * timer icon, the hour, minute and second texts, their separators and the restore text, plus a
 * bindable countDown value and static factories that inflate or bind the timer layout. A subclass
 * supplies setCountDown and the update logic; the panel binding holds one of these as its timer
 * include and forwards countDown into it.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.SizeAwareTextView;
import com.priridex.premium.offiwiz.limitReached.CountDownBinding;
import com.zenvafen.premium.offiwiz.R;

public abstract class LibPremiumOffiwizLimitReachedTimerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewTimer;

  @NonNull
  public final SizeAwareTextView textViewHours;

  @NonNull
  public final SizeAwareTextView textViewHoursSeparator;

  @NonNull
  public final TextView textViewLimitReachedRestore;

  @NonNull
  public final SizeAwareTextView textViewMinutes;

  @NonNull
  public final SizeAwareTextView textViewMinutesSeparator;

  @NonNull
  public final SizeAwareTextView textViewSeconds;

  @NonNull
  public final View viewSeparator;

  /**
   * Backing field for countDown. It is written by the subclass's setCountDown and read by
   * getCountDown and by the subclass's executeBindings.
   */
  @Bindable
  protected CountDownBinding mCountDown;

  /**
   * The subclass passes in the views it found by mapping the layout. _localFieldCount is the
   * number of observable slots it registers, which is 3 in the subclass shown.
   */
  protected LibPremiumOffiwizLimitReachedTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewTimer, SizeAwareTextView textViewHours,
      SizeAwareTextView textViewHoursSeparator, TextView textViewLimitReachedRestore,
      SizeAwareTextView textViewMinutes, SizeAwareTextView textViewMinutesSeparator,
      SizeAwareTextView textViewSeconds, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTimer = imageViewTimer;
    this.textViewHours = textViewHours;
    this.textViewHoursSeparator = textViewHoursSeparator;
    this.textViewLimitReachedRestore = textViewLimitReachedRestore;
    this.textViewMinutes = textViewMinutes;
    this.textViewMinutesSeparator = textViewMinutesSeparator;
    this.textViewSeconds = textViewSeconds;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setCountDown(CountDownBinding countDown);

  public CountDownBinding getCountDown() {
    return mCountDown;
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the timer layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedTimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_timer, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent's layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedTimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_timer, null, false, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumOffiwizLimitReachedTimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from the timer layout; the layout id tells bind which
    // binding to create.
    return (LibPremiumOffiwizLimitReachedTimerBinding)bind(component, view, R.layout.lib_premium_offiwiz_limit_reached_timer);
  }
}
