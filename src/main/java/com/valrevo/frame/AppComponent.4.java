package com.valrevo.frame;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.AppVersionViewModel;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.LanguageSetViewModel;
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
import com.valrevo.device.about.AboutViewModel;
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

import javax.inject.Provider;

import component.AppComponentBase;

import network.NetworkConfig;

import http.HttpService;

import frame.di.AppInjector;

import di.AppModule;

import module.DataModule;
import app.di.ServiceModule;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The app-wide component. It keeps providers for the network stack and the shared models, plus the
 * data, service and app modules as final fields. Per-screen view models live in the nested
 * ViewModelComponentImpl rather than here.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Providers for the HTTP service, OkHttp, Gson and Retrofit objects, with the configurers and
     * builders they depend on. None of these fields has an initializer, so each reads as null
     * until it is assigned. Code that uses one must not run before that point.
     */
    public Provider<HttpService> apiService;
    public Provider<HttpUrl> baseUrlProvider;
    public Provider<ServiceModule.ServiceFactory> apiProviderFactory;
    public Provider<HttpService.Builder> apiBuilderProvider;
    public Provider<NetworkConfig.RetrofitConfigurer> retrofitConfigurerProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<NetworkConfig.OkHttpConfigurer> okHttpConfigurerProvider;
    public Provider<GsonBuilder> gsonBuilderProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<NetworkConfig.ConfigBuilder> config;
    public Provider<NetworkConfig.DatabaseBuilder<RoomDatabase>> roomDatabaseDatabaseBuilder;
    /**
     * Providers for the shared models. Like the network providers above, they read as null until
     * assigned.
     */
    public Provider<ManageModel> manageModel;
    public Provider<UserModel> userModel;
    public Provider<AppInjector> appStateStore;
    public Provider<DeviceStateModel> deviceStateModel;
    public Provider<LocalConfigModel> localConfigModel;
    public Provider<LoginRegistModel> loginRegistModel;
    public Provider<DeviceConfigModel> deviceConfigModel;
    /**
     * Java sets this field only after the AppComponentBase constructor has returned. An overriding
     * method that the superclass constructor calls therefore sees self as null.
     */
    public final AppComponent self = this;
    /**
     * These three are final with no initializer. Every constructor must assign each of them
     * exactly once, and none can be replaced afterwards.
     */
    public final DataModule dataModule;
    public final ServiceModule networkModule;
    public final AppModule appModule;

    /**
     * Holds one provider per view model type for a single ViewModelComponent. Every provider field
     * here has no initializer and stays null until initialize assigns it. Calling get on any of
     * them before that throws a NullPointerException.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponent {
        /**
         * Declaration order here does not matter. The index passed in initialize, not the position
         * of the field, decides which view model a provider yields.
         */
        public Provider<AppSetViewModel> appSetViewModelProvider;
        public Provider<AboutViewModel> aboutViewModelProvider;
        public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;
        public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;
        public Provider<AlarmListViewModel> alarmListViewModelProvider;
        public Provider<AppVersionViewModel> appVersionViewModelProvider;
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
        public Provider<FAQViewModel> faqViewModelProvider;
        public Provider<FeedbackHistoryViewModel> feedbackHistoryViewModelProvider;
        public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;
        public Provider<FillProfileViewModel> fillProfileViewModelProvider;
        /**
         * The fully qualified name is required because the simple name FeedbackViewModel already
         * refers to the imported com.valrevo.appset class.
         */
        public Provider<com.valrevo.faq.FeedbackViewModel> faqFeedbackViewModelProvider;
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
         * Written in full for the same reason as the faq feedback type. The imported
         * MessageViewModel is the com.valrevo.message class.
         */
        public Provider<com.valrevo.device.message.MessageViewModel> deviceMessageViewModelProvider;
        public Provider<MineViewModel> mineViewModelProvider;
        public Provider<MoreSettingsViewModel> moreSettingsViewModelProvider;

        // Each provider builds the view model picked by its index.
        public final void initialize(SavedStateHandle handle) {
            // The index is the only link between a field and the view model its provider yields.
            // The diamond takes its type argument from the field it is assigned to, so the
            // compiler never checks an index against that type. Swapping two indices still
            // compiles, and each of the two fields then hands out the other's view model when get
            // is called.
            aboutViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 0);
            accountSettingsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 1);
            activityCenterViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 2);
            addEventReminderViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 3);
            alarmListViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 4);
            appSetViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 5);
            appVersionViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 6);
            // BaseViewModel at index 7 and DataViewModel at index 21 come from
            // com.valrevo.mvvm.base. They get their own providers and indices like any
            // screen-specific view model, so they count toward the 0 to 99 range.
            baseViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 7);
            bindAccountViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 8);
            bindDeviceViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 9);
            birthdayViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 10);
            bodyHeightViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 11);
            calendarViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 12);
            calorieDetailsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 13);
            cameraXViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 14);
            cancelAccountViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 15);
            connectGoogleFitViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 16);
            contactNumberViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 17);
            customizeFeedbackViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 18);
            dailyReminderViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 19);
            dataSharingViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 20);
            dataViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 21);
            demoViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 22);
            deviceListViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 23);
            deviceViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 24);
            dialClassificationViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 25);
            dialCustomStyleViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 26);
            dialCustomViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 27);
            dialDetailViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 28);
            dialListViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 29);
            downloadViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 30);
            drinkingViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 31);
            editCardViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 32);
            editNicknameViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 33);
            eventReminderViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 34);
            expressCardViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 35);
            faqViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 36);
            feedbackHistoryViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 37);
            feedbackViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 38);
            // This field and feedbackViewModelProvider hold two different classes that share the
            // simple name FeedbackViewModel: the com.valrevo.faq one here and the
            // com.valrevo.appset one at index 38. Only 38 versus 39 tells them apart when the
            // providers are built, so each number has to stay with its own field.
            faqFeedbackViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 39);
            fillProfileViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 40);
            findWatchViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 41);
            forgetPasswordViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 42);
            guideViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 43);
            heartRateViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 44);
            heartrateDetailsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 45);
            heightViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 46);
            imageViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 47);
            keepAliveGuideViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 48);
            languageSetViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 49);
            lauchViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 50);
            loginRegistViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 51);
            loginViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 52);
            mainViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 53);
            manageViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 54);
            // The same trap as the two FeedbackViewModel providers. Index 55 belongs to
            // com.valrevo.device.message.MessageViewModel and 56 to
            // com.valrevo.message.MessageViewModel. Their field names are the only other thing
            // that separates them.
            deviceMessageViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 55);
            messageViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 56);
            mineViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 57);
            moreSettingsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 58);
            motionModeViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 59);
            nicknameViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 60);
            notDisturbViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 61);
            otaViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 62);
            outdoorSportViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 63);
            permissionGuideViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 64);
            privacyAndAgreementViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 65);
            privacySettingViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 66);
            profileViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 67);
            quickReplyViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 68);
            zalteNixViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 69);
            regionCodeViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 70);
            regionCodeV2ViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 71);
            registerViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 72);
            remotePictureViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 73);
            searchDeviceViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 74);
            searchViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 75);
            sedentaryViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 76);
            selectCityViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 77);
            selectPlaceViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 78);
            selectProductViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 79);
            selectTypeViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 80);
            seriesViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 81);
            setTargetViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 82);
            sleepDetailsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 83);
            spoDetailsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 84);
            sportChartViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 85);
            sportDataViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 86);
            sportExecuteViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 87);
            sportPathViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 88);
            dortaNixListViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 89);
            dortaNixViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 90);
            talteNiaViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 91);
            stateViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 92);
            stepDetailsViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 93);
            stressViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 94);
            tgDialCustomStyleViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 95);
            tgDialCustomV2ViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 96);
            tgDialCustomViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 97);
            targetViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 98);
            // Indices run from 0 to 99 with no gaps or repeats, one per provider. A new view model
            // needs a number no other field uses, such as 100, and that number must be the one
            // that picks it. Reusing a number makes two fields yield the same view model.
            toolbarViewModelProvider = new ViewModelComponentImpl.SwitchingProvider<>(appComponent, parentComponent, viewModelComponent, 99);
        }
    }
}
