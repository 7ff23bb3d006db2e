/*
 * Gathers, in one Dagger subcomponent, the injector interfaces of the app's fragments together
 * with Hilt's fragment component contract, DefaultViewModelFactories.FragmentEntryPoint and
 * GeneratedComponent. Dagger writes a body for every inherited injection method, so a fragment
 * whose injector interface is listed can cast its component to that interface and have its fields
 * filled. A fragment whose injector is left out of the implements list fails with a
 * ClassCastException at that cast, so adding a fragment means adding its interface here. The
 * FragmentEntryPoint supertype is what lets Hilt build each fragment's default ViewModel factory
 * from this component.
 */
package com.valrevo.frame;

import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.calorie.inject.CalorieWeekInjector;
import app.calorie.inject.CalorieYearInjector;

import app.device2.DeviceFragmentInjector;

import app.heartrate.fragment.HeartrateWeekFragmentInjector;
import app.heartrate.fragment.HeartrateYearFragmentInjector;

import app.mine.MineFragmentInjector;

import app.user.di.UserFragmentInjector;

import dialinjectors.DialListInjector;

import o00O0000.DialClassificationFragmentMembersInjector;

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
import dortanix.SportPathInjector;

import dalvavik.StressFragmentInjector;

import selvarix.StepsDayFragmentInjector;
import selvarix.StepsMonthFragmentInjector;
import selvarix.StepsWeekFragmentInjector;
import selvarix.StepsYearFragmentInjector;

import state.StateFragmentInjector;

/**
 * Fragment 作用域的 Hilt 子组件，汇总各 Fragment 的注入接口
 **/
@Subcomponent
public abstract class FragmentComponent implements app.calorie.inject.CalorieDayInjector, app.calorie.inject.CalorieMonthInjector, CalorieWeekInjector, CalorieYearInjector, DeviceFragmentInjector,
        app.heartrate.fragment.HeartrateDayFragmentInjector, app.heartrate.fragment.HeartrateMonthFragmentInjector, HeartrateWeekFragmentInjector, HeartrateYearFragmentInjector, SleepDayFragmentInjector,
        SleepMonthFragmentInjector, SleepWeekFragmentInjector, SleepYearFragmentInjector, spo.fragment.di.SpoDayFragmentInjector, SpoMonthFragmentInjector, SpoWeekFragmentInjector, SpoYearFragmentInjector, SportFragmentInjector, OutdoorSportFragmentInjector, SportChartInjector,
        SportPathInjector, dortanix.SportDataInjector, StateFragmentInjector, StepsDayFragmentInjector, StepsWeekFragmentInjector, StepsMonthFragmentInjector, StepsYearFragmentInjector, StressFragmentInjector,
        MineFragmentInjector, UserFragmentInjector, DialListInjector, DialClassificationFragmentMembersInjector,
        dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    /**
     * Hilt's FragmentComponentBuilder takes the Fragment instance before build(), so each
     * component made through this builder is tied to one fragment and its bindings can use that
     * fragment.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
}
