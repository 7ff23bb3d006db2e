package spo.fragment.di;

import com.valrevo.spo.fragment.SpoMonthFragment;

/**
 * Dagger util class to inject into SpoMonthFragment.
 */
public interface SpoMonthFragmentInjector {

    /**
     * Inject into the {@link SpoMonthFragment}.
     */
    void injectSpoMonthFragment(SpoMonthFragment fragment);

}
