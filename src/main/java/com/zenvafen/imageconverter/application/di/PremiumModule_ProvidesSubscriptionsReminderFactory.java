/*
 * Supplies SubscriptionReminderRepository through PremiumModule.providesSubscriptionsReminder,
 * giving it a Context from the graph.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionsReminderFactory implements Factory<SubscriptionReminderRepository> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  public PremiumModule_ProvidesSubscriptionsReminderFactory(PremiumModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionReminderRepository get() {
    // The Context is fetched on every call, and this class keeps no repository between calls.
    return providesSubscriptionsReminder(module, contextProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionsReminderFactory create(PremiumModule module,
      Provider<Context> contextProvider) {
    return new PremiumModule_ProvidesSubscriptionsReminderFactory(module, contextProvider);
  }

  public static SubscriptionReminderRepository providesSubscriptionsReminder(PremiumModule instance,
      Context context) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsReminder(context));
  }
}
