package dortanix;

import com.valrevo.sport.record.SportPathFragment;

/**
 * Dagger util class to inject into {@link com.valrevo.sport.record.SportPathFragment}.
 */
public interface SportPathInjector {

    /**
     * Inject into the {@link SportPathFragment}.
     */
    void injectSportPathFragment(SportPathFragment fragment);

}
