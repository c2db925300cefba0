/*
 * Dagger factory for the menu helper. get forwards to the static provideMenuHelper, which asks the
 * module for a new MenuHelperImpl and throws if it gets null. It needs no providers because the
 * module method takes no arguments.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFolderComponentModule_ProvideMenuHelperFactory implements Factory<MainBehaviourImpl.MenuHelper> {
  private final MainFolderComponentModule module;

  public MainFolderComponentModule_ProvideMenuHelperFactory(MainFolderComponentModule module) {
    this.module = module;
  }

  @Override
  public MainBehaviourImpl.MenuHelper get() {
    return provideMenuHelper(module);
  }

  public static MainFolderComponentModule_ProvideMenuHelperFactory create(
      MainFolderComponentModule module) {
    return new MainFolderComponentModule_ProvideMenuHelperFactory(module);
  }

  /**
   * Each call creates another helper, because the module builds a new one each time and the
   * factory holds none.
   */
  public static MainBehaviourImpl.MenuHelper provideMenuHelper(MainFolderComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuHelper());
  }
}
