/*
 * Holds one provider per shared dependency, from the JSON parser and HTTP client up to the
 * Retrofit-built API interfaces, and copies their values into the fields of repository and service
 * objects passed to its inject methods. The constructor assigns providers in dependency order:
 * RetrofitProvider receives the okHttpClient, moshi and rootApp providers, and every ApiProvider
 * receives the retrofit provider, so these must already be set. Every provider except retrofit
 * goes through cached, so each get returns the same instance for the life of this component. Every
 * inject method sets the target's scheduler and moshi first, then its API or store fields.
 */
package app.injection2;

import com.contentful.java.cda.CDAClient;
import com.calnolix.codegen.apis.AuthApi;
import com.calnolix.codegen.apis.BlogApi;
import com.calnolix.codegen.apis.DistributionApi;
import com.calnolix.codegen.apis.FoodApi;
import com.calnolix.codegen.apis.LocationApi;
import com.calnolix.codegen.apis.MealApi;
import com.calnolix.codegen.apis.MpgApi;
import com.calnolix.codegen.apis.NutritionProtocolApi;
import com.calnolix.codegen.apis.OrderApi;
import com.calnolix.codegen.apis.PaymentApi;
import com.calnolix.codegen.apis.SearchApi;
import com.calnolix.codegen.apis.StoreApi;
import com.calnolix.codegen.apis.SurveyApi;
import com.calnolix.codegen.apis.UserApi;
import com.calnolix.calnolix.RootApp;
import com.calnolix.calnolix.apis.stripe.StripeApi;
import com.calnolix.calnolix.dagger.modules.RetrofitModule;
import com.calnolix.calnolix.realm.RealmStore;
import com.calnolix.calnolix.repositories.auth.AuthService;
import com.squareup.moshi.Moshi;

import app.billing2.SubscriptionServiceImpl;
import app.blog.BlogRepository;
import app.course.ContentfulCourseRepository;
import app.data.repository.RealmPromptRepository;
import app.food.data.SearchRemoteSource;
import app.exchange.CachedExchangeRateSource;
import app.foodlog.FoodLookupRepositoryImpl;
import app.location3.GoogleLocationService;
import app.login.FacebookGatewayImpl;
import app.meal.MealRepositoryImpl;
import app.mealplan.generator.MealGeneratorImpl;
import app.orders.PaymentRepository;
import app.progress.ProgressRepositoryImpl;
import app.store2.RemoteStoreRepository;
import data.nutrition.NutritionDataSource;
import nutrition.NutritionProtocolRepositoryImpl;
import schedulers.SchedulerProvider;
import user.repository.UserRemoteSourceImpl;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import storage.DataStore;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import app.di2.ApiProvider;
import app.di2.ContentfulClientProvider;
import app.di2.ProviderFactory;
import app.di2.RealmConfig;
import app.di2.RetrofitProvider;
import app.di2.RootAppHolder;
import factories.SchedulerProviderFactory;
import app.di2.SingletonProvider;

public final class ApiComponent implements RepositoryInjector {
  public Provider<OkHttpClient> okHttpClient;
  /**
   * The only provider not wrapped by cached, so its get is not memoized here; the API providers
   * built from it are.
   */
  public Provider<Retrofit> retrofit;
  public Provider<Moshi> moshi;
  public Provider<AuthApi> authApi;
  /**
   * Despite its name this holds the SchedulerProvider, which every inject method assigns to the
   * target's scheduler field.
   */
  public Provider<SchedulerProvider> eventBus;
  public Provider<BlogApi> blogApi;
  public Provider<CDAClient> contentfulClient;
  public Provider<RootApp> rootApp;
  public Provider<RealmStore> realm;
  public Provider<PaymentApi> paymentApi;
  public Provider<FoodApi> foodApi;
  public Provider<LocationApi> locationApi;
  public Provider<DataStore> dataStore;
  public Provider<MealApi> mealApi;
  public Provider<MpgApi> mpgApi;
  public Provider<NutritionProtocolApi> nutritionProtocolApi;
  public Provider<StripeApi> stripeApi;
  public Provider<SearchApi> searchApi;
  public Provider<OrderApi> orderApi;
  public Provider<StoreApi> storeApi;
  public Provider<DistributionApi> distributionApi;
  public Provider<SurveyApi> surveyApi;
  public Provider<UserApi> userApi;

  /**
   * The app holder also backs dataStore, and the Retrofit module supplies moshi, okHttpClient and
   * retrofit.
   */
  public ApiComponent(
      RootAppHolder rootAppHolder,
      RealmConfig realmConfig,
      RetrofitModule retrofitModule) {
    this.eventBus = cached(
        SchedulerProviderFactory.Holder.INSTANCE);
    // Both ProviderFactory instances share the module and differ only by their integer argument;
    // each is cached on its own, giving one Moshi and one OkHttpClient per component.
    this.moshi = cached(
        new ProviderFactory(retrofitModule, 0));
    this.okHttpClient = cached(
        new ProviderFactory(retrofitModule, 1));
    this.rootApp = cached(SingletonProvider.rootAppProvider(rootAppHolder));

    // Built only after okHttpClient, moshi and rootApp are assigned; creating it earlier would
    // hand RetrofitProvider null fields.
    this.retrofit = new RetrofitProvider(retrofitModule, okHttpClient, moshi, rootApp);

    // Every API provider reads from the same retrofit provider and differs only by its integer
    // argument; caching means each API interface is created once, on its first get.
    this.authApi = cached(new ApiProvider(retrofit, 0));
    this.blogApi = cached(new ApiProvider(retrofit, 1));
    // The Contentful client provider takes none of the providers above, so it does not go through
    // Retrofit or the shared HTTP client.
    this.contentfulClient = cached(ContentfulClientProvider.Holder.INSTANCE);
    this.realm = cached(new SingletonProvider(realmConfig));
    this.paymentApi = cached(new ApiProvider(retrofit, 9));
    this.foodApi = cached(new ApiProvider(retrofit, 3));
    this.locationApi = cached(new ApiProvider(retrofit, 4));
    this.dataStore = cached(SingletonProvider.dataStoreProvider(rootAppHolder));
    this.mealApi = cached(new ApiProvider(retrofit, 5));
    this.mpgApi = cached(new ApiProvider(retrofit, 6));
    this.nutritionProtocolApi = cached(new ApiProvider(retrofit, 7));
    this.stripeApi = cached(new ApiProvider(retrofit, 12));
    this.searchApi = cached(new ApiProvider(retrofit, 10));
    this.orderApi = cached(new ApiProvider(retrofit, 8));
    this.storeApi = cached(new ApiProvider(retrofit, 11));
    this.distributionApi = cached(new ApiProvider(retrofit, 2));
    this.surveyApi = cached(new ApiProvider(retrofit, 13));
    this.userApi = cached(new ApiProvider(retrofit, 14));
  }

  /** Wraps a provider so that its value is created only once, unless it is already wrapped. */
  private static Provider cached(Provider delegate) {
    // An already memoizing DoubleCheck is returned as is, so no value gets a second lock layer;
    // the raw Provider type lets one helper serve every field type.
    return !(delegate instanceof DoubleCheck) ? DoubleCheck.provider(delegate) : delegate;
  }

  /**
   * Each get on a cached provider returns the instance shared with every other target, so all
   * repositories injected here use one Moshi, one scheduler and one FoodApi.
   */
  @Override
  public void inject(FoodLookupRepositoryImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.foodApi = foodApi.get();
  }

  /**
   * The location service also receives the RootApp as its context, from the cached rootApp
   * provider.
   */
  @Override
  public void inject(GoogleLocationService target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.context = rootApp.get();
    target.locationApi = locationApi.get();
  }

  @Override
  public void inject(MealGeneratorImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.mpgApi = mpgApi.get();
  }

  @Override
  public void inject(RealmPromptRepository target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    DataStore eventBus = dataStore.get();
    target.realmStore = realm.get();
  }

  /**
   * Named apart from the inject overloads but fills the same pattern; UserRemoteSourceImpl also
   * receives authApi, so both share one AuthApi instance.
   */
  @Override
  public void injectAuthService(AuthService service) {
    service.scheduler = eventBus.get();
    service.moshi = moshi.get();
    service.authApi = authApi.get();
  }

  @Override
  public void inject(MealRepositoryImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.mealApi = mealApi.get();
  }

  /**
   * SearchRemoteSource and RemoteStoreRepository both take orderApi from one cached provider, so
   * they hold the same OrderApi.
   */
  @Override
  public void inject(SearchRemoteSource target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.searchApi = searchApi.get();
    target.orderApi = orderApi.get();
  }

  /**
   * PaymentApi and StripeApi both come from the same retrofit provider; paymentApi is also handed
   * to CachedExchangeRateSource.
   */
  @Override
  public void inject(PaymentRepository target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.paymentApi = paymentApi.get();
    target.stripeApi = stripeApi.get();
  }

  @Override
  public void inject(RemoteStoreRepository target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.storeApi = storeApi.get();
    target.distributionApi = distributionApi.get();
    target.orderApi = orderApi.get();
  }


  @Override
  public void inject(UserRemoteSourceImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.userApi = userApi.get();
    target.authApi = authApi.get();
    com.calnolix.calnolix.realm.RealmStore eventBus0 = realm.get();
  }


  /**
   * The Facebook, subscription and progress targets receive only the scheduler and Moshi, no API
   * interface.
   */
  @Override
  public void inject(FacebookGatewayImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
  }

  @Override
  public void inject(SubscriptionServiceImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
  }

  @Override
  public void inject(BlogRepository target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.blogApi = blogApi.get();
  }

  /**
   * This repository is given surveyApi, while nutritionProtocolApi goes to NutritionDataSource
   * below.
   */
  @Override
  public void inject(NutritionProtocolRepositoryImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.surveyApi = surveyApi.get();
  }

  @Override
  public void inject(NutritionDataSource target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.nutritionProtocolApi = nutritionProtocolApi.get();
  }

  @Override
  public void inject(CachedExchangeRateSource target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.paymentApi = paymentApi.get();
  }

  @Override
  public void inject(ProgressRepositoryImpl target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
  }

  /**
   * Needs both the Contentful client and the Realm store; realm is cached, so this is the same
   * store RealmPromptRepository receives.
   */
  @Override
  public void inject(ContentfulCourseRepository target) {
    target.scheduler = eventBus.get();
    target.moshi = moshi.get();
    target.client = contentfulClient.get();
    target.realmStore = realm.get();
  }
}
