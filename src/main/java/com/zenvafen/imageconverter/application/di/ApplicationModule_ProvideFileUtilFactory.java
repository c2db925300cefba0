/*
 * Supplies FileUtil through ApplicationModule.provideFileUtil. Each get() takes a Context from its
 * provider and calls the module method, and this class caches nothing, so whether the same
 * FileUtil is reused depends on how the component wraps this factory.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileUtilFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {
    return provideFileUtil(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFileUtilFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFileUtilFactory(module, contextProvider);
  }

  public static FileUtil provideFileUtil(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil(context));
  }
}
