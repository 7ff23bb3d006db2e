package com.valrevo.frame;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.http.AppVersionModel;
import com.valrevo.appset.http.CancleAccountModel;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.bind.bind.BindModel;
import com.valrevo.bind.devicelist.DeviceListViewModel;
import com.valrevo.calorie.CalorieDetailsModel;
import com.valrevo.calorie.CalorieDetailsViewModel;
import com.valrevo.camerax.CameraXViewModel;
import com.valrevo.config.ConfigModel;
import com.valrevo.contact.ContactNumberModel;
import com.valrevo.contact.ContactNumberViewModel;
import com.valrevo.datasharing.DataSharingModel;
import com.valrevo.datasharing.DataSharingViewModel;
import com.valrevo.device.DeviceModel;
import com.valrevo.device.DeviceViewModel;
import com.valrevo.device.about.AboutViewModel;
import com.valrevo.device.activtycenter.ActivityCenterViewModel;
import com.valrevo.device.alarm.AlarmListModel;
import com.valrevo.device.alarm.AlarmListViewModel;
import com.valrevo.device.dailyreminder.DailyReminderModel;
import com.valrevo.device.dailyreminder.DailyReminderViewModel;
import com.valrevo.device.dial.DialListModel;
import com.valrevo.device.dial.DialListViewModel;
import com.valrevo.device.dial.classification.DialClassificationViewModel;
import com.valrevo.device.dial.custom.zh.DialCustomModel;
import com.valrevo.device.dial.custom.zh.DialCustomViewModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel;
import com.valrevo.device.dial.detail.DialDetailModel;
import com.valrevo.device.dial.detail.DialDetailViewModel;
import com.valrevo.device.drinking.DrinkingModel;
import com.valrevo.device.drinking.DrinkingViewModel;
import com.valrevo.device.eventreminder.AddEventReminderModel;
import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.eventreminder.EventReminderModel;
import com.valrevo.device.eventreminder.EventReminderViewModel;
import com.valrevo.device.expresscard.ExpressCardModel;
import com.valrevo.device.findwatch.FindWatchModel;
import com.valrevo.device.findwatch.FindWatchViewModel;
import com.valrevo.device.heartrate.HeartRateModel;
import com.valrevo.device.heartrate.HeartRateViewModel;
import com.valrevo.device.moresettings.MoreSettingsModel;
import com.valrevo.download.DownloadModel;
import com.valrevo.download.DownloadViewModel;
import com.valrevo.editcard.EditCardViewModel;
import com.valrevo.faq.CustomizeFeedbackModel;
import com.valrevo.faq.CustomizeFeedbackViewModel;
import com.valrevo.faq.FAQModel;
import com.valrevo.faq.FeedbackHistoryViewModel;
import com.valrevo.faq.FeedbackModel;
import com.valrevo.frame.image.ImageViewModel;
import com.valrevo.googlefit.ConnectGoogleFitModel;
import com.valrevo.googlefit.ConnectGoogleFitViewModel;
import com.valrevo.guide.GuideViewModel;
import com.valrevo.heartrate.HeartrateDetailsModel;
import com.valrevo.heartrate.HeartrateDetailsViewModel;
import com.valrevo.login.BindAccountViewModel;
import com.valrevo.login.ForgetPasswordViewModel;
import com.valrevo.login.http.BindAccountModel;
import com.valrevo.login.http.ForgetPasswordModel;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;
import com.valrevo.mvvm.base.DataViewModel;
import com.valrevo.persondata.BodyHeightViewModel;
import com.valrevo.persondata.HeightViewModel;
import com.valrevo.user.fillprofile.FillProfileViewModel;
import com.valrevo.user.profile.EditNicknameViewModel;

import javax.inject.Provider;

import app.network.converter.ConverterConfig;

import app.di2.ApplicationFactory;

import component.BaseAppComponent;

import service.ServiceConfig;
import app.di.ServiceModule;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

// Dependency-injection component that wires the app's models and view models.
public final class AppComponent extends BaseAppComponent {
  public final ServiceModule serviceModule;

  /**
   * Self-reference kept as a field so code handed this component reaches it through the same named
   * field as any other holder.
   */
  public final AppComponent appComponent = this;

  /**
   * Despite its name, this field provides a ConverterConfig, not a service interface.
   */
  public Provider<ConverterConfig> apiService;

  public Provider<ConverterConfig.Builder> apiBuilderProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<HttpUrl> baseUrlProvider;

  public Provider<ServiceConfig.ServiceFactory> apiProviderFactory;

  // Builds each model and view model from the providers of the parent component.
  public static final class ViewModelComponent extends com.valrevo.frame.BaseViewModelComponent {
    /**
     * The nested class is static and so has no implicit outer instance. Every application-level
     * dependency is reached through this field, via AppComponent's static accessors.
     */
    public final AppComponent parentComponent;

    public Provider<AppSetViewModel> appSetViewModelProvider;

    public Provider<AboutViewModel> aboutViewModelProvider;

    public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;

    public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;

    public Provider<BaseViewModel> baseViewModelProvider;

    public Provider<BindAccountViewModel> bindAccountViewModelProvider;

    /**
     * Shared pattern for the view model factories: the Application from the parent's application
     * module comes first, then the models. Each create*Model call builds a new instance, so two
     * view models never share a model built in this class.
     */
    public final AppSetViewModel createAppSetViewModel() {
      return new AppSetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAppSetModel());
    }

    public final ActivityCenterViewModel createActivityCenterViewModel() {
      return new ActivityCenterViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createActivityCenterModel());
    }

    public final AppVersionModel createAppVersionModel() {
      // Models take only the data repository from the parent; the repository comes from the parent
      // provider on each call.
      return new AppVersionModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AlarmListViewModel createAlarmListViewModel() {
      // User model comes before device state model here, while some other constructors take them
      // in the reverse order. Check each constructor's parameter order when adding or moving
      // arguments.
      return new AlarmListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAlarmListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
    }

    public final BindAccountModel createBindAccountModel() {
      return new BindAccountModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    /**
     * Generic model reused by the height, camera, data, device list, edit card and nickname view
     * models. Each call returns a fresh BaseModel, so none of them see another's state.
     */
    public final BaseModel createBaseModel() {
      return new BaseModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AddEventReminderViewModel createAddEventReminderViewModel() {
      return new AddEventReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAddEventReminderModel());
    }

    public final BindAccountViewModel createBindAccountViewModel() {
      return new BindAccountViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBindAccountModel());
    }

    /**
     * Takes a fresh BindModel and a fresh DeviceModel plus four parent-provided models. The order
     * (device state, user, manage, local config) must match the BindDeviceViewModel constructor
     * exactly.
     */
    public final BindDeviceViewModel createBindDeviceViewModel() {
      return new BindDeviceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBindModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getManageModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final BindModel createBindModel() {
      return new BindModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final BodyHeightViewModel createBodyHeightViewModel() {
      return new BodyHeightViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    /**
     * The only view model built here from the Application alone, with no model.
     */
    public final BaseViewModel createBaseViewModel() {
      return new BaseViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)));
    }

    public final CalorieDetailsModel createCalorieDetailsModel() {
      return new CalorieDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CalorieDetailsViewModel createCalorieDetailsViewModel() {
      return new CalorieDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCalorieDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final CameraXViewModel createCameraXViewModel() {
      return new CameraXViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final CancelAccountViewModel createCancelAccountViewModel() {
      // CancelAccountViewModel gets its own DeviceModel, separate from the one any device screen's
      // view model holds.
      return new CancelAccountViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCancleAccountModel(), createDeviceModel());
    }

    public final ConnectGoogleFitViewModel createConnectGoogleFitViewModel() {
      return new ConnectGoogleFitViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createConnectGoogleFitModel());
    }

    public final AppSetModel createAppSetModel() {
      return new AppSetModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CancleAccountModel createCancleAccountModel() {
      return new CancleAccountModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ConfigModel createConfigModel() {
      return new ConfigModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ConnectGoogleFitModel createConnectGoogleFitModel() {
      return new ConnectGoogleFitModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AddEventReminderModel createAddEventReminderModel() {
      return new AddEventReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ContactNumberModel createContactNumberModel() {
      return new ContactNumberModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ContactNumberViewModel createContactNumberViewModel() {
      return new ContactNumberViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createContactNumberModel());
    }

    public final AlarmListModel createAlarmListModel() {
      return new AlarmListModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CustomizeFeedbackModel createCustomizeFeedbackModel() {
      return new CustomizeFeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CustomizeFeedbackViewModel createCustomizeFeedbackViewModel() {
      return new CustomizeFeedbackViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCustomizeFeedbackModel());
    }

    public final DailyReminderModel createDailyReminderModel() {
      return new DailyReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DataSharingModel createDataSharingModel() {
      return new DataSharingModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DailyReminderViewModel createDailyReminderViewModel() {
      return new DailyReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDailyReminderModel());
    }

    public final DataSharingViewModel createDataSharingViewModel() {
      return new DataSharingViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDataSharingModel());
    }

    public final DataViewModel createDataViewModel() {
      return new DataViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    /**
     * Unlike the other models, DeviceModel also takes the Application. It is created anew inside
     * every view model factory that needs it, so the bind, cancel account, device, dial detail,
     * drinking and heart rate view models each hold a distinct DeviceModel.
     */
    public final DeviceModel createDeviceModel() {
      return new DeviceModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DeviceListViewModel createDeviceListViewModel() {
      return new DeviceListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final DeviceViewModel createDeviceViewModel() {
      // Besides device data, the device view model also needs a DialListModel. That instance is
      // independent of the one created for the dial list and dial classification view models.
      return new DeviceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDeviceModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), createDialListModel());
    }

    public final DialClassificationViewModel createDialClassificationViewModel() {
      return new DialClassificationViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final DialCustomStyleModel createDialCustomStyleModel() {
      return new DialCustomStyleModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DialCustomModel createDialCustomModel() {
      return new DialCustomModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DialCustomStyleViewModel createDialCustomStyleViewModel() {
      return new DialCustomStyleViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialCustomStyleModel());
    }

    public final DialCustomViewModel createDialCustomViewModel() {
      // The DownloadModel passed here is built separately from the one given to DownloadViewModel,
      // so download state is not shared between the two.
      return new DialCustomViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialCustomModel(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DialDetailModel createDialDetailModel() {
      return new DialDetailModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DownloadViewModel createDownloadViewModel() {
      return new DownloadViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDownloadModel());
    }

    public final DialListModel createDialListModel() {
      return new DialListModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    /**
     * Device state is passed before the user model here, the opposite of the alarm and dial list
     * factories.
     */
    public final DialDetailViewModel createDialDetailViewModel() {
      return new DialDetailViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialDetailModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DialListViewModel createDialListViewModel() {
      return new DialListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final DownloadModel createDownloadModel() {
      return new DownloadModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DrinkingViewModel createDrinkingViewModel() {
      // Same parameter shape as the heart rate factory: fresh feature model, fresh DeviceModel,
      // then device state, device config, local config and user models in that order.
      return new DrinkingViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDrinkingModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DrinkingModel createDrinkingModel() {
      return new DrinkingModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final EditCardViewModel createEditCardViewModel() {
      // Edit card gets the generic BaseModel plus device state, and no feature-specific model.
      return new EditCardViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
    }

    public final EventReminderModel createEventReminderModel() {
      return new EventReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final EditNicknameViewModel createEditNicknameViewModel() {
      return new EditNicknameViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final EventReminderViewModel createEventReminderViewModel() {
      return new EventReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createEventReminderModel());
    }

    public final ExpressCardModel createExpressCardModel() {
      return new ExpressCardModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final MoreSettingsModel createMoreSettingsModel() {
      return new MoreSettingsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final GuideViewModel createGuideViewModel() {
      return new GuideViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createGuideModel());
    }

    /**
     * This is the faq package's FeedbackModel, named by the import. A second class with the same
     * simple name lives in the appset http package.
     */
    public final FeedbackModel createFeedbackModel() {
      return new FeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final FeedbackHistoryViewModel createFeedbackHistoryViewModel() {
      return new FeedbackHistoryViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFeedbackHistoryModel());
    }

    public final FAQModel createFAQModel() {
      return new FAQModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    /**
     * Fully qualified because the simple name FeedbackModel already refers to the faq class in
     * this file.
     */
    public final com.valrevo.appset.http.FeedbackModel createHttpFeedbackModel() {
      return new com.valrevo.appset.http.FeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    /**
     * FeedbackViewModel is wired to the appset http FeedbackModel, not the faq one. Swapping the
     * two would change which backend model the feedback screen uses.
     */
    public final FeedbackViewModel createFeedbackViewModel() {
      return new FeedbackViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHttpFeedbackModel());
    }

    public final FillProfileViewModel createFillProfileViewModel() {
      // Fill profile receives only the parent's user model and no model created in this class.
      return new FillProfileViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final FindWatchModel createFindWatchModel() {
      return new FindWatchModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ForgetPasswordModel createForgetPasswordModel() {
      return new ForgetPasswordModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final FindWatchViewModel createFindWatchViewModel() {
      return new FindWatchViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFindWatchModel());
    }

    public final ForgetPasswordViewModel createForgetPasswordViewModel() {
      return new ForgetPasswordViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createForgetPasswordModel());
    }

    public final HeartRateViewModel createHeartRateViewModel() {
      // Mirrors the drinking factory's argument order. Any change to the shared trailing
      // parameters has to be made in both places.
      return new HeartRateViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHeartRateModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final HeartRateModel createHeartRateModel() {
      return new HeartRateModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final HeartrateDetailsModel createHeartrateDetailsModel() {
      return new HeartrateDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final HeartrateDetailsViewModel createHeartrateDetailsViewModel() {
      // The heart rate details screen pairs its own details model with the parent's user model, as
      // the calorie details factory does.
      return new HeartrateDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHeartrateDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final ImageViewModel createImageViewModel() {
      return new ImageViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createImageModel());
    }

    public final HeightViewModel createHeightViewModel() {
      // Height and body height view models both take a fresh BaseModel, so edits on one screen do
      // not show up in the other's model.
      return new HeightViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }
  }
}
