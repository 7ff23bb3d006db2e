package com.valrevo.frame;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.UpdatePasswordActivity;
import com.valrevo.bind.bind.BindActivity;
import com.valrevo.bind.bind.BindDeviceActivity;
import com.valrevo.bind.devicelist.DeviceListActivity;
import com.valrevo.bind.permission.PermissionGuideActivity;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity;
import com.valrevo.bind.search.SearchDeviceActivity;
import com.valrevo.bind.selectproduct.SelectProductActivity;
import com.valrevo.bind.selectproduct.SeriesActivity;
import com.valrevo.calorie.CalorieDetailsActivity;
import com.valrevo.calorie.fragment.CalorieDayFragment;
import com.valrevo.calorie.fragment.CalorieMonthFragment;
import com.valrevo.calorie.fragment.CalorieWeekFragment;
import com.valrevo.calorie.fragment.CalorieYearFragment;
import com.valrevo.contact.AccountSetContactActivity;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceFragment;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.alarm.AlarmListActivity;
import com.valrevo.device.alarm.EditAlarmActivity;
import com.valrevo.device.dial.DialListFragment;
import com.valrevo.device.dial.WatchDialActivity;
import com.valrevo.device.dial.classification.DialClassificationDetailActivity;
import com.valrevo.device.dial.classification.DialClassificationFragment;
import com.valrevo.device.dial.custom.my.WallpaperDialAcitvity;
import com.valrevo.device.dial.custom.my.style.WallpaperDialStyleActivity;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleActivity;
import com.valrevo.device.dial.custom.zh.DialCustomActivity;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleActivity;
import com.valrevo.device.eventreminder.EventReminderActivity;
import com.valrevo.device.findwatch.FindWatchActivity;
import com.valrevo.device.manage.ManageActivity;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.moresettings.MoreSettingsActivity;
import com.valrevo.device.quickreply.QuickReplyActivity;
import com.valrevo.device.zaltenix.ZalteNixActivity;
import com.valrevo.device.remotepicture.RemotePictureActivity;
import com.valrevo.device.sedentary.SedentaryActivity;
import com.valrevo.device.zenvevo.ZenveVoActivity;
import com.valrevo.device.weather.city.SelectCityActivity;
import com.valrevo.device.jallario.MenstrualRemindSetActivity;
import com.valrevo.device.jallario.MenstrualSetActivity;
import com.valrevo.device.jallario.JallaRioActivity;
import com.valrevo.device.jallario.v2.WomenHealthActivity_v2;
import com.valrevo.device.jallario.v2.WomenHealthSetActivity;
import com.valrevo.faq.CustomizeFeedbackActivity;
import com.valrevo.faq.FAQActivity;
import com.valrevo.frame.calendar.CalendarActivity;
import com.valrevo.frame.toobar.ToolbarActivity;
import com.valrevo.googlefit.ConnectGoogleFitActivity;
import com.valrevo.guide.LauchActivity;
import com.valrevo.heartrate.fragment.HeartrateDayFragment;
import com.valrevo.heartrate.fragment.HeartrateMonthFragment;
import com.valrevo.heartrate.fragment.HeartrateWeekFragment;
import com.valrevo.heartrate.fragment.HeartrateYearFragment;
import com.valrevo.login.BindAccountAuActivity;
import com.valrevo.loginregist.FindPasswordActivity;
import com.valrevo.loginregist.InputVerifyCodeActivity;
import com.valrevo.loginregist.LoginRegistActivity;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.loginregist.ResetPasswordActivity;
import com.valrevo.loginregist.SetPasswordActivity;
import com.valrevo.main.MainActivity;
import com.valrevo.mine.MineFragment;
import com.valrevo.persondata.HeightActivity;
import com.valrevo.persondata.WeightActivity;
import com.valrevo.privacysetting.PrivacySettingActivity;
import com.valrevo.sleep.SleepDetailsActivity;
import com.valrevo.sleep.fragment.SleepDayFragment;
import com.valrevo.sleep.fragment.SleepMonthFragment;
import com.valrevo.sleep.fragment.SleepWeekFragment;
import com.valrevo.sleep.fragment.SleepYearFragment;
import com.valrevo.spo.fragment.SpoDayFragment;
import com.valrevo.spo.fragment.SpoMonthFragment;
import com.valrevo.spo.fragment.SpoWeekFragment;
import com.valrevo.spo.fragment.SpoYearFragment;
import com.valrevo.sport.SportFragment;
import com.valrevo.sport.list.DortaNixListActivity;
import com.valrevo.sport.outdoor.OutdoorSportFragment;
import com.valrevo.sport.record.SportChartFragment;
import com.valrevo.sport.record.SportDataFragment;
import com.valrevo.sport.record.SportPathFragment;
import com.valrevo.sport.target.SetTargetActivity;
import com.valrevo.state.StateFragment;
import com.valrevo.step.fragment.StepsDayFragment;
import com.valrevo.step.fragment.StepsMonthFragment;
import com.valrevo.step.fragment.StepsWeekFragment;
import com.valrevo.step.fragment.StepsYearFragment;
import com.valrevo.stress.explain.StressExplainActivity;
import com.valrevo.stress.fragment.StressFragment;
import com.valrevo.user.UserFragment;
import com.valrevo.user.UserModel;
import com.valrevo.user.profile.EditNicknameActivity;

import javax.inject.Provider;

import appcontext.AppModule;
import appstate.AppStateStore;
import http.HttpService;
import netconfig.NetworkConfig;
import network.NetworkModule;
import app.di.ServiceModule;
import util.Checks;
import viewmodel.ViewModelFactories;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Generated dependency injection component of the application, with the builders and
// subcomponents for activities, fragments, services and view models.
public final class AppComponent extends components.AppComponentBase {
    public Provider<HttpService> httpServiceProvider;

    public Provider<HttpUrl> httpUrlProvider;

    public Provider<ServiceModule.ServiceFactory> serviceFactoryProvider;

    public Provider<HttpService.Builder> httpServiceBuilderProvider;

    public Provider<NetworkConfig.RetrofitConfigurer> retrofitConfigurerProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<NetworkConfig.OkHttpBuilder> okHttpBuilderProvider;

    public Provider<GsonBuilder> gsonBuilderProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Retrofit.Builder> retrofitBuilderProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<NetworkConfig.Config> configProvider;

    public Provider<NetworkConfig.DatabaseBuilder<RoomDatabase>> databaseBuilderProvider;

    public Provider<ManageModel> manageModelProvider;

    public Provider<UserModel> userModelProvider;

    public Provider<AppStateStore> appStateStoreProvider;

    public Provider<DeviceStateModel> deviceStateModelProvider;

    public Provider<LocalConfigModel> localConfigModelProvider;

    public Provider<LoginRegistModel> loginRegistModelProvider;

    public Provider<DeviceConfigModel> deviceConfigModelProvider;

    public final AppComponent self = this;

    public final NetworkModule networkModule;

    public final ServiceModule serviceModule;

    public final AppModule appModule;

    /**
     * Activity-level component. Every inject override in it has an empty body, so injecting any of
     * these activities leaves its fields as they were. Giving one of these activities an injected
     * dependency needs a body in its override here.
     */
    public static final class ActivityComponent extends BaseActivityComponent {

        @Override
        public void injectFAQActivity(final FAQActivity activity) {

        }

        @Override
        public void injectWatchDialActivity(final WatchDialActivity activity) {

        }

        @Override
        public void injectEditNicknameActivity(final EditNicknameActivity activity) {

        }

        @Override
        public void injectDemoActivity(final DemoActivity activity) {

        }

        @Override
        public void injectWomenHealthSetActivity(final WomenHealthSetActivity activity) {

        }

        @Override
        public void injectCalorieDetailsActivity(final CalorieDetailsActivity activity) {

        }

        @Override
        public void injectLauchActivity(final LauchActivity activity) {

        }

        @Override
        public void injectSetTargetActivity(final SetTargetActivity activity) {

        }

        @Override
        public void injectManageActivity(final ManageActivity activity) {

        }

        @Override
        public void injectDortaNixListActivity(final DortaNixListActivity activity) {

        }

        @Override
        public void injectConnectGoogleFitActivity(final ConnectGoogleFitActivity activity) {

        }

        @Override
        public void injectFeedbackActivity(final com.valrevo.faq.FeedbackActivity activity) {

        }

        @Override
        public void injectDialCustomActivity(final DialCustomActivity activity) {

        }

        @Override
        public void injectSelectCityActivity(final SelectCityActivity activity) {

        }

        @Override
        public void injectMainActivity(final MainActivity activity) {

        }

        @Override
        public void injectLoginRegistActivity(final LoginRegistActivity activity) {

        }

        @Override
        public void injectSeriesActivity(final SeriesActivity activity) {

        }

        @Override
        public void injectZenveVoActivity(final ZenveVoActivity activity) {

        }

        @Override
        public void injectSleepDetailsActivity(final SleepDetailsActivity activity) {

        }

        @Override
        public void injectToolbarActivity(final ToolbarActivity activity) {

        }

        @Override
        public void injectMenstrualSetActivity(final MenstrualSetActivity activity) {

        }

        @Override
        public void injectPermissionGuideActivity(final PermissionGuideActivity activity) {

        }

        @Override
        public void injectResetPasswordActivity(final ResetPasswordActivity activity) {

        }

        @Override
        public void injectMenstrualRemindSetActivity(final MenstrualRemindSetActivity activity) {

        }

        @Override
        public void injectHeightActivity(final HeightActivity activity) {

        }

        @Override
        public void injectBindActivity(final BindActivity activity) {

        }

        @Override
        public void injectFindPasswordActivity(final FindPasswordActivity activity) {

        }

        @Override
        public void injectCustomizeFeedbackActivity(final CustomizeFeedbackActivity activity) {

        }

        @Override
        public void injectEventReminderActivity(final EventReminderActivity activity) {

        }

        @Override
        public void injectWeightActivity(final WeightActivity activity) {

        }

        @Override
        public void injectKeepAliveGuideActivity(final KeepAliveGuideActivity activity) {

        }

        @Override
        public void injectAccountSetContactActivity(final AccountSetContactActivity activity) {

        }

        @Override
        public void injectBindDeviceActivity(final BindDeviceActivity activity) {

        }

        @Override
        public void injectJallaRioActivity(final JallaRioActivity activity) {

        }

        @Override
        public void injectUpdatePasswordActivity(final UpdatePasswordActivity activity) {

        }

        @Override
        public void injectWallpaperDialStyleActivity(final WallpaperDialStyleActivity activity) {

        }

        @Override
        public void injectFindWatchActivity(final FindWatchActivity activity) {

        }

        @Override
        public void injectQuickReplyActivity(final QuickReplyActivity activity) {

        }

        @Override
        public void injectInputVerifyCodeActivity(final InputVerifyCodeActivity activity) {

        }

        @Override
        public void injectTGDialCustomStyleActivity(final TGDialCustomStyleActivity activity) {

        }

        @Override
        public void injectCalendarActivity(final CalendarActivity activity) {

        }

        @Override
        public void injectWallpaperDialAcitvity(final WallpaperDialAcitvity activity) {

        }

        @Override
        public void injectWomenHealthActivity_v2(final WomenHealthActivity_v2 activity) {

        }

        @Override
        public void injectSelectProductActivity(final SelectProductActivity activity) {

        }

        @Override
        public void injectEditAlarmActivity(final EditAlarmActivity activity) {

        }

        @Override
        public void injectDialClassificationDetailActivity(final DialClassificationDetailActivity activity) {

        }

        @Override
        public void injectStressExplainActivity(final StressExplainActivity activity) {

        }

        @Override
        public void injectSetPasswordActivity(final SetPasswordActivity activity) {

        }

        @Override
        public void injectRemotePictureActivity(final RemotePictureActivity activity) {

        }

        @Override
        public void injectDeviceListActivity(final DeviceListActivity activity) {

        }

        @Override
        public void injectPrivacySettingActivity(final PrivacySettingActivity activity) {

        }

        @Override
        public void injectZalteNixActivity(final ZalteNixActivity activity) {

        }

        @Override
        public void injectAlarmListActivity(final AlarmListActivity activity) {

        }

        @Override
        public void injectDialCustomStyleActivity(final DialCustomStyleActivity activity) {

        }

        @Override
        public void injectGuideActivity(final com.valrevo.bind.search.GuideActivity activity) {

        }

        @Override
        public void injectBindAccountAuActivity(final BindAccountAuActivity activity) {

        }

        @Override
        public void injectSearchDeviceActivity(final SearchDeviceActivity activity) {

        }

        @Override
        public void injectMoreSettingsActivity(final MoreSettingsActivity activity) {

        }

        @Override
        public void injectSedentaryActivity(final SedentaryActivity activity) {

        }
    }

    public static final class FragmentComponent extends BaseFragmentComponent {
        public final AppComponent component;

        public final ActivityComponent activityComponent;

        /**
         * Provider lookups go through the app component. Activity-level bindings such as the
         * view-model factories go through activityComponent.
         */
        public FragmentComponent(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent, final Fragment fragment) {
            this.component = component;
            this.activityComponent = activityComponent;
        }

        /**
         * Fragments get no factories of their own and reuse the enclosing activity component's.
         * View models requested from a fragment and from its activity therefore resolve through
         * the same factory source.
         */
        @Override
        public ViewModelFactories.FactoryFactory viewModelFactories() {
            return activityComponent.viewModelFactories();
        }

        @Override
        public void injectDeviceFragment(final DeviceFragment fragment) {
            injectDeviceFragmentMembers(fragment);
        }

        @Override
        public void injectMineFragment(final MineFragment fragment) {
            injectMineFragmentMembers(fragment);
        }

        /**
         * A UserModel is taken from the app component's provider on every injection. Whether that
         * yields a shared or a new instance depends on the provider's binding, not on this method.
         * The fragment is returned so the call can be chained.
         */
        public final MineFragment injectMineFragmentMembers(final MineFragment fragment) {
            app.mine.MineFragmentInjector.injectUserModel(fragment, (UserModel) AppComponent.userModelProviderOf(component).get());
            return fragment;
        }

        @Override
        public void injectUserFragment(final UserFragment fragment) {
            injectUserFragmentMembers(fragment);
        }

        @Override
        public void injectStateFragment(final StateFragment fragment) {
            injectStateFragmentMembers(fragment);
        }

        /**
         * DeviceFragment, StateFragment and UserFragment all draw DeviceStateModel from the same
         * app-level provider, each through its own injector class. Sharing an instance between
         * them therefore depends on how that provider is bound.
         */
        public final DeviceFragment injectDeviceFragmentMembers(final DeviceFragment fragment) {
            app.device2.DeviceFragmentInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.deviceStateModelProviderOf(component).get());
            return fragment;
        }

        public final StateFragment injectStateFragmentMembers(final StateFragment fragment) {
            stateinject.StateFragmentInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.deviceStateModelProviderOf(component).get());
            return fragment;
        }

        public final UserFragment injectUserFragmentMembers(final UserFragment fragment) {
            app.user.di.UserFragmentInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.deviceStateModelProviderOf(component).get());
            return fragment;
        }

        // Overload called by the builder; the tag argument only selects this constructor.
        public FragmentComponent(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent, final Fragment fragment, final components.FragmentComponentTag tag) {
            this(component, retainedComponent, activityComponent, fragment);
        }

        /**
         * This and the fragment overrides that follow have empty bodies, so those fragments
         * receive nothing from this component.
         */
        @Override
        public void injectSportFragment(final SportFragment fragment) {

        }

        @Override
        public void injectDialClassificationFragment(final DialClassificationFragment fragment) {

        }

        @Override
        public void injectStepsMonthFragment(final StepsMonthFragment fragment) {

        }

        @Override
        public void injectSpoMonthFragment(final SpoMonthFragment fragment) {

        }

        @Override
        public void injectHeartrateMonthFragment(final HeartrateMonthFragment fragment) {

        }

        @Override
        public void injectStressFragment(final StressFragment fragment) {

        }

        @Override
        public void injectSpoWeekFragment(final SpoWeekFragment fragment) {

        }

        @Override
        public void injectSportPathFragment(final SportPathFragment fragment) {

        }

        @Override
        public void injectSportChartFragment(final SportChartFragment fragment) {

        }

        @Override
        public void injectCalorieDayFragment(final CalorieDayFragment fragment) {

        }

        @Override
        public void injectSportDataFragment(final SportDataFragment fragment) {

        }

        @Override
        public void injectStepsYearFragment(final StepsYearFragment fragment) {

        }

        @Override
        public void injectSleepDayFragment(final SleepDayFragment fragment) {

        }

        @Override
        public void injectDialListFragment(final DialListFragment fragment) {

        }

        @Override
        public void injectCalorieWeekFragment(final CalorieWeekFragment fragment) {

        }

        @Override
        public void injectSleepYearFragment(final SleepYearFragment fragment) {

        }

        @Override
        public void injectHeartrateDayFragment(final HeartrateDayFragment fragment) {

        }

        @Override
        public void injectCalorieMonthFragment(final CalorieMonthFragment fragment) {

        }

        @Override
        public void injectHeartrateYearFragment(final HeartrateYearFragment fragment) {

        }

        @Override
        public void injectHeartrateWeekFragment(final HeartrateWeekFragment fragment) {

        }

        @Override
        public void injectSpoDayFragment(final SpoDayFragment fragment) {

        }

        @Override
        public void injectStepsWeekFragment(final StepsWeekFragment fragment) {

        }

        @Override
        public void injectSleepMonthFragment(final SleepMonthFragment fragment) {

        }

        @Override
        public void injectStepsDayFragment(final StepsDayFragment fragment) {

        }

        @Override
        public void injectSleepWeekFragment(final SleepWeekFragment fragment) {

        }

        @Override
        public void injectCalorieYearFragment(final CalorieYearFragment fragment) {

        }

        @Override
        public void injectSpoYearFragment(final SpoYearFragment fragment) {

        }

        @Override
        public void injectOutdoorSportFragment(final OutdoorSportFragment fragment) {

        }
    }

    /**
     * Collects the Service for a service-level component. build does not clear the field, so one
     * builder can build several components, each around whichever service was bound last.
     */
    public static final class ServiceComponentBuilder implements BaseServiceComponent.Builder {
        public Service service;

        public final AppComponent component;

        public ServiceComponentBuilder(final AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseServiceComponent build() {
            // service stays null until bindService is called. Checks.requireSet runs on it before
            // the component is constructed, so construction never starts ahead of that check.
            Checks.requireSet(service, Service.class);
            return new ServiceComponent(component, service, null);
        }

        @Override
        public ServiceComponentBuilder bindService(final Service service) {
            // The value passes through Checks.requireNonNull before it is stored. Binding again
            // overwrites the earlier service, and the last call wins.
            this.service = Checks.requireNonNull(service);
            return this;
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public ServiceComponentBuilder(final AppComponent component, final components.ServiceBuilderTag tag) {
            this(component);
        }
    }

    /**
     * Collects the SavedStateHandle for a view-model component, together with the app and retained
     * components it is built from. The handle field is not cleared by build, so repeated builds
     * reuse the last bound handle.
     */
    public static final class ViewModelComponentBuilder implements BaseViewModelComponent.Builder {
        public SavedStateHandle savedStateHandle;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public ViewModelComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public BaseViewModelComponent build() {
            // savedStateHandle stays null until bindSavedState is called. Checks.requireSet runs
            // on it before the view-model component is constructed.
            Checks.requireSet(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponent(component, retainedComponent, savedStateHandle, null);
        }

        @Override
        public ViewModelComponentBuilder bindSavedState(final SavedStateHandle handle) {
            // The handle passes through Checks.requireNonNull before it is stored. A second call
            // replaces the first handle.
            this.savedStateHandle = Checks.requireNonNull(handle);
            return this;
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public ViewModelComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent, final components.ViewModelBuilderTag tag) {
            this(component, retainedComponent);
        }
    }

    /**
     * Collects the Fragment and keeps the activity component, so the built fragment component can
     * delegate view-model factories to it.
     */
    public static final class FragmentComponentBuilder implements BaseFragmentComponent.Builder {
        public Fragment fragment;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public BaseFragmentComponent build() {
            // fragment stays null until bindFragment is called. Checks.requireSet runs on it
            // before the fragment component is constructed.
            Checks.requireSet(fragment, Fragment.class);
            // The null goes to the tag parameter of the five-argument constructor. That
            // constructor ignores it and delegates to the four-argument one.
            return new FragmentComponent(component, retainedComponent, activityComponent, fragment, null);
        }

        @Override
        public FragmentComponentBuilder bindFragment(final Fragment fragment) {
            // The fragment passes through Checks.requireNonNull before it is stored. A second call
            // replaces the first fragment.
            this.fragment = Checks.requireNonNull(fragment);
            return this;
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public FragmentComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent, final components.FragmentBuilderTag tag) {
            this(component, retainedComponent, activityComponent);
        }
    }

    /**
     * Collects the Activity for an activity-level component built on the given app and retained
     * components. Repeated builds reuse whichever activity was bound last.
     */
    public static final class ActivityComponentBuilder implements BaseActivityComponent.Builder {
        public Activity activity;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public ActivityComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder bindActivity(final Activity activity) {
            // The activity passes through Checks.requireNonNull before it is stored. Binding again
            // overwrites the earlier activity.
            this.activity = Checks.requireNonNull(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build() {
            // activity stays null until bindActivity is called. Checks.requireSet runs on it
            // before the activity component is constructed.
            Checks.requireSet(activity, Activity.class);
            return new ActivityComponent(component, retainedComponent, activity, null);
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public ActivityComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent, final components.ActivityBuilderTag tag) {
            this(component, retainedComponent);
        }
    }

    /**
     * Nothing is bound for the retained component, so build has no precondition.
     */
    public static final class ActivityRetainedComponentBuilder implements BaseActivityRetainedComponent.Builder {
        public final AppComponent component;

        public ActivityRetainedComponentBuilder(final AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseActivityRetainedComponent build() {
            // Each call makes a new retained component. Two builds from one builder never share an
            // instance.
            return new ActivityRetainedComponent(component, null);
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public ActivityRetainedComponentBuilder(final AppComponent component, final components.RetainedBuilderTag tag) {
            this(component);
        }
    }

    /**
     * The no-argument constructor is private, so outside code obtains a builder through the tag
     * overload. serviceModule and networkModule have no setter in this class and are filled with
     * defaults by build when null.
     */
    public static final class Builder {
        public AppModule appModule;

        public ServiceModule serviceModule;

        public NetworkModule networkModule;

        private Builder() {

        }

        /**
         * The module passes through Checks.requireNonNull before it is stored. Setting it twice
         * keeps the last module.
         */
        public Builder setAppModule(final AppModule appModule) {
            this.appModule = Checks.requireNonNull(appModule);
            return this;
        }

        /**
         * Only the app module is required here. The service and network modules fall back to fresh
         * default instances when they are still null. The defaults are stored back into the
         * builder fields, so a second call to build on the same builder reuses the modules created
         * by the first call.
         */
        public components.AppComponentBase build() {
            // appModule stays null until setAppModule is called. Checks.requireSet runs on it
            // before any default module is created or the component is constructed.
            Checks.requireSet(appModule, AppModule.class);
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The three modules are passed in this order: app, service, network. The trailing null
            // fills the last constructor parameter.
            return new AppComponent(appModule, serviceModule, networkModule, null);
        }

        // Overload called by generated code; the tag argument only selects this constructor.
        public Builder(final components.BuilderTag tag) {
            this();
        }
    }
}
