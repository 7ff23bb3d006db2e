package spo.fragment.di;

import com.valrevo.spo.fragment.SpoDayFragment;

/**
 * Dagger util class to inject into SpoDayFragment.
 */
public interface SpoDayFragmentInjector {

    /**
     * Inject into the {@link SpoDayFragment}.
     */
    void injectSpoDayFragment(SpoDayFragment fragment);

}
