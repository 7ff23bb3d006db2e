package com.valrevo.frame;

import android.app.Activity;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.about.inject.AboutActivityMembersInjector;
import app.about.inject.AboutViewModelNameProvider;
import app.activitycenter.injection.ActivityCenterViewModelClassNameProvider;
import app.alarm.injection.AlarmListViewModelClassNameProvider;
import app.appset.di.AccountSettingsViewModelKeyProvider;
import app.appset.di.AppSetViewModelKeyProvider;
import app.appset.di.AppVersionViewModelKeyProvider;
import app.appset.di.CancelAccountViewModelKeyProvider;
import app.appset.di.FeedbackViewModelKeyProvider;
import app.appset.di.LanguageSetActivityMembersInjector;
import app.appset.di.LanguageSetViewModelKeyProvider;
import app.appset.di.UnitSetActivityMembersInjector;
import app.appset.di.UnitSetViewModelKeyProvider;
import app.appset.di.UpdatePasswordViewModelKeyProvider;
import di.calendar.CalendarViewModelKeyProvider;
import app.calorie.details.CalorieDetailsViewModelNameProvider;
import app.camerax.inject.CameraXViewModelNameProvider;
import app.weather.city.SelectCityViewModelKeyProvider;
import app.weather.city.SelectPlaceViewModelKeyProvider;
import components.ConstructorMarker;
import frame.di.DemoViewModelNameProvider;
import components.SingletonComponent;
import config.ClientConfig;
import app.contact.inject.ContactNumberViewModelNameProvider;
import context.ContextModule;
import app.dailyreminder.injection.DailyReminderViewModelClassNameProvider;
import app.datasharing.inject.DataSharingViewModelNameProvider;
import app.device2.DeviceViewModelNameProvider;
import devicelist.DeviceListNameProvider;
import o00O0000.DialClassificationViewModelClassNameProvider;
import app.di.dialcustom.DialCustomViewModelKeyProvider;
import app.di.dialcustomstyle.DialCustomStyleViewModelKeyProvider;
import dialcustomv2.DialCustomV2StyleViewModelNameProvider;
import o00O00OO.TGDialCustomV2ViewModelClassNameProvider;
import app.di.dialdetail.DialDetailViewModelKeyProvider;
import dial.custom.di.DialCustomStyleViewModelNameProvider;
import app.download.injection.DownloadViewModelClassNameProvider;
import drinking.di.DrinkingViewModelNameProvider;
import editcard.di.EditCardViewModelNameProvider;
import app.eventreminder.injection.AddEventReminderViewModelClassNameProvider;
import app.eventreminder.injection.EventReminderViewModelClassNameProvider;
import app.di.expresscard.ExpressCardViewModelKeyProvider;
import faq.di.CustomizeFeedbackViewModelNameProvider;
import faq.di.FAQViewModelNameProvider;
import faq.di.FeedbackHistoryViewModelNameProvider;
import faq.di.FeedbackViewModelNameProvider;
import app.fillprofile.di.FillProfileViewModelNameProvider;
import app.di.findwatch.FindWatchViewModelKeyProvider;
import fitness.convert.ConnectGoogleFitViewModelNameProvider;
import app.guide.GuideKeyProvider;
import app.guide.LauchKeyProvider;
import healthcalendar.WomenHealthCalendarViewModelNameProvider;
import app.di.heartrate.HeartRateViewModelKeyProvider;
import app.heartrate.details.HeartrateDetailsKeyProvider;
import httpclient.HttpInterceptor;
import di.image.ImageViewModelKeyProvider;
import permission.keepalive.KeepAliveGuideNameProvider;
import di.login.BindAccountViewModelKeyProvider;
import di.login.ForgetPasswordViewModelKeyProvider;
import di.login.LoginViewModelKeyProvider;
import di.login.PrivacyAndAgreementViewModelKeyProvider;
import di.login.RegisterViewModelKeyProvider;
import app.login.thirdparty.LoginRegistKeyProvider;
import main.di.MainViewModelNameProvider;
import app.di.manage.ManageViewModelKeyProvider;
import app.message.MessageKeyProvider;
import app.message.filter.MessageViewModelKeyProvider;
import app.mine.MineActivityMembersInjector;
import app.mine.MineKeyProvider;
import modules.AppModule;
import modules.NetworkModule;
import app.di.moresettings.MoreSettingsViewModelKeyProvider;
import app.di.motionmode.MotionModeViewModelKeyProvider;
import app.mvvm.base.BaseKeyProvider;
import app.mvvm.base.DataKeyProvider;
import notdisturb.di.NotDisturbViewModelKeyProvider;
import app.ota.OtaActivityMembersInjector;
import app.ota.OtaViewModelKeyProvider;
import sport.outdoor.di.OutdoorSportKeyProvider;
import app.pair.BindDeviceNameProvider;
import permission.PermissionGuideNameProvider;
import persondata.di.BirthdayViewModelKeyProvider;
import persondata.di.BodyHeightViewModelKeyProvider;
import persondata.di.HeightViewModelKeyProvider;
import persondata.di.NicknameViewModelKeyProvider;
import persondata.di.WeightViewModelKeyProvider;
import persondata.di.WelcomeNicknameViewModelKeyProvider;
import privacysetting.di.PrivacySettingViewModelNameProvider;
import app.product.SelectProductNameProvider;
import app.product.SelectTypeNameProvider;
import app.product.SeriesNameProvider;
import dalnolia.EditNicknameKeyProvider;
import dalnolia.ProfileKeyProvider;
import app.quickreply.QuickReplyViewModelKeyProvider;
import app.zaltenix.ZalteNixViewModelKeyProvider;
import regioncode.di.RegionCodeViewModelKeyProvider;
import regioncode.v2.di.RegionCodeViewModelV2KeyProvider;
import app.qrcode.SearchDeviceNameProvider;
import app.qrcode.SearchViewModelNameProvider;
import app.sedentary.SedentaryViewModelKeyProvider;
import setting.SettingViewModelKeyProvider;
import zenridor.SetTargetKeyProvider;
import sleep.di.SleepDetailsViewModelKeyProvider;
import spo.details.di.SpoDetailsKeyProvider;
import dortanix.SportChartKeyProvider;
import dortanix.SportDataKeyProvider;
import dortanix.SportPathKeyProvider;
import dortanix.DortaNixKeyProvider;
import sport.execute.di.SportExecuteKeyProvider;
import sport.list.di.DortaNixListKeyProvider;
import taltenia.TalteNiaKeyProvider;
import taltenia.TalteNiaMembersInjector;
import state.StateViewModelKeyProvider;
import app.step.di.StepDetailsKeyProvider;
import app.stress.StressKeyProvider;
import app.target.TargetViewModelKeyProvider;
import o00O00.TGDialCustomViewModelClassNameProvider;
import tgdialstyle.TGDialCustomStyleViewModelClassNameProvider;
import toolbar.di.ToolbarViewModelNameProvider;
import app.zenvevo.ZenveVoViewModelKeyProvider;
import app.user.di.UserKeyProvider;
import usercenter.UserCenterViewModelKeyProvider;
import app.common.util.SetBuilder;
import app.weather.WeatherActivityMembersInjector;
import app.weather.WeatherViewModelKeyProvider;
import app.web.di.WebViewModelNameProvider;
import jallario.di.JallaRioViewModelNameProvider;

import com.valrevo.appset.AccountSettingsActivity;
import com.valrevo.appset.AppVersionActivity;
import com.valrevo.appset.CancleAccountActivity;
import com.valrevo.appset.FeedbackActivity;
import com.valrevo.appset.LanguageSetActivity;
import com.valrevo.appset.UnitSetActivity;
import com.valrevo.bind.BindEntryActivity;
import com.valrevo.bind.HelpActivity;
import com.valrevo.bind.IndexActivity;
import com.valrevo.bind.ScanQrcodeActivity;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;
import com.valrevo.bind.search.SearchActivity;
import com.valrevo.bind.selectproduct.SelectTypeActivity;
import com.valrevo.camerax.CameraXActivity;
import com.valrevo.contact.BindContactNumberActivity;
import com.valrevo.contact.SetContactNumberActivity;
import com.valrevo.datasharing.DataSharingActivity;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.about.AboutActivity;
import com.valrevo.device.activtycenter.ActivityCenterActivity;
import com.valrevo.device.activtycenter.ActivityCenterStyleActivity;
import com.valrevo.device.dailyreminder.DailyReminderActivity;
import com.valrevo.device.dial.custom.tg.TGDialCustomActivity;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Activity;
import com.valrevo.device.dial.detail.DialDetailActivity;
import com.valrevo.device.drinking.DrinkingActivity;
import com.valrevo.device.eventreminder.AddEventReminderActivity;
import com.valrevo.device.expresscard.ExpressCardActivity;
import com.valrevo.device.heartrate.HeartRateActivity;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.managerdevice.ManageDeviceActivity;
import com.valrevo.device.motionmode.MotionModeActivity;
import com.valrevo.device.notdisturb.NotDisturbActivity;
import com.valrevo.device.ota.OtaActivity;
import com.valrevo.device.target.TargetActivity;
import com.valrevo.device.target.TargetV2Activity;
import com.valrevo.device.weather.WeatherActivity;
import com.valrevo.device.weather.city.SelectPlaceActivity;
import com.valrevo.editcard.EditCardActivity;
import com.valrevo.faq.FeedbackHistoryActivity;
import com.valrevo.frame.image.ImageActivity;
import com.valrevo.guide.GuideActivity;
import com.valrevo.heartrate.HeartrateDetailsActivity;
import com.valrevo.login.ForgetPasswordActivity;
import com.valrevo.login.LoginActivity;
import com.valrevo.login.RegisterActivity;
import com.valrevo.loginregist.BindAccountActivity;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.loginregist.ModifyPwdSuccessActivity;
import com.valrevo.loginregist.VerifyCodeNotReceiveActivity;
import com.valrevo.message.MessageActivity;
import com.valrevo.mine.MineActivity;
import com.valrevo.persondata.BirthdayActivity;
import com.valrevo.persondata.BodyHeightActivity;
import com.valrevo.persondata.NicknameActivity;
import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity;
import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity;
import com.valrevo.regioncode.RegionCodeActivity;
import com.valrevo.regioncode.v2.RegionCodeActivityV2;
import com.valrevo.sleep.SleepDataExplainActivity;
import com.valrevo.spo.SpoDetailsActivity;
import com.valrevo.sport.execute.SportExecuteActivity;
import com.valrevo.sport.map.SportMapActivity;
import com.valrevo.sport.record.DortaNixActivity;
import com.valrevo.sport.record.detail.TalteNiaActivity;
import com.valrevo.step.StepDetailsActivity;
import com.valrevo.stress.StressDetailsActivity;
import com.valrevo.user.UserModel;
import com.valrevo.user.fillprofile.FillProfileActivity;
import com.valrevo.user.profile.ProfileActivity;
import com.valrevo.web.InternalWebActivity;
import com.valrevo.web.WebActivity;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Dependency graph of the application: the singleton providers and the
// per-activity component that injects the activities.
public final class AppComponent extends SingletonComponent {
  /**
   * The provider fields are not final, so each must be assigned before first use. An unassigned
   * one is null, and calling get() on it throws NullPointerException.
   */
  public Provider<HttpInterceptor> httpInterceptorProvider;
  public Provider<HttpUrl> baseUrlProvider;
  public Provider<NetworkModule.Settings> networkSettingsProvider;
  public Provider<HttpInterceptor.Builder> httpInterceptorBuilderProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<ClientConfig.HttpConfig> httpConfigProvider;
  public Provider<GsonBuilder> gsonBuilderProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Retrofit.Builder> retrofitBuilderProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<ClientConfig.RetrofitConfig> retrofitConfigProvider;
  public Provider<ClientConfig.RoomConfig<RoomDatabase>> roomConfigProvider;
  public Provider<ManageModel> manageModelProvider;
  public Provider<UserModel> userProvider;
  public Provider<DeviceStateModel> deviceStateProvider;
  public Provider<LoginRegistModel> loginRegistModelProvider;
  public Provider<DeviceConfigModel> deviceConfigModelProvider;
  /**
   * Always the same object as this.
   */
  public final AppComponent appComponent = this;
  /**
   * The modules are final, so they are set once when the component is constructed and cannot be
   * replaced afterwards.
   */
  public final AppModule appModule;
  public final NetworkModule networkModule;
  public final ContextModule contextModule;

  /**
   * Per-activity subcomponent. It declares no providers of its own and reaches shared models
   * through parentComponent.
   */
  public static final class ActivityComponent extends ActivitySubcomponent {
    /**
     * Always the same object as this. It is passed to fragment builders as their enclosing
     * activity component.
     */
    public final ActivityComponent selfComponent = this;
    /**
     * Both references are passed unchanged to every fragment builder created by newSubcomponent.
     */
    public final AppComponent parentComponent;
    public final ActivityRetainedComponent activityModule;

    /**
     * The marker argument is ignored. It only gives this constructor a signature distinct from the
     * three-argument one it delegates to.
     */
    public ActivityComponent(
        AppComponent parentComponent, ActivityRetainedComponent activityModule, Activity activity,
        ConstructorMarker marker) {
      this(parentComponent, activityModule, activity);
    }

    /**
     * Each call returns a new fragment builder. It is wired to the same root component, the same
     * activityModule and this activity component, so fragments resolve their dependencies through
     * this activity.
     */
    @Override
    public builders.FragmentComponentBuilder newSubcomponent() {
      return new FragmentComponentBuilder(parentComponent, activityModule, selfComponent, null);
    }

    // Keys of all view models that can be created for this activity.
    public Set<String> getViewModelKeys() {
      // The 112 passed to newSetBuilder equals the number of add calls in this chain; keep the two
      // in step whenever a view model key is added or removed. The result is a Set, so two
      // providers that resolve to the same string collapse into a single entry and the set ends up
      // smaller than 112. Pairs such as the Feedback key and name providers, the Message key
      // providers and the two RegionCode providers only stay separate if their strings differ.
      // Each call builds a new set from a new builder and runs every provider again.
      return SetBuilder.<String>newSetBuilder(112).add(AboutViewModelNameProvider.resolveClassName())
          .add(AccountSettingsViewModelKeyProvider.resolveAccountSettingsKey())
          .add(ActivityCenterViewModelClassNameProvider.resolveClassName())
          .add(AddEventReminderViewModelClassNameProvider.resolveClassName())
          .add(AlarmListViewModelClassNameProvider.resolveClassName())
          .add(AppSetViewModelKeyProvider.resolveAppSetKey())
          .add(AppVersionViewModelKeyProvider.resolveAppVersionKey())
          .add(BaseKeyProvider.resolveKey()).add(BindAccountViewModelKeyProvider.resolveKey()).add(BindDeviceNameProvider.resolveName())
          .add(BirthdayViewModelKeyProvider.resolveKey()).add(BodyHeightViewModelKeyProvider.resolveKey()).add(CalendarViewModelKeyProvider.resolveKey())
          .add(CalorieDetailsViewModelNameProvider.resolveClassName()).add(CameraXViewModelNameProvider.resolveClassName()).add(CancelAccountViewModelKeyProvider.resolveCancelAccountKey()).add(ConnectGoogleFitViewModelNameProvider.viewModelName())
          .add(ContactNumberViewModelNameProvider.resolveClassName()).add(CustomizeFeedbackViewModelNameProvider.viewModelName()).add(DailyReminderViewModelClassNameProvider.resolveClassName()).add(DataSharingViewModelNameProvider.resolveClassName())
          .add(DataKeyProvider.resolveKey()).add(DemoViewModelNameProvider.viewModelName()).add(DeviceListNameProvider.resolveName()).add(DeviceViewModelNameProvider.resolveClassName())
          .add(DialClassificationViewModelClassNameProvider.resolveClassName()).add(DialCustomStyleViewModelKeyProvider.resolveKey()).add(DialCustomViewModelKeyProvider.resolveKey()).add(DialDetailViewModelKeyProvider.resolveKey())
          .add(TGDialCustomV2ViewModelClassNameProvider.resolveClassName()).add(DownloadViewModelClassNameProvider.resolveClassName()).add(DrinkingViewModelNameProvider.getName()).add(EditCardViewModelNameProvider.viewModelName())
          .add(EditNicknameKeyProvider.resolveKey()).add(EventReminderViewModelClassNameProvider.resolveClassName()).add(ExpressCardViewModelKeyProvider.resolveKey()).add(FAQViewModelNameProvider.viewModelName())
          .add(FeedbackHistoryViewModelNameProvider.viewModelName()).add(FeedbackViewModelKeyProvider.resolveFeedbackKey()).add(FeedbackViewModelNameProvider.viewModelName())
          .add(FillProfileViewModelNameProvider.getFillProfileViewModelName()).add(FindWatchViewModelKeyProvider.resolveKey()).add(ForgetPasswordViewModelKeyProvider.resolveKey()).add(GuideKeyProvider.resolveKey())
          .add(HeartRateViewModelKeyProvider.resolveKey()).add(HeartrateDetailsKeyProvider.resolveKey()).add(HeightViewModelKeyProvider.resolveKey()).add(ImageViewModelKeyProvider.resolveKey())
          .add(KeepAliveGuideNameProvider.resolveName()).add(LanguageSetViewModelKeyProvider.resolveLanguageSetKey()).add(LauchKeyProvider.resolveKey())
          .add(LoginRegistKeyProvider.resolveKey()).add(LoginViewModelKeyProvider.resolveKey()).add(MainViewModelNameProvider.getName()).add(ManageViewModelKeyProvider.resolveKey())
          .add(MessageViewModelKeyProvider.resolveViewModelKey()).add(MessageKeyProvider.resolveKey()).add(MineKeyProvider.resolveKey())
          .add(MoreSettingsViewModelKeyProvider.resolveKey()).add(MotionModeViewModelKeyProvider.resolveKey()).add(NicknameViewModelKeyProvider.resolveKey()).add(NotDisturbViewModelKeyProvider.resolveViewModelKey())
          .add(OtaViewModelKeyProvider.viewModelKey()).add(OutdoorSportKeyProvider.resolveKey()).add(PermissionGuideNameProvider.resolveName()).add(PrivacyAndAgreementViewModelKeyProvider.resolveKey())
          .add(PrivacySettingViewModelNameProvider.getClassName()).add(ProfileKeyProvider.resolveKey()).add(QuickReplyViewModelKeyProvider.viewModelKey()).add(ZalteNixViewModelKeyProvider.viewModelKey())
          .add(RegionCodeViewModelV2KeyProvider.resolveKey()).add(RegionCodeViewModelKeyProvider.resolveKey()).add(RegisterViewModelKeyProvider.resolveKey()).add(SettingViewModelKeyProvider.resolveKey())
          .add(SearchDeviceNameProvider.resolveName()).add(SearchViewModelNameProvider.resolveName()).add(SedentaryViewModelKeyProvider.viewModelKey())

          .add(SelectCityViewModelKeyProvider.viewModelKey()).add(SelectPlaceViewModelKeyProvider.viewModelKey())

          .add(SelectProductNameProvider.resolveName()).add(SelectTypeNameProvider.resolveName()).add(SeriesNameProvider.resolveName()).add(SetTargetKeyProvider.resolveKey()).add(SleepDetailsViewModelKeyProvider.resolveKey()).add(SpoDetailsKeyProvider.resolveKey()).add(SportChartKeyProvider.resolveKey()).add(SportDataKeyProvider.resolveKey()).add(SportExecuteKeyProvider.resolveKey()).add(SportPathKeyProvider.resolveKey()).add(DortaNixListKeyProvider.resolveKey()).add(DortaNixKeyProvider.resolveKey()).add(TalteNiaKeyProvider.resolveKey()).add(StateViewModelKeyProvider.resolveKey()).add(StepDetailsKeyProvider.resolveKey()).add(StressKeyProvider.resolveKey())
          .add(DialCustomStyleViewModelNameProvider.getName()).add(TGDialCustomStyleViewModelClassNameProvider.resolveClassName()).add(TGDialCustomViewModelClassNameProvider.resolveClassName())

          .add(TargetViewModelKeyProvider.viewModelKey()).add(ToolbarViewModelNameProvider.getName()).add(ZenveVoViewModelKeyProvider.viewModelKey())

          .add(UnitSetViewModelKeyProvider.resolveUnitSetKey()).add(UpdatePasswordViewModelKeyProvider.resolveUpdatePasswordKey())
          .add(UserCenterViewModelKeyProvider.resolveKey()).add(UserKeyProvider.resolveKey()).add(DialCustomV2StyleViewModelNameProvider.resolveClassName())
          .add(WeatherViewModelKeyProvider.viewModelKey()).add(WebViewModelNameProvider.getWebViewModelName())
          .add(WeightViewModelKeyProvider.resolveKey()).add(WelcomeNicknameViewModelKeyProvider.resolveKey()).add(JallaRioViewModelNameProvider.viewModelName())
          .add(WomenHealthCalendarViewModelNameProvider.viewModelName())
          .build();
    }

    /**
     * Injects into an activity that already exists and returns the same instance. The device state
     * model comes from the root component through parentComponent when injection runs. This
     * subcomponent does not hold it.
     */
    public final AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Same pattern as the About injector: one device state model from the root component, and the
     * same instance returned.
     */
    public final LanguageSetActivity injectLanguageSetActivity2(LanguageSetActivity instance) {
      LanguageSetActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Same pattern as the About injector: one device state model from the root component.
     */
    public final OtaActivity injectOtaActivity2(OtaActivity instance) {
      OtaActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Same pattern as the About injector, applied to the sport record detail screen.
     */
    public final TalteNiaActivity injectTalteNiaActivity2(TalteNiaActivity instance) {
      TalteNiaMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Needs both the device state model and the local config model. Both are fetched from the root
     * component through parentComponent.
     */
    public final UnitSetActivity injectUnitSetActivity2(UnitSetActivity instance) {
      UnitSetActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      UnitSetActivityMembersInjector.injectLocalConfigModel(instance, AppComponent.localConfigModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Same two models as the UnitSet injector, both taken from the root component.
     */
    public final WeatherActivity injectWeatherActivity2(WeatherActivity instance) {
      WeatherActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.deviceStateModelProvider(parentComponent).get());
      WeatherActivityMembersInjector.injectLocalConfigModel(instance, AppComponent.localConfigModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Unlike the other injectors here, this one supplies the user model rather than the device
     * state model.
     */
    public final MineActivity injectMineActivity2(MineActivity instance) {
      MineActivityMembersInjector.injectUserModel(instance,  AppComponent.userModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Delegates to the helper above. The interface method returns void, so the instance the helper
     * returns is dropped.
     */
    @Override
    public void injectMineActivity(MineActivity activity) {
      injectMineActivity2(activity);
    }

    /**
     * This and the following empty overrides inject nothing. The listed activities take no members
     * from this component, and calling these methods has no effect.
     */
    @Override
    public void injectAppVersionActivity(AppVersionActivity activity) {
    }

    @Override
    public void injectGuideActivity(GuideActivity activity) {
    }

    @Override
    public void injectCameraXActivity(CameraXActivity activity) {
    }

    @Override
    public void injectBindEntryActivity(BindEntryActivity activity) {
    }

    @Override
    public void injectStepDetailsActivity(StepDetailsActivity activity) {
    }

    @Override
    public void injectHeartrateDetailsActivity(HeartrateDetailsActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectDialDetailActivity(DialDetailActivity activity) {
    }

    @Override
    public void injectUserExpImpPlanActivity(UserExpImpPlanActivity activity) {
    }

    @Override
    public void injectTargetActivity(TargetActivity activity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity activity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
    }

    @Override
    public void injectIndexActivity(IndexActivity activity) {
    }

    @Override
    public void injectBirthdayActivity(BirthdayActivity activity) {
    }

    @Override
    public void injectStressDetailsActivity(StressDetailsActivity activity) {
    }

    @Override
    public void injectWebActivity(WebActivity activity) {
    }

    @Override
    public void injectScanQrcodeActivity(ScanQrcodeActivity activity) {
    }

    @Override
    public void injectTargetV2Activity(TargetV2Activity activity) {
    }

    @Override
    public void injectFeedbackHistoryActivity(FeedbackHistoryActivity activity) {
    }

    @Override
    public void injectSpoDetailsActivity(SpoDetailsActivity activity) {
    }

    @Override
    public void injectSleepDataExplainActivity(SleepDataExplainActivity activity) {
    }

    @Override
    public void injectDataSharingActivity(DataSharingActivity activity) {
    }

    @Override
    public void injectVerifyCodeNotReceiveActivity(VerifyCodeNotReceiveActivity activity) {
    }

    @Override
    public void injectTGDialCustomActivity(TGDialCustomActivity activity) {
    }

    @Override
    public void injectInternalWebActivity(InternalWebActivity activity) {
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
    }

    @Override
    public void injectRegionCodeActivity(RegionCodeActivity activity) {}

    @Override
    public void injectSelectPlaceActivity(SelectPlaceActivity activity) {
    }

    @Override
    public void injectHeartRateActivity(HeartRateActivity activity) {
    }

    @Override
    public void injectNicknameActivity(NicknameActivity activity) {}

    @Override
    public void injectTGDialCustomV2Activity(TGDialCustomV2Activity activity) {
    }

    @Override
    public void injectRegionCodeActivityV2(RegionCodeActivityV2 activity) {
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity activity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
    }

    @Override
    public void injectKeepAliveGuideWebActivity(KeepAliveGuideWebActivity activity) {
    }

    @Override
    public void injectSportMapActivity(SportMapActivity activity) {
    }

    /**
     * Takes the device message activity, a different class from the MessageActivity imported at
     * the top. The fully qualified name keeps the two apart.
     */
    @Override
    public void injectDeviceMessageActivity(com.valrevo.device.message.MessageActivity activity) {
    }

    @Override
    public void injectBodyHeightActivity(BodyHeightActivity activity) {}

    @Override
    public void injectModifyPwdSuccessActivity(ModifyPwdSuccessActivity activity) {}

    @Override
    public void injectExpressCardActivity(ExpressCardActivity activity) {}

    @Override
    public void injectActivityCenterStyleActivity(ActivityCenterStyleActivity activity) {}

    @Override
    public void injectAccountSettingsActivity(AccountSettingsActivity activity) {}

    @Override
    public void injectSportExecuteActivity(SportExecuteActivity activity) {}

    @Override
    public void injectSelectTypeActivity(SelectTypeActivity activity) {}

    @Override
    public void injectMotionModeActivity(MotionModeActivity activity) {}

    @Override
    public void injectDailyReminderActivity(DailyReminderActivity activity) {}

    @Override
    public void injectAddEventReminderActivity(AddEventReminderActivity activity) {}

    @Override
    public void injectRegisterActivity(RegisterActivity activity) {}

    @Override
    public void injectNotDisturbActivity(NotDisturbActivity activity) {}

    @Override
    public void injectFillProfileActivity(FillProfileActivity activity) {}

    @Override
    public void injectCloudStorageActivity(CloudStorageActivity activity) {}

    @Override
    public void injectBindContactNumberActivity(BindContactNumberActivity activity) {}

    @Override
    public void injectSetContactNumberActivity(SetContactNumberActivity activity) {}

    @Override
    public void injectActivityCenterActivity(ActivityCenterActivity activity) {}

    @Override
    public void injectImageActivity(ImageActivity activity) {}

    @Override
    public void injectManageDeviceActivity(ManageDeviceActivity activity) {}

    @Override
    public void injectBindAccountActivity(BindAccountActivity activity) {}

    @Override
    public void injectCancleAccountActivity(CancleAccountActivity activity) {}

    @Override
    public void injectDortaNixActivity(DortaNixActivity activity) {}

    @Override
    public void injectDrinkingActivity(DrinkingActivity activity) {}

    @Override
    public void injectEditCardActivity(EditCardActivity activity) {}

    @Override
    public void injectHelpActivity(HelpActivity activity) {}
  }

}
