/*
 * Sets the permissionsManager and presenter fields of a FolderSingleActivityKt that has already
 * been constructed. injectMembers asks each stored provider for a value and passes it to the
 * matching static setter. Each setter assigns its field directly, so it can also be called on its
 * own with a value obtained elsewhere. Nothing here checks for null or for an earlier value, so
 * injecting the same activity twice overwrites both fields.
 */
package com.zenvafen.imageconverter.folder.single.android;

import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.permissions.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSingleActivityKt_MembersInjector implements MembersInjector<FolderSingleActivityKt> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<FolderSinglePresenter> presenterProvider;

  public FolderSingleActivityKt_MembersInjector(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FolderSingleActivityKt instance) {
    // The permissions manager is assigned before the presenter. Both providers are asked on every
    // call, so each injection gets whatever those providers yield at that moment.
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FolderSingleActivityKt> create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider) {
    return new FolderSingleActivityKt_MembersInjector(permissionsManagerProvider, presenterProvider);
  }

  /**
   * This is a plain field write, so the field must be reachable from this package.
   */
  public static void injectPermissionsManager(FolderSingleActivityKt instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectPresenter(FolderSingleActivityKt instance,
      FolderSinglePresenter presenter) {
    instance.presenter = presenter;
  }
}
