package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.config.AppSettings;
import com.zenvafen.imageconverter.permissions.PermissionsManager;
import com.zenvafen.imageconverter.repositories.pref.PrefUtilityKt;
import com.zenvafen.imageconverter.service.CloudConvertService;
import com.zenvafen.imageconverter.util.FileUtil;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings built from the App: its context and the file store.
 */
@Module
public class ApplicationModule {

    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    /**
     * The application context, never an activity, so holders of it leak no screen.
     */
    @DaggerScope.ApplicationScope
    @Provides
    Context provideContext() {
        return app.getApplicationContext();
    }

    @DaggerScope.ApplicationScope
    @Provides
    FileUtil provideFileUtil(Context context) {
        return new FileUtil(context);
    }

    // Bindings that only the ApplicationModule_*Factory classes ask for;
    // DaggerApplicationComponent uses none of them.

    @Provides
    AppSettings provideApplicationSettings(Context context) {
        return new AppSettings(context);
    }

    @Provides
    CloudConvertService provideCloudConvertService(Context context) {
        return new CloudConvertService(context);
    }

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    PrefUtilityKt providePrefUtilityKt(Context context) {
        return new PrefUtilityKt(context);
    }

    @Provides
    PermissionsManager providesPermissionManager(Context context) {
        return new PermissionsManager(context);
    }
}
