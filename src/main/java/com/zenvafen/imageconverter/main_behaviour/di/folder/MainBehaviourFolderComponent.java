/*
 * Declares the folder-scoped Dagger subcomponent that builds the bindings of
 * MainFolderComponentModule and injects them into FolderSingleActivity and ConversionProcess.
 * Folder-scoped bindings are shared within one subcomponent instance.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import com.zenvafen.imageconverter.ConversionProcess;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity;

import dagger.Subcomponent;

@DaggerScope.FolderScope
@Subcomponent(modules = {MainFolderComponentModule.class})
public interface MainBehaviourFolderComponent {

    @DaggerScope.FolderScope
    void inject(FolderSingleActivity folderSingleActivity);

    @DaggerScope.FolderScope
    void inject(ConversionProcess conversionProcess);

}
