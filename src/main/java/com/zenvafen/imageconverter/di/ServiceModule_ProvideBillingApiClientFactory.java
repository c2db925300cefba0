/*
 * Builds a BillingApiClient from GoogleCredentials. get() first resolves the credentials from
 * their provider and then calls ServiceModule.provideBillingApiClient with them, so the
 * credentials provider is consulted every time a client is requested.
 */
package com.zenvafen.imageconverter.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ServiceModule module;

  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ServiceModule_ProvideBillingApiClientFactory(ServiceModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // Credentials are fetched before the module call; a failure in the credentials provider stops
    // the client from being built.
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ServiceModule_ProvideBillingApiClientFactory create(ServiceModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ServiceModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws NullPointerException
   * on null.
   */
  public static BillingApiClient provideBillingApiClient(ServiceModule instance,
      GoogleCredentials googleCredentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApiClient(googleCredentials));
  }
}
