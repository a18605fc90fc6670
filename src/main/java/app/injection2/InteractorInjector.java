package app.injection2;

import com.calnolix.calnolix.RootApp;
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerInteractor;
import com.calnolix.calnolix.modules.blogDetail.BlogDetailInteractor;
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor;
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryInteractor;
import com.calnolix.calnolix.modules.cart.CartInteractor;
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor;
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor;
import com.calnolix.calnolix.modules.courseDetail.CourseDetailInteractor;
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor;
import com.calnolix.calnolix.modules.findStore.FindStoreInteractor;
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor;
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor;
import com.calnolix.calnolix.modules.landing.LandingInteractor;
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor;
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor;
import com.calnolix.calnolix.modules.log.LogInteractor;
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor;
import com.calnolix.calnolix.modules.login.LoginInteractor;
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor;
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor;
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor;
import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor;
import com.calnolix.calnolix.modules.pelneTec.PelneTecInteractor;
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor;
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor;
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor;
import com.calnolix.calnolix.modules.onboarding.OnboardingInteractor;
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationInteractor;
import com.calnolix.calnolix.modules.orderDetail.OrderDetailInteractor;
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor;
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor;
import com.calnolix.calnolix.modules.profile.ProfileInteractor;
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor;
import com.calnolix.calnolix.modules.root.RootInteractor;
import com.calnolix.calnolix.modules.search.SearchInteractor;
import com.calnolix.calnolix.modules.settings.SettingsInteractor;
import com.calnolix.calnolix.modules.store.StoreInteractor;
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor;
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor;
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor;
import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor;
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor;
import com.calnolix.calnolix.realm.RealmStore;

import app.provider.Provider2;
import app.memoize.Memoizer;
import st.CompositeDisposable;
import app.executor.ThreadExecutor;
import app.thread.MainThread;
import app.user.UserStore;
import user.repository.UserRepository;
import app.data.AccountRepository;
import app.data.BlogRepository;
import app.preferences.MacroRepository;
import app.preferences.UserPreferences;
import app.measurement.IxsaVioRepository;
import app.food.FoodRepository;
import app.food.RecipeRepository;
import app.store2.CartRepository;
import app.location3.LocationRepository;
import app.orders.OrderRepository;
import app.course.CourseRepository;
import app.foodlog.FoodLogRepository;
import app.foodlog.SummaryRepository;
import app.exercise.ExerciseRepository;
import app.search.OnboardingRepository;
import app.search.SearchRepository;
import app.meal.MealRepository;
import app.weight.NotificationRepository;
import app.weight.WeightRepository;
import app.menu.MenuRepository;
import app.menu.ProductRepository;
import app.pelnetec.PelneTecRepository;
import app.config.RemoteConfig;
import app.auth.service.AuthService;
import app.survey.MiteVoRepository;
import app.garmefen.GarmeFenRepository;
import app.garmefen.MealDetailRepository;
import app.subscription.Subscriptions;
import app.store.LocationStore;
import app.store.NearbyStoreRepository;

import app.di2.AuthServiceProvider;
import app.di2.GlobalRealmProvider;
import app.di2.ProvideAuthServiceFactory;
import app.di2.ProvideBlogRepositoryFactory;
import app.di2.ProvideIxsaVioRepositoryFactory;
import app.di2.ProvideCartRepositoryFactory;
import app.di2.ProvideCourseRepositoryFactory;
import app.di2.ProvideExerciseRepositoryFactory;
import app.di2.ProvideFoodLogRepositoryFactory;
import app.di2.ProvideFoodRepositoryFactory;
import app.di2.ProvideLocationRepositoryFactory;
import app.di2.ProvideLocationStoreFactory;
import app.di2.ProvideMacroRepositoryFactory;
import app.di2.ProvideMiteVoRepositoryFactory;
import app.di2.ProvideMainThreadFactory;
import app.di2.ProvideGarmeFenRepositoryFactory;
import app.di2.ProvideMealDetailRepositoryFactory;
import app.di2.ProvidePelneTecRepositoryFactory;
import app.di2.ProvideMealRepositoryFactory;
import app.di2.ProvideMenuRepositoryFactory;
import app.di2.ProvideNearbyStoreRepositoryFactory;
import app.di2.ProvideOnboardingRepositoryFactory;
import app.di2.ProvideOrderRepositoryFactory;
import app.di2.ProvideProductRepositoryFactory;
import app.di2.ProvideRecipeRepositoryFactory;
import app.di2.ProvideRemoteConfigFactory;
import app.di2.ProvideSearchRepositoryFactory;
import app.di2.ProvideSubscriptionRepositoryFactory;
import app.di2.ProvideThreadExecutorFactory;
import app.di2.ProvideUserPreferencesFactory;
import app.di2.ProvideUserRepositoryFactory;
import app.di2.ProvideUserStoreFactory;
import app.di2.ProvideWeightRepositoryFactory;
import app.di2.RealmConfig;
import app.di2.RootAppHolder;
import app.di2.SingletonProvider;
import app.di2.UserRealmProvider;

/**
 * Fills each module interactor's fields by direct assignment. Every provider is built once, in the
 * constructor, and every inject method of this instance reads from those same provider objects, so
 * all interactors injected by one injector draw from a shared set of providers.
 */
public final class InteractorInjector implements InteractorInjector2 {

  /**
   * These provider fields are public and not final. Replacing one after construction changes what
   * every later inject call receives, and the replacement gets none of the wrapping the
   * constructor applies.
   */
  public Provider2<UserStore> userStore;
  public Provider2<BlogRepository> blogRepository;
  public Provider2<UserPreferences> userPreferences;
  public Provider2<IxsaVioRepository> ixsaVioRepository;
  public Provider2<FoodRepository> foodRepository;
  public Provider2<RecipeRepository> recipeRepository;
  public Provider2<LocationRepository> locationRepository;
  public Provider2<CartRepository> cartRepository;
  public Provider2<OrderRepository> orderRepository;
  public Provider2<MacroRepository> macroRepository;
  public Provider2<CourseRepository> courseRepository;
  public Provider2<FoodLogRepository> foodLogRepository;
  public Provider2<ExerciseRepository> exerciseRepository;
  public Provider2<OnboardingRepository> onboardingRepository;
  public Provider2<SearchRepository> searchRepository;
  public Provider2<UserRepository> userRepository;
  public Provider2<MealRepository> mealRepository;
  public Provider2<WeightRepository> weightRepository;
  public Provider2<SummaryRepository> summaryRepository;
  public Provider2<MenuRepository> menuRepository;
  public Provider2<PelneTecRepository> pelneTecRepository;
  public Provider2<RemoteConfig> remoteConfig;
  public Provider2<RealmStore> realmProvider;
  public Provider2<NotificationRepository> notificationRepository;
  public Provider2<AuthService> authService;
  public Provider2<ProductRepository> productRepository;
  public Provider2<MiteVoRepository> miteVoRepository;
  public Provider2<GarmeFenRepository> garmeFenRepository;
  public Provider2<MealDetailRepository> mealDetailRepository;
  public Provider2<Subscriptions.Repository> subscriptionRepository;
  public Provider2<AccountRepository> accountRepository;
  public Provider2<LocationStore> locationStore;
  public Provider2<NearbyStoreRepository> nearbyStoreRepository;
  public Provider2<MainThread> mainThread;
  public Provider2<ThreadExecutor> threadExecutor;
  public Provider2<RootApp> rootApp;

  // Each provider is wrapped in a Memoizer unless it already is one.
  public InteractorInjector(
      RootAppHolder rootAppHolder, RealmConfig realmConfig, InteractorInjectorBuilder builder) {
    // The constructor never calls get(), so no dependency is created here. Each one is first
    // requested only when an inject method that needs it runs.
    Provider2<ThreadExecutor> threadExecutorFactory = ProvideThreadExecutorFactory.InstanceHolder.INSTANCE;
    Object uninitialized = Memoizer.UNINITIALIZED;
    // The instanceof test keeps a provider that is already a Memoizer from being wrapped a second
    // time. Every field below repeats this pattern, so a new provider should follow it too.
    threadExecutor = !(threadExecutorFactory instanceof Memoizer) ? new Memoizer<>(threadExecutorFactory) : threadExecutorFactory;
    Provider2<MainThread> mainThreadFactory = ProvideMainThreadFactory.InstanceHolder.INSTANCE;
    mainThread = !(mainThreadFactory instanceof Memoizer) ? new Memoizer<>(mainThreadFactory) : mainThreadFactory;
    // Only rootApp and realmProvider are built from constructor arguments. Every other factory is
    // a static INSTANCE shared across injector instances, though each injector wraps it in its own
    // Memoizer.
    Provider2<RootApp> rootAppFactory = SingletonProvider.rootAppProvider(rootAppHolder);
    rootApp = !(rootAppFactory instanceof Memoizer) ? new Memoizer<>(rootAppFactory) : rootAppFactory;
    Provider2<UserStore> userStoreFactory = ProvideUserStoreFactory.InstanceHolder.INSTANCE;
    userStore = !(userStoreFactory instanceof Memoizer) ? new Memoizer<>(userStoreFactory) : userStoreFactory;
    Provider2<BlogRepository> blogRepositoryFactory = ProvideBlogRepositoryFactory.InstanceHolder.INSTANCE;
    blogRepository = !(blogRepositoryFactory instanceof Memoizer) ? new Memoizer<>(blogRepositoryFactory) : blogRepositoryFactory;
    Provider2<UserPreferences> userPreferencesFactory = ProvideUserPreferencesFactory.InstanceHolder.INSTANCE;
    userPreferences = !(userPreferencesFactory instanceof Memoizer) ? new Memoizer<>(userPreferencesFactory) : userPreferencesFactory;
    Provider2<IxsaVioRepository> ixsaVioRepositoryFactory = ProvideIxsaVioRepositoryFactory.InstanceHolder.INSTANCE;
    ixsaVioRepository = !(ixsaVioRepositoryFactory instanceof Memoizer) ? new Memoizer<>(ixsaVioRepositoryFactory) : ixsaVioRepositoryFactory;
    Provider2<FoodRepository> foodRepositoryFactory = ProvideFoodRepositoryFactory.InstanceHolder.INSTANCE;
    foodRepository = !(foodRepositoryFactory instanceof Memoizer) ? new Memoizer<>(foodRepositoryFactory) : foodRepositoryFactory;
    Provider2<RecipeRepository> recipeRepositoryFactory = ProvideRecipeRepositoryFactory.InstanceHolder.INSTANCE;
    recipeRepository = !(recipeRepositoryFactory instanceof Memoizer) ? new Memoizer<>(recipeRepositoryFactory) : recipeRepositoryFactory;
    Provider2<LocationRepository> locationRepositoryFactory = ProvideLocationRepositoryFactory.InstanceHolder.INSTANCE;
    locationRepository = !(locationRepositoryFactory instanceof Memoizer) ? new Memoizer<>(locationRepositoryFactory) : locationRepositoryFactory;
    Provider2<CartRepository> cartRepositoryFactory = ProvideCartRepositoryFactory.InstanceHolder.INSTANCE;
    cartRepository = !(cartRepositoryFactory instanceof Memoizer) ? new Memoizer<>(cartRepositoryFactory) : cartRepositoryFactory;
    Provider2<OrderRepository> orderRepositoryFactory = ProvideOrderRepositoryFactory.InstanceHolder.INSTANCE;
    orderRepository = !(orderRepositoryFactory instanceof Memoizer) ? new Memoizer<>(orderRepositoryFactory) : orderRepositoryFactory;
    Provider2<MacroRepository> macroRepositoryFactory = ProvideMacroRepositoryFactory.InstanceHolder.INSTANCE;
    macroRepository = !(macroRepositoryFactory instanceof Memoizer) ? new Memoizer<>(macroRepositoryFactory) : macroRepositoryFactory;
    Provider2<CourseRepository> courseRepositoryFactory = ProvideCourseRepositoryFactory.InstanceHolder.INSTANCE;
    courseRepository = !(courseRepositoryFactory instanceof Memoizer) ? new Memoizer<>(courseRepositoryFactory) : courseRepositoryFactory;
    Provider2<FoodLogRepository> foodLogRepositoryFactory = ProvideFoodLogRepositoryFactory.InstanceHolder.INSTANCE;
    foodLogRepository = !(foodLogRepositoryFactory instanceof Memoizer) ? new Memoizer<>(foodLogRepositoryFactory) : foodLogRepositoryFactory;
    Provider2<ExerciseRepository> exerciseRepositoryFactory = ProvideExerciseRepositoryFactory.InstanceHolder.INSTANCE;
    exerciseRepository = !(exerciseRepositoryFactory instanceof Memoizer) ? new Memoizer<>(exerciseRepositoryFactory) : exerciseRepositoryFactory;
    Provider2<OnboardingRepository> onboardingRepositoryFactory = ProvideOnboardingRepositoryFactory.InstanceHolder.INSTANCE;
    onboardingRepository = !(onboardingRepositoryFactory instanceof Memoizer) ? new Memoizer<>(onboardingRepositoryFactory) : onboardingRepositoryFactory;
    Provider2<SearchRepository> searchRepositoryFactory = ProvideSearchRepositoryFactory.InstanceHolder.INSTANCE;
    searchRepository = !(searchRepositoryFactory instanceof Memoizer) ? new Memoizer<>(searchRepositoryFactory) : searchRepositoryFactory;
    Provider2<UserRepository> userRepositoryFactory = ProvideUserRepositoryFactory.InstanceHolder.INSTANCE;
    userRepository = !(userRepositoryFactory instanceof Memoizer) ? new Memoizer<>(userRepositoryFactory) : userRepositoryFactory;
    Provider2<MealRepository> mealRepositoryFactory = ProvideMealRepositoryFactory.InstanceHolder.INSTANCE;
    mealRepository = !(mealRepositoryFactory instanceof Memoizer) ? new Memoizer<>(mealRepositoryFactory) : mealRepositoryFactory;
    Provider2<WeightRepository> weightRepositoryFactory = ProvideWeightRepositoryFactory.InstanceHolder.INSTANCE;
    weightRepository = !(weightRepositoryFactory instanceof Memoizer) ? new Memoizer<>(weightRepositoryFactory) : weightRepositoryFactory;
    Provider2<SummaryRepository> summaryRepositoryFactory = UserRealmProvider.InstanceHolder.INSTANCE;
    summaryRepository = !(summaryRepositoryFactory instanceof Memoizer) ? new Memoizer<>(summaryRepositoryFactory) : summaryRepositoryFactory;
    Provider2<MenuRepository> menuRepositoryFactory = ProvideMenuRepositoryFactory.InstanceHolder.INSTANCE;
    menuRepository = !(menuRepositoryFactory instanceof Memoizer) ? new Memoizer<>(menuRepositoryFactory) : menuRepositoryFactory;
    Provider2<PelneTecRepository> pelneTecRepositoryFactory = ProvidePelneTecRepositoryFactory.InstanceHolder.INSTANCE;
    pelneTecRepository = !(pelneTecRepositoryFactory instanceof Memoizer) ? new Memoizer<>(pelneTecRepositoryFactory) : pelneTecRepositoryFactory;
    Provider2<RemoteConfig> remoteConfigFactory = ProvideRemoteConfigFactory.InstanceHolder.INSTANCE;
    remoteConfig = !(remoteConfigFactory instanceof Memoizer) ? new Memoizer<>(remoteConfigFactory) : remoteConfigFactory;
    // This provider is built from the realmConfig passed in, so injectors made with different
    // configs hold separate RealmStore providers.
    Provider2<RealmStore> realmFactory = new SingletonProvider(realmConfig);
    realmProvider = !(realmFactory instanceof Memoizer) ? new Memoizer<>(realmFactory) : realmFactory;
    Provider2<NotificationRepository> notificationRepositoryFactory = AuthServiceProvider.InstanceHolder.INSTANCE;
    notificationRepository = !(notificationRepositoryFactory instanceof Memoizer) ? new Memoizer<>(notificationRepositoryFactory) : notificationRepositoryFactory;
    Provider2<AuthService> authServiceFactory = ProvideAuthServiceFactory.InstanceHolder.INSTANCE;
    authService = !(authServiceFactory instanceof Memoizer) ? new Memoizer<>(authServiceFactory) : authServiceFactory;
    Provider2<ProductRepository> productRepositoryFactory = ProvideProductRepositoryFactory.InstanceHolder.INSTANCE;
    productRepository = !(productRepositoryFactory instanceof Memoizer) ? new Memoizer<>(productRepositoryFactory) : productRepositoryFactory;
    Provider2<MiteVoRepository> miteVoRepositoryFactory = ProvideMiteVoRepositoryFactory.InstanceHolder.INSTANCE;
    miteVoRepository = !(miteVoRepositoryFactory instanceof Memoizer) ? new Memoizer<>(miteVoRepositoryFactory) : miteVoRepositoryFactory;
    Provider2<GarmeFenRepository> garmeFenRepositoryFactory = ProvideGarmeFenRepositoryFactory.InstanceHolder.INSTANCE;
    garmeFenRepository = !(garmeFenRepositoryFactory instanceof Memoizer) ? new Memoizer<>(garmeFenRepositoryFactory) : garmeFenRepositoryFactory;
    Provider2<MealDetailRepository> mealDetailRepositoryFactory = ProvideMealDetailRepositoryFactory.InstanceHolder.INSTANCE;
    mealDetailRepository = !(mealDetailRepositoryFactory instanceof Memoizer) ? new Memoizer<>(mealDetailRepositoryFactory) : mealDetailRepositoryFactory;
    Provider2<Subscriptions.Repository> subscriptionRepositoryFactory = ProvideSubscriptionRepositoryFactory.InstanceHolder.INSTANCE;
    subscriptionRepository = !(subscriptionRepositoryFactory instanceof Memoizer) ? new Memoizer<>(subscriptionRepositoryFactory) : subscriptionRepositoryFactory;
    Provider2<AccountRepository> accountRepositoryFactory = GlobalRealmProvider.InstanceHolder.INSTANCE;
    accountRepository = !(accountRepositoryFactory instanceof Memoizer) ? new Memoizer<>(accountRepositoryFactory) : accountRepositoryFactory;
    Provider2<LocationStore> locationStoreFactory = ProvideLocationStoreFactory.InstanceHolder.INSTANCE;
    locationStore = !(locationStoreFactory instanceof Memoizer) ? new Memoizer<>(locationStoreFactory) : locationStoreFactory;
    Provider2<NearbyStoreRepository> nearbyStoreRepositoryFactory = ProvideNearbyStoreRepositoryFactory.InstanceHolder.INSTANCE;
    nearbyStoreRepository = !(nearbyStoreRepositoryFactory instanceof Memoizer) ? new Memoizer<>(nearbyStoreRepositoryFactory) : nearbyStoreRepositoryFactory;
  }

  /**
   * Every inject method follows the same rule. If any get() throws, the exception leaves the
   * method, and the fields assigned before it stay set, so the interactor is left partly injected.
   */
  @Override
  public void injectPickupLocationSelector(PickupLocationSelectorInteractor pickupLocationSelectorInteractor) {
    // Every inject method opens with the same three assignments: scheduler, eventLogger and a new
    // CompositeDisposable. Keep new modules in step so that no interactor lacks them.
    pickupLocationSelectorInteractor.scheduler = threadExecutor.get();
    pickupLocationSelectorInteractor.eventLogger = mainThread.get();
    // Each call creates its own CompositeDisposable, so interactors never share one. This injector
    // keeps no reference to it, so disposing it is left to the interactor. Injecting the same
    // interactor twice replaces the field with a new, empty container.
    pickupLocationSelectorInteractor.compositeDisposable = new CompositeDisposable();
    // The rootApp provider is resolved on every injection, before the module-specific fields are
    // assigned.
    RootApp app = rootApp.get();
    // These fields are assigned from providers, never from each other, so their order only decides
    // which provider's get() runs first.
    pickupLocationSelectorInteractor.storeCache = foodRepository.get();
    pickupLocationSelectorInteractor.storeService = recipeRepository.get();
    pickupLocationSelectorInteractor.locationService = locationRepository.get();
  }

  @Override
  public void injectLocationSelector(LocationSelectorInteractor locationSelectorInteractor) {
    locationSelectorInteractor.scheduler = threadExecutor.get();
    locationSelectorInteractor.eventLogger = mainThread.get();
    locationSelectorInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // locationCache is filled from cartRepository here and in the store selector, store, checkout,
    // weekly update and location detail interactors, so they all share one provider.
    locationSelectorInteractor.locationCache = cartRepository.get();
    locationSelectorInteractor.locationService = locationRepository.get();
  }

  @Override
  public void injectVelviLio(VelviLioInteractor velviLioInteractor) {
    velviLioInteractor.scheduler = threadExecutor.get();
    velviLioInteractor.eventLogger = mainThread.get();
    velviLioInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    velviLioInteractor.locationCache = cartRepository.get();
    velviLioInteractor.locationService = locationRepository.get();
    velviLioInteractor.nutritionProtocolCache = menuRepository.get();
    velviLioInteractor.storeService = recipeRepository.get();
  }

  /**
   * The landing interactor receives only the three common fields and no repositories.
   */
  @Override
  public void injectLandingInteractor(LandingInteractor landingInteractor) {
    landingInteractor.scheduler = threadExecutor.get();
    landingInteractor.eventLogger = mainThread.get();
    landingInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
  }

  @Override
  public void injectIxsaVioInteractor(IxsaVioInteractor ixsaVioInteractor) {
    ixsaVioInteractor.scheduler = threadExecutor.get();
    ixsaVioInteractor.eventLogger = mainThread.get();
    ixsaVioInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    ixsaVioInteractor.userCache = userPreferences.get();
    ixsaVioInteractor.weightCache = ixsaVioRepository.get();
  }

  @Override
  public void injectStoreInteractor(StoreInteractor storeInteractor) {
    storeInteractor.scheduler = threadExecutor.get();
    storeInteractor.eventLogger = mainThread.get();
    storeInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    storeInteractor.storeCache = foodRepository.get();
    storeInteractor.storeService = recipeRepository.get();
    storeInteractor.locationCache = cartRepository.get();
    // cartService is filled from the same weightRepository provider that the login, log, root,
    // profile and settings interactors use under other field names.
    storeInteractor.cartService = weightRepository.get();
    storeInteractor.productCache = locationRepository.get();
    storeInteractor.nutritionProtocolCache = menuRepository.get();
  }

  /**
   * Login gets the longest list of repositories here, twelve fields besides the common ones.
   * Adding or removing a provider in the constructor needs checking against this method first.
   */
  @Override
  public void injectLoginInteractor(LoginInteractor loginInteractor) {
    loginInteractor.scheduler = threadExecutor.get();
    loginInteractor.eventLogger = mainThread.get();
    loginInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // Only the login and root interactors receive realmProvider, so only they see the RealmStore
    // built from this injector's realmConfig.
    loginInteractor.realmProvider = realmProvider.get();
    loginInteractor.facebookUserCache = userPreferences.get();
    loginInteractor.scheduler2 = weightRepository.get();
    // userService comes from macroRepository here and in the units editor, root and contact entry
    // interactors. All four read the same provider.
    loginInteractor.userService = macroRepository.get();
    loginInteractor.authService = notificationRepository.get();
    loginInteractor.loginValidator = authService.get();
    // mealRepository is shared by many interactors, mostly as subscriptionService. A change to its
    // provider reaches almost every module.
    loginInteractor.storage = mealRepository.get();
    loginInteractor.tokenStore = cartRepository.get();
    loginInteractor.tokenCache = locationRepository.get();
    loginInteractor.emailSignUpService = recipeRepository.get();
    loginInteractor.nutritionProtocolService = productRepository.get();
    loginInteractor.nutritionProtocolCache = menuRepository.get();
  }

  @Override
  public void injectDorraTixInteractor(DorraTixInteractor dorraTixInteractor) {
    dorraTixInteractor.scheduler = threadExecutor.get();
    dorraTixInteractor.eventLogger = mainThread.get();
    dorraTixInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    dorraTixInteractor.nutritionProtocolCache = menuRepository.get();
    dorraTixInteractor.nutritionProtocolService = productRepository.get();
    dorraTixInteractor.subscriptionService = mealRepository.get();
    dorraTixInteractor.userCache = userPreferences.get();
  }

  @Override
  public void injectMenuItemDetailInteractor(MenuItemDetailInteractor menuItemDetailInteractor) {
    menuItemDetailInteractor.scheduler = threadExecutor.get();
    menuItemDetailInteractor.eventLogger = mainThread.get();
    menuItemDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    menuItemDetailInteractor.storeCache = foodRepository.get();
    menuItemDetailInteractor.storeService = recipeRepository.get();
  }

  @Override
  public void injectLogInteractor(LogInteractor logInteractor) {
    logInteractor.scheduler = threadExecutor.get();
    logInteractor.eventLogger = mainThread.get();
    logInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    logInteractor.logCache = foodLogRepository.get();
    logInteractor.courseProgressService = weightRepository.get();
    // summaryRepository feeds only this interactor and the weekly update interactor.
    logInteractor.logService = summaryRepository.get();
    logInteractor.nutritionProtocolCache = menuRepository.get();
    logInteractor.reminderService = userPreferences.get();
    logInteractor.mealPlanService = mealRepository.get();
    logInteractor.dietService = pelneTecRepository.get();
    logInteractor.courseService = courseRepository.get();
    // dateManager comes from remoteConfig in the log, log summary and meal detail interactors
    // alike.
    logInteractor.dateManager = remoteConfig.get();
  }

  /**
   * The order confirmation interactor receives only the common fields.
   */
  @Override
  public void injectOrderConfirmationInteractor(
      OrderConfirmationInteractor orderConfirmationInteractor) {
    orderConfirmationInteractor.scheduler = threadExecutor.get();
    orderConfirmationInteractor.eventLogger = mainThread.get();
    orderConfirmationInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
  }

  /**
   * The order detail interactor receives only the common fields.
   */
  @Override
  public void injectOrderDetailInteractor(OrderDetailInteractor orderDetailInteractor) {
    orderDetailInteractor.scheduler = threadExecutor.get();
    orderDetailInteractor.eventLogger = mainThread.get();
    orderDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
  }

  @Override
  public void injectBarcodeScannerInteractor(BarcodeScannerInteractor barcodeScannerInteractor) {
    barcodeScannerInteractor.scheduler = threadExecutor.get();
    barcodeScannerInteractor.eventLogger = mainThread.get();
    barcodeScannerInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // foodService is filled from userStore, the same provider that gives the food creator its
    // sessionStore and the meal creator its imageCache.
    barcodeScannerInteractor.foodService = userStore.get();
  }

  @Override
  public void injectZenvoDexInteractor(ZenvoDexInteractor zenvoDexInteractor) {
    zenvoDexInteractor.scheduler = threadExecutor.get();
    zenvoDexInteractor.eventLogger = mainThread.get();
    zenvoDexInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // onboardingRepository and searchRepository feed this interactor's dataSource and listener.
    // The search and food detail interactors take them as foodSearchStream and mealSearchStream.
    zenvoDexInteractor.dataSource = onboardingRepository.get();
    zenvoDexInteractor.listener = searchRepository.get();
    zenvoDexInteractor.foodCache = userRepository.get();
    zenvoDexInteractor.sessionStore = userStore.get();
    zenvoDexInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectCheckoutInteractor(CheckoutInteractor checkoutInteractor) {
    checkoutInteractor.scheduler = threadExecutor.get();
    checkoutInteractor.eventLogger = mainThread.get();
    checkoutInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    checkoutInteractor.locationService = locationRepository.get();
    checkoutInteractor.locationCache = cartRepository.get();
    checkoutInteractor.userCache = userPreferences.get();
    checkoutInteractor.storeCache = foodRepository.get();
    checkoutInteractor.storeService = recipeRepository.get();
    // paymentService and the promo code interactor's orderRepository are the only two readers of
    // orderRepository.
    checkoutInteractor.paymentService = orderRepository.get();
  }

  @Override
  public void injectBelroVexInteractor(BelroVexInteractor belroVexInteractor) {
    belroVexInteractor.scheduler = threadExecutor.get();
    belroVexInteractor.eventLogger = mainThread.get();
    belroVexInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    belroVexInteractor.userService = macroRepository.get();
    belroVexInteractor.userCache = userPreferences.get();
  }

  @Override
  public void injectIxsaVioEntryInteractor(IxsaVioEntryInteractor ixsaVioEntryInteractor) {
    ixsaVioEntryInteractor.scheduler = threadExecutor.get();
    ixsaVioEntryInteractor.eventLogger = mainThread.get();
    ixsaVioEntryInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    ixsaVioEntryInteractor.userCache = userPreferences.get();
    ixsaVioEntryInteractor.weightCache = ixsaVioRepository.get();
  }

  @Override
  public void injectCartInteractor(CartInteractor cartInteractor) {
    cartInteractor.scheduler = threadExecutor.get();
    cartInteractor.eventLogger = mainThread.get();
    cartInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    cartInteractor.storeCache = foodRepository.get();
    cartInteractor.storeService = recipeRepository.get();
  }

  @Override
  public void injectOnboardingInteractor(OnboardingInteractor onboardingInteractor) {
    onboardingInteractor.scheduler = threadExecutor.get();
    onboardingInteractor.eventLogger = mainThread.get();
    onboardingInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    onboardingInteractor.userCache = userPreferences.get();
    onboardingInteractor.nutritionProtocolCache = menuRepository.get();
  }

  @Override
  public void injectExerciseEntryInteractor(ExerciseEntryInteractor exerciseEntryInteractor) {
    exerciseEntryInteractor.scheduler = threadExecutor.get();
    exerciseEntryInteractor.eventLogger = mainThread.get();
    exerciseEntryInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    exerciseEntryInteractor.logCache = foodLogRepository.get();
    exerciseEntryInteractor.weightCache = ixsaVioRepository.get();
    exerciseEntryInteractor.userCache = userPreferences.get();
    // exerciseRepository is requested by this interactor alone, so its get() runs only when
    // exercise entry is injected.
    exerciseEntryInteractor.exerciseCache = exerciseRepository.get();
  }

  @Override
  public void injectStoreDetailInteractor(StoreDetailInteractor storeDetailInteractor) {
    storeDetailInteractor.scheduler = threadExecutor.get();
    storeDetailInteractor.eventLogger = mainThread.get();
    storeDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    storeDetailInteractor.storeCache = foodRepository.get();
    storeDetailInteractor.storeService = recipeRepository.get();
  }

  @Override
  public void injectRenraVoInteractor(RenraVoInteractor renraVoInteractor) {
    renraVoInteractor.scheduler = threadExecutor.get();
    renraVoInteractor.eventLogger = mainThread.get();
    renraVoInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    renraVoInteractor.storeCache = foodRepository.get();
    renraVoInteractor.locationListener = recipeRepository.get();
    renraVoInteractor.locationService = locationRepository.get();
  }

  @Override
  public void injectLogSummaryInteractor(LogSummaryInteractor logSummaryInteractor) {
    logSummaryInteractor.scheduler = threadExecutor.get();
    logSummaryInteractor.eventLogger = mainThread.get();
    logSummaryInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    logSummaryInteractor.logCache = foodLogRepository.get();
    logSummaryInteractor.exerciseCache = menuRepository.get();
    logSummaryInteractor.subscriptionManager = mealRepository.get();
    logSummaryInteractor.dateManager = remoteConfig.get();
  }

  /**
   * Weekly update reads eleven repositories. Each get() here must succeed for the interactor to be
   * fully injected, because a failure part-way leaves the later fields unset.
   */
  @Override
  public void injectBraleNiaInteractor(BraleNiaInteractor braleNiaInteractor) {
    braleNiaInteractor.scheduler = threadExecutor.get();
    braleNiaInteractor.eventLogger = mainThread.get();
    braleNiaInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    braleNiaInteractor.userCache = userPreferences.get();
    braleNiaInteractor.logCache = foodLogRepository.get();
    braleNiaInteractor.entryCache = summaryRepository.get();
    // settingsCache comes from ixsaVioRepository, the same provider that backs weightCache
    // in the body measurement and exercise entry interactors.
    braleNiaInteractor.settingsCache = ixsaVioRepository.get();
    braleNiaInteractor.nutritionProtocolCache = menuRepository.get();
    braleNiaInteractor.userCourseCache = productRepository.get();
    braleNiaInteractor.subscriptionService = mealRepository.get();
    braleNiaInteractor.courseService = courseRepository.get();
    braleNiaInteractor.locationCache = cartRepository.get();
    braleNiaInteractor.locationService = locationRepository.get();
    braleNiaInteractor.storeCache = recipeRepository.get();
  }

  @Override
  public void injectSearchInteractor(SearchInteractor searchInteractor) {
    searchInteractor.scheduler = threadExecutor.get();
    searchInteractor.eventLogger = mainThread.get();
    searchInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // locationStore and nearbyStoreRepository are read only by this interactor, so their get()
    // runs only when search is injected.
    searchInteractor.searchService = locationStore.get();
    searchInteractor.searchRepository = nearbyStoreRepository.get();
    searchInteractor.logCache = foodLogRepository.get();
    searchInteractor.foodCache = userRepository.get();
    searchInteractor.mealCache = userStore.get();
    // garmeFenRepository is shared by the search, meal detail and meal creator interactors.
    searchInteractor.productCache = garmeFenRepository.get();
    searchInteractor.foodSearchStream = onboardingRepository.get();
    searchInteractor.mealSearchStream = searchRepository.get();
    searchInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectRootInteractor(RootInteractor rootInteractor) {
    rootInteractor.scheduler = threadExecutor.get();
    rootInteractor.eventLogger = mainThread.get();
    rootInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    rootInteractor.userService = macroRepository.get();
    rootInteractor.userCache = userPreferences.get();
    rootInteractor.authCache = weightRepository.get();
    rootInteractor.sessionCache = notificationRepository.get();
    rootInteractor.subscriptionService = mealRepository.get();
    rootInteractor.featureFlags = courseRepository.get();
    // The root interactor receives realmProvider last. Any get() that throws above it leaves
    // realmProvider unset on this interactor.
    rootInteractor.realmProvider = realmProvider.get();
  }

  @Override
  public void injectProfileInteractor(ProfileInteractor profileInteractor) {
    profileInteractor.scheduler = threadExecutor.get();
    profileInteractor.eventLogger = mainThread.get();
    profileInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    profileInteractor.userCache = userPreferences.get();
    profileInteractor.profileCache = weightRepository.get();
    profileInteractor.weighCache = ixsaVioRepository.get();
    // subscriptionRepository and accountRepository are read by this interactor alone.
    profileInteractor.facebookService = subscriptionRepository.get();
    profileInteractor.storeService = recipeRepository.get();
    profileInteractor.imageService = blogRepository.get();
    profileInteractor.courseService = courseRepository.get();
    profileInteractor.settingsService = accountRepository.get();
  }

  /**
   * The find store interactor receives only the common fields.
   */
  @Override
  public void injectFindStoreInteractor(FindStoreInteractor findStoreInteractor) {
    findStoreInteractor.scheduler = threadExecutor.get();
    findStoreInteractor.eventLogger = mainThread.get();
    findStoreInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
  }

  @Override
  public void injectMealDetailInteractor(MealDetailInteractor mealDetailInteractor) {
    mealDetailInteractor.scheduler = threadExecutor.get();
    mealDetailInteractor.eventLogger = mainThread.get();
    mealDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    mealDetailInteractor.mealService = garmeFenRepository.get();
    // mealDetailRepository is read only by this interactor.
    mealDetailInteractor.mealCache = mealDetailRepository.get();
    mealDetailInteractor.logCache = foodLogRepository.get();
    mealDetailInteractor.nutritionProtocolCache = menuRepository.get();
    mealDetailInteractor.mealSource = pelneTecRepository.get();
    mealDetailInteractor.dateManager = remoteConfig.get();
    mealDetailInteractor.mealSearchStream = searchRepository.get();
  }

  @Override
  public void injectGarmeFenInteractor(GarmeFenInteractor garmeFenInteractor) {
    garmeFenInteractor.scheduler = threadExecutor.get();
    garmeFenInteractor.eventLogger = mainThread.get();
    garmeFenInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    garmeFenInteractor.userCache = userPreferences.get();
    garmeFenInteractor.imageCache = userStore.get();
    garmeFenInteractor.mealCache = userRepository.get();
    garmeFenInteractor.logCache = foodLogRepository.get();
    garmeFenInteractor.mealService = garmeFenRepository.get();
    garmeFenInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectMinovexDetailInteractor(
      MinovexDetailInteractor minovexDetailInteractor) {
    minovexDetailInteractor.scheduler = threadExecutor.get();
    minovexDetailInteractor.eventLogger = mainThread.get();
    minovexDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    minovexDetailInteractor.courseService = courseRepository.get();
  }

  @Override
  public void injectMiteVoInteractor(MiteVoInteractor miteVoInteractor) {
    miteVoInteractor.scheduler = threadExecutor.get();
    miteVoInteractor.eventLogger = mainThread.get();
    miteVoInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // miteVoRepository is read only by this interactor.
    miteVoInteractor.surveyService = miteVoRepository.get();
    // profileStore comes from menuRepository, the provider that most other interactors take as
    // nutritionProtocolCache.
    miteVoInteractor.profileStore = menuRepository.get();
    miteVoInteractor.userCache = userPreferences.get();
  }

  /**
   * The meal photo interactor receives only the common fields.
   */
  @Override
  public void injectPelneTecInteractor(PelneTecInteractor pelneTecInteractor) {
    pelneTecInteractor.scheduler = threadExecutor.get();
    pelneTecInteractor.eventLogger = mainThread.get();
    pelneTecInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
  }

  @Override
  public void injectFenraNexCreatorInteractor(
      FenraNexCreatorInteractor fenraNexCreatorInteractor) {
    fenraNexCreatorInteractor.scheduler = threadExecutor.get();
    fenraNexCreatorInteractor.eventLogger = mainThread.get();
    fenraNexCreatorInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    fenraNexCreatorInteractor.logCache = foodLogRepository.get();
    fenraNexCreatorInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectPromoCodeEntryInteractor(PromoCodeEntryInteractor promoCodeEntryInteractor) {
    promoCodeEntryInteractor.scheduler = threadExecutor.get();
    promoCodeEntryInteractor.eventLogger = mainThread.get();
    promoCodeEntryInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // The field carries the provider's type name, unlike most fields in this class. It reads the
    // same orderRepository provider that checkout uses as paymentService.
    promoCodeEntryInteractor.orderRepository = orderRepository.get();
  }

  @Override
  public void injectCourseDetailInteractor(CourseDetailInteractor courseDetailInteractor) {
    courseDetailInteractor.scheduler = threadExecutor.get();
    courseDetailInteractor.eventLogger = mainThread.get();
    courseDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    courseDetailInteractor.courseService = courseRepository.get();
  }

  @Override
  public void injectBlogDetailInteractor(BlogDetailInteractor blogDetailInteractor) {
    blogDetailInteractor.scheduler = threadExecutor.get();
    blogDetailInteractor.eventLogger = mainThread.get();
    blogDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // blogRepository feeds this interactor and the profile interactor's imageService.
    blogDetailInteractor.blogRepository = blogRepository.get();
  }

  @Override
  public void injectFoodDetailInteractor(FoodDetailInteractor foodDetailInteractor) {
    foodDetailInteractor.scheduler = threadExecutor.get();
    foodDetailInteractor.eventLogger = mainThread.get();
    foodDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    foodDetailInteractor.foodSearchStream = onboardingRepository.get();
    foodDetailInteractor.mealSearchStream = searchRepository.get();
    foodDetailInteractor.foodService = userStore.get();
    foodDetailInteractor.foodCache = userRepository.get();
    foodDetailInteractor.logCache = foodLogRepository.get();
    foodDetailInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectContactEntryInteractor(ContactEntryInteractor contactEntryInteractor) {
    contactEntryInteractor.scheduler = threadExecutor.get();
    contactEntryInteractor.eventLogger = mainThread.get();
    contactEntryInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    contactEntryInteractor.userCache = userPreferences.get();
    contactEntryInteractor.userService = macroRepository.get();
  }

  @Override
  public void injectSettingsInteractor(SettingsInteractor settingsInteractor) {
    settingsInteractor.scheduler = threadExecutor.get();
    settingsInteractor.eventLogger = mainThread.get();
    settingsInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    settingsInteractor.authCache = weightRepository.get();
    settingsInteractor.nutritionProtocolCache = menuRepository.get();
    settingsInteractor.userCache = userPreferences.get();
    settingsInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectUpgradeInteractor(UpgradeInteractor upgradeInteractor) {
    upgradeInteractor.scheduler = threadExecutor.get();
    upgradeInteractor.eventLogger = mainThread.get();
    upgradeInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // The upgrade interactor needs only subscriptionService from mealRepository besides the common
    // fields.
    upgradeInteractor.subscriptionService = mealRepository.get();
  }

  @Override
  public void injectLocationDetail(LocationDetailInteractor locationDetailInteractor) {
    locationDetailInteractor.scheduler = threadExecutor.get();
    locationDetailInteractor.eventLogger = mainThread.get();
    locationDetailInteractor.compositeDisposable = new CompositeDisposable();
    RootApp app = rootApp.get();
    // locationService and locationCache come from the same two providers that the selectors,
    // store, checkout and weekly update interactors use. A change to either provider affects all
    // of them.
    locationDetailInteractor.locationService = locationRepository.get();
    locationDetailInteractor.locationCache = cartRepository.get();
  }
}
