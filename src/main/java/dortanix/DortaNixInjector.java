package dortanix;

import com.valrevo.sport.record.DortaNixActivity;

/**
 * Dagger util class to inject into {@link DortaNixActivity}.
 */
public interface DortaNixInjector {

    /**
     * Inject into the {@link DortaNixActivity}.
     */
    void injectDortaNixActivity(DortaNixActivity activity);

}
