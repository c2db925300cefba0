/*
 * Supplies GoogleCredentials from ServiceModule.provideGoogleCredentials, a source with no
 * dependencies of its own, asking the module again on every get().
 */
package com.zenvafen.imageconverter.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ServiceModule module;

  public ServiceModule_ProvideGoogleCredentialsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    return provideGoogleCredentials(module);
  }

  public static ServiceModule_ProvideGoogleCredentialsFactory create(ServiceModule module) {
    return new ServiceModule_ProvideGoogleCredentialsFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static GoogleCredentials provideGoogleCredentials(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCredentials());
  }
}
