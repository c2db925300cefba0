/*
 * Dagger module that supplies the custom camera presenter, built with its no-argument constructor.
 */
package com.zenvafen.imageconverter.customcamera.di;

import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.customcamera.CustomCameraPresenter;

import dagger.Provides;

@dagger.Module
public class CameraModule {

    /**
     * The activity scope makes the subcomponent reuse one presenter for its lifetime instead of
     * building one per request.
     */
    @DaggerScope.ActivityScope
    @Provides
    CustomCameraPresenter provideCustomCameraPresenter() {
        return new CustomCameraPresenter();
    }
}
