package com.valrevo.frame;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.calorie.inject.CalorieWeekInjector;
import app.calorie.inject.CalorieYearInjector;

import app.device2.DeviceFragmentInjector;

import app.heartrate.fragment.HeartrateWeekFragmentInjector;
import app.heartrate.fragment.HeartrateYearFragmentInjector;

import sleep.fragment.di.SleepDayFragmentInjector;
import sleep.fragment.di.SleepMonthFragmentInjector;
import sleep.fragment.di.SleepWeekFragmentInjector;
import sleep.fragment.di.SleepYearFragmentInjector;

import app.sport.label.SportFragmentInjector;

import spo.fragment.di.SpoMonthFragmentInjector;
import spo.fragment.di.SpoYearFragmentInjector;
import spo.fragment.di.SpoWeekFragmentInjector;

import sport.outdoor.di.OutdoorSportFragmentInjector;

import dortanix.SportChartInjector;
import dortanix.SportDataInjector;
import dortanix.SportPathInjector;

import dalvavik.StressFragmentInjector;

import components.FragmentScopedComponent;

import factory.HiltViewModelFactories;

import state.StateFragmentInjector;

/**
 * Fragment 作用域的 Hilt 子组件，汇总各 Fragment 的注入接口
 **/
@Subcomponent(modules = {base.BaseFragmentModule.class, ViewModelFactoryModules.FragmentModule.class})
public abstract class FragmentComponent implements app.calorie.inject.CalorieDayInjector, app.calorie.inject.CalorieMonthInjector, CalorieWeekInjector, CalorieYearInjector, DeviceFragmentInjector, bloodpressure.BloodPressureFragmentInjector,
        temperature.TemperatureFragmentInjector, app.heartrate.fragment.HeartrateDayFragmentInjector, app.heartrate.fragment.HeartrateMonthFragmentInjector, HeartrateWeekFragmentInjector, HeartrateYearFragmentInjector, weight.WeightFragmentInjector, SleepDayFragmentInjector,
        SleepMonthFragmentInjector, SleepWeekFragmentInjector, SleepYearFragmentInjector, spo.fragment.di.SpoDayFragmentInjector, SpoMonthFragmentInjector, SpoWeekFragmentInjector, SpoYearFragmentInjector, SportFragmentInjector, OutdoorSportFragmentInjector, SportChartInjector,
        SportDataInjector, SportPathInjector, StateFragmentInjector, step.StepDayFragmentInjector, step.StepWeekFragmentInjector, step.StepMonthFragmentInjector, step.StepYearFragmentInjector, StressFragmentInjector,
        ecg.EcgFragmentInjector, FragmentScopedComponent, HiltViewModelFactories.FragmentEntryPoint, injection.GeneratedComponentMarker {
    // Each injector interface this component implements contributes inject methods that Dagger
    // fills in here. A fragment can be injected through this component only if its injector is in
    // the implements list. Adding a fragment means adding its injector interface there.
    @Subcomponent.Builder
    public interface Builder extends app.component.builder.FragmentComponentBuilder {
        /**
         * The fragment passed here becomes a graph instance, so bindings from BaseFragmentModule
         * and the fragment factory module can depend on Fragment. Null is rejected, and this
         * method must be called before building.
         */
        @Override
        app.component.builder.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
}
