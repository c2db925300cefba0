/*
 * Declares the application-wide Dagger graph, built from five modules and marked ApplicationScope,
 * so bindings with that scope are created once per component instance, and App builds one
 * instance. Each plus method creates a subcomponent that inherits these bindings and adds those of
 * the module passed in. Each inject method fills the @Inject fields of an object Dagger did not
 * construct, such as a presenter, dialog or fragment.
 */
package com.zenvafen.imageconverter.application.di;

import com.zenvafen.imageconverter.customcamera.di.CameraComponent;
import com.zenvafen.imageconverter.customcamera.di.CameraModule;
import com.zenvafen.imageconverter.di.LoadingModule;
import com.zenvafen.imageconverter.di.ServiceModule;
import com.zenvafen.imageconverter.di.SubscriptionComponent;
import com.zenvafen.imageconverter.di.SubscriptionModule;
import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.home.AlertDialogApps;
import com.zenvafen.imageconverter.home.HomePresenter;
import com.zenvafen.imageconverter.loading.di.LoadingComponent;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule;
import com.zenvafen.imageconverter.settings.SettingsFragment;
import com.zenvafen.imageconverter.settings.SettingsPresenter;

import dagger.Component;

@DaggerScope.ApplicationScope
@Component(modules={
                        ApplicationModule.class,
                        PremiumLaunchersModule.class,
                        ViewModelFactoryModule.class,
                        PremiumModule.class,
                        ServiceModule.class,
})
public interface ApplicationComponent {

    // Each call returns a new subcomponent instance; App calls this once and keeps the result in a
    // static field.
    SubscriptionComponent plus(SubscriptionModule subscriptionModule);

    LoadingComponent plus(LoadingModule loadingModule);

    MainBehaviourFolderComponent plus(MainFolderComponentModule mainFolderModule);

    MainBehaviourHomeComponent plus(MainHomeComponentModule mainHomeModule);
    CameraComponent plus(CameraModule cameraModule);

    // Fields are written at the moment of the call, so the object must be injected before any of
    // its injected fields are read.
    void inject(AlertDialogApps alertDialogApps);

    void inject(FolderSinglePresenter presenter);
    void inject(HomePresenter presenter);
    void inject(MainBehaviourPresenter presenter);

    void inject(SettingsFragment fragment);
    void inject(SettingsPresenter presenter);

}
