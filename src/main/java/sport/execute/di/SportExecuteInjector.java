package sport.execute.di;

import com.valrevo.sport.execute.SportExecuteActivity;

/**
 * Dagger util class to inject into {@link SportExecuteActivity}.
 */
public interface SportExecuteInjector {

    /**
     * Inject into the {@link SportExecuteActivity}.
     */
    void injectSportExecuteActivity(SportExecuteActivity activity);

}
