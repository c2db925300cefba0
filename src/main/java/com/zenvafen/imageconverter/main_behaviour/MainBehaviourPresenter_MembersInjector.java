/*
 * Fills MainBehaviourPresenter's fileUtil field from a Dagger provider. The provider is stored at
 * construction and only read when injectMembers runs. The static injectFileUtil writes the field
 * directly, so it must not be private.
 */
package com.zenvafen.imageconverter.main_behaviour;

import com.zenvafen.imageconverter.util.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBehaviourPresenter_MembersInjector implements MembersInjector<MainBehaviourPresenter> {
  private final Provider<FileUtil> fileUtilProvider;

  public MainBehaviourPresenter_MembersInjector(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MainBehaviourPresenter> create(
      Provider<FileUtil> fileUtilProvider) {
    return new MainBehaviourPresenter_MembersInjector(fileUtilProvider);
  }

  @Override
  public void injectMembers(MainBehaviourPresenter instance) {
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectFileUtil(MainBehaviourPresenter instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
