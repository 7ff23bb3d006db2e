package app.sport.label;

import com.valrevo.sport.SportFragment;

/**
 * Dagger util class to inject into {@link SportFragment}.
 */
public interface SportFragmentInjector {

    /**
     * Inject into the {@link SportFragment}.
     */
    void injectSportFragment(SportFragment fragment);

}
