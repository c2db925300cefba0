/*
 * Supplies the checkout library's Billing by calling ServiceModule.provideBilling on every get(),
 * holding nothing between calls.
 */
package com.zenvafen.imageconverter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class ServiceModule_ProvideBillingFactory implements Factory<Billing> {
  private final ServiceModule module;

  public ServiceModule_ProvideBillingFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return provideBilling(module);
  }

  public static ServiceModule_ProvideBillingFactory create(ServiceModule module) {
    return new ServiceModule_ProvideBillingFactory(module);
  }

  /**
   * A null Billing from the module fails here with NullPointerException.
   */
  public static Billing provideBilling(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBilling());
  }
}
