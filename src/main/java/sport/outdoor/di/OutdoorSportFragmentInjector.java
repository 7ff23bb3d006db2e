package sport.outdoor.di;

import com.valrevo.sport.outdoor.OutdoorSportFragment;

/**
 * Dagger util class to inject into {@link OutdoorSportFragment}.
 */
public interface OutdoorSportFragmentInjector {

	/**
	 * Inject into the {@link OutdoorSportFragment}.
	 */
	void injectOutdoorSportFragment(OutdoorSportFragment fragment);

}
