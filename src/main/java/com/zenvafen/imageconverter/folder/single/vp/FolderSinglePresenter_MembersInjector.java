/*
 * Fills three fields of an existing FolderSinglePresenter from providers: injectMembers calls
 * get() on the file-util, cloud-convert and premium-helper providers in that order and assigns
 * each result straight to the matching presenter field. Each static inject method does a single
 * assignment, so it can also be called alone, and it needs that field to be visible from this
 * package. Nothing here creates the presenter or checks the supplied values for null.
 */
package com.zenvafen.imageconverter.folder.single.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.service.CloudConvertService;
import com.zenvafen.imageconverter.util.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSinglePresenter_MembersInjector implements MembersInjector<FolderSinglePresenter> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<CloudConvertService> cloudConvertServiceProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public FolderSinglePresenter_MembersInjector(Provider<FileUtil> fileUtilProvider,
      Provider<CloudConvertService> cloudConvertServiceProvider,
      Provider<PremiumHelper> premiumHelperProvider) {  
    this.fileUtilProvider = fileUtilProvider;  
    this.cloudConvertServiceProvider = cloudConvertServiceProvider;  
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public void injectMembers(FolderSinglePresenter instance) {  
    injectFileUtil(instance, fileUtilProvider.get());  
    injectCloudConvertService(instance, cloudConvertServiceProvider.get());  
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static MembersInjector<FolderSinglePresenter> create(
      Provider<FileUtil> fileUtilProvider,
      Provider<CloudConvertService> cloudConvertServiceProvider,
      Provider<PremiumHelper> premiumHelperProvider) {  
    return new FolderSinglePresenter_MembersInjector(fileUtilProvider, cloudConvertServiceProvider, premiumHelperProvider);
  }

  public static void injectFileUtil(FolderSinglePresenter instance, FileUtil fileUtil) {  
    instance.fileUtil = fileUtil;
  }

  public static void injectCloudConvertService(FolderSinglePresenter instance,
      CloudConvertService cloudConvertService) {  
    instance.cloudConvertService = cloudConvertService;
  }

  public static void injectPremiumHelper(FolderSinglePresenter instance,
      PremiumHelper premiumHelper) {  
    instance.premiumHelper = premiumHelper;
  }
}
