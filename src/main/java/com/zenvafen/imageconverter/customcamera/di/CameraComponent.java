/*
 * Declares the activity-scoped Dagger subcomponent that uses CameraModule to supply the
 * dependencies injected into CustomCameraActivity.
 */
package com.zenvafen.imageconverter.customcamera.di;

import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;

import dagger.Subcomponent;

@DaggerScope.ActivityScope
@Subcomponent(modules = {CameraModule.class})
public interface CameraComponent {
    // Fills the activity's injectable fields from this subcomponent's graph, so it must run before
    // the activity uses them.
    void inject(CustomCameraActivity customCameraActivity);
}
