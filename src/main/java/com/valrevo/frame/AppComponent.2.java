package com.valrevo.frame;

import androidx.lifecycle.SavedStateHandle;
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
import com.valrevo.device.notdisturb.NotDisturbViewModel;
import com.valrevo.device.ota.OtaViewModel;
import com.valrevo.device.quickreply.QuickReplyViewModel;
import com.valrevo.device.zaltenix.ZalteNixViewModel;
import com.valrevo.device.remotepicture.RemotePictureViewModel;
import com.valrevo.device.sedentary.SedentaryViewModel;
import com.valrevo.device.target.TargetViewModel;
import com.valrevo.device.zenvevo.ZenveVoViewModel;
import com.valrevo.device.weather.WeatherViewModel;
import com.valrevo.device.weather.city.SelectCityViewModel;
import com.valrevo.device.weather.city.SelectPlaceViewModel;
import com.valrevo.device.jallario.WonmanHealthViewModel;
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2;
import com.valrevo.download.DownloadViewModel;
import com.valrevo.editcard.EditCardViewModel;
import com.valrevo.faq.CustomizeFeedbackViewModel;
import com.valrevo.faq.FAQViewModel;
import com.valrevo.faq.FeedbackHistoryViewModel;
import com.valrevo.frame.image.ImageViewModel;
import com.valrevo.frame.toobar.ToolbarViewModel;
import com.valrevo.googlefit.ConnectGoogleFitViewModel;
import com.valrevo.guide.GuideViewModel;
import com.valrevo.guide.LauchViewModel;
import com.valrevo.heartrate.HeartrateDetailsViewModel;
import com.valrevo.login.ForgetPasswordViewModel;
import com.valrevo.login.LoginViewModel;
import com.valrevo.login.PrivacyAndAgreementViewModel;
import com.valrevo.login.RegisterViewModel;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainViewModel;
import com.valrevo.message.MessageViewModel;
import com.valrevo.mine.MineViewModel;
import com.valrevo.mvvm.base.DataViewModel;
import com.valrevo.persondata.HeightViewModel;
import com.valrevo.persondata.NicknameViewModel;
import com.valrevo.persondata.WeighttViewModel;
import com.valrevo.persondata.WelcomeNicknameViewModel;
import com.valrevo.privacysetting.PrivacySettingViewModel;
import com.valrevo.regioncode.RegionCodeViewModel;
import com.valrevo.regioncode.v2.RegionCodeViewModelV2;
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

import components.BaseAppComponent;

import models.CommonModel;

import app.di.AppModule;
import app.di.ServiceModule;

/**
 * App-wide holder: the model providers and the two modules live here, and each ViewModelComponent
 * keeps a reference back to it. The model providers are public and not final, so any holder of the
 * component can read or replace them.
 */
public final class AppComponent extends BaseAppComponent {
    public Provider<ManageModel> manageModelProvider;
    public Provider<UserModel> userModelProvider;
    public Provider<CommonModel> commonModelProvider;
    public Provider<DeviceStateModel> deviceStateModelProvider;
    public Provider<LocalConfigModel> localConfigModelProvider;
    public Provider<LoginRegistModel> loginRegistModelProvider;
    public Provider<DeviceConfigModel> deviceConfigModelProvider;
    /**
     * Both modules are final, so each is fixed once per AppComponent instance and shared by every
     * ViewModelComponent built from that instance.
     */
    public final AppModule appModule;
    public final ServiceModule networkModule;

    // Holds one provider per view model of a view model scope.
    public static final class ViewModelComponent extends BaseViewModelComponent {
        /**
         * None of these providers is assigned in the constructor body below. Each stays null until
         * something sets it, so calling get() on one before then throws NullPointerException.
         */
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
         * Written fully qualified because FeedbackViewModel is already imported from
         * com.valrevo.appset. The "2" suffix is what tells the two providers apart, so keep the
         * types matched to the right field when editing.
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
         * Fully qualified because com.valrevo.message.MessageViewModel already holds the simple
         * name. The "device" prefix on the field separates it from messageViewModelProvider.
         */
        public Provider<com.valrevo.device.message.MessageViewModel> deviceMessageViewModelProvider;
        public Provider<MineViewModel> mineViewModelProvider;
        public Provider<MoreSettingsViewModel> moreSettingsViewModelProvider;
        public Provider<DortaNixViewModel> dortaNixViewModelProvider;
        public Provider<SeriesViewModel> seriesViewModelProvider;
        public Provider<SelectPlaceViewModel> selectPlaceViewModelProvider;
        public Provider<SelectProductViewModel> selectProductViewModelProvider;
        public Provider<SelectTypeViewModel> selectTypeViewModelProvider;
        public Provider<SleepDetailsViewModel> sleepDetailsViewModelProvider;
        public Provider<SetTargetViewModel> setTargetViewModelProvider;
        public Provider<SpoDetailsViewModel> spoDetailsViewModelProvider;
        public Provider<SportChartViewModel> sportChartViewModelProvider;
        public Provider<SportDataViewModel> sportDataViewModelProvider;
        public Provider<SportPathViewModel> sportPathViewModelProvider;
        public Provider<DortaNixListViewModel> dortaNixListViewModelProvider;
        public Provider<TGDialCustomViewModel> tGDialCustomViewModelProvider;
        public Provider<StressViewModel> stressViewModelProvider;
        /**
         * Same clash as above: DortaNixViewModel is imported from com.valrevo.sport.record, so
         * the detail variant gets a full name and its own field.
         */
        public Provider<com.valrevo.sport.record.detail.DortaNixViewModel> talteNiaViewModelProvider;
        public Provider<TGDialCustomStyleViewModel> tGDialCustomStyleViewModelProvider;
        public Provider<ToolbarViewModel> toolbarViewModelProvider;
        public Provider<TargetViewModel> targetViewModelProvider;
        public Provider<ZenveVoViewModel> zenveVoViewModelProvider;
        public Provider<UnitSetViewModel> unitSetViewModelProvider;
        public Provider<UserViewModel> userViewModelProvider;
        public Provider<UpdatePasswordViewModel> updatePasswordViewModelProvider;
        public Provider<WallpaperDialViewModel> wallpaperDialViewModelProvider;
        public Provider<SportExecuteViewModel> sportExecuteViewModelProvider;
        public Provider<WeighttViewModel> weighttViewModelProvider;
        public Provider<WatchDialViewModel> watchDialViewModelProvider;
        public Provider<WeatherViewModel> weatherViewModelProvider;
        public Provider<WebViewModel> webViewModelProvider;
        public Provider<StepDetailsViewModel> stepDetailsViewModelProvider;
        public Provider<WelcomeNicknameViewModel> welcomeNicknameViewModelProvider;
        public Provider<WomenHealthViewModel_v2> womenHealthViewModelV2Provider;
        public Provider<WonmanHealthViewModel> wonmanHealthViewModelProvider;
        public Provider<StateViewModel> stateViewModelProvider;
        public Provider<TGDialCustomV2ViewModel> tGDialCustomV2ViewModelProvider;
        public Provider<SelectCityViewModel> selectCityViewModelProvider;
        public Provider<HeartRateViewModel> heartRateViewModelProvider;
        public Provider<NotDisturbViewModel> notDisturbViewModelProvider;
        public Provider<OtaViewModel> otaViewModelProvider;
        public Provider<OutdoorSportViewModel> outdoorSportViewModelProvider;
        public Provider<PermissionGuideViewModel> permissionGuideViewModelProvider;
        public Provider<QuickReplyViewModel> quickReplyViewModelProvider;
        public Provider<ProfileViewModel> profileViewModelProvider;
        public Provider<PrivacyAndAgreementViewModel> privacyAndAgreementViewModelProvider;
        public Provider<SedentaryViewModel> sedentaryViewModelProvider;
        public Provider<SearchDeviceViewModel> searchDeviceViewModelProvider;
        public Provider<RegisterViewModel> registerViewModelProvider;
        public Provider<RemotePictureViewModel> remotePictureViewModelProvider;
        public Provider<MotionModeViewModel> motionModeViewModelProvider;
        public Provider<ZalteNixViewModel> zalteNixViewModelProvider;
        public Provider<RegionCodeViewModelV2> regionCodeViewModelV2Provider;
        public Provider<RegionCodeViewModel> regionCodeViewModelProvider;
        public Provider<PrivacySettingViewModel> privacySettingViewModelProvider;
        public Provider<SearchViewModel> searchViewModelProvider;
        public Provider<NicknameViewModel> nicknameViewModelProvider;
        /**
         * A field initializer. Java runs it after the superclass constructor returns and before
         * the constructor body, so it is set when the initialize calls run. It is still unset
         * while the superclass constructor is running.
         */
        public final ViewModelComponent viewModelComponent = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent parentComponent;

        /**
         * One instance per view model scope. Both parents are required: appComponent gives access
         * to the app-wide providers, and parentComponent to the activity-retained level. The
         * SavedStateHandle is passed only to the initialize calls and is not stored in a field
         * here.
         */
        public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent parentComponent,
                SavedStateHandle handle) {
            // Both parents are assigned before the initialize calls, so those calls can already
            // read them. Moving these assignments later would leave both fields null while those
            // calls run.
            this.appComponent = appComponent;
            this.parentComponent = parentComponent;
            // The two initialize calls run in this fixed order with the same handle. Anything set
            // up in initialize is in place before initialize2 starts, so keep the order when
            // moving work between them.
            initialize(handle);
            initialize2(handle);
        }
    }
}
