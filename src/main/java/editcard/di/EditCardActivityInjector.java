/*
 * Declares the component method that field-injects an EditCardActivity.
 */
package editcard.di;

import com.valrevo.editcard.EditCardActivity;

public interface EditCardActivityInjector {
    void injectEditCardActivity(EditCardActivity activity);
}
