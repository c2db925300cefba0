/*
 * Creates the PermissionsManager that ApplicationModule builds from a Context, looking the Context
 * up only when get() is called. The module object is held by reference and reused for every
 * request.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPermissionManagerFactory implements Factory<PermissionsManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPermissionManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    // Goes through the static providesPermissionManager, so the instance path and the static path
    // apply the same non-null check.
    return providesPermissionManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPermissionManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPermissionManagerFactory(module, contextProvider);
  }

  public static PermissionsManager providesPermissionManager(ApplicationModule instance,
      Context context) {
    // A null PermissionsManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionManager(context));
  }
}
