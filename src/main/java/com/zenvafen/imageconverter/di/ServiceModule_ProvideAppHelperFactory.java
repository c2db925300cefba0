/*
 * Supplies AppHelper by calling ServiceModule.provideAppHelper afresh on each get(); the factory
 * keeps no instance of its own.
 */
package com.zenvafen.imageconverter.di;

import com.zenvafen.imageconverter.application.AppHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppHelperFactory implements Factory<AppHelper> {
  private final ServiceModule module;

  public ServiceModule_ProvideAppHelperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppHelper get() {
    return provideAppHelper(module);
  }

  public static ServiceModule_ProvideAppHelperFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAppHelperFactory(module);
  }

  /**
   * Rejects a null from the module with NullPointerException, so an AppHelper returned from here
   * is never null.
   */
  public static AppHelper provideAppHelper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppHelper());
  }
}
