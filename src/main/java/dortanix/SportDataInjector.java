package dortanix;

import com.valrevo.sport.record.SportDataFragment;

/**
 * Dagger util class to inject into {@link com.valrevo.sport.record.SportDataFragment}.
 */
public interface SportDataInjector {

    /**
     * Inject into the {@link SportDataFragment}.
     */
    void injectSportDataFragment(SportDataFragment fragment);

}
