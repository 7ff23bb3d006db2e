package com.valrevo.frame;
import android.app.Service;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.AppVersionViewModel;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.calorie.CalorieDetailsViewModel;
import com.valrevo.camerax.CameraXViewModel;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceDataModel;
import com.valrevo.device.DeviceService;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.RemoteConfigModel;
import com.valrevo.device.about.AboutViewModel;
import com.valrevo.device.activtycenter.ActivityCenterViewModel;
import com.valrevo.device.alarm.AlarmListViewModel;
import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.weather.WeatherModel;
import com.valrevo.device.weather.WeatherService;
import com.valrevo.device.weather.city.SelectCityModel;
import com.valrevo.download.DownloadModel;
import com.valrevo.frame.calendar.CalendarViewModel;
import com.valrevo.googlefit.UploadGoogleFitService;
import com.valrevo.login.BindAccountViewModel;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.main.MainModel;
import com.valrevo.mvvm.base.BaseViewModel;
import com.valrevo.persondata.BirthdayViewModel;
import com.valrevo.persondata.BodyHeightViewModel;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import app.device2.DeviceServiceMembersInjector;

import app.weather.WeatherServiceMembersInjector;

import hiltcomponents.AppSingletonComponent;
import hiltcomponents.ComponentAccessMarker;
import hiltcomponents.RetainedAccessMarker;
import hiltcomponents.ServiceAccessMarker;

import fitness.convert.UploadGoogleFitServiceMembersInjector;

import netconfig.NetworkConfig;

import di.AppModule;
import app.di.ConfigProvider;
import app.di.GsonBuilderProvider;
import di.GsonProvider;
import app.di.InterceptorBuilderProvider;
import app.di.InterceptorProvider;
import app.di.OkHttpBuilderProvider;
import app.di.OkHttpClientProvider;
import app.di.RetrofitBuilderProvider;
import app.di.RetrofitProvider;
import app.di.ServiceModule;

import http.HttpService;

import app.inject.AppInstanceFactory;
import repository.AppStateStore;
import repository.AppStateStoreMembersInjector;
import repository.DataRepository;

import lifecycle.RetainedLifecycle;

import hiltmodules.ApplicationContextModule;
import app.di2.ApplicationFactory;
import app.di2.ContextFactory;

import scope.DoubleCheck;

import builders.ActivityComponentBuilder;
import app.component.builder.ComponentBuilder;
import builders.ServiceComponentBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent extends AppSingletonComponent {
    public Provider<HttpService> apiServiceProvider;
    public Provider<HttpUrl> provideBaseUrlProvider;
    public Provider<ServiceModule.ServiceFactory> serviceFactoryProvider;
    public Provider<HttpService.Builder> httpServiceBuilderProvider;
    public Provider<NetworkConfig.RetrofitConfigurer> providesRetrofitProvider;
    public Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;
    public Provider<NetworkConfig.OkHttpConfigurer> clientBuilderProvider;
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    public Provider<NetworkConfig.ApiConfigurer> apiServiceProvider2;
    public Provider<GsonBuilder> gsonBuilderProvider;
    public Provider<Gson> provideGsonProvider;
    public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    public Provider<NetworkConfig.ConfigBuilder> configBuilderProvider;
    public Provider<NetworkConfig.DatabaseProvider<RoomDatabase>> databaseProvider;
    public Provider<ManageModel> createManageModelProvider;
    public Provider<UserModel> createUserModelProvider;
    public Provider<AppStateStore> provideAppInjectorProvider;
    public Provider<DeviceStateModel> createDeviceStateModelProvider;
    public Provider<LocalConfigModel> createLocalConfigModelProvider;
    public Provider<LoginRegistModel> createLoginRegistModelProvider;
    public Provider<DeviceConfigModel> createDeviceConfigModelProvider;
    /**
     * Field initializers run before the constructor body, so self is already set when initialize()
     * hands it to the providers.
     */
    public final AppComponent self = this;
    public final AppModule appModule;
    public final ServiceModule module;
    public final ApplicationContextModule applicationContextModule;

    public AppComponent(ApplicationContextModule applicationContextModule, ServiceModule module, AppModule appModule) {
        this.appModule = appModule;
        this.module = module;
        this.applicationContextModule = applicationContextModule;
        initialize(applicationContextModule, module, appModule);
    }

    /**
     * The builder is given null for its constructor argument.
     */
    public static FrameComponentBuilder builder() {
        return new FrameComponentBuilder(null);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(self, null);
    }

    @Override
    public ComponentBuilder activityRetainedBuilder() {
        return new ActivityRetainedComponentBuilder(self, null);
    }

    /**
     * Sets fields on an already constructed store and returns the same object, so the caller
     * decides whether it is a fresh or a cached instance.
     */
    public final AppStateStore injectAppStateStore(AppStateStore instance) {
        // Only a lazy handle is stored here and provideRetrofitProvider.get() is not called, so
        // creating the store does not build the Retrofit, OkHttp and Gson chain. That chain is
        // built on first use.
        AppStateStoreMembersInjector.injectRetrofit(instance, DoubleCheck.lazy(provideRetrofitProvider));
        AppStateStoreMembersInjector.injectApplication(instance, ApplicationFactory.provideApplication(applicationContextModule));
        // Unlike Retrofit, the database binding is resolved right away, so creating the store also
        // creates ServiceFactory (5) and binding 16.
        AppStateStoreMembersInjector.injectDatabase(instance, databaseProvider.get());
        return instance;
    }

    /**
     * Each direct call builds and injects a new store. Shared use goes through
     * provideAppInjectorProvider (id 1), which calls this once and caches the result.
     */
    public final AppStateStore provideAppInjector() {
        return injectAppStateStore(AppInstanceFactory.createInstance());
    }

    /**
     * This is the root of the network and database config: bindings 4, 10, 11, 14, 15 and 16 all
     * read the cached result through serviceFactoryProvider.
     */
    public final ServiceModule.ServiceFactory provideDeviceFactory() {
        return ConfigProvider.provideConfig(module, ContextFactory.provideContext(applicationContextModule));
    }

    public final DeviceConfigModel createDeviceConfigModel() {
        // Each call makes a new model. The shared one comes from createDeviceConfigModelProvider
        // (id 20), which wraps this in the cache.
        return new DeviceConfigModel(ApplicationFactory.provideApplication(applicationContextModule), provideAppInjectorProvider.get());
    }

    public final DeviceStateModel createDeviceStateModel() {
        return new DeviceStateModel(ApplicationFactory.provideApplication(applicationContextModule), provideAppInjectorProvider.get());
    }

    public final NetworkConfig.ApiConfigurer provideRetrofitApi() {
        return module.provideApi(serviceFactoryProvider.get());
    }

    public final Gson provideGson() {
        // The Gson config needs both the cached GsonBuilder (13) and the ApiConfigurer (14). Both
        // therefore exist before the first Gson is made.
        return GsonProvider.provideGson(appModule, gsonBuilderProvider.get(), apiServiceProvider2.get());
    }

    public final HttpUrl provideBaseUrl() {
        return module.baseUrl(serviceFactoryProvider.get());
    }

    // Each binding is cached; the number selects the branch in SwitchingProvider.get().
    public final void initialize(ApplicationContextModule applicationContextModuleParam, ServiceModule moduleParam, AppModule appModuleParam) {
        this.serviceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
        this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        this.httpServiceBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
        this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        this.provideOkHttpBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
        this.clientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
        this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
        this.gsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
        this.apiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
        this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        this.configBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
        this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
        this.provideAppInjectorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        this.createUserModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
        this.createDeviceStateModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
        this.createLocalConfigModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
        this.createManageModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
        this.createDeviceConfigModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
        this.createLoginRegistModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    }

    public final LoginRegistModel createLoginRegistModel() {
        return new LoginRegistModel(provideAppInjectorProvider.get());
    }

    public final NetworkConfig.RetrofitConfigurer providesRetrofit() {
        return module.retrofitFactory(serviceFactoryProvider.get());
    }

    public final HttpService provideServiceApi() {
        return InterceptorProvider.provideInterceptor(appModule, httpServiceBuilderProvider.get(), providesRetrofitProvider.get());
    }

    public final LocalConfigModel createLocalConfigModel() {
        return new LocalConfigModel(provideAppInjectorProvider.get());
    }

    public final ManageModel createManageModel() {
        return new ManageModel(provideAppInjectorProvider.get());
    }

    public final OkHttpClient.Builder provideOkHttpBuilder() {
        // The OkHttp builder depends on the HttpService binding, so building the client (6) forces
        // 8, and with it 9 and 10, to exist first.
        return OkHttpBuilderProvider.provideOkHttpBuilder(appModule, apiServiceProvider.get());
    }

    public final NetworkConfig.OkHttpConfigurer provideClientBuilder() {
        return module.clientBuilder(serviceFactoryProvider.get());
    }

    public final Retrofit provideRetrofit() {
        return RetrofitProvider.provideRetrofit(appModule, provideRetrofitBuilderProvider.get(), configBuilderProvider.get());
    }

    public final Retrofit.Builder provideRetrofitBuilder() {
        // All five inputs come from cached providers. Two Retrofit.Builder requests that reach the
        // provider get one builder with the same base URL, client, Gson and service.
        return RetrofitBuilderProvider.provideRetrofitBuilder(appModule, provideBaseUrlProvider.get(), provideOkHttpClientProvider.get(), provideGsonProvider.get(), apiServiceProvider.get());
    }

    public final NetworkConfig.ConfigBuilder provideRetrofitModule() {
        return module.retrofitModule(serviceFactoryProvider.get());
    }

    public final NetworkConfig.DatabaseProvider<RoomDatabase> provideRoomDatabase() {
        return module.roomDatabase(serviceFactoryProvider.get());
    }

    public final UserModel createUserModel() {
        return new UserModel(provideAppInjectorProvider.get());
    }

    public final OkHttpClient provideOkHttpClient() {
        // The builder from binding 7 is cached, so the client is made from the single shared
        // builder, not a new one each time.
        return OkHttpClientProvider.provideOkHttpClient(appModule, provideOkHttpBuilderProvider.get(), clientBuilderProvider.get());
    }

    /**
     * The marker only picks this overload. It is ignored, and construction is the same as the
     * three-argument constructor.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, ServiceModule module, AppModule appModule, ComponentAccessMarker marker) {
        this(applicationContextModule, module, appModule);
    }

    /**
     * These static accessors return the raw Provider type, so callers must cast the result of
     * get(), as ServiceComponentImpl does.
     */
    public static Provider accessLocalConfigModelProvider(AppComponent component) {
        return component.createLocalConfigModelProvider;
    }

    public static ApplicationContextModule accessApplicationContextModule(AppComponent component) {
        return component.applicationContextModule;
    }

    public static Provider accessDeviceConfigModelProvider(AppComponent component) {
        return component.createDeviceConfigModelProvider;
    }

    public static Provider accessAppInjectorProvider(AppComponent component) {
        return component.provideAppInjectorProvider;
    }

    public static Provider accessDeviceStateModelProvider(AppComponent component) {
        return component.createDeviceStateModelProvider;
    }

    public static AppModule accessAppModule(AppComponent component) {
        return component.appModule;
    }

    public static Provider accessLoginRegistModelProvider(AppComponent component) {
        return component.createLoginRegistModelProvider;
    }

    public static Provider accessManageModelProvider(AppComponent component) {
        return component.createManageModelProvider;
    }

    public static Provider accessUserModelProvider(AppComponent component) {
        return component.createUserModelProvider;
    }

    /**
     * Calls the uncached factory method. Only SwitchingProvider id 1 should use this, so that the
     * store stays single through the cache.
     */
    public static AppStateStore accessProvideAppInjector(AppComponent component) {
        return component.provideAppInjector();
    }

    public static ServiceModule.ServiceFactory accessProvideDeviceFactory(AppComponent component) {
        return component.provideDeviceFactory();
    }

    public static DeviceConfigModel accessCreateDeviceConfigModel(AppComponent component) {
        return component.createDeviceConfigModel();
    }

    public static DeviceStateModel accessCreateDeviceStateModel(AppComponent component) {
        return component.createDeviceStateModel();
    }

    public static NetworkConfig.ApiConfigurer accessProvideRetrofitApi(AppComponent component) {
        return component.provideRetrofitApi();
    }

    public static Gson accessProvideGson(AppComponent component) {
        return component.provideGson();
    }

    public static HttpUrl accessProvideBaseUrl(AppComponent component) {
        return component.provideBaseUrl();
    }

    public static ManageModel accessCreateManageModel(AppComponent component) {
        return component.createManageModel();
    }

    public static NetworkConfig.RetrofitConfigurer accessProvidesRetrofit(AppComponent component) {
        return component.providesRetrofit();
    }

    public static HttpService accessProvideServiceApi(AppComponent component) {
        return component.provideServiceApi();
    }

    public static LocalConfigModel accessCreateLocalConfigModel(AppComponent component) {
        return component.createLocalConfigModel();
    }

    public static LoginRegistModel accessCreateLoginRegistModel(AppComponent component) {
        return component.createLoginRegistModel();
    }

    public static OkHttpClient.Builder accessProvideOkHttpBuilder(AppComponent component) {
        return component.provideOkHttpBuilder();
    }

    public static OkHttpClient accessProvideOkHttpClient(AppComponent component) {
        return component.provideOkHttpClient();
    }

    public static NetworkConfig.OkHttpConfigurer accessProvideClientBuilder(AppComponent component) {
        return component.provideClientBuilder();
    }

    public static Retrofit.Builder accessProvideRetrofitBuilder(AppComponent component) {
        return component.provideRetrofitBuilder();
    }

    public static Retrofit accessProvideRetrofit(AppComponent component) {
        return component.provideRetrofit();
    }

    public static NetworkConfig.ConfigBuilder accessProvideRetrofitModule(AppComponent component) {
        return component.provideRetrofitModule();
    }

    public static NetworkConfig.DatabaseProvider accessProvideRoomDatabase(AppComponent component) {
        return component.provideRoomDatabase();
    }

    public static UserModel accessCreateUserModel(AppComponent component) {
        return component.createUserModel();
    }

    @Override
    public void inject(App app) {}

    /**
     * Maps an integer id to one binding. Ids and casts must match the field each instance is
     * stored in. A mismatch passes the unchecked cast here and fails later with ClassCastException
     * where the value is used.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent parentComponent;
        public final int id;

        public SwitchingProvider(AppComponent parentComponent, int id) {
            this.parentComponent = parentComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // Valid ids are 0 to 21, matching the assignments in initialize(). Any other id throws
            // AssertionError the first time get() is called, not when the provider is constructed.
            switch (id) {
                case 0:
                    return (T) AppComponent.accessCreateUserModel(parentComponent);
                case 1:
                    return (T) AppComponent.accessProvideAppInjector(parentComponent);
                case 2:
                    return (T) AppComponent.accessProvideRetrofit(parentComponent);
                case 3:
                    return (T) AppComponent.accessProvideRetrofitBuilder(parentComponent);
                case 4:
                    return (T) AppComponent.accessProvideBaseUrl(parentComponent);
                case 5:
                    return (T) AppComponent.accessProvideDeviceFactory(parentComponent);
                case 6:
                    return (T) AppComponent.accessProvideOkHttpClient(parentComponent);
                case 7:
                    return (T) AppComponent.accessProvideOkHttpBuilder(parentComponent);
                case 8:
                    return (T) AppComponent.accessProvideServiceApi(parentComponent);
                // Bindings 9 and 13 have no instance method on the component. They call the
                // provider statics directly with the AppModule.
                case 9:
                    return (T) InterceptorBuilderProvider.provideInterceptorBuilder(AppComponent.accessAppModule(parentComponent));
                case 10:
                    return (T) AppComponent.accessProvidesRetrofit(parentComponent);
                case 11:
                    return (T) AppComponent.accessProvideClientBuilder(parentComponent);
                case 12:
                    return (T) AppComponent.accessProvideGson(parentComponent);
                case 13:
                    return (T) GsonBuilderProvider.provideGsonBuilder(AppComponent.accessAppModule(parentComponent));
                case 14:
                    return (T) AppComponent.accessProvideRetrofitApi(parentComponent);
                case 15:
                    return (T) AppComponent.accessProvideRetrofitModule(parentComponent);
                case 16:
                    return (T) AppComponent.accessProvideRoomDatabase(parentComponent);
                case 17:
                    return (T) AppComponent.accessCreateDeviceStateModel(parentComponent);
                case 18:
                    return (T) AppComponent.accessCreateLocalConfigModel(parentComponent);
                case 19:
                    return (T) AppComponent.accessCreateManageModel(parentComponent);
                case 20:
                    return (T) AppComponent.accessCreateDeviceConfigModel(parentComponent);
                case 21:
                    return (T) AppComponent.accessCreateLoginRegistModel(parentComponent);
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Bindings taken from the parent provider accessors are shared with every service and the rest
     * of the app. The create* methods here build a new instance on every injection.
     */
    public static final class ServiceComponentImpl extends AppServiceComponent {
        public final AppComponent parentComponent;

        public ServiceComponentImpl(AppComponent parentComponent, Service service) {
            this.parentComponent = parentComponent;
        }

        public final MainModel createMainModel() {
            // The cached store is cast to DataRepository. If AppStateStore is not a
            // DataRepository, this and every similar cast below throws ClassCastException at
            // injection time.
            return new MainModel((DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        @Override
        public void inject(UploadGoogleFitService service) {
            injectUploadGoogleFitService(service);
        }

        @Override
        public void inject(DeviceService service) {
            injectDeviceService(service);
        }

        @Override
        public void inject(WeatherService service) {
            injectWeatherService2(service);
        }

        public final DeviceDataModel createDeviceDataModel() {
            return new DeviceDataModel(ApplicationFactory.provideApplication(AppComponent.accessApplicationContextModule(parentComponent)),
                    (DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        /**
         * UserModel, DeviceStateModel, LocalConfigModel and ManageModel are the same instances
         * WeatherService receives. DeviceDataModel, RemoteConfigModel and DownloadModel are new
         * for each DeviceService injected.
         */
        public final DeviceService injectDeviceService(DeviceService service) {
            DeviceServiceMembersInjector.injectUserModel(service, (UserModel) AppComponent.accessUserModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectDataModel(service, createDeviceDataModel());
            DeviceServiceMembersInjector.injectStateModel(service, (DeviceStateModel) AppComponent.accessDeviceStateModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectRemoteConfigModel(service, createRemoteConfigModel());
            DeviceServiceMembersInjector.injectLocalConfigModel(service, (LocalConfigModel) AppComponent.accessLocalConfigModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectDownloadModel(service, createDownloadModel());
            DeviceServiceMembersInjector.injectManageModel(service, (ManageModel) AppComponent.accessManageModelProvider(parentComponent).get());
            return service;
        }

        public final DownloadModel createDownloadModel() {
            return new DownloadModel((DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        public final UploadGoogleFitService injectUploadGoogleFitService(UploadGoogleFitService service) {
            // Each injection gets its own MainModel, built on the shared store.
            UploadGoogleFitServiceMembersInjector.injectModel(service, createMainModel());
            return service;
        }

        /**
         * UserModel, DeviceStateModel and LocalConfigModel are shared with DeviceService.
         * WeatherModel and SelectCityModel are made fresh per injection.
         */
        public final WeatherService injectWeatherService2(WeatherService service) {
            WeatherServiceMembersInjector.injectUserModel(service, (UserModel) AppComponent.accessUserModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectWeatherModel(service, createWeatherModel());
            WeatherServiceMembersInjector.injectDeviceStateModel(service, (DeviceStateModel) AppComponent.accessDeviceStateModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectLocalConfigModel(service, (LocalConfigModel) AppComponent.accessLocalConfigModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectSelectCityModel(service, createSelectCityModel());
            return service;
        }

        public final RemoteConfigModel createRemoteConfigModel() {
            return new RemoteConfigModel((DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        public final SelectCityModel createSelectCityModel() {
            return new SelectCityModel((DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        public final WeatherModel createWeatherModel() {
            return new WeatherModel((DataRepository) AppComponent.accessAppInjectorProvider(parentComponent).get());
        }

        /**
         * The marker only selects this overload and is not kept.
         */
        public ServiceComponentImpl(AppComponent parentComponent, Service service, ServiceAccessMarker marker) {
            this(parentComponent, service);
        }
    }

    public static final class ActivityRetainedComponent extends AppActivityRetainedComponent {
        public Provider activityRetainedProvider;
        public final ActivityRetainedComponent self = this;
        public final AppComponent parentComponent;

        public ActivityRetainedComponent(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
            initialize();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new AppComponent.ActivityCBuilder(parentComponent, self, null);
        }

        /**
         * The lifecycle is cached by DoubleCheck, so every call on one retained component returns
         * the same object. A new ActivityRetainedComponent gets its own.
         */
        @Override
        public RetainedLifecycle getActivityRetainedComponent() {
            // The provider field is raw, so this cast relies on binding 0 producing a
            // RetainedLifecycle.
            return (RetainedLifecycle) activityRetainedProvider.get();
        }

        public final void initialize() {
            // Self is already set by its field initializer when this runs.
            activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedComponent.RetainedSwitchingProvider<>(parentComponent, self, 0));
        }

        public ActivityRetainedComponent(AppComponent parentComponent, RetainedAccessMarker marker) {
            this(parentComponent);
        }

        public static final class RetainedSwitchingProvider<T> implements Provider<T> {
            public final int id;

            /**
             * Only the id is kept. The component arguments are not stored, because binding 0 needs
             * neither.
             */
            public RetainedSwitchingProvider(AppComponent parentComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 exists. Any other id throws on get().
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    public static final class ViewModelComponentImpl extends AppViewModelComponent {
        public Provider<AppSetViewModel> appSetViewModelProvider;
        public Provider<AboutViewModel> aboutViewModelProvider;
        public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;
        public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;
        public Provider<AlarmListViewModel> alarmListViewModelProvider;
        public Provider<AppVersionViewModel> appVersionViewModelProvider;
        public Provider<BaseViewModel> BaseViewModelProvider;
        public Provider<BindAccountViewModel> bindAccountViewModelProvider;
        public Provider<BirthdayViewModel> birthdayViewModelProvider;
        public Provider<BindDeviceViewModel> bindDeviceViewModelProvider;
        public Provider<BodyHeightViewModel> bodyHeightViewModelProvider;
        public Provider<CalendarViewModel> calendarViewModelProvider;
        public Provider<CameraXViewModel> cameraXViewModelProvider;
        public Provider<CalorieDetailsViewModel> calorieDetailsViewModelProvider;
        public Provider<CancelAccountViewModel> cancelAccountViewModelProvider;
    }
}
