package sport.map.di;

import com.valrevo.sport.map.SportMapActivity;

/**
 * Dagger util class to inject into {@link SportMapActivity}.
 */
public interface SportMapInjector {

    /**
     * Inject into the {@link SportMapActivity}.
     */
    void injectSportMapActivity(SportMapActivity activity);
}
