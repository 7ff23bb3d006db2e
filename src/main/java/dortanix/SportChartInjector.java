package dortanix;

import com.valrevo.sport.record.SportChartFragment;

/**
 * Dagger util class to inject into {@link com.valrevo.sport.record.SportChartFragment}.
 */
public interface SportChartInjector {

    /**
     * Inject into the {@link SportChartFragment}.
     */
    void injectSportChartFragment(SportChartFragment fragment);

}
