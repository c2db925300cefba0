package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.application.App;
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
}
