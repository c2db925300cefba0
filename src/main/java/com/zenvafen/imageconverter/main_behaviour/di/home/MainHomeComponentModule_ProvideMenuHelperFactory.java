/*
 * Factory for the menu helper binding: get() asks the module for a MainBehaviourImpl.MenuHelper
 * and rejects null. It holds no providers because provideMenuHelper takes no arguments.
 */
package com.zenvafen.imageconverter.main_behaviour.di.home;

import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainHomeComponentModule_ProvideMenuHelperFactory implements Factory<MainBehaviourImpl.MenuHelper> {
  private final MainHomeComponentModule module;

  public MainHomeComponentModule_ProvideMenuHelperFactory(MainHomeComponentModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, which returns a new MenuHelperImpl; this factory caches
   * nothing.
   */
  @Override
  public MainBehaviourImpl.MenuHelper get() {
    return provideMenuHelper(module);
  }

  public static MainHomeComponentModule_ProvideMenuHelperFactory create(
      MainHomeComponentModule module) {
    return new MainHomeComponentModule_ProvideMenuHelperFactory(module);
  }

  public static MainBehaviourImpl.MenuHelper provideMenuHelper(MainHomeComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuHelper());
  }
}
