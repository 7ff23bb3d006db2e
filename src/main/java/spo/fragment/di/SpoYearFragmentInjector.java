package spo.fragment.di;

import com.valrevo.spo.fragment.SpoYearFragment;

/**
 * Dagger util class to inject into SpoYearFragment.
 */
public interface SpoYearFragmentInjector {

    /**
     * Inject into the {@link SpoYearFragment}.
     */
    void injectSpoYearFragment(SpoYearFragment fragment);

}
