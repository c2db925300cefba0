/*
 * Puts a PermissionsManager into an existing HomeFragmentKt. injectMembers fetches the value from
 * the stored provider and passes it to the static injectPermissionsManager. That setter writes the
 * field directly and can be used alone when the caller already holds a manager.
 */
package com.zenvafen.imageconverter.home;

import com.zenvafen.imageconverter.permissions.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentKt_MembersInjector implements MembersInjector<HomeFragmentKt> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public HomeFragmentKt_MembersInjector(Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragmentKt instance) {
    // The provider is asked on every call, so injecting the same fragment again replaces its
    // manager with whatever the provider returns then.
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  public static MembersInjector<HomeFragmentKt> create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new HomeFragmentKt_MembersInjector(permissionsManagerProvider);
  }

  public static void injectPermissionsManager(HomeFragmentKt instance,
      PermissionsManager permissionsManager) {
    // No null check is made, so a null argument leaves the field null.
    instance.permissionsManager = permissionsManager;
  }
}
