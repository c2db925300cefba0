/*
 * Adapts CameraModule's presenter method to Dagger's Factory interface; both get and the static
 * helper call that method and reject a null result.
 */
package com.zenvafen.imageconverter.customcamera.di;

import com.zenvafen.imageconverter.customcamera.CustomCameraPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideCustomCameraPresenterFactory implements Factory<CustomCameraPresenter> {
    private final CameraModule module;

    /**
     * Holds the module instance whose provider method every get call uses.
     */
    public CameraModule_ProvideCustomCameraPresenterFactory(CameraModule module) {
        this.module = module;
    }

    @Override
    public CustomCameraPresenter get() {
        return provideCustomCameraPresenter(this.module);
    }

    public static CameraModule_ProvideCustomCameraPresenterFactory create(CameraModule module) {
        return new CameraModule_ProvideCustomCameraPresenterFactory(module);
    }

    public static CustomCameraPresenter provideCustomCameraPresenter(CameraModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the provider returns null,
        // since its return type is not marked nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideCustomCameraPresenter());
    }
}
