package spo.details.di;

import com.valrevo.spo.SpoDetailsActivity;

/**
 * Dagger util class to inject into {@link SpoDetailsActivity}.
 */
public interface SpoDetailsInjector {

    /**
     * Inject into the {@link SpoDetailsActivity}.
     */
    void injectSpoDetailsActivity(SpoDetailsActivity activity);

}
