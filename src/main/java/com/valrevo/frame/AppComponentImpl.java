package com.valrevo.frame;

import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.AppVersionViewModel;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.LanguageSetViewModel;
import com.valrevo.appset.http.AccountSettingModel;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.bind.devicelist.DeviceListViewModel;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel;
import com.valrevo.calorie.CalorieDetailsViewModel;
import com.valrevo.camerax.CameraXViewModel;
import com.valrevo.contact.ContactNumberViewModel;
import com.valrevo.datasharing.DataSharingViewModel;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.DeviceViewModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.about.AboutModel;
import com.valrevo.device.about.AboutViewModel;
import com.valrevo.device.activtycenter.ActivityCenterModel;
import com.valrevo.device.activtycenter.ActivityCenterViewModel;
import com.valrevo.device.alarm.AlarmListViewModel;
import com.valrevo.device.dailyreminder.DailyReminderViewModel;
import com.valrevo.device.dial.DialListViewModel;
import com.valrevo.device.dial.classification.DialClassificationViewModel;
import com.valrevo.device.dial.custom.zh.DialCustomViewModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel;
import com.valrevo.device.dial.detail.DialDetailViewModel;
import com.valrevo.device.drinking.DrinkingViewModel;
import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.eventreminder.EventReminderViewModel;
import com.valrevo.device.expresscard.ExpressCardViewModel;
import com.valrevo.device.findwatch.FindWatchViewModel;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.manage.ManageViewModel;
import com.valrevo.device.moresettings.MoreSettingsViewModel;
import com.valrevo.download.DownloadViewModel;
import com.valrevo.editcard.EditCardViewModel;
import com.valrevo.faq.CustomizeFeedbackViewModel;
import com.valrevo.faq.FAQViewModel;
import com.valrevo.faq.FeedbackHistoryViewModel;
import com.valrevo.frame.calendar.CalendarViewModel;
import com.valrevo.frame.image.ImageViewModel;
import com.valrevo.googlefit.ConnectGoogleFitViewModel;
import com.valrevo.guide.GuideViewModel;
import com.valrevo.guide.LauchViewModel;
import com.valrevo.heartrate.HeartrateDetailsViewModel;
import com.valrevo.login.BindAccountViewModel;
import com.valrevo.login.ForgetPasswordViewModel;
import com.valrevo.login.LoginViewModel;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainViewModel;
import com.valrevo.message.MessageViewModel;
import com.valrevo.mine.MineViewModel;
import com.valrevo.mvvm.base.BaseViewModel;
import com.valrevo.mvvm.base.DataViewModel;
import com.valrevo.persondata.BirthdayViewModel;
import com.valrevo.persondata.BodyHeightViewModel;
import com.valrevo.persondata.HeightViewModel;
import com.valrevo.user.UserModel;
import com.valrevo.user.fillprofile.FillProfileViewModel;
import com.valrevo.user.profile.EditNicknameViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.di2.ApplicationFactory;
import app.DataModule;

import component.AppComponent;

import data.AppStateStore;
import data.DataRepository;

import di.AppModule;
import di.NetworkModule;

import http.HttpConfig;

import inject.ProviderMapBuilder;

import options.FrameOptions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Component holding providers for the network stack (HttpConfig, base URL, OkHttp, Gson, Retrofit,
 * and their option and builder objects), the Room options, and app-wide models. The provider
 * fields are public and not final, so they can be reassigned after construction. Only self and the
 * three modules are fixed.
 */
public final class AppComponentImpl extends AppComponent {
  public Provider<HttpConfig> httpConfigProvider;

  public Provider<HttpUrl> baseUrlProvider;

  public Provider<NetworkModule.Builder> networkModuleBuilderProvider;

  public Provider<HttpConfig.Builder> httpConfigBuilderProvider;

  public Provider<FrameOptions.OkHttpOptions> okHttpOptionsProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<FrameOptions.GsonOptions> gsonOptionsProvider;

  public Provider<GsonBuilder> gsonBuilderProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<FrameOptions.RetrofitOptions> retrofitOptionsProvider;

  /**
   * Room options are typed against the RoomDatabase base class, not a concrete database subclass.
   */
  public Provider<FrameOptions.RoomOptions<RoomDatabase>> roomOptionsProvider;

  /**
   * App-wide model providers. ViewModelComponent builds its per-screen models with new instead of
   * holding providers for them.
   */
  public Provider<ManageModel> manageModel;

  public Provider<UserModel> userModel;

  public Provider<AppStateStore> appStateStore;

  public Provider<DeviceStateModel> deviceStateModel;

  public Provider<LocalConfigModel> localConfigModel;

  public Provider<LoginRegistModel> loginRegistModel;

  public Provider<DeviceConfigModel> deviceConfigModel;

  public final AppComponentImpl self = this;

  /**
   * Final, so each component keeps the same module instances for its whole lifetime.
   */
  public final AppModule appModule;

  public final NetworkModule networkModule;

  public final DataModule dataModule;

  /**
   * Static nested class, so it holds no reference to an AppComponentImpl instance. Its factories
   * reach app-level objects through the static AppComponentImpl accessors, passing application,
   * and never through the outer provider fields.
   */
  public static final class ViewModelComponent extends BaseViewModelComponent {

    public Provider<AppSetViewModel> appSetViewModelProvider;

    public Provider<AboutViewModel> aboutViewModelProvider;

    public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;

    public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;

    public Provider<AlarmListViewModel> alarmListViewModelProvider;

    public Provider<AppVersionViewModel> appVersionViewModelProvider;

    /**
     * Base classes are registered alongside the screen view models, so they have their own keys in
     * the map.
     */
    public Provider<BaseViewModel> baseViewModelProvider;

    public Provider<BindAccountViewModel> bindAccountViewModelProvider;

    public Provider<BirthdayViewModel> birthdayViewModelProvider;

    public Provider<BindDeviceViewModel> bindDeviceViewModelProvider;

    public Provider<BodyHeightViewModel> bodyHeightViewModelProvider;

    public Provider<CalendarViewModel> calendarViewModelProvider;

    public Provider<CameraXViewModel> cameraXViewModelProvider;

    public Provider<CalorieDetailsViewModel> calorieDetailsViewModelProvider;

    public Provider<CancelAccountViewModel> cancelAccountViewModelProvider;

    public Provider<DataSharingViewModel> dataSharingViewModelProvider;

    public Provider<ContactNumberViewModel> contactNumberViewModelProvider;

    public Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModelProvider;

    public Provider<CustomizeFeedbackViewModel> customizeFeedbackViewModelProvider;

    public Provider<DailyReminderViewModel> dailyReminderViewModelProvider;

    public Provider<DemoViewModel> demoViewModelProvider;

    public Provider<DataViewModel> dataViewModelProvider;

    public Provider<DeviceListViewModel> deviceListViewModelProvider;

    public Provider<DialClassificationViewModel> dialClassificationViewModelProvider;

    public Provider<DeviceViewModel> deviceViewModelProvider;

    public Provider<DialCustomStyleViewModel> dialCustomStyleViewModelProvider;

    public Provider<DialCustomViewModel> dialCustomViewModelProvider;

    public Provider<FeedbackViewModel> feedbackViewModelProvider;

    public Provider<DrinkingViewModel> drinkingViewModelProvider;

    public Provider<DialDetailViewModel> dialDetailViewModelProvider;

    public Provider<DialListViewModel> dialListViewModelProvider;

    public Provider<DownloadViewModel> downloadViewModelProvider;

    public Provider<EditCardViewModel> editCardViewModelProvider;

    public Provider<EditNicknameViewModel> editNicknameViewModelProvider;

    public Provider<ExpressCardViewModel> expressCardViewModelProvider;

    public Provider<EventReminderViewModel> eventReminderViewModelProvider;

    public Provider<FAQViewModel> fAQViewModelProvider;

    public Provider<FeedbackHistoryViewModel> feedbackHistoryViewModelProvider;

    public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    public Provider<FillProfileViewModel> fillProfileViewModelProvider;

    /**
     * Fully qualified because com.valrevo.appset.FeedbackViewModel is already imported under the
     * same simple name, and Java allows only one single-type import per simple name. In the map
     * this field serves the com.valrevo.faq key, while feedbackViewModelProvider serves the
     * com.valrevo.appset key. Swapping the two would still compile.
     */
    public Provider<com.valrevo.faq.FeedbackViewModel> feedbackViewModelProvider2;

    public Provider<FindWatchViewModel> findWatchViewModelProvider;

    public Provider<GuideViewModel> guideViewModelProvider;

    public Provider<HeartrateDetailsViewModel> heartrateDetailsViewModelProvider;

    public Provider<HeightViewModel> heightViewModelProvider;

    public Provider<ImageViewModel> imageViewModelProvider;

    public Provider<KeepAliveGuideViewModel> keepAliveGuideViewModelProvider;

    public Provider<LanguageSetViewModel> languageSetViewModelProvider;

    public Provider<LauchViewModel> lauchViewModelProvider;

    public Provider<LoginRegistViewModel> loginRegistViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<ManageViewModel> manageViewModelProvider;

    public Provider<MessageViewModel> messageViewModelProvider;

    /**
     * Fully qualified for the same reason: com.valrevo.message.MessageViewModel holds the
     * imported simple name. This field serves the com.valrevo.device.message key, and
     * messageViewModelProvider serves the com.valrevo.message key.
     */
    public Provider<com.valrevo.device.message.MessageViewModel> messageViewModelProvider2;

    public Provider<MineViewModel> mineViewModelProvider;

    public Provider<MoreSettingsViewModel> moreSettingsViewModelProvider;

    // Maps view model class names to their providers.
    @Override
    public Map<String, Provider<ViewModel>> buildViewModelMap() {
      // The capacity of 112 equals the number of put calls below, one per view model class, so add
      // or remove an entry together with this number. Keys are plain string literals holding fully
      // qualified class names, and the compiler never checks them against the classes: moving or
      // renaming a class leaves its key unchanged. Simple names repeat across packages
      // (FeedbackViewModel, MessageViewModel and DortaNixViewModel each appear twice), so only
      // the full name keeps those keys apart. Each raw (Provider) cast is needed because, under
      // Java generics, a Provider of a subclass is not a Provider<ViewModel>. The cast is
      // unchecked, so a provider put under the wrong key still compiles.
      return ProviderMapBuilder.withCapacity(112)
          .put("com.valrevo.device.about.AboutViewModel", (Provider) aboutViewModelProvider)
          .put("com.valrevo.appset.AccountSettingsViewModel", (Provider) accountSettingsViewModelProvider)
          .put("com.valrevo.device.activtycenter.ActivityCenterViewModel", (Provider) activityCenterViewModelProvider)
          .put("com.valrevo.device.eventreminder.AddEventReminderViewModel", (Provider) addEventReminderViewModelProvider)
          .put("com.valrevo.device.alarm.AlarmListViewModel", (Provider) alarmListViewModelProvider)
          .put("com.valrevo.appset.AppSetViewModel", (Provider) appSetViewModelProvider)
          .put("com.valrevo.appset.AppVersionViewModel", (Provider) appVersionViewModelProvider)
          .put("com.valrevo.mvvm.base.BaseViewModel", (Provider) baseViewModelProvider)
          .put("com.valrevo.login.BindAccountViewModel", (Provider) bindAccountViewModelProvider)
          .put("com.valrevo.bind.bind.BindDeviceViewModel", (Provider) bindDeviceViewModelProvider)
          .put("com.valrevo.persondata.BirthdayViewModel", (Provider) birthdayViewModelProvider)
          .put("com.valrevo.persondata.BodyHeightViewModel", (Provider) bodyHeightViewModelProvider)
          .put("com.valrevo.frame.calendar.CalendarViewModel", (Provider) calendarViewModelProvider)
          .put("com.valrevo.calorie.CalorieDetailsViewModel", (Provider) calorieDetailsViewModelProvider)
          .put("com.valrevo.camerax.CameraXViewModel", (Provider) cameraXViewModelProvider)
          .put("com.valrevo.appset.CancelAccountViewModel", (Provider) cancelAccountViewModelProvider)
          .put("com.valrevo.googlefit.ConnectGoogleFitViewModel", (Provider) connectGoogleFitViewModelProvider)
          .put("com.valrevo.contact.ContactNumberViewModel", (Provider) contactNumberViewModelProvider)
          .put("com.valrevo.faq.CustomizeFeedbackViewModel", (Provider) customizeFeedbackViewModelProvider)
          .put("com.valrevo.device.dailyreminder.DailyReminderViewModel", (Provider) dailyReminderViewModelProvider)
          .put("com.valrevo.datasharing.DataSharingViewModel", (Provider) dataSharingViewModelProvider)
          .put("com.valrevo.mvvm.base.DataViewModel", (Provider) dataViewModelProvider)
          .put("com.valrevo.frame.DemoViewModel", (Provider) demoViewModelProvider)
          .put("com.valrevo.bind.devicelist.DeviceListViewModel", (Provider) deviceListViewModelProvider)
          .put("com.valrevo.device.DeviceViewModel", (Provider) deviceViewModelProvider)
          .put("com.valrevo.device.dial.classification.DialClassificationViewModel", (Provider) dialClassificationViewModelProvider)
          .put("com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel", (Provider) dialCustomStyleViewModelProvider)
          .put("com.valrevo.device.dial.custom.zh.DialCustomViewModel", (Provider) dialCustomViewModelProvider)
          .put("com.valrevo.device.dial.detail.DialDetailViewModel", (Provider) dialDetailViewModelProvider)
          .put("com.valrevo.device.dial.DialListViewModel", (Provider) dialListViewModelProvider)
          .put("com.valrevo.download.DownloadViewModel", (Provider) downloadViewModelProvider)
          .put("com.valrevo.device.drinking.DrinkingViewModel", (Provider) drinkingViewModelProvider)
          .put("com.valrevo.editcard.EditCardViewModel", (Provider) editCardViewModelProvider)
          .put("com.valrevo.user.profile.EditNicknameViewModel", (Provider) editNicknameViewModelProvider)
          .put("com.valrevo.device.eventreminder.EventReminderViewModel", (Provider) eventReminderViewModelProvider)
          .put("com.valrevo.device.expresscard.ExpressCardViewModel", (Provider) expressCardViewModelProvider)
          .put("com.valrevo.faq.FAQViewModel", (Provider) fAQViewModelProvider)
          .put("com.valrevo.faq.FeedbackHistoryViewModel", (Provider) feedbackHistoryViewModelProvider)
          .put("com.valrevo.appset.FeedbackViewModel", (Provider) feedbackViewModelProvider)
          .put("com.valrevo.faq.FeedbackViewModel", (Provider) feedbackViewModelProvider2)
          .put("com.valrevo.user.fillprofile.FillProfileViewModel", (Provider) fillProfileViewModelProvider)
          .put("com.valrevo.device.findwatch.FindWatchViewModel", (Provider) findWatchViewModelProvider)
          .put("com.valrevo.login.ForgetPasswordViewModel", (Provider) forgetPasswordViewModelProvider)
          .put("com.valrevo.guide.GuideViewModel", (Provider) guideViewModelProvider)
          .put("com.valrevo.device.heartrate.HeartRateViewModel", (Provider) heartRateViewModelProvider)
          .put("com.valrevo.heartrate.HeartrateDetailsViewModel", (Provider) heartrateDetailsViewModelProvider)
          .put("com.valrevo.persondata.HeightViewModel", (Provider) heightViewModelProvider)
          .put("com.valrevo.frame.image.ImageViewModel", (Provider) imageViewModelProvider)
          .put("com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel", (Provider) keepAliveGuideViewModelProvider)
          .put("com.valrevo.appset.LanguageSetViewModel", (Provider) languageSetViewModelProvider)
          .put("com.valrevo.guide.LauchViewModel", (Provider) lauchViewModelProvider)
          .put("com.valrevo.loginregist.LoginRegistViewModel", (Provider) loginRegistViewModelProvider)
          .put("com.valrevo.login.LoginViewModel", (Provider) loginViewModelProvider)
          .put("com.valrevo.main.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.valrevo.device.manage.ManageViewModel", (Provider) manageViewModelProvider)
          .put("com.valrevo.device.message.MessageViewModel", (Provider) messageViewModelProvider2)
          .put("com.valrevo.message.MessageViewModel", (Provider) messageViewModelProvider)
          .put("com.valrevo.mine.MineViewModel", (Provider) mineViewModelProvider)
          .put("com.valrevo.device.moresettings.MoreSettingsViewModel", (Provider) moreSettingsViewModelProvider)
          .put("com.valrevo.device.motionmode.MotionModeViewModel", (Provider) motionModeViewModelProvider)
          .put("com.valrevo.persondata.NicknameViewModel", (Provider) nicknameViewModelProvider)
          .put("com.valrevo.device.notdisturb.NotDisturbViewModel", (Provider) notDisturbViewModelProvider)
          .put("com.valrevo.device.ota.OtaViewModel", (Provider) otaViewModelProvider)
          .put("com.valrevo.sport.outdoor.OutdoorSportViewModel", (Provider) outdoorSportViewModelProvider)
          .put("com.valrevo.bind.permission.PermissionGuideViewModel", (Provider) permissionGuideViewModelProvider)
          .put("com.valrevo.login.PrivacyAndAgreementViewModel", (Provider) privacyAndAgreementViewModelProvider)
          .put("com.valrevo.privacysetting.PrivacySettingViewModel", (Provider) privacySettingViewModelProvider)
          .put("com.valrevo.user.profile.ProfileViewModel", (Provider) profileViewModelProvider)
          .put("com.valrevo.device.quickreply.QuickReplyViewModel", (Provider) quickReplyViewModelProvider)
          .put("com.valrevo.device.zaltenix.ZalteNixViewModel", (Provider) zalteNixViewModelProvider)
          .put("com.valrevo.regioncode.v2.RegionCodeViewModelV2", (Provider) regionCodeViewModelV2Provider)
          .put("com.valrevo.regioncode.RegionCodeViewModel", (Provider) regionCodeViewModelProvider)
          .put("com.valrevo.login.RegisterViewModel", (Provider) registerViewModelProvider)
          .put("com.valrevo.device.remotepicture.RemotePictureViewModel", (Provider) remotePictureViewModelProvider)
          .put("com.valrevo.bind.search.SearchDeviceViewModel", (Provider) searchDeviceViewModelProvider)
          .put("com.valrevo.bind.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.valrevo.device.sedentary.SedentaryViewModel", (Provider) sedentaryViewModelProvider)
          .put("com.valrevo.device.weather.city.SelectCityViewModel", (Provider) selectCityViewModelProvider)
          .put("com.valrevo.device.weather.city.SelectPlaceViewModel", (Provider) selectPlaceViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SelectProductViewModel", (Provider) selectProductViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SelectTypeViewModel", (Provider) selectTypeViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SeriesViewModel", (Provider) seriesViewModelProvider)
          .put("com.valrevo.sport.target.SetTargetViewModel", (Provider) setTargetViewModelProvider)
          .put("com.valrevo.sleep.SleepDetailsViewModel", (Provider) sleepDetailsViewModelProvider)
          .put("com.valrevo.spo.SpoDetailsViewModel", (Provider) spoDetailsViewModelProvider)
          .put("com.valrevo.sport.record.SportChartViewModel", (Provider) sportChartViewModelProvider)
          .put("com.valrevo.sport.record.SportDataViewModel", (Provider) sportDataViewModelProvider)
          .put("com.valrevo.sport.execute.SportExecuteViewModel", (Provider) sportExecuteViewModelProvider)
          .put("com.valrevo.sport.record.SportPathViewModel", (Provider) sportPathViewModelProvider)
          .put("com.valrevo.sport.list.DortaNixListViewModel", (Provider) dortaNixListViewModelProvider)
          .put("com.valrevo.sport.record.DortaNixViewModel", (Provider) dortaNixViewModelProvider)
          .put("com.valrevo.sport.record.detail.DortaNixViewModel", (Provider) dortaNixViewModelProvider2)
          .put("com.valrevo.state.StateViewModel", (Provider) stateViewModelProvider)
          .put("com.valrevo.step.StepDetailsViewModel", (Provider) stepDetailsViewModelProvider)
          .put("com.valrevo.stress.StressViewModel", (Provider) stressViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel", (Provider) tGDialCustomStyleViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel", (Provider) tGDialCustomV2ViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.TGDialCustomViewModel", (Provider) tGDialCustomViewModelProvider)
          .put("com.valrevo.device.target.TargetViewModel", (Provider) targetViewModelProvider)
          .put("com.valrevo.frame.toobar.ToolbarViewModel", (Provider) toolbarViewModelProvider)
          .put("com.valrevo.device.zenvevo.ZenveVoViewModel", (Provider) zenveVoViewModelProvider)
          .put("com.valrevo.appset.UnitSetViewModel", (Provider) unitSetViewModelProvider)
          .put("com.valrevo.appset.UpdatePasswordViewModel", (Provider) updatePasswordViewModelProvider)
          .put("com.valrevo.user.UserViewModel", (Provider) userViewModelProvider)
          .put("com.valrevo.device.dial.custom.my.WallpaperDialViewModel", (Provider) wallpaperDialViewModelProvider)
          .put("com.valrevo.device.dial.WatchDialViewModel", (Provider) watchDialViewModelProvider)
          .put("com.valrevo.device.weather.WeatherViewModel", (Provider) weatherViewModelProvider)
          .put("com.valrevo.web.WebViewModel", (Provider) webViewModelProvider)
          .put("com.valrevo.persondata.WeighttViewModel", (Provider) weighttViewModelProvider)
          .put("com.valrevo.persondata.WelcomeNicknameViewModel", (Provider) welcomeNicknameViewModelProvider)
          .put("com.valrevo.device.jallario.v2.WomenHealthViewModel_v2", (Provider) womenHealthViewModelProvider)
          .put("com.valrevo.device.jallario.WonmanHealthViewModel", (Provider) wonmanHealthViewModelProvider)
          .build();
    }

    /**
     * Every call returns a new view model with its own new ExpressCardModel. The Application is
     * resolved through the component on each call rather than kept here.
     */
    public final ExpressCardViewModel createExpressCardViewModel() {
      return new ExpressCardViewModel(ApplicationFactory.provideApplication(AppComponentImpl.getAppComponent(application)), createExpressCardModel());
    }

    /**
     * Every call returns a new model. Only the DataRepository comes from the app-level provider,
     * and the cast to it is checked only at run time.
     */
    public final ActivityCenterModel createActivityCenterModel() {
      return new ActivityCenterModel((DataRepository) AppComponentImpl.getDataRepositoryProvider(application).get());
    }

    /**
     * Same pattern as the activity center model: a new model per call, around the DataRepository
     * obtained from the app-level provider.
     */
    public final AboutModel createAboutModel() {
      return new AboutModel((DataRepository) AppComponentImpl.getDataRepositoryProvider(application).get());
    }

    /**
     * The about and device models are built with new on every call. The DeviceStateModel instead
     * comes from the app-level provider, so whether it is shared or fresh depends on that
     * provider, not on this factory.
     */
    public final AboutViewModel createAboutViewModel() {
      return new AboutViewModel(ApplicationFactory.provideApplication(AppComponentImpl.getAppComponent(application)), createAboutModel(), createDeviceModel(),
          (DeviceStateModel) AppComponentImpl.getDeviceStateModelProvider(application).get());
    }

    /**
     * A new model per call, with the DataRepository taken from the app-level provider. Its only
     * caller shown is createAccountSettingsViewModel.
     */
    public final AccountSettingModel createAccountSettingModel() {
      return new AccountSettingModel((DataRepository) AppComponentImpl.getDataRepositoryProvider(application).get());
    }

    /**
     * Takes the Application first and a freshly built model second, the argument order shared by
     * the view model factories here.
     */
    public final AccountSettingsViewModel createAccountSettingsViewModel() {
      return new AccountSettingsViewModel(ApplicationFactory.provideApplication(AppComponentImpl.getAppComponent(application)), createAccountSettingModel());
    }

    /**
     * Unlike the neighbouring factories, this is built with createBaseModel rather than a model of
     * its own type.
     */
    public final BirthdayViewModel createBirthdayViewModel() {
      return new BirthdayViewModel(ApplicationFactory.provideApplication(AppComponentImpl.getAppComponent(application)), createBaseModel());
    }

    /**
     * Each call builds a new AppVersionModel, so no model state carries over between view model
     * instances created here.
     */
    public final AppVersionViewModel createAppVersionViewModel() {
      return new AppVersionViewModel(ApplicationFactory.provideApplication(AppComponentImpl.getAppComponent(application)), createAppVersionModel());
    }
  }
}
