package com.valrevo.frame;
import static appcontext.ContextModuleFactory.provideApplication;

import androidx.lifecycle.SavedStateHandle;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.AppVersionViewModel;
import com.valrevo.appset.UnitSetViewModel;
import com.valrevo.appset.UpdatePasswordViewModel;
import com.valrevo.appset.http.UpdatePasswordModel;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.bind.permission.PermissionGuideViewModel;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveModel;
import com.valrevo.bind.selectproduct.ProductModel;
import com.valrevo.bind.selectproduct.SelectTypeViewModel;
import com.valrevo.device.about.AboutViewModel;
import com.valrevo.device.activtycenter.ActivityCenterViewModel;
import com.valrevo.device.alarm.AlarmListViewModel;
import com.valrevo.device.dial.WatchDialViewModel;
import com.valrevo.device.dial.custom.my.WallpaperDialModel;
import com.valrevo.device.dial.custom.my.WallpaperDialViewModel;
import com.valrevo.device.dial.custom.tg.TGDialCustomModel;
import com.valrevo.device.dial.custom.tg.TGDialCustomViewModel;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleModel;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Model;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel;
import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.zaltenix.ZalteNixViewModel;
import com.valrevo.device.remotepicture.RemotePictureModel;
import com.valrevo.device.target.TargetModel;
import com.valrevo.device.target.TargetViewModel;
import com.valrevo.device.zenvevo.ZenveVoModel;
import com.valrevo.device.zenvevo.ZenveVoViewModel;
import com.valrevo.device.weather.WeatherModel;
import com.valrevo.device.weather.WeatherViewModel;
import com.valrevo.device.jallario.WonmanHealthModel;
import com.valrevo.device.jallario.WonmanHealthViewModel;
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2;
import com.valrevo.faq.FAQViewModel;
import com.valrevo.faq.FeedbackHistoryModel;
import com.valrevo.frame.calendar.CalendarViewModel;
import com.valrevo.frame.image.ImageModel;
import com.valrevo.frame.toobar.ToolbarViewModel;
import com.valrevo.guide.GuideModel;
import com.valrevo.login.BindAccountViewModel;
import com.valrevo.login.http.LoginModel;
import com.valrevo.mvvm.base.BaseViewModel;
import com.valrevo.persondata.BirthdayViewModel;
import com.valrevo.persondata.BodyHeightViewModel;
import com.valrevo.persondata.WeighttViewModel;
import com.valrevo.persondata.WelcomeNicknameViewModel;
import com.valrevo.sleep.SleepDetailsModel;
import com.valrevo.spo.SpoDetailsModel;
import com.valrevo.spo.SpoDetailsViewModel;
import com.valrevo.sport.execute.SportExecuteViewModel;
import com.valrevo.sport.list.DortaNixListModel;
import com.valrevo.sport.list.DortaNixListViewModel;
import com.valrevo.sport.record.SportChartModel;
import com.valrevo.sport.record.SportChartViewModel;
import com.valrevo.sport.record.SportDataModel;
import com.valrevo.sport.record.SportDataViewModel;
import com.valrevo.sport.record.SportPathViewModel;
import com.valrevo.sport.record.DortaNixViewModel;
import com.valrevo.sport.record.detail.DortaNixModel;
import com.valrevo.state.StateModel;
import com.valrevo.state.StateViewModel;
import com.valrevo.step.StepDetailsModel;
import com.valrevo.step.StepDetailsViewModel;
import com.valrevo.stress.StressModel;
import com.valrevo.stress.StressViewModel;
import com.valrevo.user.UserViewModel;
import com.valrevo.web.WebViewModel;

import javax.inject.Provider;

import appcontext.ContextModule;
import client.ClientModule;
import components.ComponentMarker;
import components.LimitApplicationComponent;
import module.AppModule;
import app.di.ServiceModule;
import network.RequestManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Application-wide dependency graph that builds the app's models and view models.
 */
public final class AppComponent extends LimitApplicationComponent {
    public Provider<RequestManager> requestManagerProvider;
    public Provider<HttpUrl> baseUrlProvider;
    public Provider<ServiceModule.Builder> serviceBuilderProvider;
    public Provider<RequestManager.Options> requestManagerOptionsProvider;
    public Provider<ClientModule.RetrofitConfiguration> retrofitConfigurationProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<ClientModule.OkhttpConfiguration> okhttpConfigurationProvider;
    public Provider<GsonBuilder> gsonBuilderProvider;
    public final AppComponent self = this;
    public final AppModule appModule;
    public final ServiceModule networkModule;
    public final ContextModule dataModule;

    /**
     * Creates the models and view models of a single view-model scope.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public Provider<AppSetViewModel> appSetViewModelProvider;
        public Provider<AboutViewModel> aboutViewModelProvider;
        public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;
        public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;
        public Provider<AlarmListViewModel> alarmListViewModel;
        public Provider<AppVersionViewModel> appVersionViewModelProvider;
        public Provider<BaseViewModel> baseViewModelProvider;
        public Provider<BindAccountViewModel> bindAccountViewModelProvider;
        public Provider<BirthdayViewModel> birthdayViewModel;
        public Provider<BindDeviceViewModel> bindDeviceViewModel;
        /**
         * This provider is typed for the original WonmanHealthViewModel. It does not cover
         * WomenHealthViewModel_v2.
         */
        public Provider<WonmanHealthViewModel> jallaRioViewModelProvider;
        public final ViewModelComponent self = this;
        /**
         * The factories below resolve the Application, repository, user, device-state,
         * device-config and local-config dependencies through parentComponent. Models and view
         * models in this scope draw that shared state from the application graph rather than
         * holding their own.
         */
        public final AppComponent parentComponent;
        public final ActivityRetainedComponent parentComponent2;

        /**
         * Each model factory here calls new on every invocation and takes only the repository from
         * the parent graph. Two view models therefore never share a model object created by these
         * methods.
         */
        public final SleepDetailsModel createSleepDetailsModel() {
            return new SleepDetailsModel(dataRepositoryProviderOf(parentComponent).get());
        }

        /**
         * Arguments are evaluated left to right: the Application is resolved first, then a new
         * SpoDetailsModel is built, then the user model is fetched. The argument order must stay
         * in step with the constructor's parameter order.
         */
        public final SpoDetailsViewModel createSpoDetailsViewModel() {
            return new SpoDetailsViewModel(provideApplication(dataModuleOf(parentComponent)), createSpoDetailsModel(), userModelProviderOf(parentComponent).get());
        }

        public final SpoDetailsModel createSpoDetailsModel() {
            return new SpoDetailsModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final SportChartModel createSportChartModel() {
            return new SportChartModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final SportChartViewModel createSportChartViewModel() {
            // Each chart view model gets a fresh SportChartModel, so chart state is not shared
            // between scopes.
            return new SportChartViewModel(provideApplication(dataModuleOf(parentComponent)), createSportChartModel());
        }

        public final SportDataViewModel createSportDataViewModel() {
            return new SportDataViewModel(provideApplication(dataModuleOf(parentComponent)), createSportDataModel());
        }

        public final SportDataModel createSportDataModel() {
            return new SportDataModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final RemotePictureModel createRemotePictureModel() {
            return new RemotePictureModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final SportExecuteViewModel createSportExecuteViewModel() {
            // createBaseModel also feeds the path, record, toolbar, watch dial, web, weight,
            // nickname, calendar and demo view models. Each of those calls it on its own.
            return new SportExecuteViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel(), userModelProviderOf(parentComponent).get());
        }

        public final DortaNixListModel createDortaNixListModel() {
            return new DortaNixListModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final SportPathViewModel createSportPathViewModel() {
            return new SportPathViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final DortaNixListViewModel createDortaNixListViewModel() {
            // The list model is created before the user model is fetched, following left-to-right
            // argument evaluation.
            return new DortaNixListViewModel(provideApplication(dataModuleOf(parentComponent)), createDortaNixListModel(), userModelProviderOf(parentComponent).get());
        }

        public final DortaNixModel createDortaNixModel() {
            return new DortaNixModel(dataRepositoryProviderOf(parentComponent).get());
        }

        /**
         * This type is written in full because DortaNixViewModel is already imported from the
         * record package. This one comes from record.detail and takes a DortaNixModel plus a
         * device model.
         */
        public final com.valrevo.sport.record.detail.DortaNixViewModel createDetailDortaNixViewModel() {
            return new com.valrevo.sport.record.detail.DortaNixViewModel(provideApplication(dataModuleOf(parentComponent)), createDortaNixModel(), createDeviceModel());
        }

        /**
         * This is the imported com.valrevo.sport.record.DortaNixViewModel, which needs only a
         * base model. It is not the detail variant above.
         */
        public final DortaNixViewModel createDortaNixViewModel() {
            return new DortaNixViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final StateModel createStateModel() {
            return new StateModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final StateViewModel createStateViewModel() {
            // After the model come the user model and then the device-state model from the parent
            // graph. Reordering them would bind each to the wrong parameter.
            return new StateViewModel(provideApplication(dataModuleOf(parentComponent)), createStateModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get());
        }

        public final StepDetailsViewModel createStepDetailsViewModel() {
            return new StepDetailsViewModel(provideApplication(dataModuleOf(parentComponent)), createStepDetailsModel(), userModelProviderOf(parentComponent).get());
        }

        public final StressModel createStressModel() {
            return new StressModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final UnitSetViewModel createUnitSetViewModel() {
            // This view model gets no model of its own. It works only with the user and
            // local-config models taken from the parent graph.
            return new UnitSetViewModel(provideApplication(dataModuleOf(parentComponent)), userModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get());
        }

        public final TGDialCustomV2ViewModel createTGDialCustomV2ViewModel() {
            // createDownloadModel is called separately here, as it is for the TG and wallpaper
            // dial view models. These view models share a download model only if that factory
            // hands out a shared one.
            return new TGDialCustomV2ViewModel(provideApplication(dataModuleOf(parentComponent)), createTGDialCustomV2Model(), createDownloadModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get());
        }

        public final TGDialCustomModel createTGDialCustomModel() {
            return new TGDialCustomModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final StressViewModel createStressViewModel() {
            return new StressViewModel(provideApplication(dataModuleOf(parentComponent)), createStressModel(), userModelProviderOf(parentComponent).get());
        }

        public final TGDialCustomStyleModel createTGDialCustomStyleModel() {
            return new TGDialCustomStyleModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final TGDialCustomStyleViewModel createTGDialCustomStyleViewModel() {
            return new TGDialCustomStyleViewModel(provideApplication(dataModuleOf(parentComponent)), createTGDialCustomStyleModel());
        }

        public final TGDialCustomViewModel createTGDialCustomViewModel() {
            return new TGDialCustomViewModel(provideApplication(dataModuleOf(parentComponent)), createTGDialCustomModel(), createDownloadModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get());
        }

        public final TargetModel createTargetModel() {
            return new TargetModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final ToolbarViewModel createToolbarViewModel() {
            return new ToolbarViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final TargetViewModel createTargetViewModel() {
            // There are six arguments: the Application, a new target model, a new device model,
            // then user, device-state and device-config from the parent graph, in that order.
            return new TargetViewModel(provideApplication(dataModuleOf(parentComponent)), createTargetModel(), createDeviceModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get(), deviceConfigModelProviderOf(parentComponent).get());
        }

        public final ZenveVoModel createZenveVoModel() {
            return new ZenveVoModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final ZenveVoViewModel createZenveVoViewModel() {
            return new ZenveVoViewModel(provideApplication(dataModuleOf(parentComponent)), createZenveVoModel(), userModelProviderOf(parentComponent).get());
        }

        public final UpdatePasswordViewModel createUpdatePasswordViewModel() {
            return new UpdatePasswordViewModel(provideApplication(dataModuleOf(parentComponent)), createUpdatePasswordModel());
        }

        public final UpdatePasswordModel createUpdatePasswordModel() {
            return new UpdatePasswordModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final UserViewModel createUserViewModel() {
            // userModelProviderOf(parentComponent).get() is called once for each of the two
            // parameters. Both arguments refer to one object only if that provider returns a
            // shared instance.
            return new UserViewModel(provideApplication(dataModuleOf(parentComponent)), userModelProviderOf(parentComponent).get(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get(), createDialListModel());
        }

        public final WallpaperDialViewModel createWallpaperDialViewModel() {
            return new WallpaperDialViewModel(provideApplication(dataModuleOf(parentComponent)), createWallpaperDialModel(), createDownloadModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get());
        }

        public final WallpaperDialModel createWallpaperDialModel() {
            return new WallpaperDialModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final WatchDialViewModel createWatchDialViewModel() {
            return new WatchDialViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final WeatherModel createWeatherModel() {
            return new WeatherModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final WebViewModel createWebViewModel() {
            return new WebViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final WeatherViewModel createWeatherViewModel() {
            // The select-city model is created last, after the three parent-provided models, to
            // match the constructor's parameter order.
            return new WeatherViewModel(provideApplication(dataModuleOf(parentComponent)), createWeatherModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get(), createSelectCityModel());

        }

        public final WeighttViewModel createWeighttViewModel() {
            return new WeighttViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final WelcomeNicknameViewModel createWelcomeNicknameViewModel() {
            return new WelcomeNicknameViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        /**
         * Despite the shorter name, this method returns WomenHealthViewModel_v2, not
         * WonmanHealthViewModel.
         */
        public final WomenHealthViewModel_v2 createWomenHealthViewModel() {
            // Both women's health view models call createWonmanHealthModel, which builds a new
            // WonmanHealthModel each time. The v2 view model and the original one therefore never
            // share model state.
            return new WomenHealthViewModel_v2(provideApplication(dataModuleOf(parentComponent)), createWonmanHealthModel(), userModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get());

        }

        public final WonmanHealthModel createWonmanHealthModel() {
            return new WonmanHealthModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final WonmanHealthViewModel createWonmanHealthViewModel() {
            // This uses the same model factory as the v2 view model above, but it still receives
            // its own instance.
            return new WonmanHealthViewModel(provideApplication(dataModuleOf(parentComponent)), createWonmanHealthModel(), userModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get());
        }

        public final LoginModel createLoginModel() {
            return new LoginModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final FeedbackHistoryModel createFeedbackHistoryModel() {
            return new FeedbackHistoryModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final StepDetailsModel createStepDetailsModel() {
            return new StepDetailsModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final FAQViewModel createFAQViewModel() {
            return new FAQViewModel(provideApplication(dataModuleOf(parentComponent)), createFAQModel());
        }

        public final CalendarViewModel createCalendarViewModel() {
            return new CalendarViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        public final ProductModel createProductModel() {
            return new ProductModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final SelectTypeViewModel createSelectTypeViewModel() {
            return new SelectTypeViewModel(provideApplication(dataModuleOf(parentComponent)), createProductModel());
        }

        /**
         * The feedback view model type is written in full and receives a feedback model built
         * through this component.
         */
        public final com.valrevo.faq.FeedbackViewModel createFeedbackViewModel2() {
            return new com.valrevo.faq.FeedbackViewModel(provideApplication(dataModuleOf(parentComponent)), createFeedbackModel());
        }

        public final ZalteNixViewModel createZalteNixViewModel() {
            // There are seven arguments: the Application, a raise-wrist model, a new device model,
            // then user, device-state, device-config and local-config from the parent graph. Keep
            // this order in line with the constructor.
            return new ZalteNixViewModel(provideApplication(dataModuleOf(parentComponent)), createZalteNixModel(), createDeviceModel(), userModelProviderOf(parentComponent).get(), deviceStateModelProviderOf(parentComponent).get(), deviceConfigModelProviderOf(parentComponent).get(), localConfigModelProviderOf(parentComponent).get());
        }

        public final GuideModel createGuideModel() {
            return new GuideModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final TGDialCustomV2Model createTGDialCustomV2Model() {
            return new TGDialCustomV2Model(dataRepositoryProviderOf(parentComponent).get());
        }

        public final PermissionGuideViewModel createPermissionGuideViewModel() {
            // This view model needs two collaborators, a permission-guide model and a config
            // model, both obtained through this component for each call.
            return new PermissionGuideViewModel(provideApplication(dataModuleOf(parentComponent)), createPermissionGuideModel(), createConfigModel());
        }

        public final ImageModel createImageModel() {
            return new ImageModel(dataRepositoryProviderOf(parentComponent).get());
        }

        public final KeepAliveModel createKeepAliveModel() {
            return new KeepAliveModel(dataRepositoryProviderOf(parentComponent).get());
        }

        /**
         * DemoViewModel has no import, so the name must resolve within this package or an
         * enclosing type.
         */
        public final DemoViewModel createDemoViewModel() {
            return new DemoViewModel(provideApplication(dataModuleOf(parentComponent)), createBaseModel());
        }

        // The marker argument only selects this overload; construction is delegated.
        public ViewModelComponent(AppComponent parentComponent, ActivityRetainedComponent parentComponent2, SavedStateHandle handle, ComponentMarker marker) {
            this(parentComponent, parentComponent2, handle);
        }

        /**
         * Each static accessor only forwards to the matching instance factory and adds no caching.
         * The lifetime of what it returns is whatever that factory gives.
         */
        public static BaseViewModel getBaseViewModel(ViewModelComponent component) {
            return component.createBaseViewModel();
        }

        public static AboutViewModel getAboutViewModel(ViewModelComponent component) {
            return component.createAboutViewModel();
        }

        public static AccountSettingsViewModel getAccountSettingsViewModel(ViewModelComponent component) {
            return component.createAccountSettingsViewModel();
        }

        public static ActivityCenterViewModel getActivityCenterViewModel(ViewModelComponent component) {
            return component.createActivityCenterViewModel();
        }

        public static AlarmListViewModel getAlarmListViewModel(ViewModelComponent component) {
            return component.createAlarmListViewModel();
        }

        public static AddEventReminderViewModel getAddEventReminderViewModel(ViewModelComponent component) {
            return component.createAddEventReminderViewModel();
        }

        public static AppSetViewModel getAppSetViewModel(ViewModelComponent component) {
            return component.createAppSetViewModel();
        }

        public static AppVersionViewModel getAppVersionViewModel(ViewModelComponent component) {
            return component.createAppVersionViewModel();
        }

        public static BindAccountViewModel getBindAccountViewModel(ViewModelComponent component) {
            return component.createBindAccountViewModel();
        }

        public static BindDeviceViewModel getBindDeviceViewModel(ViewModelComponent component) {
            return component.createBindDeviceViewModel();
        }

        public static BirthdayViewModel getBirthdayViewModel(ViewModelComponent component) {
            return component.createBirthdayViewModel();
        }

        /**
         * createCalendarViewModel constructs a new CalendarViewModel on every call. A caller that
         * needs one instance across lookups must keep the result itself.
         */
        public static CalendarViewModel getCalendarViewModel(ViewModelComponent component) {
            return component.createCalendarViewModel();
        }

        public static BodyHeightViewModel getBodyHeightViewModel(ViewModelComponent component) {
            return component.createBodyHeightViewModel();
        }
    }
}
