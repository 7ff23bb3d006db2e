package spo.fragment.di;

import com.valrevo.spo.fragment.SpoWeekFragment;

/**
 * Dagger util class to inject into SpoWeekFragment.
 */
public interface SpoWeekFragmentInjector {

    /**
     * Inject into the {@link SpoWeekFragment}.
     */
    void injectSpoWeekFragment(SpoWeekFragment fragment);

}
