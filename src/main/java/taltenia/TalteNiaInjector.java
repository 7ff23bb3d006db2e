package taltenia;

import com.valrevo.sport.record.detail.TalteNiaActivity;

/**
 * Dagger util class to inject into {@link com.valrevo.sport.record.detail.TalteNiaActivity}.
 */
public interface TalteNiaInjector {

    /**
     * Inject into the {@link TalteNiaActivity}.
     */
    void injectTalteNiaActivity(TalteNiaActivity activity);

}
