package sport.list.di;

import com.valrevo.sport.list.DortaNixListActivity;

/**
 * Dagger util class to inject into {@link DortaNixListActivity}.
 */
public interface DortaNixListInjector {

    /**
     * Inject into the {@link DortaNixListActivity}.
     */
    void injectDortaNixListActivity(DortaNixListActivity activity);
}
