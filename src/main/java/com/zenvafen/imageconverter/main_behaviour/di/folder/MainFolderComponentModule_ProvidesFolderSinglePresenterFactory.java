/*
 * Dagger factory for FolderSinglePresenter. get forwards to the static
 * providesFolderSinglePresenter, which calls the module's no-argument method and rejects a null
 * result with an exception. The factory holds only the module, since the presenter needs no
 * dependencies.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFolderComponentModule_ProvidesFolderSinglePresenterFactory implements Factory<FolderSinglePresenter> {
  private final MainFolderComponentModule module;

  public MainFolderComponentModule_ProvidesFolderSinglePresenterFactory(
      MainFolderComponentModule module) {
    this.module = module;
  }

  @Override
  public FolderSinglePresenter get() {
    // Returns a new presenter on each call, because the module constructs one every time and
    // nothing here caches it.
    return providesFolderSinglePresenter(module);
  }

  public static MainFolderComponentModule_ProvidesFolderSinglePresenterFactory create(
      MainFolderComponentModule module) {
    return new MainFolderComponentModule_ProvidesFolderSinglePresenterFactory(module);
  }

  public static FolderSinglePresenter providesFolderSinglePresenter(
      MainFolderComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFolderSinglePresenter());
  }
}
