package com.valrevo.frame;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.LanguageSetViewModel;
import com.valrevo.appset.UnitSetViewModel;
import com.valrevo.appset.UpdatePasswordViewModel;
import com.valrevo.bind.devicelist.DeviceListViewModel;
import com.valrevo.bind.permission.PermissionGuideViewModel;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel;
import com.valrevo.bind.search.SearchDeviceViewModel;
import com.valrevo.bind.search.SearchViewModel;
import com.valrevo.bind.selectproduct.SelectProductViewModel;
import com.valrevo.bind.selectproduct.SelectTypeViewModel;
import com.valrevo.bind.selectproduct.SeriesViewModel;
import com.valrevo.calorie.CalorieDetailsViewModel;
import com.valrevo.camerax.CameraXViewModel;
import com.valrevo.contact.ContactNumberViewModel;
import com.valrevo.datasharing.DataSharingViewModel;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.DeviceViewModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.dailyreminder.DailyReminderViewModel;
import com.valrevo.device.dial.DialListViewModel;
import com.valrevo.device.dial.WatchDialViewModel;
import com.valrevo.device.dial.classification.DialClassificationViewModel;
import com.valrevo.device.dial.custom.my.WallpaperDialViewModel;
import com.valrevo.device.dial.custom.tg.TGDialCustomViewModel;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel;
import com.valrevo.device.dial.custom.zh.DialCustomViewModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel;
import com.valrevo.device.dial.detail.DialDetailViewModel;
import com.valrevo.device.drinking.DrinkingViewModel;
import com.valrevo.device.eventreminder.EventReminderViewModel;
import com.valrevo.device.expresscard.ExpressCardViewModel;
import com.valrevo.device.findwatch.FindWatchViewModel;
import com.valrevo.device.heartrate.HeartRateViewModel;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.manage.ManageViewModel;
import com.valrevo.device.moresettings.MoreSettingsViewModel;
import com.valrevo.device.motionmode.MotionModeViewModel;
import com.valrevo.device.zaltenix.ZalteNixViewModel;
import com.valrevo.device.sedentary.SedentaryViewModel;
import com.valrevo.device.target.TargetViewModel;
import com.valrevo.device.zenvevo.ZenveVoViewModel;
import com.valrevo.device.weather.WeatherViewModel;
import com.valrevo.device.weather.city.SelectPlaceViewModel;
import com.valrevo.device.jallario.WonmanHealthViewModel;
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2;
import com.valrevo.download.DownloadViewModel;
import com.valrevo.editcard.EditCardViewModel;
import com.valrevo.faq.CustomizeFeedbackViewModel;
import com.valrevo.faq.FAQViewModel;
import com.valrevo.faq.FeedbackHistoryViewModel;
import com.valrevo.frame.calendar.CalendarViewModel;
import com.valrevo.frame.image.ImageViewModel;
import com.valrevo.frame.toobar.ToolbarViewModel;
import com.valrevo.googlefit.ConnectGoogleFitViewModel;
import com.valrevo.guide.GuideViewModel;
import com.valrevo.guide.LauchViewModel;
import com.valrevo.heartrate.HeartrateDetailsViewModel;
import com.valrevo.login.ForgetPasswordViewModel;
import com.valrevo.login.LoginViewModel;
import com.valrevo.login.PrivacyAndAgreementViewModel;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainViewModel;
import com.valrevo.message.MessageViewModel;
import com.valrevo.mine.MineViewModel;
import com.valrevo.mvvm.base.DataViewModel;
import com.valrevo.persondata.BodyHeightViewModel;
import com.valrevo.persondata.HeightViewModel;
import com.valrevo.persondata.NicknameViewModel;
import com.valrevo.persondata.WeighttViewModel;
import com.valrevo.persondata.WelcomeNicknameViewModel;
import com.valrevo.privacysetting.PrivacySettingViewModel;
import com.valrevo.regioncode.RegionCodeViewModel;
import com.valrevo.sleep.SleepDetailsViewModel;
import com.valrevo.spo.SpoDetailsViewModel;
import com.valrevo.sport.execute.SportExecuteViewModel;
import com.valrevo.sport.list.DortaNixListViewModel;
import com.valrevo.sport.outdoor.OutdoorSportViewModel;
import com.valrevo.sport.record.SportChartViewModel;
import com.valrevo.sport.record.SportDataViewModel;
import com.valrevo.sport.record.SportPathViewModel;
import com.valrevo.sport.record.DortaNixViewModel;
import com.valrevo.sport.target.SetTargetViewModel;
import com.valrevo.state.StateViewModel;
import com.valrevo.step.StepDetailsViewModel;
import com.valrevo.stress.StressViewModel;
import com.valrevo.user.UserModel;
import com.valrevo.user.UserViewModel;
import com.valrevo.user.fillprofile.FillProfileViewModel;
import com.valrevo.user.profile.EditNicknameViewModel;
import com.valrevo.user.profile.ProfileViewModel;
import com.valrevo.web.WebViewModel;

import javax.inject.Provider;

import config.NetworkConfig;

import inject.AppStateStore;

import retrofit2.Retrofit;

/**
 * This class holds app-wide dependencies as javax.inject Providers, so each object is obtained
 * only when get() is called on its Provider, not when this component is created. The fields are
 * public, non-final and have no initializer, so each starts out null. Each one must be assigned
 * before get() is called on it, otherwise that call throws NullPointerException.
 */
public final class AppComponent extends component.BaseAppComponent {
    public Provider<Gson> gsonProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<NetworkConfig.Config> configProvider;
    /**
     * RoomConfig is parameterized with the base RoomDatabase type. Code that calls get() therefore
     * sees only RoomDatabase members unless it casts to a concrete database class.
     */
    public Provider<NetworkConfig.RoomConfig<RoomDatabase>> roomDatabaseProvider;
    public Provider<ManageModel> manageModel;
    public Provider<UserModel> userModel;
    public Provider<AppStateStore> appStateStore;
    public Provider<DeviceStateModel> deviceStateModel;
    public Provider<LocalConfigModel> localConfigModel;
    public Provider<LoginRegistModel> loginRegistModel;
    public Provider<DeviceConfigModel> deviceConfigModel;

    /**
     * Because this class is static, its instances hold no reference to an enclosing AppComponent.
     * It keeps one Provider per view model. As with the outer fields, every Provider stays null
     * until something assigns it.
     */
    public static final class ViewModelComponent extends com.valrevo.frame.BaseViewModelComponent {
        public Provider<BodyHeightViewModel> bodyHeightViewModel;
        public Provider<CalendarViewModel> calendarViewModel;
        public Provider<CameraXViewModel> cameraXViewModel;
        public Provider<CalorieDetailsViewModel> calorieDetailsViewModel;
        public Provider<CancelAccountViewModel> cancelAccountViewModel;
        public Provider<DataSharingViewModel> dataSharingViewModel;
        public Provider<ContactNumberViewModel> contactNumberViewModel;
        public Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModel;
        public Provider<CustomizeFeedbackViewModel> customizeFeedbackViewModel;
        public Provider<DailyReminderViewModel> dailyReminderViewModel;
        /**
         * DemoViewModel has no import because it lives in com.valrevo.frame, the same package as
         * this file. If either one moves to another package, an import has to be added here.
         */
        public Provider<DemoViewModel> demoViewModel;
        public Provider<DataViewModel> dataViewModel;
        public Provider<DeviceListViewModel> deviceListViewModel;
        public Provider<DialClassificationViewModel> dialClassificationViewModel;
        public Provider<DeviceViewModel> deviceViewModel;
        public Provider<DialCustomStyleViewModel> dialCustomStyleViewModel;
        public Provider<DialCustomViewModel> dialCustomViewModel;
        public Provider<FeedbackViewModel> feedbackViewModel;
        public Provider<DrinkingViewModel> drinkingViewModel;
        public Provider<DialDetailViewModel> dialDetailViewModel;
        public Provider<DialListViewModel> dialListViewModel;
        public Provider<DownloadViewModel> downloadViewModel;
        public Provider<EditCardViewModel> editCardViewModel;
        public Provider<EditNicknameViewModel> editNicknameViewModel;
        public Provider<ExpressCardViewModel> expressCardViewModel;
        public Provider<EventReminderViewModel> eventReminderViewModel;
        public Provider<FAQViewModel> faqViewModel;
        public Provider<FeedbackHistoryViewModel> feedbackHistoryViewModel;
        public Provider<ForgetPasswordViewModel> forgetPasswordViewModel;
        public Provider<FillProfileViewModel> fillProfileViewModel;
        /**
         * This is written fully qualified because the simple name FeedbackViewModel already means
         * the com.valrevo.appset type through its import. Java rejects two single-type imports
         * with the same simple name, so the faq one cannot be imported as well. The field name
         * faqFeedbackViewModel keeps the two apart.
         */
        public Provider<com.valrevo.faq.FeedbackViewModel> faqFeedbackViewModel;
        public Provider<FindWatchViewModel> findWatchViewModel;
        public Provider<GuideViewModel> guideViewModelProvider;
        public Provider<HeartrateDetailsViewModel> heartrateDetailsViewModel;
        public Provider<HeightViewModel> heightViewModel;
        public Provider<ImageViewModel> imageViewModel;
        public Provider<KeepAliveGuideViewModel> keepAliveGuideViewModel;
        public Provider<LanguageSetViewModel> languageSetViewModel;
        public Provider<LauchViewModel> lauchViewModelProvider;
        public Provider<LoginRegistViewModel> loginRegistViewModel;
        public Provider<LoginViewModel> loginViewModel;
        public Provider<MainViewModel> mainViewModel;
        public Provider<ManageViewModel> manageViewModel;
        public Provider<MessageViewModel> messageViewModel;
        /**
         * This is fully qualified because MessageViewModel already resolves to
         * com.valrevo.message.MessageViewModel through the import. This field holds the
         * com.valrevo.device.message type instead.
         */
        public Provider<com.valrevo.device.message.MessageViewModel> deviceMessageViewModel;
        public Provider<MineViewModel> mineViewModel;
        public Provider<MoreSettingsViewModel> moreSettingsViewModel;
        public Provider<DortaNixViewModel> dortaNixViewModel;
        public Provider<SeriesViewModel> seriesViewModel;
        public Provider<SelectPlaceViewModel> selectPlaceViewModel;
        public Provider<SelectProductViewModel> selectProductViewModel;
        public Provider<SelectTypeViewModel> selectTypeViewModel;
        public Provider<SleepDetailsViewModel> sleepDetailsViewModel;
        public Provider<SetTargetViewModel> setTargetViewModel;
        public Provider<SpoDetailsViewModel> spoDetailsViewModel;
        public Provider<SportChartViewModel> sportChartViewModel;
        public Provider<SportDataViewModel> sportDataViewModel;
        public Provider<SportPathViewModel> sportPathViewModel;
        public Provider<DortaNixListViewModel> dortaNixListViewModel;
        public Provider<TGDialCustomViewModel> tgDialCustomViewModel;
        public Provider<StressViewModel> stressViewModel;
        /**
         * The name clashes here too: DortaNixViewModel resolves to the
         * com.valrevo.sport.record type through its import. The type from the detail package is
         * therefore spelled out in full and stored under talteNiaViewModel.
         */
        public Provider<com.valrevo.sport.record.detail.DortaNixViewModel> talteNiaViewModel;
        public Provider<TGDialCustomStyleViewModel> tgDialCustomStyleViewModel;
        public Provider<ToolbarViewModel> toolbarViewModel;
        public Provider<TargetViewModel> targetViewModel;
        public Provider<ZenveVoViewModel> zenveVoViewModelProvider;
        public Provider<UnitSetViewModel> unitSetViewModelProvider;
        public Provider<UserViewModel> userViewModelProvider;
        public Provider<UpdatePasswordViewModel> updatePasswordViewModelProvider;
        public Provider<WallpaperDialViewModel> wallpaperDialViewModelProvider;
        public Provider<WeighttViewModel> weighttViewModelProvider;

        // Static accessors that build each view model through the given component.

        public static CalorieDetailsViewModel getCalorieDetailsViewModel(ViewModelComponent component) {
            return component.createCalorieDetailsViewModel();
        }

        public static CameraXViewModel getCameraXViewModel(ViewModelComponent component) {
            return component.createCameraXViewModel();
        }

        public static ConnectGoogleFitViewModel getConnectGoogleFitViewModel(ViewModelComponent component) {
            return component.createConnectGoogleFitViewModel();
        }

        public static CancelAccountViewModel getCancelAccountViewModel(ViewModelComponent component) {
            return component.createCancelAccountViewModel();
        }

        public static ContactNumberViewModel getContactNumberViewModel(ViewModelComponent component) {
            return component.createContactNumberViewModel();
        }

        public static DemoViewModel getDemoViewModel(ViewModelComponent component) {
            return component.createDemoViewModel();
        }

        public static DailyReminderViewModel getDailyReminderViewModel(ViewModelComponent component) {
            return component.createDailyReminderViewModel();
        }

        public static CustomizeFeedbackViewModel getCustomizeFeedbackViewModel(ViewModelComponent component) {
            return component.createCustomizeFeedbackViewModel();
        }

        public static DataSharingViewModel getDataSharingViewModel(ViewModelComponent component) {
            return component.createDataSharingViewModel();
        }

        public static DataViewModel getDataViewModel(ViewModelComponent component) {
            return component.createDataViewModel();
        }

        public static DeviceViewModel getDeviceViewModel(ViewModelComponent component) {
            return component.createDeviceViewModel();
        }

        public static DeviceListViewModel getDeviceListViewModel(ViewModelComponent component) {
            return component.createDeviceListViewModel();
        }

        public static DialClassificationViewModel getDialClassificationViewModel(ViewModelComponent component) {
            return component.createDialClassificationViewModel();
        }

        /**
         * This returns the type from the dial.custom.zh package. The similarly named
         * TGDialCustomViewModel from dial.custom.tg has its own accessor.
         */
        public static DialCustomViewModel getDialCustomViewModel(ViewModelComponent component) {
            return component.createDialCustomViewModel();
        }

        public static DialCustomStyleViewModel getDialCustomStyleViewModel(ViewModelComponent component) {
            return component.createDialCustomStyleViewModel();
        }

        public static DialDetailViewModel getDialDetailViewModel(ViewModelComponent component) {
            return component.createDialDetailViewModel();
        }

        public static DialListViewModel getDialListViewModel(ViewModelComponent component) {
            return component.createDialListViewModel();
        }

        public static FillProfileViewModel getFillProfileViewModel(ViewModelComponent component) {
            return component.createFillProfileViewModel();
        }

        public static EditNicknameViewModel getEditNicknameViewModel(ViewModelComponent component) {
            return component.createEditNicknameViewModel();
        }

        public static DownloadViewModel getDownloadViewModel(ViewModelComponent component) {
            return component.createDownloadViewModel();
        }

        public static DrinkingViewModel getDrinkingViewModel(ViewModelComponent component) {
            return component.createDrinkingViewModel();
        }

        public static EditCardViewModel getEditCardViewModel(ViewModelComponent component) {
            return component.createEditCardViewModel();
        }

        public static EventReminderViewModel getEventReminderViewModel(ViewModelComponent component) {
            return component.createEventReminderViewModel();
        }

        public static ExpressCardViewModel getExpressCardViewModel(ViewModelComponent component) {
            return component.createExpressCardViewModel();
        }

        public static FeedbackHistoryViewModel getFeedbackHistoryViewModel(ViewModelComponent component) {
            return component.createFeedbackHistoryViewModel();
        }

        public static FAQViewModel getFaqViewModel(ViewModelComponent component) {
            return component.createFaqViewModel();
        }

        /**
         * This returns the com.valrevo.appset FeedbackViewModel. The faq type of the same simple
         * name comes from getFaqFeedbackViewModel.
         */
        public static FeedbackViewModel getFeedbackViewModel(ViewModelComponent component) {
            return component.createFeedbackViewModel();
        }

        /**
         * This returns the com.valrevo.faq FeedbackViewModel. getFeedbackViewModel returns the
         * com.valrevo.appset type instead. The two accessors differ only by the Faq prefix, so
         * check the return type before choosing one.
         */
        public static com.valrevo.faq.FeedbackViewModel getFaqFeedbackViewModel(ViewModelComponent component) {
            return component.createFaqFeedbackViewModel();
        }

        /**
         * This returns HeartRateViewModel from com.valrevo.device.heartrate.
         * getHeartrateDetailsViewModel returns a different class from com.valrevo.heartrate.
         */
        public static HeartRateViewModel getHeartRateViewModel(ViewModelComponent component) {
            return component.createHeartRateViewModel();
        }

        public static ForgetPasswordViewModel getForgetPasswordViewModel(ViewModelComponent component) {
            return component.createForgetPasswordViewModel();
        }

        public static FindWatchViewModel getFindWatchViewModel(ViewModelComponent component) {
            return component.createFindWatchViewModel();
        }

        public static GuideViewModel getGuideViewModel(ViewModelComponent component) {
            return component.createGuideViewModel();
        }

        /**
         * This returns HeartrateDetailsViewModel from com.valrevo.heartrate. Do not confuse it
         * with HeartRateViewModel from the device.heartrate package, which getHeartRateViewModel
         * returns.
         */
        public static HeartrateDetailsViewModel getHeartrateDetailsViewModel(ViewModelComponent component) {
            return component.createHeartrateDetailsViewModel();
        }

        public static ImageViewModel getImageViewModel(ViewModelComponent component) {
            return component.createImageViewModel();
        }

        public static KeepAliveGuideViewModel getKeepAliveGuideViewModel(ViewModelComponent component) {
            return component.createKeepAliveGuideViewModel();
        }

        public static LanguageSetViewModel getLanguageSetViewModel(ViewModelComponent component) {
            return component.createLanguageSetViewModel();
        }

        public static LauchViewModel getLauchViewModel(ViewModelComponent component) {
            return component.createLauchViewModel();
        }

        public static LoginRegistViewModel getLoginRegistViewModel(ViewModelComponent component) {
            return component.createLoginRegistViewModel();
        }

        public static LoginViewModel getLoginViewModel(ViewModelComponent component) {
            return component.createLoginViewModel();
        }

        public static MainViewModel getMainViewModel(ViewModelComponent component) {
            return component.createMainViewModel();
        }

        public static ManageViewModel getManageViewModel(ViewModelComponent component) {
            return component.createManageViewModel();
        }

        /**
         * This returns the com.valrevo.device.message type. getMessageViewModel returns the
         * com.valrevo.message type of the same simple name.
         */
        public static com.valrevo.device.message.MessageViewModel getDeviceMessageViewModel(ViewModelComponent component) {
            return component.createDeviceMessageViewModel();
        }

        /**
         * This returns the com.valrevo.message type. The device settings variant is returned by
         * getDeviceMessageViewModel.
         */
        public static MessageViewModel getMessageViewModel(ViewModelComponent component) {
            return component.createMessageViewModel();
        }

        public static MoreSettingsViewModel getMoreSettingsViewModel(ViewModelComponent component) {
            return component.createMoreSettingsViewModel();
        }

        public static MineViewModel getMineViewModel(ViewModelComponent component) {
            return component.createMineViewModel();
        }

        public static MotionModeViewModel getMotionModeViewModel(ViewModelComponent component) {
            return component.createMotionModeViewModel();
        }

        public static NicknameViewModel getNicknameViewModel(ViewModelComponent component) {
            return component.createNicknameViewModel();
        }

        public static StateViewModel getStateViewModel(ViewModelComponent component) {
            return component.createStateViewModel();
        }

        public static SleepDetailsViewModel getSleepDetailsViewModel(ViewModelComponent component) {
            return component.createSleepDetailsViewModel();
        }

        public static SelectTypeViewModel getSelectTypeViewModel(ViewModelComponent component) {
            return component.createSelectTypeViewModel();
        }

        public static SeriesViewModel getSeriesViewModel(ViewModelComponent component) {
            return component.createSeriesViewModel();
        }

        public static SetTargetViewModel getSetTargetViewModel(ViewModelComponent component) {
            return component.createSetTargetViewModel();
        }

        public static SportChartViewModel getSportChartViewModel(ViewModelComponent component) {
            return component.createSportChartViewModel();
        }

        public static SpoDetailsViewModel getSpoDetailsViewModel(ViewModelComponent component) {
            return component.createSpoDetailsViewModel();
        }

        public static SportDataViewModel getSportDataViewModel(ViewModelComponent component) {
            return component.createSportDataViewModel();
        }

        public static SportExecuteViewModel getSportExecuteViewModel(ViewModelComponent component) {
            return component.createSportExecuteViewModel();
        }

        public static SportPathViewModel getSportPathViewModel(ViewModelComponent component) {
            return component.createSportPathViewModel();
        }

        /**
         * This returns the com.valrevo.sport.record type. The detail package's class of the same
         * simple name is returned by getTalteNiaViewModel.
         */
        public static DortaNixViewModel getDortaNixViewModel(ViewModelComponent component) {
            return component.createDortaNixViewModel();
        }

        /**
         * This returns the type from com.valrevo.sport.record.detail. getDortaNixViewModel
         * returns the com.valrevo.sport.record type of the same simple name.
         */
        public static com.valrevo.sport.record.detail.DortaNixViewModel getTalteNiaViewModel(ViewModelComponent component) {
            return component.createTalteNiaViewModel();
        }

        public static ToolbarViewModel getToolbarViewModel(ViewModelComponent component) {
            return component.createToolbarViewModel();
        }

        /**
         * This returns the type from the tg.v2 package. getTgDialCustomViewModel returns the type
         * from the tg package. The two are separate classes, not one class with a version flag.
         */
        public static TGDialCustomV2ViewModel getTgDialCustomV2ViewModel(ViewModelComponent component) {
            return component.createTgDialCustomV2ViewModel();
        }

        public static StepDetailsViewModel getStepDetailsViewModel(ViewModelComponent component) {
            return component.createStepDetailsViewModel();
        }

        public static TGDialCustomViewModel getTgDialCustomViewModel(ViewModelComponent component) {
            return component.createTgDialCustomViewModel();
        }

        public static UnitSetViewModel getUnitSetViewModel(ViewModelComponent component) {
            return component.createUnitSetViewModel();
        }

        public static ZenveVoViewModel getZenveVoViewModel(ViewModelComponent component) {
            return component.createZenveVoViewModel();
        }

        public static UpdatePasswordViewModel getUpdatePasswordViewModel(ViewModelComponent component) {
            return component.createUpdatePasswordViewModel();
        }

        public static UserViewModel getUserViewModel(ViewModelComponent component) {
            return component.createUserViewModel();
        }

        public static WatchDialViewModel getWatchDialViewModel(ViewModelComponent component) {
            return component.createWatchDialViewModel();
        }

        public static WallpaperDialViewModel getWallpaperDialViewModel(ViewModelComponent component) {
            return component.createWallpaperDialViewModel();
        }

        public static WeatherViewModel getWeatherViewModel(ViewModelComponent component) {
            return component.createWeatherViewModel();
        }

        public static DortaNixListViewModel getDortaNixListViewModel(ViewModelComponent component) {
            return component.createDortaNixListViewModel();
        }

        /**
         * This returns the type from the jallario.v2 package. The type in the parent
         * jallario package comes from getWonmanHealthViewModel.
         */
        public static WomenHealthViewModel_v2 getWomenHealthViewModelV2(ViewModelComponent component) {
            return component.createWomenHealthViewModelV2();
        }

        public static WebViewModel getWebViewModel(ViewModelComponent component) {
            return component.createWebViewModel();
        }

        public static WeighttViewModel getWeighttViewModel(ViewModelComponent component) {
            return component.createWeighttViewModel();
        }

        public static WelcomeNicknameViewModel getWelcomeNicknameViewModel(ViewModelComponent component) {
            return component.createWelcomeNicknameViewModel();
        }

        public static TGDialCustomStyleViewModel getTgDialCustomStyleViewModel(ViewModelComponent component) {
            return component.createTgDialCustomStyleViewModel();
        }

        /**
         * This returns the type from com.valrevo.device.jallario. The type in the v2
         * subpackage is unrelated by name and comes from getWomenHealthViewModelV2.
         */
        public static WonmanHealthViewModel getWonmanHealthViewModel(ViewModelComponent component) {
            return component.createWonmanHealthViewModel();
        }

        public static StressViewModel getStressViewModel(ViewModelComponent component) {
            return component.createStressViewModel();
        }

        public static TargetViewModel getTargetViewModel(ViewModelComponent component) {
            return component.createTargetViewModel();
        }

        public static SelectProductViewModel getSelectProductViewModel(ViewModelComponent component) {
            return component.createSelectProductViewModel();
        }

        public static HeightViewModel getHeightViewModel(ViewModelComponent component) {
            return component.createHeightViewModel();
        }

        public static OutdoorSportViewModel getOutdoorSportViewModel(ViewModelComponent component) {
            return component.createOutdoorSportViewModel();
        }

        public static PermissionGuideViewModel getPermissionGuideViewModel(ViewModelComponent component) {
            return component.createPermissionGuideViewModel();
        }

        public static PrivacyAndAgreementViewModel getPrivacyAndAgreementViewModel(ViewModelComponent component) {
            return component.createPrivacyAndAgreementViewModel();
        }

        public static PrivacySettingViewModel getPrivacySettingViewModel(ViewModelComponent component) {
            return component.createPrivacySettingViewModel();
        }

        public static RegionCodeViewModel getRegionCodeViewModel(ViewModelComponent component) {
            return component.createRegionCodeViewModel();
        }

        public static ZalteNixViewModel getZalteNixViewModel(ViewModelComponent component) {
            return component.createZalteNixViewModel();
        }

        public static ProfileViewModel getProfileViewModel(ViewModelComponent component) {
            return component.createProfileViewModel();
        }

        public static SelectPlaceViewModel getSelectPlaceViewModel(ViewModelComponent component) {
            return component.createSelectPlaceViewModel();
        }

        public static SedentaryViewModel getSedentaryViewModel(ViewModelComponent component) {
            return component.createSedentaryViewModel();
        }

        public static SearchDeviceViewModel getSearchDeviceViewModel(ViewModelComponent component) {
            return component.createSearchDeviceViewModel();
        }

        public static SearchViewModel getSearchViewModel(ViewModelComponent component) {
            return component.createSearchViewModel();
        }
    }
}
