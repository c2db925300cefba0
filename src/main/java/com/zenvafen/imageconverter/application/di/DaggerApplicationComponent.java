/*
 * Builds and holds the app-wide object graph. A builder collects five modules, the constructor
 * turns each module method into a lazily created single instance held behind a provider, and the
 * inject methods write those instances into presenters, fragments, dialogs and activities. Five
 * plus methods open child components as inner classes. Each child reads the parent's providers
 * through the enclosing instance and adds its own, so objects such as the premium helper or ads
 * helper base are shared by every screen, while a child's own objects, such as the loading helper
 * or camera presenter, exist once per child. Providers must be created in dependency order,
 * because each factory keeps the provider reference it is given at creation.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumUtils;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.ConversionProcess;
import com.zenvafen.imageconverter.ads.AdsHelper;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.application.AppHelper;
import com.zenvafen.imageconverter.application.App_MembersInjector;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity_MembersInjector;
import com.zenvafen.imageconverter.customcamera.CustomCameraPresenter;
import com.zenvafen.imageconverter.customcamera.di.CameraComponent;
import com.zenvafen.imageconverter.customcamera.di.CameraModule;
import com.zenvafen.imageconverter.customcamera.di.CameraModule_ProvideCustomCameraPresenterFactory;
import com.zenvafen.imageconverter.di.LoadingModule;
import com.zenvafen.imageconverter.di.LoadingModule_ProvidesLoadingHelperFactory;
import com.zenvafen.imageconverter.di.ServiceModule;
import com.zenvafen.imageconverter.di.ServiceModule_ProvideAdsHelperFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvideAppHelperFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvideBillingApiClientFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvideBillingFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvideGoogleCredentialsFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvidePremiumUtilsFactory;
import com.zenvafen.imageconverter.di.ServiceModule_ProvidesAdsHelperBaseFactory;
import com.zenvafen.imageconverter.di.SubscriptionComponent;
import com.zenvafen.imageconverter.di.SubscriptionModule;
import com.zenvafen.imageconverter.di.SubscriptionModule_ProvideConversationPanelVMFactoryFactory;
import com.zenvafen.imageconverter.di.SubscriptionModule_ProvidePremiumOffiwizDIFactory;
import com.zenvafen.imageconverter.di.SubscriptionModule_ProvidesSubscriptionListenerFactory;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity_MembersInjector;
import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.home.AlertDialogApps;
import com.zenvafen.imageconverter.home.AlertDialogApps_MembersInjector;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.home.HomeActivity_MembersInjector;
import com.zenvafen.imageconverter.home.HomeFragment;
import com.zenvafen.imageconverter.home.HomeFragment_MembersInjector;
import com.zenvafen.imageconverter.home.HomePresenter;
import com.zenvafen.imageconverter.home.HomePresenter_MembersInjector;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.loading.LoadingActivity_MembersInjector;
import com.zenvafen.imageconverter.loading.LoadingHelper;
import com.zenvafen.imageconverter.loading.di.LoadingComponent;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter_MembersInjector;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule_ProvideMainBehaviourFactory;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule_ProvideMainBehaviourPresenterFactory;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule_ProvideMenuHelperFactory;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule_ProvidesFolderSinglePresenterFactory;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule_ProvideMainBehaviourFactory;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule_ProvideMainBehaviourPresenterFactory;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule_ProvideMenuHelperFactory;
import com.zenvafen.imageconverter.settings.SettingsActivity;
import com.zenvafen.imageconverter.settings.SettingsActivity_MembersInjector;
import com.zenvafen.imageconverter.settings.SettingsFragment;
import com.zenvafen.imageconverter.settings.SettingsFragment_MembersInjector;
import com.zenvafen.imageconverter.settings.SettingsPresenter;
import com.zenvafen.imageconverter.settings.SettingsPresenter_MembersInjector;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Each provider field below is wrapped by DoubleCheck. The first get() builds the object, and
 * every later get() returns that same object for the lifetime of this component. Nothing is built
 * before a first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  /**
   * Feeds only the ads helper base provider. The screens receive the ads helper base, which is
   * built from this one cached ads helper.
   */
  private Provider<AdsHelper<UnifiedNativeAd>> provideAdsHelperProvider;

  private Provider<AdsHelperBase> providesAdsHelperBaseProvider;

  private Provider<DetailedConstants> providesDetailedConstantsProvider;

  private Provider<PremiumHelper> providesPremiumHelperProvider;

  private Provider<AppHelper> provideAppHelperProvider;

  /**
   * Yields the OtherPlansPanelLauncher. The same cached launcher goes to the settings fragment,
   * the camera activity, the home fragment and the main behaviour objects of both main behaviour
   * children.
   */
  private Provider<OtherPlansPanelLauncher> provideConverstionPanelLauncherBuilderProvider;

  private Provider<FileUtil> provideFileUtilProvider;

  /**
   * The three PremiumDetails providers share one type and are told apart only by which module
   * method feeds them. Passing them in the wrong position to a factory would not be caught by the
   * type checker.
   */
  private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

  private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

  private Provider<PremiumDetails> provideLimitReachedDetailsProvider;

  private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

  private Provider<Billing> provideBillingProvider;

  private Provider<BillingApiClient> provideBillingApiClientProvider;

  /**
   * Built from the application context. It is shared by the home view-model factory and by every
   * loading helper.
   */
  private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

  private Provider<PremiumUtils> providePremiumUtilsProvider;

  private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

  private Provider<LimitReachedPanelLauncher> provideLimitReachedLauncherBuilderProvider;

  /**
   * Combines the premium helper and the subscription reminder repository. It reaches the home
   * activity only through the subscription child component.
   */
  private Provider<HomeActivityVMFactory> provideMainActivityVMFactoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which ensures that all five modules are
   * non-null before initialize runs.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      PremiumLaunchersModule premiumLaunchersModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam, PremiumModule premiumModuleParam,
      ServiceModule serviceModuleParam) {

    initialize(applicationModuleParam, premiumLaunchersModuleParam, viewModelFactoryModuleParam, premiumModuleParam, serviceModuleParam);

  }




  /**
   * Returns a fresh builder on each call. Two builds therefore produce two independent graphs,
   * each with its own set of single instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every parent-level provider once. Each factory's create receives the current value of
   * another provider field, so a provider must be assigned before any line that passes it on.
   * Moving the file util line above the context line, for example, would pass null in place of the
   * context provider.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final PremiumLaunchersModule premiumLaunchersModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final PremiumModule premiumModuleParam, final ServiceModule serviceModuleParam) {
    // The context from the application module underpins file util, the reminder repository, both
    // launcher builders, and the presenters and main behaviour objects in the home and folder
    // children.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideAdsHelperProvider = DoubleCheck.provider(ServiceModule_ProvideAdsHelperFactory.create(serviceModuleParam));
    this.providesPremiumHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(premiumModuleParam));
    // Captures the typed ads helper provider assigned two lines above, so that line must stay
    // first.
    this.providesAdsHelperBaseProvider = DoubleCheck.provider(ServiceModule_ProvidesAdsHelperBaseFactory.create(serviceModuleParam, provideAdsHelperProvider));
    this.provideConverstionPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory.create(premiumLaunchersModuleParam));
    // Needs the context provider, which is assigned at the top of this method.
    this.provideFileUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideFileUtilFactory.create(applicationModuleParam, provideContextProvider));
    this.provideBillingProvider = DoubleCheck.provider(ServiceModule_ProvideBillingFactory.create(serviceModuleParam));
    this.provideGoogleCredentialsProvider = DoubleCheck.provider(ServiceModule_ProvideGoogleCredentialsFactory.create(serviceModuleParam));
    // Captures the Google credentials provider assigned on the line before.
    this.provideBillingApiClientProvider = DoubleCheck.provider(ServiceModule_ProvideBillingApiClientFactory.create(serviceModuleParam, provideGoogleCredentialsProvider));
    // Captures the context provider. Both the home view-model factory and each loading helper read
    // the reminder repository from here.
    this.providesSubscriptionsReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(premiumModuleParam, provideContextProvider));
    this.providePremiumUtilsProvider = DoubleCheck.provider(ServiceModule_ProvidePremiumUtilsFactory.create(serviceModuleParam));
    this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory.create(premiumLaunchersModuleParam, provideContextProvider));
    this.provideLimitReachedLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory.create(premiumLaunchersModuleParam, provideContextProvider));
    this.provideAppHelperProvider = DoubleCheck.provider(ServiceModule_ProvideAppHelperFactory.create(serviceModuleParam));
    this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(premiumModuleParam));
    // Placed after both the premium helper and the subscription reminder providers because it
    // captures both.
    this.provideMainActivityVMFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory.create(viewModelFactoryModuleParam, providesPremiumHelperProvider, providesSubscriptionsReminderProvider));
    // The three details providers are consumed only by the subscription child. A child reads
    // parent fields when it is constructed, which is after this method has finished, so assigning
    // them last is still early enough.
    this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitedOfferDetailsFactory.create(premiumModuleParam));
    this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideOtherPlansDetailsFactory.create(premiumModuleParam));
    this.provideLimitReachedDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitReachedDetailsFactory.create(premiumModuleParam));
  }

  @Override
  public void inject(FolderSinglePresenter folderSinglePresenter) {
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    injectHomePresenter(homePresenter);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  @Override
  public void inject(AlertDialogApps alertDialogApps) {
    injectAlertDialogApps(alertDialogApps);
  }

  @Override
  public void inject(MainBehaviourPresenter mainBehaviourPresenter) {
    injectMainBehaviourPresenter(mainBehaviourPresenter);
  }

  /**
   * Each plus call checks its module with checkNotNull, which throws NullPointerException on null,
   * and then returns a new child. Two calls give two children with separate child-level single
   * instances while parent-level objects stay shared. For example, two LoadingComponent instances
   * yield two LoadingHelper objects but only one PremiumHelper.
   */
  @Override
  public LoadingComponent plus(LoadingModule loadingModule) {
    Preconditions.checkNotNull(loadingModule);
    return new LoadingComponentImpl(loadingModule);
  }

  @Override
  public CameraComponent plus(CameraModule cameraModule) {
    Preconditions.checkNotNull(cameraModule);
    return new CameraComponentImpl(cameraModule);
  }

  /**
   * The home and folder children are separate types with parallel provider sets, so a presenter or
   * main behaviour object built in one never reaches the other.
   */
  @Override
  public MainBehaviourHomeComponent plus(MainHomeComponentModule mainHomeComponentModule) {
    Preconditions.checkNotNull(mainHomeComponentModule);
    return new MainBehaviourHomeComponentImpl(mainHomeComponentModule);
  }

  @Override
  public MainBehaviourFolderComponent plus(
      MainFolderComponentModule mainFolderComponentModule) {
    Preconditions.checkNotNull(mainFolderComponentModule);
    return new MainBehaviourFolderComponentImpl(mainFolderComponentModule);
  }

  @Override
  public SubscriptionComponent plus(SubscriptionModule subscriptionModule) {
    Preconditions.checkNotNull(subscriptionModule);
    return new SubscriptionComponentImpl(subscriptionModule);
  }

  /**
   * Each injector pulls from the cached providers, so the first injection may be what builds an
   * object. Here, the first HomePresenter injection builds FileUtil, which in turn pulls the
   * context. The method returns the same object it was given.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectFileUtil(instance, provideFileUtilProvider.get());
    HomePresenter_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    return instance;
  }

  /**
   * Sets three members. The panel launcher is the same cached object the camera activity and home
   * fragment receive.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    SettingsFragment_MembersInjector.injectAdsHelperBase(instance, providesAdsHelperBaseProvider.get());
    SettingsFragment_MembersInjector.injectOtherPlansPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
    return instance;
  }

  /**
   * Only the premium helper is set. It is the same instance the settings fragment gets.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    return instance;
  }

  /**
   * Both members come from parent-level providers, so every dialog shares them with the screens.
   */
  private AlertDialogApps injectAlertDialogApps(AlertDialogApps instance) {
    AlertDialogApps_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    AlertDialogApps_MembersInjector.injectAdsHelperBase(instance, providesAdsHelperBaseProvider.get());
    return instance;
  }

  /**
   * Only the FileUtil member is set, using the same cached FileUtil that HomePresenter receives.
   */
  private MainBehaviourPresenter injectMainBehaviourPresenter(MainBehaviourPresenter instance) {
    MainBehaviourPresenter_MembersInjector.injectFileUtil(instance, provideFileUtilProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction. Setters may be called in any order and repeated; the
   * last value is kept.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PremiumLaunchersModule premiumLaunchersModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private PremiumModule premiumModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Every setter rejects null at once with NullPointerException, so a missing module is reported
     * at the setter rather than inside a factory.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder premiumLaunchersModule(PremiumLaunchersModule premiumLaunchersModule) {
      this.premiumLaunchersModule = Preconditions.checkNotNull(premiumLaunchersModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    public Builder premiumModule(PremiumModule premiumModule) {
      this.premiumModule = Preconditions.checkNotNull(premiumModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * The application and service modules are mandatory; if either was never set,
     * checkBuilderRequirement throws IllegalStateException. The other three modules fall back to
     * no-argument instances. For example, builder().applicationModule(a).serviceModule(s).build()
     * creates default launcher, view-model factory and premium modules. Dropping serviceModule(s)
     * makes build throw before any provider exists.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults are stored back into the builder, so a second build() on the same builder reuses
      // these default module objects.
      if (premiumLaunchersModule == null) {
        this.premiumLaunchersModule = new PremiumLaunchersModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      return new DaggerApplicationComponent(applicationModule, premiumLaunchersModule, viewModelFactoryModule, premiumModule, serviceModule);
    }
  }

  /**
   * Child for the loading screen. Its only own object is the loading helper; everything else comes
   * from the parent through the enclosing instance.
   */
  private final class LoadingComponentImpl implements LoadingComponent {
    private Provider<LoadingHelper> providesLoadingHelperProvider;

    private LoadingComponentImpl(LoadingModule loadingModuleParam) {

      initialize(loadingModuleParam);

    }



    private void initialize(final LoadingModule loadingModuleParam) {
      // The loading helper factory receives five parent providers: premium helper, billing,
      // billing API client, subscription reminder repository and premium utils. They are passed as
      // providers, not as built objects.
      this.providesLoadingHelperProvider = DoubleCheck.provider(LoadingModule_ProvidesLoadingHelperFactory.create(loadingModuleParam, DaggerApplicationComponent.this.providesPremiumHelperProvider, DaggerApplicationComponent.this.provideBillingProvider, DaggerApplicationComponent.this.provideBillingApiClientProvider, DaggerApplicationComponent.this.providesSubscriptionsReminderProvider, DaggerApplicationComponent.this.providePremiumUtilsProvider));
    }

    @Override
    public void inject(LoadingActivity loadingActivity) {
      injectLoadingActivity(loadingActivity);
    }

    /**
     * The activity receives the same premium helper instance the loading helper was built with,
     * because both come from one cached parent provider.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectLoadingHelper(instance, providesLoadingHelperProvider.get());
      LoadingActivity_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      LoadingActivity_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      return instance;
    }
  }

  /**
   * Child for the custom camera screen. Its presenter is cached per CameraComponent, so each new
   * plus(CameraModule) call leads to a new presenter.
   */
  private final class CameraComponentImpl implements CameraComponent {
    private Provider<CustomCameraPresenter> provideCustomCameraPresenterProvider;

    private CameraComponentImpl(CameraModule cameraModuleParam) {

      initialize(cameraModuleParam);

    }



    private void initialize(final CameraModule cameraModuleParam) {
      // The presenter factory takes only the camera module and no parent provider.
      this.provideCustomCameraPresenterProvider = DoubleCheck.provider(CameraModule_ProvideCustomCameraPresenterFactory.create(cameraModuleParam));
    }

    @Override
    public void inject(CustomCameraActivity customCameraActivity) {
      injectCustomCameraActivity(customCameraActivity);
    }

    /**
     * Mixes one child-level member, the presenter, with three parent-level ones that every other
     * screen shares.
     */
    private CustomCameraActivity injectCustomCameraActivity(CustomCameraActivity instance) {
      CustomCameraActivity_MembersInjector.injectPresenter(instance, provideCustomCameraPresenterProvider.get());
      CustomCameraActivity_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      CustomCameraActivity_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      CustomCameraActivity_MembersInjector.injectOtherPlansPanelLauncher(instance, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider.get());
      return instance;
    }
  }

  /**
   * Child for the home screen's main behaviour. It caches its own presenter, menu helper and main
   * behaviour object.
   */
  private final class MainBehaviourHomeComponentImpl implements MainBehaviourHomeComponent {
    private Provider<MainBehaviourPresenter> provideMainBehaviourPresenterProvider;

    private Provider<MainBehaviourImpl.MenuHelper> provideMenuHelperProvider;

    private Provider<MainBehaviourImpl> provideMainBehaviourProvider;

    private MainBehaviourHomeComponentImpl(MainHomeComponentModule mainHomeComponentModuleParam) {

      initialize(mainHomeComponentModuleParam);

    }



    private void initialize(final MainHomeComponentModule mainHomeComponentModuleParam) {
      // The presenter provider must be assigned before the main behaviour provider below, which
      // captures it together with the menu helper provider.
      this.provideMainBehaviourPresenterProvider = DoubleCheck.provider(MainHomeComponentModule_ProvideMainBehaviourPresenterFactory.create(mainHomeComponentModuleParam, DaggerApplicationComponent.this.provideContextProvider, DaggerApplicationComponent.this.providesPremiumHelperProvider));
      this.provideMenuHelperProvider = DoubleCheck.provider(MainHomeComponentModule_ProvideMenuHelperFactory.create(mainHomeComponentModuleParam));
      // Combines two child-level providers with six parent-level ones. Because the presenter
      // provider is cached, the MainBehaviourImpl built here holds the same MainBehaviourPresenter
      // that any other get() on that provider returns within this child.
      this.provideMainBehaviourProvider = DoubleCheck.provider(MainHomeComponentModule_ProvideMainBehaviourFactory.create(mainHomeComponentModuleParam, DaggerApplicationComponent.this.provideContextProvider, provideMainBehaviourPresenterProvider, DaggerApplicationComponent.this.providesPremiumHelperProvider, DaggerApplicationComponent.this.providesAdsHelperBaseProvider, provideMenuHelperProvider, DaggerApplicationComponent.this.provideLimitedOfferLauncherBuilderProvider, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider, DaggerApplicationComponent.this.provideLimitReachedLauncherBuilderProvider));
    }

    @Override
    public void inject(ConversionProcess conversionProcess) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * The fragment gets the three panel launchers directly, and its main behaviour was built with
     * the same cached launchers. Within one graph, the fragment and its main behaviour therefore
     * share the same launcher instances.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMainBehaviour(instance, provideMainBehaviourProvider.get());
      HomeFragment_MembersInjector.injectLimitedOfferPanelLauncher(instance, DaggerApplicationComponent.this.provideLimitedOfferLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectOtherPlansPanelLauncher(instance, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectLimitReachedPanelLauncher(instance, DaggerApplicationComponent.this.provideLimitReachedLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      HomeFragment_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      return instance;
    }
  }

  /**
   * Parallels the home child for the single-folder screen and adds a FolderSinglePresenter. Its
   * presenter, menu helper and main behaviour are separate from any home child's.
   */
  private final class MainBehaviourFolderComponentImpl implements
      MainBehaviourFolderComponent {
    private Provider<MainBehaviourPresenter> provideMainBehaviourPresenterProvider;

    private Provider<MainBehaviourImpl.MenuHelper> provideMenuHelperProvider;

    private Provider<MainBehaviourImpl> provideMainBehaviourProvider;

    private Provider<FolderSinglePresenter> providesFolderSinglePresenterProvider;

    private MainBehaviourFolderComponentImpl(
        MainFolderComponentModule mainFolderComponentModuleParam) {

      initialize(mainFolderComponentModuleParam);

    }



    private void initialize(final MainFolderComponentModule mainFolderComponentModuleParam) {
      // As in the home child, the presenter and menu helper providers are assigned before the main
      // behaviour provider that captures them.
      this.provideMainBehaviourPresenterProvider = DoubleCheck.provider(MainFolderComponentModule_ProvideMainBehaviourPresenterFactory.create(mainFolderComponentModuleParam, DaggerApplicationComponent.this.provideContextProvider, DaggerApplicationComponent.this.providesPremiumHelperProvider));
      this.provideMenuHelperProvider = DoubleCheck.provider(MainFolderComponentModule_ProvideMenuHelperFactory.create(mainFolderComponentModuleParam));
      this.provideMainBehaviourProvider = DoubleCheck.provider(MainFolderComponentModule_ProvideMainBehaviourFactory.create(mainFolderComponentModuleParam, DaggerApplicationComponent.this.provideContextProvider, provideMainBehaviourPresenterProvider, DaggerApplicationComponent.this.providesPremiumHelperProvider, DaggerApplicationComponent.this.providesAdsHelperBaseProvider, provideMenuHelperProvider, DaggerApplicationComponent.this.provideLimitedOfferLauncherBuilderProvider, DaggerApplicationComponent.this.provideConverstionPanelLauncherBuilderProvider, DaggerApplicationComponent.this.provideLimitReachedLauncherBuilderProvider));
      // The folder presenter factory takes no provider besides the module, so this line could sit
      // anywhere in the method.
      this.providesFolderSinglePresenterProvider = DoubleCheck.provider(MainFolderComponentModule_ProvidesFolderSinglePresenterFactory.create(mainFolderComponentModuleParam));
    }

    @Override
    public void inject(FolderSingleActivity folderSingleActivity) {
      injectFolderSingleActivity(folderSingleActivity);
    }

    @Override
    public void inject(ConversionProcess conversionProcess) {
    }

    /**
     * Sets two child-level objects, then two parent-level ones. The main behaviour is built on the
     * first injection if no earlier get() happened.
     */
    private FolderSingleActivity injectFolderSingleActivity(FolderSingleActivity instance) {
      FolderSingleActivity_MembersInjector.injectMainBehaviour(instance, provideMainBehaviourProvider.get());
      FolderSingleActivity_MembersInjector.injectPresenter(instance, providesFolderSinglePresenterProvider.get());
      FolderSingleActivity_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      FolderSingleActivity_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      return instance;
    }
  }

  /**
   * Child holding subscription objects: a listener, a panel view-model factory and a premium DI
   * object, each cached per SubscriptionComponent. The app, HomeActivity and SettingsActivity
   * injected through one child share one listener.
   */
  private final class SubscriptionComponentImpl implements SubscriptionComponent {
    private Provider<SubscriptionListener> providesSubscriptionListenerProvider;

    private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

    private Provider<PremiumOffiwizDI> providePremiumOffiwizDIProvider;

    private SubscriptionComponentImpl(SubscriptionModule subscriptionModuleParam) {

      initialize(subscriptionModuleParam);

    }



    private void initialize(final SubscriptionModule subscriptionModuleParam) {
      // The listener uses the parent's billing and detailed constants providers. It must be
      // assigned first, since the view-model factory below captures it.
      this.providesSubscriptionListenerProvider = DoubleCheck.provider(SubscriptionModule_ProvidesSubscriptionListenerFactory.create(subscriptionModuleParam, DaggerApplicationComponent.this.provideBillingProvider, DaggerApplicationComponent.this.providesDetailedConstantsProvider));
      // The three PremiumDetails providers are passed in the order limited offer, other plans,
      // limit reached. The factory cannot check this order by type.
      this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(SubscriptionModule_ProvideConversationPanelVMFactoryFactory.create(subscriptionModuleParam, DaggerApplicationComponent.this.providesPremiumHelperProvider, providesSubscriptionListenerProvider, DaggerApplicationComponent.this.provideLimitedOfferDetailsProvider, DaggerApplicationComponent.this.provideOtherPlansDetailsProvider, DaggerApplicationComponent.this.provideLimitReachedDetailsProvider));
      // Assigned last because it captures the view-model factory provider. The details providers
      // follow the same order as the line above.
      this.providePremiumOffiwizDIProvider = DoubleCheck.provider(SubscriptionModule_ProvidePremiumOffiwizDIFactory.create(subscriptionModuleParam, provideConversationPanelVMFactoryProvider, DaggerApplicationComponent.this.providesDetailedConstantsProvider, DaggerApplicationComponent.this.provideLimitedOfferDetailsProvider, DaggerApplicationComponent.this.provideOtherPlansDetailsProvider, DaggerApplicationComponent.this.provideLimitReachedDetailsProvider));
    }

    @Override
    public void inject(App application) {
      injectApp(application);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Returns the cached instance, so repeated calls on one child give one object, while another
     * child gives its own.
     */
    @Override
    public PremiumOffiwizDI getPremiumOffiwizDI() {
      return providePremiumOffiwizDIProvider.get();
    }

    /**
     * The app receives only the app helper. That helper is a parent-level single instance even
     * though injection runs through this child.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectAppHelper(instance, DaggerApplicationComponent.this.provideAppHelperProvider.get());
      return instance;
    }

    /**
     * Mixes parent-level members with the child's listener. HomeActivity and SettingsActivity
     * injected through the same child get the same SubscriptionListener.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      HomeActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      HomeActivity_MembersInjector.injectHomeActivityVMFactory(instance, DaggerApplicationComponent.this.provideMainActivityVMFactoryProvider.get());
      HomeActivity_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPremiumHelper(instance, DaggerApplicationComponent.this.providesPremiumHelperProvider.get());
      SettingsActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      SettingsActivity_MembersInjector.injectAdsHelperBase(instance, DaggerApplicationComponent.this.providesAdsHelperBaseProvider.get());
      return instance;
    }
  }
}
