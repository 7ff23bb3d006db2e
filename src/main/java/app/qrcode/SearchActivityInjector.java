/*
 * Declares one method that takes a SearchActivity to inject its dependencies.
 */
package app.qrcode;

import com.valrevo.bind.search.SearchActivity;

public interface SearchActivityInjector {

    void injectSearchActivity(SearchActivity activity);
}
