/*
 * Supplies a CloudConvertService on request by asking the held Context provider for a context and
 * passing it to ApplicationModule.provideCloudConvertService. get() rejects a null result from the
 * module with a NullPointerException carrying the message shown, while the static proxy calls the
 * same module method with a given context and does no null check.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.service.CloudConvertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCloudConvertServiceFactory implements Factory<CloudConvertService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCloudConvertServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    this.module = module;  
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudConvertService get() {  
    return Preconditions.checkNotNull(module.provideCloudConvertService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory keeps no result, so every get() on it calls the module method again.
   */
  public static Factory<CloudConvertService> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideCloudConvertServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideCloudConvertService(Context)}. */
  public static CloudConvertService proxyProvideCloudConvertService(ApplicationModule instance, Context context) {  
    return instance.provideCloudConvertService(context);
  }
}
